package com.daltador.alive.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.contract.PartyRoomView;
import app.contract.LiveRoomPkCallback;
import app.room2.ChatRoomSnapshot;
import app.room2.RoomSession;
import events.ChatRoomUserCollection;
import events.RoomSpeakersEvent;
import events.MicStatusEvent;
import events.RoomCountHolder;
import events.RoomDataFlags;
import events.RoomPkStateHolder;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import android.widget.Toast;

/**
 * Presenter of the party room screen. It holds the room data the activity hands over, runs the
 * seat, follow, membership and PK requests the room asks for, and passes the room's events (posted
 * by ChatRoomEventSend as RoomPkStateHolder codes, gifts as RoomDataFlags and RoomCountHolder) on
 * to the view. Requests and the gift poll stop when the screen is destroyed.
 */
public class RoomUiPresenter implements LiveRoomPkCallback {

    private final PartyRoomView view;
    private final ProfileSource account;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RoomSession session = new RoomSession();
    private final ChatRoomSnapshot snapshot = new ChatRoomSnapshot();
    /** Gifts no effect slot has taken yet; the poll offers the first one again every 30 ms. */
    private final LinkedList<ChatRoomData> giftQueue = new LinkedList<>();
    /** One handler per reward slot, so timed callbacks of one slot stay apart from the other. */
    private final Handler rewardHandlerOne = new Handler(Looper.getMainLooper());
    private final Handler rewardHandlerTwo = new Handler(Looper.getMainLooper());
    private RoomModule room;
    private boolean inPk;
    private int noticeCount;
    private int unreadMessageCount;

    public RoomUiPresenter(PartyRoomView view, ProfileSource account) {
        this.view = view;
        this.account = account;
        this.view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        disposables.add(Flowable.interval(30, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> showNextGift()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
        giftQueue.clear();
        rewardHandlerOne.removeCallbacksAndMessages(null);
        rewardHandlerTwo.removeCallbacksAndMessages(null);
    }

    /**
     * Called by the room activity once the room has been joined. The room becomes the source of
     * every getter below; the unread count is loaded afresh.
     */
    public void setRoomModule(RoomModule roomModule) {
        this.room = roomModule;
        this.session.setRoom(roomModule);
        this.session.setRoomId(roomModule.getUser_party().getRoomid());
        this.snapshot.setRoomInfo(roomModule.getUser_party());
        // The gift panel reads the room's gift lists from the snapshot (see RoomGiftPresenter).
        this.snapshot.setUsers(roomModule.getGift_tag_list());
        this.snapshot.setModerators(roomModule.getGift_pack_list());
        this.snapshot.setInvited(roomModule.getGift_number_list());
        this.snapshot.setBlockedUsers(roomModule.getGift_pack_number_list());
        // The gift panel sends as this user (gold, uid) to the users on the seats.
        this.snapshot.setUser(roomModule.getSelf());
        this.snapshot.setKey(myUid());
        this.snapshot.setSpeakers(seatedUsers());
        this.inPk = roomModule.getUser_party_pk() != null && !roomModule.getUser_party_pk().isIs_end();
        view.onRoomLoaded(roomModule);
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        noticeCount = LocalDataHelper.countUnread(4);
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                unreadMessageCount = count.intValue();
                view.updateBadge(getUnreadCount(), false);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private String myUid() {
        return account.getProfile().getUid();
    }

    private boolean isMe(int uid) {
        return myUid().equals(String.valueOf(uid));
    }

    private RequestBodyBuilder partyParams() {
        return new RequestBodyBuilder()
                .put("uid", myUid())
                .put("party_id", getParty().getId())
                .put("roomid", getParty().getRoomid());
    }

    /**
     * Runs a request off the main thread and hands a successful answer to onSuccess on it; a
     * failed answer shows its message.
     */
    private <T extends BaseModule> void request(Observable<T> call, io.reactivex.functions.Consumer<T> onSuccess) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(T module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            try {
                                onSuccess.accept(module);
                            } catch (Exception e) {
                                onError(e);
                            }
                        } else if (module.getMsg() != null && !module.getMsg().isEmpty()) {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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

    private API.UserApi api() {
        return RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
    }

    // region room state

    public RoomModule getRoom() {
        return room;
    }

    /** The party of the current room, or null before setRoomModule. */
    public RoomInfo getParty() {
        return room == null ? null : room.getUser_party();
    }

    /** What the chat dialog sends through: the room and its IM group id. */
    public RoomSession getSendTarget() {
        return session;
    }

    @Override
    public ChatRoomSnapshot getSnapshot() {
        return snapshot;
    }

    public int getUnreadCount() {
        return noticeCount + unreadMessageCount;
    }

    @Override
    public boolean isOwner() {
        return getParty() != null && isMe(getParty().getUid());
    }

    @Override
    public boolean isAdmin() {
        return room != null && room.isIs_manager();
    }

    @Override
    public boolean isBanned() {
        return room != null && room.isIs_ban();
    }

    /** True while one of the seats holds the current user. */
    @Override
    public boolean isOnMic() {
        return findSeatOf(myUid()) >= 0;
    }

    @Override
    public boolean isInPk() {
        return inPk;
    }

    private List<RoomJoinUserInfo> seats() {
        return getParty().getUser_party_mic_list();
    }

    private int findSeatOf(String uid) {
        if (getParty() == null || seats() == null) {
            return -1;
        }
        for (int i = 0; i < seats().size(); i++) {
            if (uid.equals(String.valueOf(seats().get(i).getUid()))) {
                return i;
            }
        }
        return -1;
    }

    private int findSeatAt(int position) {
        for (int i = 0; i < seats().size(); i++) {
            if (seats().get(i).getPosition() == position) {
                return i;
            }
        }
        return -1;
    }

    // endregion

    // region seats

    /**
     * A room with dues takes only members on its seats: a non-member is asked to pay first, and
     * payJoin carries the seat on.
     */
    @Override
    public void joinMic(int position) {
        if (getParty() == null) {
            return;
        }
        if (!room.isIs_member() && !isOwner() && getParty().getDues() > 0) {
            view.showJoinDuesDialog(position, new RoomPKMainPresenter.PKMainEvents());
            return;
        }
        request(api().partyMicInto(partyParams().put("position", position).build()), module -> {
        });
    }

    /** Joins the room as a paying member, then takes the seat. */
    @Override
    public void payJoin(int position, RoomPKMainPresenter.PKMainEvents events) {
        request(api().partyMemberAdd(partyParams().build()), (UserSelfModule module) -> {
            room.setIs_member(true);
            if (module.getSelf() != null) {
                EventBus.getDefault().post(new ChatRoomUserCollection(module.getSelf()));
            }
            joinMic(position);
        });
    }

    @Override
    public void leaveMic(int position) {
        request(api().partyMicExit(partyParams().put("position", position).build()), module -> {
        });
    }

    @Override
    public void lockMic(int position) {
        request(api().partyMicLock(partyParams().put("position", position).build()), module -> {
        });
    }

    @Override
    public void unlockMic(int position) {
        request(api().partyMicUnLock(partyParams().put("position", position).build()), module -> {
        });
    }

    /** The seats changed locally: the invite list is told by the view, the snapshot here. */
    @Override
    public void refreshMicList() {
        snapshot.setRoomInfo(getParty());
        snapshot.setSpeakers(seatedUsers());
        EventBus.getDefault().post(new RoomSpeakersEvent(snapshot.getSpeakers()));
    }

    /** The users on the seats (an empty seat has uid 0), the gift panel's receivers. */
    private List<RoomJoinUserInfo> seatedUsers() {
        List<RoomJoinUserInfo> users = new ArrayList<>();
        if (getParty() != null && seats() != null) {
            for (RoomJoinUserInfo seat : seats()) {
                if (seat.getUid() != 0) {
                    users.add(seat);
                }
            }
        }
        return users;
    }

    /** Keeps the own seat's audio flag in the room data, so a reload shows it muted. */
    @Override
    public void muteLocalAudio() {
        setOwnAudio(true);
    }

    @Override
    public void unmuteLocalAudio() {
        setOwnAudio(false);
    }

    private void setOwnAudio(boolean muted) {
        int index = findSeatOf(myUid());
        if (index >= 0) {
            seats().get(index).setAudio(muted);
        }
    }

    /**
     * A seat event carries the seat as it is now. The current user coming onto a seat starts the
     * mic; leaving one stops it.
     */
    private void onSeatChanged(ChatRoomData data) {
        RoomJoinUserInfo info = data.getUser_party_mic();
        if (info == null || getParty() == null || getParty().getId() != data.getParty_id() && data.getParty_id() != 0) {
            return;
        }
        int index = findSeatAt(info.getPosition());
        if (index < 0) {
            return;
        }
        boolean wasMe = isMe(seats().get(index).getUid());
        boolean isMeNow = isMe(info.getUid());
        seats().set(index, info);
        view.updateSeat(info, index);
        if (isMeNow && !wasMe) {
            EventBus.getDefault().post(new MicStatusEvent(1));
            view.setMicState(true);
        } else if (wasMe && !isMeNow) {
            EventBus.getDefault().post(new MicStatusEvent(2));
            view.setMicState(false);
        }
    }

    // endregion

    // region follow and PK

    @Override
    public void follow() {
        request(api().partyFollowAdd(partyParams().build()), module -> {
            room.setIs_follow(true);
            // true hides the follow icon
            view.setFollowVisible(true);
        });
    }

    /** The PK shown by the panel; back is held until it ends. */
    @Override
    public void startPk(LiveMikeInfo pk) {
        room.setUser_party_pk(pk);
        inPk = pk != null && !pk.isIs_end();
    }

    @Override
    public void endPk() {
        inPk = false;
        room.setUser_party_pk(null);
    }

    // endregion

    // region events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEvent(RoomPkStateHolder event) {
        if (room == null) {
            return;
        }
        ChatRoomData data = event.getRoomData();
        switch (event.getPosition()) {
            case 1:
            case 2:
            case 3:
            case 4:
                onSeatChanged(data);
                break;
            case 5:
                view.onChatMessage(data);
                break;
            case 6:
                view.showGiftDialog(event.getRoomUser());
                break;
            case 7:
                room.setIs_follow(event.getSelected());
                view.setFollowVisible(event.getSelected());
                break;
            case 8:
            case 20:
                view.onPkMatchResult(data);
                view.onInviteEvent(data);
                break;
            case 9:
                view.refreshRank();
                break;
            case 10:
                view.onUserJoined(data);
                break;
            case 11:
                view.onUserLeft(data);
                break;
            case 12:
                view.updateUserSendInfo(data);
                break;
            case 13:
                view.updateMicState(event.getRoomUser().getUid(), 2, event.getPinned());
                break;
            case 14:
                view.updateVolumeIndicator(event.getGiftList());
                break;
            case 15:
                room.setIs_member(event.getMuted());
                view.refreshUserInfoDialog(15);
                break;
            case 17:
                view.onPkEvent(data);
                break;
            default:
                break;
        }
    }

    /** Gifts wait in the queue until an effect slot takes them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEffect(RoomDataFlags event) {
        if (room != null && event.getRoomData() != null && event.getRoomData().getGift() != null) {
            giftQueue.add(event.getRoomData());
        }
    }

    private void showNextGift() {
        if (!giftQueue.isEmpty() && view.handlePoorEffect(giftQueue.getFirst())) {
            giftQueue.removeFirst();
        }
    }

    /** A slot that took a gift shows its reward in the reward slot of the same number. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGift(RoomCountHolder event) {
        switch (event.getCount()) {
            case 1:
                view.onGiftEvent(event.getRoomData(), rewardHandlerOne, 1);
                break;
            case 2:
                view.onGiftEvent(event.getRoomData(), rewardHandlerTwo, 2);
                break;
            default:
                break;
        }
    }

    // endregion
}
