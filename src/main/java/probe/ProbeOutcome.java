/*
 * Result of a service probe: the chosen service entry and whether the probe counts as a success.
 */
package probe;

import com.daltador.alive.models.ServiceEntry;

public interface ProbeOutcome {

    ServiceEntry getEntry();

    boolean isSuccess();
}
