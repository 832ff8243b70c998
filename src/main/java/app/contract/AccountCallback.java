/*
 * LifecycleView contract that supplies a UserSessionContext and takes a task's item position with
 * a total.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.UserSessionContext;

public interface AccountCallback extends LifecycleView {
    UserSessionContext getUserProfile();
    void completeTask(int itemPosition, int total);
}
