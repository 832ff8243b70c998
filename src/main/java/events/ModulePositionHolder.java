/*
 * Holds a list position together with either a BaseModule or a selected flag, depending on the
 * constructor. The module form leaves selected false. The selection form leaves module null, so
 * getModule returns null for that form.
 */
package events;

import com.daltador.alive.common.retrofit.module.BaseModule;

public class ModulePositionHolder {
    private int position;
    private boolean selected;
    private BaseModule module;

    public ModulePositionHolder(BaseModule module, int position) {
        this.module = module;
        this.position = position;
    }

    public ModulePositionHolder(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }

    public BaseModule getModule() {
        return module;
    }

    public int getPosition() {
        return position;
    }

    public boolean getSelected() {
        return selected;
    }
}
