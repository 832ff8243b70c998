/*
 * Standalone callback, extending nothing, told of a sent lucky bag with its module.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;

public interface LuckyBagCallback {
    void onLuckyBagSent(LuckyBagSendModule module);
}
