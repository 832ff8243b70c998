/*
 * Maps the stored integer codes 0, 1 and 2 to ON, OFF and ADMIN_ONLY.
 */
package com.daltador.alive.common.entities.dorbeno;

public enum EDorbeNoState {
    ON(0),
    OFF(1),
    ADMIN_ONLY(2);

    private final int _value;

    private EDorbeNoState(int value) {
        this._value = value;
    }

    public static EDorbeNoState fromInt(Integer value) {
        EDorbeNoState result = null;
        EDorbeNoState[] states = values();
        int length = states.length;
        int i = 0;
        while (i < length) {
            EDorbeNoState item = states[i];
            // A null value throws NullPointerException on unboxing. A code with no match, such as
            // 3, ends in IllegalArgumentException instead of returning null.
            if (item.getValue() != value.intValue()) {
                i++;
            } else {
                result = item;
                break;
            }
        }
        if (result != null) {
            return result;
        }
        throw new IllegalArgumentException("EDorbeNoState - fromInt");
    }

    public int getValue() {
        return this._value;
    }
}
