/*
 * Wraps a LiveSendGiftModule so it travels as one object. getGiftModule returns the same reference
 * the holder was built with.
 */
package events;

import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;

public class GiftModuleHolder {
    private LiveSendGiftModule giftModule;

    public GiftModuleHolder(LiveSendGiftModule giftModule) {
        this.giftModule = giftModule;
    }

    public LiveSendGiftModule getGiftModule() {
        return giftModule;
    }
}
