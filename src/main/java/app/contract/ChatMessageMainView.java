/*
 * View held by a presenter for a chat screen. It receives a tip event, a loaded chat module, a
 * flag for the video chat control, an error signal and a request to refresh online state.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;

public interface ChatMessageMainView extends PresenterHolder {
    void showCommonTip(CommonTipEvent commonTipEvent);

    void showChat(BaseModule baseModule);

    void setVideoChatEnabled(boolean visible);

    void onError();

    void refreshOnlineState();

}
