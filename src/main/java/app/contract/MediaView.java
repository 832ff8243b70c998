package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

import java.util.List;

public interface MediaView extends LifecycleView {

    /**
     * mediaList is raw, so elements need a cast; the anchorId is passed in the same call.
     */
    void setMedia(List mediaList, String anchorId);

    void openMedia(int position);

    void removeMedia(int position);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setCategory(int category);

    void setCompressQuality(int quality);

    void submitReport(List paths, String message);
}
