package contract;

import app.presenter.PresenterHolder;

/**
 * The club detail screen.
 */
public interface ClubDetailInfoView extends PresenterHolder {
}
