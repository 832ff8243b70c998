/*
 * LifecycleView contract to open the album and receive Android activity results back.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface VideoUploadSelectPresenterContract extends LifecycleView {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openAlbum();
}
