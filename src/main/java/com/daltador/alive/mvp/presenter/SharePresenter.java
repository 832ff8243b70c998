/*
 * Generic presenter type that implements LifecycleView and adds no members.
 */
package com.daltador.alive.mvp.presenter;

import app.presenter.LifecycleView;

public class SharePresenter<T> implements LifecycleView {
}
