package contract;

import app.presenter.PresenterHolder;

/**
 * The interaction messages list.
 */
public interface MessageInteractView extends PresenterHolder {
}
