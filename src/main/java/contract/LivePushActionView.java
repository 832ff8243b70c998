package contract;

import app.presenter.PresenterHolder;

/**
 * The action sheet of an audio live host.
 */
public interface LivePushActionView extends PresenterHolder {
    void onSelectionChanged(int selected);

    void setChatCount(int number);
}
