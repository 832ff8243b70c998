package app.contract;

import app.presenter.LifecycleView;

/**
 * Single callback taking a message string to display.
 */
public interface MessageView extends LifecycleView {
    void showMessage(String message);

    void loadGroup(String groupID);

    void setGroupId(String groupID);
}
