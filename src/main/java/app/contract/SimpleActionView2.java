/*
 * View contract with two no-argument callbacks: an action and a member addition.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface SimpleActionView2 extends PresenterHolder {
    void onAction();

    void onMemberAdded();
}
