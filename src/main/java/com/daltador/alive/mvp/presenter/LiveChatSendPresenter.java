/*
 * Sends chat content for a live room in two ways: as an IM group message through IMHelp, or as a
 * server sendDanmu request in ordinary, overall-broadcast or noble form. All room data comes from
 * the ChatRoomState in liveContext, and the mention state comes from setInputState. After a
 * successful server send, the methods update local task counters, post ChatRoomUserList and set
 * the sending flag. A ret of 2 posts the server message as a tip. subscribe and unsubscribe tie
 * EventBus registration and request cleanup to the lifecycle, and updateModule receives events
 * only between those two calls.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import events.ChatRoomUserList;
import events.SelfListHolder;
import events.TranslateEvent;

import app.common.CodeMessage;

import app.beauty2.ChatRoomState;

import okhttp3.RequestBody;

import app.contract.ChatRoomCallback;
import app.contract.NobleView;
import app.contract.LiveChatSendView;

public class LiveChatSendPresenter implements NobleView {

    /**
     * Becomes TRUE after any successful server send and is never set back here; getSendSucceeded
     * exposes it.
     */
    private Boolean sending = Boolean.FALSE;
    private LiveChatSendView view;
    private ChatRoomCallback chatWindow;
    private ChatRoomState liveContext;
    /**
     * Collects the server request subscriptions so unsubscribe can cancel them. getLiveRoomId also
     * exposes it.
     */
    private CompositeDisposable disposables;
    /**
     * Together with count, this is set by setInputState and cleared on unsubscribe. It backs
     * getAtUserName, getAtUserId and hasAtUser.
     */
    private String inputText;
    private int count;

    public LiveChatSendPresenter(ChatRoomState liveContext, LiveChatSendView view, ChatRoomCallback chatWindow) {
        this.liveContext = liveContext;
        this.view = view;
        disposables = new CompositeDisposable();
        this.chatWindow = chatWindow;
        this.view.setPresenter(this);
    }

    /**
     * Returns liveContext.getType(), or 0 when no context is set. The next two getters follow the
     * same pattern with getPageNum and getPageSize.
     */
    @Override
    public int getDanmuGold() {
        if (liveContext == null) {
            return 0;
        }
        return liveContext.getType();
    }

    @Override
    public String getAtUserName() {
        return inputText;
    }

    @Override
    public int getAtUserId() {
        return count;
    }

    @Override
    public int getNobleDanmuGold() {
        if (liveContext == null) {
            return 0;
        }
        return liveContext.getPageNum();
    }

    @Override
    public int getBroadcastGold() {
        if (liveContext == null) {
            return 0;
        }
        return liveContext.getPageSize();
    }

    @Override
    public boolean hasAtUser() {
        // True when either part is set. For example, ("", 5) gives true and (null, 0) gives false.
        return !TextUtils.isEmpty(inputText) || count != 0;
    }

    public void setInputState(String text, int count) {
        this.inputText = text;
        this.count = count;
    }

    public void setLiveContext(ChatRoomState roomState) {
        this.liveContext = roomState;
    }

    /**
     * Builds a ChatRoomData with the host as the sender and inputContent as the body, plus an
     * anti-spam payload, and sends both as an IM group message. atList must not be null, and an
     * empty list leaves at_list unset. The message is added to the chat window only through the
     * callback passed to IMHelp.
     */
    @Override
    public void sendChatMessage(String inputContent, List<ChatRoomData.AtBean> atList) {
        Gson gson = new Gson();
        // send Im message
        ChatRoomData chatRoomDataMsg = IMChatRoomHelp.createSendText(liveContext.getHost());
        CodeMessage anti = IMChatRoomHelp.createTextAntiSpam(inputContent);
        ChatRoomData.MsgBean msgBeanMsg = new ChatRoomData.MsgBean();
        msgBeanMsg.setBody(inputContent);
        if (!atList.isEmpty()) {
            msgBeanMsg.setAt_list(atList);
        }
        chatRoomDataMsg.setMsg(msgBeanMsg);
        // In a multi-PK with a non-empty gift list, the message is marked for forwarding. The room
        // ids come from the listed users, skipping 0, and the live bean carries the room name and
        // the room id parsed as an int.
        if (HPMicStatusHelper.getInstance().isInMultiPk()) {
            if (HPChatContextHelper.getInstance().getGiftList() != null && !HPChatContextHelper.getInstance().getGiftList().isEmpty()) {
                List<Long> forwardRoomIds = new ArrayList<>();
                // An unchecked cast: any element that is not a MultiPkInfo.UserInfo throws
                // ClassCastException here.
                for (MultiPkInfo.UserInfo userInfo : (List<MultiPkInfo.UserInfo>) HPChatContextHelper.getInstance().getGiftList()) {
                    if (userInfo.getRoomid() != 0L) {
                        forwardRoomIds.add(userInfo.getRoomid());
                    }
                }
                if (!forwardRoomIds.isEmpty()) {
                    chatRoomDataMsg.setForwardRoomIds(forwardRoomIds);
                }
                ChatRoomData.LiveBean liveBean = new ChatRoomData.LiveBean();
                liveBean.setNickname(liveContext.getRoomName());
                // A room id that is not numeric throws NumberFormatException before anything is
                // sent.
                liveBean.setUid(Integer.parseInt(liveContext.getRoomId()));
                chatRoomDataMsg.setLive(liveBean);
            }
        }
        // Both payloads are serialised to JSON at this call. The mysterious-identity rewrite below
        // therefore does not reach the sent message; it changes only the chatRoomDataMsg object
        // that the callback hands to the chat window.
        IMHelp.sendGroupTextMessage(String.valueOf(liveContext.getStartTime()), gson.toJson(chatRoomDataMsg), gson.toJson(anti), () -> appendChatMessage(chatRoomDataMsg));
        // check hide vip enable
        if (chatRoomDataMsg.getSend().getSetting() != null && chatRoomDataMsg.getSend().getSetting().isIs_mysterious()) {
            chatRoomDataMsg.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
            chatRoomDataMsg.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }
        // Task counters move as soon as the message is handed to IM, without waiting for a send
        // result. The progress key joins the room id and the description.
        LocalDataHelper.updateTaskCount(3, 1);
        LocalDataHelper.updateTaskProgress(13, 3, 1, 0, liveContext.getRoomId() + liveContext.getDescription());
    }

    /**
     * Posts an overall broadcast with is_pack and is_overall set to true. With no mentions,
     * at_list is given as null. On success the admins list is refilled from the response's pack
     * list, the view is notified, tasks are counted, ChatRoomUserList is posted and sending is
     * set. Request errors are ignored.
     */
    @Override
    public void sendBroadcast(String messageContent, List<ChatRoomData.AtBean> atList, boolean isPack) {
        JSONArray atArray;
        if (!atList.isEmpty()) {
            atArray = new JSONArray();
            try {
                for (ChatRoomData.AtBean mAtBean : atList) {
                    JSONObject mAt = new JSONObject();
                    mAt.put("nickname", mAtBean.getNickname());
                    mAt.put("uid", mAtBean.getUid());
                    atArray.put(mAt);
                }
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        } else {
            atArray = null;
        }
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody body = builder.put("live_uid", liveContext.getRoomId())
                .put("uid", liveContext.getRoomCover())
                .put("text", messageContent)
                .put("at_list", atArray)
                .put("is_pack", isPack)
                .put("is_overall", Boolean.TRUE).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                            // The list is refilled in place, so every holder of the same list
                            // instance sees the new pack list; when the list is null, this step is
                            // skipped.
                            if (liveContext.getAdmins() != null) {
                                liveContext.getAdmins().clear();
                                liveContext.getAdmins().addAll(liveSendGiftModule.getSelf().getUser_pack_list());
                            }
                            view.onOverallDanmuSent();
                            LocalDataHelper.updateTaskProgress(13, 3, 1, 0, liveContext.getRoomId() + liveContext.getDescription());
                            LocalDataHelper.updateTaskCount(3, 1);
                            EventBus.getDefault().post(new ChatRoomUserList(liveSendGiftModule.getSelf()));
                            sending = Boolean.TRUE;
                        } else if (liveSendGiftModule.getRet() == 2) {
                            EventBus.getDefault().post(new CommonTipEvent(liveSendGiftModule.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the other two server sends, there is no is_pack or is_overall flag. Success leaves
     * admins and the view untouched and only counts tasks, posts ChatRoomUserList and sets
     * sending.
     */
    @Override
    public void sendDanmu(String messageContent, List<ChatRoomData.AtBean> atList) {
        JSONArray atArray;
        if (!atList.isEmpty()) {
            atArray = new JSONArray();
            try {
                for (ChatRoomData.AtBean mAtBean : atList) {
                    JSONObject mAt = new JSONObject();
                    mAt.put("nickname", mAtBean.getNickname());
                    mAt.put("uid", mAtBean.getUid());
                    atArray.put(mAt);
                }
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        } else {
            atArray = null;
        }
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody body = builder.put("live_uid", liveContext.getRoomId())
                .put("uid", liveContext.getRoomCover())
                .put("text", messageContent)
                .put("at_list", atArray).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                            LocalDataHelper.updateTaskCount(3, 1);
                            LocalDataHelper.updateTaskProgress(13, 3, 1, 0, liveContext.getRoomId() + liveContext.getDescription());
                            EventBus.getDefault().post(new ChatRoomUserList(liveSendGiftModule.getSelf()));
                            sending = Boolean.TRUE;
                        } else if (liveSendGiftModule.getRet() == 2) {
                            EventBus.getDefault().post(new CommonTipEvent(liveSendGiftModule.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends with is_noble set to true and is_pack as given. Success mirrors sendBroadcast, except
     * that the view gets onNobleDanmuSent.
     */
    @Override
    public void sendNobleDanmu(String messageContent, List<ChatRoomData.AtBean> atList, boolean isPack) {
        JSONArray atArray;
        if (!atList.isEmpty()) {
            atArray = new JSONArray();
            try {
                for (ChatRoomData.AtBean mAtBean : atList) {
                    JSONObject mAt = new JSONObject();
                    mAt.put("nickname", mAtBean.getNickname());
                    mAt.put("uid", mAtBean.getUid());
                    atArray.put(mAt);
                }
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        } else {
            atArray = null;
        }
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody body = builder.put("live_uid", liveContext.getRoomId())
                .put("uid", liveContext.getRoomCover())
                .put("is_pack", isPack)
                .put("text", messageContent)
                .put("is_noble", Boolean.TRUE)
                .put("at_list", atArray).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule liveSendGiftModule) {
                        if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
                            if (liveContext.getAdmins() != null) {
                                liveContext.getAdmins().clear();
                                liveContext.getAdmins().addAll(liveSendGiftModule.getSelf().getUser_pack_list());
                            }
                            view.onNobleDanmuSent();
                            LocalDataHelper.updateTaskCount(3, 1);
                            LocalDataHelper.updateTaskProgress(13, 3, 1, 0, liveContext.getRoomId() + liveContext.getDescription());
                            EventBus.getDefault().post(new ChatRoomUserList(liveSendGiftModule.getSelf()));
                            sending = Boolean.TRUE;
                        } else if (liveSendGiftModule.getRet() == 2) {
                            EventBus.getDefault().post(new CommonTipEvent(liveSendGiftModule.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    /**
     * Pending requests are disposed so their callbacks do not run after destroy.
     * CompositeDisposable.clear leaves the container usable if ON_CREATE registers again, and the
     * mention state is reset.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
        inputText = null;
        this.count = 0;
    }

    /**
     * Returns the shared container, so subscriptions added through it are also cancelled by
     * unsubscribe.
     */
    @Override
    public CompositeDisposable getLiveRoomId() {
        return disposables;
    }

    public Boolean getSendSucceeded() {
        return sending;
    }

    /**
     * Runs as the IM send callback from sendChatMessage.
     */
    private void appendChatMessage(ChatRoomData chatRoomDataMsg) {
        chatWindow.addChatMessage(chatRoomDataMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(TranslateEvent event) {
        throw null;
    }

    /**
     * Applies the noble info and the list carried by the event to the host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(SelfListHolder holder) {
        // Acts only when the host is a SelfBean; for other host types nothing changes. Unlike the
        // in-place refill after a send, this replaces the admins list reference with the event's
        // items.
        if (liveContext.getHost() instanceof LiveModule.SelfBean) {
            ((LiveModule.SelfBean) liveContext.getHost()).setUser_noble(holder.getSelf().getUser_noble());
            liveContext.setAdmins(holder.getItems());
        }
    }

    /**
     * Reads the noble data from the host, which updateModule keeps current.
     */
    @Override
    public IUserNoble getNoble() {
        return liveContext.getHost().getUser_noble();
    }

    @Override
    public List getQuickSpeakList() {
        return liveContext.getViewers();
    }

    /**
     * Returns the admins list that the broadcast and noble sends refill and that updateModule
     * replaces.
     */
    @Override
    public List<LiveModule.SelfBean.UserPackListBean> getUserPackList() {
        return liveContext.getAdmins();
    }
}
