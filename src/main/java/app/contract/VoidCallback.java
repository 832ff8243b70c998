package app.contract;

import app.presenter.LifecycleView;

/**
 * A LifecycleView with one argument-free request, loadMedals.
 */
public interface VoidCallback extends LifecycleView {

    void loadMedals();

}
