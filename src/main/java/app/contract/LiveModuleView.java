/*
 * Lifecycle-bound contract that hands out its LiveModule and takes a checked flag for hiding the
 * full rank.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.retrofit.module.LiveModule;

public interface LiveModuleView extends LifecycleView {
    LiveModule getLiveModule();

    void setHideRankAll(boolean checked);
}
