/*
 * Mutable holder of an integer type and a VipLevelBodyModel, both replaceable through setters
 * after the event is created.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module.VipLevelBodyModel;

public class VipLevelEvent {
    private int type;
    private VipLevelBodyModel vipLevelBodyModel;

    /**
     * Accepts only the model; the integer type has no constructor parameter and is assigned
     * through setType.
     */
    public VipLevelEvent(VipLevelBodyModel vipLevelBodyModel) {
        this.type = type;
        this.vipLevelBodyModel = vipLevelBodyModel;
    }

    /**
     * Holds whatever value setType last assigned.
     */
    public int getType() {
        return type;
    }

    public VipLevelBodyModel getVipLevelBodyModel() {
        return vipLevelBodyModel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipLevelBodyModel(VipLevelBodyModel vipLevelBodyModel) {
        this.vipLevelBodyModel = vipLevelBodyModel;
    }
}
