package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;

public interface SimpleModuleView extends PresenterHolder {
    /**
     * Loading show and hide are separate calls that must both be implemented.
     */
    void hideLoading();

    void onError(String str);

    void onRefresh();

    void showLoading();

    void showModule(BaseModule baseModule);

    void showTitle(String str);

    void showCover(String path);

    void onCoverChecked(String coverUrl);

    void onLiveChecked(LiveCheckModule module);

    void closePreview();

    void onBeautyDismissed();

    void onCertificationUpdated();
}
