package app.contract;

import android.os.Bundle;

import app.presenter.PresenterHolder;

public interface BundleViewB extends PresenterHolder {
    void goToEmailVerify(Bundle bundle);
}
