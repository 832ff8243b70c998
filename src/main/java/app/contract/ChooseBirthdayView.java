package app.contract;

import app.presenter.PresenterHolder;

public interface ChooseBirthdayView extends PresenterHolder {

    /**
     * Birthday is a plain String whose format this contract does not fix.
     */
    void setBirthday(String birthday);

    void onBirthdayCleared();

    void showPreview(String path);

    void onSaved();
}
