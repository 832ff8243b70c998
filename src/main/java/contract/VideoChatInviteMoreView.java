package contract;

import app.presenter.PresenterHolder;

/**
 * The list of more video chat invitations.
 */
public interface VideoChatInviteMoreView extends PresenterHolder {
}
