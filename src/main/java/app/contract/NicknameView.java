/*
 * A PresenterHolder shown a nickname and notified of a granted reward.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface NicknameView extends PresenterHolder {

    void showNickname(String nickname);

    void onRewardGranted();

}
