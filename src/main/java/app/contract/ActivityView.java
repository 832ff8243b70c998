package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityView extends LifecycleView {
    /**
     * This follows the platform Activity.onActivityResult argument order.
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onBack();

    void onCancel();

    void onClose();

    void onFinish();

    void setLoading(boolean loading);

    void setTab(int tab);

    void loadClubInfo();

    void toggleFollow(boolean isFollow);

    void onUploadStopped();

    void refresh();

    void joinTeam(int value);

    void openCamera();

    void openGallery();
}
