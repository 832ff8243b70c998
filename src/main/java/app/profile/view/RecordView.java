/*
 * Lifecycle-bound view that shows a record with an integer mode and text, or hides it.
 */
package app.profile.view;

import app.presenter.LifecycleView;

public interface RecordView extends LifecycleView {
    void hideContent();

    void hideRecord();

    void setMode(int mode);

    void showRecord(int mode, String text);
}
