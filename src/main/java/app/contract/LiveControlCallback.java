/*
 * LifecycleView contract to start a countdown in seconds and to agree or reject.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveControlCallback extends LifecycleView {

    void startCountdown(int seconds);

    void reject();

    void agree();
}
