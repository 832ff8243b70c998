/*
 * Contract on top of LifecycleView for getting an image from the camera or gallery, passing
 * activity results on, and refreshing room info.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityResultView extends LifecycleView {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openCamera();

    void openGallery();

    void updateRoomInfo();
}
