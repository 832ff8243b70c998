package app.contract;

import app.presenter.LifecycleView;

public interface TimeView extends LifecycleView {
    /**
     * The time value is a long.
     */
    void setTime(long time);

    void onFavorClicked(long value);
}
