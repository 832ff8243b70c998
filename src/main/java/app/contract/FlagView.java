package app.contract;

import app.presenter.LifecycleView;

public interface FlagView extends LifecycleView {
    void clearFlags();

    /**
     * Both flags are booleans, so a swapped pair still compiles; keep the order.
     */
    void setFlags(boolean first, boolean second);

    void loadUser();

    void updateInviteSettings(boolean byAll, boolean byFriend);
}
