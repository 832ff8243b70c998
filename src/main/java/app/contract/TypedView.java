/*
 * Lifecycle-bound contract that exposes a single int type value.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface TypedView extends LifecycleView {
    int getType();
}
