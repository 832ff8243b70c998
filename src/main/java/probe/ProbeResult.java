/*
 * Mutable ProbeOutcome filled in through setters that return this, so calls can be chained.
 * isSuccess reports the primary flag.
 */
package probe;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.models.ServiceEntry;

public class ProbeResult implements ProbeOutcome {
    private IMaintenanceRule rule;
    private ServiceEntry entry;
    /**
     * Set from the network load state in ServiceSelector.runProbe, and false until then.
     */
    private boolean primary;

    @Override
    public ServiceEntry getEntry() {
        return entry;
    }

    @Override
    public boolean isSuccess() {
        return primary;
    }

    public ProbeResult setRule(IMaintenanceRule rule) {
        this.rule = rule;
        return this;
    }

    public ProbeResult setEntry(ServiceEntry entry) {
        this.entry = entry;
        return this;
    }

    public ProbeResult setPrimary(boolean primary) {
        this.primary = primary;
        return this;
    }

    /**
     * Shared instance whose fields are all at their defaults: no entry, no rule, and not
     * successful.
     */
    public static final ProbeResult EMPTY = new ProbeResult();
}
