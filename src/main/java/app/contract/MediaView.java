/*
 * LifecycleView contract for a report with media: activity results, category and compression
 * quality settings, and submitReport with a raw List of paths and a message.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

import java.util.List;

public interface MediaView extends LifecycleView {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setCategory(int category);

    void setCompressQuality(int quality);

    void submitReport(List paths, String message);
}
