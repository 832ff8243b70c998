/*
 * A LifecycleView with a single argument-free start request.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ClickCallback extends LifecycleView {

    void start();
}
