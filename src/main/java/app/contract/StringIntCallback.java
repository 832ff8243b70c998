/*
 * A PresenterHolder that switches fragments by alias, or opens one with an int type.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface StringIntCallback extends PresenterHolder {

    void switchFragment(String alias);

    void openFragment(String alias, int type);

}
