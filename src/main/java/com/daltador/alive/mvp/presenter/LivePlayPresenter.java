/*
 * Runs one live-room screen. It fetches the room on entry and decides how the user takes part:
 * watching a pulled stream, sitting in a mic room, joining a multi-user video chat, or joining an
 * audio party. It keeps the matching media backend running while EventBus messages move the user
 * between these modes. The integer roomState selects the backend. switchRoomType, the start
 * methods and initRoomByState change it, and releaseRooms tears every backend down before a new
 * one is built. Leaving an RTC room finishes asynchronously, so exitCallback holds the step to run
 * when a listener's onExitRoom fires. The HPMicStatusHelper and HPChatContextHelper singletons
 * carry mic and chat state shared with the rest of the app; entry methods reset it and unsubscribe
 * clears it.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserAvatarFrame;
import com.daltador.alive.common.entities.UserCarInfo;
import com.daltador.alive.common.entities.UserGradeInfo;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.entities.UserNobleInfo;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.entities.event.EnterBackgroundEvent;
import com.daltador.alive.common.entities.event.EnterForegroundEvent;
import com.daltador.alive.common.entities.event.LiveRoomKickoutEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.OpenBeautyEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyOnlineUserEvent;
import com.daltador.alive.common.entities.event.PkOtherMuteSettingEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireUserInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.game.CloseWebGameEvent;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.AudioChatManager;
import com.daltador.alive.help_live.LiveEffectType;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.help_live.VideoChatManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.LiveEffectPayload;
import events.ChatRoomUserList;
import events.TextWithFlag;
import events.RoomPositionPair;
import events.ListHolder;
import events.PlaceholderEpsilon;
import events.ToggleHolder;
import events.GiftListUpdatedEvent;
import events.LiveListHolder;
import events.RoomIndexBox;
import events.ScaleValue;
import events.IntRecord;
import events.IndexActiveHolder;
import events.RoomRewardHolder;
import events.GiftListHolder;
import events.PkEmptyHolder;
import events.FilterChangeEvent;
import events.MultiPKRoomEvent;
import events.MemberListHolder;
import events.TabListHolder;
import events.LiveLoadSuccessEvent;
import events.SelfListHolder;
import events.RoomIndexHolder;
import events.SelectionHolder;
import events.RoomPositionHolder;
import events.TimestampFlagHolder;
import events.VideoChatViewHolder;
import events.PartyStateHolder;
import events.RoleChangeHolder;
import events.LiveExitEvent;

import okhttp3.RequestBody;

import app.contract.LiveCallback;
import app.contract.LiveRoomView;

/**
 * Presenter bound to a single LiveRoomView. Most of its behaviour is driven by EventBus handlers,
 * which are active only between subscribe and unsubscribe. liveUid, roomState and the room data
 * held by the base class change as the user switches rooms and modes.
 */
public class LivePlayPresenter extends LiveBasePresenter implements LiveCallback {
    private LiveRoomView view;

    /**
     * Source of the logged-in profile. Its user id string is compared with String.valueOf(uid) of
     * server list entries to find the user's own seat. It is passed to Integer.parseInt when a
     * placeholder seat is built, so it must be numeric there.
     */
    private ProfileSource userSession;
    /**
     * Uid of the room being watched. It is sent as live_uid in requests and passed as a string to
     * each manager's build call. RTC listeners compare it with remote user ids to spot that user's
     * stream.
     */
    private int liveUid;
    /**
     * Current mode: 1 plays the pulled stream through playManager, 2 uses micManager, 3 uses
     * VideoChatManager and 5 uses AudioChatManager. It starts at 1, so the first createPlayerOrMic
     * builds the player.
     */
    private int roomState = 1;
    /**
     * Last url given to playStream. It is replayed whenever the screen returns to plain playback,
     * for example after a PK ends or the streamer closes the video chat.
     */
    private String playUrl;
    /**
     * One-shot step run by an RTC listener's onExitRoom, which then clears it. switchRoomType
     * stores it before calling exitRoom, so playback is rebuilt only after the exit has been
     * reported.
     */
    private RoomExitCallback exitCallback;
    /**
     * Subscription of the latest room-entry request. switchLiveRoom disposes it so a late response
     * for the room being left cannot overwrite data for the next room.
     */
    private Disposable userIntoDisposable;
    /**
     * Collects request and timer subscriptions; unsubscribe clears it on destroy. Requests whose
     * onSubscribe does not add here, such as notifyUserExit, keep running after that clear.
     */
    private CompositeDisposable disposables;
    /**
     * Created lazily by createPlayerOrMic while roomState is 1, then reused. releaseRooms only
     * releases its player and never drops the instance. playStream dereferences it, so it must
     * exist before any playback starts.
     */
    private LivePlayManager playManager;
    /**
     * Created only when createPlayerOrMic runs in state 2. Once non-null, the mute helpers treat
     * the user as being in the mic room before checking the party and video chat managers.
     */
    private LiveMicManager micManager;
    /**
     * The single pending watch-time timer; null means none has been started in this room. It is
     * not reset after firing, so another startWatchTimer in the same room starts no second timer.
     */
    private Disposable watchTimer;
    /**
     * Time in milliseconds when watching last began; zero means it never began. unsubscribe turns
     * the elapsed time into whole minutes for task progress.
     */
    private long watchStartTime;
    /**
     * True while a PK or mic link is active. It is set from live_mike status at entry, set by PK
     * event 100 and cleared by PK event 103 or a swipe. While it is true, mike info is not shown
     * for event 105.
     */
    boolean mikeOn = false;
    /**
     * Set at entry when the response carries live_party. applyMicMuteState and applyRemoteMute use
     * it to route mute flags to AudioChatManager.
     */
    boolean partyMode = false;
    private boolean simpleUiEnabled;
    /**
     * Party data for state 5. initRoomByState and startAudioRoom attach the user's own seat to it
     * before posting it to the UI.
     */
    private LiveModule.LivePartyBean liveParty;
    /**
     * Video chat data for state 3. It is filled with the user's own seat the same way as liveParty
     * and posted inside VideoChatViewHolder events.
     */
    private VideoChatInfo videoChatInfo;

    /**
     * Stores the room identity and the inherited roomType, and creates the disposable set. It
     * registers with the view last, so any call the view makes back into the presenter finds these
     * fields already set.
     */
    public LivePlayPresenter(LiveRoomView view, int liveUid, int roomType, ProfileSource userSession) {
        this.view = view;
        this.liveUid = liveUid;
        this.userSession = userSession;
        this.roomType = roomType;

        disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    /**
     * Changes mode only when nextState differs from the current state, or when isMulti forces a
     * rebuild for a seat taken in a room already in that mode. For 3, 2 and 5 it releases all
     * backends, rebuilds through initRoomByState, then builds and enters the RTC room. Any other
     * state leaves the RTC rooms and lets exitCallback restore playback. Example: in state 5, a
     * call with 5 and isMulti false does nothing, while isMulti true tears down the audio room and
     * re-enters it as anchor.
     */
    private void switchRoomType(int nextState, int roomid, String userSig, boolean isMulti) {
        if (roomState != nextState || isMulti) {
            roomState = nextState;

            // Seat in the video chat: entered as TRTCRoleAnchor so local audio and video can be
            // published. startVideoChatRoom enters the same room as audience instead.
            if (roomState == 3) {
                releaseRooms();
                initRoomByState();
                VideoChatManager.getInstance().build(roomid, String.valueOf(liveUid), userSig);
                VideoChatManager.getInstance().enterRoom(TRTCCloudDef.TRTCRoleAnchor);
            } else if (roomState == 2) {
                releaseRooms();
                initRoomByState();
                micManager.build(roomid, String.valueOf(liveUid), userSig);
                if (HPMicStatusHelper.getInstance().isRecording()) {
                    micManager.enterRoom(TRTCCloudDef.TRTCRoleAnchor);
                } else {
                    micManager.enterRoom(TRTCCloudDef.TRTCRoleAudience);
                }
            } else if (roomState == 5) {
                releaseRooms();
                initRoomByState();
                AudioChatManager.getInstance().build(roomid, String.valueOf(liveUid), userSig);
                AudioChatManager.getInstance().enterRoom(TRTCCloudDef.TRTCRoleAnchor);
            } else {
                // Leaving a mic room: the restore step is stored before exitRoom so the mic
                // listener's onExitRoom can rebuild playback once the exit completes.
                if (micManager != null) {
                    this.exitCallback = () -> restoreRoom(roomid, userSig);
                    micManager.exitRoom();
                }

                // Leaving the video chat: restoreLiveRoom becomes the pending step. If the mic
                // room was also being left, this assignment replaces the step stored just above.
                if (VideoChatManager.getInstance().getManager() != null) {
                    this.exitCallback = () -> restoreLiveRoom();
                    VideoChatManager.getInstance().exitRoom();
                }
            }
        }
    }

    /**
     * Recomputes is_usable on every gift in the tag lists and in the pack list from the user's
     * grade level and noble gift right. A gift needs level >= user_lv_from, and a noble gift also
     * needs the noble flag. Example: at level 12 with a noble that lacks is_gift, a noble gift
     * from level 10 is unusable, a plain gift from 10 is usable and a plain gift from 15 is not.
     * It does nothing until the room data and its pack list exist.
     */
    private void refreshGiftUsable() {
        if (getLiveModule2() == null || getLiveModule2().getGiftPackList() == null) {
            return;
        }

        // Noble gifts stay unusable unless the user has a noble whose is_gift flag is set; missing
        // noble data counts as false.
        boolean isUseNoble = false;
        if (getLiveModule2().getSelf().getUser_noble() != null && getLiveModule2().getSelf().getUser_noble().getNoble() != null) {
            isUseNoble = getLiveModule2().getSelf().getUser_noble().getNoble().isIs_gift();
        }

        // The grade level, or 0 when grade data is missing; with 0 only gifts whose user_lv_from
        // is 0 or less remain usable.
        int roleId = 0;
        if (getLiveModule2().getSelf().getGrade() != null) {
            roleId = getLiveModule2().getSelf().getGrade().getLv();
        }

        for (LiveModule.GiftTagListBean giftTagListBean : getLiveModule2().getGift_tag_list()) {
            for (ILiveGift gift : giftTagListBean.getList()) {
                if (gift.isIs_noble()) {
                    // The non-short-circuit & evaluates both operands, which for booleans gives
                    // the same result as &&.
                    gift.setIs_usable(isUseNoble & roleId >= gift.getUser_lv_from());
                } else {
                    gift.setIs_usable(roleId >= gift.getUser_lv_from());
                }
            }
        }

        for (ILiveGift gift : getLiveModule2().getGift_pack_list()) {
            if (gift.isIs_noble()) {
                gift.setIs_usable(isUseNoble & roleId >= gift.getUser_lv_from());
            } else {
                gift.setIs_usable(roleId >= gift.getUser_lv_from());
            }
        }
    }

    /**
     * Joins the party audio room as a listener without a seat. It sets state 5 and releases the
     * backends directly rather than going through switchRoomType, so it rebuilds even when already
     * in state 5. The listener reports entry through LiveLoadSuccessEvent, runs the pending
     * exitCallback once on exit, and forwards volume lists as MemberListHolder. The party data is
     * then completed with the user's own seat and posted before the room is entered.
     */
    private void startAudioRoom(int roomid, String userSig) {
        roomState = 5;
        releaseRooms();

        AudioChatManager.getInstance().initMicManager(userSession.getProfile().getUserId(), new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
                LogUtils.verbose("TRTCCloud", "onError:"+errCode+":"+errMsg);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);

                LogUtils.verbose("TRTCCloud", "exitRoom:"+reason);

                if (exitCallback != null) {
                    exitCallback.onRoomExit();
                    exitCallback = null;
                }
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                super.onUserAudioAvailable(userId, available);

                LogUtils.verbose("TRTCCloud", "audio:" + userId);

                // The watched room's own user gaining audio is the sign that content arrived, so
                // the view's loading state is updated.
                if (userId.equals(String.valueOf(liveUid))) {
                    view.showLoading();
                }
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                super.onUserVoiceVolume(userVolumes, totalVolume);

                for (TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo: userVolumes) {
                    LogUtils.verbose("onUserVoiceVolume", "volumes:"+trtcVolumeInfo.userId+","+trtcVolumeInfo.volume);
                }

                EventBus.getDefault().post(new MemberListHolder(userVolumes));
            }
        });

        // Looks up the user's seat in the party list. When absent, a placeholder holding only the
        // parsed uid is attached, so receivers of PartyStateHolder can always read getUser.
        // Integer.parseInt throws NumberFormatException for a non-numeric id.
        if (liveParty != null) {
            for (LiveModule.LivePartyBean.UserListBean userListBean: liveParty.getUser_list()) {
                if (String.valueOf(userListBean.getUid()).equals(userSession.getProfile().getUserId())) {
                    liveParty.setUser(userListBean);
                    break;
                }
            }

            if (liveParty.getUser() == null) {
                LiveModule.LivePartyBean.UserListBean userListBean = new LiveModule.LivePartyBean.UserListBean();
                userListBean.setUid(Integer.parseInt(userSession.getProfile().getUserId()));
                liveParty.setUser(userListBean);
            }

            EventBus.getDefault().post(new PartyStateHolder(2, null, liveParty, false));
        }

        AudioChatManager.getInstance().build(roomid, String.valueOf(liveUid), userSig);
        AudioChatManager.getInstance().enterRoom(TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Runs as exitCallback after the mic room has been left. It acts only while roomState is still
     * 1, so a mode chosen after the exit started is not overridden. It then rebuilds the player
     * and replays playUrl.
     */
    private void restoreRoom(int roomid, String userSig) {
        if (roomState == 1) {
            releaseRooms();
            initRoomByState();

            if (roomState == 1) {
                playStream(playUrl);
            } else if (roomState == 2) {
                micManager.build(roomid, String.valueOf(liveUid), userSig);
                micManager.enterRoom(TRTCCloudDef.TRTCRoleAnchor);
            }
        }
    }

    /**
     * Runs as exitCallback after the video chat has been left. As with restoreRoom, it rebuilds
     * the player and replays playUrl only if the state is still 1.
     */
    private void restoreLiveRoom() {
        if (roomState == 1) {
            releaseRooms();
            initRoomByState();
            playStream(playUrl);
        }
    }

    /**
     * Second request of the room-entry chain, reached through flatMap. It posts the user and room
     * uids to the newer API base, runs on the io scheduler and delivers on the main thread, where
     * enterLiveRoom's observer posts the result.
     */
    private ObservableSource<LuckyBagListModule> requestLuckyBagList(LiveModule liveModule) {
        String uid = userSession.getProfile().getUserId();

        RequestBody params = new RequestBodyBuilder().put("uid", uid).put("liveUId", liveUid).build();
        return RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckyBagList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Called when the watch timer fires. It records task 2 as done, using the same HPTaskHelper
     * number that set the timer's length in minutes.
     */
    private static void reportWatchTime(Long aLong) {
        LocalDataHelper.updateTaskCount(2, HPTaskHelper.getInstance().getTaskInfoNumber(2));
    }

    /**
     * Applies server mute flags for the user's own seat to whichever backend is active, checking
     * micManager first, then the audio party (only when partyMode is set), then the video chat.
     * The owner-imposed flag is always stored through setMuted. In the mic room, is_mute is
     * applied only while the local status for that uid is off. In the party and video chat, the
     * server value overwrites the local status and the chat context's loaded flag. It returns
     * after the first match and does nothing for a null or empty list, or when the user has no
     * seat.
     */
    private void applyMicMuteState(ITRTCRequireInfo liveConnect) {
        if (liveConnect != null && liveConnect.getUserList() != null) {
            if (liveConnect.getUserList().isEmpty()) {
                return;
            }

            for (ITRTCRequireUserInfo userListBean: liveConnect.getUserList()) {
                if (userSession.getProfile().getUserId().equals(String.valueOf(userListBean.getUid()))) {
                    if (micManager != null) {
                        HPMicStatusHelper.getInstance().setMuted(userListBean.isMuteOperaByRoomOwner());

                        // A local status that is on takes precedence here, so the mic room keeps
                        // the user's own mute choice.
                        if (!HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(userListBean.getUid()))) {
                            micManager.muteLocal(userListBean.isIs_mute());
                        }

                        return;
                    } else if (partyMode && AudioChatManager.getInstance().getManager() != null) {
                        HPMicStatusHelper.getInstance().setMuted(userListBean.isMuteOperaByRoomOwner());
                        // Party and video chat replace the local status with the server's, so a
                        // later onMuteRemoteReceive toggles from the server's value.
                        HPMicStatusHelper.getInstance().setStatus(String.valueOf(userListBean.getUid()), userListBean.isIs_mute());

                        AudioChatManager.getInstance().getManager().muteLocal(userListBean.isIs_mute());
                        HPChatContextHelper.getInstance().setLoaded(userListBean.isIs_mute());

                        return;
                    } else if (VideoChatManager.getInstance().getManager() != null ) {
                        HPMicStatusHelper.getInstance().setMuted(userListBean.isMuteOperaByRoomOwner());
                        HPMicStatusHelper.getInstance().setStatus(String.valueOf(userListBean.getUid()), userListBean.isIs_mute());

                        VideoChatManager.getInstance().getManager().muteLocal(userListBean.isIs_mute());
                        HPChatContextHelper.getInstance().setLoaded(userListBean.isIs_mute());

                        return;
                    }
                }
            }
        }
    }

    /**
     * Like applyMicMuteState, but in all three backends it applies the server's is_mute only while
     * the user's local status is off, and it never writes the status or the loaded flag. This is
     * the variant used for the second event of each mute pair, such as 804, 511, 304 and 204.
     */
    private void applyRemoteMute(ITRTCRequireInfo liveMike) {
        if (liveMike != null && liveMike.getUserList() != null) {
            if (liveMike.getUserList().isEmpty()) {
                return;
            }

            for (ITRTCRequireUserInfo userListBean: liveMike.getUserList()) {
                if (userSession.getProfile().getUserId().equals(String.valueOf(userListBean.getUid()))) {
                    if (micManager != null) {
                        HPMicStatusHelper.getInstance().setMuted(userListBean.isMuteOperaByRoomOwner());

                        if (!HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(userListBean.getUid()))) {
                            micManager.muteLocal(userListBean.isIs_mute());
                        }

                        return;
                    } else if (partyMode && AudioChatManager.getInstance().getManager() != null) {
                        HPMicStatusHelper.getInstance().setMuted(userListBean.isMuteOperaByRoomOwner());

                        if (!HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(userListBean.getUid()))) {
                            AudioChatManager.getInstance().getManager().muteLocal(userListBean.isIs_mute());
                        }

                        return;
                    } else if (VideoChatManager.getInstance().getManager() != null ) {
                        HPMicStatusHelper.getInstance().setMuted(userListBean.isMuteOperaByRoomOwner());

                        if (!HPMicStatusHelper.getInstance().isStatusOn(String.valueOf(userListBean.getUid()))) {
                            VideoChatManager.getInstance().getManager().muteLocal(userListBean.isIs_mute());
                        }

                        return;
                    }
                }
            }
        }
    }

    /**
     * Tells the server the user left the room identified by liveUid. The response is ignored. The
     * subscription is not added to disposables, so clearing them does not cancel this request.
     */
    private void notifyUserExit() {
        RequestBody params = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("uid", userSession.getProfile().getUserId())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).userExit(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveModule value) {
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
     * Withdraws a pending voice application, sent only while the shared paused flag is set. The
     * user's id goes in both uid and to_uid.
     */
    private void cancelVoiceApply() {
        if (HPMicStatusHelper.getInstance().isPaused()) {
            RequestBody params = new RequestBodyBuilder()
                    .put("live_uid", liveUid)
                    .put("to_uid", userSession.getProfile().getUserId())
                    .put("uid", userSession.getProfile().getUserId())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceApplyDel(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Leaves the voice seat on the server, sent only while the shared recording flag is set. Its
     * subscription joins disposables, so a later clear cancels it if it is still running.
     */
    private void exitVoiceChat() {
        if (HPMicStatusHelper.getInstance().isRecording()) {
            RequestBody params = new RequestBodyBuilder()
                    .put("live_uid", liveUid)
                    .put("to_uid", userSession.getProfile().getUserId())
                    .put("uid", userSession.getProfile().getUserId())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveVoiceExit(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Publishes a live channel to HPChatContextHelper. getGold reads the current room data on each
     * call and gives 0 before any room has loaded. unsubscribe removes the channel by setting it
     * to null.
     */
    private void registerChatContext() {
        HPChatContextHelper.getInstance().setLiveChannel(new HPChatContextHelper.ILiveChannel() {
            @Override
            public long getGold() {
                if (getLiveModule2() != null) {
                    return getLiveModule2().getSelf().getGold();
                }

                return 0;
            }

            @Override
            public int getLevel() {
                return liveUid;
            }
        });
    }

    /**
     * Releases every media backend whatever the state, so each start path can call it first and
     * only one backend runs at a time. The player and mic manager instances are kept for reuse;
     * the two singletons release their own resources.
     */
    private void releaseRooms() {
        if (playManager != null) {
            playManager.releaseTxPlayer();
        }
        if (micManager != null) {
            micManager.release();
        }

        VideoChatManager.getInstance().release();
        AudioChatManager.getInstance().release();
    }

    /**
     * Used at entry when the user already holds a party seat. It resets the shared statuses,
     * clears muting, marks the user waiting and switches to state 5 with the server's user_sig.
     * With isMulti false this does nothing if the state is already 5.
     */
    private void enterPartyMode(LiveModule.LivePartyBean livePartyBean) {
        HPMicStatusHelper.getInstance().clearStatuses();
        HPMicStatusHelper.getInstance().setMuted(false);
        HPMicStatusHelper.getInstance().setWaiting(true);

        liveParty = livePartyBean;
        switchRoomType(5, livePartyBean.getRoomid(), livePartyBean.getUser_sig(), false);
    }

    /**
     * Handles taking a party seat (event 801) while already listening in state 5. isMulti forces
     * the audio room to be rebuilt as anchor with the IM user sig, and the party's mute flags are
     * applied afterwards, once AudioChatManager has its new manager.
     */
    private void enterPartyRoom(LiveModule.LivePartyBean liveParty) {
        HPMicStatusHelper.getInstance().clearStatuses();
        HPMicStatusHelper.getInstance().setMuted(false);
        HPMicStatusHelper.getInstance().setWaiting(true);

        this.liveParty = liveParty;
        switchRoomType(5, liveParty.getRoomid(), IMHelp.getInstance().getUserSig(), true);
        applyMicMuteState(liveParty);
    }

    /**
     * Used at entry when the user already holds a video chat seat. It resets statuses, sets the
     * ready flag and switches to state 3 with the server's user_sig; it does nothing if state 3 is
     * already active.
     */
    private void enterVideoChatRoom(VideoChatInfo liveMulti) {
        HPMicStatusHelper.getInstance().clearStatuses();
        HPMicStatusHelper.getInstance().setMuted(false);
        HPMicStatusHelper.getInstance().setReady(true);

        videoChatInfo = liveMulti;
        switchRoomType(3, liveMulti.getRoomid(), liveMulti.getUser_sig(), false);
    }

    /**
     * Handles taking a video chat seat (event 508) while already watching in state 3. The guest
     * and loaded flags are reset as well, and isMulti forces the room to be rebuilt as anchor with
     * the IM user sig.
     */
    private void enterMultiRoom(VideoChatInfo liveMulti) {
        HPMicStatusHelper.getInstance().clearStatuses();
        HPMicStatusHelper.getInstance().setMuted(false);
        HPMicStatusHelper.getInstance().setGuest(false);
        HPMicStatusHelper.getInstance().setReady(true);
        HPChatContextHelper.getInstance().setLoaded(false);

        videoChatInfo = liveMulti;
        switchRoomType(3, liveMulti.getRoomid(), IMHelp.getInstance().getUserSig(), true);
    }

    /**
     * Gives up the party seat without leaving the room. The waiting flag is cleared, the role
     * drops to audience and the manager is paused, so roomState stays 5.
     */
    private void leavePartyMode(LiveModule.LivePartyBean livePartyBean) {
        HPMicStatusHelper.getInstance().setWaiting(false);

        AudioChatManager.getInstance().changeRole(false);
        AudioChatManager.getInstance().onPause();
    }

    /**
     * Gives up the video chat seat while staying in state 3. The ready flag is cleared, the role
     * changes through changeRole(false) and the manager is paused.
     */
    private void leaveVideoChatMode(VideoChatInfo liveMulti) {
        HPMicStatusHelper.getInstance().setReady(false);

        VideoChatManager.getInstance().changeRole(false);
        VideoChatManager.getInstance().onPause();
    }

    /**
     * The view has shown the loaded room; the gold shown with it is fetched again.
     */
    @Override
    public void onLiveLoaded() {
        refreshWealth();
    }

    /**
     * Fetches the user's gold from the newer API and posts it as a TimestampFlagHolder. updateGold
     * in this class also receives that event. Failures and unsuccessful statuses post nothing.
     */
    public void refreshWealth() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUserId())
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserWealth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserWealthModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserWealthModule value) {
                        if (HttpStatusHelp.isSuccess(value)) {
                            if (value.getData() != null) {
                                EventBus.getDefault().post(new TimestampFlagHolder(value.getData().getGold()));
                            }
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
     * Creates or reuses the backend for roomState and installs its listener without entering a
     * room; callers build and enter afterwards. State 1 hands the player's initPlayer to the view.
     * State 3 sets up video chat, and state 5 sets up the audio party exactly as startAudioRoom
     * does. Any other state configures micManager, which createPlayerOrMic creates only in state
     * 2, so it must already exist for other values.
     */
    @Override
    public void initRoomByState() {
        createPlayerOrMic();

        if (roomState == 1) {
            view.bindVideoView(playManager::initPlayer);
        } else if (roomState == 3) {
            VideoChatManager.getInstance().initMicManager(null, userSession.getProfile().getUserId(), new TRTCCloudListener() {
                @Override
                public void onEnterRoom(long result) {
                    super.onEnterRoom(result);
                    EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                }

                @Override
                public void onExitRoom(int reason) {
                    super.onExitRoom(reason);

                    LogUtils.verbose("TRTCCloud", "exitRoom:"+reason);

                    if (exitCallback != null) {
                        exitCallback.onRoomExit();
                        exitCallback = null;
                    }
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);

                    LogUtils.verbose("TRTCCloud", "audio:" + userId);
                }

                @Override
                public void onUserVideoAvailable(String userId, boolean available) {
                    super.onUserVideoAvailable(userId, available);

                    LogUtils.verbose("TRTCCloud", "video:" + userId);

                    // The watched user's video arriving ends the loading state. Any non-empty id
                    // is forwarded so the UI can add or remove that user's video slot.
                    if (userId.equals(String.valueOf(liveUid))) {
                        view.showLoading();
                    }

                    if (!TextUtils.isEmpty(userId)) {
                        EventBus.getDefault().post(new VideoChatViewHolder(1, userId, available));
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);

                    EventBus.getDefault().post(new GiftListHolder(userVolumes));
                }
            });

            // Type 2 is set in both branches; only when the room and the user both have video
            // enabled does the local preview start and a type 3 action get posted.
            if (videoChatInfo != null) {
                if (videoChatInfo.isIs_video_open() && videoChatInfo.isIs_video()) {
                    VideoChatManager.getInstance().setType(2);
                    VideoChatManager.getInstance().initPreview(ContextHelper.getContext());
                    EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 1));
                } else {
                    VideoChatManager.getInstance().setType(2);
                }

                // Same seat lookup as for the party: the user's own entry is attached, or a
                // placeholder with the parsed uid, before the data is posted for the UI.
                for (VideoChatInfo.UserBean userBean: videoChatInfo.getUser_list()) {
                    if (String.valueOf(userBean.getUid()).equals(userSession.getProfile().getUserId())) {
                        videoChatInfo.setUser(userBean);
                        break;
                    }
                }

                if (videoChatInfo.getUser() == null) {
                    VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                    userBean.setUid(Integer.parseInt(userSession.getProfile().getUserId()));
                    videoChatInfo.setUser(userBean);
                }

                EventBus.getDefault().post(new VideoChatViewHolder(2, null, videoChatInfo, false));
            }
        } else if (roomState == 5) {
            AudioChatManager.getInstance().initMicManager(userSession.getProfile().getUserId(), new TRTCCloudListener() {
                @Override
                public void onEnterRoom(long result) {
                    super.onEnterRoom(result);
                    EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                }

                @Override
                public void onExitRoom(int reason) {
                    super.onExitRoom(reason);

                    LogUtils.verbose("TRTCCloud", "exitRoom:"+reason);

                    if (exitCallback != null) {
                        exitCallback.onRoomExit();
                        exitCallback = null;
                    }
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);

                    LogUtils.verbose("TRTCCloud", "audio:" + userId);

                    if (userId.equals(String.valueOf(liveUid))) {
                        view.showLoading();
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);

                    for (TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo: userVolumes) {
                        LogUtils.verbose("onUserVoiceVolume", "volumes:"+trtcVolumeInfo.userId+","+trtcVolumeInfo.volume);
                    }

                    EventBus.getDefault().post(new MemberListHolder(userVolumes));
                }
            });

            if (liveParty != null) {
                for (LiveModule.LivePartyBean.UserListBean userListBean: liveParty.getUser_list()) {
                    if (String.valueOf(userListBean.getUid()).equals(userSession.getProfile().getUserId())) {
                        liveParty.setUser(userListBean);
                        break;
                    }
                }

                if (liveParty.getUser() == null) {
                    LiveModule.LivePartyBean.UserListBean userListBean = new LiveModule.LivePartyBean.UserListBean();
                    userListBean.setUid(Integer.parseInt(userSession.getProfile().getUserId()));
                    liveParty.setUser(userListBean);
                }

                EventBus.getDefault().post(new PartyStateHolder(2, null, liveParty, false));
            }
        } else {
            // Mic room listener. Unlike the other listeners it does not post LiveLoadSuccessEvent
            // on entry, and it reports volumes as ListHolder.
            micManager.initMicManager(new TRTCCloudListener() {
                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);

                    LogUtils.verbose("TRTCCloud", "error:"+errMsg+"["+errCode+"]");
                }

                @Override
                public void onExitRoom(int reason) {
                    super.onExitRoom(reason);

                    if (exitCallback != null) {
                        exitCallback.onRoomExit();
                        exitCallback = null;
                    }
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);

                    LogUtils.verbose("TRTCCloud", "audio:" + userId);
                }

                @Override
                public void onUserVideoAvailable(String userId, boolean available) {
                    super.onUserVideoAvailable(userId, available);

                    LogUtils.verbose("TRTCCloud", "video:" + userId);

                    // When the watched user's video appears in the mic room, the view is rebound
                    // to the mic manager's output instead of the stream player.
                    if (userId.equals(String.valueOf(liveUid))) {
                        view.showLoading();
                        view.bindVideoView(micManager::getManager);
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);

                    for (TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo: userVolumes) {
                        LogUtils.verbose("onUserVoiceVolume", "volumes:"+trtcVolumeInfo.userId+","+trtcVolumeInfo.volume);
                    }

                    EventBus.getDefault().post(new ListHolder(userVolumes));
                }
            });
        }
    }

    /**
     * Requests entry into the room. is_setting_mysterious is sent only when SaveGlobalHelper
     * reports that the flag needs updating. On success the response is stored, the participation
     * mode is chosen and entrance effects are posted. The lucky-bag request follows through
     * flatMap whether or not the status was a success. A network error skips both steps and
     * reaches the final onError.
     */
    @Override
    public void enterLiveRoom(boolean moment_tag, boolean moment, boolean is_live_house, boolean is_user_profile, boolean initPlayer, boolean is_hidden) {
        RequestBody params;
        if (SaveGlobalHelper.getInstance().isNeedUpdateMysterious(userSession.getProfile().getUserId())) {
            boolean isMysterious = SaveGlobalHelper.getInstance().isMysterious(userSession.getProfile().getUserId());

            params = new RequestBodyBuilder()
                    .put("uid", userSession.getProfile().getUserId())
                    .put("live_uid", liveUid)
                    .put("is_moment", moment)
                    .put("is_moment_tag_highlight", moment_tag)
                    .put("is_setting_mysterious", isMysterious)
                    .put("is_live_house", is_live_house)
                    .put("is_user_profile", is_user_profile)
                    .put("is_hidden", is_hidden)
                    .build();
        } else {
            params = new RequestBodyBuilder().put("uid", userSession.getProfile().getUserId())
                    .put("live_uid", liveUid)
                    .put("is_moment", moment)
                    .put("is_moment_tag_highlight", moment_tag)
                    .put("is_live_house", is_live_house)
                    .put("is_user_profile", is_user_profile)
                    .put("is_hidden", is_hidden)
                    .build();
        }

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).userInto(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Kept separately so switchLiveRoom can cancel exactly this entry request, and
                    // added to the set so destroy cancels it too.
                    @Override
                    public void accept(Disposable disposable) {
                        userIntoDisposable = disposable;
                        disposables.add(disposable);
                    }
                })
                .doOnNext(new Consumer<LiveModule>() {
                    @Override
                    public void accept(LiveModule liveModule) {
                        if (HttpStatusHelp.isSuccess(liveModule)) {
                            partyMode = liveModule.getLive_party() != null;
                            if (partyMode) {
                                AdjustUtils.trackEvent(AdjustUtils.voiceRoomEnter);
                            }

                            ShareSettingHelper.getInstance().setSetting(liveModule.getSetting());
                            HPTaskHelper.getInstance().setTaskInfos(liveModule.getSelf().getTask_list());

                            // 设置moduledata
                            setLiveModule(liveModule);

                            if (liveModule.getLive_mike() != null) {
                                // A mic link status below 3 counts as active. Example: status 2
                                // sets mikeOn true, while 3 or more sets it false.
                                mikeOn = liveModule.getLive_mike().getStatus() < 3;
                            } else {
                                mikeOn = false;
                            }

                            // The watch timer runs only for a room that is currently open.
                            if (liveModule.getLive().isIs_open()) {
                                startWatchTimer();
                            }

                            // When the room has a video chat, recording is marked on and the
                            // user's seat is looked up. With a seat, video is forced open if the
                            // room or the user has it, the guest flag mirrors the owner's video
                            // lock, the seat is entered and its mute flags applied. Without a
                            // seat, the statuses are reset and the user joins as audience.
                            if (liveModule.getLive_multi() != null && liveModule.getLive_multi().getUser_list() != null) {
                                HPMicStatusHelper.getInstance().setRecording(true);

                                boolean isOnMic = false;
                                for (VideoChatInfo.UserBean userBean: liveModule.getLive_multi().getUser_list()) {
                                    if (userSession.getProfile().getUserId().equals(String.valueOf(userBean.getUid()))) {
                                        // Example: a room with is_video_open false but the user's
                                        // own is_video true still ends up with is_video_open true,
                                        // which enterVideoChatRoom's preview check then sees.
                                        if (liveModule.getLive_multi().isIs_video_open() || userBean.isIs_video()) {
                                            liveModule.getLive_multi().setIs_video_open(true);
                                        }

                                        HPMicStatusHelper.getInstance().setGuest(userBean.isCloseVideoOperaByRoomOwner());

                                        enterVideoChatRoom(liveModule.getLive_multi());
                                        applyMicMuteState(liveModule.getLive_multi());
                                        isOnMic = true;
                                        break;
                                    }
                                }

                                // 不在麦上则以观众身份进入
                                if (!isOnMic) {
                                    HPMicStatusHelper.getInstance().clearStatuses();
                                    HPMicStatusHelper.getInstance().setMuted(false);
                                    HPMicStatusHelper.getInstance().setReady(false);
                                    HPMicStatusHelper.getInstance().setGuest(false);

                                    VideoChatInfo data = liveModule.getLive_multi();
                                    videoChatInfo = data;
                                    startVideoChatRoom(data.getRoomid(), data.getUser_sig());
                                }

                                if (liveModule.getMulti_credit_rank_msg() != null) {
                                    EventBus.getDefault().post(new MultiCreditRankMsgInfoEvent(liveModule.getMulti_credit_rank_msg()));
                                }
                            }

                            // Same handling for an audio party: with a seat the user takes it and
                            // its mute flags are applied; without one the statuses are reset and
                            // the user joins as listener through startAudioRoom.
                            if (liveModule.getLive_party() != null && liveModule.getLive_party().getUser_list() != null) {
                                boolean isOnMic = false;
                                for (LiveModule.LivePartyBean.UserListBean userListBean: liveModule.getLive_party().getUser_list()) {
                                    if (userSession.getProfile().getUserId().equals(String.valueOf(userListBean.getUid()))) {
                                        enterPartyMode(liveModule.getLive_party());
                                        applyMicMuteState(liveModule.getLive_party());
                                        isOnMic = true;
                                        break;
                                    }
                                }

                                if (!isOnMic) {
                                    HPMicStatusHelper.getInstance().clearStatuses();
                                    HPMicStatusHelper.getInstance().setMuted(false);
                                    HPMicStatusHelper.getInstance().setWaiting(false);

                                    liveParty = liveModule.getLive_party();
                                    startAudioRoom(liveModule.getLive_party().getRoomid(), liveModule.getLive_party().getUser_sig());
                                }

                                if (liveModule.getLive_party_credit_rank() != null) {
                                    EventBus.getDefault().post(new PartyCreditRankMsgInfoEvent(liveModule.getLive_party_credit_rank()));
                                }
                            }

                            // An existing connection is reported to the view as status 400,
                            // together with the player, before the room info is shown.
                            if (liveModule.getLive_connect() != null) {
                                view.onConnectStatusChange(400, playManager);
                            }

                            view.onLiveInfo(liveModule, initPlayer);

                            // Entrance effects are posted only for an open room whose response
                            // marks the user as entering. Hidden entry or the chat context's ads
                            // flag stops here without any effect. The branches are tried in order:
                            // fan (fan with level type 2 or more), role 3 or above, noble in use,
                            // then car with a positive id. The fan branch returns at once; the
                            // others fall through to the guard check. The same UserMsgInfo and
                            // ChatRoomData are reused by every post, so later setters change
                            // objects already sent.
                            if (liveModule.getLive() != null && liveModule.getLive().isIs_open()) {
                                if (liveModule.isIs_into()) {
                                    if (is_hidden) {
                                        return;
                                    }

                                    if (HPChatContextHelper.getInstance().isAdsEnabled()) {
                                        return;
                                    }

                                    ChatRoomData roomData = new ChatRoomData();
                                    UserMsgInfo userMsgInfo = new UserMsgInfo();

                                    // Example: a fan with fan_level_type 2 posts FAN_INTO, plus
                                    // INVESTORINTO when a fan car url exists, and then returns, so
                                    // no guard effect follows.
                                    if (liveModule.isIs_fan() && liveModule.getFan_level_type() >= 2) {
                                        // 粉丝入场
                                        userMsgInfo.setUid(liveModule.getSelf().getUid());
                                        userMsgInfo.setNickname(liveModule.getSelf().getNickname());
                                        userMsgInfo.setAvatar(liveModule.getSelf().getAvatar());
                                        userMsgInfo.setRole_id(liveModule.getSelf().getUser_role().getRole_id());
                                        if (liveModule.getSelf().getUser_frame() != null) {
                                            UserAvatarFrame.FrameBean frameBean = new UserAvatarFrame.FrameBean();
                                            frameBean.setWebp(liveModule.getSelf().getUser_frame().getFrame().getWebp());
                                            frameBean.setImage(liveModule.getSelf().getUser_frame().getFrame().getImage());
                                            userMsgInfo.setFrame(frameBean);
                                        }
                                        userMsgInfo.setFan_level(liveModule.getFan_level());
                                        userMsgInfo.setFan_level_type(liveModule.getFan_level_type());
                                        userMsgInfo.setFan_lamp_name(liveModule.getFan_lamp_name());

                                        UserSetting userSetting = new UserSetting();
                                        userSetting.setIs_mysterious(liveModule.getSelf().getSetting().isIs_mysterious());
                                        userMsgInfo.setSetting(userSetting);
                                        roomData.setSend(userMsgInfo);
                                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.FAN_INTO, roomData));

                                        // The car path is read back through getLiveModule2, which
                                        // is the response stored by setLiveModule above.
                                        if (!TextUtils.isEmpty(liveModule.getFan_car_url())) {
                                            UserCarInfo car = new UserCarInfo();
                                            car.setPath(getLiveModule2().getFan_car_url());
                                            car.setAvatar(liveModule.getSelf().getAvatar());
                                            car.setNickName(liveModule.getSelf().getNickname());
                                            userMsgInfo.setCar(car);
                                            EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, roomData));
                                        }
                                        return;
                                    } else if (liveModule.getSelf().getUser_role() != null && liveModule.getSelf().getUser_role().getRole_id() >= 3) {
                                        // 贵宾入场
                                        userMsgInfo.setUid(liveModule.getSelf().getUid());
                                        userMsgInfo.setNickname(liveModule.getSelf().getNickname());
                                        userMsgInfo.setAvatar(liveModule.getSelf().getAvatar());
                                        userMsgInfo.setRole_id(liveModule.getSelf().getUser_role().getRole_id());
                                        if (liveModule.getSelf().getUser_frame() != null) {
                                            UserAvatarFrame.FrameBean frameBean = new UserAvatarFrame.FrameBean();
                                            frameBean.setWebp(liveModule.getSelf().getUser_frame().getFrame().getWebp());
                                            frameBean.setImage(liveModule.getSelf().getUser_frame().getFrame().getImage());
                                            userMsgInfo.setFrame(frameBean);
                                        }
                                        UserGradeInfo userGradeInfo = new UserGradeInfo();
                                        userGradeInfo.setNext(liveModule.getSelf().getGrade().getNext());
                                        userGradeInfo.setExp(liveModule.getSelf().getGrade().getExp());
                                        userGradeInfo.setId(liveModule.getSelf().getGrade().getId());
                                        userGradeInfo.setName(liveModule.getSelf().getGrade().getName());
                                        userGradeInfo.setLv(liveModule.getSelf().getGrade().getLv());
                                        userGradeInfo.setBg_color_from(liveModule.getSelf().getGrade().getBg_color_from());
                                        userGradeInfo.setBg_color_to(liveModule.getSelf().getGrade().getBg_color_to());
                                        userGradeInfo.setBorder_color(liveModule.getSelf().getGrade().getBorder_color());
                                        userGradeInfo.setColor(liveModule.getSelf().getGrade().getColor());
                                        userGradeInfo.setImage(liveModule.getSelf().getGrade().getImage());
                                        userGradeInfo.setProgress(liveModule.getSelf().getGrade().getProgress());
                                        userGradeInfo.setRanking(liveModule.getSelf().getGrade().getRanking());
                                        userGradeInfo.setRanking_bg(liveModule.getSelf().getGrade().getRanking_bg());
                                        userGradeInfo.setRanking_ico(liveModule.getSelf().getGrade().getRanking_ico());
                                        userGradeInfo.setUpgrade(liveModule.getSelf().getGrade().getUpgrade());
                                        userMsgInfo.setGrade(userGradeInfo);
                                        UserSetting userSetting = new UserSetting();
                                        userSetting.setIs_mysterious(liveModule.getSelf().getSetting().isIs_mysterious());
                                        userMsgInfo.setSetting(userSetting);
                                        roomData.setSend(userMsgInfo);
                                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.VIP_INTO, roomData));

                                        // A car with a positive id adds a second effect after the
                                        // role entrance, carrying the same message with the car
                                        // attached.
                                        if (liveModule.getSelf().getUser_car() != null && liveModule.getSelf().getUser_car().getCar().getId() > 0) {
                                            userMsgInfo.setCar(liveModule.getSelf().getUser_car().getCar());
                                            EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, roomData));
                                        }
                                    } else if (liveModule.getSelf().getUser_noble() != null && liveModule.getSelf().getUser_noble().isIs_use() && liveModule.getSelf().getUser_noble().getNoble() != null) {
                                        // 贵族入场
                                        userMsgInfo.setUid(liveModule.getSelf().getUid());
                                        userMsgInfo.setNickname(liveModule.getSelf().getNickname());
                                        userMsgInfo.setAvatar(liveModule.getSelf().getAvatar());
                                        if (liveModule.getSelf().getUser_role() != null) {
                                            userMsgInfo.setRole_id(liveModule.getSelf().getUser_role().getRole_id());
                                        } else {
                                            userMsgInfo.setRole_id(0);
                                        }
                                        if (liveModule.getSelf().getUser_frame() != null) {
                                            UserAvatarFrame.FrameBean frameBean = new UserAvatarFrame.FrameBean();
                                            frameBean.setWebp(liveModule.getSelf().getUser_frame().getFrame().getWebp());
                                            frameBean.setImage(liveModule.getSelf().getUser_frame().getFrame().getImage());
                                            userMsgInfo.setFrame(frameBean);
                                        }
                                        UserGradeInfo userGradeInfo = new UserGradeInfo();
                                        userGradeInfo.setNext(liveModule.getSelf().getGrade().getNext());
                                        userGradeInfo.setExp(liveModule.getSelf().getGrade().getExp());
                                        userGradeInfo.setId(liveModule.getSelf().getGrade().getId());
                                        userGradeInfo.setName(liveModule.getSelf().getGrade().getName());
                                        userGradeInfo.setLv(liveModule.getSelf().getGrade().getLv());
                                        userGradeInfo.setBg_color_from(liveModule.getSelf().getGrade().getBg_color_from());
                                        userGradeInfo.setBg_color_to(liveModule.getSelf().getGrade().getBg_color_to());
                                        userGradeInfo.setBorder_color(liveModule.getSelf().getGrade().getBorder_color());
                                        userGradeInfo.setColor(liveModule.getSelf().getGrade().getColor());
                                        userGradeInfo.setImage(liveModule.getSelf().getGrade().getImage());
                                        userGradeInfo.setProgress(liveModule.getSelf().getGrade().getProgress());
                                        userGradeInfo.setRanking(liveModule.getSelf().getGrade().getRanking());
                                        userGradeInfo.setRanking_bg(liveModule.getSelf().getGrade().getRanking_bg());
                                        userGradeInfo.setRanking_ico(liveModule.getSelf().getGrade().getRanking_ico());
                                        userGradeInfo.setUpgrade(liveModule.getSelf().getGrade().getUpgrade());
                                        userMsgInfo.setGrade(userGradeInfo);
                                        UserNobleInfo.Noble noble = new UserNobleInfo.Noble();
                                        noble.setDanmu(liveModule.getSelf().getUser_noble().getNoble().getDanmu());
                                        noble.setDanmu_overall(liveModule.getSelf().getUser_noble().getNoble().getDanmu_overall());
                                        noble.setIco(liveModule.getSelf().getUser_noble().getNoble().getIco());
                                        noble.setId(liveModule.getSelf().getUser_noble().getNoble().getId());
                                        noble.setName(liveModule.getSelf().getUser_noble().getNoble().getName());
                                        noble.setFrame_id(liveModule.getSelf().getUser_noble().getNoble().getFrame_id());
                                        noble.setInto_id(liveModule.getSelf().getUser_noble().getNoble().getId());

                                        userMsgInfo.setNoble(noble);
                                        UserSetting userSetting = new UserSetting();
                                        userSetting.setIs_mysterious(liveModule.getSelf().getSetting().isIs_mysterious());
                                        userMsgInfo.setSetting(userSetting);
                                        roomData.setSend(userMsgInfo);
                                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.NOBLE_INTO, roomData));

                                        if (liveModule.getSelf().getUser_car() != null && liveModule.getSelf().getUser_car().getCar().getId() > 0) {
                                            userMsgInfo.setCar(liveModule.getSelf().getUser_car().getCar());
                                            EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, roomData));
                                        }
                                    } else if (liveModule.getSelf().getUser_car() != null && liveModule.getSelf().getUser_car().getCar().getId() > 0) {
                                        // 入场皮肤
                                        userMsgInfo.setUid(liveModule.getSelf().getUid());
                                        userMsgInfo.setNickname(liveModule.getSelf().getNickname());
                                        userMsgInfo.setAvatar(liveModule.getSelf().getAvatar());
                                        if (liveModule.getSelf().getUser_role() != null) {
                                            userMsgInfo.setRole_id(liveModule.getSelf().getUser_role().getRole_id());
                                        } else {
                                            userMsgInfo.setRole_id(0);
                                        }
                                        if (liveModule.getSelf().getUser_frame() != null) {
                                            UserAvatarFrame.FrameBean frameBean = new UserAvatarFrame.FrameBean();
                                            frameBean.setWebp(liveModule.getSelf().getUser_frame().getFrame().getWebp());
                                            frameBean.setImage(liveModule.getSelf().getUser_frame().getFrame().getImage());
                                            userMsgInfo.setFrame(frameBean);
                                        }
                                        userMsgInfo.setCar(liveModule.getSelf().getUser_car().getCar());
                                        roomData.setSend(userMsgInfo);
                                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.INVESTORINTO, roomData));
                                    }

                                    // Guard entrance is checked after any of the non-fan branches,
                                    // so one entry can post a role, car and guard effect in turn.
                                    if (liveModule.getSelf().getGuard() != null && liveModule.getSelf().getGuard().getId() != 0) {
                                        // 守护入场
                                        userMsgInfo.setUid(liveModule.getSelf().getUid());
                                        userMsgInfo.setNickname(liveModule.getSelf().getNickname());
                                        userMsgInfo.setAvatar(liveModule.getSelf().getAvatar());
                                        if (liveModule.getSelf().getUser_role() != null) {
                                            userMsgInfo.setRole_id(liveModule.getSelf().getUser_role().getRole_id());
                                        } else {
                                            userMsgInfo.setRole_id(0);
                                        }
                                        UserGradeInfo userGradeInfo = new UserGradeInfo();
                                        userGradeInfo.setNext(liveModule.getSelf().getGrade().getNext());
                                        userGradeInfo.setExp(liveModule.getSelf().getGrade().getExp());
                                        userGradeInfo.setId(liveModule.getSelf().getGrade().getId());
                                        userGradeInfo.setName(liveModule.getSelf().getGrade().getName());
                                        userGradeInfo.setLv(liveModule.getSelf().getGrade().getLv());
                                        userGradeInfo.setBg_color_from(liveModule.getSelf().getGrade().getBg_color_from());
                                        userGradeInfo.setBg_color_to(liveModule.getSelf().getGrade().getBg_color_to());
                                        userGradeInfo.setBorder_color(liveModule.getSelf().getGrade().getBorder_color());
                                        userGradeInfo.setColor(liveModule.getSelf().getGrade().getColor());
                                        userGradeInfo.setImage(liveModule.getSelf().getGrade().getImage());
                                        userGradeInfo.setProgress(liveModule.getSelf().getGrade().getProgress());
                                        userGradeInfo.setRanking(liveModule.getSelf().getGrade().getRanking());
                                        userGradeInfo.setRanking_bg(liveModule.getSelf().getGrade().getRanking_bg());
                                        userGradeInfo.setRanking_ico(liveModule.getSelf().getGrade().getRanking_ico());
                                        userGradeInfo.setUpgrade(liveModule.getSelf().getGrade().getUpgrade());
                                        userMsgInfo.setGrade(userGradeInfo);
                                        userMsgInfo.setGuard(liveModule.getSelf().getUser_guard().getGuard());
                                        UserSetting userSetting = new UserSetting();
                                        userSetting.setIs_mysterious(liveModule.getSelf().getSetting().isIs_mysterious());
                                        userMsgInfo.setSetting(userSetting);
                                        roomData.setSend(userMsgInfo);
                                        EventBus.getDefault().post(new LiveEffectPayload(LiveEffectType.GUARDIAN_INTO, roomData));
                                    }
                                }
                            }
                        } else {
                            // An unsuccessful status shows the server message. The lucky-bag
                            // request downstream still runs, because doOnNext does not filter
                            // items.
                            view.onError(liveModule.getMsg());
                        }
                    }
                })
                .flatMap(liveModule -> requestLuckyBagList(liveModule))
                .subscribe(new Observer<LuckyBagListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LuckyBagListModule luckyBigListModule) {
                        // Logged before the status check, so getData must not be null even for a
                        // failed response.
                        Log.d("LuckyBagList_debug", "onNext " + luckyBigListModule.getData().size());
                        if (HttpStatusHelp.isSuccess(luckyBigListModule)) {
                            EventBus.getDefault().post(new TabListHolder(luckyBigListModule.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("LuckyBagList_debug", "onError " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to enable the user's video, with the IM login user as both uid and to_uid.
     * The local preview starts only when the status is a success.
     */
    public void requestVideoPreview() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getLoginUser())
                .put("to_uid", IMHelp.getInstance().getLoginUser())
                .put("live_uid", liveUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            VideoChatManager.getInstance().startPreview();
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
     * Exposes the room data held by the base class; it is null until the first successful entry.
     */
    @Override
    public LiveModule getLiveModule2() {
        return getLiveModule();
    }

    /**
     * Posts the local GL surface with the current video chat data so the UI can place the user's
     * own camera view.
     */
    @Override
    public void sendLocalVideoView() {
        EventBus.getDefault().post(new VideoChatViewHolder(2, VideoChatManager.getInstance().getGlSurfaceView(), videoChatInfo, false));
    }

    /**
     * Accepts a video chat invitation, using the user's own id as both uid and invite_uid. Nothing
     * changes locally on the response; a seat is taken only when a later 508 event arrives.
     */
    @Override
    public void agreeVideoInvite() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUserId())
                .put("invite_uid", userSession.getProfile().getUserId())
                .put("live_uid", liveUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatInviteAgree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        HttpStatusHelp.isSuccess(emptyModule);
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
     * Fetches the user's profile and posts its gold as a TimestampFlagHolder, the same event
     * refreshWealth posts.
     */
    public void refreshSelfInfo() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", userSession.getProfile().getUserId())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule value) {
                        if (HttpStatusHelp.isSuccess(value)) {
                            EventBus.getDefault().post(new TimestampFlagHolder(value.getSelf().getGold()));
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
     * Stops the stream player if it was ever created; other backends are left running.
     */
    @Override
    public void stopPlayer() {
        if (playManager != null) {
            playManager.stop();
        }
    }

    /**
     * Joins the video chat as audience. It sets state 3 and releases the backends directly, so it
     * rebuilds even when already in state 3. The listener matches initRoomByState's state 3
     * listener. The data is completed with the user's seat and posted as a type 1 holder, whereas
     * initRoomByState posts type 2. The room is then built and entered as audience.
     */
    public void startVideoChatRoom(int roomid, String userSig) {
        roomState = 3;
        releaseRooms();

        VideoChatManager.getInstance().initMicManager(null, userSession.getProfile().getUserId(), new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
                LogUtils.verbose("TRTCCloud", "onError:"+errCode+":"+errMsg);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);

                LogUtils.verbose("TRTCCloud", "exitRoom:"+reason);

                if (exitCallback != null) {
                    exitCallback.onRoomExit();
                    exitCallback = null;
                }
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                super.onUserAudioAvailable(userId, available);

                LogUtils.verbose("TRTCCloud", "audio:" + userId);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);

                LogUtils.verbose("TRTCCloud", "video:" + userId);

                if (userId.equals(String.valueOf(liveUid))) {
                    view.showLoading();
                }

                if (!TextUtils.isEmpty(userId)) {
                    EventBus.getDefault().post(new VideoChatViewHolder(1, userId, available));
                }
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                super.onUserVoiceVolume(userVolumes, totalVolume);

                EventBus.getDefault().post(new GiftListHolder(userVolumes));
            }
        });

        if (videoChatInfo != null) {
            if (videoChatInfo.isIs_video_open() && videoChatInfo.isIs_video()) {
                VideoChatManager.getInstance().setType(2);
                VideoChatManager.getInstance().initPreview(ContextHelper.getContext());
            } else {
                VideoChatManager.getInstance().setType(2);
            }

            for (VideoChatInfo.UserBean userBean: videoChatInfo.getUser_list()) {
                if (String.valueOf(userBean.getUid()).equals(userSession.getProfile().getUserId())) {
                    videoChatInfo.setUser(userBean);
                    break;
                }
            }

            if (videoChatInfo.getUser() == null) {
                VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                userBean.setUid(Integer.parseInt(userSession.getProfile().getUserId()));
                videoChatInfo.setUser(userBean);
            }

            EventBus.getDefault().post(new VideoChatViewHolder(1, null, videoChatInfo, false));
        }

        VideoChatManager.getInstance().build(roomid, String.valueOf(liveUid), userSig);
        VideoChatManager.getInstance().enterRoom(TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Asks the server to close a user's video and, on a successful status, lets the view update.
     */
    @Override
    public void closeRemoteVideo(int live_uid, int uid) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", live_uid)
                .put("to_uid", live_uid)
                .put("live_uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserVideoClose(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onVideoClosed();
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
     * Joins the mic room as audience. The state is set to 2 before initRoomByState, because that
     * is what makes createPlayerOrMic create micManager and attach the mic listener.
     */
    public void startMicRoom(int roomid, String userSig) {
        roomState = 2;
        releaseRooms();

        initRoomByState();

        micManager.build(roomid, String.valueOf(liveUid), userSig);
        micManager.enterRoom(TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Creates backends lazily: the stream player in state 1, the mic manager in state 2, and
     * nothing in other states. Each instance is created once and then reused, because releaseRooms
     * never clears these fields. The player listener reports success through LiveLoadSuccessEvent
     * and passes errors, warnings and release on to the view.
     */
    public void createPlayerOrMic() {
        if (roomState == 1) {
            if (playManager == null) {
                playManager = new LivePlayManager(ContextHelper.getContext());
                playManager.setPlayerListener(new LivePlayManager.IPlayerListener() {
                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                        Log.e("失败", "==onSuccess=" + roomState);
                        view.showLoading();
                    }

                    @Override
                    public void onError() {
                        view.onPlayError(playManager);
                    }

                    @Override
                    public void onWaring() {
                        view.onPlayWarning();
                    }

                    @Override
                    public void onRelease() {
                        view.onRelease();
                    }
                });
            }
        } else if (roomState == 2) {
            if (micManager == null) {
                micManager = new LiveMicManager(2, userSession.getProfile().getUserId(), 0);
            }
        }
    }

    /**
     * Leaves the room: it notifies the server, gives up a voice seat if recording, withdraws a
     * voice application if paused, then closes the view. The requests are asynchronous, so the
     * view closes without waiting for them.
     */
    @Override
    public void exitLive() {
        notifyUserExit();

        exitVoiceChat();

        cancelVoiceApply();

        view.closeLive();
    }

    /**
     * Resets the start time on each call but schedules at most one timer. The timer fires once
     * after the task-2 number of minutes. Example: a number of 5 calls reportWatchTime five
     * minutes later. It emits on the main thread and errors go to LogHelper.
     */
    public void startWatchTimer() {
        watchStartTime = System.currentTimeMillis();

        if (watchTimer == null) {
            watchTimer = Flowable.timer(HPTaskHelper.getInstance().getTaskInfoNumber(2), TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            reportWatchTime(aLong);
                        }
                    }, LogHelper::error);
            // Added to disposables so destroy cancels a timer that has not yet fired.
            disposables.add(watchTimer);
        }
    }

    /**
     * Moves to another room from the list. Shared state is reset, and the server calls for leaving
     * run before liveUid changes, because they read liveUid. The timer is stopped, state returns
     * to 1, all backends are released and a pending entry is cancelled. Then the new room is
     * requested, the player is rebuilt and the new flv url starts at once, without waiting for the
     * entry response. If that response selects a party or video chat, their start methods release
     * the player again.
     */
    public void switchLiveRoom(LiveListData listData) {
        HPMicStatusHelper.getInstance().setRecording(false);
        HPMicStatusHelper.getInstance().setRaised(false);
        HPChatContextHelper.getInstance().setHeatCount(0);
        HPChatContextHelper.getInstance().setStayTime(0);
        HPChatContextHelper.getInstance().setGiftList(null);

        notifyUserExit();

        exitVoiceChat();

        cancelVoiceApply();

        if (watchTimer != null) {
            watchTimer.dispose();
            watchTimer = null;
        }

        // State 1 is set before initRoomByState below, so the rebuild chooses the stream player
        // whatever mode the previous room was in.
        roomState = 1;
        liveUid = listData.getUid();
        view.onSwitchRoom();

        releaseRooms();

        if (userIntoDisposable != null && !userIntoDisposable.isDisposed()) {
            userIntoDisposable.dispose();
        }

        enterLiveRoom(false, false, false, false, true, false);

        initRoomByState();

        playStream(listData.getPlay_flv());
    }

    /**
     * Party seat messages. 801 takes a seat, when party data is present. 802 drops to listener.
     * 803 applies the server mute over local status. 804 applies it only where local status is
     * off. 805 drops the seat and tells the view the party ended. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChatUserEvent(PartyOnlineUserEvent event) {
        switch (event.getType()) {
            case 801:
                AdjustUtils.trackEvent(AdjustUtils.voiceMicOn);
                if (event.getData() != null && event.getData().getLive_party() != null) {
                    enterPartyRoom(event.getData().getLive_party());
                }
                break;
            case 802:
                leavePartyMode(event.getData().getLive_party());
                break;
            case 803:
                applyMicMuteState(event.getData().getLive_party());
                break;
            case 804:
                applyRemoteMute(event.getData().getLive_party());
                break;
            case 805:
                leavePartyMode(event.getData().getLive_party());
                view.onPartyEnd();
                break;
        }
    }

    /**
     * Forwards a beauty setting, given as index and scale, to the video chat manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyChange(ScaleValue messageWrapper) {
        VideoChatManager.getInstance().setBeautifyParam(messageWrapper.getIndex(), messageWrapper.getScale());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraChangeReceive(PlaceholderEpsilon event) {
        VideoChatManager.getInstance().switchCamera();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeRole(RoleChangeHolder roleChangeEvent) {
        throw null;
    }

    /**
     * Gold may change inside a web game, so it is fetched again when the game closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseWebGame(CloseWebGameEvent event) {
        refreshWealth();
    }

    /**
     * Pauses the backend for the current mode: the audio party in state 5, the video chat manager
     * in every other state. When that manager reports background mute, the user's own id goes
     * through onMuteRemoteReceive, which mutes or unmutes according to the stored status and tells
     * the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterBackground(EnterBackgroundEvent event) {
        if (roomState == 5) {
            AudioChatManager.getInstance().onPause();

            if (AudioChatManager.getInstance().isBackgroundMute()) {
                onMuteRemoteReceive(new TextWithFlag(IMHelp.getInstance().getLoginUser()));
            }
        } else {
            VideoChatManager.getInstance().onPause();

            if (VideoChatManager.getInstance().isBackgroundMute()) {
                onMuteRemoteReceive(new TextWithFlag(IMHelp.getInstance().getLoginUser()));
            }
        }
    }

    /**
     * Mirror of onEnterBackground. The background-mute flag is read before onResume, then the same
     * own-id mute pass runs if it was set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterForeground(EnterForegroundEvent event) {
        boolean mute = false;
        if (roomState == 5) {
            mute = AudioChatManager.getInstance().isBackgroundMute();
            AudioChatManager.getInstance().onResume();
        } else {
            mute = VideoChatManager.getInstance().isBackgroundMute();
            VideoChatManager.getInstance().onResume();
        }

        if (mute) {
            onMuteRemoteReceive(new TextWithFlag(IMHelp.getInstance().getLoginUser()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(LiveExitEvent o) {
        // Exit requested elsewhere in the app runs the same leave sequence as the screen's own
        // exit.
        exitLive();
    }

    /**
     * An empty filter text turns filtering off; any other text is passed through as the filter to
     * enable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChange(FilterChangeEvent filterChangeEvent) {
        if (TextUtils.isEmpty(filterChangeEvent.getText())) {
            VideoChatManager.getInstance().enableFilter(false, null);
        } else {
            VideoChatManager.getInstance().enableFilter(true, filterChangeEvent.getText());
        }
    }

    /**
     * Acts only when the event names the room currently watched, so kickouts from other rooms are
     * ignored. It shows a toast and runs the normal exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickoutByOwner(LiveRoomKickoutEvent kickOutEvent) {
        if (kickOutEvent.getData() == null || kickOutEvent.getData().getLive() == null) {
            return;
        }

        if (kickOutEvent.getData().getLive().getUid() == liveUid) {
            ContextHelper.showToastFromResource(R.string.kickout_live_room, Toast.LENGTH_LONG);

            exitLive();
        }
    }

    /**
     * Mic room messages from live_voice data. 203 and 204 apply mute flags in the same two ways as
     * the party handler, and 205 joins the mic room as audience with the IM user sig.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMicActionReceive(RoomIndexHolder event) {
        switch (event.getIndex()) {
            case 203:
                applyMicMuteState(event.getRoomData().getLive_voice());
                break;
            case 204:
                applyRemoteMute(event.getRoomData().getLive_voice());
                break;
            case 205:
                startMicRoom(event.getRoomData().getLive_voice().getRoomid(), IMHelp.getInstance().getUserSig());
                break;
        }
    }

    /**
     * PK messages. 103 ends the PK: the player is rebuilt, playUrl is replayed and the view is
     * told. 100 marks a PK as running. 105 shows mike info only while no PK is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePKActionReceive(RoomPositionPair liveGameEvent) {
        switch (liveGameEvent.getIndex()) {
            case 103:
                initRoomByState();
                playStream(playUrl);
                view.onPkClose();
                mikeOn = false;
                view.setPkState(false);
                break;

            case 100:
                mikeOn = true;
                view.setPkState(true);
                break;

            case 105:
                if (!mikeOn) {
                    view.showMikeInfo(liveGameEvent.getRoomData().getLive_mike());
                }
                break;
        }
    }

    /**
     * Handles a swipe to another room. It clears the PK flag and posts ToggleHolder(false), which
     * onSimpleUiReceive also receives, switching simple UI off. The current room's uid and flv are
     * read while the room data still describes the room being left, then stored as the swipe
     * origin before switchLiveRoom replaces them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(LiveListHolder event) {
        mikeOn = false;
        EventBus.getDefault().post(new ToggleHolder(false));

        LiveSwipeHelper.getInstance().setJump(event.getIndex() == 0);

        LiveListData lastListData = new LiveListData();
        lastListData.setUid(this.getLiveModule2().getLive().getUid());
        lastListData.setPlay_flv(this.getLiveModule2().getLive().getPlay_flv());
        LiveSwipeHelper.getInstance().setFromLiveData(lastListData);

        switchLiveRoom(event.getLiveList());
    }

    /**
     * Connection updates. For 401 the view gets status 405 only when the connected user list is
     * empty; every other count passes the room data's type through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKRoomReceive(MultiPKRoomEvent multiPKEvent) {
        if (multiPKEvent.getCount() == 401) {
            if (multiPKEvent.getRoomData().getLive_connect().getUser_list().isEmpty()) {
                view.onConnectStatusChange(405, playManager);
            }
        } else {
            view.onConnectStatusChange(multiPKEvent.getRoomData().getType(), playManager);
        }
    }

    /**
     * Toggles mute for the user id in the event text, using the shared status for that id as the
     * target value. In state 3 the mic manager, if any, and the video chat manager are updated.
     * For the user's own id this is a local mute, reported to the server as mute or unmute; for
     * any other id it mutes that remote user locally. State 5 does the same with the audio
     * endpoints. Other states do nothing. Example: own id with status on gives muteLocal(true) and
     * a mute request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteRemoteReceive(TextWithFlag muteRemoteEvent) {
        if (roomState == 3) {
            if (micManager != null) {
                if (muteRemoteEvent.getText().equals(userSession.getProfile().getUserId())) {
                    micManager.muteLocal(HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText()));
                } else {
                    micManager.muteRemote(muteRemoteEvent.getText(), HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText()));
                }
            }

            if (VideoChatManager.getInstance().getManager() != null) {
                if (muteRemoteEvent.getText().equals(userSession.getProfile().getUserId())) {
                    VideoChatManager.getInstance().muteLocal(HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText()));

                    RequestBody params = new RequestBodyBuilder()
                            .put("uid", userSession.getProfile().getUserId())
                            .put("to_uid", userSession.getProfile().getUserId())
                            .put("live_uid", liveUid)
                            .build();

                    Observable observable = null;
                    if (HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText())) {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserMute(params);
                    } else {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserUnMute(params);
                    }

                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    HttpStatusHelp.isSuccess(emptyModule);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    VideoChatManager.getInstance().muteRemote(muteRemoteEvent.getText(), HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText()));
                }
            }
        } else if (roomState == 5) {
            if (AudioChatManager.getInstance().getManager() != null) {
                if (muteRemoteEvent.getText().equals(userSession.getProfile().getUserId())) {
                    AudioChatManager.getInstance().muteLocal(HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText()));

                    RequestBody params = new RequestBodyBuilder()
                            .put("uid", userSession.getProfile().getUserId())
                            .put("to_uid", userSession.getProfile().getUserId())
                            .put("live_uid", liveUid)
                            .build();

                    Observable observable = null;
                    if (HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText())) {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).muteAudio(params);
                    } else {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).unmuteAudio(params);
                    }

                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    HttpStatusHelp.isSuccess(emptyModule);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    AudioChatManager.getInstance().muteRemote(muteRemoteEvent.getText(), HPMicStatusHelper.getInstance().isStatusOn(muteRemoteEvent.getText()));
                }
            }
        }
    }

    // 打开美颜设置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBeautyDialog(OpenBeautyEvent openBeautyEvent) {
        view.showBeautyDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOtherMuteSetting(PkOtherMuteSettingEvent muteOther) {
        view.setPkOtherMute(muteOther.isMute());
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread, so the view call runs on
     * whichever thread posted the event.
     */
    @Subscribe
    public void onSimpleUiReceive(ToggleHolder simpleUIEvent) {
        simpleUiEnabled = simpleUIEvent.isEnabled();
        view.setSimpleUi(simpleUiEnabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSticker(RoomIndexBox stickerMessage) {
        view.showSticker(stickerMessage);
    }

    /**
     * UI messages. 5 returns to state 1: all backends are released, the view is told the mic
     * closed, the stored self mic status is set to 0 and ready is cleared; playback is not
     * restarted here. 17 rebuilds the current backend, replays playUrl and re-enters the room
     * hidden without reinitialising the player, so no entrance effects are posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(RoomRewardHolder showUIEvent) {
        switch (showUIEvent.getCount()) {
            case 5:
                roomState = 1;

                releaseRooms();
                view.onMicClose();

                GlobalData.getInstance().putInt(GlobalDef.selfMicStatusKey, 0);
                HPMicStatusHelper.getInstance().setReady(false);
                break;

            case 17:
                initRoomByState();
                playStream(playUrl);
                enterLiveRoom(false, false, false, false, false, true);
                break;
        }
    }

    /**
     * Video chat actions. Type 1 is ignored unless its live_multi or live uid matches the current
     * room. It then dispatches on the data type: 510 mute with a toast, 511 mute respecting local
     * status, 508 take a seat, 509 leave the seat. Type 2 with ui type 10 switches the chat to
     * audio only. Type 3 with ui type 2 binds the view to the video chat output.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatActionReceive(VideoChatActionReceiveEvent vdReceiveEvent) {
        switch (vdReceiveEvent.getType()) {
            case 1:
                if (vdReceiveEvent.getData().getLive_multi() != null) {
                    if (vdReceiveEvent.getData().getLive_multi().getUid() != liveUid) {
                        // This break leaves the outer switch, dropping the message for another
                        // room.
                        break;
                    }
                }

                if (vdReceiveEvent.getData().getLive() != null) {
                    if (vdReceiveEvent.getData().getLive().getUid() != liveUid) {
                        break;
                    }
                }

                switch (vdReceiveEvent.getData().getType()) {
                    case 510:
                        // A toast is shown if the owner has muted this user. The inner break only
                        // ends the search loop, and the mute flags are applied afterwards either
                        // way.
                        if (vdReceiveEvent.getData().getLive_multi() != null && vdReceiveEvent.getData().getLive_multi().getUser_list() != null) {
                            for (VideoChatInfo.UserBean userBean: vdReceiveEvent.getData().getLive_multi().getUser_list()) {
                                if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(userBean.getUid()))) {
                                    if (userBean.isMuteOperaByRoomOwner()) {
                                        ContextHelper.showToastFromResource(R.string.forbid_audio_tip, Toast.LENGTH_SHORT);
                                    }
                                    break;
                                }
                            }
                        }
                        applyMicMuteState(vdReceiveEvent.getData().getLive_multi());
                        break;

                    case 511:
                        applyRemoteMute(vdReceiveEvent.getData().getLive_multi());
                        break;

                    // Taking a seat: video is forced open if the room or the user's own entry has
                    // it, then enterMultiRoom rebuilds the room as anchor. Missing data skips the
                    // join.
                    case 508:
                        if (vdReceiveEvent.getData() != null && vdReceiveEvent.getData().getLive_multi() != null) {
                            if (vdReceiveEvent.getData().getLive_multi().getUser_list() != null) {
                                boolean isVideoEnabled = vdReceiveEvent.getData().getLive_multi().isIs_video_open();

                                for (int i = 0; i < vdReceiveEvent.getData().getLive_multi().getUser_list().size(); i++) {
                                    if (String.valueOf(vdReceiveEvent.getData().getLive_multi().getUser_list().get(i).getUid()).equals(IMHelp.getInstance().getLoginUser())) {
                                        if (isVideoEnabled || vdReceiveEvent.getData().getLive_multi().getUser_list().get(i).isIs_video()) {
                                            vdReceiveEvent.getData().getLive_multi().setIs_video_open(true);
                                        }
                                        break;
                                    }
                                }
                            }

                            enterMultiRoom(vdReceiveEvent.getData().getLive_multi());
                        }
                        break;

                    case 509:
                        view.onVideoChatClose();
                        leaveVideoChatMode(vdReceiveEvent.getData().getLive_multi());
                        break;
                }
                break;

            case 2:
                if (vdReceiveEvent.getUiType() == 10) {
                    VideoChatManager.getInstance().toAudio();
                }
                break;

            case 3:
                if (vdReceiveEvent.getUiType() == 2) {
                    view.bindVideoView(VideoChatManager.getInstance()::getManager);
                }
                break;
        }
    }

    /**
     * Video chat room messages. 303 and 304 apply mute flags. 305 marks recording and joins the
     * chat as audience with the IM user sig, after first binding the existing player or building
     * the backend. 306 shows that the streamer closed the room, clears recording, rebinds or
     * builds the player and replays playUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatRoomReceive(RoomPositionHolder videoChatEvent) {
        switch (videoChatEvent.getPosition()) {
            case 303:
                applyMicMuteState(videoChatEvent.getRoomData().getLive_multi());
                break;
            case 304:
                applyRemoteMute(videoChatEvent.getRoomData().getLive_multi());
                break;
            case 305:
                HPMicStatusHelper.getInstance().setRecording(true);

                LivePlayManager playManager = this.playManager;
                if (playManager != null) {
                    view.bindVideoView(playManager::initPlayer);
                } else {
                    initRoomByState();
                }

                startVideoChatRoom(videoChatEvent.getRoomData().getLive_multi().getRoomid(), IMHelp.getInstance().getUserSig());
                break;
            case 306:
                ContextHelper.showToastFromResource(R.string.streamer_close_the_room, Toast.LENGTH_SHORT);
                view.onVideoChatClose();
                HPMicStatusHelper.getInstance().setRecording(false);

                LivePlayManager manager = this.playManager;
                if (manager != null) {
                    view.bindVideoView(manager::initPlayer);
                } else {
                    initRoomByState();
                }

                playStream(playUrl);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewLiveChange(IntRecord switchLiveEvent) {
        view.onViewLiveChange(switchLiveEvent.getValue());
    }

    @Override
    public int getLiveUid() {
        return liveUid;
    }

    /**
     * Records the url so later returns to playback can replay it, then starts it. playManager must
     * already exist, which createPlayerOrMic guarantees only after running in state 1.
     */
    @Override
    public void playStream(String url) {
        playUrl = url;
        playManager.start(url);
    }

    /**
     * Runs on the owner's ON_CREATE. It adds the base class's message listener and publishes the
     * live channel; EventBus handlers in this class become active only from the last step.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        LogUtils.verbose("LifeObserver", "create");

        addMessageListener();

        registerChatContext();

        EventBus.getDefault().register(this);
    }

    /**
     * Runs on ON_DESTROY. The EventBus registration is removed before disposables are cleared, so
     * no handler can start a new request after the clear. Watched minutes are reported first, all
     * backends are released, then every shared mic and chat flag is reset so the next room starts
     * from defaults.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        LogUtils.verbose("LifeObserver", "activity:destroy");

        unregisterListener();

        if (watchStartTime != 0) {
            // Elapsed time is floored to whole minutes. Example: 330000 ms becomes 330 seconds and
            // then 5 minutes, dropping the remaining 30 seconds.
            LocalDataHelper.updateTaskProgress(12, 2, (int) ((System.currentTimeMillis() - watchStartTime) / 1000 / 60), 0, "");
        }

        EventBus.getDefault().unregister(this);

        disposables.clear();

        releaseRooms();

        HPChatContextHelper.getInstance().setLiveChannel(null);

        HPMicStatusHelper.getInstance().setLocked(false);
        HPMicStatusHelper.getInstance().setRecording(false);
        HPMicStatusHelper.getInstance().setReady(false);
        HPMicStatusHelper.getInstance().setWaiting(false);
        HPMicStatusHelper.getInstance().setRaised(false);
        HPChatContextHelper.getInstance().setHeatCount(0);
        HPChatContextHelper.getInstance().setStayTime(0);
        HPChatContextHelper.getInstance().setGiftList(null);
        HPMicStatusHelper.getInstance().setHandsFree(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
    }

    /**
     * A holder with the enabled flag set triggers a fresh fetch of the user's profile. Otherwise
     * its timestamp value is written as the user's gold into the room data, which has no effect
     * before the room has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder event) {
        if (event.getEnabled()) {
            refreshSelfInfo();
        } else {
            if (getLiveModule2() != null) {
                getLiveModule2().getSelf().setGold(event.getTimestamp());
            }
        }
    }

    /**
     * Updates the user's own data from a room message. Gold and most grade fields are copied, and
     * gift usability is recomputed only when the level rises. Example: level 9 to 10 recomputes,
     * 10 to 10 does not. A non-null gift list reconciles free counts: an empty list zeroes every
     * pack gift; otherwise each pack gift takes the matching free_number or 0, and unknown gifts
     * are appended. Both update events are then posted. Items must be LiveModule.GiftPackListBean,
     * or the casts throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(ChatRoomUserList rankEvent) {
        if (rankEvent.getUser() != null) {
            getLiveModule2().getSelf().setGold(rankEvent.getUser().getGold());

            if (rankEvent.getUser().getGrade() != null) {
                // The level is compared before the copy below overwrites it; the later setLv would
                // otherwise make the levels equal.
                boolean isLevelUp = rankEvent.getUser().getGrade().getLv() > getLiveModule2().getSelf().getGrade().getLv();

                getLiveModule2().getSelf().getGrade().setColor(rankEvent.getUser().getGrade().getColor());
                getLiveModule2().getSelf().getGrade().setExp(rankEvent.getUser().getGrade().getExp());
                getLiveModule2().getSelf().getGrade().setId(rankEvent.getUser().getGrade().getId());
                getLiveModule2().getSelf().getGrade().setImage(rankEvent.getUser().getGrade().getImage());
                getLiveModule2().getSelf().getGrade().setLv(rankEvent.getUser().getGrade().getLv());
                getLiveModule2().getSelf().getGrade().setName(rankEvent.getUser().getGrade().getName());
                getLiveModule2().getSelf().getGrade().setNext(rankEvent.getUser().getGrade().getNext());
                getLiveModule2().getSelf().getGrade().setUpgrade(rankEvent.getUser().getGrade().getUpgrade());
                getLiveModule2().getSelf().getGrade().setProgress(rankEvent.getUser().getGrade().getProgress());
                getLiveModule2().getSelf().getGrade().setBg_color_from(rankEvent.getUser().getGrade().getBg_color_from());
                getLiveModule2().getSelf().getGrade().setBg_color_to(rankEvent.getUser().getGrade().getBg_color_to());
                getLiveModule2().getSelf().getGrade().setBorder_color(rankEvent.getUser().getGrade().getBorder_color());

                if (isLevelUp) {
                    refreshGiftUsable();
                }
            }
        }

        if (rankEvent.getUsers() != null) {
            if (rankEvent.getUsers().isEmpty()) {
                // An empty incoming list means no free gifts remain, so every pack gift's free
                // count drops to 0.
                for (ILiveGift gift : getLiveModule2().getGift_pack_list()) {
                    gift.setFree_number(0);
                }
            } else {
                for (ILiveGift gift : getLiveModule2().getGift_pack_list()) {
                    boolean exists = false;

                    for (Object item : rankEvent.getUsers()) {
                        ILiveGift info = (ILiveGift) item;
                        if (gift.getId() == info.getId()) {
                            exists = true;
                            gift.setFree_number(info.getFree_number());
                            break;
                        }
                    }

                    if (!exists) {
                        gift.setFree_number(0);
                    }
                }

                // Gifts sent by the server but missing from the pack list are appended to it.
                // Because the list grows as items are added, an id repeated in the incoming list
                // is appended only once.
                for (Object item : rankEvent.getUsers()) {
                    ChatRoomGiftInfo info = (LiveModule.GiftPackListBean) item;
                    boolean exists = false;

                    for (ILiveGift gift2 : getLiveModule2().getGift_pack_list()) {
                        if (gift2.getId() == info.getId()) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        ((List) getLiveModule2().getGiftPackList()).add(info);
                    }
                }
            }

            EventBus.getDefault().post(new GiftListUpdatedEvent());
            EventBus.getDefault().post(new PkEmptyHolder());
        }
    }

    /**
     * Stores a toggle in the user's settings: index 1 is the gift flash switch and 2 the gift
     * sound switch. Other indexes are ignored, as is any message before the room has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSetting(IndexActiveHolder msg) {
        if (getLiveModule2() != null) {
            switch (msg.getIndex()) {
                // 礼物闪屏开关
                case 1:
                    getLiveModule2().getSelf().getSetting().setIs_gift_shock(msg.getActive());
                    break;
                // 礼物音效开关
                case 2:
                    getLiveModule2().getSelf().getSetting().setIs_gift_sound(msg.getActive());
                    break;
            }
        }
    }

    /**
     * Replaces the user's icons, gold, grade fields, pack list and noble from a self update, then
     * recomputes gift usability. The room data must be loaded, since it is read without a null
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(SelfListHolder msg) {
        if (msg.getSelf() != null) {
            getLiveModule2().getSelf().setIco_list(msg.getSelf().getIco_list());
            getLiveModule2().getSelf().setGold(msg.getSelf().getGold());

            if (msg.getSelf().getGrade() != null) {
                getLiveModule2().getSelf().getGrade().setColor(msg.getSelf().getGrade().getColor());
                getLiveModule2().getSelf().getGrade().setExp(msg.getSelf().getGrade().getExp());
                getLiveModule2().getSelf().getGrade().setId(msg.getSelf().getGrade().getId());
                getLiveModule2().getSelf().getGrade().setImage(msg.getSelf().getGrade().getImage());
                getLiveModule2().getSelf().getGrade().setLv(msg.getSelf().getGrade().getLv());
                getLiveModule2().getSelf().getGrade().setName(msg.getSelf().getGrade().getName());
                getLiveModule2().getSelf().getGrade().setNext(msg.getSelf().getGrade().getNext());
                getLiveModule2().getSelf().getGrade().setUpgrade(msg.getSelf().getGrade().getUpgrade());
                getLiveModule2().getSelf().getGrade().setProgress(msg.getSelf().getGrade().getProgress());
                getLiveModule2().getSelf().getGrade().setBg_color_from(msg.getSelf().getGrade().getBg_color_from());
                getLiveModule2().getSelf().getGrade().setBg_color_to(msg.getSelf().getGrade().getBg_color_to());
                getLiveModule2().getSelf().getGrade().setBorder_color(msg.getSelf().getGrade().getBorder_color());
            }
        }

        // The pack list is replaced even when the message has no self data; only the noble is kept
        // in that case.
        getLiveModule2().getSelf().setUser_pack_list(msg.getItems());
        if (msg.getSelf() != null)
            getLiveModule2().getSelf().setUser_noble(msg.getSelf().getUser_noble());
        refreshGiftUsable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {

    }

    /**
     * Single step run once by an RTC listener's onExitRoom, then discarded.
     */
    private interface RoomExitCallback {
        void onRoomExit();
    }
}
