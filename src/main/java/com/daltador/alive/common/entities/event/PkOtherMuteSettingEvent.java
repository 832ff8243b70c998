package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class PkOtherMuteSettingEvent {
    private boolean mute;

    public PkOtherMuteSettingEvent(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }
}
