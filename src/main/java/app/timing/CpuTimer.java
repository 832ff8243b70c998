/*
 * Measures CPU time across a start and stop pair. start saves the session's current CPU time, and
 * stop hands that saved value to the session to record. Without a session, start falls back to
 * System.nanoTime and stop records nothing.
 */
package app.timing;

import com.daltador.alive.entities.profile.UserSessionContext;

public class CpuTimer extends TimedAction {
    private long startNanos = 0L;

    public CpuTimer(UserSessionContext environment) {
        super(environment);
    }

    @Override
    public void start() {
        UserSessionContext environment = this.getEnvironment();
        if (environment != null) {
            this.startNanos = environment.getCpuTime();
        } else {
            this.startNanos = System.nanoTime();
        }

    }

    @Override
    public void stop() {
        UserSessionContext environment = this.getEnvironment();
        if (environment != null) {
            environment.recordCpuTime(this.startNanos);
        }

    }
}
