package app.contract;

import app.presenter.LifecycleView;

public interface IntCallback extends LifecycleView {

    /**
     * The value is a primitive int and cannot be null, so there is no separate "no value" signal.
     */
    void onValue(int value);

    void onResult(int currentItem);
}
