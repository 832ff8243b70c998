package app.contract;

import app.presenter.LifecycleView;

public interface TypeView2 extends LifecycleView {

    /**
     * A bare int; no constants for it are declared here.
     */
    int getType();
}
