/*
 * PresenterHolder view with one parameterless callback for a finished attention edit.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface MarkerCallback extends PresenterHolder {

    void onEditAttentionComplete();
}
