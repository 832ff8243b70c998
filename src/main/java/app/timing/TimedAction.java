package app.timing;

import com.daltador.alive.entities.profile.ProfileSession2;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

/**
 * Start/stop hook around a timed section. NOOP ignores both calls and has no session.
 */
public abstract class TimedAction extends BaseServiceHolder {
    public static final TimedAction NOOP = new TimedAction((ProfileSession2)null) {
        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }
    };

    /**
     * environment may be null, as NOOP shows. Subclasses must handle that case.
     */
    public TimedAction(ProfileSession2 environment) {
        super(environment);
    }

    public abstract void start();

    public abstract void stop();
}
