/*
 * PresenterHolder view with one call that opens a link string.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface StringView2 extends PresenterHolder {

    void openLink(String link);
}
