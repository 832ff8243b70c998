package contract;

import app.presenter.PresenterHolder;

/**
 * The red envelope chooser.
 */
public interface ChooseRedEnvelopesView extends PresenterHolder {
    void sendRedEnvelopeSuccess();
}
