/*
 * Shows the seats of a multi-user voice room as a six-column grid and keeps the local seat list in
 * step with server party data, ranking messages and TRTC volume events. The seat list starts as
 * GlobalDef.partySeatCount empty entries whose position is index + 1; a uid of 0 marks an empty
 * seat, and the first seat is kept for the host held in liveUid. setLiveInfo supplies the viewer
 * and host ids, and updateParty, refreshParty or syncSeats creates the adapter on first call,
 * which updateSpeakingState, updateSeatLock, updateSeatMute, updateMuteState and refreshMySeat
 * need because they use it directly. A tap on a seat opens a lock or user-action dialog or, once
 * permissions are granted, sends a join request; resetPanel and resetState return to all-empty
 * seats, cancel pending requests and hide the view.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AudioChatPanelAdapter;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveModule.LivePartyBean;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.dialogs.AudioLockDialog;
import com.daltador.alive.ui.dialogs.AudioUserActionDialog;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.daltador.alive.rest.request.RequestParams;

public class AudioChatPanelView extends FrameLayout {
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private AudioChatPanelAdapter adapter;
    /**
     * Seat models in display order: index i holds the seat with position i + 1, and uid 0 means
     * the seat is empty. Every lookup below relies on this list, whose size stays at the seat
     * count except when the host seat is appended to an empty list or updateParty appends an entry
     * that has no position.
     */
    private List<LivePartyBean.UserListBean> users;
    /**
     * Holds the subscriptions of seat requests so resetPanel and resetState can cancel them.
     */
    private CompositeDisposable disposables;
    private LiveModule.LiveBean liveBean;
    /**
     * Viewer id as a string; compared to uids through String.valueOf and parsed with
     * Integer.parseInt, so it must be numeric wherever it is parsed.
     */
    private String currentUserId;
    /**
     * Host uid; 0 means no host is known, and the host-seat branches then leave the first seat
     * alone.
     */
    private int liveUid;
    private int deviceWidth;
    private int panelWidth;
    private int seatMargin;

    /**
     * Coin totals keyed by the to_uid of ranking messages, read back through the adapter's
     * getCredit callback.
     */
    private Map<Integer, Long> coinWaterMap = new HashMap<>();
    /**
     * Top avatar lists per to_uid, replaced by each ranking message.
     */
    private Map<Integer, List<String>> topAvatarsMap = new HashMap<>();
    /**
     * Entry count of the last refreshParty list, passed to the adapter as its visible limit.
     */
    private int userCount;

    public void setObserver(AudioChatObserver observer) {
    }

    public AudioChatPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioChatPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Copies the host's avatar, nickname and mute flag from liveBean onto a seat; does nothing
     * until setLiveInfo has supplied a liveBean, and expects liveBean.getUser() to be present.
     */
    private void fillUserInfo(LivePartyBean.UserListBean userListBean) {
        if (liveBean != null) {
            userListBean.setAvatar(liveBean.getUser().getAvatar());
            userListBean.setNickname(liveBean.getUser().getNickname());
            userListBean.setIs_mute(liveBean.isIs_mute());
        }
    }

    /**
     * Builds the adapter once; later calls do nothing. First it makes sure the host holds the
     * first seat: an empty first seat takes liveUid, an empty list gets a new position-1 host
     * seat, and a host seat without an avatar is filled from liveBean.
     */
    private void initAdapter() {
        if (adapter == null) {
            // Runs even while liveUid is 0, so the seat keeps uid 0 but can still take the host's
            // avatar and nickname.
            if (!users.isEmpty() && users.get(0).getUid() == 0) {
                users.get(0).setUid(liveUid);
                fillUserInfo(users.get(0));
            } else if (users.isEmpty() && liveUid != 0) {
                LivePartyBean.UserListBean userListBean = new LivePartyBean.UserListBean();
                userListBean.setPosition(1);
                userListBean.setUid(liveUid);
                fillUserInfo(userListBean);
                users.add(userListBean);
            } else if (!users.isEmpty() && users.get(0).getUid() == liveUid && liveUid != 0) {
                if (liveBean != null && !TextUtils.isEmpty(liveBean.getUser().getAvatar()) && TextUtils.isEmpty(users.get(0).getAvatar())) {
                    fillUserInfo(users.get(0));
                }
            }
            adapter = new AudioChatPanelAdapter(users);
            recyclerView.setAdapter(adapter);
            // Only the host gets speaking enabled; the flag is set here once, and setLiveInfo does
            // not change it later.
            adapter.setSpeakingEnabled(String.valueOf(liveUid).equals(currentUserId));
            adapter.setSelfUid(liveUid);
            adapter.setListener(new AudioChatPanelAdapter.ItemActionListener() {
                @Override
                public void onItemClick(int pos) {
                    LivePartyBean.UserListBean user = adapter.getUser(pos);
                    if (user == null)
                        return;
                    // Empty seat: a guest has to pass the permission chain before joining, while
                    // the host gets the lock dialog for that seat.
                    if (user.getUid() == 0) {
                        if (!currentUserId.equals(String.valueOf(liveUid))) {
                            // Each permission is requested only after the previous one is granted,
                            // and a denial at any step ends the chain without a seat request.
                            // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API
                            // 31), hence the SDK check.
                            ProgramControllerHelper.getController().getPermissionExecutor().request((Activity) getContext(), EPermission.RECORD_AUDIO, (permission, granted, isAlwaysDenied) -> {
                                if (permission == EPermission.RECORD_AUDIO && granted) {// 开启录音权限
                                    ProgramControllerHelper.getController().getPermissionExecutor().request((Activity) getContext(), EPermission.STORAGE, (storagePermission, storageGranted, storageAlwaysDenied) -> {
                                        if (storagePermission == EPermission.STORAGE && storageGranted) {// 开启读取存储权限
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                ProgramControllerHelper.getController().getPermissionExecutor().request((Activity) getContext(), EPermission.BLUETOOTH_CONNECT, (bluetoothPermission, bluetoothGranted, bluetoothAlwaysDenied) -> {
                                                    if (bluetoothPermission == EPermission.BLUETOOTH_CONNECT && bluetoothGranted) {
                                                        requestSeat(pos + 1);
                                                    }
                                                });
                                            } else {
                                                requestSeat(pos + 1);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // An existing dialog with the same tag is reused and given fresh
                            // arguments, so repeated taps do not stack instances; Type carries the
                            // seat's current lock state.
                            AudioLockDialog where = (AudioLockDialog) FragmentAddUtils.findFragmentByTag((((FragmentActivity) getContext()).getSupportFragmentManager()), "dialog_audio_lock_action");
                            if (where == null) {
                                where = new AudioLockDialog();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("UserId", user.getUid());
                            bundle.putInt("LiveUid", liveUid);
                            bundle.putInt("Position", pos + 1);
                            bundle.putBoolean("Type", user.isIs_lock());
                            where.setArguments(bundle);
                            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), where, "dialog_audio_lock_action");
                        }
                    } else if (user.getUid() == user.getPosition()) {
                        if (currentUserId.equals(String.valueOf(liveUid))) {
                            AudioLockDialog where = (AudioLockDialog) FragmentAddUtils.findFragmentByTag((((FragmentActivity) getContext()).getSupportFragmentManager()), "dialog_audio_lock_action");
                            if (where == null) {
                                where = new AudioLockDialog();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("UserId", user.getUid());
                            bundle.putInt("LiveUid", liveUid);
                            bundle.putInt("Position", pos + 1);
                            bundle.putBoolean("Type", user.isIs_lock());
                            where.setArguments(bundle);
                            FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), where, "dialog_audio_lock_action");
                        }
                    } else {
                        // Occupied seat: the action dialog is built with seat user, host and
                        // position only when no instance with this tag exists; a found instance is
                        // shown again with its earlier arguments.
                        AudioUserActionDialog where = (AudioUserActionDialog) FragmentAddUtils.findFragmentByTag((((FragmentActivity) getContext()).getSupportFragmentManager()), "dialog_audio_action");
                        if (where == null) {
                            where = AudioUserActionDialog.newInstance(user.getUid(), liveUid, (pos + 1));
                        }
                        FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), where, "dialog_audio_action");
                    }
                }

                @Override
                public long getCredit(int position) {
                    if (coinWaterMap != null && coinWaterMap.containsKey(position)) {
                        return coinWaterMap.get(position);
                    } else {
                        return 0L;
                    }
                }

                @Override
                public boolean isJoinEnabled(int pos) {
                    if (String.valueOf(liveUid).equals(currentUserId)) {
                        return false;
                    }
                    for (LivePartyBean.UserListBean user : users) {
                        if (String.valueOf(user.getUid()).equals(currentUserId)) {
                            return false;
                        }
                    }
                    for (int i = 1; i < users.size(); i++) {
                        if (users.get(i).getUid() == 0) {
                            if (i < pos) {
                                return false;
                            } else return i == pos;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Called from the constructors, so the seat list and disposables exist before any public
     * method runs.
     */
    private void initView() {
        disposables = new CompositeDisposable();
        users = new ArrayList<>();
        for (int i = 0; i < GlobalDef.partySeatCount; i++) {
            LivePartyBean.UserListBean myData = new LivePartyBean.UserListBean();
            myData.setPosition(i + 1);
            users.add(myData);
        }
        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_chat_panel, this);
        recyclerView = findViewById(R.id.recyclerView);
        // Without change animations, notifyItemChanged does not cross-fade a seat, so frequent
        // speaking and mute updates don't make seats flash.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        layoutManager = new GridLayoutManager(getContext(), 6);
        deviceWidth = My.Device.getScreenWidth();
        // The margin is the screen width divided by six times GlobalDef.panelMarginFactor,
        // truncated to int; a 1080-pixel screen with a factor of 2.0 gives 1080 / 12 = 90 pixels.
        seatMargin = (int) (deviceWidth / (GlobalDef.panelMarginFactor * 6.0F));
        panelWidth = deviceWidth;
        recyclerView.setLayoutManager(layoutManager);
        // Posted so the margins are applied only once the RecyclerView has been attached and has
        // its layout params.
        recyclerView.post(this::applyMargins);
        setVisibility(GONE);
    }

    /**
     * Expects the RecyclerView's parent in layout_audio_chat_panel to be a ConstraintLayout, or
     * the cast fails; the same margin goes on all four sides.
     */
    private void applyMargins() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = seatMargin;
            layoutParams.rightMargin = seatMargin;
            layoutParams.topMargin = seatMargin;
            layoutParams.bottomMargin = seatMargin;
        }
    }

    /**
     * True only when the viewer is neither host nor seated and pos is the index of the first empty
     * seat counted from index 0; unlike isJoinEnabled, the host seat index is part of the scan.
     * updateSeatLock uses it to find the seat whose join option may have moved.
     */
    private boolean hasEmptySeatAfter(int pos) {
        if (String.valueOf(liveUid).equals(currentUserId)) {
            return false;
        }
        for (LivePartyBean.UserListBean user : users) {
            if (String.valueOf(user.getUid()).equals(currentUserId)) {
                return false;
            }
        }
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUid() == 0) {
                if (i < pos) {
                    return false;
                } else return i == pos;
            }
        }
        return false;
    }

    /**
     * Passes the 1-based seat position on to sendSeatRequest.
     */
    private void requestSeat(int position) {
        sendSeatRequest(position);
    }

    /**
     * While HPChatContextHelper reports isAdsEnabled, no request is sent and a toast is shown
     * instead.
     */
    private void sendSeatRequest(int position) {
        if (HPChatContextHelper.getInstance().isAdsEnabled()) {
            ContextHelper.showToastFromResource(R.string.official_invisible, Toast.LENGTH_LONG);
            return;
        }
        // The viewer is both uid and to_uid, asking the server to put the viewer on the given seat
        // of the host's room.
        RequestParams requestParams = new RequestBodyBuilder()
                .put("live_uid", liveUid)
                .put("to_uid", currentUserId)
                .put("uid", currentUserId)
                .put("position", position)
                .build();
        // The call runs on the io scheduler and its result is handled on the main thread so toasts
        // can be shown; success changes no local seat state here.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).partyUserOn(requestParams).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the Disposable lets resetPanel and resetState cancel a
                        // request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                        } else {
                            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores the viewer, host and room info used by every seat decision; call it before the
     * adapter is built, since initAdapter reads liveUid and currentUserId. Only selfUid is pushed
     * to an adapter that already exists.
     */
    public void setLiveInfo(String currentUserId, int liveUid, LiveModule.LiveBean liveBean) {
        this.currentUserId = currentUserId;
        this.liveUid = liveUid;
        this.liveBean = liveBean;
        if (adapter != null) {
            adapter.setSelfUid(liveUid);
        }
    }

    /**
     * Adds each message's coinWater to the running total for its to_uid, e.g. a stored 100 plus a
     * message of 50 gives 150, then refreshes the first seat held by that uid. A null list is
     * ignored, and totals for users who are not seated are still kept.
     */
    public void addCoinWaterRank(List<LiveModule.LiveMultiCreditRankMsgInfo> liveMultiRankMsg) {
        if (liveMultiRankMsg != null) {
            for (LiveModule.LiveMultiCreditRankMsgInfo bean : liveMultiRankMsg) {
                int i = bean.getTo_uid();   // 用戶uid
                if (coinWaterMap.containsKey(i)) {
                    long temp = coinWaterMap.get(i);
                    coinWaterMap.put(i, (temp + bean.getCoinWater()));
                } else {
                    coinWaterMap.put(i, bean.getCoinWater());
                }
                topAvatarsMap.put(i, bean.getTop_avatars());
                if (adapter != null) {
                    for (int j = 0; j < users.size(); j++) {
                        if (users.get(j).getUid() == bean.getTo_uid()) {
                            adapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike addCoinWaterRank, each message replaces the stored total for its to_uid instead of
     * adding to it.
     */
    public void setCoinWaterRank(List<LiveModule.LiveMultiCreditRankMsgInfo> liveMultiCreditRankArr) {
        if (liveMultiCreditRankArr != null) {
            for (LiveModule.LiveMultiCreditRankMsgInfo liveMultiCreditRank : liveMultiCreditRankArr) {
                int i = liveMultiCreditRank.getTo_uid();   // 用戶uid
                coinWaterMap.put(i, liveMultiCreditRank.getCoinWater());
                topAvatarsMap.put(i, liveMultiCreditRank.getTop_avatars());
                if (adapter != null) {
                    for (int j = 0; j < users.size(); j++) {
                        if (users.get(j).getUid() == liveMultiCreditRank.getTo_uid()) {
                            adapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A seat counts as speaking when its first matching volume entry is above 5, and its flag is
     * cleared when no such entry exists, including when the user is missing from the list. Only
     * seats whose flag changes are refreshed, with the speaking payload for a partial rebind.
     */
    public void updateSpeakingState(List<TRTCCloudDef.TRTCVolumeInfo> volumeInfoList) {
        for (int i = 0; i < users.size(); i++) {
            LivePartyBean.UserListBean user = users.get(i);
            boolean update = false;
            boolean speaking = false;
            // only the first volume entry of this user counts
            for (TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo : volumeInfoList) {
                if (String.valueOf(user.getUid()).equals(trtcVolumeInfo.userId)) {
                    if (trtcVolumeInfo.volume > 5) {
                        speaking = true;
                        // Relational > binds tighter than !=, so inside this branch the test is
                        // isSay() != true and the flag is set only when it was false. Example:
                        // volume 12 with isSay false sets it and refreshes; volume 3 leaves
                        // speaking false, and the check below clears an earlier true.
                        if (user.isSay() != trtcVolumeInfo.volume > 5) {
                            user.setSay(trtcVolumeInfo.volume > 5);
                            update = true;
                        }
                    }
                    break;
                }
            }
            if (user.isSay() && !speaking) {
                user.setSay(false);
                update = true;
            }
            if (update) {
                adapter.notifyItemChanged(i, AudioChatPanelAdapter.PAYLOAD_SPEAKING);
            }
        }
    }

    /**
     * Applies lock changes by seat position for at most GlobalDef.partySeatCount entries; the
     * first entry past that count ends the method. A changed lock also copies the server uid onto
     * the seat, and then the seat where the join option now belongs is refreshed as well, unless
     * it is the seat already refreshed with the lock payload.
     */
    public void updateSeatLock(LivePartyBean livePartyBean) {
        if (livePartyBean == null || livePartyBean.getUser_list() == null)
            return;
        int count = 0;
        for (LivePartyBean.UserListBean data : livePartyBean.getUser_list()) {
            count++;
            if (count > GlobalDef.partySeatCount)
                return;
            for (int i = 0; i < users.size(); i++) {
                LivePartyBean.UserListBean user = users.get(i);
                if (user.getPosition() != data.getPosition()) {
                    continue;
                }
                if (user.isIs_lock() != data.isIs_lock()) {
                    user.setIs_lock(data.isIs_lock());
                    user.setUid(data.getUid());
                    adapter.notifyItemChanged(i, AudioChatPanelAdapter.PAYLOAD_LOCK);
                    // Starting at 1 skips the host seat; the break stops at the first qualifying
                    // seat, even when that seat needs no extra refresh.
                    for (int j = 1; j < users.size(); j++) {
                        if (hasEmptySeatAfter(j)) {
                            if (j != i) {
                                adapter.notifyItemChanged(j);
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Matches seats by uid rather than position, skips empty seats (uid <= 0) and refreshes only
     * those whose mute flag changed.
     */
    public void updateSeatMute(LivePartyBean livePartyBean) {
        if (livePartyBean == null || livePartyBean.getUser_list() == null)
            return;
        int count = 0;
        for (LivePartyBean.UserListBean data : livePartyBean.getUser_list()) {
            count++;
            if (count > GlobalDef.partySeatCount)
                return;
            for (int i = 0; i < users.size(); i++) {
                LivePartyBean.UserListBean user = users.get(i);
                if (user.getUid() != data.getUid() || user.getUid() <= 0) {
                    continue;
                }
                if (user.isIs_mute() != data.isIs_mute()) {
                    user.setIs_mute(data.isIs_mute());
                    adapter.notifyItemChanged(i, AudioChatPanelAdapter.PAYLOAD_MUTE);
                }
                break;
            }
        }
    }

    /**
     * Acts only for position 1, the host seat; the first seat holding liveBean's uid with a
     * different mute flag is updated and refreshed.
     */
    public void updateMuteState(int position, ChatRoomData.LiveBean liveBean) {
        for (int i = 0; i < users.size(); i++) {
            LivePartyBean.UserListBean user = users.get(i);
            if (user.getUid() == liveBean.getUid() && position == 1 && user.isIs_mute() != liveBean.isIs_mute()) {
                user.setIs_mute(liveBean.isIs_mute());
                adapter.notifyItemChanged(i, AudioChatPanelAdapter.PAYLOAD_MUTE);
                break;
            }
        }
    }

    /**
     * Returns the viewer's 1-based seat position, or -1 when no viewer id is set or the viewer is
     * not seated; a non-numeric id makes Integer.parseInt throw.
     */
    public int getMyPosition() {
        if (TextUtils.isEmpty(currentUserId)) {
            return -1;
        }
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUid() == Integer.parseInt(currentUserId)) {
                return users.get(i).getPosition();
            }
        }
        return -1;
    }

    /**
     * Returns the panel's own list, so changes made through it alter the seats without notifying
     * the adapter.
     */
    public List<LivePartyBean.UserListBean> getUsers() {
        return users;
    }

    /**
     * Shows the panel and builds the adapter if needed; a null party or user list returns right
     * there, otherwise the host seat is fixed up and the server list merged in.
     */
    public void updateParty(LivePartyBean livePartyBean) {
        setVisibility(VISIBLE);
        initAdapter();
        if (livePartyBean == null || livePartyBean.getUser_list() == null)
            return;
        // 当前麦位为空，房主上麦
        if (!users.isEmpty() && users.get(0).getUid() == 0 && liveUid != 0) {
            users.get(0).setUid(liveUid);
            fillUserInfo(users.get(0));
            adapter.notifyItemChanged(0);
        } else if (users.isEmpty() && liveUid != 0) {
            LivePartyBean.UserListBean userListBean = new LivePartyBean.UserListBean();
            userListBean.setUid(liveUid);
            userListBean.setPosition(1);
            fillUserInfo(userListBean);
            users.add(userListBean);
            adapter.notifyItemInserted(users.size() - 1);
        } else if (!users.isEmpty() && users.get(0).getUid() == liveUid && liveUid != 0) {
            // 房主更改了信息
            if (liveBean != null && liveBean.getUser() != null) {
                users.get(0).setNickname(liveBean.getUser().getNickname());
            }
            // Reached when liveBean's user differs from liveUid: the host seat keeps liveUid but
            // takes that user's avatar, nickname and mute flag.
            if (liveBean != null && liveBean.getUser().getUid() != users.get(0).getUid()) {
                fillUserInfo(users.get(0));
                adapter.notifyItemChanged(0, AudioChatPanelAdapter.PAYLOAD_SELF);
            } else if (liveBean != null && !String.valueOf(liveBean.getUser().getAvatar()).equals(String.valueOf(users.get(0).getAvatar()))) {
                users.get(0).setAvatar(liveBean.getUser().getAvatar());
                adapter.notifyItemChanged(0, AudioChatPanelAdapter.PAYLOAD_SELF);
            }
        }
        int count = 0;
        // Merges at most GlobalDef.partySeatCount incoming entries. A uid already seated at the
        // same position is left alone, while the same uid at another position is first cleared to
        // an empty seat so a user never shows twice. Example: uid 7 at index 2 arriving with
        // position 5 empties index 2 and writes the entry at index 4.
        for (LivePartyBean.UserListBean user : livePartyBean.getUser_list()) {
            count++;
            if (count > GlobalDef.partySeatCount)
                break;
            int black = -1;
            boolean isBlack = false;
            for (int i = 0; i < users.size(); i++) {
                LivePartyBean.UserListBean data = users.get(i);
                if (data.getUid() == 0 && black < 0) {
                    black = i;
                }
                if (data.getUid() == user.getUid()) {
                    if (data.getPosition() == user.getPosition()) {
                        isBlack = true;
                        break;
                    }
                    // An incoming empty entry stops at the first local empty seat, so an incoming
                    // uid 0 replaces a seat only when no local seat is empty.
                    if (user.getUid() == 0) {
                        isBlack = true;
                        break;
                    }
                    LivePartyBean.UserListBean userListBean = new LivePartyBean.UserListBean();
                    userListBean.setPosition(data.getPosition());
                    users.set(i, userListBean);
                }
            }
            if (!isBlack) {
                // Positions are 1-based and p must stay below users.size(), or set throws; entries
                // with position 0 or less are appended at the end instead.
                int p = user.getPosition() - 1;
                if (p >= 0) {
                    users.set(p, user);
                } else {
                    users.size();
                    users.add(user);
                }
            }
        }
        // One full refresh covers every set and append made above.
        adapter.notifyDataSetChanged();
    }

    /**
     * Like updateParty, but each entry overwrites its seat by position without checking whether
     * that user sits elsewhere, and the incoming entry count becomes the adapter's visible limit.
     * livePartyBean must not be null; with a null user list the previous userCount is kept.
     */
    public void refreshParty(LivePartyBean livePartyBean) {
        setVisibility(VISIBLE);
        if (livePartyBean.getUser_list() != null)
            userCount = livePartyBean.getUser_list().size();
        initAdapter();
        adapter.setVisibleLimit(userCount);
        if (livePartyBean.getUser_list() == null)
            return;
        // 当前麦位为空，房主上麦
        if (!users.isEmpty() && users.get(0).getUid() == 0 && liveUid != 0) {
            users.get(0).setUid(liveUid);
            fillUserInfo(users.get(0));
            adapter.notifyItemChanged(0);
        } else if (users.isEmpty() && liveUid != 0) {
            LivePartyBean.UserListBean userListBean = new LivePartyBean.UserListBean();
            userListBean.setUid(liveUid);
            userListBean.setPosition(1);
            fillUserInfo(userListBean);
            users.add(userListBean);
            adapter.notifyItemInserted(users.size() - 1);
        } else if (!users.isEmpty() && users.get(0).getUid() == liveUid && liveUid != 0) {
            // 房主更改了信息
            if (liveBean != null && liveBean.getUser() != null) {
                users.get(0).setNickname(liveBean.getUser().getNickname());
            }
            if (liveBean != null && liveBean.getUser().getUid() != users.get(0).getUid()) {
                fillUserInfo(users.get(0));
                adapter.notifyItemChanged(0, AudioChatPanelAdapter.PAYLOAD_SELF);
            } else if (liveBean != null && !String.valueOf(liveBean.getUser().getAvatar()).equals(String.valueOf(users.get(0).getAvatar()))) {
                users.get(0).setAvatar(liveBean.getUser().getAvatar());
                adapter.notifyItemChanged(0, AudioChatPanelAdapter.PAYLOAD_SELF);
            }
        }
        int count = 0;

        for (LivePartyBean.UserListBean user : livePartyBean.getUser_list()) {
            count++;
            if (count > GlobalDef.partySeatCount)
                break;
            // Incoming positions must lie in 1..users.size(); an entry for position 1 replaces the
            // host seat filled just above.
            users.set((user.getPosition() - 1), user);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 清楚麦位上麦人信息
     */
    public void clearCoinWater() {
        // Only the ranking maps are emptied; the seats and adapter are not notified here.
        coinWaterMap.clear();
        topAvatarsMap.clear();
    }

    /**
     * Returns to empty seats numbered 1..partySeatCount, drops ranking data, cancels pending seat
     * requests and hides the panel; liveUid and the adapter are kept, so later updates reuse the
     * same adapter.
     */
    public void resetPanel() {
        if (users != null) {
            users.clear();
        }
        clearCoinWater();
        for (int i = 0; i < GlobalDef.partySeatCount; i++) {
            LivePartyBean.UserListBean myData = new LivePartyBean.UserListBean();
            myData.setPosition(i + 1);
            users.add(myData);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // CompositeDisposable.clear disposes the pending requests but keeps the container usable
        // for new ones.
        disposables.clear();
        setVisibility(GONE);
    }

    /**
     * Refreshes every seat held by the viewer; needs the adapter to exist.
     */
    public void refreshMySeat() {
        for (int i = 0; i < users.size(); i++) {
            if (String.valueOf(users.get(i).getUid()).equals(currentUserId)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Joins the nicknames of seats whose uid matches the given ids, in the order of the ids,
     * separated by commas; ids that are not seated are skipped. Example: ids ["5", "9"] with seat
     * 5 named A and seat 9 named B give "A,B", and no match gives an empty string.
     */
    public String getNicknames(List<String> userIds) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userIds.size(); i++) {
            for (int j = 0; j < users.size(); j++) {
                if (userIds.get(i).equals(String.valueOf(users.get(j).getUid()))) {
                    builder.append(users.get(j).getNickname());
                    builder.append(",");
                }
            }
        }
        String r = builder.toString();
        if (r != null && !r.isEmpty()) {
            // Drops the trailing comma left by the loop.
            r = r.substring(0, r.length() - 1);
        }
        return r;
    }

    /**
     * True when any seat holds the viewer's uid, false without a viewer id; the id is parsed for
     * every seat, so a non-numeric id throws.
     */
    public boolean isUserOnSeat() {
        if (TextUtils.isEmpty(currentUserId)) {
            return false;
        }
        for (LivePartyBean.UserListBean user : users) {
            if (user.getUid() == Integer.parseInt(currentUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a seat holds someone other than the viewer; empty seats (uid 0) don't count, but
     * the host seat does.
     */
    public boolean hasOtherSeatUser() {
        if (TextUtils.isEmpty(currentUserId)) {
            return false;
        }
        for (LivePartyBean.UserListBean user : users) {
            if (user.getUid() != Integer.parseInt(currentUserId) && user.getUid() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties each seat whose user is neither the host nor already absent and no longer appears
     * among the first GlobalDef.partySeatCount entries of the room's party list, keeping the
     * seat's position. Seats are only cleared here, never filled, and null room data changes
     * nothing beyond building the adapter.
     */
    public void syncSeats(ChatRoomData chatRoomData) {
        initAdapter();
        if (chatRoomData == null || chatRoomData.getLive_party() == null || chatRoomData.getLive_party().getUser_list() == null)
            return;
        for (int i = users.size() - 1; i >= 0; i--) {
            LivePartyBean.UserListBean user = users.get(i);
            boolean remove = user.getUid() != liveUid && user.getUid() != 0;
            int count = 0;
            boolean found = false;
            for (LivePartyBean.UserListBean data : chatRoomData.getLive_party().getUser_list()) {
                count++;
                if (count > GlobalDef.partySeatCount)
                    break;
                if (data.getUid() == user.getUid()) {
                    found = true;
                    break;
                }
            }
            if (remove && !found) {
                LivePartyBean.UserListBean userListBean = new LivePartyBean.UserListBean();
                userListBean.setPosition(users.get(i).getPosition());
                users.set(i, userListBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Like resetPanel, but it also forgets the host by setting liveUid to 0 and keeps the ranking
     * maps; with liveUid 0 the host-seat branches in updateParty and refreshParty leave the first
     * seat alone.
     */
    public void resetState() {
        liveUid = 0;
        if (users != null) {
            users.clear();
        }
        for (int i = 0; i < GlobalDef.partySeatCount; i++) {
            LivePartyBean.UserListBean myData = new LivePartyBean.UserListBean();
            myData.setPosition(i + 1);
            users.add(myData);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        disposables.clear();
        setVisibility(GONE);
    }

    public interface AudioChatObserver {

    }
}
