package app.contract;

import app.presenter.LifecycleView;

public interface UserProfileInfoPresenterContract extends LifecycleView {
    /**
     * Asks for the profile owner's local time; the answer comes back through the view.
     */
    void requestLocalTime(String time);
}
