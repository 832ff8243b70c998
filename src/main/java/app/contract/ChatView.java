/*
 * Lifecycle-bound chat contract that supplies the session id and member info, sends, revokes,
 * deletes and resends messages, loads history and limits, and answers whether sending and menus
 * are allowed.
 */
package app.contract;

import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.content.ChatRoomMember;
import app.presenter.LifecycleView;
import callbacks.LoadListener;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public interface ChatView extends LifecycleView {

    String getSessionId();

    ChatRoomMember getChatInfo();

    /**
     * Returns a raw List, so callers must cast its elements themselves.
     */
    List getActionMenu(MessageChatModel messageChatModel);

    void revokeMessage(MessageChatModel messageChatModel);

    void sendText(String text);

    /**
     * Anything added to the returned RxJava CompositeDisposable is disposed when that set is
     * disposed.
     */
    CompositeDisposable getDisposableSet();

    void addChatListener(LoadListener loadListener);

    void loadHistory(LoadType loadType);

    void loadChatLimit();

    boolean canSend();

    void joinTeam(int teamId, String chatTeamId);

    void deleteMessage(V2TIMMessage v2TIMMessage);

    void resendMessage(V2TIMMessage v2TIMMessage);

    boolean isMenuAllowed();
}
