package app.worker;

import app.core.PendingRequest;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tasks of one session one after another on a single background thread.
 */
public class SingleThreadRunner implements Executor, PendingRequest {

    private final UserSessionContext session;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SingleThreadRunner(UserSessionContext session) {
        this.session = session;
    }

    @Override
    public UserSessionContext getUser() {
        return session;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
