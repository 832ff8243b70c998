/*
 * Presenter-held view showing a list or an invites list, or an error.
 */
package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;

public interface ListErrorView extends PresenterHolder {
    void onError();

    void showList(List list);

    void showInvites(List list);
}
