package contract;

import app.presenter.LifecycleView;

/**
 * Drives the club messages list.
 */
public interface IMessageClubPresenter extends LifecycleView {
}
