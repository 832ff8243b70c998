package app.contract;

import app.presenter.PresenterHolder;

/**
 * Single setter that receives the text to display.
 */
public interface StringView extends PresenterHolder {
    void setText(String text);

    void setTitle(String title);
}
