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
}
