/*
 * View contract that can be closed and asked to show a text.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface NewContactMainView extends PresenterHolder {
    void close();

    void showText(String str);

}
