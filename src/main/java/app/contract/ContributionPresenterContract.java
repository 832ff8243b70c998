/*
 * Lifecycle-bound contract whose only member hands out the LiveModule it works on.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.module.LiveModule;

public interface ContributionPresenterContract extends LifecycleView {
    LiveModule getLiveModule();
}
