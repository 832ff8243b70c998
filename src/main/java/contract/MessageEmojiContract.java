package contract;

import app.presenter.LifecycleView;

/**
 * Drives the emoji messages list.
 */
public interface MessageEmojiContract extends LifecycleView {
}
