package app.download2;

import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue implements Runnable
{
	private volatile List tasks;
	
	
	public void addTask(final DownloadEntry entry) {
		if (tasks == null) {
			tasks = new ArrayList();
		}
		// Duplicate entries are ignored by equals.
		if (!tasks.contains(entry)) {
			tasks.add(entry);
		}
	}
	
	public void setTasks(final List tasks) {
		this.tasks = tasks;
	}
	
	
	@Override
	public void run() {
		try {
			// Reads the volatile list once so that a concurrent setTasks cannot swap it mid-loop.
			// One failing entry ends the whole pass.
			final List tasks = this.tasks;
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
