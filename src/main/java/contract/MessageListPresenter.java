package contract;

import app.presenter.LifecycleView;

/**
 * Drives the message list dialog.
 */
public interface MessageListPresenter extends LifecycleView {
}
