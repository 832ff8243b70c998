/*
 * State for a maintenance rule that is in force: it keeps an active rule or returns to idle when
 * the rule ends.
 */
package maintenance.state;

import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;

import app.auth.MaintenanceManager;
import app.core2.AppConfig;

public class RuleState extends MaintenanceState {
    public RuleState(MaintenanceRule rule) {
        super(rule);
    }

    @Override
    public void apply(MaintenanceMachine machine, MaintenanceRule rule) {
        MaintenanceState state = null;
        // An active rule sets a fresh RuleState, saves the rule's text as the maintenance config,
        // and logs out any signed-in account.
        if (rule.isActive()) {
            state = new RuleState(rule);
            AppConfig.getInstance().setMaintenance(rule.toString());
            UserSessionContext currentUser = CurrentSession.getCurrentUser();
            if (currentUser != null && currentUser.getAccount() != null)
                currentUser.logout();
        } else if (rule.isEmpty() || rule.getStatus() == -11 && !rule.isValid()) {
            // Returns to idle and clears the saved maintenance text only under the default
            // protocol; otherwise the state is left as it is.
            if (MaintenanceManager.isDefaultProtocol()) {
                state = new IdleState();
                AppConfig.getInstance().setMaintenance("");
            }
        }
        // When neither branch picked a state, the machine stays in this RuleState with its old
        // rule.
        if (state != null)
            machine.setState(state);
    }
}
