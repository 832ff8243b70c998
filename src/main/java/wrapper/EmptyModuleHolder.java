/*
 * Wraps one EmptyModule; the no-argument constructor leaves the module null.
 */
package wrapper;

import com.daltador.alive.common.retrofit.module.EmptyModule;

public class EmptyModuleHolder {
    EmptyModule module;

    public EmptyModuleHolder() {
    }

    public EmptyModule getModule() {
        return module;
    }

    public EmptyModuleHolder(EmptyModule module) {
        this.module = module;
    }
}
