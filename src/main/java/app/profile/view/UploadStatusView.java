/*
 * Presenter-held view for upload status: a per-position name and done flag, upload path display,
 * module updates and loading.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface UploadStatusView extends PresenterHolder {
    void onModuleUpdated(BaseModule baseModule);

    void showLoading();

    void showStatus(String name, int position, boolean done);

    void showUpload(String name, String path, int position, boolean done);
}
