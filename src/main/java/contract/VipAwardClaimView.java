package contract;

import app.presenter.PresenterHolder;

/**
 * The VIP award dialog.
 */
public interface VipAwardClaimView extends PresenterHolder {
    void onVipClaimSuccess();
}
