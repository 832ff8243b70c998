/*
 * A LifecycleView that loads invites, searches by keywords, or starts a random match.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PkInvitePresenter extends LifecycleView {

    void loadInviteList();

    void searchUsers(String keywords);

    void startRandomPk();

}
