/*
 * Presents one group chat backed by the Tencent IM V2TIM SDK. It loads history in pages of 20,
 * listens for new and revoked messages, sends text, custom, sound and one-to-one invite messages,
 * and passes formatted MessageChatModel items to a ChatTeamView. Incoming JSON payloads are parsed
 * into ChatRoomData. The parser also applies kick and role-change events to the cached
 * TeamMemberInfo, which the role, menu and recommendation logic all read. Lifecycle callbacks
 * drive the order: ON_CREATE builds the disposables, the listener list and the SDK and EventBus
 * registrations, and ON_DESTROY tears them down. EventBus holders carry UI actions into the
 * presenter.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import com.daltador.alive.help_classes.TimeFormatter;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.content.TeamMemberInfo;
import app.contract.ChatTeamPresenterContract;
import app.contract.ChatTeamView;
import app.common.DateStrings;
import app.menu.TitledIndexItem;

import callbacks.LoadEvent;
import callbacks.LoadListener;

import events.ChatRoomUserList;
import events.ChatEmptyHolder;
import events.EmoticonDetailHolder;
import events.ReplyMessageHolder;
import events.TimedLabel;
import events.TimestampFlagHolder;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.daltador.alive.rest.request.RequestParams;

import com.daltador.alive.entities.profile.CurrentSession;

/**
 * Implements the chat contract for one group ID. All SDK callbacks update shared fields that later
 * formatting calls read.
 */
public class ChatTeamPresenter implements ChatTeamPresenterContract {

    /**
     * Group ID used for every send and history call. Incoming messages and revoke events from any
     * other group are filtered out against it.
     */
    private String groupId;

    private ChatTeamView view;

    /**
     * Created in subscribe() and cleared in unsubscribe(). It is null before ON_CREATE, so network
     * calls need subscribe() to have run first.
     */
    private CompositeDisposable disposables;
    /**
     * Listeners that receive load-state callbacks. The list is created only in subscribe(), so
     * attachChatView must not be called before ON_CREATE.
     */
    private List<LoadListener> views;
    /**
     * isReceivingNew is true only while one live message is being formatted. toChatRoomData uses
     * it to apply kick and role events from live traffic and ignore them in history. isDestroyed
     * stops rendering of history that arrives late.
     */
    private boolean hasMoreHistory, isDestroyed, isForeground, isReceivingNew;
    //最后一个历史消息
    private V2TIMMessage lastHistoryMessage;
    /**
     * Anchor for header times on messages added after the first load. renderMessages seeds it with
     * the last header of a TYPE_NONE load, and formatMessageTimeText moves it forward.
     */
    private V2TIMMessage lastDisplayedMessage;

    /**
     * Anchor for header times inside one history batch. renderMessages resets it to null before
     * each batch, so every batch starts with a visible time.
     */
    private V2TIMMessage lastTimeMessage;

    /**
     * Set in toChatRoomData whenever a message of this group is parsed. It is never read in this
     * class.
     */
    private boolean receivedGroupMessage;
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * Maps any text to an empty string through blankText.
     */
    private final ITextMapper textMapper = text -> blankText(text);

    private Gson gson;

    /**
     * Profile passed in by the caller. isSelfMessage compares its UID with message senders, and
     * loadLiveRecommend sends it as the request's UID.
     */
    private ProfileSource currentUser;

    /**
     * Set through setTeamInfo. Several paths dereference it without a null check (toChatRoomData
     * types 51 and 52, loadLiveRecommend, EventBus cases 5 and 6, updateModule), so it must be set
     * before those run.
     */
    private TeamMemberInfo teamInfo;
    private boolean ownerFlag;
    /**
     * Lazily built action items shared across calls. getMenuItems returns subList views of it, so
     * a change made through a returned menu also changes this cache.
     */
    private List actionMenu;

    public ChatTeamPresenter(ChatTeamView view, ProfileSource profile, String groupId) {
        this.currentUser = profile;
        this.view = view;
        this.groupId = groupId;
        gson = new Gson();
        // Registers itself on the view, so the view can call back into the presenter right after
        // construction.
        view.setPresenter(this);
    }

    @Override
    public void sendTextMessage(String message, List models) {
        // Empty or null text is dropped before any SDK call. The other send methods have no such
        // check.
        if (TextUtils.isEmpty(message)) return;
        V2TIMManager.getInstance().sendGroupTextMessage(message, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // The sent message goes through the live-time path (formatMessageTimeText), so its
                // time header continues from the last message shown, not from the history anchor.
                view.onMessageAdded(MessageChatModel.formatItem(v2TIMMessage, ChatTeamPresenter.this::formatMessageTimeText,ChatTeamPresenter.this::toChatRoomData));
            }

            @Override
            public void onError(int code, String s) {
                LogUtils.verbose("IMHelp", "send msg onFailed = " + code + ", desc = " + s);
                // sending was refused because the user is muted in the group
                if (code == 10017) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                }
            }
        });
    }

    @Override
    public void attachChatView(LoadListener view) {
        views.add(view);
    }

    /**
     * Maps each load event to one listener callback: LOAD_START goes to onLoadStart, LOAD_END to
     * onLoadComplete, and LOAD_COMPLETE to onLoadEnd. Keep this mapping when changing callers.
     */
    private void notifyLoadState(LoadEvent state) {
        switch (state) {
            case LOAD_START:
                for (LoadListener l : views) {
                    l.onLoadStart();
                }
                break;
            case LOAD_END:
                for (LoadListener l : views) {
                    l.onLoadComplete();
                }
                break;
            case LOAD_COMPLETE:
                for (LoadListener l : views) {
                    l.onLoadEnd();
                }
                break;
        }
    }

    /**
     * Extracts the JSON payload from a custom element's bytes or a text element's text and parses
     * it as ChatRoomData. Other element types, non-JSON text and failed parses return null. It
     * also reacts to control messages as a side effect.
     */
    private ChatRoomData toChatRoomData(V2TIMMessage message) {
        if (!TextUtils.isEmpty(message.getGroupID())) {
            if (message.getGroupID().equals(groupId)) {
                receivedGroupMessage = true;
                // Any parsed message of this group clears hasMoreHistory. hasMoreHistory is never
                // set to true in this class, so needsGiftToChat only returns false.
                hasMoreHistory = false;
            }
        }

        String jsonData = null;

        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = message.getCustomElem();
                if (customElem != null) {
                    // Decoded with the platform default charset. sendCustomMessage encodes with
                    // the same default, so a round trip keeps the text intact.
                    jsonData = new String(customElem.getData());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                V2TIMTextElem text = message.getTextElem();
                if (text != null) {
                    jsonData = text.getText();
                }
                break;

        }

        if (jsonData != null) {
            try {

                // Gson returns null for an empty string, so body.getTeam_user() then throws. The
                // catch below turns that into a null result.
                ChatRoomData body = gson.fromJson(jsonData, ChatRoomData.class);
                if (body.getTeam_user()!=null&&body.getType() == 53) {//踢人
                    // A type-53 event reacts only when it names the current session's UID and
                    // arrives live. It shows the kick toast and asks the view for login. The same
                    // event in history is parsed without any action.
                    if (String.valueOf(body.getTeam_user().getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid())&&isReceivingNew){
                        ContextHelper.showToastFromResource(R.string.kickout_team_tip,Toast.LENGTH_LONG);
                        view.onLoginRequired();
                    }
                }else  if (body.getTeam_user()!=null&&body.getType() == 52&&isReceivingNew) {//提权禁播
                    // Updates the cached self member only when the event targets it. Each non-null
                    // flag is copied, and a ban change resets the input bar so the view can
                    // re-read its permissions.
                    if (teamInfo.getSelfMember()!=null&&body.getTeam_user().getUid()==teamInfo.getSelfMember().getUid()){
                         if (body.getTeam_user().getIs_ban_media()!=null){
                             teamInfo.getSelfMember().setIs_ban_media(body.getTeam_user().getIs_ban_media());
                             view.resetInput();
                         }
                        if (body.getTeam_user().getIs_ban()!=null){
                            teamInfo.getSelfMember().setIs_ban(body.getTeam_user().getIs_ban());
                            view.resetInput();
                        }
                        if (body.getTeam_user().getIs_manager()!=null){
                            teamInfo.getSelfMember().setIs_manager(body.getTeam_user().getIs_manager());
                        }
                    }
                    boolean flag=false;
                    // Updates the manager flag on the matching role bean. flag is set as soon as
                    // the UID matches, even if is_manager is null, so a matched user is never
                    // appended again below.
                    for (TeamInfoModule.RoleBean roleBean : teamInfo.getRoles()){
                        if (roleBean.getUid()==body.getTeam_user().getUid()){
                            flag=true;
                            if (body.getTeam_user().getIs_manager()!=null){
                                roleBean.setIs_manager(body.getTeam_user().getIs_manager());
                                break;
                            }
                        }
                    }
                    // Adds a new role bean for a user not yet in the roles list, but only when the
                    // event carries a manager flag. For example, a promotion of UID 42 with no
                    // existing bean adds {uid 42, is_manager}.
                    if (!flag&&body.getTeam_user().getIs_manager()!=null){
                        TeamInfoModule.RoleBean roleBean=new TeamInfoModule.RoleBean();
                        roleBean.setUid(body.getTeam_user().getUid());
                        roleBean.setIs_manager(body.getTeam_user().getIs_manager());
                        teamInfo.getRoles().add(roleBean);
                    }
                }
                if (body.getMsg()!=null&&body.getMsg().getAt()!=null&&body.getType()==51){
                    // For a type-51 message with an @ target, the body is replaced by a "@%s"
                    // placeholder followed by the team's welcome text. The placeholder is left
                    // unformatted here.
                    body.getMsg().setBody("@%s"+teamInfo.getWelcome());
                }
                return body;
            } catch (Exception e) {
                // not a parsable chat payload
            }
        }
        return null;
    }

    /**
     * Returns a time label when the message is the first of the batch, or when it is more than
     * five minutes after the last labelled message, and moves the anchor to it. Otherwise it
     * returns "". For example, with messages at 10:00, 10:03 and 10:09, the first and third get
     * labels.
     */
    private String formatMessageTime(MessageChatModel fresh) {
        String time = "";
        if (lastTimeMessage != null) {
            if (DateStrings.isFiveMinutesApart(lastTimeMessage.getTimestamp()*1000, fresh.getMessage().getTimestamp()*1000L)) {
                lastTimeMessage = fresh.getMessage();
                time = TimeFormatter.formatChatTime(fresh.getMessage().getTimestamp()*1000);
                return time;
            }
        } else {
            lastTimeMessage = fresh.getMessage();
            time = TimeFormatter.formatChatTime(fresh.getMessage().getTimestamp()*1000);
        }

        return time;
    }

    private V2TIMMessage getLastHistoryMessage() {
        return lastHistoryMessage;
    }

    /**
     * Formats one page of history and hands it to the view, then reports the load state. A null or
     * empty page means there is nothing more to load.
     */
    private void renderMessages(List<V2TIMMessage> messages, LoadType loadType) {

        if (messages == null || messages.isEmpty()) {
            notifyLoadState(LoadEvent.LOAD_END);
            return;
        }

        // Resets the batch anchor so the first message of this page always gets a time label.
        lastTimeMessage = null;
        view.onChatListUpdated(MessageChatModel.formatItem(messages, ChatTeamPresenter.this::formatMessageTime, ChatTeamPresenter.this::isVisibleMessage, this::toChatRoomData,ChatTeamPresenter.this::getRoleType), loadType);

        // 20 matches the page size requested in loadMessages. A shorter page means history is
        // exhausted and is reported as LOAD_END, while a full page reports LOAD_COMPLETE.
        if (messages.size() < 20) {
            notifyLoadState(LoadEvent.LOAD_END);
        } else {
            notifyLoadState(LoadEvent.LOAD_COMPLETE);
        }

        // Only the initial load (TYPE_NONE) hands its last time anchor to the live path and sends
        // read receipts. Paging older history does neither.
        if (loadType == LoadType.TYPE_NONE) {
            lastDisplayedMessage = lastTimeMessage;
            List<V2TIMMessage> needReadReceipt = new ArrayList<>();
            int size = messages.size();
            // Collects at most one message, the first one that isNotSelf accepts, because of the
            // break. The receipt is sent for that single message.
            for (int i = 0; i < size; ++i) {
                if (isNotSelf(messages.get(i))) {
                    needReadReceipt.add(messages.get(i));
                    break;
                }
            }
            sendReadReceipts(needReadReceipt);
        }
    }

    /**
     * Returns the badge type for the sender: 0 none, 1 owner, 2 manager, 3 live. Owner wins over
     * manager, and manager wins over live. For example, a bean with is_manager and is_live gives
     * 2, and one with is_owner and is_manager stays 1. It returns 0 when team info or roles are
     * missing.
     */
    private Integer getRoleType(V2TIMMessage v2TIMMessage) {
        int type=0;
        if (teamInfo==null||teamInfo.getRoles()==null) {
            return type;
        }
        if (v2TIMMessage!=null&&!TextUtils.isEmpty(v2TIMMessage.getSender())){
            for (TeamInfoModule.RoleBean roleBean:teamInfo.getRoles()){
                if (String.valueOf(roleBean.getUid()).equals(v2TIMMessage.getSender())){
                    if (roleBean.isIs_owner()){
                        type=1;
                    }
                    if (roleBean.isIs_manager()&&(type>2||type==0)){
                        type=2;
                    }
                    if (roleBean.isIs_live()&&type==0){
                        type=3;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Shows only messages of this group, and hides group tip elements (for example, join notices)
     * even when they belong to the group.
     */
    private boolean isVisibleMessage(V2TIMMessage message) {

        if (isGroupMessage(message)) {
            if (message.getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * True only for a message in this group whose sender equals the profile UID. It decides which
     * action menu is offered.
     */
    private boolean isSelfMessage(V2TIMMessage message) {
        return message.getGroupID() != null && message.getGroupID().equals(groupId)
                && !TextUtils.isEmpty(message.getSender())
                && message.getSender().equals(currentUser.getProfile().getUid());
    }

    private boolean isGroupMessage(V2TIMMessage message) {

        return message.getGroupID() != null && message.getGroupID().equals(groupId);
    }

    private void onRevokeHandled(V2TIMMessage message, String sender) {

    }

    @Override
    public void recallMessage(MessageChatModel model) {
        // On success the view is told through onMessageCreated with the original model. On failure
        // only a toast is shown, and the list is not changed.
        V2TIMManager.getMessageManager().revokeMessage(model.getMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                view.onMessageCreated(model);
                onRevokeHandled(model.getMessage(), model.getMessage().getSender());
            }

            @Override
            public void onError(int i, String s) {
                ContextHelper.showToastFromResource(R.string.message_revoke_fail, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 发送自定义消息
     */
    public void sendCustomMessage(String content){
        // Encodes the JSON with the platform default charset, which matches the decoding in
        // toChatRoomData.
        byte[] data = content.getBytes();
        V2TIMManager.getInstance().sendGroupCustomMessage(data, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                view.onMessageAdded(MessageChatModel.formatItem(v2TIMMessage, ChatTeamPresenter.this::formatMessageTimeText,ChatTeamPresenter.this::toChatRoomData));
            }

            @Override
            public void onError(int code, String s) {
                LogUtils.verbose("IMHelp", "send msg onFailed = " + code + ", desc = " + s);
                // The same error code checked in the first sendTextMessage reloads the mute state
                // here too.
                if (code == 10017) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                }
            }
        });
    }

    /**
     * Overload without the empty-text check. EventBus case 4 uses it to send an item's title
     * directly.
     */
    public void sendTextMessage(String text){
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                view.onMessageAdded(MessageChatModel.formatItem(v2TIMMessage, ChatTeamPresenter.this::formatMessageTimeText,ChatTeamPresenter.this::toChatRoomData));
            }

            @Override
            public void onError(int code, String s) {
                LogUtils.verbose("IMHelp", "send msg onFailed = " + code + ", desc = " + s);
                if (code == 10017) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                }
            }
        });
    }
    /**
     * 发送C2C消息
     */
    public void sendC2CCustomMessage(String content,String id){
        byte[] data = content.getBytes();
        // Sends the payload to a single user ID rather than the group. Success and failure are
        // both ignored, so the sender gets no feedback.
        V2TIMManager.getInstance().sendC2CCustomMessage(data, id, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void deleteMessage(V2TIMMessage message){
        List<V2TIMMessage> deleteMessages = new ArrayList<>();
        deleteMessages.add(message);
        // Deletes locally through the SDK with no result handling. The caller updates the UI
        // itself, as the revoke path does.
        V2TIMManager.getMessageManager().deleteMessages(deleteMessages, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * 发送消息
     */
    @Override
    public void resendMessage(V2TIMMessage v2TIMMessage) {
        // Passes a null callback, so the view is not updated and send errors, including the muted
        // code, are not reported here.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getC2COfflinePushInfo(), null);
    }

    @Override
    public void loadLiveRecommend(LoadType loadType){
        // Requests recommended lives for the user's family, and needs teamInfo to be set. The
        // subscription goes into disposables so ON_DESTROY cancels it. Only responses that
        // HttpStatusHelp accepts reach the view, and errors are dropped.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", currentUser.getProfile().getUid())
                .put("family_id",teamInfo.getFamilyId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).getFamilyRecommendList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveRecommendModule module) {
                        if (HttpStatusHelp.isSuccess(module))
                            view.onLiveRecommendLoaded(module,loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void sendReadReceipts(List<V2TIMMessage> messages) {
        V2TIMManager.getMessageManager().sendMessageReadReceipts(messages, null);
    }

    @Override
    public List getMenuItems(MessageChatModel chatModel) {
        // Builds the menu once from the string array, numbering items 0..n-1 in array order so
        // callers can act on the index.
        if (actionMenu == null) {
            actionMenu = new ArrayList<>();
            String[] actions = ContextHelper.getStringArray(R.array.chat_message_item_action_menu);
            int i = 0;
            for (String action : actions) {
                TitledIndexItem item = new TitledIndexItem();
                item.setTitle(action);
                item.setIndex(i++);
                actionMenu.add(item);
            }
        }
        List menu;
        // Each case returns a slice of the cached list, counted from the end. For n items: full
        // list for own text, last two for own image or sound, only item n-2 for other types, and
        // items 0..n-2 for another user's text.
        if (isSelfMessage(chatModel.getMessage())) {
            switch (chatModel.getMessage().getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size());
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    menu = actionMenu;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size());
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size() - 1);
                    break;
                default:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size()-1);
                    break;
            }
        } else {
            switch (chatModel.getMessage().getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size() - 1);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    menu = actionMenu.subList(0, actionMenu.size() - 1);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size() - 1);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size() - 1);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size() - 1);
                    break;
                default:
                    menu = actionMenu.subList(actionMenu.size() - 2, actionMenu.size()-1);
                    break;
            }
        }
        return menu;
    }

    @Override
    public TeamMemberInfo getTeamInfo() {
        return teamInfo;
    }

    /**
     * Same five-minute rule as formatMessageTime, but it advances lastDisplayedMessage, the anchor
     * shared by sent, replied and live messages. Keeping the two anchors apart stops live messages
     * from disturbing a history batch being formatted.
     */
    public String formatMessageTimeText(MessageChatModel fresh) {
        String time = "";
        if (lastDisplayedMessage != null) {
            if (DateStrings.isFiveMinutesApart(lastDisplayedMessage.getTimestamp()*1000, fresh.getMessage().getTimestamp()*1000)) {
                lastDisplayedMessage = fresh.getMessage();
                time = TimeFormatter.formatChatTime(fresh.getMessage().getTimestamp()*1000);
                return time;
            }
        } else {
            lastDisplayedMessage = fresh.getMessage();
            time = TimeFormatter.formatChatTime(fresh.getMessage().getTimestamp()*1000);
        }
        return time;
    }

    @Override
    public boolean needsGiftToChat() {
        return hasMoreHistory;
    }

    @Override
    public String getSessionId() {
        return groupId;
    }

    /**
     * Sets ownerFlag when the current session's UID matches a role that is owner or live. The flag
     * is only ever set to true, so a later call with other info keeps an earlier true.
     */
    public void setTeamInfo(TeamMemberInfo info) {
        this.teamInfo = info;
        if (teamInfo!=null&&teamInfo.getRoles()!=null) {
            for (TeamInfoModule.RoleBean item : teamInfo.getRoles()) {
                if (CurrentSession.getCurrentSessionHolder().getProfile().getUid().equals(String.valueOf(item.getUid()))&&(item.isIs_owner()||item.isIs_live())) {
                    ownerFlag=true;
                }
            }
        }
    }

    /**
     * 设置前后台
     */
    public void setForeground(boolean foreground) {
        this.isForeground = foreground;
    }

    //获取指定群聊的历史消息列表
    @Override
    public void loadMessages(final LoadType loadType) {
        notifyLoadState(LoadEvent.LOAD_START);
        // Requests 20 messages, with the last message of the previous page as the cursor. The
        // first call passes null and starts from the newest messages.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 20, getLastHistoryMessage(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (v2TIMMessages.size() > 0) {
                    // The last element of the returned page becomes the cursor for the next call.
                    // An empty page leaves the cursor unchanged.
                    V2TIMMessage last = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    if (last != null) {
                        lastHistoryMessage = last;
                    }
                }
                // Rendering is skipped after ON_DESTROY, but the unread count is still cleared for
                // the "group_" conversation ID.
                if (!isDestroyed) renderMessages(v2TIMMessages, loadType);
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("group_"+groupId, 0, 0, null);
            }

            @Override
            public void onError(int i, String s) {
                // A failed fetch reports LOAD_COMPLETE, the same event as a full page, so
                // listeners end the loading state.
                notifyLoadState(LoadEvent.LOAD_COMPLETE);
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTeamActionReceive(EmoticonDetailHolder holder) {
        // Dispatches UI actions by position code: 1 to 3 and 7 call view methods, 4 sends the
        // title as text, 5 sends an emoticon to the group, and 6 sends a team invite.
        switch (holder.getPosition()) {
            case 1:
                view.insertEmoji(holder.getTarget());
                break;
            case 2:
                view.onPictureMessage(holder.getMessage());
                break;
            case 3:
                view.onListRefresh();
                break;
            case 4:
                sendTextMessage(holder.getTitle());
                break;
            case 5:
                ChatRoomData msg = IMChatRoomHelp.createSendEmojiType2(teamInfo.getChatUser());
                ChatRoomData.MsgBean msgBean = new ChatRoomData.MsgBean();
                ChatRoomData.EmoticonBean emoticonBean = new ChatRoomData.EmoticonBean();
                if (!TextUtils.isEmpty(holder.getEmoticon().getWebp())){
                    // A "{0}" in the webp URL is replaced by a random number from 1 to 6, and the
                    // same number is put into both the png and webp URLs and recorded in
                    // random_ids. For example, i = 3 turns "x{0}.webp" into "x3.webp". When webp
                    // is empty, neither URL is set.
                    if (holder.getEmoticon().getWebp().contains("{0}")) {
                        int i = new Random().nextInt(6) + 1;
                        emoticonBean.setRandom_ids(String.valueOf(i));
                        emoticonBean.setPng(holder.getEmoticon().getPng().replace("{0}", String.valueOf(i)));
                        emoticonBean.setWebp(holder.getEmoticon().getWebp().replace("{0}", String.valueOf(i)));
                    } else {
                        emoticonBean.setWebp(holder.getEmoticon().getWebp());
                    }
                }
                emoticonBean.setName(holder.getEmoticon().getName());
                emoticonBean.setId(holder.getEmoticon().getId());
                emoticonBean.setImage(holder.getEmoticon().getImage());
                msgBean.setEmoticon(emoticonBean);
                msg.setMsg(msgBean);
                sendCustomMessage(new Gson().toJson(msg));
                break;
            case 6:
                ChatRoomData inviteMessage = IMChatRoomHelp.createSendTeamInvite(teamInfo.getChatUser());
                ChatRoomData.TeamBean teamBean=new ChatRoomData.TeamBean();
                teamBean.setId(teamInfo.getTeamId());
                teamBean.setTid(groupId);
                teamBean.setName(teamInfo.getTeamName());
                List<String> avatars=new ArrayList<>();
                if (teamInfo.getTeamUsers()!=null) {
                    // Collects an avatar URL for each listed team user to include in the invite
                    // card.
                    for (TeamInfoModule.InfoBean.TeamUserListBean item : teamInfo.getTeamUsers()) {
                        avatars.add(item.getUser().getAvatar());
                    }
                }
                teamBean.setAvatarUrls(avatars);
                inviteMessage.setTeam(teamBean);
                // The invite goes one-to-one to the ID carried in the holder's description, not to
                // the group.
                sendC2CCustomMessage(new Gson().toJson(inviteMessage),holder.getDescription());
                break;
            case 7:
                view.onLoginRequired();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMessageReceive(ChatEmptyHolder holder) {
        // An empty-chat event triggers a TYPE_LOAD fetch, which uses the current cursor.
        loadMessages(LoadType.TYPE_LOAD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostAudioTeamReceive(TimedLabel holder) {
        // The label is treated as a local audio file path and its timestamp as the duration.
        // Nothing is sent when the file is missing.
        File file = new File(holder.getLabel());
        if (file.exists()){
            V2TIMMessage message= V2TIMManager.getMessageManager().createSoundMessage(holder.getLabel(),(int) holder.getTimestamp());
            V2TIMManager.getMessageManager().sendMessage(message, null, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getC2COfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    view.onMessageAdded(MessageChatModel.formatItem(v2TIMMessage, ChatTeamPresenter.this::formatMessageTimeText,ChatTeamPresenter.this::toChatRoomData));
                }

                @Override
                public void onError(int code, String s) {
                    LogUtils.verbose("IMHelp", "send msg onFailed = " + code + ", desc = " + s);
                    if (code == 10017) {
                        ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageReceive(ReplyMessageHolder holder) {
        // Adds a reply message that was built and sent elsewhere, using the live time anchor.
        view.onMessageAdded(MessageChatModel.formatItem(holder.getReplyMessage(), ChatTeamPresenter.this::formatMessageTimeText,ChatTeamPresenter.this::toChatRoomData));
    }

    private boolean isNotSelf(V2TIMMessage message) {
        return message != null && message.getSender() != IMHelp.getInstance().getLoginUser();
    }

    /**
     * Ignores its input and always returns an empty string.
     */
    private static String blankText(String text) {
        return "";
    }

    @Override
    public CompositeDisposable getTargetId() {
        return disposables;
    }

    @Override
    public boolean canPushMoment() {
        // Reflects the owner or live check done in setTeamInfo.
        return ownerFlag;
    }

    /**
     * Unregisters and forgets the SDK listener, so a repeated ON_CREATE or ON_DESTROY cannot leave
     * two listeners registered.
     */
    private void removeMsgListener() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(ChatRoomUserList holder) {
        if (holder.getUser()!=null) {
            // Assumes teamInfo is already set. Unlike updateGold, it has no null check.
            teamInfo.updateUser(holder.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder holder) {
        if (teamInfo!=null) {
            // Stores the holder's timestamp value as the cached user's gold.
            teamInfo.getUser().setGold(holder.getTimestamp());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
        views = new ArrayList<>();
        removeMsgListener();
        // 注册消息回调
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                super.onRecvNewMessage(v2TIMMessage);
                // Ignores null messages and traffic for other groups before touching any state.
                if (v2TIMMessage == null||(v2TIMMessage.getGroupID()==null||!v2TIMMessage.getGroupID().equals(groupId))) return;
                // The flag wraps the synchronous formatting call, so control events in this one
                // message can react to the user (kick toast, role updates). It is cleared right
                // after, so later history parsing cannot trigger them.
                isReceivingNew=true;
                List<V2TIMMessage> list=new ArrayList<>();
                list.add(v2TIMMessage);
                // A null load type tells the view this is a single live message rather than a
                // history load.
                view.onChatListUpdated(MessageChatModel.formatItem(list, ChatTeamPresenter.this::formatMessageTimeText,ChatTeamPresenter.this::isVisibleMessage,ChatTeamPresenter.this::toChatRoomData,ChatTeamPresenter.this::getRoleType), null);
                isReceivingNew=false;
            }

            @Override
            public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
                IMHelp.getInstance().findMessage(msgID, new RequestCallback() {
                    @Override
                    public void onMessage(String message) {
                        RequestHelper.requestText(this, message);
                    }

                    @Override
                    public void onFailure(Object data) {
                        RequestHelper.requestData(this, data);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        V2TIMMessage other = (V2TIMMessage) result;
                        // A revoke event for another group's message is ignored once the full
                        // message is found.
                        if (!groupId.equals(other.getGroupID())) return;

                        onRevokeHandled(other, other.getSender());
                        // Deletes the revoked message locally, then tells the view to update that
                        // entry.
                        deleteMessage(other);
                        view.onMessageUpdated(other);
                    }

                    @Override
                    public void onErrorCode(int code) {

                    }
                });
            }

            @Override
            public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvMessageReadReceipts(receiptList);
                // On any read receipt, the view scrolls to the bottom.
                view.scrollChatToBottom();
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Setting isDestroyed first stops any history callback still in flight from rendering. The
        // listener and EventBus registration are then removed, and pending network subscriptions
        // are cleared.
        isDestroyed = true;
        removeMsgListener();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        disposables.clear();
    }
}
