/*
 * Runs the broadcaster side of a live room. It starts and ends the live session with the server,
 * and it keeps exactly one push engine selected through pushType: the plain pusher, a TRTC mic
 * room, a PK pusher, video chat or audio chat. When mic links, PKs, video chats or party mode
 * begin and end, it swaps engines. EventBus handlers on the main thread and TRTC listener
 * callbacks share pushType, the manager fields, surfaceView and beautyRenderer. Every engine
 * switch follows the same order: release the old managers, call startPushMode to build the new
 * one, then call setPushUrl to start it.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.EnterBackgroundEvent;
import com.daltador.alive.common.entities.event.EnterForegroundEvent;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.entities.event.LiveMsgEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.MultiPKMsgEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PkOtherMuteSettingEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.AudioChatManager;
import com.daltador.alive.help_live.BeautyConfig;
import com.daltador.alive.help_live.FilterConfig;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePkManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.LivePushManager;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.ui.view.live.HPGLSurfaceView;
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

import beauty.BeautyRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.contract.LivePushView;
import app.contract.VideoChatView;

import events.AudioVolumeEvent;
import events.ChatRoomUserList;
import events.BundleHolder;
import events.FlagCarrier;
import events.GiftListHolder;
import events.PkEmptyHolder;
import events.GiftListUpdatedEvent;
import events.IndexActiveHolder;
import events.IndexHolder;
import events.ListHolder;
import events.ListItemSummary;
import events.LiveUiEvent;
import events.MuteChangeEvent;
import events.OffsetHolder;
import events.PlaceholderEpsilon;
import events.MultiPKRoomEvent;
import events.RoomIndexBox;
import events.RoomPositionPair;
import events.RoomRewardHolder;
import events.ScaleValue;
import events.TabListHolder;
import events.FilterChangeEvent;
import events.TextWithFlag;
import events.TimestampFlagHolder;
import events.VideoChatViewHolder;

import okhttp3.RequestBody;
import contract.TranslatePanel;

/**
 * Presenter for the push screen. It is driven by lifecycle annotations: ON_CREATE registers the
 * listeners and timers, and ON_DESTROY resets shared helper state and releases the engines it
 * holds. It also acts as the VideoChatView and TranslatePanel contract for the same room.
 */
public class LivePushPresenter extends LiveBasePresenter implements VideoChatView, TranslatePanel {
    /**
     * Receives every UI callback. It is bound to this presenter in the constructor through
     * setPresenter.
     */
    private LivePushView view;
    private Context context;
    /**
     * Last URL given to setPushUrl. Several handlers call setPushUrl(pushUrl) after switching
     * engines, so this value is reused. handleMikeBegin mode 1 overwrites it with a TRTC push URL.
     */
    private String pushUrl;
    /**
     * Filled by onStartPushReceive from the setup form, together with the fields below it, and
     * read by startLive when building the begin request.
     */
    private String streamTitle;
    private String liveTitleSource;
    private String language;
    private String liveTitle;
    private int quality;
    private int liveType;
    /**
     * Sent as party_type and party_person_num in the begin request. Both start at 0 until
     * onStartPushReceive or the setters run.
     */
    private int partyType = 0, partyPersonNum = 0;
    // 1 live push, 2 mic, 3 mic PK, 4 video chat, 5 audio chat, 6 PK push
    private int pushType = 2;
    private boolean isParty;
    /**
     * Starts true and is set to false after the begin response is processed, whether or not that
     * response succeeded.
     */
    private boolean micEnabled = true;
    /**
     * Set by PK action 100 and cleared by action 103. While it is true, handleMikeBegin mode 1
     * skips building the PK pusher and player.
     */
    boolean isPkWaiting = false;
    /**
     * The peer's uid in a mode 2 mic link. It is both the target and the userId of
     * connectOtherRoom.
     */
    private int pkUserId;

    /**
     * The peer's TRTC room info in a mode 2 link. Its roomid is written into the JSON passed to
     * connectOtherRoom.
     */
    private LiveMikeInfo.TRTCBean pkTrtcInfo;
    /**
     * The most recent mic-link info. Its id filters end broadcasts in onLivePKActionReceive, so a
     * stale end from an earlier link is ignored.
     */
    private LiveMikeInfo mikeInfo;
    private ProfileSource session;
    /**
     * Taken from the begin response. It is sent as liveUId/live_uid in the lucky-bag and mute
     * requests, and it stays 0 until startLive succeeds.
     */
    private int liveUid;//维护一个liveUid
    /**
     * The manager fields are created by startPushMode (push, mic, PK) or initPkPlayer (play).
     * Every use is guarded with a null check because each may never be built for a given room.
     */
    private LivePushManager pushManager;
    private LiveMicManager micManager;
    private LivePkManager pkManager;
    private LivePlayManager playManager;
    /**
     * Built in initView only when firstEnter is false. startPushMode attaches it to the pusher it
     * builds for types 1, 2, 3, 4 and 6, so those types need it to exist.
     */
    private BeautyRenderer beautyRenderer;
    /**
     * Local camera preview. Handlers detach it from its parent and re-add it whenever the layout
     * switches between full screen and split views.
     */
    private HPGLSurfaceView surfaceView;
    /**
     * Maps user id strings to LivePlayManager instances. The 401 handler prunes it and
     * releasePlayerMap empties it.
     */
    private Map playerMap;
    /**
     * Real display size in pixels, including system bars, recorded in initView. It is the
     * full-screen size used whenever the preview is restored.
     */
    private int screenWidth, screenHeight;
    /**
     * Queue of ChatRoomData of types 600 and 604. startPeriodicChatDispatch drains it at most one
     * item per 500 ms tick.
     */
    private List pendingChatMsgs;
    /**
     * Holds the request and timer subscriptions; unsubscribe clears them on destroy.
     */
    private CompositeDisposable disposables;
    /**
     * One-shot 1 s timers started by the mode 3 onEnterRoom. They are kept in separate fields so a
     * repeated room entry cancels the pending timer before scheduling a new one.
     */
    private Disposable waitDisposable, timerDisposable;
    /**
     * The first connect info seen, or the one set by event 402. Event 405 only acts when its pk_id
     * matches this one.
     */
    private MultiPkInfo multiPkInfo;


    /**
     * Does not register with EventBus. Registration waits for the ON_CREATE handler subscribe, so
     * no event handler can fire during construction. roomType is an inherited field.
     */
    public LivePushPresenter(LivePushView view, int roomType, ProfileSource session) {
        this.view = view;
        this.session = session;
        this.roomType = roomType;
        playerMap = new HashMap();
        pendingChatMsgs = new ArrayList();
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    private void handleMultiPkInfo(MultiPkInfo multiPk) {
    }

    /**
     * Lazily creates playManager with the view's context, lets the view bind it, and forwards
     * player callbacks to the view. With a null micInfo it only sets up the player and plays
     * nothing.
     */
    private void initPkPlayer(LiveMikeInfo micInfo) {
        if (playManager == null) {
            playManager = new LivePlayManager(view.getContext());
        }
        view.bindMicPlayer(playManager::initMicPlayer);
        playManager.setPlayerListener(new LivePlayManager.IPlayerListener() {
            @Override
            public void onSuccess() {
                view.onMicPlayerSuccess();
            }

            @Override
            public void onWaring() {

            }

            @Override
            public void onError() {
                view.onMicPlayerError(playManager);
            }

            @Override
            public void onRelease() {
                view.onMicPlayerRelease();
            }
        });

        if (micInfo != null) {
            StringBuffer playUrl = new StringBuffer("trtc://cloud.tencent.com/play/");
            // The profile uid is a String and the mic uids are ints, hence String.valueOf. The URL
            // path gets the other side's uid: with from 10, to 20 and self "20", it ends in 10. If
            // self matches neither uid, no uid is appended.
            if (String.valueOf(micInfo.getFrom_uid()).equals(session.getProfile().getUid())) {
                playUrl.append(micInfo.getTo_uid());
            } else if (String.valueOf(micInfo.getTo_uid()).equals(session.getProfile().getUid())) {
                playUrl.append(micInfo.getFrom_uid());
            }
            playUrl.append("?sdkappid=YOUR_SDK_APP_ID");
            // The current user's id and the IM user signature authenticate the play request.
            playUrl.append("&userId=" + session.getProfile().getUid());
            playUrl.append("&usersig=" + IMHelp.getInstance().getUserSig());
            playUrl.append("&appscene=live");
            playManager.startMic(playUrl.toString());
        }
    }


    /**
     * Shows the loader only if the subscription has not already been disposed by the time
     * doOnSubscribe runs.
     */
    private void showLoadingOnSubscribe(Disposable disposable) {
        if (!disposable.isDisposed()) {
            view.showLoading(true);
        }
    }

    @Override
    public int getWidth() {
        // 0 until initView has run.
        return screenWidth;
    }

    private void hideLoading() {
        view.showLoading(false);
    }

    /**
     * Called from startLive's flatMap after doOnNext has assigned liveUid, so a successful begin
     * response supplies the liveUId it sends. It uses retrofitNewAPI rather than retrofitAPI and
     * returns an observable already scheduled io to main.
     */
    private ObservableSource requestLuckyBagList(LiveModule live) {
        return RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckyBagList(
                new RequestBodyBuilder().put("uid", session.getProfile().getUid())
                        .put("liveUId", liveUid)
                        .build()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lets the chat helper pull live values from this presenter on demand. Each call reads the
     * current fields instead of a snapshot.
     */
    private void registerChatChannel() {
        HPChatContextHelper.getInstance().setLiveChannel(new HPChatContextHelper.ILiveChannel() {

            @Override
            public long getGold() {
                // Returns 0 before setLiveModule has run. Otherwise it returns the self gold that
                // updateGold keeps current.
                if (getLiveModule() != null) {
                    return getLiveModule().getSelf().getGold();
                }
                return 0;
            }

            @Override
            public int getLevel() {
                // Reports liveUid, which is 0 until a begin response has been processed.
                return liveUid;
            }


        });
    }


    /**
     * Cancels a pending delayed connectOtherRoom. The field is nulled only when the timer was
     * still active; a finished timer's reference stays until the next call.
     */
    private void disposeWait() {
        if (waitDisposable != null && !waitDisposable.isDisposed()) {
            waitDisposable.dispose();
            waitDisposable = null;
        }
    }

    /**
     * Releases each non-null player, then clears the whole map, so entries with null values are
     * also dropped.
     */
    private void releasePlayerMap() {
        if (playerMap != null) {
            Iterator iterator = playerMap.keySet().iterator();
            while (iterator.hasNext()) {
                String userId = (String) iterator.next();
                if (playerMap.get(userId) != null) {
                    ((LivePlayManager) playerMap.get(userId)).releaseTxPlayer();
                }
            }
            playerMap.clear();
        }
    }


    /**
     * Cancels a pending delayed mute check from the mode 3 room entry.
     */
    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }


    @Override
    public void setPushUrl(String url) {
        this.pushUrl = url;
        if (pushType == 1) {
            pushManager.startPush(url);
        } else if (pushType == 4) {
            VideoChatManager.getInstance().enterRoom();

        } else if (pushType == 5) {
            AudioChatManager.getInstance().enterRoom();
        } else if (pushType == 6) {
            pkManager.startPush(url);
        } else {
            // Covers types 2 and 3, which both store their LiveMicManager in micManager.
            micManager.enterRoom();
        }
    }

    @Override
    public int getPartyPersonNum() {
        return partyPersonNum;
    }

    @Override
    public void setLiveTitle(String title) {
        this.liveTitle = title;
    }

    @Override
    public String getLiveTitle() {
        return liveTitle;
    }


    @Override
    public void handleMikeBegin(LiveMikeInfo liveMikeInfo) {
        Log.d("receivePkEvent", "startMikeBeginWait " + liveMikeInfo);
        this.mikeInfo = liveMikeInfo;
        view.onMikeBegin();
        // Splits the preview to half width at 16:9. For screenWidth 1080 that is 540 wide and
        // 1080*16/9/2 = 960 high. Multiplying before dividing keeps integer truncation small.
        surfaceView.configure(screenWidth / 2, screenWidth * 16 / 9 / 2, beautyRenderer);
        if (liveMikeInfo.getMode() == 1) {
            // While a PK wait is active, mode 1 leaves engines untouched; the view has already
            // been notified and the surface resized.
            if (!isPkWaiting) {
                // Builds pkManager. The room id 0 and the empty signature are not read in the type
                // 6 branch.
                startPushMode(ContextHelper.getContext(), 6, 0, "");
                if (pushManager != null) {

                    pushManager.changeMic();
                }

                // This URL replaces pushUrl. Because pushType is now 6, setPushUrl hands it to
                // pkManager.startPush.
                setPushUrl("trtc://cloud.tencent.com/push/" +
                        session.getProfile().getUid() + "?sdkappid=YOUR_SDK_APP_ID&userId=" +
                        session.getProfile().getUid() + "&usersig=" + IMHelp.getInstance().getUserSig());
                initPkPlayer(liveMikeInfo);
            }
        } else if (liveMikeInfo.getMode() == 2) {

            // Both TRTC room infos are needed. Without either, it returns after the view change
            // and resize, leaving the current engine running.
            if (liveMikeInfo.getFrom_trtc() == null || liveMikeInfo.getTo_trtc() == null) {
                return;
            }
            // The single-stream pushers are released before joining a TRTC room.
            if (pushManager != null) {
                pushManager.release();
            }
            if (pkManager != null) {
                pkManager.release();
            }
            LiveMikeInfo.TRTCBean selfTrtcInfo;
            // Works out which side is self. With self "10" and from_uid 10, the peer is to_uid,
            // its info is to_trtc, and self joins from_trtc.
            if (session.getProfile().getUid().equals(String.valueOf(liveMikeInfo.getFrom_uid()))) {
                pkUserId = liveMikeInfo.getTo_uid();
                pkTrtcInfo = liveMikeInfo.getTo_trtc();
                selfTrtcInfo = liveMikeInfo.getFrom_trtc();
            } else {
                pkUserId = liveMikeInfo.getFrom_uid();
                pkTrtcInfo = liveMikeInfo.getFrom_trtc();
                selfTrtcInfo = liveMikeInfo.getTo_trtc();
            }
            // Enters the host's own TRTC room. setPushUrl then takes the micManager.enterRoom
            // branch, and the stored URL is not used.
            startPushMode(ContextHelper.getContext(), 3, selfTrtcInfo.getRoomid(), selfTrtcInfo.getUser_sig());
            setPushUrl(pushUrl);
        }
    }

    @Override
    public void initView(Context context, int liveType, boolean firstEnter) {

        this.context = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        if (!firstEnter) {
            surfaceView = new HPGLSurfaceView(context);
            surfaceView.configure(displayMetrics.widthPixels, displayMetrics.heightPixels, beautyRenderer);

            view.addPushView(surfaceView);
            // BeautyConfig and FilterConfig are set up with the context before the renderer is
            // built on the new surface.
            BeautyConfig.with(context);
            FilterConfig.with(context);
            beautyRenderer = new BeautyRenderer(surfaceView);
        }
    }

    @Override
    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    @Override
    public void handleMultiPk(MultiPkInfo multiPkInfo) {
        handleMultiPkInfo(multiPkInfo);
    }


    @Override
    public boolean isMicEnabled() {
        return micEnabled;
    }

    @Override
    public void setPartyPersonNum(int personNum) {
        this.partyPersonNum = personNum;
    }

    @Override
    public int getPartyType() {
        return partyType;
    }

    @Override
    public void startLive() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", session.getProfile().getUid())
                .put("title", liveTitleSource)
                .put("lang", language)
                .put("quality", quality)
                .put("party_person_num", partyPersonNum)
                .put("party_type", partyType)
                .put("live_title", liveTitle)
                .put("is_party", isParty)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .begin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the begin subscription lets unsubscribe cancel it on
                        // destroy.
                        disposables.add(disposable);
                    }
                })
                .doOnNext(new Consumer<LiveModule>() {
                    @Override
                    public void accept(LiveModule liveModule) throws Exception {
                        if (HttpStatusHelp.isSuccess(liveModule)) {

                            // Compares with the previous flag so teardown runs only on a switch
                            // from non-party to party. The camera pushers are released and the
                            // preview is detached; a room already in party mode is left alone.
                            boolean preParty = isParty;
                            isParty = liveModule.getLive_party() != null;
                            view.setPartyMode(isParty);
                            if (!preParty && isParty) {
                                view.onPartyStart();
                                if (pushManager != null) {
                                    pushManager.release();
                                }
                                if (pkManager != null) {
                                    pkManager.release();
                                }

                                if (surfaceView.getParent() != null && surfaceView.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                                }
                            }
                            micEnabled = false;
                            // Assigned before flatMap calls requestLuckyBagList, so the lucky-bag
                            // request carries this uid.
                            liveUid = liveModule.getLive().getUid();

                            setLiveModule(liveModule);
                            if (isParty) {
                                AdjustUtils.trackEvent(AdjustUtils.voiceRoomCreated);
                            }
                            // A present live_multi marks recording and mirrors its is_open flag
                            // into connecting. Otherwise only connecting is cleared and recording
                            // keeps its value.
                            if (liveModule.getLive_multi() != null) {
                                HPMicStatusHelper.getInstance().setRecording(true);
                                HPMicStatusHelper.getInstance().setConnecting(liveModule.getLive_multi().isIs_open());
                            } else {
                                HPMicStatusHelper.getInstance().setConnecting(false);
                            }
                            ShareSettingHelper.getInstance().setSetting(liveModule.getSetting());
                            if (liveModule.getMulti_credit_rank_msg() != null) {

                                // Rank messages from the begin response are re-posted for other
                                // EventBus subscribers.
                                EventBus.getDefault().post(new MultiCreditRankMsgInfoEvent(liveModule.getMulti_credit_rank_msg()));
                            }
                            if (liveModule.getLive_party_credit_rank() != null) {

                                EventBus.getDefault().post(new PartyCreditRankMsgInfoEvent(liveModule.getLive_party_credit_rank()));
                            }
                        } else {
                            // On a failed status the server message is shown. view.onLiveBegin
                            // still runs with the module in both cases.
                            ContextHelper.showToast(liveModule.getMsg(), Toast.LENGTH_LONG);
                        }
                        view.onLiveBegin(liveModule);

                    }
                })
                .flatMap(live -> requestLuckyBagList(live))
                .subscribe(new Observer<LuckyBagListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LuckyBagListModule luckyBagListModule) {
                        Log.d("LuckyBagList_debug", "onNext " + luckyBagListModule.getData().size());
                        // Only a successful lucky-bag response is posted, as a TabListHolder.
                        if (HttpStatusHelp.isSuccess(luckyBagListModule)) {
                            EventBus.getDefault().post(new TabListHolder(luckyBagListModule.getData()));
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

    @Override
    public void endLive() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", session.getProfile().getUid())
                .put("body", "")
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .end(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .doFinally(() -> hideLoading())
                .subscribe(new Observer<LiveEndModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveEndModule liveEndModule) {
                        if (HttpStatusHelp.isSuccess(liveEndModule)) {

                            if (pushManager != null) {
                                pushManager.release();
                            }
                            if (pkManager != null) {
                                pkManager.release();
                            }
                            if (micManager != null) {
                                micManager.release();
                            }
                            if (playManager != null) {
                                playManager.releaseTxPlayer();
                            }
                            releasePlayerMap();
                            VideoChatManager.getInstance().release();
                            AudioChatManager.getInstance().release();

                        }
                        view.onLiveEnd(liveEndModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void showVideoChat(VideoChatInfo data) {
        if (data.getUser().isIs_video()) {
            EventBus.getDefault().post(new VideoChatViewHolder(2, surfaceView, data, true));
        } else {
            VideoChatManager.getInstance().setVideo(false);
            if (surfaceView.getParent() != null && surfaceView.getParent() instanceof ViewGroup) {
                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
            }
        }
    }


    @Override
    public void startPushMode(Context context, int pushType, int roomId, String userSig) {
        this.pushType = pushType;
        if (pushType == 1) {
            pushManager = new LivePushManager(context);
            // The plain pusher is built for the current liveType, and its pusher feeds the beauty
            // renderer.
            pushManager.build(liveType);
            beautyRenderer.attachLivePusher(pushManager.getPusher());
        } else if (pushType == 2) {
            // Type 2 joins a guest-mic TRTC room with the host's uid and the room and signature
            // from the mic event.
            micManager = new LiveMicManager(1, session.getProfile().getUid(), liveType);
            micManager.initMicManager(new TRTCCloudListener() {
                @Override
                public void onEnterRoom(long result) {
                    super.onEnterRoom(result);
                    // Mutes on entry only when the chat helper's loaded flag is set, the same flag
                    // onMuteChange applies.
                    if (HPChatContextHelper.getInstance().isLoaded()) {
                        LogUtils.verbose("TRTCCloud", "enter:Mute");
                        micManager.muteLocal(true);
                    }
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle bundle) {
                    super.onError(errCode, errMsg, bundle);
                    // Only error code -8 is forwarded to other subscribers, as a BundleHolder
                    // carrying the code. Other codes are only logged.
                    if (errCode == -8) {
                        EventBus.getDefault().post(new BundleHolder(errCode, null));
                    }
                    LogUtils.verbose("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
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
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);
                    LogUtils.verbose("onUserVoiceVolume", "total:" + totalVolume);
                    for (TRTCCloudDef.TRTCVolumeInfo volume : userVolumes) {
                        LogUtils.verbose("onUserVoiceVolume", "volumes:" + volume.userId + "," + volume.volume);
                    }

                    // Volumes go out as a ListHolder here, a GiftListHolder for video chat and an
                    // AudioVolumeEvent for audio chat, so subscribers tell the engines apart by
                    // event class.
                    EventBus.getDefault().post(new ListHolder(userVolumes));
                }
            });
            micManager.build(roomId, session.getProfile().getUid(), userSig);
            beautyRenderer.attachTrtcPusher(micManager.getPusher());
        } else if (pushType == 3) {
            micManager = new LiveMicManager(1, session.getProfile().getUid(), 800);
            micManager.initMicManager(new TRTCCloudListener() {
                @Override
                public void onEnterRoom(long result) {
                    // After entering, it schedules a mute check 1 s later and a connect to the
                    // peer's room 1 s later. If building the JSON throws, it returns before
                    // starting the CDN relay or the connect.
                    super.onEnterRoom(result);
                    disposeTimer();
                    timerDisposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                muteIfNeeded(aLong);
                            }, ErrorLogger::error);


                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Produces JSON such as {"roomId": <peer room id>, "userId": "20"}, with
                        // userId as a string.
                        jsonObject.put("roomId", pkTrtcInfo.getRoomid());
                        jsonObject.put("userId", String.valueOf(pkUserId));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Starts the CDN relay under the host's own uid before the delayed connect.
                    micManager.startCDN(session.getProfile().getUid());
                    // Cancels any earlier pending connect, so only one connect is scheduled per
                    // room entry.
                    disposeWait();
                    waitDisposable = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    connectOtherRoomDelayed(jsonObject, aLong);
                                }
                            }, ErrorLogger::error);

                }

                // The timer tick value is ignored; only the current loaded flag decides.
                private void muteIfNeeded(Long aLong) {
                    if (HPChatContextHelper.getInstance().isLoaded()) {
                        micManager.muteLocal(true);
                    }
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle bundle) {
                    super.onError(errCode, errMsg, bundle);
                    LogUtils.verbose("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
                    if (errCode == -8) {
                        EventBus.getDefault().post(new BundleHolder(errCode, null));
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
                    // Hands the view the remote user id and a supplier for the underlying manager
                    // so it can render the peer's video.
                    view.onRemoteVideoAvailable(userId, micManager::getManager);
                }

                // Reads pkUserId when the timer fires, not when it was scheduled. The tick value
                // is unused.
                private void connectOtherRoomDelayed(JSONObject jsonObject, Long aLong) {
                    micManager.connectOtherRoom(String.valueOf(pkUserId), jsonObject.toString());
                }

                @Override
                public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
                    super.onConnectOtherRoom(userId, errCode, errMsg);
                    LogUtils.verbose("TRTCCloud", "on connect other room, code:" + errCode + " msg:" + errMsg);
                    // A non-zero code shows a toast. Code 0 is only logged.
                    if (errCode != 0) {
                        ContextHelper.showToast("link error", Toast.LENGTH_LONG);
                    }
                }
            });
            micManager.build(roomId, session.getProfile().getUid(), userSig);
            beautyRenderer.attachTrtcPusher(micManager.getPusher());
        } else if (pushType == 6) {
            // The PK pusher is built for the current liveType and attached to the renderer as its
            // PK pusher.
            pkManager = new LivePkManager(context);
            pkManager.build(liveType);
            beautyRenderer.attachPkPusher(pkManager.getPusher());
        } else if (pushType == 4) {
            // Video chat uses a process-wide singleton and binds the local surface as its preview.
            VideoChatManager.getInstance().initMicManager(surfaceView, session.getProfile().getUid(), new TRTCCloudListener() {
                @Override
                public void onEnterRoom(long result) {
                    super.onEnterRoom(result);
                    LogUtils.verbose("TRTCCloud", "enter:Mute");
                    // Applies the loaded flag locally, then reports the same state to the server.
                    // True calls the streamer mute endpoint and false the unmute endpoint, with
                    // to_uid set to the host's own uid.
                    VideoChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isLoaded());
                    RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).put("to_uid", session.getProfile().getUid()).put("live_uid", liveUid).build();
                    Observable<EmptyModule> observable;
                    if (HPChatContextHelper.getInstance().isLoaded()) {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatStreamerMute(params);
                    } else {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatStreamerUnMute(params);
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
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle bundle) {
                    super.onError(errCode, errMsg, bundle);
                    LogUtils.verbose("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
                    if (errCode == -8) {
                        EventBus.getDefault().post(new BundleHolder(errCode, null));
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
                    // Only non-empty user ids are posted, as a type 1 holder with the id and
                    // availability.
                    if (!TextUtils.isEmpty(userId)) {

                        EventBus.getDefault().post(new VideoChatViewHolder(1, userId, available));
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);
                    LogUtils.verbose("onUserVoiceVolume", "total:" + totalVolume);
                    for (TRTCCloudDef.TRTCVolumeInfo volume : userVolumes) {
                        LogUtils.verbose("onUserVoiceVolume", "volumes:" + volume.userId + "," + volume.volume);
                    }
                    EventBus.getDefault().post(new GiftListHolder(userVolumes));
                }
            });
            VideoChatManager.getInstance().setType(1);
            // Passes the live owner's uid from the live module, so it needs a module stored by a
            // successful begin.
            VideoChatManager.getInstance().build(roomId, String.valueOf(getLiveModule().getLive().getUid()), userSig);
            beautyRenderer.attachTrtcPusher(VideoChatManager.getInstance().getPusher());
        } else if (pushType == 5) {
            // Same pattern as video chat, without a preview surface or renderer. The mute
            // endpoints are the audio ones.
            AudioChatManager.getInstance().initMicManager(session.getProfile().getUid(), new TRTCCloudListener() {
                @Override
                public void onEnterRoom(long result) {
                    super.onEnterRoom(result);
                    AudioChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isLoaded());
                    RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).put("to_uid", session.getProfile().getUid()).put("live_uid", liveUid).build();
                    Observable<EmptyModule> observable;
                    if (HPChatContextHelper.getInstance().isLoaded()) {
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
                }

                @Override
                public void onError(int errCode, String errMsg, Bundle bundle) {
                    super.onError(errCode, errMsg, bundle);
                    LogUtils.verbose("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
                    if (errCode == -8) {
                        EventBus.getDefault().post(new BundleHolder(errCode, null));
                    }
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);
                    LogUtils.verbose("TRTCCloud", "audio:" + userId);
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);
                    LogUtils.verbose("onUserVoiceVolume", "total:" + totalVolume);
                    for (TRTCCloudDef.TRTCVolumeInfo volume : userVolumes) {
                        LogUtils.verbose("onUserVoiceVolume", "volumes:" + volume.userId + "," + volume.volume);
                    }
                    EventBus.getDefault().post(new AudioVolumeEvent(userVolumes));
                }
            });
            AudioChatManager.getInstance().build(roomId, String.valueOf(getLiveModule().getLive().getUid()), userSig);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdjustPushView(FlagCarrier event) {
        if (surfaceView != null) {
            if (surfaceView.getParent() instanceof ViewGroup) {
                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
            }
            surfaceView.configure(screenWidth, screenHeight, beautyRenderer);

            view.addPushView(surfaceView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyChange(ScaleValue scaleValue) {
        if (beautyRenderer != null) {
            beautyRenderer.setBeauty(scaleValue.getIndex(), scaleValue.getScale());
        }
    }

    /**
     * Assumes beautyRenderer exists; there is no null check here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraChangeReceive(PlaceholderEpsilon event) {
        beautyRenderer.switchCamera();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePushEngine(IndexHolder event) {
        if (event.getIndex() == 3) {
            EventBus.getDefault().post(new FlagCarrier(true));
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 3));
            VideoChatManager.getInstance().getManager().release();
            AudioChatManager.getInstance().getManager().release();
            startPushMode(ContextHelper.getContext(), 1, 0, "");
            setPushUrl(pushUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterBackground(EnterBackgroundEvent event) {
        if (isParty) {
            AudioChatManager.getInstance().onPause();
            if (AudioChatManager.getInstance().isBackgroundMute()) {
                onMuteChange(null);
            }
        } else {
            VideoChatManager.getInstance().onPause();
            if (VideoChatManager.getInstance().isBackgroundMute()) {
                onMuteChange(null);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterForeground(EnterForegroundEvent event) {
        // The flag is read before onResume, so the paused state's value decides whether mute is
        // re-applied.
        boolean isBackgroundMute = false;

        if (isParty) {
            isBackgroundMute = AudioChatManager.getInstance().isBackgroundMute();
            AudioChatManager.getInstance().onResume();
        } else {
            isBackgroundMute = VideoChatManager.getInstance().isBackgroundMute();
            VideoChatManager.getInstance().onResume();
        }
        if (isBackgroundMute) {
            onMuteChange(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(IndexActiveHolder event) {
        if (event.getIndex() == 2) {
            if (event.getActive()) {
                endLive();
            } else {
                view.onExitCanceled();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChange(FilterChangeEvent textHolder) {
        // TextUtils.isEmpty treats both null and "" as no filter.
        if (TextUtils.isEmpty(textHolder.getText())) {
            beautyRenderer.enableFilter(false);
        } else {
            beautyRenderer.enableFilter(true);
            beautyRenderer.setFilter(textHolder.getText());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceExit(OffsetHolder event) {
        if (event.getOffset() == 2) {
            endLive();
            view.onForceExit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePKActionReceive(RoomPositionPair event) {
        switch (event.getIndex()) {
            case 100:
                isPkWaiting = true;
                view.setPkWaiting(true);
                break;
            case 103:
                // When an end arrives before any begin was stored, the incoming info is adopted,
                // so the id check below passes.
                if (mikeInfo == null) {
                    mikeInfo = event.getRoomData().getLive_mike();
                }
                LogUtils.verbose("TRTCCloud", "micEnd:" + event.getRoomData().getLive_mike().getId() + "," + mikeInfo.getId());
                //收到结束的时候滤掉上次连麦结波的广播id
                if (event.getRoomData().getLive_mike().getId() != mikeInfo.getId()) {
                    return;
                }

                // Restores the full-screen preview size before the view switches back.
                surfaceView.configure(screenWidth, screenHeight, beautyRenderer);
                view.onMikeEnd();
                // Mode 1 returns the plain pusher to normal and stops the peer player. Mode 2
                // leaves the bridged TRTC room, releases it and rebuilds the plain pusher with the
                // stored URL.
                if (event.getRoomData().getLive_mike().getMode() == 1) {
                    if (pushManager != null) {
                        pushManager.changeNormal();
                    }
                    if (playManager != null) {
                        playManager.releaseTxPlayer();
                    }
                } else if (event.getRoomData().getLive_mike().getMode() == 2) {
                    if (micManager != null) {
                        micManager.disConnectOtherRoom();
                    }
                    if (micManager != null) {
                        micManager.release();
                    }
                    startPushMode(ContextHelper.getContext(), 1, 0, "");
                    setPushUrl(pushUrl);
                }
                view.restoreLiveView();
                isPkWaiting = false;
                view.setPkWaiting(false);
                break;
            case 105:
                handleMikeBegin(event.getRoomData().getLive_mike());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(LiveMsgEvent event) {
        // Only messages of type 1 are shown.
        if (event.getData().getType() == 1) {
            view.showLiveMsg(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKMsgReceive(MultiPKMsgEvent event) {
        // Types 600 and 604 are queued for throttled display by startPeriodicChatDispatch. Every
        // other type is shown at once.
        if (event.getChatRoomData().getType() == 600 || event.getChatRoomData().getType() == 604) {
            pendingChatMsgs.add(event.getChatRoomData());
        } else {
            view.showMultiPkMsg(event.getChatRoomData());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKRoomReceive(MultiPKRoomEvent event) {

        switch (event.getCount()) {
            case 405: {
                // Adopts the incoming info when none is stored, so a first 405 is not filtered out
                // by the pk_id check.
                if (multiPkInfo == null) {
                    multiPkInfo = event.getRoomData().getLive_connect();
                }

                if (event.getRoomData().getLive_connect().getPk_id() != multiPkInfo.getPk_id()) {
                    return;
                }

                // Restores the full-screen preview, returns the pusher to normal and releases
                // every remote player.
                if (surfaceView.getParent() != null && surfaceView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                }
                surfaceView.configure(screenWidth, screenHeight, beautyRenderer);
                view.addPushView(surfaceView);
                if (pushManager != null) {
                    pushManager.changeNormal();
                }
                releasePlayerMap();
                break;
            }
            case 400: {
                handleMultiPk(event.getRoomData().getLive_connect());
                break;
            }
            case 401: {
                // An empty user list is treated like an end. Otherwise, players whose key is not a
                // listed uid are released. With keys "7" and "9" and uid 7 listed, "9" is released
                // and removed.
                if (event.getRoomData().getLive_connect().getUser_list().isEmpty()) {
                    if (surfaceView.getParent() != null && surfaceView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                    }
                    surfaceView.configure(screenWidth, screenHeight, beautyRenderer);

                    view.addPushView(surfaceView);
                    if (pushManager != null) {
                        pushManager.changeNormal();
                    }
                    releasePlayerMap();
                } else {
                    boolean existed = false;
                    Iterator iterator = playerMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        // Reset for each key so one match does not carry over to the next key.
                        existed = false;
                        for (MultiPkInfo.UserInfo userInfo : event.getRoomData().getLive_connect().getUser_list()) {
                            if (String.valueOf(userInfo.getUid()).equals(key)) {
                                existed = true;
                                break;
                            }
                        }
                        if (!existed) {
                            // Removal goes through the iterator, so the map can be changed while
                            // it is being walked. Keys with a null player are kept.
                            if (playerMap.get(key) != null) {
                                ((LivePlayManager) playerMap.get(key)).releaseTxPlayer();
                                iterator.remove();
                            }
                        }
                    }
                }
                break;
            }
            case 402: {
                multiPkInfo = event.getRoomData().getLive_connect();
                break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteChange(MuteChangeEvent event) {
        if (pushManager != null) {
            pushManager.mute(HPChatContextHelper.getInstance().isLoaded());
        }
        if (micManager != null) {
            micManager.muteLocal(HPChatContextHelper.getInstance().isLoaded());
        }
        if (pkManager != null) {
            pkManager.mute(HPChatContextHelper.getInstance().isLoaded());
        }

        VideoChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isLoaded());
        AudioChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isLoaded());
        if (pushType == 4) {
            RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).put("to_uid", session.getProfile().getUid()).put("live_uid", liveUid).build();
            Observable<EmptyModule> observable;
            if (HPChatContextHelper.getInstance().isLoaded()) {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatStreamerMute(params);
            } else {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatStreamerUnMute(params);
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

        } else if (pushType == 5) {
            RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).put("to_uid", session.getProfile().getUid()).put("live_uid", liveUid).build();
            Observable<EmptyModule> observable;
            if (HPChatContextHelper.getInstance().isLoaded()) {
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
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteRemoteReceive(TextWithFlag event) {
        if (!isParty) {
            if (VideoChatManager.getInstance().getManager() != null) {
                RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid())
                        .put("to_uid", event.getText())
                        .put("live_uid", session.getProfile().getUid())
                        .build();
                Observable<EmptyModule> observable;
                // Captured before the request so onNext announces the same mute value that chose
                // the endpoint.
                boolean mute = !event.isFlag();
                if (!event.isFlag()) {
                    observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserMute(params);
                } else {
                    observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatUserUnMute(params);
                }
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(EmptyModule emptyModule) {
                                if (HttpStatusHelp.isSuccess(emptyModule)) {
                                    EventBus.getDefault().post(new VideoChatHostOpeMuteEvent(event.getText(), mute));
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
        } else if (isParty) {
            if (AudioChatManager.getInstance().getManager() != null) {
                AudioChatManager.getInstance().muteLocal(HPMicStatusHelper.getInstance().isStatusOn(event.getText()));
                RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid())
                        .put("to_uid", event.getText())
                        .put("live_uid", session.getProfile().getUid())
                        .build();
                Observable<EmptyModule> observable;
                if (!event.isFlag()) {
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
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOtherMuteSetting(PkOtherMuteSettingEvent event) {
        if (playManager != null) {
            playManager.setMute(event.isMute());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRcvAuditResult(LiveAuditEvent event) {
        view.onAuditResult(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPushReceive(ListItemSummary event) {
        this.streamTitle = event.getSubheadline();
        this.liveTitleSource = event.getHeadline();
        this.language = event.getCaption();
        this.quality = event.getSecondaryCount();
        this.liveType = event.getPrimaryCount();
        this.partyPersonNum = event.getRank();
        this.partyType = event.getScore();
        this.isParty = event.isSelected();
        this.liveTitle = event.getLabel();
        this.view.onStartPush(this.isParty);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSticker(RoomIndexBox event) {
        view.onSticker(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(LiveUiEvent event) {
        if (event.getType() == 5) {
            if (pushManager != null) {
                pushManager.release();
            }
            if (micManager != null) {
                micManager.release();
            }
            if (pkManager != null) {
                pkManager.release();
            }
            if (playManager != null) {
                playManager.releaseTxPlayer();
            }
            VideoChatManager.getInstance().release();
            AudioChatManager.getInstance().release();

            view.onForceExitLive(event.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {
        if (event.getType() == 1) {
            if (event.getData().getType() == 212) {
                if (pushManager != null) {
                    pushManager.release();
                }
                if (pkManager != null) {
                    pkManager.release();
                }
                // Without live_voice, the single pushers are released and nothing replaces them.
                if (event.getData().getLive_voice() != null) {
                    startPushMode(ContextHelper.getContext(), 2, event.getData().getLive_voice().getRoomid(), event.getData().getLive_voice().getUser_sig());
                    setPushUrl(pushUrl);
                }

            } else if (event.getData().getType() == 213) {
                LogUtils.verbose("TRTCCloud", "usermic:end");
                // While the mic helper reports connecting or closed, the end is ignored and the
                // TRTC room stays up.
                if (HPMicStatusHelper.getInstance().isConnecting() || HPMicStatusHelper.getInstance().isClosed()) {
                    return;
                }
                if (micManager != null) {
                    micManager.release();
                }
                startPushMode(ContextHelper.getContext(), 1, 0, "");
                setPushUrl(pushUrl);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatActionReceive(VideoChatActionReceiveEvent event) {
        if (event.getType() == 2) {
            if (event.getInfo() != null) {
                VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                userBean.setUid(getLiveModule().getLive().getUid());
                userBean.setAvatar(getLiveModule().getLive().getUser().getAvatar());
                userBean.setFlag_circle(getLiveModule().getLive().getUser().getFlag_circle());
                userBean.setIs_video(true);
                event.getInfo().setUser(userBean);
                startVideoChatPush(event.getInfo());
            }
        }
    }

    public void startPeriodicChatDispatch() {
        // Every 500 ms it tries the head of the queue. An item is removed only when the view
        // returns true, so a refused message is retried and blocks the ones after it. That caps
        // output at two messages a second. The subscription is in disposables, so destroy stops
        // it.
        disposables.add(Flowable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!pendingChatMsgs.isEmpty()) {
                            ChatRoomData data = (ChatRoomData) pendingChatMsgs.get(0);
                            if (view.showMultiPkMsg(data)) {
                                pendingChatMsgs.remove(0);
                            }
                        }
                    }
                }, ErrorLogger::error));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (beautyRenderer != null) {
            beautyRenderer.onPause();
        }
        if (this.pushManager != null) {
            this.pushManager.pausePusher();
        }
        if (micManager != null) {
            micManager.onPause();
        }
        if (pkManager != null) {
            pkManager.pausePusher();
        }
    }

    public void startVideoChatPush(VideoChatInfo data) {
        // Releases the single pushers and the mic room, updates the preview through showVideoChat,
        // then builds the type 4 engine and enters its room.
        if (pushManager != null) {
            pushManager.release();
        }

        if (pkManager != null) {
            pkManager.release();
        }
        if (micManager != null) {
            micManager.release();
        }
        showVideoChat(data);

        startPushMode(ContextHelper.getContext(), 4, data.getRoomid(), data.getUser_sig());
        setPushUrl(pushUrl);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (micManager != null) {
            micManager.onResume();
        }
        if (beautyRenderer != null) {
            beautyRenderer.onResume();
        }
        if (this.pushManager != null) {
            this.pushManager.resumePusher();
        }
        if (pkManager != null) {
            pkManager.resumePusher();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        addMessageListener();
        startPeriodicChatDispatch();
        registerChatChannel();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        HPChatContextHelper.getInstance().setLoaded(false);
        HPMicStatusHelper.getInstance().setConnecting(false);
        HPMicStatusHelper.getInstance().setRecording(false);
        HPMicStatusHelper.getInstance().setRaised(false);
        HPChatContextHelper.getInstance().setHeatCount(0);
        HPChatContextHelper.getInstance().setStayTime(0);
        HPChatContextHelper.getInstance().setGiftList(null);
        disposables.clear();
        if (beautyRenderer != null) {
            beautyRenderer.release();
        }
        disposeWait();
        disposeTimer();
        if (pushManager != null) {
            pushManager.release();
        }

        if (pkManager != null) {
            pkManager.release();
        }
        if (playManager != null) {
            playManager.releaseTxPlayer();
        }
        if (micManager != null) {
            micManager.release();
        }
        releasePlayerMap();
        VideoChatManager.getInstance().release();
        AudioChatManager.getInstance().release();

        unregisterListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder event) {
        if (getLiveModule() != null) {
            getLiveModule().getSelf().setGold(event.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(ChatRoomUserList event) {
        if (event.getUsers() != null) {
            if (event.getUsers().isEmpty()) {
                for (ILiveGift giftPackList : getLiveModule().getGift_pack_list()) {
                    giftPackList.setFree_number(0);
                }
            } else {
                boolean isContain;
                // sync the free counts of gifts already in the pack list
                for (ILiveGift existGift : getLiveModule().getGift_pack_list()) {
                    isContain = false;
                    // Each incoming element is read as an ILiveGift here and as a ChatRoomGiftInfo
                    // in the append pass, so both casts must hold.
                    for (ILiveGift newGift : (List<ILiveGift>) event.getUsers()) {
                        if (existGift.getId() == newGift.getId()) {
                            existGift.setFree_number(newGift.getFree_number());
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        existGift.setFree_number(0);
                    }
                }
                // append gifts that are not in the pack list yet
                for (ChatRoomGiftInfo chatRoomGiftInfo : (List<ChatRoomGiftInfo>) event.getUsers()) {
                    isContain = false;
                    for (ILiveGift existGift : getLiveModule().getGift_pack_list()) {
                        if (existGift.getId() == chatRoomGiftInfo.getId()) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        ((List) getLiveModule().getGiftPackList()).add(chatRoomGiftInfo);
                    }

                }
            }
            // Posted after both passes, so subscribers see the final counts and the appended
            // gifts.
            EventBus.getDefault().post(new PkEmptyHolder());
            EventBus.getDefault().post(new GiftListUpdatedEvent());
        }
    }

}
