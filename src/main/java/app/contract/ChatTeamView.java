/*
 * Chat panel contract driven by a presenter. Messages arrive either as MessageChatModel or as a
 * raw V2TIMMessage from the Tencent IM SDK, and whole lists arrive with a LoadType. The view also
 * scrolls, resets input, inserts emoji and reacts to a login-required signal.
 */
package app.contract;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface ChatTeamView extends PresenterHolder {
    void scrollChatToBottom();
    void onListRefresh();
    void onMessageAdded(MessageChatModel msg);
    void onMessageCreated(MessageChatModel msg);
    void onMessageUpdated(V2TIMMessage msg);
    void onChatListUpdated(List list, LoadType loadType);
    void onPictureMessage(V2TIMMessage msg);
    void onLiveRecommendLoaded(LiveRecommendModule module, LoadType loadType);
    void resetInput();
    void onLoginRequired();
    void insertEmoji(Smile smile);
}
