/*
 * A LifecycleView asked to save a nickname string.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface NicknamePresenter extends LifecycleView {

    void saveNickname(String nickname);
}
