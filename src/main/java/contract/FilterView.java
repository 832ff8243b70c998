package contract;

import app.presenter.PresenterHolder;

/**
 * The filter panel.
 */
public interface FilterView extends PresenterHolder {
}
