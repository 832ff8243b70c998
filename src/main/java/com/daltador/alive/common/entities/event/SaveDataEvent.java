/*
 * Mutable record of a flag, an integer type and an instant-messaging V2TIMMessage, all set
 * together by the single constructor and each replaceable later through its setter.
 */
package com.daltador.alive.common.entities.event;

import com.tencent.imsdk.v2.V2TIMMessage;

public class SaveDataEvent {
    private boolean hasDot;
    private int type;
    private V2TIMMessage message;


    /**
     * Every field must be supplied at once; there is no partial constructor, so callers pass null
     * explicitly when no message applies.
     */
    public SaveDataEvent(boolean hasDot, int type, V2TIMMessage message) {
        this.hasDot = hasDot;
        this.type = type;
        this.message = message;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public boolean isHasDot() {
        return hasDot;
    }

    public void setHasDot(boolean hasDot) {
        this.hasDot = hasDot;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }
}
