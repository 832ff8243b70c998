/*
 * Base for actions with a start and a stop step tied to a user session context. NOOP is a shared
 * instance with no session whose start and stop do nothing, for use where no timing is wanted.
 */
package app.timing;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

public abstract class TimedAction extends BaseServiceHolder {
    public static final TimedAction NOOP = new TimedAction((UserSessionContext)null) {
        @Override
        public void start() {
        }

        @Override
        public void stop() {
        }
    };

    public TimedAction(UserSessionContext environment) {
        super(environment);
    }

    public abstract void start();

    public abstract void stop();
}
