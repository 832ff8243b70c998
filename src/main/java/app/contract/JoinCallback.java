/*
 * A LifecycleView with one argument-free request, removeMultiPKUser.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface JoinCallback extends LifecycleView {

    void removeMultiPKUser();
}
