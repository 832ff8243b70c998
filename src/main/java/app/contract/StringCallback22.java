package app.contract;

import app.presenter.LifecycleView;

public interface StringCallback22 extends LifecycleView {
    /**
     * Same onText(String) signature as StringCallback3; only parameter names differ.
     */
    void onText(String storeName);
}
