/*
 * State that logs out the current user when a valid rule asks for it, then moves on to the state
 * the rule's status selects.
 */
package maintenance.state;

import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;

public class ResetState extends MaintenanceState {
    public ResetState(MaintenanceRule rule) {
        super(rule);
    }

    @Override
    public void apply(MaintenanceMachine machine, MaintenanceRule rule) {
        if (rule != null && rule.isValid() && rule.shouldLogout()) {
            UserSessionContext currentUser = CurrentSession.getCurrentUser();
            // Logs out only when a user with an account is signed in.
            if (currentUser != null && currentUser.getAccount() != null)
                currentUser.logout();
        }
        // Runs whether or not a logout happened, so this state is always left after one update.
        machine.setState(nextState(rule));
    }
}
