/*
 * Callback contract for a profile-aware component: it reacts to login, logout, profile updates and
 * follows, builds an AuthResponse from a Request, answers blocked and following queries for a
 * ProfileUpdate, and looks up a profile by uid.
 */
package app.chat;

import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.DialogArgs;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.ProfileUpdate;

import app.response3.AuthResponse;

import validation.Request;

public interface ProfileCallbacks {

    void onLogin(LoginModule data);

    AuthResponse buildProfile(Request request);

    void onLogout();

    void onProfileUpdated(DialogArgs dialogArgs);

    void onFollow(ProfileUpdate profile);

    boolean isBlocked(ProfileUpdate profile);

    void refresh();

    boolean isFollowing(ProfileUpdate profile);

    ProfileSource findProfile(String uid);
}
