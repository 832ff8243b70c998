/*
 * Presenter-held view that shows user info from a session context plus profile data, with ready
 * and refresh callbacks.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserProfileData;

public interface UserInfoView extends PresenterHolder {
    void onReady();

    void onRefresh();

    void showUserInfo(UserSessionContext profileSession2, UserProfileData userProfileData);
}
