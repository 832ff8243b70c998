/*
 * Adds listener delivery to MomentTask. run calls fetch, then posts the result to the session host
 * as a GuardedTask, where notifySuccess or onFailure runs. The listener is held only through a
 * weak reference, so once it is collected the result is dropped and "Empty listener" is logged.
 * Exceptions thrown by listener callbacks are logged and not passed on.
 */
package app.moment;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.moment.tasks.TaskMomentException;

import java.lang.ref.WeakReference;
import java.util.List;

import app.api.Session;
import app.model2.BaseTaskListener;
import task.GuardedTask;

abstract class ListenerMomentTask extends MomentTask {

	private final WeakReference listenerRef;

	ListenerMomentTask(Session session, BaseTaskListener baseTaskListener) {
		super(session);
		this.listenerRef = new WeakReference(baseTaskListener);
	}

	static void fail(ListenerMomentTask task, BaseTaskListener listener, TaskMomentException ex) {
		task.notifyFailure(listener, ex);
	}

	private void deliver(boolean success, List data, TaskMomentException ex) {
		BaseTaskListener listener = (BaseTaskListener) this.listenerRef.get();
		if (listener != null) {

			this.getClient().getHost().execute(new GuardedTask(this.getClient(), data) {
				public void onResult(List result) {
					try {
						// success and ex are captured from deliver, and the list reaches this
						// point through the GuardedTask's execute.
						if (success) {
							notifySuccess(listener, result);
						}
						else {
							fail(ListenerMomentTask.this, listener, ex);
						}

					}
					catch (Exception lx) {
						LogWriter.logError(lx);
					}

				}

				@Override
				public void execute(Object result) {
					this.onResult((List) result);
				}
			});

		}
		else {
			LogWriter.logErrorMessage("Empty listener");
		}

	}

	private void notifyFailure(BaseTaskListener baseTaskListener, TaskMomentException ex) {
		baseTaskListener.onFailure(ex);
	}

	@Override
	protected void deliverEmpty() {
		// An empty delivery counts as a success with null data, so each notifySuccess must accept
		// null.
		this.deliver(true, null, null);
	}

	@Override
	public final void run() {
		try {
			List data = this.fetch();
			this.deliver(true, data, null);
		}
		catch (TaskMomentException ex) {
			this.deliver(false, null, ex);
		}

	}

	protected BaseTaskListener getListener() {
		return (BaseTaskListener) this.listenerRef.get();
	}

	abstract void notifySuccess(BaseTaskListener listener, List data);
}
