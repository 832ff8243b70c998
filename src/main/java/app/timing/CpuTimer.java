package app.timing;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Measures CPU time through the session. Without a session it does nothing useful.
 */
public class CpuTimer extends TimedAction {
    private long startNanos = 0L;

    public CpuTimer(ProfileSession2 environment) {
        super(environment);
    }

    /**
     * With no session, startNanos falls back to System.nanoTime.
     */
    @Override
    public void start() {
        ProfileSession2 environment = this.getEnvironment();
        if (environment != null) {
            this.startNanos = environment.getCpuTime();
        } else {
            this.startNanos = System.nanoTime();
        }

    }

    /**
     * Records only when a session exists. With no session the start value is dropped.
     */
    @Override
    public void stop() {
        ProfileSession2 environment = this.getEnvironment();
        if (environment != null) {
            environment.recordCpuTime(this.startNanos);
        }

    }
}
