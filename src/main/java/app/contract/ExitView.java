/*
 * Lifecycle-bound view whose one added operation is cancelDeleteAccount.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ExitView extends LifecycleView {

    void cancelDeleteAccount();
}
