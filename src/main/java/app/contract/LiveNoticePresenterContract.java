/*
 * Lifecycle-bound contract told by a string which tab has been selected.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveNoticePresenterContract extends LifecycleView {

    void onTabSelected(String fragment);
}
