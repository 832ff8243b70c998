package contract;

import app.presenter.PresenterHolder;

/**
 * One tag page of the gift panel.
 */
public interface GiftTagView extends PresenterHolder {
}
