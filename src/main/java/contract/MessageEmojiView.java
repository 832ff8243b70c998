package contract;

import app.presenter.PresenterHolder;

/**
 * The emoji messages list.
 */
public interface MessageEmojiView extends PresenterHolder {
}
