/*
 * Read-only set of client switches: one integer state and three boolean flags, each exposed only
 * through a getter.
 */
package com.daltador.alive.apollo.entities;

public class ClientSwitch {

    public int getLuckyNum_state() {
        return luckyNum_state;
    }

    /**
     * Unlike the boolean flags, which start as false, this state starts non-zero.
     */
    private int luckyNum_state = 2;

    public boolean isShow_first_info() {
        return show_first_info;
    }

    private boolean show_first_info;

    public boolean isGuardFlow_open() {
        return guardFlow_open;
    }

    private boolean guardFlow_open;

    public boolean isRp_open() {
        return rp_open;
    }

    private boolean rp_open;
}
