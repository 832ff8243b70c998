package contract;

import android.content.Intent;

import app.presenter.LifecycleView;

/**
 * Drives the audio live preview: labels, cover and the live check.
 */
public interface ActivityResultCallback extends LifecycleView {
    void chooseCover();

    void loadLabels();

    void updateCover(String cover);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void checkLive();
}
