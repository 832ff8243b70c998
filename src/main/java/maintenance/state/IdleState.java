/*
 * Resting state with the empty rule; the next update moves the machine to whatever state the
 * rule's status selects.
 */
package maintenance.state;

import com.daltador.alive.common.serialization.models.MaintenanceRule;

public class IdleState extends MaintenanceState {
    public IdleState() {
        super(MaintenanceRule.EMPTY);
    }

    @Override
    public void apply(MaintenanceMachine machine, MaintenanceRule rule) {
        machine.setState(nextState(rule));
    }
}
