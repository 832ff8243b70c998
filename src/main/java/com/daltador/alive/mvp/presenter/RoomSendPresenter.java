/*
 * Sends chat messages and danmu for the current room, and gives the input view the room data it
 * needs: party id, danmu price, speak list, noble status, pack list and draft state. Plain text
 * goes out over the IM group channel and is shown locally at once through chatSender. The three
 * danmu variants post to one sendDanmu endpoint and differ only in their flags and in how they
 * handle success. Successful danmu responses broadcast the sender's updated data over EventBus,
 * and two of them also refill the pack list in place. EventBus registration runs from ON_CREATE to
 * ON_DESTROY, and setTarget can replace the room at any time.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.google.gson.Gson;

import app.room2.RoomSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import events.ChatRoomUserCollection;
import events.ItemHolder;
import events.TranslateEvent;

import app.common.CodeMessage;

import okhttp3.RequestBody;

import app.contract.PartyRoomView;
import app.contract.NobleCallback;
import app.contract.ViewCallback;

public class RoomSendPresenter implements NobleCallback {

    private ViewCallback view;
    private PartyRoomView chatSender;
    private RoomSession roomSource;
    /**
     * Set by setDraft; hasDraft treats the draft as present when this text is non-empty or
     * draftNumber is non-zero.
     */
    private String draftText;
    private int draftNumber;

    public RoomSendPresenter(RoomSession roomSource, ViewCallback view, PartyRoomView chatSender) {
        this.roomSource = roomSource;
        this.view = view;
        this.chatSender = chatSender;
        this.view.setPresenter(this);
    }

    @Override
    public void sendText(String mentionStr, List atList) {
        // Without a room, the text is dropped silently and nothing is echoed.
        if (roomSource == null || roomSource.getRoom() == null) {
            return;
        }
        Gson gson = new Gson();
        ChatRoomData data = IMChatRoomHelp.createSendText(roomSource.getRoom().getSelf());
        // An anti-spam payload built from the same text is sent beside the message as a second
        // JSON string.
        CodeMessage codeMessage = IMChatRoomHelp.createTextAntiSpam(mentionStr);
        ChatRoomData.MsgBean msgBean = new ChatRoomData.MsgBean();
        msgBean.setBody(mentionStr);
        msgBean.setIs_member(roomSource.getRoom().isIs_member());
        // The at list is attached only when someone is mentioned; otherwise the MsgBean keeps its
        // default value.
        if (!atList.isEmpty()) {
            msgBean.setAt_list(atList);
        }
        data.setMsg(msgBean);

        // The message is serialized before the mysterious-mode change below, so only the local
        // copy is altered and the sent JSON keeps the original nickname and avatar.
        IMHelp.sendGroupText(String.valueOf(roomSource.getRoomId()), gson.toJson(data), gson.toJson(codeMessage));
        // The local echo hides the sender's identity when mysterious mode is on
        if (data.getSend().getSetting() != null && data.getSend().getSetting().isIs_mysterious()) {
            data.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
            data.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }
        // The local echo is shown right after sending, without waiting for any delivery
        // confirmation.
        chatSender.onChatMessage(data);
    }

    @Override
    public void sendOverallDanmu(String mentionStr, List atList) {
        // Stays null when nobody is mentioned, so at_list is put into the request as null.
        JSONArray atListStr = null;
        if (!atList.isEmpty()) {
            atListStr = new JSONArray();
            try {
                for (Object object : atList) {
                    // Every element must be a ChatRoomData.AtBean; a cast or JSON error stops the
                    // loop and is logged, and the entries built so far are still sent.
                    ChatRoomData.AtBean atBean = (ChatRoomData.AtBean) object;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("nickname", atBean.getNickname());
                    jsonObject.put("uid", atBean.getUid());
                    atListStr.put(jsonObject);
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        // The sender uid comes from CurrentSession rather than from the room's self record;
        // is_pack and is_overall mark this as the overall variant.
        RequestBody params = new RequestBodyBuilder()
                .put("party_id", roomSource.getRoom().getUser_party().getId())
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("text", mentionStr)
                .put("at_list", atListStr)
                .put("is_pack", Boolean.TRUE)
                .put("is_overall", Boolean.TRUE)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendDanmu(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    // The disposable is not kept, so ON_DESTROY does not cancel this request.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(LiveSendGiftModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // The pack list is refilled in place with clear and addAll, so a list
                            // already handed out by getPackList sees the new contents; a null list
                            // is left null.
                            if (roomSource.getRoom().getSelf().getUser_pack_list() != null) {
                                roomSource.getRoom().getSelf().getUser_pack_list().clear();
                                roomSource.getRoom().getSelf().getUser_pack_list().addAll(module.getSelf().getUser_pack_list());
                            }
                            // Refreshes the overall-danmu limit, unlike sendNobleDanmu, which
                            // refreshes the ordinary danmu limit.
                            view.refreshOverallDanmuLimit();
                            // Broadcasts the sender data returned by the server, so other
                            // subscribers can update their copy of the user.
                            EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendDanmu(String mentionStr, List atList) {
        // The plain variant sends neither is_pack nor is_noble, and on success it only broadcasts
        // the user data, leaving the pack list and limits untouched.
        JSONArray atListStr = null;
        if (!atList.isEmpty()) {
            atListStr = new JSONArray();
            try {
                for (Object object : atList) {
                    ChatRoomData.AtBean atBean = (ChatRoomData.AtBean) object;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("nickname", atBean.getNickname());
                    jsonObject.put("uid", atBean.getUid());
                    atListStr.put(jsonObject);
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        RequestBody params = new RequestBodyBuilder()
                .put("party_id", roomSource.getRoom().getUser_party().getId())
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("text", mentionStr)
                .put("at_list", atListStr)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendDanmu(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(LiveSendGiftModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Failures and errors produce no callback, so the view is not told
                            // when a plain danmu fails.
                            EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getPartyId() {
        // Needs a room with a user_party; there is no null check on this path.
        return roomSource.getRoom().getUser_party().getId();
    }

    @Override
    public int getDanmuGold() {
        // Returns 0 only when there is no room source; otherwise it reads the danmu price from the
        // self config.
        if (roomSource == null) {
            return 0;
        }
        return roomSource.getRoom().getSelf().getConfig().getLive_danmu_gold();
    }

    @Override
    public void sendNobleDanmu(String mentionStr, List atList) {
        JSONArray atListStr = null;
        if (!atList.isEmpty()) {
            atListStr = new JSONArray();
            try {
                for (Object object : atList) {
                    ChatRoomData.AtBean atBean = (ChatRoomData.AtBean) object;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("nickname", atBean.getNickname());
                    jsonObject.put("uid", atBean.getUid());
                    atListStr.put(jsonObject);
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        // The noble variant sets is_pack and is_noble but not is_overall.
        RequestBody params = new RequestBodyBuilder()
                .put("party_id", roomSource.getRoom().getUser_party().getId())
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("is_pack", Boolean.TRUE)
                .put("text", mentionStr)
                .put("is_noble", Boolean.TRUE)
                .put("at_list", atListStr)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendDanmu(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(LiveSendGiftModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (roomSource.getRoom().getSelf().getUser_pack_list() != null) {
                                roomSource.getRoom().getSelf().getUser_pack_list().clear();
                                roomSource.getRoom().getSelf().getUser_pack_list().addAll(module.getSelf().getUser_pack_list());
                            }
                            // Only this variant refreshes the ordinary danmu limit after success.
                            view.refreshDanmuLimit();
                            EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores both draft parts together; passing ("", 0) makes hasDraft return false.
     */
    public void setDraft(String draftText, int draftNumber) {
        this.draftText = draftText;
        this.draftNumber = draftNumber;
    }

    @Override
    public String getDraftText() {
        return draftText;
    }

    @Override
    public int getDraftNumber() {
        return draftNumber;
    }

    @Override
    public boolean hasDraft() {
        // For example, ("", 2) counts as a draft, and so does ("hi", 0), while (null, 0) does not.
        return !TextUtils.isEmpty(draftText) || draftNumber != 0;
    }

    @Override
    public List getSpeakList() {
        return roomSource.getRoom().getSpeak_list();
    }

    @Override
    public IUserNoble getNoble() {
        return roomSource.getRoom().getSelf().getUser_noble();
    }

    @Override
    public List getPackList() {
        // Returns the live list from the room's self record, which the overall and noble danmu
        // methods refill in place after success.
        return roomSource.getRoom().getSelf().getUser_pack_list();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration must happen before EventBus will deliver ItemHolder or TranslateEvent posts
        // to this presenter.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering stops event delivery once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(TranslateEvent translate) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSmileMessageReceive(ItemHolder data) {
        // Delivered on the main thread, so the view can insert the emoji into the input directly.
        view.insertEmoji(data.getItem());
    }

    /**
     * Later sends and getters read the new room; the EventBus registration stays as it is.
     */
    public void setTarget(RoomSession roomSource) {
        this.roomSource = roomSource;
    }
}
