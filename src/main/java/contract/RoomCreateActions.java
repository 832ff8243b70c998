package contract;

import android.content.Intent;

import app.presenter.LifecycleView;

/**
 * Creates a room: cover picture and the create request.
 */
public interface RoomCreateActions extends LifecycleView {
    void createRoom(String name, String bulletin);

    void openGallery();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openCamera();
}
