/*
 * Holds the current maintenance state. Each state handles a rule and sets the next state through
 * the package-private setState.
 */
package maintenance.state;

import com.daltador.alive.common.serialization.models.MaintenanceRule;

public class MaintenanceMachine {
    private MaintenanceState state;

    /**
     * Creates an IdleState on the first call, so isUninitialized is true only until the first
     * update.
     */
    public void update(MaintenanceRule rule) {
        if (state == null)
            state = new IdleState();
        state.apply(this, rule);
    }

    public MaintenanceState getState() {
        return state;
    }

    public boolean isUninitialized() {
        return state == null;
    }

    void setState(MaintenanceState state) {
        this.state = state;
    }
}
