/*
 * LifecycleView contract for share selection, closing, retry, opening camera or gallery, creating
 * a room from a name and bulletin, and Android activity results.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface ActivityResultCallback3 extends LifecycleView {
    void onShareSelected(String title, String image);

    void onClose();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRetry();

    void openCamera();

    void openGallery();

    void createRoom(String name, String bulletin);
}
