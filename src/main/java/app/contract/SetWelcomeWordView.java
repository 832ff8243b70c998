/*
 * A PresenterHolder shown a welcome word string.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface SetWelcomeWordView extends PresenterHolder {

    void showWelcomeWord(String text);

}
