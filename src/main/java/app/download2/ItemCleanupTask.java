/*
 * Runnable that removes a download entry. It marks it state 4, deletes its tally record and both
 * files, resets byte counts and product id to -1, then sets state 2 with no future.
 */
package app.download2;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import files.FileCopier;

public class ItemCleanupTask
implements Runnable
{
	private final DownloadEntry item;
	private final UserSessionContext profile;
	
	
	public ItemCleanupTask(final DownloadEntry item, final UserSessionContext profile) {
		this.item = item;
		this.profile = profile;
	}
	
	
	@Override
	public void run() {
		try {
			this.item.setState(4);
			this.profile.getProfileServices().getTallyStoreForUser().deleteOne(this.item);
			FileCopier.delete(this.item.getDatabaseFile());
			FileCopier.delete(this.item.getProductFile());
			this.item.setDownloadedBytes(-1);
			this.item.setTotalSize(-1);
			this.item.getProduct().setId(-1);
			this.item.setState(2);
			this.item.setFuture(null);
		}
		catch (Exception e) {
			LogHelper.error(e);
		}
	}
}
