/*
 * Lifecycle-bound view asking for a gift list of a given int type.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveIntView extends LifecycleView {

    void loadGiftList(int type);
}
