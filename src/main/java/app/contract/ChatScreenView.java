/*
 * Chat screen view contract that receives new, inserted, removed and paged messages, image clicks,
 * resets, VIP and gift events, and answers whether the chat is limited.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

/**
 * The holder is parameterized with ChatView, whereas most other contracts here extend the raw
 * PresenterHolder.
 */
public interface ChatScreenView extends PresenterHolder<ChatView> {
    void onMessageReceived(MessageChatModel messageChatModel);

    void onListLoaded();

    boolean isChatLimited();

    void onMessageInserted(V2TIMMessage v2TIMMessage);

    void onMessageImageClick(V2TIMMessage v2TIMMessage);

    void onChatReset();

    void onVipRequired();

    void onGiftSelected(ILiveGift iLiveGift, int count);

    void onMessagesLoaded(List<MessageChatModel> list, LoadType loadType);

    void onMessageRemoved(MessageChatModel messageChatModel);

    void insertEmoji(Smile smile);

    void openChatTeam(String teamId);
}
