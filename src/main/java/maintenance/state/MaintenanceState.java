/*
 * Base maintenance state that keeps the rule it was entered with and maps a rule status to the
 * next state.
 */
package maintenance.state;

import com.daltador.alive.common.serialization.models.MaintenanceRule;

public abstract class MaintenanceState {
    private final MaintenanceRule rule;

    public MaintenanceState(MaintenanceRule rule) {
        this.rule = rule;
    }

    /**
     * Status -11 and -10 give ResetState, -1 gives IdleState, and 1 gives RuleState. Any other
     * status, for example 7, also gives ResetState.
     */
    protected MaintenanceState nextState(MaintenanceRule rule) {
        switch (rule.getStatus()) {
            case -11:
            case -10:
                return new ResetState(rule);
            case -1:
                return new IdleState();
            case 1:
                return new RuleState(rule);
            default:
                return new ResetState(rule);
        }
    }

    /**
     * Returns the empty rule in place of a null or invalid one, so callers never get null.
     */
    public MaintenanceRule getRule() {
        if (rule == null || !rule.isValid())
            return MaintenanceRule.EMPTY;
        return rule;
    }

    public abstract void apply(MaintenanceMachine machine, MaintenanceRule rule);
}
