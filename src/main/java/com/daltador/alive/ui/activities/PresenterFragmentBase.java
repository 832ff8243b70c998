/*
 * Binding fragment that holds a presenter and, when one is attached, registers it as an observer
 * of this fragment's lifecycle.
 */
package com.daltador.alive.ui.activities;

import app.presenter.LifecycleView;

import androidx.viewbinding.ViewBinding;

public abstract class PresenterFragmentBase<VB extends ViewBinding,P extends LifecycleView > extends BindingFragmentBase<VB> {

    protected P presenter;

    public void attachPresenter(P presenter){
        this.presenter=presenter;

        getLifecycle().addObserver(presenter);
    }


}
