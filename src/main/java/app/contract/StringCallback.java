/*
 * A PresenterHolder asked to switch panels by a String.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface StringCallback extends PresenterHolder {

    void switchPanel(String text);

}
