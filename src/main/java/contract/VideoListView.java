package contract;

import app.presenter.PresenterHolder;

/**
 * The video list of a user.
 */
public interface VideoListView extends PresenterHolder {
}
