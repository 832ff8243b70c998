package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;

import java.util.List;

/**
 * The audio live preview: labels, cover and the live check.
 */
public interface LiveListView extends PresenterHolder {
    void onLabelsLoaded(List<PreloadModule.LivePartyListBean> labels);

    void onNoLabels();

    void onCheck(BaseModule module);

    void onCoverPath(String path);

    void onCoverChanged(String cover);
}
