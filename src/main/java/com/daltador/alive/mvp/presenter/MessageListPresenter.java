/*
 * Drives the message-list screen: once the IM login is confirmed, it loads the conversation list
 * through IMHelp and hands it to the view along with seven fixed items. Those items are built from
 * dedicated conversations, and each has its own type code: official 2, system 6, club 7, worth 8,
 * activity 9, interact 10 and follow 11. Between ON_CREATE and ON_DESTROY it takes EventBus events
 * and IM SDK conversation callbacks, and turns each into a view update or a rebuilt fixed item.
 * loginIm gets a token from the server, logs into the IM, then goes through checkLoginAndLoad. The
 * loaded flag stops later login checks from reloading, but an unread-count change reloads
 * regardless.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ConversationListView;
import app.contract.MessageListScreenView;

import app.content.ConversationInfo;

import app.menu.TitleOnlyItem;

import app.model.ChatItem;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.DeleteConversationEvent;
import com.daltador.alive.common.entities.event.ReadConversationEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.YunLoginEvent;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.models.AuditBodyModel;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import events.CallbackHolder;
import events.CallbackWrapperHolder;
import events.ConversationHolder;
import events.ExtraDataHolder;
import events.FlagCallbackHolder;
import events.FlagCallbackPairHolder;
import events.IntWrapper;
import events.MessageListModelHolder;
import events.NewContactHolder;
import events.SizeHolder;
import events.StringValueHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListPresenter implements ConversationListView{

    private MessageListScreenView view;
    private ProfileSource profile;
    private CompositeDisposable disposables;
    private List menuItems;

    private Gson gson;
    /**
     * Set to true only by a successful load. A failed load leaves it false, so the next
     * checkLoginAndLoad tries again.
     */
    private boolean loaded;
    /**
     * The single SDK listener this presenter owns. It is kept so that it can be removed on
     * ON_DESTROY or before it is replaced.
     */
    private V2TIMConversationListener conversationListener;

    public MessageListPresenter(MessageListScreenView view, ProfileSource p){
        this.loaded = false;
        this.view = view;
        this.gson = new Gson();
        this.profile = p;

        this.disposables = new CompositeDisposable();
        // With no profile passed in, the current session holder is used, so later calls such as
        // loginIm have a profile to read the uid from.
        if(this.profile == null){
            this.profile = BaseChatHolder.getCurrentSessionHolder();
        }
        view.setPresenter(this);
    }

    @Override
    public void checkLoginAndLoad(){
      // When the IM is not logged in, the spinner is just turned off and nothing is loaded.
      // loginIm or a type-1 login event will call this method again.
      if(!IMHelp.getInstance().isLoggedIn()){
          view.setLoading(false);
          return;
      }
      // Both managers are released on every logged-in call, even when loaded is already true and
      // no load follows.
      IMUserManager.getInstance().release();
      IMTeamManager.getInstance().release();
      if(!loaded)loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(IntWrapper intWrapper){
        intWrapper.getValue();
    }

    /**
     * Each ID in the event is removed from the view one at a time, in list order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteConversation(DeleteConversationEvent event){
        List<String>list = event.getConversationIDList();
        for(int i = 0; i < list.size(); i ++){
            view.removeConversation(list.get(i));
        }
    }

    /**
     * A non-null ChatItem is posted again, wrapped in a CallbackHolder, for other subscribers. An
     * event with a null callback is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(FlagCallbackPairHolder flagCallbackPairHolder){
        if(flagCallbackPairHolder.getCallback() == null) {
            return;
        }else{
            ChatItem item = flagCallbackPairHolder.getCallback();
            EventBus.getDefault().post(new CallbackHolder(item));
        }
    }

    /**
     * Same relay as the pair version above, but the ChatItem is wrapped in a
     * CallbackWrapperHolder, so subscribers to the two wrapper types get separate streams.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(FlagCallbackHolder flagCallbackHolder){
        if(flagCallbackHolder.getCallback() == null) {
            return;
        }else{
            ChatItem item = flagCallbackHolder.getCallback();
            EventBus.getDefault().post(new CallbackWrapperHolder(item));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListDel(MessageListModelHolder messageListModelHolder){
        view.removeMessages(messageListModelHolder.getMessageList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChange(NimUserInfoChangeEvent event){
       view.updateUserInfo(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewContactClick(NewContactHolder h){
       throw null;
    }

    /**
     * message read by user
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadConversation(ReadConversationEvent event){
        view.markConversationRead(event);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume(){
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause(){

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe(){
       EventBus.getDefault().register(this);
       removeConversationListener();
       conversationListener = new V2TIMConversationListener(){
           @Override
           public void onNewConversation(List<V2TIMConversation> conversationList) {
               super.onNewConversation(conversationList);
               view.addNewConversations(conversationList);
           }

           @Override
           public void onConversationChanged(List<V2TIMConversation> conversationList) {
               super.onConversationChanged(conversationList);
               for(V2TIMConversation c : conversationList){
                   view.updateConversation(c);
               }
           }

           @Override
           public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
               super.onTotalUnreadMessageCountChanged(totalUnreadCount);
               loadConversations();
           }
       };
       V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    /**
     * reloads the conversations on an IM login event of type 1
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYunLoginReceive(YunLoginEvent event){
       // Any other event type is ignored. A reload still only happens if no earlier load has
       // succeeded.
       if(event.getType() == 1){
           checkLoginAndLoad();
       }
    }

    /**
     * login cloud im
     */
    @Override
    public void loginIm() {
        // The body carries the user's uid and the timezone offset in seconds. TimeZone.getOffset
        // returns milliseconds for the current instant, so UTC+8 gives 28800000 / 1000 = 28800,
        // and daylight saving is included.
        final RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody params =  builder
                .put("uid", profile.getProfile().getUid())
                .put("timezone",(TimeZone.getDefault().getOffset(new Date().getTime()) / 1000))
                .build();
        // The token request runs on the io scheduler, and its result is handled on the main
        // thread. The server returns the IM user ID and token that are used for the IM login
        // below.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .signinToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginModule t) {
                        // login cloud im
                        IMHelp.getInstance().loginImWithCallback(String.valueOf(t.getSelf().getUid()),
                                t.getSelf().getNetease_token(), new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object param) {
                                        // After the login succeeds, control goes back to
                                        // checkLoginAndLoad, which now sees a logged-in state and
                                        // loads the list.
                                        checkLoginAndLoad();
                                    }

                                    @Override
                                    public void onErrorCode(int code) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadConversations(){
        // IMHelp performs the load and reports back through this callback. The view receives the
        // conversations and all seven fixed items in a single call.
        IMHelp.getInstance().loadConversations(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                // Success and failure both pass false to setLoading.
                loaded = true;
                view.setLoading(false);
                // This cast relies on IMHelp passing a list of V2TIMConversation as the success
                // parameter.
                List<V2TIMConversation> v2TIMConversations = (List<V2TIMConversation>)param;
                // The fixed items are passed in this order: official, system, club, worth,
                // activity, interact, follow. Each one is built fresh from its dedicated
                // conversation.
                view.updateConversations(
                        v2TIMConversations,
                        createOfficialItem(),
                        createSystemItem(),
                        createClubItem(),
                        createWorthItem(),
                        createActivityItem(),
                        createInteractItem(),
                        createFollowItem()
                );
            }

            @Override
            public void onErrorCode(int code) {
                view.setLoading(false);
            }
        });
    }

    /**
     * Fills in the item's title and preview from an encoded message string. Any failure during
     * decoding, parsing or a null msg is caught and logged, and the item is left without a title
     * or preview.
     */
    private void parseChatMessage(String msgStr, ConversationInfo conversationInfo){
        try{
            String jsonStr = IMHelp.getInstance().decodeMessage(msgStr);
            ChatRoomData data = gson.fromJson(jsonStr, ChatRoomData.class);
            String message;
            // The preview is chosen in this order: a non-empty title, then a non-empty body, then
            // the system_msg string. For example, an empty title and a body of "hello" give the
            // preview "hello".
            if(!TextUtils.isEmpty(data.getMsg().getTitle())){
                message = data.getMsg().getTitle();
            }else if(!TextUtils.isEmpty(data.getMsg().getBody())){
                message = data.getMsg().getBody();
                // A body that starts with "{" is read as an AuditBodyModel, and its msg replaces
                // the raw JSON only when that msg is non-empty. Otherwise the raw body is shown.
                if(message != null && message.substring(0, 1).equals("{")){
                    AuditBodyModel auditBodyModel = gson.fromJson(message,
                            AuditBodyModel.class);
                    if(auditBodyModel != null && !TextUtils.isEmpty(auditBodyModel.getMsg())) message = auditBodyModel.getMsg();
                }
            }else{
                message = ContextHelper.getString(R.string.system_msg);
            }
            // The item's title is set to the message's dateline value, not to the message title.
            conversationInfo.setTitle(data.getDateline());
            conversationInfo.setPreview(message);
        }catch (Exception e){
            Log.d("parseMsg_debug", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Decodes and logs the message, but never sets a title or preview on the item.
     */
    private void parseInteractMessage(String msgStr, ConversationInfo conversationInfo){
        try{
            Log.d("FragmentMessageInteract", msgStr);
            if(gson == null){
                gson = new Gson();
            }
            String jsonStr = IMHelp.getInstance().decodeMessage(msgStr);
            // The released app read this body as a MultiItemBase and cast it to a message type it
            // never creates, so the cast always failed and only the log below ran: the interact
            // item keeps its name and icon and shows no preview.
            Log.d("parseInteractMsg", "no preview for interact message " + jsonStr);
        }catch (Exception e){
            Log.d("parseInteractMsg", e.getMessage());
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(ExtraDataHolder extraDataHolder){
        // Only types 2 (official) and 6 (system) are rebuilt from the ChatItem. Any other type and
        // any null extra data are ignored.
        if(extraDataHolder.getExtraData() == null)return;
        switch(extraDataHolder.getExtraData().getType()){
            case 2:
                view.updateItem(buildOfficialNotice(extraDataHolder.getExtraData()));
                break;
            case 6:
                view.updateItem(buildSystemNotice(extraDataHolder.getExtraData()));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamStatusUpdate(StringValueHolder holder){
        view.updateTeamStatus(holder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveContactDel(ConversationHolder conversationHolder){
        // A holder with no conversation is ignored.
        if(conversationHolder.getConversation() != null){
           view.removeContact(conversationHolder.getConversation());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotifyDel(SizeHolder sizeHolder){
        // The size value chooses which fixed item to rebuild from its conversation, and it uses
        // the same type codes as the create methods. For example, 7 rebuilds the club item. An
        // unknown value changes nothing.
        switch (sizeHolder.getSize()){
            case 7:
                view.updateItem(createClubItem());
                break;
            case 2:
                view.updateItem(createOfficialItem());
                break;
            case 8:
                view.updateItem(createWorthItem());
                break;
            case 9:
                view.updateItem(createActivityItem());
                break;
            case 10:
                view.updateItem(createInteractItem());
                break;
            case 6:
                view.updateItem(createSystemItem());
                break;
            // With no break here, 11 falls into default, which only breaks, so no other item is
            // rebuilt.
            case 11:
                view.updateItem(createFollowItem());
            default:break;
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
       EventBus.getDefault().unregister(this);
       removeConversationListener();
    }

    private void removeConversationListener(){
       // The null check makes this safe to call before any listener exists, and clearing the field
       // makes a second call do nothing.
       if(conversationListener != null){
           V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
           conversationListener = null;
       }
    }

    @Override
    public ConversationInfo createSystemItem() {
        // The system item is built by buildSystemConversation, which is also public, so any
        // conversation can be shaped into this item.
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getSystemConversation();
        return  buildSystemConversation(v2TIMConversation);
    }

    @Override
    public ConversationInfo createClubItem() {
        // This is the template shared by the club, activity, worth, official and follow items.
        // Name, icon and type are fixed, and the rest comes from the conversation's last message.
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.club_message_conversation));
        i.setIcon(R.drawable.ic_message_clube);
        i.setType(7);
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getClubConversation();
        i.setConversation(v2TIMConversation);
        // With no conversation or no last message, the item is marked empty and selected, and its
        // unread count and preview are not set.
        if(v2TIMConversation == null || v2TIMConversation.getLastMessage() == null){
            i.setSelected(true);
            i.setEmpty(true);
        }else{
            i.setEmpty(false);
            i.setUnread(v2TIMConversation.getUnreadCount());
            V2TIMMessage v2TIMMessage = v2TIMConversation.getLastMessage();
            int type = v2TIMMessage.getElemType();
            // Only text and custom elements are parsed. Text is read as a string, and custom data
            // is turned into a string from its bytes with the platform's default charset. Other
            // element types leave no preview.
            switch(type){
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                     V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                     String contentStr = textElem.getText();
                     Log.d("createActivityMessage", contentStr);
                     parseChatMessage(contentStr, i);
                     break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                     V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                     String json = new String(v2TIMCustomElem.getData());
                     Log.d("createActivityMessage", json);
                     parseChatMessage(json, i);
                     break;
            }
        }
        return i;
    }

    @Override
    public ConversationInfo createActivityItem() {
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.activity_message_conversation));
        i.setIcon(R.drawable.ic_message_activity);
        i.setType(9);
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getActivityConversation();
        i.setConversation(v2TIMConversation);
        if(v2TIMConversation == null || v2TIMConversation.getLastMessage() == null){
            i.setSelected(true);
            i.setEmpty(true);
        }else{
            i.setEmpty(false);
            i.setUnread(v2TIMConversation.getUnreadCount());
            V2TIMMessage v2TIMMessage = v2TIMConversation.getLastMessage();
            int type = v2TIMMessage.getElemType();
            switch(type){
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    String contentStr = textElem.getText();
                    Log.d("createActivityMessage", contentStr);
                    parseChatMessage(contentStr, i);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String json = new String(v2TIMCustomElem.getData());
                    Log.d("createActivityMessage", json);
                    parseChatMessage(json, i);
                    break;
            }
        }

        return i;
    }

    @Override
    public ConversationInfo createInteractItem() {
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.interact_message_conversation));
        i.setIcon(R.drawable.ic_message_intercat);
        i.setType(10);
        // This item uses the same template, but its messages go to parseInteractMessage, so it
        // never gets a preview.
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getInteractConversation();
        i.setConversation(v2TIMConversation);
        if(v2TIMConversation == null || v2TIMConversation.getLastMessage() == null){
            i.setSelected(true);
            i.setEmpty(true);
        }else{
            i.setEmpty(false);
            i.setUnread(v2TIMConversation.getUnreadCount());
            V2TIMMessage v2TIMMessage = v2TIMConversation.getLastMessage();
            int type = v2TIMMessage.getElemType();
            switch (type){
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    String contentStr = textElem.getText();
                    parseInteractMessage(contentStr, i);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String json = new String(v2TIMCustomElem.getData());
                    parseInteractMessage(json, i);
            }
        }
        return i;
    }

    @Override
    public ConversationInfo createFollowItem() {
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.msg_interact_follow));
        i.setIcon(R.drawable.ic_message_notice);
        i.setType(11);
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getFollowConversation();
        i.setConversation(v2TIMConversation);
        if(v2TIMConversation == null || v2TIMConversation.getLastMessage() == null){
            i.setSelected(true);
            i.setEmpty(true);
        }else{
            i.setEmpty(false);
            i.setUnread(v2TIMConversation.getUnreadCount());
            V2TIMMessage v2TIMMessage = v2TIMConversation.getLastMessage();
            int type = v2TIMMessage.getElemType();
            switch (type){
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    String contentStr = textElem.getText();
                    parseChatMessage(contentStr, i);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String json = new String(v2TIMCustomElem.getData());
                    parseChatMessage(json, i);
            }
        }
        return i;
    }

    @Override
    public ConversationInfo createWorthItem() {
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.worth_message_conversation));
        i.setIcon(R.drawable.ic_message_worth);
        i.setType(8);
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getWorthConversation();
        i.setConversation(v2TIMConversation);
        if(v2TIMConversation == null || v2TIMConversation.getLastMessage() == null){
            i.setSelected(true);
            i.setEmpty(true);
        }else{
            i.setEmpty(false);
            i.setUnread(v2TIMConversation.getUnreadCount());
            V2TIMMessage v2TIMMessage = v2TIMConversation.getLastMessage();
            int type = v2TIMMessage.getElemType();
            switch(type){
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    String contentStr = textElem.getText();
                    Log.d("createActivityMessage", contentStr);
                    parseChatMessage(contentStr, i);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String json = new String(v2TIMCustomElem.getData());
                    Log.d("createActivityMessage", json);
                    parseChatMessage(json, i);
                    break;
            }
        }
        return i;
    }

    @Override
    public ConversationInfo createOfficialItem() {
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.official_message));
        i.setIcon(R.drawable.ic_message_notice);
        i.setType(2);
        V2TIMConversation v2TIMConversation = IMHelp.getInstance().getOfficialConversation();
        i.setConversation(v2TIMConversation);
        if(v2TIMConversation == null || v2TIMConversation.getLastMessage() == null){
            i.setSelected(true);
            i.setEmpty(true);
        }else{
            i.setEmpty(false);
            i.setUnread(v2TIMConversation.getUnreadCount());
            V2TIMMessage v2TIMMessage = v2TIMConversation.getLastMessage();
            int type = v2TIMMessage.getElemType();
            switch(type){
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    String contentStr = textElem.getText();
                    parseChatMessage(contentStr, i);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String json = new String(v2TIMCustomElem.getData());
                    parseChatMessage(json, i);
                    break;
            }
        }
        return i;
    }

    /**
     * build official conversation
     */
    public ConversationInfo buildOfficialNotice(ChatItem lastMsg){
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.official_message));
        i.setIcon(R.drawable.ic_message_notice);
        if(lastMsg != null){
            i.setPreview(lastMsg.getMsg().getContent());
            i.setTitle(lastMsg.getTitle());
            i.setSelected(lastMsg.isSelected());
            // The type is copied from the message rather than fixed, so a ChatItem of another type
            // produces an item with that type. The fixed type 2 applies only when lastMsg is null.
            i.setType(lastMsg.getType());
            i.setEmpty(false);
        }else{
            i.setSelected(true);
            i.setEmpty(true);
            i.setType(2);
        }
        return i;
    }

    /**
     * build system conversation
     */
    public ConversationInfo buildSystemNotice(ChatItem lastMsg){
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.system_message_conversation));
        i.setIcon(R.drawable.ic_message_notice);
        if(lastMsg != null){
            i.setPreview(lastMsg.getMsg().getContent());
            i.setTitle(lastMsg.getTitle());
            i.setSelected(lastMsg.isSelected());
            // As in buildOfficialNotice, the type comes from the message, and the fixed type 6
            // applies only when there is no message.
            i.setType(lastMsg.getType());
            i.setEmpty(false);
        }else{
            i.setSelected(true);
            i.setEmpty(true);
            i.setType(6);
        }
        return i;
    }

    /**
     * build system item
     */
    public ConversationInfo buildSystemConversation(V2TIMConversation conversation){
        ConversationInfo i = new ConversationInfo();
        i.setName(ContextHelper.getString(R.string.system_message_conversation));
        i.setIcon(R.drawable.ic_message_notice);
        i.setType(6);
        i.setConversation(conversation);
        if(conversation == null || conversation.getLastMessage() == null){
            i.setSelected(true);
            i.setEmpty(true);
        }else{
            i.setEmpty(false);
            i.setUnread(conversation.getUnreadCount());
            V2TIMMessage v2TIMMessage = conversation.getLastMessage();
            int type = v2TIMMessage.getElemType();
            switch(type){
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    V2TIMTextElem textElem = v2TIMMessage.getTextElem();
                    String contentStr = textElem.getText();
                    parseChatMessage(contentStr, i);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                    String json = new String(v2TIMCustomElem.getData());
                    parseChatMessage(json, i);
                    break;
            }
        }
        return i;
    }

    @Override
    public void deleteConversation(V2TIMConversation conversation){
        // The delete is asked for by conversation ID. Neither the result nor an error code is
        // passed back to the caller or the view.
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void clearSystemMessages(MessageListModel launchedFrom){
        // Locally stored messages of type 2 are cleared, and only when the model is flagged as
        // system messages.
        if(launchedFrom.isSystemMsg()){
            LocalDataHelper.clearMessagesByType(2);
        }
    }

    @Override
    public void deleteNewContacts(MessageListModel launchedFrom){
        // A null or empty new-contact list does nothing. Otherwise each conversation is deleted
        // through deleteConversation, one call each.
        if(launchedFrom.getNewContact() == null || launchedFrom.getNewContact().isEmpty())return;
        for(V2TIMConversation c : launchedFrom.getNewContact()){
           deleteConversation(c);
        }
    }

    @Override
    public List getMenuItems(MessageListModel launchedFrom) {
        // The list is built from the string array on the first call and cached. Every later call
        // returns that same list.
        if(menuItems == null){
           menuItems = new ArrayList();
           String[] items = ContextHelper.getStringArray(R.array.message_list_item_action_menu);
           for(String s : items){
               TitleOnlyItem titleOnlyItem = new TitleOnlyItem();
               titleOnlyItem.setTitle(s);
               menuItems.add(titleOnlyItem);
           }
        }
        return menuItems;
    }
}
