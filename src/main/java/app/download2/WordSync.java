/*
 * Copies a product's word options into MetaEntry rows of the WORD kind and saves them through the
 * merge dao. Options with an empty meaning are dropped. loadWords must run first: wordEntries
 * stays null until then, and save writes nothing while it is null or empty.
 */
package app.download2;

import android.text.TextUtils;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.UserSessionContext;

import alive.dao.MergeMeaningDao;
import alive.dao.TermSetDao;

import app.content.WordOptionsEntity;
import app.entries2.MetaEntry;

import java.util.ArrayList;
import java.util.List;

public class WordSync
extends HandlerBase
{
	private List wordEntries;
	
	
	public WordSync(final int entryId, final HandlersConnector env, final UserSessionContext context) {
		super(entryId, env, context);
	}
	
	
	
	public void save() throws DBaseException {
		if (wordEntries != null && wordEntries.size() > 0) {
			getProfile().getProfileServices().getMergeDao().saveAll(wordEntries);
		}
	}
	
	public void finishSave() {
	}
	
	public void loadWords() {
		final List wordOptions = new TermSetDao(getProfile()).listByType(entryId);
		// Presized to the option count, though rows with an empty meaning are left out.
		wordEntries = new ArrayList(wordOptions.size());
		for (final Object item : wordOptions) {
			final WordOptionsEntity c = (WordOptionsEntity)item;
			// TextUtils.isEmpty treats null and "" alike, so both are skipped.
			if (!TextUtils.isEmpty(c.getMeaning())) {
				final MetaEntry entry = new MetaEntry();
				entry.setGroupId(entryId);
				// The option's id becomes the order and its extra text becomes the path.
				entry.setOrder(c.getId());
				entry.setType(MergeMeaningDao.MeaningKind.WORD.value);
				entry.setMeaning(c.getMeaning());
				entry.setPath(c.getExtraText());
				entry.setVersion(c.getVersion());
				wordEntries.add(entry);
			}
		}
	}
	
	public void finishLoad() {
	}
}
