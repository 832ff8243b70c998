package contract;

import app.presenter.PresenterHolder;

/**
 * The video chat invitation list.
 */
public interface VideoChatInviteView extends PresenterHolder {
}
