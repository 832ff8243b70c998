package app.contract;

import app.presenter.PresenterHolder;

public interface NicknameView extends PresenterHolder {

    void setNickname(String nickname);

    /**
     * Takes no argument, so the saved value must be read from implementation state.
     */
    void onNicknameSaved();

    void onRewardGranted();

    void showNickname(String nickname);
}
