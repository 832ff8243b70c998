/*
 * PresenterHolder view that asks for login with a reason string and shows a title.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface StringViewB extends PresenterHolder {

    void requireLogin(String loginReason);

    void showTitle(String title);
}
