/*
 * A PresenterHolder asked to refresh two danmu limits and insert a Smile emoji.
 */
package app.contract;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;

public interface ViewCallback extends PresenterHolder {

    void refreshOverallDanmuLimit();

    void refreshDanmuLimit();

    void insertEmoji(Smile smiley);
}
