package app.contract;

import callbacks.LoadListener;
import app.content.TeamMemberInfo;
import app.presenter.LifecycleView;

import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import com.daltador.alive.ui.view.chat_helper_view.TeamChatView;

/**
 * Chat view contract; the presenter reads the session id, team member and loading state from it.
 */
public interface ChatView2 extends LifecycleView {
    void addMessage(MessageChatModel message);

    void addV2Message(V2TIMMessage message);

    List buildItems(MessageChatModel message);

    /**
     * Shared CompositeDisposable, so that subscriptions made for this view can be disposed
     * together.
     */
    CompositeDisposable getDisposables();

    String getSessionId();

    TeamMemberInfo getTeamMember();

    boolean hasMessages();

    boolean isLoading();

    void onLoad(LoadType loadType);

    void onLoadFinished(LoadType loadType);

    void onNewMessage(V2TIMMessage v2Message);

    void setLoadListener(LoadListener loadListener);

    void showMessages(String sessionId, List messages);

    TeamMemberInfo getTeamInfo();

    void deleteMessage(V2TIMMessage message);

    void resendMessage(V2TIMMessage message);

    void recallMessage(MessageChatModel messageModel);

    boolean canPushMoment();

    boolean needsGiftToChat();

    void attachChatView(TeamChatView chatView);

    void loadMessages(LoadType loadType);

    void loadLiveRecommend(LoadType loadType);
}
