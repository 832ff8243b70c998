/*
 * Binds PresenterHolder's type argument to LiveToggleView. It reports a video chat edit with a
 * success flag, self data as a BaseModule, loading visibility and an allow-close event.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface VideoChatEditView extends PresenterHolder<LiveToggleView> {
    void onVideoChatEdited(VideoChatEditModule videoChatEditModule, boolean success);

    void onUserSelfLoaded(BaseModule baseModule);

    void setLoadingVisible(boolean enabled);

    void onVideoChatAllowClose();

}
