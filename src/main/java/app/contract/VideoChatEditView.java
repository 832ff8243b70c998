package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

/**
 * onEditLoaded carries a success flag alongside the loaded module.
 */
public interface VideoChatEditView extends PresenterHolder {
    void onEditLoaded(VideoChatEditModule videoChatEditModule, boolean success);

    void onEditSaved(BaseModule baseModule);

    void setEditEnabled(boolean enabled);

    void showEdit();

    void setLoadingVisible(boolean enabled);

    void onUserSelfLoaded(UserSelfModule selfRComm);

    void onVideoChatAllowClose();

    void onVideoChatEdited(VideoChatEditModule videoChatEditModule, boolean isEnable);
}
