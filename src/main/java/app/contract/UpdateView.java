/*
 * Lifecycle-bound view that registers an account from number, zone, email, password, nickname and
 * type.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface UpdateView extends LifecycleView {

    void register(String num, int zone, String email, String password, String nickname, int type);
}
