/*
 * Runs a room gift board: it tracks the selected gift, the number to send and the lists of
 * selectable numbers, and sends the chosen gift to the server. Tag beans come from data.getUsers()
 * and further gifts from data.getModerators(). Selection and usability flags are set on those gift
 * objects themselves, so collectAllGifts walks both lists to change them. Most input arrives as
 * main-thread EventBus events (gift clicks, number picks, tag switches, gold and noble updates),
 * and the presenter answers through the view and by posting GiftListUpdatedEvent so gift lists
 * redraw. sendGift checks the target and balance, starts any combo or batch countdown through
 * onBatchAction, then calls sendGiftRequest.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_live.LiveSendType;

import app.room2.ChatRoomSnapshot;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.RoomSpeakersEvent;
import events.GiftTagEvent;
import events.GiftListUpdatedEvent;
import events.TabIndexHolder;
import events.SelfListHolder;
import events.ComboEvent;
import events.TimestampFlagHolder;

import app.beauty2.NumItem;

import app.contract.LiveGiftBoardView;
import app.contract.LiveMicView;

public class RoomGiftPresenter implements LiveMicView {

    private ChatRoomSnapshot data;

    /**
     * 数量列表末尾是否带自定义项
     */
    private boolean customize;


    /**
     * 要送出的礼物数量
     */
    private int sendNumber;
    /**
     * 当前所选的礼物
     */
    private ILiveGift selectedGift;

    /**
     * 当前礼物标签的下标
     */
    private int status;
    private LiveGiftBoardView view;
    private CompositeDisposable disposables;

    /**
     * Whether per-gift number lists apply; set from the first tag at construction and replaced by
     * each GiftTagEvent.
     */
    private boolean numberEnabled;
    /**
     * Set by setPocketMode. While true, getNumberListFor falls back to key -1 with a list built
     * from data.getBlockedUsers(), and selecting a gift builds no per-gift list.
     */
    private boolean sendToAll;
    private boolean allGift;
    /**
     * The 100 ms countdown started by onBatchAction; removed from disposables by
     * onSendTypeChanged.
     */
    private Disposable intervalDisposable;

    /**
     * number cache
     * key是标签下标（全部送出时为-1），或礼物id+100
     */
    private Map numberCache;


    public RoomGiftPresenter(ChatRoomSnapshot data, LiveGiftBoardView view) {
        this.data = data;
        this.view = view;
        // With no tags, customize, numberEnabled and allGift stay false until a GiftTagEvent
        // arrives.
        if (data.getUsers().size() > 0) {
            this.customize = ((RoomModule.GiftTagListBean) this.data.getUsers().get(0)).isIs_customize();
            numberEnabled = ((RoomModule.GiftTagListBean) this.data.getUsers().get(0)).isIs_gift_number();
            this.allGift = ((RoomModule.GiftTagListBean) this.data.getUsers().get(0)).isIs_all();
        }
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    private void clearNumberCache() {
        if (numberCache != null) {
            numberCache.clear();
        }
    }


    /**
     * 按用户等级和贵族特权更新礼物是否可用
     * @param selfBean
     */
    private void updateGiftUsable(UserSelfModule.SelfBean selfBean) {

        // Noble gifts need this privilege flag from the user's noble data; a missing noble or
        // noble entry counts as false.
        boolean promo = (selfBean.getUser_noble() != null && selfBean.getUser_noble().getNoble() != null &&
                selfBean.getUser_noble().getNoble().isIs_gift());

        // A missing grade counts as level 0. Example: at level 5, a gift whose user_lv_from is 10
        // is unusable, and a noble gift with user_lv_from 0 is usable only when promo is true.
        int uLev = (selfBean.getGrade() != null) ? selfBean.getGrade().getLv() : 0;
        for (RoomModule.GiftTagListBean giftPanelTemplate : (List<RoomModule.GiftTagListBean>) data.getUsers()) {

            for (ILiveGift gift : giftPanelTemplate.getList()) {
                if(gift.isIs_noble()) {
                    gift.setIs_usable(promo & (uLev >= gift.getUser_lv_from()));
                } else {
                    gift.setIs_usable(uLev >= gift.getUser_lv_from());
                }

            }

        }

        // The same rule is applied to every gift in data.getModerators().
        for (ILiveGift gift : (List<ILiveGift>) data.getModerators()) {
            if(gift.isIs_noble()) {
                gift.setIs_usable(promo & (uLev >= gift.getUser_lv_from()));
            } else {
                gift.setIs_usable(uLev >= gift.getUser_lv_from());
            }

        }

    }



    @Override
    public boolean isAllGift() {
        return allGift;
    }

    @Override
    public List getGiftNumbers() {
        return getNumberListFor(status, customize);
    }

    @Override
    public void onPanelSwitched() {
        onSendUserChanged();
    }

    @Override
    public ChatRoomSnapshot getData() {
        return data;
    }

    @Override
    public void onSendTypeChanged() {
        // CompositeDisposable.remove also disposes the ticker, which stops further onBatchTick
        // calls.
        if (intervalDisposable != null) {
            disposables.remove(intervalDisposable);
        }
    }

    @Override
    public void switchMysterious(boolean inUse) {
        for (ILiveGift gift : (List<ILiveGift>) data.getModerators()) {
            // Only the first gift with mode -1 that is a ChatRoomGiftInfo is changed: its is_noble
            // flag carries the in-use state and its name shows the matching string. The update
            // event is posted even if nothing matched.
            if (gift.getMode() == -1) {
                if (gift instanceof ChatRoomGiftInfo) {
                    ChatRoomGiftInfo i = (ChatRoomGiftInfo) gift;
                    i.setIs_noble(inUse);
                    i.setName(inUse ? ContextHelper.getString(R.string.in_use) : ContextHelper.getString(R.string.unused));
                    break;
                }
            }
        }
        EventBus.getDefault().post(new GiftListUpdatedEvent());
    }

    /**
     * Builds a new list on each call, with every tag's gifts in tag order followed by the
     * moderator gifts. The gift objects are the ones held by data, so flags set through this list
     * change the originals.
     */
    private List collectAllGifts() {
        List gifts = new ArrayList<>();
        for (RoomModule.GiftTagListBean panel : (List<RoomModule.GiftTagListBean>) data.getUsers()) {
            gifts.addAll(panel.getList());
        }
        gifts.addAll(data.getModerators());
        return gifts;
    }

    private void onBatchTick(int interval, Long number) {
        if (selectedGift != null) {

            // The ticker emits 0, 1, 2, … every 100 ms, so interval*10 ticks span interval
            // seconds. Example: for interval 3, tick 0 shows 29 and tick 28 shows 1; from tick 29
            // on, the send type is set back to SEND.
            if ((interval * 10L) - number - 1 > 0) {

                view.showCountdown((int) (interval * 10 - number - 1));
            } else {
                view.setSendType(LiveSendType.SEND);
            }

        } else {
            onSendTypeChanged();
        }
    }

    private void clearSelection() {
        for (ILiveGift liveGift : (List<ILiveGift>) collectAllGifts()) {
            liveGift.setSelect(false);
        }
    }

    /**
     * 选中一个
     * 其他unselect
     * @param currentId
     * @return 之前是否有礼物被选中
     */
    private boolean deselectOthers(int currentId) {
        // Returns true if any gift, currentId included, was selected beforehand. Every other gift
        // is cleared, and the gift with currentId keeps its flag for the caller to toggle.
        boolean selected = false;
        for (ILiveGift liveGift : (List<ILiveGift>) collectAllGifts()) {
            if (liveGift.isSelect()) {
                selected = true;
            }
            if(liveGift.getId() != currentId) {
                liveGift.setSelect(false);
            }
        }

        return selected;
    }

    /**
     * send the selected gift to the server
     * @param uid
     * @param number
     * @param isUniversal
     * @param isTargetAll
     */
    private void sendGiftRequest(int uid, int number, boolean isUniversal, boolean isTargetAll) {

        if (selectedGift == null) {
            return;
        }

        if (number == 0) {
            return;
        }

        // Captured so the success callback checks the gift that was sent, even if the selection
        // changes before the response.
        final ILiveGift gift = selectedGift;

        // Zero means no noble, in which case noble_id is left out of the request.
        int nobleId = (data.getUser().getUser_noble() != null && data.getUser().getUser_noble().getNoble() != null)
                ? data.getUser().getUser_noble().getNoble().getId() : 0;
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("party_id", data.getRoomInfo().getId())
                .put("uid", data.getKey())
                .put("to_uid", uid)
                .put("roomid", data.getRoomInfo().getRoomid())
                .put("gift_id", selectedGift.getId())
                .put("gift_number", number)
                .put("is_combo", isUniversal)
                .put("is_all", isTargetAll)
                .put("is_pack", selectedGift.isPack());

        if (nobleId != 0) {
            builder.put("noble_id", nobleId);
        }

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyGiftSend(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so unsubscribe can cancel a request still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule response) {
                        // Task progress and onGiftSent happen only for a response HttpStatusHelp
                        // accepts; a second progress update is made only when the gift's
                        // to_credits is positive.
                        if (HttpStatusHelp.isSuccess(response)) {
                            LocalDataHelper.updateTaskProgress(9, 9, 1, 0, "");
                            if (gift.getTo_credits() > 0) {
                                LocalDataHelper.updateTaskProgress(14, 4, 1, 0, "");
                            }
                            view.onGiftSent(response);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no call.
                        LogUtils.verbose("IMHelp", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * number存在list中；按index取
     * @param index
     * @param justOne
     * @return
     */
    @Override
    public List getNumberListFor(int index, boolean justOne) {

        // The cache is created on first use; onSelectChangeEvent relies on this by calling
        // getGiftNumbers while the cache is still null.
        if (numberCache == null) {
            numberCache = new HashMap<>();
        }

        // While sending to all, one shared list under key -1 replaces the tag lists.
        if (sendToAll) {
            index = -1;
        }

        // When numbers are enabled, a selected gift's own list, cached under id+100 by
        // onSelectChangeEvent, takes precedence.
        if (numberEnabled && selectedGift != null && selectedGift.isSelect()) {
            int key = selectedGift.getId() + 100;
            if (numberCache.get(key) != null) {
                return ((List) numberCache.get(key));
            }
        }

        // Each list is built once per key and then reused, so justOne only matters on the first
        // call for an index. unsubscribe is the only place the cache is emptied.
        if (numberCache.get(index) == null) {
            List items = new ArrayList<>();
            if (sendToAll) {
                for (int i = 0; i < data.getBlockedUsers().size(); i++) {
                    items.add(new NumItem((Integer) data.getBlockedUsers().get(i), 1));
                }

                items.add(new NumItem(0, 2));
            } else {

                // index must be a valid position in data.getUsers() here.
                List<Integer> numberList = ((RoomModule.GiftTagListBean) data.getUsers().get(index)).getNumber_list();
                if (!justOne) {
                    for (int i = 0; i < numberList.size(); i++) {
                        items.add(new NumItem(numberList.get(i), 1));
                    }
                } else {
                    for (int i = 0; i < numberList.size(); i++) {
                        items.add(new NumItem(numberList.get(i), 1));
                    }

                    items.add(new NumItem(0, 2));
                }
            }
            numberCache.put(index, items);
        }
        List reData = ((List) numberCache.get(index));
        return reData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumSelectEvent(TabIndexHolder numItemEvent) {


        // The event's index value becomes sendNumber directly.
        sendNumber = numItemEvent.getIndex();
        view.showSendNumber(numItemEvent.getIndex());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(ILiveGift selectChangeEvent) {

        ILiveGift x = selectChangeEvent;

        int number = 1;

        // Mode -1 is the pocket entry that switchMysterious edits; clicking it only reports its
        // in-use state to the view.
        if (x.getMode() == -1) {
            view.onPocketGiftClick(x.isIs_noble());
        } else {
            // An unusable gift is never selected: noble gifts ask for the privilege, and others
            // show the required level.
            if (!x.isIs_usable()) {
                if (x.isIs_noble()) {
                    view.showNobleRequired();
                } else {

                    ContextHelper.showToast(String.format(ContextHelper.getString(R.string.gift_lv_must_greater), x.getUser_lv_from()), Toast.LENGTH_SHORT);
                }
            } else {

                // Mode 13 gifts become selectedGift without toggling any select flag or posting a
                // list update; the view handles them with the current sendNumber.
                if (x.getMode() == 13) {

                    selectedGift = x;

                    view.onSpecialGiftSelected(x, this.sendNumber);

                } else {

                    deselectOthers(x.getId());

                    // Clicking the selected gift again deselects it, so selectedGift becomes null
                    // and the send type becomes UNSEND.
                    x.setSelect(!x.isSelect());
                    if (x.isSelect()) {
                        selectedGift = x;

                    } else {
                        selectedGift = null;
                    }
                    EventBus.getDefault().post(new GiftListUpdatedEvent());

                    if (numberEnabled && x.isSelect() && !sendToAll) {

                        // 每个礼物的数量列表以礼物id+100为key缓存
                        int key = x.getId()+100;

                        if (numberCache == null) {
                            getGiftNumbers();
                        }

                        // Example: number_list [10, 99] with customize true caches three entries,
                        // and the default count becomes 10, the first entry's number. Without a
                        // number_list, nothing is cached and the count stays 1.
                        if (numberCache.get(key) == null) {
                            List<Integer> numberList = x.getNumber_list();
                            if (numberList != null) {

                                List items = new ArrayList<>();
                                if (!customize) {
                                    for (int i = 0; i < numberList.size(); i++) {
                                        items.add(new NumItem(numberList.get(i), 1));
                                    }
                                } else {

                                    for (int i = 0; i < numberList.size(); i++) {
                                        items.add(new NumItem(numberList.get(i), 1));
                                    }

                                    items.add(new NumItem(0, 2));
                                }


                                numberCache.put(key, items);
                            }
                        }

                        List reData = ((List) numberCache.get(key));
                        if (reData != null && !reData.isEmpty()) {
                            number = ((NumItem) reData.get(0)).getNumber();
                        }

                        view.showNumberList((List) numberCache.get(key));
                    }
                    // Every non-special selection resets sendNumber, to 1 unless a per-gift list
                    // supplied a first entry.
                    sendNumber = number;
                    view.setSendType(x.isSelect() ? LiveSendType.SEND : LiveSendType.UNSEND);
                    view.showSendNumber(sendNumber);
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSendUserReceive(RoomSpeakersEvent receiverListEvent) {
        // Receivers reach the view only when data.getPosition() is 0 and the event carries a list.
        if (data.getPosition() == 0) {
            if (receiverListEvent.getItems() != null) {
                view.showReceivers(receiverListEvent.getItems());
            }
        }
    }

    @Override
    public void setSendNumber(int number) {
        sendNumber = number;
    }

    @Override
    public void onBatchAction() {

        // Gold must cover from_gold times sendNumber for a normal gift, and a pack gift needs a
        // free count above zero; otherwise nothing starts.
        int times = this.sendNumber;
        //保证有的送
        if ((!selectedGift.isPack() && selectedGift.getFrom_gold() * times <= data.getUser().getGold())
                || (selectedGift.isPack() && selectedGift.getFree_number() > 0)) {

            if (selectedGift != null && (selectedGift.isIs_combo() || selectedGift.isIs_batch())) {

                // Batch takes precedence over combo when a gift has both flags.
                int i = selectedGift.isIs_batch() ? selectedGift.getBatch_countdown() : selectedGift.getCombo_countdown();

                view.setSendType(selectedGift.isIs_batch() ? LiveSendType.BATCH : LiveSendType.COMBO);
                view.showCountdown(i);

                int finalI = i;
                // Posted as the countdown starts, with the gift and count; gifts with neither
                // combo nor batch get the same event without a countdown.
                EventBus.getDefault().post(new ComboEvent(selectedGift, sendNumber, false));

                intervalDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((aLong) -> onBatchTick(finalI, aLong));

                // Kept in disposables so that unsubscribe or onSendTypeChanged ends it.
                disposables.add(intervalDisposable);

            } else {
                EventBus.getDefault().post(new ComboEvent(selectedGift, sendNumber, false));
            }
        }



    }

    @Override
    public void setPocketMode(boolean enabled) {

        this.sendToAll = enabled;

    }

    @Override
    public void sendGift(int uid, boolean isUniversal, boolean isTargetAll) {

        // A uid of 0 means no receiver unless sending to everyone, which instead needs a non-empty
        // speaker list.
        if (uid == 0 && !isTargetAll) {
            ContextHelper.showToastFromResource(R.string.no_gift_send_to, Toast.LENGTH_LONG);
            return;
        }
        if(isTargetAll) {
            if(data.getSpeakers() == null || data.getSpeakers().isEmpty()) {
                ContextHelper.showToastFromResource(R.string.no_gift_send_to, Toast.LENGTH_LONG);
                return;
            }
        }
        if (selectedGift == null) {
            return;
        }



        // Runs before the balance check below and makes the same check itself, so when funds are
        // short, neither the countdown nor the request starts and only a toast is shown.
        onBatchAction();

        int times = this.sendNumber;

        // Example: from_gold 100, a count of 10 and gold 999 give 1000 > 999, so the lack-of-gold
        // toast shows.
        if ((!selectedGift.isPack() && selectedGift.getFrom_gold() * (long)times <= data.getUser().getGold()) || (selectedGift.isPack() && selectedGift.getFree_number() > 0)) {

            view.onGiftSending(selectedGift, this.sendNumber);


            sendGiftRequest(uid, times, isUniversal, isTargetAll);
        } else {
            if (selectedGift.isPack()) {
                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
            } else {
                ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_gold), Toast.LENGTH_LONG);
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder holderEvent) {
        view.showGold(holderEvent.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNoble(SelfListHolder selfListEvent) {

        // Recomputes usability of every gift from the new self data, then posts an update so gift
        // lists redraw.
        updateGiftUsable(selfListEvent.getSelf());

        EventBus.getDefault().post(new GiftListUpdatedEvent());
        view.onNobleUpdated(selfListEvent.getSelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStatus(GiftTagEvent modeMessageEvent) {
        // A tag switch replaces the index used by getGiftNumbers and the three flags, then clears
        // any selection through onSendUserChanged.
        status = modeMessageEvent.getTagIndex();
        numberEnabled = modeMessageEvent.isGiftNumber();
        customize = modeMessageEvent.isCustomize();
        allGift = modeMessageEvent.isAll();
        view.refreshPanel();
        onSendUserChanged();
        view.onTagChanged(modeMessageEvent.getTagIndex(), modeMessageEvent.isCustomize());
    }

    @Override
    public void onSendUserChanged() {
        // Clears the flags on the gift objects before dropping the reference, so no list still
        // shows a selection.
        clearSelection();
        selectedGift = null;
        EventBus.getDefault().post(new GiftListUpdatedEvent());
        sendNumber = 1;
        view.setSendType(LiveSendType.UNSEND);
        view.showSendNumber(sendNumber);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean useNumPanel() {
        return customize;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Selection flags live on the gift objects in data, not in this presenter, so they are
        // cleared here; clearing disposables ends pending requests and the countdown.
        clearNumberCache();
        clearSelection();
        sendNumber = 1;
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }
}
