package contract;

import app.presenter.PresenterHolder;

/**
 * Shows the guardian entrance effect.
 */
public interface GuardianEffectView extends PresenterHolder {
    void onEffectTimerFinished();
}
