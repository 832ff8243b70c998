package app.contract;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Chat view contract. Raw IM messages and MessageChatModel items arrive through separate methods.
 */
public interface LiveChatView2 extends PresenterHolder {
    void scrollToBottom();
    void clearChat();
    void addMessage(MessageChatModel msg);
    void insertMessage(MessageChatModel msg);
    void onMessageRevoked(V2TIMMessage msg);
    /**
     * list is a raw List, so element types are not checked at compile time.
     */
    void onMessagesLoaded(List list, LoadType loadType);
    void onMessageReceived(V2TIMMessage msg);
    void onRecommendLoaded(LiveRecommendModule module, LoadType loadType);
    void showEmpty();
    void hideLoading();
    void onSmileSelected(Smile smile);

    void appendMessage(MessageChatModel messageChatModel);

    void onKickedOut();

    void refreshMemberState();

    void showMessages(List<MessageChatModel> list, LoadType loadType);

    void showFamilyRecommend(LiveRecommendModule module, LoadType loadType);

    void report(Smile target);

    void copyText(V2TIMMessage message);

    void reload();

    void removeRevokedMessage(V2TIMMessage other);

    void refreshReadReceipts();
}
