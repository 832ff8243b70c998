package contract;

import app.presenter.PresenterHolder;

/**
 * The emoji panel.
 */
public interface EmojiContractView extends PresenterHolder {
}
