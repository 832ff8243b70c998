/*
 * Dialog base that keeps a presenter, registers it as an observer of the dialog's own lifecycle
 * when it is set, and returns that same presenter as the lifecycle observer.
 */
package com.daltador.alive.ui.dialogs;

import app.presenter.LifecycleView;

public abstract class BasePresenterDialog<VB extends androidx.viewbinding.ViewBinding, P extends LifecycleView> extends  BaseBindingDialog<VB> {

    protected LifecycleView presenter;

    @Override
    public LifecycleView createLifecycleObserver() {
        return presenter;
    }

    public void setPresenter(LifecycleView presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(presenter);
    }
}
