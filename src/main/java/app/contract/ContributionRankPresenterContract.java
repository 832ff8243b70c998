/*
 * Lifecycle-bound contract with no-argument refresh and rank list loading calls.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ContributionRankPresenterContract extends LifecycleView {
    void onRefresh();

    void loadRankList();
}
