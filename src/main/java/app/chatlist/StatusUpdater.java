/*
 * Drives the chat's status line. Presence callbacks store the latest status and rebuild the text
 * on a shared executor, while payload broadcasts show typing or recording text at once. Three
 * seconds after such a payload, the text is rebuilt from the stored presence. Each rebuild
 * schedules the presence listener to be registered again 15 seconds later. Timers run on a private
 * one-thread scheduler whose thread exits after a second of idleness.
 */
package app.chatlist;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;

import app.core.AppContainer;
import app.core.ExecutorPools;
import app.presence.PresenceListener;
import app.presence.PresenceStatus;
import app.status.LastSeenFormatter;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the status line of the chat (typing, recording, online, last seen) up to date.
 */
class StatusUpdater
{
	private final ChatSession host;

	private final ScheduledExecutorService executor = newExecutor();

	private static ScheduledExecutorService newExecutor()
	{
		ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
		pool.setKeepAliveTime(1, TimeUnit.SECONDS);
		pool.allowCoreThreadTimeOut(true);
		return pool;
	}

	private volatile ScheduledFuture refreshTask;

	private volatile ScheduledFuture tickTask;

	private volatile PresenceStatus status;

	/**
	 * Payload values that are shown at once and then replaced by a rebuilt text; statusText maps 1
	 * and 2.
	 */
	private static final Set validStates = new HashSet();

	static
	{
		validStates.add(1);
		validStates.add(2);
	}

	StatusUpdater(ChatSession host)
	{
		this.host = host;
	}

	private PresenceListener listener =  new PresenceListener()
	{
		@Override
		public void onPresence(final PresenceStatus status)
		{
			// Callbacks that arrive before the host is initialized change neither the stored
			// status nor the text.
			super.onPresence(status);

			if(!getHost().isInitialized())
			{
				return;
			}

			StatusUpdater.this.status = status;

			ExecutorPools.getSingleExecutor().submit(new Runnable()
			{
				public void run()
				{
					updateStatusText();
				}
			});
		}
	};

	private ScheduledFuture schedule(final Functions.IAction action, int delta)
	{
		return executor.schedule(new Runnable()
		{
			public void run()
			{
				action.run();
			}
		}, delta, TimeUnit.SECONDS);
	}

	private static void cancelFuture(ScheduledFuture task)
	{
		if(task != null)
		{
			if(!task.isDone())
			{
				// Passing false lets a task that has already started finish instead of
				// interrupting it.
				task.cancel(false);
			}
		}
	}

	/**
	 * Called only with 1 or 2 from handlePayloads, and unknown values give null. A null argument
	 * would throw when the switch unboxes it.
	 */
	private static String statusText(Integer type)
	{
		switch(type)
		{
			case 2:
				return ContextHelper.getString(R.string.recording);
			case 1:
				return ContextHelper.getString(R.string.typing);
			case 3:
				return ContextHelper.getString(R.string.online);
			default:
				return null;
		}
	}

	/**
	 * With no presence yet, the text is empty. For type 1 the last-seen time is formatted as
	 * recent. Otherwise it counts as recent only when it is positive and younger than the online
	 * timeout, for example seen 30000 ms ago with a timeout of 60000.
	 */
	private String buildStatusText()
	{
		PresenceStatus current = this.status;
		if(current == null)
		{
			return "";
		}
		long lastSeen = current.getLastSeen();

		switch(current.getType())
		{
			case 1:
				return LastSeenFormatter.create().format(true, new Date(lastSeen));

			default:
				boolean recent = lastSeen > 0 && (AppContainer.getInstance().getOnlineTimeout() > System.currentTimeMillis() - lastSeen);
				return LastSeenFormatter.create().format(recent, new Date(lastSeen));
		}
	}

	private void refreshStatus()
	{
		getHost().addPresenceListener(listener);
	}

	private void updateStatusText()
	{
		String text = buildStatusText();
		getHost().notifyText(text);

		scheduleTick();
	}

	/**
	 * Re-registers the listener every 15 seconds.
	 */
	private void scheduleTick()
	{
		scheduleTickAfter(15);
	}

	private void scheduleTickAfter(int seconds)
	{
		// The previous tick is cancelled first, so only the newest tick stays pending.
		cancelFuture(tickTask);
		final StatusUpdater updater = this;
		tickTask = schedule(new Functions.IAction()
		{
			public void run()
			{
				updater.refreshStatus();
			}
		}, seconds);
	}

	/**
	 * Cancels pending tasks and rebuilds the status text after 3 seconds.
	 */
	private void scheduleRefresh()
	{
		cancelFuture(tickTask);
		cancelFuture(refreshTask);

		final StatusUpdater updater = this;

		refreshTask = schedule(new Functions.IAction()
		{
			public void run()
			{
				updater.updateStatusText();
			}
		}, 3);
	}

	public ChatSession getHost()
    {
        return host;
    }

    void start()
    {
		// make sure we are hearing any chat status messages
		getHost().addPresenceListener(listener);
	}

	void stop()
	{
		// Running tasks are not interrupted, and the executor is not shut down.
		cancelFuture(refreshTask);
		cancelFuture(tickTask);
	}

	/**
	 * @param updates payloads received from an update broadcast
	 */
	void handlePayloads(List updates)
    {
		if(Functions.isNullOrEmpty(updates))
			return;

		// we're only interested in the last item
        Integer item = (Integer)updates.get(updates.size() - 1);
		// The last element must be an Integer or the cast throws. Example: [3, 1] shows the typing
		// text and schedules a refresh, while [1, 3] ends in 3, which is not shown directly, so a
		// tick runs after 1 second instead.
		if(validStates.contains(item))
		{
			String text = statusText(item);
			getHost().notifyText(text);

			scheduleRefresh();
		}
		else if(updates.contains(3))
		{
			scheduleTickAfter(1);
		}
    }
}
