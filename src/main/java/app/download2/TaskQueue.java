package app.download2;

import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue implements Runnable
{
	private volatile List tasks;
	
	
	public synchronized void addTask(final DownloadEntry entry) {
		if (tasks == null) {
			tasks = new ArrayList();
		}
		// Duplicate entries are ignored by equals.
		if (!tasks.contains(entry)) {
			tasks.add(entry);
		}
	}
	
	public synchronized void setTasks(final List tasks) {
		this.tasks = tasks;
	}
	
	
	@Override
	public void run() {
		try {
			// Copies the list under the lock so that a concurrent addTask or setTasks cannot change it mid-loop.
			// One failing entry ends the whole pass.
			final List tasks;
			synchronized (this) {
				tasks = this.tasks == null ? null : new ArrayList(this.tasks);
			}
			if (tasks != null) {
				for (final Object obj : tasks) {
					final DownloadEntry entry = (DownloadEntry)obj;
					entry.applyPendingAction();
					entry.updateAction();
				}
			}
		}
		catch (Exception e) {
			LogHelper.error(e);
		}
	}
}
