/*
 * Presenter-held contract for uploading profile files and showing the outcome. Upload callbacks
 * carry a file or file name, its position and a done flag, and progress arrives as a float; the
 * view also receives the user's own profile module, empty results, error messages and overall
 * completion.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileUpdate;

import java.io.File;

public interface ProfileUploadView extends PresenterHolder {
    void hideContent();

    void onEmptyResult(EmptyModule emptyModule);

    void onFileUploaded(File file, int position, boolean done);

    void onSelfLoaded(UserSelfModule userSelfModule);

    void onUploadDone();

    void showContent();

    void showLoading();

    void showProfile(ProfileUpdate profileUpdate);

    void showUpload(String name, String path, int position, boolean done);

    void showUploadProgress(float progress, String name, int position, boolean done);

    void uploadError(String message);
}
