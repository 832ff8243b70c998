package contract;

import app.presenter.LifecycleView;

/**
 * Claims a VIP award.
 */
public interface VipAwardClaimPresenter extends LifecycleView {
    void claimAward(int awardId);
}
