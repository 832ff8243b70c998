/*
 * A LifecycleView with argument-free subscribe and unsubscribe calls.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface UserDetailPresenter extends LifecycleView {

    void subscribe();

    void unsubscribe();
}
