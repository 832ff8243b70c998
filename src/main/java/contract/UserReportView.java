package contract;

import app.presenter.PresenterHolder;

/**
 * The user report form.
 */
public interface UserReportView extends PresenterHolder {
}
