package app.contract;

import app.presenter.PresenterHolder;

/**
 * Single setter that receives the panel title to show.
 */
public interface StringView extends PresenterHolder {
    void setTitle(String title);
}
