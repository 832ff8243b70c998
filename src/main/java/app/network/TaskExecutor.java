/*
 * Runs or posts Runnable work and can cancel it.
 */
package app.network;

public interface TaskExecutor {

	void cancel();

	void execute(Runnable r);

	void post(Runnable r);
}
