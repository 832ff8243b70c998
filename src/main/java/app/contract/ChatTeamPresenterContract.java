/*
 * Presenter contract for a team chat screen, bound to a lifecycle through LifecycleView. The view
 * calls it to load messages and live recommendations by LoadType, to send, resend, recall and
 * delete messages, and to read the session id, team info and two permission flags. attachChatView
 * hands it the LoadListener to report through.
 */
package app.contract;

import callbacks.LoadListener;
import app.content.TeamMemberInfo;
import app.presenter.LifecycleView;

import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public interface ChatTeamPresenterContract extends LifecycleView {
    void recallMessage(MessageChatModel message);

    void resendMessage(V2TIMMessage message);

    List getMenuItems(MessageChatModel message);

    CompositeDisposable getTargetId();

    String getSessionId();

    TeamMemberInfo getTeamInfo();

    boolean needsGiftToChat();

    boolean canPushMoment();

    void loadMessages(LoadType loadType);

    void loadLiveRecommend(LoadType loadType);

    void deleteMessage(V2TIMMessage v2Message);

    void attachChatView(LoadListener loadListener);

    void sendTextMessage(String message, List models);
}
