package app.contract;

import app.presenter.LifecycleView;

/**
 * Lifecycle-bound contract with one favor click call that carries a long value.
 */
public interface TimeView extends LifecycleView {

    void onFavorClicked(long value);
}
