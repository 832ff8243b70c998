package contract;

import app.presenter.PresenterHolder;

/**
 * The system messages list.
 */
public interface SystemMessageContractView extends PresenterHolder {
}
