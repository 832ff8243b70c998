package app.contract;

import app.presenter.LifecycleView;

public interface PositionView2 extends LifecycleView {
    /**
     * Both arguments are ints, so a swapped pair still compiles; keep the declared order.
     */
    void onPositionChanged(int first, int second);

    void reset();

    void setPosition(int first, int second);

    void loadInviteList();

    void sendInvite(int value, int position);

    void sendApply(int value, int position);

    void refreshStatus();

    void inviteUser(int invite_uid, int position);

    void applyForPk(int to_uid, int position);
}
