package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;

/**
 * Presenter-held view for tips, module content, the loading indicator, errors and clearing.
 */
public interface ModuleView4 extends PresenterHolder {
    void showTip(CommonTipEvent commonTipEvent);

    void showModule(BaseModule baseModule);

    void setLoadingVisible(boolean visible);

    void onError();

    void clearContent();

    void showChat(UserChatModule chatModule);

    void refreshOnlineState();

    void setVideoChatEnabled(boolean enabled);

    void showCommonTip(CommonTipEvent event);
}
