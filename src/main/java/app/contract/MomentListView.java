/*
 * Presenter-held view that shows a raw list of moments or an error.
 */
package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;

public interface MomentListView extends PresenterHolder {
    void onError();
    void showMoments(List moments);
}
