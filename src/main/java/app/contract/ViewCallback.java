package app.contract;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;

public interface ViewCallback extends PresenterHolder {

    void onViewShow();

    void onViewHide();

    /**
     * The only data-carrying method here, and it passes the selected Smile.
     */
    void onSmileSelected(Smile smile);

    void onOverallDanmuSent();

    void onNobleDanmuSent();

    void showSmileMessage(Smile item);
}
