/*
 * LifecycleView contract for an invite: a countdown of maxTimeSeconds, and refusing or accepting
 * it by room id and mic id.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveSizeView extends LifecycleView {

    void startCountdown(int maxTimeSeconds);

    void refuseInvite(int roomId, int micId);

    void acceptInvite(int roomId, int micId);
}
