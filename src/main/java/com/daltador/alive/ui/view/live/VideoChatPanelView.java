/*
 * Shows the seats of a live multi-user video chat as a grid and keeps each seat's state in step
 * with server lists, real-time messages, video views and audio volumes. One list of seat beans
 * backs the adapter and is shared with the chat context helper. Each update finds a seat by uid
 * and then notifies the adapter for just that seat, often with a payload so only part of the tile
 * rebinds. The adapter is built lazily by the first call that shows the panel, and it reads
 * liveUid, currentUserId and liveBean at that moment, so setLiveInfo must come first. Seat taps
 * lead to mic dialogs, a chain of permission requests, and a mic application request whose
 * subscription is cleared by reset and clearUsers.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.VideoChatPanelAdapter;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.ui.custom.FloatingCanvasView;
import com.daltador.alive.ui.custom.SpannedGridLayoutManager;
import com.daltador.alive.ui.dialogs.JoinVideoChatDialog;
import com.daltador.alive.ui.dialogs.MicActionDialog;
import com.daltador.alive.ui.dialogs.PersonalContributeRankDialog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import events.SelfVideoItemEvent;

import com.daltador.alive.rest.request.RequestParams;

/**
 * Seats are addressed by index in users. An empty seat is a fresh UserBean whose uid is 0, so
 * clearing a seat replaces its bean instead of removing it, and the positions of the other seats
 * stay fixed.
 */
public class VideoChatPanelView extends FrameLayout {

    private VideoChatPanelAdapter adapter;
    private SpannedGridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private int liveUid;
    private String currentUserId;
    /**
     * This list instance is also handed to the chat context helper, so every change made here is
     * seen there as well. It is never swapped for a new list, only cleared and refilled.
     */
    private List<VideoChatInfo.UserBean> users;
    /**
     * Holds the subscription of each mic application request. reset and clearUsers clear it, which
     * cancels any request still in flight.
     */
    private CompositeDisposable disposables;

    /**
     * Outer margin around the grid in pixels. It is derived from the screen width in init and also
     * passed to the adapter to size the items.
     */
    private int itemMargin;
    private int screenWidth;
    private int panelHeight;
    private int userCount;
    /**
     * Called back only after a mic application the server reports as successful.
     */
    private ApplySuccessListener observer;
    private boolean initialized = false;
    private LiveModule.LiveBean liveBean;
    private FrameLayout videoContainer;

    /**
     * Credit total per receiving uid. onCreditRankAdded adds to it, onCreditRankSet overwrites it,
     * and clearMaps empties it.
     */
    private Map<Integer, Long> coinWaterByUid = new HashMap<>();
    /**
     * Latest list of top contributor avatars per receiving uid. Each rank message replaces the
     * earlier list for that uid.
     */
    private Map<Integer, List<String>> topAvatarsByUid = new HashMap<>();

    public VideoChatPanelView(Context cxt, AttributeSet attrs) {
        this(cxt, attrs, 0);
    }

    public VideoChatPanelView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        init();
    }

    /**
     * Starts with videoChatSeatCount empty seats so the grid has fixed slots before any user
     * joins, and keeps the panel hidden until a call shows it.
     */
    private void init() {
        disposables = new CompositeDisposable();
        users = new ArrayList<>();
        // The list is shared before it is filled, so the helper sees the seats that are added
        // below.
        HPChatContextHelper.getInstance().setBannerList(users);

        for (int i = 0; i < GlobalDef.videoChatSeatCount; i++) {
            VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
            users.add(user);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_chat_panel, this);
        recyclerView = findViewById(R.id.recyclerView);

        // Turns off change animations so that the frequent notifyItemChanged calls rebind tiles in
        // place instead of cross-fading them, which matters for tiles holding live video.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        videoContainer = findViewById(R.id.videoContainer);
        // Uses three columns. Index 0 takes a 2x2 block and every other index takes 1x1, so the
        // first seat (the host) is the large tile with up to five small tiles around it.
        layoutManager = new SpannedGridLayoutManager(
                new SpannedGridLayoutManager.SpanSizeProvider() {
                    @Override
                    public SpannedGridLayoutManager.SpanSize getSpanSize(int index) {
                        if (index == 0) {
                            return new SpannedGridLayoutManager.SpanSize(2, 2);
                        }
                        return new SpannedGridLayoutManager.SpanSize(1, 1);
                    }
                }, 3, 1.0f);

        screenWidth = My.Device.getScreenWidth();
        // For example, with a 1080 px screen and a ratio of 6, the margin is 1080 / 18 = 60 px.
        itemMargin = (int) (screenWidth / (GlobalDef.videoChatMarginRatio * 3.0f));
        panelHeight = screenWidth;

        // Posted so it runs after the inflated RecyclerView has been given layout params by its
        // parent, which the cast in applyMargins expects to be ConstraintLayout params.
        recyclerView.post(() -> applyMargins());
        setVisibility(GONE);
    }

    /**
     * Sets the same margin on all four sides of the grid. A null params object leaves the grid
     * unchanged.
     */
    private void applyMargins() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        if (params != null) {
            params.leftMargin = itemMargin;
            params.rightMargin = itemMargin;
            params.topMargin = itemMargin;
            params.bottomMargin = itemMargin;
        }
    }

    /**
     * Matches by comparing the event's user id string with the seat uid as text. Only the first
     * matching seat is flagged, and no rebind is triggered, so the tile shows the change at its
     * next bind.
     */
    public void onHostMuteEvent(VideoChatHostOpeMuteEvent event) {
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            if (event.getUserid().equals(String.valueOf(user.getUid()))) {
                users.get(i).setMuteOperaByRoomOwner(event.isMute());
                break;
            }
        }
    }

    /**
     * Same lookup as onHostMuteEvent, for the owner's video-closed flag. This also changes the
     * data only, without notifying the adapter.
     */
    public void onHostVideoEvent(VideoChatHostOpeVideoEvent event) {
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            if (event.getUserid().equals(String.valueOf(user.getUid()))) {
                users.get(i).setCloseVideoOperaByRoomOwner(event.isCloseVideo());
                break;
            }
        }
    }

    /**
     * Plays the gift effect on the first seat whose uid equals the receiver's uid, with a count of
     * 1. If there is no receiver, or the receiver has no seat, nothing happens.
     */
    public void onGiftReceived(ChatRoomData chatData) {
        if (chatData.getReceive() != null) {
            for (int j = 0; j < users.size(); j++) {
                if (users.get(j).getUid() == chatData.getReceive().getUid()) {
                    showGiftAnimation(j, chatData, 1);
                    return;
                }
            }
        }
    }

    /**
     * Parses uid as an int, so a non-numeric id throws. Unlike onGiftReceived it plays on every
     * matching seat, and count becomes the divisor for the shown number.
     */
    public void onGiftToUser(ChatRoomData chatData, String uid, int count) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUid() == Integer.parseInt(uid)) {
                showGiftAnimation(i, chatData, count);
            }
        }
    }

    /**
     * Clears every seat whose user is no longer among the first videoChatMaxUsers entries of the
     * server list. The host seat and seats that are already empty are always kept.
     */
    public void onLiveMultiUpdate(ChatRoomData chatData) {
        // Makes sure the adapter exists before it is notified below.
        setupAdapter();
        if (chatData != null && chatData.getLive_multi() != null) {
            // Walks from the end, but since seats are replaced rather than removed, the indices
            // stay valid in either direction.
            for (int i = users.size() - 1; i >= 0; i--) {
                VideoChatInfo.UserBean user = users.get(i);
                boolean shouldDelete = (user.getUid() != liveUid) && (user.getUid() != 0);
                int count = 0;
                for (VideoChatInfo.UserBean apiUser : chatData.getLive_multi().getUser_list()) {
                    // Entries past the maximum are counted but never matched, so a user beyond the
                    // limit loses their seat.
                    if (++count <= GlobalDef.videoChatMaxUsers) {
                        if (apiUser.getUid() == user.getUid()) {
                            shouldDelete = false;
                            break;
                        }
                    }
                }
                if (shouldDelete) {
                    // Releases the native video rendering view before the bean that held it is
                    // dropped.
                    View child = users.get(i).getVideoView();
                    if (child instanceof TXCloudVideoView) {
                        ((TXCloudVideoView) child).onDestroy();
                    }
                    users.set(i, new VideoChatInfo.UserBean());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Drops the own seat's video view and sets its video flag. The view is recreated when the tile
     * rebinds.
     */
    public void updateSelfVideo(boolean enable) {
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            if (String.valueOf(user.getUid()).equals(currentUserId)) {
                users.get(i).setVideoView(null);
                users.get(i).setIs_video(enable);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Returns the panel to its first state: host uid forgotten, the seat count of empty seats,
     * credit maps cleared, the big video view removed, pending requests cancelled, and the panel
     * hidden. The same list object is refilled, so the shared reference stays valid.
     */
    public void reset() {
        liveUid = 0;
        if (users != null) {
            users.clear();
        }
        clearMaps();
        for (int i = 0; i < GlobalDef.videoChatSeatCount; i++) {
            VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
            users.add(user);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        videoContainer.removeAllViews();
        disposables.clear();
        setVisibility(GONE);
    }

    /**
     * Stores the ids the seat logic compares against. liveUid marks the host seat, and
     * currentUserId must be a numeric string because several methods parse it with
     * Integer.parseInt.
     */
    public void setLiveInfo(String currentUid, int liveUid, LiveModule.LiveBean bean) {
        currentUserId = currentUid;
        this.liveUid = liveUid;
        this.liveBean = bean;
        if (adapter != null) {
            adapter.setSelfUid(liveUid);
        }
    }

    /**
     * Floats the gift image over one seat's tile with a label of the gift number divided by
     * number. For example, a gift number of 10 with number 2 shows "x5" (integer division, done
     * before concatenation).
     */
    public void showGiftAnimation(int position, ChatRoomData chatData, int number) {
        // A zero count becomes 1 so the division below cannot divide by zero.
        if (number == 0) {
            number = 1;
        }
        // The adapter returns null for a seat with no bound view, for example one scrolled off
        // screen, and then no effect is shown.
        View view = adapter.findItemView(position);
        if (view == null) {
            return;
        }
        FloatingCanvasView canvasView = view.findViewById(R.id.floatingCanvasView);
        if (canvasView != null) {
            // Copied into a final local so the Glide callback below can read it.
            final int divisor = number;
            Glide.with(getContext())
                    .asBitmap()
                    .load(chatData.getGift().getImage())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            canvasView.addFloatingItem(bitmap, "x" + chatData.getGift().getNumber() / divisor);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Adds each message's credit to the running total of its receiver. For example, a stored 100
     * plus a message of 50 becomes 150, and a uid not yet stored starts at the message value. The
     * avatar list is replaced, and the receiver's first seat, if any, is rebound.
     */
    public void onCreditRankAdded(List<LiveModule.LiveMultiCreditRankMsgInfo> ranks) {
        if (ranks != null) {
            for (LiveModule.LiveMultiCreditRankMsgInfo info : ranks) {
                int toUid = info.getTo_uid();
                if (coinWaterByUid.containsKey(toUid)) {
                    long current = coinWaterByUid.get(toUid);
                    coinWaterByUid.put(toUid, current + info.getCoinWater());
                } else {
                    coinWaterByUid.put(toUid, info.getCoinWater());
                }
                topAvatarsByUid.put(toUid, info.getTop_avatars());
                if (adapter != null) {
                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i).getUid() == info.getTo_uid()) {
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as onCreditRankAdded, except the credit value overwrites the stored total instead of
     * adding to it.
     */
    public void onCreditRankSet(List<LiveModule.LiveMultiCreditRankMsgInfo> ranks) {
        if (ranks != null) {
            for (LiveModule.LiveMultiCreditRankMsgInfo info : ranks) {
                int toUid = info.getTo_uid();
                coinWaterByUid.put(toUid, info.getCoinWater());
                topAvatarsByUid.put(toUid, info.getTop_avatars());
                if (adapter != null) {
                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i).getUid() == info.getTo_uid()) {
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies one aspect of state from the server list onto the matching occupied seats. type 1
     * means mute, 2 means video and 3 means speaking. Only entries within the first
     * videoChatMaxUsers are used, and each seat is rebound only when a value actually changed.
     */
    public void updateUserStates(int type, VideoChatInfo apiInfo) {
        if (apiInfo != null && apiInfo.getUser_list() != null) {
            int count = 0;
            for (VideoChatInfo.UserBean apiUser : apiInfo.getUser_list()) {
                if (++count <= GlobalDef.videoChatMaxUsers) {
                    for (int i = 0; i < users.size(); i++) {
                        VideoChatInfo.UserBean localUser = users.get(i);
                        // The uid > 0 check keeps empty seats from matching server entries whose
                        // uid is 0.
                        if (localUser.getUid() == apiUser.getUid() && localUser.getUid() > 0) {
                            if (type == 1) {
                                if (localUser.isIs_mute() != apiUser.isIs_mute() ||
                                        localUser.isMuteOperaByRoomOwner() != apiUser.isMuteOperaByRoomOwner()) {
                                    localUser.setIs_mute(apiUser.isIs_mute());
                                    localUser.setMuteOperaByRoomOwner(apiUser.isMuteOperaByRoomOwner());
                                    adapter.notifyItemChanged(i, VideoChatPanelAdapter.PAYLOAD_MUTE);
                                }
                            } else if (type == 2) {
                                if (localUser.isIs_video() != apiUser.isIs_video() ||
                                        localUser.isCloseVideoOperaByRoomOwner() != apiUser.isCloseVideoOperaByRoomOwner()) {
                                    localUser.setIs_video(apiUser.isIs_video());
                                    localUser.setCloseVideoOperaByRoomOwner(apiUser.isCloseVideoOperaByRoomOwner());
                                    // For the own seat, the local engine follows the server: it
                                    // sets video, switches to audio-only when video is off, and
                                    // records the guest flag from whether the owner closed the
                                    // video.
                                    if (currentUserId.equals(String.valueOf(localUser.getUid()))) {
                                        VideoChatManager.getInstance().setVideo(apiUser.isIs_video());
                                        if (!apiUser.isIs_video()) {
                                            VideoChatManager.getInstance().toAudio();
                                        }
                                        HPMicStatusHelper.getInstance().setGuest(apiUser.isCloseVideoOperaByRoomOwner());
                                    }
                                    adapter.notifyItemChanged(i);
                                }
                            } else if (type == 3) {
                                if (localUser.isSay() != apiUser.isSay()) {
                                    localUser.setSay(apiUser.isSay());
                                    adapter.notifyItemChanged(i, VideoChatPanelAdapter.PAYLOAD_SAYING);
                                }
                            }
                            break;
                        }
                    }
                } else {
                    // Stops processing at the first entry past the limit.
                    return;
                }
            }
        }
    }

    /**
     * Drives the speaking indicator from engine volume reports. A volume above 5 counts as
     * speaking. Each seat uses only its first matching report, and a seat with no report in this
     * batch stops speaking.
     */
    public void updateVolumes(List<TRTCCloudDef.TRTCVolumeInfo> volumeInfos) {
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            boolean matched = false;
            Iterator<TRTCCloudDef.TRTCVolumeInfo> iterator = volumeInfos.iterator();
            while (iterator.hasNext()) {
                TRTCCloudDef.TRTCVolumeInfo info = iterator.next();
                if (!String.valueOf(user.getUid()).equals(info.userId)) {
                    continue;
                }
                // Video seats update the flag without a rebind, so their tiles get no speaking
                // refresh. Audio seats are rebound below only when the flag flips.
                if (user.isIs_video()) {
                    user.setSay(info.volume > 5);
                } else {
                    if (info.volume > 5) {
                        if (user.isSay() != info.volume > 5) {
                            user.setSay(info.volume > 5);
                            adapter.notifyItemChanged(i, VideoChatPanelAdapter.PAYLOAD_SAYING);
                        }
                    } else {
                        if (user.isSay()) {
                            user.setSay(false);
                            if (!user.isIs_video()) {
                                adapter.notifyItemChanged(i, VideoChatPanelAdapter.PAYLOAD_SAYING);
                            }
                        }
                    }
                }
                matched = true;
                break;
            }
            // A seat missing from this report stops speaking. Only audio seats are rebound for it.
            if (!matched && user.isSay()) {
                user.setSay(false);
                if (!user.isIs_video()) {
                    adapter.notifyItemChanged(i, VideoChatPanelAdapter.PAYLOAD_SAYING);
                }
            }
        }
    }

    /**
     * Applies one change from a live message to the first seat with that uid. type 2 is video, 1
     * is mute. The method returns after the first change, and a seat whose value already matches
     * is left unchanged.
     */
    public void updateUserFromLive(int type, ChatRoomData.LiveBean apiUser) {
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean localUser = users.get(i);
            if (localUser.getUid() == apiUser.getUid()) {
                if (type == 2) {
                    // Video changes are ignored while the mic helper reports connecting or ready.
                    if (!HPMicStatusHelper.getInstance().isConnecting() && !HPMicStatusHelper.getInstance().isReady()) {
                        if (localUser.isIs_video() != apiUser.isIs_video()) {
                            localUser.setIs_video(apiUser.isIs_video());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } else if (type == 1) {
                    if (localUser.isIs_mute() != apiUser.isIs_mute()) {
                        localUser.setIs_mute(apiUser.isIs_mute());
                        adapter.notifyItemChanged(i, VideoChatPanelAdapter.PAYLOAD_MUTE);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the live seat list itself, not a copy, so a caller's changes affect this panel and
     * the shared helper.
     */
    public List<VideoChatInfo.UserBean> getUsers() {
        return users;
    }

    public interface ApplySuccessListener {
        void onApplySuccess();
    }

    /**
     * Puts videoView into the large container and makes sure uid has a seat. An existing seat only
     * has its flags refreshed. Otherwise the first empty seat is taken, or a new seat is appended
     * when none is free.
     */
    public void addUserVideo(int uid, boolean useApiData, LiveModule.LiveBean apiUser, View videoView) {
        boolean shouldAdd = true;
        setVisibility(VISIBLE);
        setupAdapter();
        // The container holds one view at a time, so any earlier view is removed first.
        videoContainer.removeAllViews();
        // MATCH_PARENT, so the view fills the container.
        videoContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int freeSlot = -1;
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            // Remembers the lowest empty index while the same pass looks for uid.
            if (user.getUid() == 0 && freeSlot < 0) {
                freeSlot = i;
            }
            if (uid == user.getUid()) {
                shouldAdd = false;
                if (useApiData && apiUser != null) {
                    user.setIs_video(apiUser.isIs_video());
                    user.setIs_mute(apiUser.isIs_mute());
                } else if (uid == liveUid) {
                    user.setIs_video(true);
                    user.setIs_mute(false);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
        if (!shouldAdd) {
            return;
        }
        // With no empty seat, the grid grows by one appended seat. The layout manager is checked
        // before the insert is announced.
        if (freeSlot < 0) {
            VideoChatInfo.UserBean newUser = new VideoChatInfo.UserBean();
            newUser.setUid(uid);
            if (liveBean != null && liveBean.getUid() == uid) {
                newUser.setAvatar(liveBean.getUser().getAvatar());
            }
            if (useApiData && apiUser != null) {
                newUser.setIs_video(apiUser.isIs_video());
                newUser.setIs_mute(apiUser.isIs_mute());
            } else {
                newUser.setIs_video(true);
                // Without server data, a new seat starts muted when the chat helper reports
                // connected.
                newUser.setIs_mute(HPChatContextHelper.getInstance().isConnected());
            }
            users.add(newUser);
            updateLayoutManager();
            adapter.notifyItemInserted(users.size() - 1);
        } else {
            // Unlike the append branch, an empty seat reused without server data keeps the flags
            // of the empty bean.
            users.get(freeSlot).setUid(uid);
            if (liveBean != null && liveBean.getUid() == uid) {
                users.get(freeSlot).setAvatar(liveBean.getUser().getAvatar());
            }
            if (useApiData && apiUser != null) {
                users.get(freeSlot).setIs_video(apiUser.isIs_video());
                users.get(freeSlot).setIs_mute(apiUser.isIs_mute());
            }
            adapter.notifyItemChanged(freeSlot);
        }
    }

    /**
     * Shows the panel, makes sure seat 0 holds the host with current profile data, then places
     * each server user up to videoChatMaxUsers who has no seat yet. Users already seated and the
     * current user are skipped here.
     */
    public void updateUserList(VideoChatInfo apiInfo) {
        setVisibility(VISIBLE);
        setupAdapter();
        if (apiInfo != null && apiInfo.getUser_list() != null) {
            // Three cases for seat 0: it is empty and is given the host; the list is empty and the
            // host is appended; or it already holds the host and only profile changes are pushed
            // with the profile payload.
            if (!users.isEmpty() && users.get(0).getUid() == 0 && liveUid != 0) {
                users.get(0).setUid(liveUid);
                fillUserInfo(users.get(0));
                adapter.notifyItemChanged(0);
            } else if (users.isEmpty() && liveUid != 0) {
                VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
                user.setUid(liveUid);
                fillUserInfo(user);
                users.add(user);
                adapter.notifyItemInserted(users.size() - 1);
            } else if (!users.isEmpty() && users.get(0).getUid() == liveUid && liveUid != 0) {
                if (liveBean != null && liveBean.getUser() != null) {
                    users.get(0).setNickname(liveBean.getUser().getNickname());
                }
                // Refills the whole host profile when the live bean's user uid differs from seat
                // 0. Otherwise only a changed avatar is copied, compared as text so that null
                // values can be compared.
                if (liveBean != null && liveBean.getUser().getUid() != users.get(0).getUid()) {
                    fillUserInfo(users.get(0));
                    adapter.notifyItemChanged(0, VideoChatPanelAdapter.PAYLOAD_PROFILE);
                } else if (liveBean != null && !String.valueOf(liveBean.getUser().getAvatar())
                        .equals(String.valueOf(users.get(0).getAvatar()))) {
                    users.get(0).setAvatar(liveBean.getUser().getAvatar());
                    adapter.notifyItemChanged(0, VideoChatPanelAdapter.PAYLOAD_PROFILE);
                }
            }
            int count = 0;
            nextApiUser:
            for (VideoChatInfo.UserBean apiUser : apiInfo.getUser_list()) {
                if (++count > GlobalDef.videoChatMaxUsers) {
                    return;
                }
                // Throws if currentUserId is null or not numeric, so setLiveInfo must have set a
                // numeric id.
                boolean isOtherUser = apiUser.getUid() != Integer.parseInt(currentUserId);
                int freeSlot = -1;
                for (int i = 0; i < users.size(); i++) {
                    VideoChatInfo.UserBean user = users.get(i);
                    if (user.getUid() == 0 && freeSlot < 0) {
                        freeSlot = i;
                    }
                    // already shown in the panel
                    if (user.getUid() == apiUser.getUid()) {
                        // A user who already has a seat is skipped, and the labelled continue
                        // moves straight to the next server entry.
                        continue nextApiUser;
                    }
                }
                if (isOtherUser) {
                    int position = apiUser.getPosition();
                    // A non-negative server position overwrites that seat directly, even if it is
                    // occupied. A negative position appends a new seat.
                    if (position >= 0) {
                        users.set(position, apiUser);
                        adapter.notifyItemChanged(position);
                        continue;
                    }
                    int oldSize = users.size();
                    users.add(apiUser);
                    updateLayoutManager();
                    adapter.notifyItemRangeInserted(oldSize, users.size() - oldSize);
                }
            }
        }
    }

    /**
     * Records the seat count and makes sure the spanned layout manager is the one attached, then
     * marks the grid as fixed size.
     */
    private void updateLayoutManager() {
        userCount = users.size();
        if (userCount == 1 && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            recyclerView.setLayoutManager(layoutManager);
        } else if (userCount > 1 && !(recyclerView.getLayoutManager() instanceof SpannedGridLayoutManager)) {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Runs its body only the first time, while the adapter is null. It seeds the host into seat 0,
     * creates the adapter on the shared list, and wires the tile callbacks. Owner mode is fixed
     * from whether the current user is the host at that moment.
     */
    private void setupAdapter() {
        if (adapter == null) {
            // Unlike updateUserList, this seeds seat 0 without checking liveUid, so calling it
            // before setLiveInfo puts uid 0 there.
            if (!users.isEmpty() && users.get(0).getUid() == 0) {
                users.get(0).setUid(liveUid);
                fillUserInfo(users.get(0));
            } else if (users.isEmpty() && liveUid != 0) {
                VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
                user.setUid(liveUid);
                fillUserInfo(user);
                users.add(user);
            } else if (!users.isEmpty() && users.get(0).getUid() == liveUid && liveUid != 0) {
                if (liveBean != null &&
                        !TextUtils.isEmpty(liveBean.getUser().getAvatar()) &&
                        TextUtils.isEmpty(users.get(0).getAvatar())) {
                    fillUserInfo(users.get(0));
                }
            }
            updateLayoutManager();
            adapter = new VideoChatPanelAdapter(users);
            // The item size is a third of the width left after both margins. For example, 1080 px
            // with a 60 px margin gives (1080 - 120) / 3 = 320 px.
            adapter.setItemSizes(itemMargin, GlobalDef.videoChatMarginRatio * itemMargin, (screenWidth - itemMargin * 2) / 3);
            recyclerView.setAdapter(adapter);
            adapter.setOwnerMode(String.valueOf(liveUid).equals(currentUserId));
            adapter.setSelfUid(liveUid);

            adapter.setItemListener(new VideoChatPanelAdapter.ItemEventListener() {
                @Override
                public void onItemExpanded(int position) {
                    // An occupied seat opens the mic action dialog unless one is already showing.
                    // An empty seat tapped by a viewer who is neither the host nor ready starts
                    // the permission chain. The host tapping an empty seat does nothing.
                    VideoChatInfo.UserBean user = adapter.getUser(position);
                    if (user != null) {
                        if (user.getUid() != 0 || currentUserId.equals(String.valueOf(liveUid)) || HPMicStatusHelper.getInstance().isReady()) {
                            if (user.getUid() != 0) {
                                MicActionDialog dialog = (MicActionDialog) FragmentAddUtils.findFragmentByTag(
                                        ((FragmentActivity) getContext()).getSupportFragmentManager(),
                                        "dialog_live_mic_action");
                                if (dialog == null) {
                                    dialog = MicActionDialog.newInstance(
                                            user.getUid(), liveUid,
                                            user.isMuteOperaByRoomOwner(),
                                            user.isCloseVideoOperaByRoomOwner());
                                    FragmentAddUtils.addFragmentDialog(
                                            ((FragmentActivity) getContext()).getSupportFragmentManager(),
                                            dialog,
                                            "dialog_live_mic_action");
                                }
                            }
                        } else {
                            // The chain goes camera, then audio, then storage, then Bluetooth on
                            // Android 12 and later, and ends at the join dialog. A denial at any
                            // step ends the chain without feedback.
                            ProgramControllerHelper.getController().getPermissionExecutor().request(
                                    (Activity) getContext(),
                                    EPermission.CAMERA,
                                    (permission, status, msg) -> onCameraPermission(position, permission, status, msg));
                        }
                    }
                }

                // Helper for camera permission
                private void onCameraPermission(int position, EPermission permission, boolean granted, boolean msg) {
                    // Each step checks that the callback is for the permission it asked for and
                    // that it was granted before requesting the next one.
                    if (permission == EPermission.CAMERA && granted) {
                        ProgramControllerHelper.getController().getPermissionExecutor().request(
                                (Activity) getContext(),
                                EPermission.RECORD_AUDIO,
                                (p, g, m) -> onRecordAudioPermission(position, p, g, m));
                    }
                }

                // Helper for record audio permission
                private void onRecordAudioPermission(int position, EPermission permission, boolean granted, boolean msg) {
                    if (permission == EPermission.RECORD_AUDIO && granted) {
                        ProgramControllerHelper.getController().getPermissionExecutor().request(
                                (Activity) getContext(),
                                EPermission.STORAGE,
                                (p, g, m) -> onStoragePermission(position, p, g, m));
                    }
                }

                // Helper for storage permission
                private void onStoragePermission(int position, EPermission permission, boolean granted, boolean msg) {
                    if (permission == EPermission.STORAGE && granted) {
                        // Bluetooth connect is a runtime permission only from Android 12 (S), so
                        // older versions skip straight to the invite dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            ProgramControllerHelper.getController().getPermissionExecutor().request(
                                    (Activity) getContext(),
                                    EPermission.BLUETOOTH_CONNECT,
                                    (p, g, m) -> onBluetoothPermission(position, p, g, m));
                        } else {
                            showInviteDialog(position);
                        }
                    }
                }

                // Helper for Bluetooth permission
                private void onBluetoothPermission(int position, EPermission permission, boolean granted, boolean msg) {
                    if (permission == EPermission.BLUETOOTH_CONNECT && granted) {
                        showInviteDialog(position);
                    }
                }

                @Override
                public void onItemCollapsed(int position) {
                    // When the user collapses their own tile while their video is on, an event is
                    // posted for other components to handle.
                    VideoChatInfo.UserBean user = adapter.getUser(position);
                    if (user != null &&
                            String.valueOf(user.getUid()).equals(currentUserId) &&
                            user.isIs_video()) {
                        EventBus.getDefault().post(new SelfVideoItemEvent());
                    }
                }

                @Override
                public void onAvatarClicked(int position) {
                    // Taps within 1000 ms of the previous one are ignored, so a double tap cannot
                    // open two rank dialogs.
                    if (!CheckDoubleClickUtil.getInstance().isDoubleClick(1000L)) {
                        VideoChatInfo.UserBean user = adapter.getUser(position);
                        if (user != null && user.getUid() != 0) {
                            PersonalContributeRankDialog dialog = PersonalContributeRankDialog.newInstance(user.getUid(), liveUid);
                            FragmentAddUtils.addFragmentDialog(
                                    ((FragmentActivity) getContext()).getSupportFragmentManager(),
                                    dialog,
                                    "dialog_personal_contribute_rank");
                        }
                    }
                }

                @Override
                public long getCredit(int position) {
                    // Looks up the stored credit with the position argument as the key, and
                    // returns 0 when there is no entry.
                    return coinWaterByUid != null && coinWaterByUid.containsKey(position)
                            ? coinWaterByUid.get(position)
                            : 0L;
                }

                @Override
                public List<String> getHeadAvatars(int position) {
                    // Looks up the avatar list with the position argument as the key, and returns
                    // null when there is no entry.
                    return topAvatarsByUid != null && topAvatarsByUid.containsKey(position)
                            ? topAvatarsByUid.get(position)
                            : null;
                }
            });
        }
    }

    /**
     * Offers voice or video joining for the tapped seat unless the stored self mic status equals
     * the disabled value. An existing join dialog is reused, and its listener is replaced so the
     * choice applies to this position.
     */
    private void showInviteDialog(int position) {
        if (GlobalData.getInstance().getInt(GlobalDef.selfMicStatusKey, 0) == GlobalDef.micStatusDisabled) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        JoinVideoChatDialog dialog = (JoinVideoChatDialog) FragmentAddUtils.findFragmentByTag(activity.getSupportFragmentManager(), "dialog_join_video_chat");
        if (dialog == null) {
            dialog = JoinVideoChatDialog.newInstance();
            FragmentAddUtils.addFragmentDialog(activity.getSupportFragmentManager(), dialog, "dialog_video_chat_invite_more");
        }
        dialog.setJoinListener(new JoinVideoChatDialog.JoinListener() {
            @Override
            public void onVoiceJoin() {
                // Voice join applies with type 0 and video join with type 1, both for the tapped
                // seat index.
                applyForMic(0, position);
            }

            @Override
            public void onVideoJoin() {
                applyForMic(1, position);
            }
        });
    }

    /**
     * Copies the host's avatar, frame flag, nickname and video and mute flags from liveBean into
     * the seat. It does nothing when liveBean is null.
     */
    private void fillUserInfo(VideoChatInfo.UserBean user) {
        if (liveBean != null) {
            user.setAvatar(liveBean.getUser().getAvatar());
            user.setFlag_circle(liveBean.getUser().getFlag_circle());
            user.setNickname(liveBean.getUser().getNickname());
            user.setIs_video(liveBean.isIs_video());
            user.setIs_mute(liveBean.isIs_mute());
        }
    }

    /**
     * Empties the current user's seat and releases every other seat's native video view. Seats
     * without such a view are not rebound.
     */
    public void removeSelfAndVideos() {
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            if (String.valueOf(user.getUid()).equals(currentUserId)) {
                users.set(i, new VideoChatInfo.UserBean());
                adapter.notifyItemChanged(i);
            } else {
                View videoView = users.get(i).getVideoView();
                if (videoView instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) videoView).onDestroy();
                    users.get(i).setVideoView(null);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Starts or stops the remote stream for the first seat with this uid. With useApiData true, a
     * new full-size view is created and given to the engine. With false, the old view is released
     * and the stream stopped.
     */
    public void setRemoteVideo(String uid, boolean useApiData) {
        if (!TextUtils.isEmpty(uid)) {
            for (int i = 0; i < users.size(); i++) {
                VideoChatInfo.UserBean user = users.get(i);
                // Throws for a non-numeric uid. Empty or null ids are filtered out just above.
                if (user.getUid() == Integer.parseInt(uid)) {
                    if (useApiData) {
                        TXCloudVideoView videoView = new TXCloudVideoView(getContext());
                        videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        users.get(i).setVideoView(videoView);
                        users.get(i).setIs_video(true);
                        VideoChatManager.getInstance()
                                .getManager()
                                .getPusher()
                                .startRemoteView(uid, videoView);
                    } else {
                        if (users.get(i).getVideoView() instanceof TXCloudVideoView) {
                            ((TXCloudVideoView) users.get(i).getVideoView()).onDestroy();
                        }
                        VideoChatManager.getInstance()
                                .getManager()
                                .getPusher()
                                .stopRemoteView(uid);
                        users.get(i).setVideoView(null);
                        users.get(i).setIs_video(false);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Shows the panel and attaches the local preview to the current user's seat, marking it as
     * video. If the user has no seat yet, the view is not attached.
     */
    public void setSelfVideoView(View videoView) {
        setVisibility(VISIBLE);
        setupAdapter();
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            if (String.valueOf(user.getUid()).equals(currentUserId)) {
                users.get(i).setVideoView(videoView);
                users.get(i).setIs_video(true);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Puts the server user into the grid with videoView attached. An existing seat is replaced by
     * the server bean, and a new user goes to the first empty seat when checkApiIndex is true or
     * to the server position otherwise. A negative index appends a seat.
     */
    public void setUserVideo(VideoChatInfo apiInfo, View videoView, boolean checkApiIndex) {
        boolean exists = false;
        boolean shouldAdd = true;
        setVisibility(VISIBLE);
        setupAdapter();
        if (apiInfo != null && apiInfo.getUser() != null) {
            int freeSlot = -1;
            // Read only when exists is true, so its default of 0 is never used.
            int existingIndex = 0;
            for (int i = 0; i < users.size(); i++) {
                VideoChatInfo.UserBean user = users.get(i);
                if (user.getUid() == 0 && freeSlot < 0) {
                    freeSlot = i;
                }
                if (user.getUid() == apiInfo.getUser().getUid()) {
                    shouldAdd = false;
                    existingIndex = i;
                    exists = true;
                    break;
                }
            }
            if (exists) {
                apiInfo.getUser().setVideoView(videoView);
                // Keeps the nickname already shown when the server bean arrives without one.
                if (apiInfo.getUser().getUid() == users.get(existingIndex).getUid() &&
                        apiInfo.getUser().getNickname() == null &&
                        users.get(existingIndex).getNickname() != null) {
                    apiInfo.getUser().setNickname(users.get(existingIndex).getNickname());
                }
                users.set(existingIndex, apiInfo.getUser());
                adapter.notifyItemChanged(existingIndex);
            }
            if (shouldAdd) {
                apiInfo.getUser().setVideoView(videoView);
                int targetIndex = checkApiIndex ? freeSlot : apiInfo.getUser().getPosition();
                if (targetIndex >= 0) {
                    users.set(targetIndex, apiInfo.getUser());
                    adapter.notifyItemChanged(targetIndex);
                } else {
                    int oldSize = users.size();
                    users.add(apiInfo.getUser());
                    updateLayoutManager();
                    adapter.notifyItemRangeInserted(oldSize, users.size() - oldSize);
                }
            }
        }
    }

    /**
     * Empties both credit maps. It is also called from reset and clearUsers.
     */
    public void clearMaps() {
        coinWaterByUid.clear();
        topAvatarsByUid.clear();
    }

    /**
     * Gives the panel a fixed height of the given height minus 240 dp in pixels, and sets
     * bottomToBottom to -1 (the unset value) so the bottom constraint no longer stretches it. The
     * view must already have ConstraintLayout params.
     */
    public void setHeight(int height) {
        panelHeight = (int) (height - My.Device.dpToPixels(240));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.height = panelHeight;
        params.bottomToBottom = -1;
        setLayoutParams(params);
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setObserver(ApplySuccessListener listener) {
        observer = listener;
    }

    /**
     * Records guest status as the opposite of enable, and flags the seat of the signed-in IM user
     * as having video closed by the owner. Like the host events, it rebinds nothing.
     */
    public void setPlayerVideoOpe(boolean enable) {
        HPMicStatusHelper.getInstance().setGuest(!enable);
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            if (IMHelp.getInstance().getLoginUser().equals(String.valueOf(user.getUid()))) {
                users.get(i).setCloseVideoOperaByRoomOwner(!enable);
                break;
            }
        }
    }

    /**
     * Stores the width less 2 dp. Item sizes use screenWidth only when the adapter is created, so
     * this affects layout only if called before then.
     */
    public void setWidth(int width) {
        screenWidth = (int) (width - My.Device.dpToPixels(2));
    }

    /**
     * Resets the seats, maps, big video, pending requests and visibility exactly like reset, but
     * keeps liveUid.
     */
    public void clearUsers() {
        if (users != null) {
            users.clear();
        }
        clearMaps();
        for (int i = 0; i < GlobalDef.videoChatSeatCount; i++) {
            VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
            users.add(user);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        videoContainer.removeAllViews();
        disposables.clear();
        setVisibility(GONE);
    }

    /**
     * Like removeSelfAndVideos, but the current user keeps their seat and only loses the video
     * view.
     */
    public void releaseVideoViews() {
        for (int i = 0; i < users.size(); i++) {
            VideoChatInfo.UserBean user = users.get(i);
            if (String.valueOf(user.getUid()).equals(currentUserId)) {
                users.get(i).setVideoView(null);
                adapter.notifyItemChanged(i);
            } else {
                View videoView = users.get(i).getVideoView();
                if (videoView instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) videoView).onDestroy();
                    users.get(i).setVideoView(null);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Joins the nicknames of seated users whose uid text is in uids with commas and drops the
     * trailing comma. For example, ["5","7"] with nicknames A and B gives "A,B", and no match
     * gives "". Order follows uids, and a uid seated twice appears twice.
     */
    public String getNicknames(List<String> uids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < uids.size(); i++) {
            for (int j = 0; j < users.size(); j++) {
                if (uids.get(i).equals(String.valueOf(users.get(j).getUid()))) {
                    sb.append(users.get(j).getNickname());
                    sb.append(",");
                }
            }
        }
        String result = sb.toString();
        return !result.isEmpty()
                ? result.substring(0, result.length() - 1)
                : result;
    }

    /**
     * False when no current user id is set. Otherwise it scans every seat, parsing the id each
     * time.
     */
    public boolean isSelfInRoom() {
        if (TextUtils.isEmpty(currentUserId)) {
            return false;
        }
        for (VideoChatInfo.UserBean user : users) {
            if (user.getUid() == Integer.parseInt(currentUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any occupied seat belongs to someone other than the current user. Empty seats (uid
     * 0) are not counted.
     */
    public boolean hasOtherUsers() {
        if (TextUtils.isEmpty(currentUserId)) {
            return false;
        }
        for (VideoChatInfo.UserBean user : users) {
            if (user.getUid() != Integer.parseInt(currentUserId) && user.getUid() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a mic application for seat position. type is 0 for voice and 1 for video. While the
     * ads flag is on, a toast is shown and no request is sent.
     */
    private void applyForMic(int type, int position) {
        if (HPChatContextHelper.getInstance().isAdsEnabled()) {
            ContextHelper.showToastFromResource(R.string.official_invisible, Toast.LENGTH_LONG);
            return;
        }

        RequestParams params = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("apply_uid", currentUserId)
                .put("uid", currentUserId)
                .put("video", type)
                .put("position", position)
                .build();

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the toast and listener run on the UI thread.
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatApplyAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that reset or clearUsers cancels a request still pending.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // A reply that is not a success code produces no toast and no callback.
                        if (HttpStatusHelp.isSuccess(module)) {
                            ContextHelper.showToastFromResource(R.string.mic_apply_success, Toast.LENGTH_SHORT);
                            if (observer != null) {
                                observer.onApplySuccess();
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
}
