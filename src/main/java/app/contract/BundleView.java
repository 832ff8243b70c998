/*
 * LifecycleView contract with one call that starts email verification for an address and carries
 * extra state in an Android Bundle.
 */
package app.contract;

import android.os.Bundle;

import app.presenter.LifecycleView;

public interface BundleView extends LifecycleView {

    void requestEmailVerify(String email, Bundle bundle);
}
