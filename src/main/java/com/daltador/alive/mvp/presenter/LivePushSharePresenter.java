/*
 * Declares a generic class that implements LifecycleView and adds no members of its own.
 */
package com.daltador.alive.mvp.presenter;

import app.presenter.LifecycleView;

public class LivePushSharePresenter<T> implements LifecycleView {
}
