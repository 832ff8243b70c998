/*
 * LifecycleView contract with two parameterless calls that accept or reject an invite.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ControlCallback extends LifecycleView {

    void rejectInvite();

    void acceptInvite();
}
