/*
 * Manages choosing and sending gifts for a chat-room member. Selection arrives as ILiveGift
 * events: onSelectChangeEvent clears every other gift in model.getMembers(), toggles the tapped
 * one, remembers it as selectedGift, and posts GiftListUpdatedEvent so item views redraw.
 * TabIndexHolder events set the count. sendGift then checks gold or pack stock, plays the
 * animation, and posts the send request, reporting success or failure to the view. ON_DESTROY
 * resets the selection and count, disposes pending requests and leaves the EventBus.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_live.LiveSendType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.content.ChatRoomMember;

import org.greenrobot.eventbus.ThreadMode;

import events.GiftListUpdatedEvent;
import events.TabIndexHolder;
import events.TimestampFlagHolder;

import okhttp3.RequestBody;

import app.contract.SettingsView;
import app.contract.ChatGiftView;

public class ChatGiftPresenter implements SettingsView {

    private ChatGiftView view;

    private ChatRoomMember model;

    private final List gifts;

    private CompositeDisposable disposables;

    /**
     * Last gift that was switched to selected. It stays null until the first selection, and while
     * it is null sendGift does nothing.
     */
    private ILiveGift selectedGift;

    /**
     * Reset to 1 on every selection change and on destroy. Otherwise it is set from a
     * TabIndexHolder index.
     */
    private int giftNumber;

    private boolean subscribed;

    private Map giftCache;

    public ChatGiftPresenter(ChatRoomMember model, ChatGiftView view) {
        this.model = model;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.gifts = new ArrayList();

        this.view.setPresenter(this);
    }

    private void deselectAll() {
        // Loops over a copy of model.getMembers(), so the list itself is not changed. The
        // ILiveGift elements are shared, so setSelect still changes them.
        List gifts = copyGiftList();
        for (int i = 0, size = gifts.size(); i < size; i++) {
            ((ILiveGift) gifts.get(i)).setSelect(false);
        }
    }

    /**
     * Clears every gift except giftId and leaves that gift's own flag alone. It returns whether
     * any gift, the target included, was selected beforehand. For example, with gift 5 selected
     * and giftId 7, gift 5 is cleared and the result is true.
     */
    private boolean deselectOthers(int giftId) {
        boolean selected = false;
        List gifts = copyGiftList();
        for (int i = 0, size = gifts.size(); i < size; i++) {
            ILiveGift gift = (ILiveGift) gifts.get(i);
            if (gift.isSelect()) {
                selected = true;
            }
            if (gift.getId() != giftId) {
                gift.setSelect(false);
            }
        }
        return selected;
    }

    @Override
    public void sendGift(boolean auto) {
        if (selectedGift == null) {
            return;
        }
        // An automatic send of a mode-13 gift is handed to the view through showModeGift instead
        // of being sent here.
        if (auto && selectedGift.getMode() == 13) {
            view.showModeGift(selectedGift, giftNumber);
            return;
        }

        // && binds tighter than ||, so this reads (not pack and price × count ≤ gold) or (pack and
        // free_number > 0). For example, price 10, count 3 and gold 25 give 30 > 25, so the gold
        // toast shows. A pack gift needs only one free item, whatever the count.
        if (!selectedGift.isPack() && selectedGift.getFrom_gold() * giftNumber <= model.getChatUser().getGold()
                || selectedGift.isPack() && selectedGift.getFree_number() > 0) {
            // 显示动画
            view.playGiftAnimation(selectedGift);

            RequestBody params = new RequestBodyBuilder()
                    .put("uid", model.getAvatar())
                    .put("to_uid", model.getUserId())
                    .put("gift_id", selectedGift.getId())
                    .put("gift_number", giftNumber)
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendGift(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LiveSendGiftModule>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            view.onSendGiftFailed();
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(LiveSendGiftModule result) {
                            // 送礼成功
                            view.onGiftSent(result, selectedGift, giftNumber);
                        }
                    });

        } else if (selectedGift.isPack()) {
            // Reached only when the check fails: a pack gift with no free items gets the pouch
            // toast, and anything else gets the gold toast.
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch), Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_gold), Toast.LENGTH_LONG);
        }
    }

    private List copyGiftList() {
        return new ArrayList(model.getMembers());
    }

    private void clearGiftCache() {
        if (giftCache != null) {
            giftCache.clear();
        }
    }

    @Override
    public ChatRoomMember getChatRoomMember() {
        return model;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(TimestampFlagHolder stamp) {
        // Passes the event's timestamp to view.showGold.
        view.showGold(stamp.getTimestamp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(ILiveGift event) {
        // Other gifts are cleared before the tapped one flips. Tapping the selected gift therefore
        // deselects it, tapping another moves the selection, and at most one gift in the list ends
        // up selected.
        deselectOthers(event.getId());
        event.setSelect(!event.isSelect());

        if (event.isSelect()) {
            selectedGift = event;
        }

        // Lets item presenters refresh. The count goes back to 1 on every tap, whether the gift
        // was selected or deselected.
        EventBus.getDefault().post(new GiftListUpdatedEvent());
        giftNumber = 1;
        view.setSendType(event.isSelect() ? LiveSendType.SEND : LiveSendType.UNSEND);
        view.showGiftNumber(giftNumber);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        subscribed = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        subscribed = false;
        clearGiftCache();
        deselectAll();
        giftNumber = 1;
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumSelectEvent(TabIndexHolder event) {
        // The event's index is used directly as the gift count.
        giftNumber = event.getIndex();
        view.showGiftNumber(event.getIndex());
    }
}
