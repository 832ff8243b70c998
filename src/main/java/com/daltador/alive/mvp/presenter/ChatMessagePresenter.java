/*
 * Drives a one-to-one chat screen on top of the Tencent IM V2TIM SDK. It turns incoming, sent and
 * historical messages into MessageChatModel items with time labels and hands them to a
 * ChatScreenView, sends text, custom and sound messages, and pages history 20 messages at a time.
 * It also reacts to EventBus events from the UI and makes REST calls for the chat limit, the gold
 * balance and joining a team. The lifecycle methods frame everything: subscribe must run first
 * because it creates the listener list and the disposable set that later calls use, and
 * unsubscribe detaches the SDK listener and cancels pending requests. Shared fields hold the
 * history cursor, two anchors for time labels and a flag that tells parseMessage whether a message
 * arrived live.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import com.daltador.alive.help_classes.TimeFormatter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ChatLimitModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.content.ChatRoomMember;

import org.greenrobot.eventbus.ThreadMode;

import events.ChatRoomUserList;
import events.TimedText;
import events.RoomEmptyHolder;
import events.GiftCountHolder;
import events.EmoticonMessageHolder;
import events.MessageHolder;
import events.ProfileEmptyHolder;
import events.TimestampFlagHolder;

import conversation.ConversationCache;
import conversation.ConversationStore;

import app.common.DateStrings;

import app.contract.ChatView;
import app.contract.ChatScreenView;

import app.menu.TitledIndexItem;

import callbacks.LoadEvent;
import callbacks.LoadListener;
import android.widget.Toast;

public class ChatMessagePresenter implements ChatView {
    /**
     * Built lazily by getActionMenu from a string array, then cached; the lists that method
     * returns are subList views of this one.
     */
    private List actionMenuItems;
    private boolean canLoadMore;
    private ChatRoomMember chatInfo;
    /**
     * Starts true and changes only when loadChatLimit gets a successful response, which sets it to
     * the inverse of isAllow.
     */
    private boolean chatLimited = true;
    private CompositeDisposable disposables;
    /**
     * Set by parseMessage once any message addressed to this session is parsed; after that
     * setMenuAllowed no longer changes sendAllowed.
     */
    private boolean hasSelfMessage;
    private boolean hasTeamOperator;
    /**
     * Paging cursor for getC2CHistoryMessageList; null requests the first page, then it holds the
     * last element of the previous page.
     */
    private V2TIMMessage lastHistoryMessage;
    /**
     * Anchor for time labels on live and sent messages, used by formatSendTime; renderMessages
     * seeds it after a TYPE_NONE load.
     */
    private V2TIMMessage lastTimeMessage;
    private ChatScreenView view;
    private List<LoadListener> listeners;
    private V2TIMAdvancedMsgListener messageManager;
    /**
     * False until unsubscribe sets it to true; the history callback checks it and skips rendering
     * after destruction.
     */
    private boolean menuAllowed;
    private boolean muted;
    private boolean vipOnly;
    private ProfileSource profileSource;
    /**
     * Anchor for time labels within one history page; renderMessages clears it before each page is
     * formatted.
     */
    private V2TIMMessage receiveLastTimeMessage;
    private boolean sendAllowed;
    private String sessionId;
    /**
     * True only while onRecvNewMessage formats a message, so parseMessage refreshes the gold
     * balance for live messages and never for history.
     */
    private boolean receivingMessage;
    private Gson gson = new Gson();
    private final ITextMapper textMapper = text -> "";

    /**
     * Passes a null callback, so the outcome is ignored; renderMessages may call this with an
     * empty list.
     */
    public void sendReadReceipts(List<V2TIMMessage> list) {
        V2TIMManager.getMessageManager().sendMessageReadReceipts(list, null);
    }

    /**
     * Only stores references and registers with the view; listeners and disposables stay null
     * until subscribe runs.
     */
    public ChatMessagePresenter(ChatScreenView view, ProfileSource profileSource, String sessionId) {
        this.profileSource = profileSource;
        this.view = view;
        this.sessionId = sessionId;
        this.view.setPresenter(this);
    }

    /**
     * Order matters: new containers first, then the conversation cache, then any earlier SDK
     * listener is removed so a repeated ON_CREATE does not register two, and only then the new
     * listener and the EventBus registration.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        this.disposables = new CompositeDisposable();
        this.listeners = new ArrayList<>();
        cache();
        removeMessageManager();
        this.messageManager = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                super.onRecvNewMessage(v2TIMMessage);
                // Drops null messages, messages without a sender, group messages (any non-null
                // group ID) and everything while no session is set.
                if (v2TIMMessage == null || v2TIMMessage.getSender() == null || v2TIMMessage.getGroupID() != null || ChatMessagePresenter.this.sessionId == null) {
                    return;
                }
                // Keeps a message if the peer sent it, or if it is addressed to the peer and the
                // logged-in user sent it. Example with session "B" and login "A": sender B is
                // kept, sender A to user B is kept, sender C is dropped.
                if (!v2TIMMessage.getSender().equals(ChatMessagePresenter.this.sessionId) && (v2TIMMessage.getUserID() == null || !v2TIMMessage.getUserID().equals(ChatMessagePresenter.this.sessionId) || !v2TIMMessage.getSender().equals(IMHelp.getInstance().getLoginUser()))) {
                    return;
                }
                // The flag brackets formatting so parseMessage can see that this message arrived
                // live; it is reset right after.
                ChatMessagePresenter.this.receivingMessage = true;
                List<V2TIMMessage> messages = new ArrayList<>();
                messages.add(v2TIMMessage);
                // Wrapped in a one-item list with a null load type; formatSendTime chains its
                // label off lastTimeMessage.
                ChatMessagePresenter.this.view.onMessagesLoaded(MessageChatModel.formatItem(messages, model -> formatSendTime(model), message -> isFromSession(message), message -> parseMessage(message)), null);
                ChatMessagePresenter.this.sendReadReceipts(messages);
                ChatMessagePresenter.this.receivingMessage = false;
                // Clears the unread count of conversation "c2c_" plus the session ID, right after
                // the read receipt goes out.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_" + ChatMessagePresenter.this.sessionId, 0L, 0L, null);
            }

            @Override
            public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> list) {
                super.onRecvMessageReadReceipts(list);
                // Any batch of read receipts resets the chat view; the receipts themselves are not
                // inspected.
                ChatMessagePresenter.this.view.onChatReset();
            }

            @Override
            public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo v2TIMUserFullInfo, final String reason) {
                IMHelp.getInstance();
                IMHelp.findMessage(msgID, new RequestCallback() {
                    @Override
                    public void onErrorCode(int i) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        V2TIMMessage v2TIMMessage = (V2TIMMessage) result;
                        if (!ChatMessagePresenter.this.sessionId.equals(v2TIMMessage.getUserID())) {
                            return;
                        }
                        ChatMessagePresenter.this.handleRevoke(v2TIMMessage, v2TIMMessage.getSender());
                        ChatMessagePresenter.this.deleteMessage(v2TIMMessage);
                        ChatMessagePresenter.this.view.onMessageInserted(v2TIMMessage);
                    }
                });
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this.messageManager);
        EventBus.getDefault().register(this);
    }

    private void handleRevoke(V2TIMMessage v2TIMMessage, String sender) {
    }

    /**
     * menuAllowed doubles as a destroyed flag for history callbacks still in flight; clear()
     * cancels pending REST requests but leaves the composite usable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        this.menuAllowed = true;
        removeMessageManager();
        EventBus.getDefault().unregister(this);
        this.disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @Override
    public void addChatListener(LoadListener loadListener) {
        this.listeners.add(loadListener);
    }

    @Override
    public void sendText(String text) {
        if (this.sessionId == null) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        message.setNeedReadReceipt(true);
        V2TIMManager.getMessageManager().sendMessage(message, this.sessionId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getGroupOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            // Shared by onSuccess so the formatting call sits in one place within this callback.
            public void sendSuccess(V2TIMMessage v2TIMMessage) {
                ChatMessagePresenter.this.view.onMessageReceived(MessageChatModel.formatItem(v2TIMMessage, model -> formatSendTime(model), message -> parseMessage(message)));
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                sendSuccess(v2TIMMessage);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.verbose("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                if (code == 20012) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                }
            }
        });
    }

    @Override
    public void deleteMessage(V2TIMMessage v2TIMMessage) {
        List<V2TIMMessage> messages = new ArrayList<>();
        messages.add(v2TIMMessage);
        V2TIMManager.getMessageManager().deleteMessages(messages, null);
    }

    @Override
    public void revokeMessage(final MessageChatModel messageChatModel) {
        V2TIMManager.getMessageManager().revokeMessage(messageChatModel.getMessage(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ContextHelper.showToastFromResource(R.string.message_revoke_fail, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess() {
                ChatMessagePresenter.this.view.onMessageRemoved(messageChatModel);
                ChatMessagePresenter.this.handleRevoke(messageChatModel.getMessage(), messageChatModel.getMessage().getSender());
            }
        });
    }

    @Override
    public void loadChatLimit() {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).getChatLimit(new RequestBodyBuilder().put("uid", this.profileSource.getProfile().getUid()).put("to_uid", this.sessionId).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatLimitModule>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                ChatMessagePresenter.this.disposables.add(disposable);
            }

            @Override
            public void onNext(ChatLimitModule chatLimitModule) {
                if (HttpStatusHelp.isSuccess(chatLimitModule)) {
                    ChatMessagePresenter.this.chatLimited = !chatLimitModule.isAllow();
                }
            }
        });
    }

    @Override
    public boolean canSend() {
        return this.chatLimited;
    }

    /**
     * Gated on the view's isChatLimited rather than on this presenter's field, and unlike sendText
     * it has no null-session check. getBytes() uses the platform default charset, matching the new
     * String(...) decode in parseMessage.
     */
    public void sendCustomMessage(String data) {
        if (this.view.isChatLimited()) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        message.setNeedReadReceipt(true);
        V2TIMManager.getMessageManager().sendMessage(message, this.sessionId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getGroupOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            public void sendSuccess(V2TIMMessage v2TIMMessage) {
                ChatMessagePresenter.this.view.onMessageReceived(MessageChatModel.formatItem(v2TIMMessage, model -> formatSendTime(model), message -> parseMessage(message)));
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                sendSuccess(v2TIMMessage);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.verbose("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                if (code == 20012) {
                    ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                }
            }
        });
    }

    @Override
    public ChatRoomMember getChatInfo() {
        return this.chatInfo;
    }

    @Override
    public boolean isMenuAllowed() {
        return this.sendAllowed;
    }

    public void setChatInfo(ChatRoomMember chatRoomMember) {
        this.chatInfo = chatRoomMember;
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    public void setTeamState(boolean hasTeamOperator) {
        this.hasTeamOperator = hasTeamOperator;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    @Override
    public void loadHistory(final LoadType loadType) {
        notifyLoadState(LoadEvent.LOAD_START);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(this.sessionId, 20, this.lastHistoryMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ChatMessagePresenter.this.notifyLoadState(LoadEvent.LOAD_COMPLETE);
            }

            public void handleHistory(List<V2TIMMessage> list) {
                // An empty page keeps the old cursor; otherwise its last element becomes the
                // starting point of the next request.
                if (list.size() > 0) {
                    V2TIMMessage v2TIMMessage = list.get(list.size() - 1);
                    if (v2TIMMessage != null) {
                        ChatMessagePresenter.this.lastHistoryMessage = v2TIMMessage;
                    }
                }
                // Skip rendering once the presenter has been destroyed
                if (!ChatMessagePresenter.this.menuAllowed) {
                    ChatMessagePresenter.this.renderMessages(list, loadType);
                }
            }

            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                handleHistory(list);
            }
        });
    }

    @Override
    public List getActionMenu(MessageChatModel messageChatModel) {
        if (this.actionMenuItems == null) {
            this.actionMenuItems = new ArrayList();
            String[] titles = ContextHelper.getStringArray(R.array.chat_message_item_action_menu);
            int length = titles.length;
            int index = 0;
            for (int i = 0; i < length; i++) {
                TitledIndexItem titledIndexItem = new TitledIndexItem();
                titledIndexItem.setTitle(titles[i]);
                titledIndexItem.setIndex(index);
                this.actionMenuItems.add(titledIndexItem);
                index++;
            }
        }
        // isSelfMessage means the message is addressed to this session and sent by the current
        // profile.
        if (!isSelfMessage(messageChatModel.getMessage())) {
            int elemType = messageChatModel.getMessage().getElemType();
            if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                        List menu = this.actionMenuItems;
                        return menu.subList(menu.size() - 2, this.actionMenuItems.size() - 1);
                    }
                    List menu = this.actionMenuItems;
                    return menu.subList(menu.size() - 2, this.actionMenuItems.size() - 1);
                }
                List menu = this.actionMenuItems;
                return menu.subList(menu.size() - 2, this.actionMenuItems.size() - 1);
            }
            List menu = this.actionMenuItems;
            return menu.subList(0, menu.size() - 1);
        }
        int elemType = messageChatModel.getMessage().getElemType();
        if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                    List menu = this.actionMenuItems;
                    return menu.subList(menu.size() - 2, this.actionMenuItems.size() - 1);
                }
                List menu = this.actionMenuItems;
                return menu.subList(menu.size() - 2, this.actionMenuItems.size());
            }
            List menu = this.actionMenuItems;
            return menu.subList(menu.size() - 2, this.actionMenuItems.size());
        }
        return this.actionMenuItems;
    }

    /**
     * Has no effect once a session message has been parsed, because parseMessage pins sendAllowed
     * to false.
     */
    public void setMenuAllowed(boolean allowed) {
        if (!this.hasSelfMessage) {
            this.sendAllowed = allowed;
        }
    }

    @Override
    public void resendMessage(V2TIMMessage v2TIMMessage) {
        v2TIMMessage.setNeedReadReceipt(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, this.sessionId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getGroupOfflinePushInfo(), null);
    }

    /**
     * Maps LOAD_START to onLoadStart, LOAD_END to onLoadComplete and LOAD_COMPLETE to onLoadEnd on
     * every registered listener.
     */
    private void notifyLoadState(LoadEvent loadEvent) {
        switch (loadEvent) {
            case LOAD_START:
                for (LoadListener loadListener : this.listeners) {
                    loadListener.onLoadStart();
                }
                break;
            case LOAD_END:
                for (LoadListener loadListener2 : this.listeners) {
                    loadListener2.onLoadComplete();
                }
                break;
            case LOAD_COMPLETE:
                for (LoadListener loadListener3 : this.listeners) {
                    loadListener3.onLoadEnd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty page only signals LOAD_END and leaves both time anchors alone. Otherwise the
     * page is formatted with receive-time labels, and the page size picks the signal: 7 messages
     * give LOAD_END, a full 20 give LOAD_COMPLETE.
     */
    private void renderMessages(List<V2TIMMessage> list, LoadType loadType) {
        List<V2TIMMessage> receipts;
        if (list == null || list.isEmpty()) {
            notifyLoadState(LoadEvent.LOAD_END);
            return;
        }
        // Clearing the anchor makes the first labelled message of each page always get a time
        // label.
        this.receiveLastTimeMessage = null;
        this.view.onMessagesLoaded(MessageChatModel.formatItem(list, model -> formatReceiveTime(model), message -> isFromSession(message), message -> parseMessage(message)), loadType);
        if (list.size() < 20) {
            notifyLoadState(LoadEvent.LOAD_END);
        } else {
            notifyLoadState(LoadEvent.LOAD_COMPLETE);
        }
        if (loadType == LoadType.TYPE_NONE) {
            // Carries the last anchor of this page over to formatSendTime, so a live message that
            // arrives soon after gets no duplicate label.
            this.lastTimeMessage = this.receiveLastTimeMessage;
            // Acknowledge only the newest message received from the other side
            List<V2TIMMessage> newest = new ArrayList<>();
            // Scans from the start of the list (newest first) for the first message not sent by us.
            // If every entry is our own or null, an empty list is passed on.
            int index = 0;
            while (true) {
                if (index >= list.size()) {
                    receipts = newest;
                    break;
                } else if (list.get(index) != null && !list.get(index).isSelf()) {
                    newest.add(list.get(index));
                    receipts = newest;
                    break;
                } else {
                    index++;
                }
            }
            // Sends a receipt for at most one message, and for none when the page holds only our
            // own messages.
            sendReadReceipts(receipts);
        }
    }

    /**
     * Has a side effect before parsing: any message addressed to this session sets hasSelfMessage
     * and turns sendAllowed off. Only text and custom elements are parsed as ChatRoomData JSON;
     * other element types, empty payloads and text that is not a JSON object (such as plain
     * "hello") all return null.
     */
    private ChatRoomData parseMessage(V2TIMMessage v2TIMMessage) {
        if (!TextUtils.isEmpty(v2TIMMessage.getUserID()) && v2TIMMessage.getUserID().equals(this.sessionId)) {
            this.hasSelfMessage = true;
            this.sendAllowed = false;
        }
        int elemType = v2TIMMessage.getElemType();
        if (elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                if (customElem == null) {
                    return null;
                }
                // Decodes the custom payload with the platform default charset, matching the
                // getBytes() call in sendCustomMessage.
                String json = new String(customElem.getData());
                if (TextUtils.isEmpty(json)) {
                    return null;
                }
                try {
                    ChatRoomData chatRoomData = this.gson.fromJson(json, ChatRoomData.class);
                    // A gift of mode 13 from another user arriving live changes our gold balance
                    if (chatRoomData != null && this.receivingMessage && chatRoomData.getType() == 16 && chatRoomData.getGift() != null && chatRoomData.getGift().getMode() == 13 && chatRoomData.getSend() != null && !String.valueOf(chatRoomData.getSend().getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid())) {
                        refreshGold();
                    }
                    return chatRoomData;
                } catch (Exception unused) {
                    return null;
                }
            }
            return null;
        }
        V2TIMTextElem textElem = v2TIMMessage.getTextElem();
        if (textElem == null || TextUtils.isEmpty(textElem.getText())) {
            return null;
        }
        String text = textElem.getText();
        try {
            ChatRoomData chatRoomData = this.gson.fromJson(text, ChatRoomData.class);
            // Same gift check as the custom branch, so gift JSON carried in a text element also
            // triggers refreshGold during live receipt.
            if (chatRoomData != null && this.receivingMessage && chatRoomData.getType() == 16 && chatRoomData.getGift() != null && chatRoomData.getGift().getMode() == 13 && chatRoomData.getSend() != null && !String.valueOf(chatRoomData.getSend().getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid())) {
                refreshGold();
            }
            return chatRoomData;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Returns a label only when there is no anchor or DateStrings reports the two timestamps far
     * enough apart, and only then moves the anchor. Timestamps are scaled from seconds to
     * milliseconds, so 1200 becomes 1200000. Messages that get an empty label never become the
     * anchor.
     */
    private String formatSendTime(MessageChatModel messageChatModel) {
        V2TIMMessage v2TIMMessage = this.lastTimeMessage;
        if (v2TIMMessage == null || DateStrings.isFiveMinutesApart(v2TIMMessage.getTimestamp() * 1000, messageChatModel.getMessage().getTimestamp() * 1000)) {
            this.lastTimeMessage = messageChatModel.getMessage();
            return TimeFormatter.formatChatTime(messageChatModel.getMessage().getTimestamp() * 1000);
        }
        return "";
    }

    /**
     * Same rule as formatSendTime, but against receiveLastTimeMessage, so history pages and live
     * messages keep separate label chains.
     */
    private String formatReceiveTime(MessageChatModel messageChatModel) {
        V2TIMMessage v2TIMMessage = this.receiveLastTimeMessage;
        if (v2TIMMessage != null && !DateStrings.isFiveMinutesApart(v2TIMMessage.getTimestamp() * 1000, messageChatModel.getMessage().getTimestamp() * 1000)) {
            return "";
        }
        this.receiveLastTimeMessage = messageChatModel.getMessage();
        return TimeFormatter.formatChatTime(messageChatModel.getMessage().getTimestamp() * 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageActionReceive(EmoticonMessageHolder emoticonMessageHolder) {
        int position = emoticonMessageHolder.getPosition();
        if (position != 1) {
            if (position == 2) {
                this.view.onMessageImageClick(emoticonMessageHolder.getMessage());
                return;
            } else if (position != 3) {
                if (position != 4) {
                    if (position != 5) {
                        return;
                    }
                    // Needs setChatInfo to have been called, since chatInfo is dereferenced here.
                    ChatRoomData emojiMessage = IMChatRoomHelp.createSendEmojiType2(this.chatInfo.getChatUser());
                    ChatRoomData.MsgBean msgBean = new ChatRoomData.MsgBean();
                    ChatRoomData.EmoticonBean emoticonBean = new ChatRoomData.EmoticonBean();
                    if (!TextUtils.isEmpty(emoticonMessageHolder.getEmoticon().getWebp())) {
                        // "{0}" marks a random variant of the emoticon
                        if (emoticonMessageHolder.getEmoticon().getWebp().contains("{0}")) {
                            // Picks 1 to 6 and writes the same number into random_ids, the png and
                            // the webp paths; for example "x_{0}.webp" with 4 becomes "x_4.webp".
                            // This branch also requires a non-null png.
                            int nextInt = new Random().nextInt(6) + 1;
                            emoticonBean.setRandom_ids(String.valueOf(nextInt));
                            emoticonBean.setPng(emoticonMessageHolder.getEmoticon().getPng().replace("{0}", String.valueOf(nextInt)));
                            emoticonBean.setWebp(emoticonMessageHolder.getEmoticon().getWebp().replace("{0}", String.valueOf(nextInt)));
                        } else {
                            emoticonBean.setWebp(emoticonMessageHolder.getEmoticon().getWebp());
                        }
                    }
                    emoticonBean.setName(emoticonMessageHolder.getEmoticon().getName());
                    emoticonBean.setId(emoticonMessageHolder.getEmoticon().getId());
                    emoticonBean.setImage(emoticonMessageHolder.getEmoticon().getImage());
                    msgBean.setEmoticon(emoticonBean);
                    emojiMessage.setMsg(msgBean);
                    // Goes through sendCustomMessage, so the view's chat-limit gate applies to
                    // emoticons as well.
                    sendCustomMessage(new Gson().toJson(emojiMessage));
                    return;
                } else if (TextUtils.isEmpty(emoticonMessageHolder.getText())) {
                    return;
                } else {
                    sendText(emoticonMessageHolder.getText());
                    return;
                }
            } else {
                this.view.onListLoaded();
                return;
            }
        }
        this.view.insertEmoji(emoticonMessageHolder.getTarget());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendReceive(GiftCountHolder giftCountHolder) {
        this.view.onGiftSelected(giftCountHolder.getGift(), giftCountHolder.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMessageReceive(RoomEmptyHolder roomEmptyHolder) {
        loadHistory(LoadType.TYPE_LOAD);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostAudioMessageReceive(TimedText timedText) {
        if (new File(timedText.getText()).exists()) {
            V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(timedText.getText(), (int) timedText.getTimestamp());
            message.setNeedReadReceipt(true);
            V2TIMManager.getMessageManager().sendMessage(message, this.sessionId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, IMHelp.getInstance().getGroupOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {
                }

                public void sendSuccess(V2TIMMessage v2TIMMessage) {
                    ChatMessagePresenter.this.view.onMessageReceived(MessageChatModel.formatItem(v2TIMMessage, model -> formatSendTime(model), message -> parseMessage(message)));
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    sendSuccess(v2TIMMessage);
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.verbose("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageReceive(MessageHolder messageHolder) {
        this.view.onMessageReceived(MessageChatModel.formatItem(messageHolder.getMessage(), model -> formatSendTime(model), message -> parseMessage(message)));
    }

    private boolean isFromSession(V2TIMMessage v2TIMMessage) {
        // Assumes a non-null user ID on any non-null message.
        return v2TIMMessage != null && v2TIMMessage.getUserID().equals(this.sessionId);
    }

    @Override
    public CompositeDisposable getDisposableSet() {
        return this.disposables;
    }

    private void cache() {
        // Asks ConversationStore to cache this session only when ConversationCache does not
        // already have it.
        if (!ConversationCache.isCached(this.sessionId)) {
            List<String> sessionIds = new ArrayList<>();
            sessionIds.add(this.sessionId);
            ConversationStore.cache(sessionIds, 86400L);
        }
    }

    private void removeMessageManager() {
        // Nulling the field makes a second call, as from subscribe followed by unsubscribe, do
        // nothing.
        if (this.messageManager != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this.messageManager);
            this.messageManager = null;
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Whether the conversation is limited to VIP users (the stealth setting of the chat partner).
     */
    public void setVipOnly(boolean vipOnly) {
        this.vipOnly = vipOnly;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVipDialog(ProfileEmptyHolder profileEmptyHolder) {
        this.view.onVipRequired();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(ChatRoomUserList chatRoomUserList) {
        if (chatRoomUserList.getUser() != null) {
            this.chatInfo.setChatUser(chatRoomUserList.getUser());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder timestampFlagHolder) {
        ChatRoomMember chatRoomMember = this.chatInfo;
        if (chatRoomMember != null) {
            chatRoomMember.getChatUser().setGold(timestampFlagHolder.getTimestamp());
        }
    }

    private boolean isSelfMessage(V2TIMMessage v2TIMMessage) {
        // True only when the message is addressed to this session and its non-empty sender equals
        // the current profile's uid; the user ID must be non-null.
        return v2TIMMessage != null && v2TIMMessage.getUserID().equals(this.sessionId) && !TextUtils.isEmpty(v2TIMMessage.getSender()) && v2TIMMessage.getSender().equals(this.profileSource.getProfile().getUid());
    }

    private void refreshGold() {
        // Fetches the current user's profile and posts its gold as a TimestampFlagHolder, which
        // this presenter's updateGold and any other subscriber receive. Errors and unsuccessful
        // responses post nothing.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                ChatMessagePresenter.this.disposables.add(disposable);
            }

            @Override
            public void onNext(UserSelfModule userSelfModule) {
                if (HttpStatusHelp.isSuccess(userSelfModule)) {
                    EventBus.getDefault().post(new TimestampFlagHolder(userSelfModule.getSelf().getGold()));
                }
            }
        });
    }

    @Override
    public void joinTeam(int teamId, final String teamSessionId) {
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).addTeam(new RequestBodyBuilder().put("uid", this.profileSource.getProfile().getUid()).put("team_id", teamId).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TeamInfoModule>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                ChatMessagePresenter.this.disposables.add(disposable);
            }

            @Override
            public void onNext(TeamInfoModule teamInfoModule) {
                if (teamInfoModule.getRet() == 0) {
                    ContextHelper.showToastFromResource(R.string.joined_group_success, Toast.LENGTH_LONG);
                }
                ChatMessagePresenter.this.view.openChatTeam(teamSessionId);
            }
        });
    }
}
