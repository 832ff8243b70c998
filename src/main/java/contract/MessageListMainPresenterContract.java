package contract;

import app.presenter.LifecycleView;

/**
 * Drives the main message list.
 */
public interface MessageListMainPresenterContract extends LifecycleView {
}
