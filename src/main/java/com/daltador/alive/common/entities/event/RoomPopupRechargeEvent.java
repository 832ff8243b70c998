/*
 * Immutable pair of a flag and an integer scenario code, both fixed in the constructor with no
 * setters to change them.
 */
package com.daltador.alive.common.entities.event;

public class RoomPopupRechargeEvent {
    /**
     * Read back through isShowConfirm, not a getter named after the field.
     */
    private boolean isShowConfirm;
    private int rechargeScenario;

    public RoomPopupRechargeEvent(boolean isShowConfirm, int rechargeScenario) {
        this.isShowConfirm = isShowConfirm;
        this.rechargeScenario = rechargeScenario;
    }

    public int getRechargeScenario() {
        return rechargeScenario;
    }

    public boolean isShowConfirm() {
        return isShowConfirm;
    }
}
