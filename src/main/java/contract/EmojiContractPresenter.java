package contract;

import app.presenter.LifecycleView;

/**
 * Drives the emoji panel.
 */
public interface EmojiContractPresenter extends LifecycleView {
}
