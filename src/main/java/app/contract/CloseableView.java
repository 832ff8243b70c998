package app.contract;

import app.presenter.LifecycleView;

public interface CloseableView extends LifecycleView {

    /**
     * A class also implementing CounterView gets one setActive for both.
     */
    void setActive(boolean closeable);

    void open();

    void close();

    void startRecording();

    void setCancelState(boolean enabled);
}
