package app.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.chat.smiles.Smile;
import app.presenter.PresenterHolder;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

/**
 * Several methods share argument types, such as MessageChatModel twice and V2TIMMessage twice, so
 * pick a method by name, not by type.
 */
public interface LiveGiftView3 extends PresenterHolder {
    void addMessage(MessageChatModel messageChatModel);

    void clear();

    boolean isGiftShowing();

    void onMessage(V2TIMMessage v2TIMMessage);

    void onMessageAdded(V2TIMMessage v2TIMMessage);

    void onStarted();

    void onStopped();

    /**
     * The count is a separate int from the gift itself.
     */
    void showGift(ILiveGift iLiveGift, int count);

    /**
     * This is a raw List, so gift element types are not checked at compile time.
     */
    void showGifts(List list, LoadType loadType);

    void showMessage(MessageChatModel messageChatModel);

    void showSmile(Smile smile);

    void showText(String str);

    void showVipDialog();

    void showMessages(List<MessageChatModel> list, LoadType loadType);

    void onReadReceiptsReceived();

    void removeMessage(V2TIMMessage v2TIMMessage);

    void removeMessageItem(MessageChatModel messageChatModel);

    void showMessageAction(V2TIMMessage message);

    void onChatAction();

    void showActionTarget(Smile target);

    void showGiftSend(ILiveGift gift, int count);

    void onTeamJoined(String str);

    boolean isSendBlocked();
}
