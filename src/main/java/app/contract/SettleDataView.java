/*
 * Lifecycle-bound contract that supplies settlement data and whether the viewer is the anchor.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.LiveEndModule;

import app.presenter.LifecycleView;

public interface SettleDataView extends LifecycleView {
    LiveEndModule.SettleBean getData();

    boolean isAnchor();
}
