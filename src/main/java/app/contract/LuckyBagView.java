/*
 * Stand-alone interface that extends neither LifecycleView nor PresenterHolder; it shows gold and
 * a lucky bag config.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;

public interface LuckyBagView {

    void showGold(long gold);

    void showLuckyBagConfig(LuckyBagConfigModule module);
}
