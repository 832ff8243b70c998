package contract;

import app.presenter.PresenterHolder;

/**
 * The screen of an audio call.
 */
public interface FilterableAdapter extends PresenterHolder {
}
