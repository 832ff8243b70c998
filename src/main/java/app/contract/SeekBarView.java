/*
 * LifecycleView contract for a slider: reading progress against a max, reset, progress changes,
 * closing user video, and saving the beauty config.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface SeekBarView extends LifecycleView {

    int getProgress(int max);

    void reset();

    void onProgressChanged(int progress, int max);

    void closeUserVideo(int current, int max);

    void saveBeautyConfig();
}
