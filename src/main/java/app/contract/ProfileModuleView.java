package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;

/**
 * Every show method takes a plain BaseModule, so the compiler does not tie each method to a
 * specific module subtype.
 */
public interface ProfileModuleView extends PresenterHolder {
    void setAvatar(String str);

    void setNickname(String str);

    void setSignature(String str);

    void showBadges(BaseModule baseModule);

    void showFans(BaseModule baseModule);

    void showFollow(BaseModule baseModule);

    void showLevel(BaseModule baseModule);

    void showProfile(BaseModule baseModule);

    void showRank(BaseModule baseModule);

    void showVisitors(BaseModule baseModule);

    void showWealth(BaseModule baseModule);
}
