/*
 * Entry point for asking for a service probe. The outcome comes back through the given
 * ReferenceTask.
 */
package probe;

import com.daltador.alive.hp_interfaces.ReferenceTask;

public interface ServiceRequester {

    void request(ReferenceTask referenceTask);
}
