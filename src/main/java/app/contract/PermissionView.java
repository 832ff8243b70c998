package app.contract;

import app.presenter.LifecycleView;

public interface PermissionView extends LifecycleView {
    /**
     * The granted state is both read and set through this contract.
     */
    boolean isGranted();

    void onPermissionDenied(String str);

    void requestPermission(String str);

    void setGranted(boolean granted);

    void setBlocked(boolean blocked);

    void openChat(String chatId);

    boolean isBlocked();

    void blockUser(String chatId);

    void requestUserInfo(String userId);
}
