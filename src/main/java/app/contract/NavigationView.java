/*
 * Lifecycle-bound contract with one call that takes a target string, a tab index and an extras
 * Bundle.
 */
package app.contract;

import android.os.Bundle;

import app.presenter.LifecycleView;

public interface NavigationView extends LifecycleView {
    void submitPhone(String target, int tabIndex, Bundle extras);
}
