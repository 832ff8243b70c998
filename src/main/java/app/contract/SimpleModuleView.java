/*
 * View callbacks for a cover path and checked cover URL, a LiveCheckModule result, preview
 * closing, beauty panel dismissal and certification updates.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;

public interface SimpleModuleView extends PresenterHolder {
    void showCover(String path);

    void onCoverChecked(String coverUrl);

    void onLiveChecked(LiveCheckModule module);

    void closePreview();

    void onBeautyDismissed();

    void onCertificationUpdated();
}
