/*
 * LifecycleView contract that closes, starts recording, and sets whether the cancel control is
 * enabled.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface CloseableView extends LifecycleView {

    void close();

    void startRecording();

    void setCancelState(boolean enabled);

}
