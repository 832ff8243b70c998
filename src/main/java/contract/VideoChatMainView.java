package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveMicSettingModule;

/**
 * The video chat settings of a live.
 */
public interface VideoChatMainView extends PresenterHolder {
    void onVideoChatEditResult(LiveMicSettingModule module);

    void onRequestSuccess(EmptyModule module);
}
