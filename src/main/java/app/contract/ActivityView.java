/*
 * Lifecycle-bound contract that forwards activity results and offers club loading, follow
 * toggling, team joining, upload cancelling, and gallery or camera actions.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityView extends LifecycleView {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void loadClubInfo();

    void toggleFollow(boolean isFollow);

    void joinTeam(int teamId);

    void cancelUpload();

    void onUploadStopped();

    void openGallery();

    void openCamera();

}
