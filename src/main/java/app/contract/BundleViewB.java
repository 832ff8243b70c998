package app.contract;

import android.os.Bundle;

import app.presenter.PresenterHolder;

public interface BundleViewB extends PresenterHolder {

    /**
     * The Bundle is the only input; its keys are not declared by this contract.
     */
    void applyBundle(Bundle bundle);

    void goToEmailVerify(Bundle bundle);
}
