/*
 * PresenterHolder view whose single callback signals completion and carries no data.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface CompleteCallback extends PresenterHolder {
    void onComplete();
}
