/*
 * Runs a live party room screen. It joins the room over HTTP, builds the audio/video RoomManager
 * when the view calls initRoom, and reacts to EventBus events for mic actions, room messages,
 * swipes, floating-window exit and wallet or gift refreshes. roomModule is set only from a
 * successful join response, and several handlers read and change it in place, so they assume a
 * join has already succeeded. subscribe must run at ON_CREATE to register with EventBus.
 * unsubscribe at ON_DESTROY drops pending requests, then either releases the room and posts an
 * exit or hands the RoomManager to its window() call, depending on isOpenFloat.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomGiftSelfEvent;
import com.daltador.alive.common.entities.event.RoomMsgEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.ChatRoomEventSend;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.RoomManager;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.ui.dialogs.FloatingRoomWindow;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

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

import events.RoomListHolder;
import events.ChatRoomUserCollection;
import events.IntPayload;
import events.EnabledHolder;
import events.PlaceholderHolder;
import events.MicStatusEvent;
import events.GiftListUpdatedEvent;
import events.RoomPkStateHolder;
import events.SelfListHolder;
import events.TimestampFlagHolder;

import okhttp3.RequestBody;

import app.contract.PkView;
import app.contract.RoomMainView;
import android.widget.Toast;

public class RoomMainPresenter implements PkView {
    private RoomMainView view;
    private ProfileSource userSession;
    private RoomModule roomModule;
    private RoomManager roomManager;
    private CompositeDisposable disposables;
    /**
     * When true, the constructor keeps the mic-status cache, joinRoom sends is_msg as false, and
     * onRoomReady skips entering the IM group; the flag is also passed to RoomManager.
     */
    private boolean isMsg;
    /**
     * Written only by onRoomExitReceive from the event flag; unsubscribe reads it to choose
     * between releasing the room with an exit request and calling window() on the RoomManager.
     */
    private boolean isOpenFloat;

    public RoomMainPresenter(RoomMainView view, ProfileSource userSession, boolean isMsg) {
        this.view = view;
        this.userSession = userSession;
        this.isMsg = isMsg;
        if (!isMsg) {
            HPMicStatusHelper.getInstance().clearStatuses();
        }
        this.disposables = new CompositeDisposable();

        // The view gets this presenter as soon as it is built, before ON_CREATE registers it with
        // EventBus.
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The subclass hook runs before EventBus registration, so anything it posts is not
        // delivered to this presenter's own handlers.
        onCreateHook();
        EventBus.getDefault().register(this);
    }

    protected void onCreateHook() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels the tracked join and user-self requests first, so their callbacks no longer
        // reach the view after destruction.
        disposables.clear();

        // With the floating window chosen, the RoomManager is passed to window() instead of
        // released, and no exit request is sent; otherwise the session is released and the server
        // is told the user left.
        if (!isOpenFloat) {
            if (roomManager != null) {
                roomManager.release();
            }
            // The exit request is not added to disposables, so the clear above does not cancel it
            // and it still runs after the presenter is gone.
            exitPartyUser();
        } else {
            if (roomManager != null) {
                roomManager.window();
            }
        }
        RoomSwipeHelper.getInstance().clearRooms();

        onDestroyHook();
        EventBus.getDefault().unregister(this);
    }

    protected void onDestroyHook() {

    }


    /**
     * Does nothing until a join has succeeded, because party_id and roomid come from the joined
     * roomModule; the response is ignored and errors are only logged through ErrorLogger.
     */
    public void exitPartyUser() {
        if (roomModule == null) return;
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .put("party_id", roomModule.getUser_party().getId())
                .put("roomid", roomModule.getUser_party().getRoomid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyUserExit(params)
                .subscribeOn(Schedulers.io())
                .subscribe(RoomMainPresenter::onPartyExited, ErrorLogger::error);
    }

    private static void onPartyExited(EmptyModule module) {

    }

    /**
     * Leaves the current room before joining the next: the exit body is built right away from the
     * still-current roomModule, which joinRoom replaces only when the new join succeeds.
     */
    public void switchRoom(RoomListInfo listInfo) {
        if (roomManager != null) {
            roomManager.release();
        }
        exitPartyUser();
        joinRoom(listInfo.getId(), listInfo.getRoomid());
    }

    @Override
    public void initRoom(int sdkappid, int userSig, String anchorId, boolean useCamera) {
        roomManager = new RoomManager(sdkappid, Integer.parseInt(userSession.getProfile().getUid()), userSig, useCamera, isMsg);
        roomManager.initManager(new TRTCCloudListener() {
            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                super.onUserVoiceVolume(userVolumes, totalVolume);
                LogUtils.verbose("onUserVoiceVolume", "total:" + totalVolume);
                for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                    LogUtils.verbose("onUserVoiceVolume", "volumes:" + info.userId + "," + info.volume);
                }
                // Each volume callback is logged entry by entry, then rebroadcast over EventBus as
                // a RoomPkStateHolder with code 14 and the full per-user list.
                EventBus.getDefault().post(new RoomPkStateHolder(14, userVolumes));
            }

            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                // Entering the room is signalled with an empty PlaceholderHolder event; the result
                // value is only logged.
                EventBus.getDefault().post(new PlaceholderHolder());
                LogUtils.verbose("RoomHelp", "onEnterRoom:" + result);
            }
        });
        roomManager.build(anchorId);
        roomManager.enterRoom();
    }

    @Override
    public void joinRoom(int partyId, long roomId) {

        RequestBody params;
        // is_setting_mysterious is sent only when SaveGlobalHelper says this uid needs the setting
        // synced; otherwise the body is the same without it. is_msg is always the inverse of the
        // presenter's isMsg.
        if (SaveGlobalHelper.getInstance().isNeedUpdateMysterious(userSession.getProfile().getUid())) {
            params = new RequestBodyBuilder()
                    .put("uid", userSession.getProfile().getUid())
                    .put("party_id", partyId)
                    .put("is_msg", !isMsg)
                    .put("is_setting_mysterious", SaveGlobalHelper.getInstance().isMysterious(userSession.getProfile().getUid()))
                    .put("roomid", roomId)
                    .build();
        } else {
            params = new RequestBodyBuilder()
                    .put("uid", userSession.getProfile().getUid())
                    .put("party_id", partyId)
                    .put("is_msg", !isMsg)
                    .put("roomid", roomId)
                    .build();
        }


        // The response is handled on the main thread and its disposable is tracked, so unsubscribe
        // cancels a join still in flight.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyUserInto(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomModule module) {
                        // Only a successful response becomes the shared roomModule. A failed
                        // status or a network error closes the room through handleJoinFailure and
                        // leaves any earlier roomModule in place.
                        if (HttpStatusHelp.isSuccess(module)) {
                            RoomMainPresenter.this.roomModule = module;
                            view.onRoomJoined(module);
                        } else {
                            handleJoinFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleJoinFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the user's own profile and passes it straight to updateGold and both updateModule
     * overloads rather than posting it, so only this presenter is updated; errors are dropped
     * silently.
     */
    public void refreshUserSelf() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // 更新钻石
                            updateGold(new TimestampFlagHolder(module.getSelf().getGold()));
                            updateModule(new ChatRoomUserCollection(module.getSelf()));
                            // This overload also replaces the self pack list and noble info, then
                            // recomputes gift usability.
                            updateModule(new SelfListHolder(module.getSelf(), module.getSelf().getUser_pack_list()));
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
     * Every path that ends the room screen here goes through this method: failed join, kick-out
     * and floating-window exit. It only asks the view to close.
     */
    public void handleJoinFailure() {
        view.closeRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionReceive(MicStatusEvent event) {
        switch (event.getAction()) {
            case 1: // 上麦
                roomManager.changeRole(20);
                break;
            case 2:// 下麦
                roomManager.changeRole(21);
                break;
            case 3:
                roomManager.audio(event.getStatus());
                break;
            case 4:// 静音麦
                roomManager.muteAll(event.getStatus());
                break;
            case 5: // 操作麦的静音
                // Applies the mute status only to the mic user given by the event's target id.
                roomManager.muteSpecify(event.getTargetId(), event.getStatus());
                break;
            case 6:
                view.updateRoomValue(event.getValue());
                break;
            case 7:
                view.showBanDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(RoomMsgEvent event) {
        switch (event.getData().getType()) {
            case 400:
                if (roomModule.getUser_party().getId() == event.getData().getUser_party().getId()) {
                    roomManager.changeRole(21);
                }
                break;
            case 403: // 踢出直播间
            case 404:
                if (roomModule.getUser_party().getId() == event.getData().getUser_party().getId()) {
                    ContextHelper.showToastFromResource(R.string.kickout_live_room, Toast.LENGTH_LONG);
                    handleJoinFailure();
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomExitReceive(EnabledHolder holder) {
        if (roomModule == null) return;
        isOpenFloat = holder.getEnabled();
        if (isOpenFloat) {
            FloatingRoomWindow floatingRoomWindow = new FloatingRoomWindow(ContextHelper.getContext(),
                    userSession.getProfile().getUid(), roomModule.getUser_party().getId(), roomModule.getUser_party().getRoomid(), roomModule.getUser_party().getCover());
            WindowManager wm = (WindowManager) ContextHelper.getContext().getSystemService(Context.WINDOW_SERVICE);
            floatingRoomWindow.show(wm);
            handleJoinFailure();
        } else {
            handleJoinFailure();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSwipe(RoomListHolder events) {
        // A swipe to another room reuses switchRoom with the RoomListInfo carried by the event.
        switchRoom(events.getRoomList());
    }

    /**
     * 更新钻石
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder events) {
        if (events.getEnabled()) {
            refreshUserSelf();
        } else {
            if (roomModule != null)
                roomModule.getSelf().setGold((int) events.getTimestamp());
        }
    }

    /**
     * 更新钻石 和 背包礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(ChatRoomUserCollection events) {
        // Unlike updateGold, this overload reads roomModule without a null check, so it assumes a
        // join has succeeded.
        if (events.getUser() != null) {
            roomModule.getSelf().setGold(events.getUser().getGold());
            if (events.getUser().getGrade() != null) {
                // The level comparison is taken before the grade fields are overwritten, so it
                // compares the new level with the old one. Going from 5 to 6 gives true and 6 to 6
                // gives false, and only a rise triggers updateGiftUsable.
                boolean needGiftUsableUpdate = events.getUser().getGrade().getLv() > roomModule.getSelf().getGrade().getLv();

                // The grade is copied field by field into the existing grade object instead of
                // being replaced, so anything holding that object sees the new values.
                roomModule.getSelf().getGrade().setColor(events.getUser().getGrade().getColor());
                roomModule.getSelf().getGrade().setExp(events.getUser().getGrade().getExp());
                roomModule.getSelf().getGrade().setId(events.getUser().getGrade().getId());
                roomModule.getSelf().getGrade().setImage(events.getUser().getGrade().getImage());
                roomModule.getSelf().getGrade().setLv(events.getUser().getGrade().getLv());
                roomModule.getSelf().getGrade().setName(events.getUser().getGrade().getName());
                roomModule.getSelf().getGrade().setNext(events.getUser().getGrade().getNext());
                roomModule.getSelf().getGrade().setUpgrade(events.getUser().getGrade().getUpgrade());
                roomModule.getSelf().getGrade().setProgress(events.getUser().getGrade().getProgress());
                roomModule.getSelf().getGrade().setBg_color_from(events.getUser().getGrade().getBg_color_from());
                roomModule.getSelf().getGrade().setBg_color_to(events.getUser().getGrade().getBg_color_to());
                roomModule.getSelf().getGrade().setBorder_color(events.getUser().getGrade().getBorder_color());
                if (needGiftUsableUpdate)
                    updateGiftUsable();
            }
        }
        // The list from getUsers() is read as ILiveGift entries. An empty list sets free_number to
        // 0 on every gift in the room's pack list.
        if (events.getUsers() != null) {
            if (events.getUsers().isEmpty()) {
                for (ILiveGift packListBean : roomModule.getGift_pack_list()) {
                    packListBean.setFree_number(0);
                }
            } else {
                // Otherwise each existing pack gift takes free_number from the first incoming
                // entry with the same id, or 0 if none matches. For example, with room ids 1 and 2
                // and an incoming id 2 carrying 3, id 1 gets 0 and id 2 gets 3.
                for (ILiveGift packListBean : roomModule.getGift_pack_list()) {
                    boolean findTarget = false;
                    for (ILiveGift packListBean1 : (List<ILiveGift>) events.getUsers()) {
                        if (packListBean.getId() == packListBean1.getId()) {
                            packListBean.setFree_number(packListBean1.getFree_number());
                            findTarget = true;
                            break;
                        }
                    }
                    if (!findTarget) {
                        packListBean.setFree_number(0);
                    }
                }
                // Incoming entries whose id is not yet in the pack list are then appended.
                // Continuing the example, an incoming id 7 is added as a new item, and a second id
                // 7 later in the same list is found and skipped.
                for (LiveModule.GiftPackListBean packListBean1 : (List<LiveModule.GiftPackListBean>) events.getUsers()) {
                    boolean findTarget = false;
                    for (ILiveGift packListBean : roomModule.getGift_pack_list()) {
                        if (packListBean.getId() == packListBean1.getId()) {
                            findTarget = true;
                            break;
                        }
                    }
                    if (!findTarget) {
                        ((List) roomModule.getGiftPackList()).add(packListBean1);
                    }
                }
            }

            // Listeners are told the gift list changed whenever a list was supplied, even an empty
            // one.
            EventBus.getDefault().post(new GiftListUpdatedEvent());
        }
    }

    @Override
    public void onRoomReady() {
        if (!isMsg) {
            IMHelp.getInstance().enterRoom(String.valueOf(roomModule.getUser_party().getRoomid()));
            HPChatContextHelper.getInstance().setLastTime(System.currentTimeMillis());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewLiveChange(RoomGiftSelfEvent event) {
        if(event.getData() != null) {
            ChatRoomData data = event.getData();
            data.setType(2);
            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseMsgData, roomModule, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewRoomChange(IntPayload event) {
        view.changeRoomView(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(SelfListHolder events) {
        if (events.getSelf() != null) {
            roomModule.getSelf().setGold(events.getSelf().getGold());
            if (events.getSelf().getGrade() != null) {
                roomModule.getSelf().getGrade().setColor(events.getSelf().getGrade().getColor());
                roomModule.getSelf().getGrade().setExp(events.getSelf().getGrade().getExp());
                roomModule.getSelf().getGrade().setId(events.getSelf().getGrade().getId());
                roomModule.getSelf().getGrade().setImage(events.getSelf().getGrade().getImage());
                roomModule.getSelf().getGrade().setLv(events.getSelf().getGrade().getLv());
                roomModule.getSelf().getGrade().setName(events.getSelf().getGrade().getName());
                roomModule.getSelf().getGrade().setNext(events.getSelf().getGrade().getNext());
                roomModule.getSelf().getGrade().setUpgrade(events.getSelf().getGrade().getUpgrade());
                roomModule.getSelf().getGrade().setProgress(events.getSelf().getGrade().getProgress());
                roomModule.getSelf().getGrade().setBg_color_from(events.getSelf().getGrade().getBg_color_from());
                roomModule.getSelf().getGrade().setBg_color_to(events.getSelf().getGrade().getBg_color_to());
                roomModule.getSelf().getGrade().setBorder_color(events.getSelf().getGrade().getBorder_color());
            }
        }
        roomModule.getSelf().setUser_pack_list(events.getItems());
        if (events.getSelf() != null)
            roomModule.getSelf().setUser_noble(events.getSelf().getUser_noble());
        updateGiftUsable();
    }

    /**
     * Recomputes is_usable for each gift in every tag list and in the pack list. A gift is usable
     * when the user's level reaches its user_lv_from, and noble gifts also need the noble's
     * is_gift flag. A missing grade counts as level 0, and missing noble info blocks noble gifts.
     * For example, at level 10 a gift from level 8 is usable, unless it is a noble gift and
     * is_gift is false.
     */
    private void updateGiftUsable() {
        if (roomModule != null && roomModule.getGiftPackList() != null) {
            boolean nobleGiftEnabled = false;
            if (roomModule.getSelf().getUser_noble() != null && roomModule.getSelf().getUser_noble().getNoble() != null) {
                nobleGiftEnabled = roomModule.getSelf().getUser_noble().getNoble().isIs_gift();
            }
            int userLv = roomModule.getSelf().getGrade() != null ? roomModule.getSelf().getGrade().getLv() : 0;
            for (RoomModule.GiftTagListBean bagGiftTag : roomModule.getGift_tag_list()) {
                for (ILiveGift bagListBean : bagGiftTag.getList()) {
                    if (bagListBean.isIs_noble()) {
                        // The boolean & evaluates both sides and gives the same result as && here.
                        bagListBean.setIs_usable(userLv >= bagListBean.getUser_lv_from() & nobleGiftEnabled);
                    } else {
                        bagListBean.setIs_usable(userLv >= bagListBean.getUser_lv_from());
                    }
                }
            }
            for (ILiveGift giftPackListBean : roomModule.getGift_pack_list()) {
                if (giftPackListBean.isIs_noble()) {
                    giftPackListBean.setIs_usable(userLv >= giftPackListBean.getUser_lv_from() & nobleGiftEnabled);
                } else {
                    giftPackListBean.setIs_usable(userLv >= giftPackListBean.getUser_lv_from());
                }
            }
        }
    }
}
