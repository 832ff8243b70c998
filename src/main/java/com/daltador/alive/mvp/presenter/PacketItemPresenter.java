/*
 * Shows the user's owned items to a GiftListCallback view, such as avatar frames, noble settings,
 * cars, chat bubbles and party backgrounds. List requests send the current profile's uid and hand
 * the whole module to the view. Use and toggle requests send one item choice and report that same
 * item back on success. Every request builds a RequestParams body, runs on a background scheduler
 * and delivers on the Android main thread. Each adds its Disposable to one shared
 * CompositeDisposable, which the companion observer classes reach through the static accessors and
 * which the ON_DESTROY hook clears.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

import app.contract.FrameListCallback;
import app.contract.GiftListCallback;

public class PacketItemPresenter implements FrameListCallback {
    /**
     * Receives every result on the main thread; it is also handed this presenter in the
     * constructor, so calls can flow back.
     */
    private GiftListCallback view;
    /**
     * Source of the uid in every request; it is read through getProfile() at request time, so each
     * call uses whatever profile it holds then.
     */
    private ProfileSource user;
    /**
     * Shared by all requests here and by the LiveOne, PackGiftList and UserRoomBg observers. It is
     * cleared rather than disposed on destroy, so the same composite still accepts new
     * subscriptions afterwards.
     */
    private CompositeDisposable disposables;

    public PacketItemPresenter(GiftListCallback view, ProfileSource user) {
        this.view = view;
        this.user = user;
        this.disposables = new CompositeDisposable();
        // Gives the view this presenter before any request runs; this is how the view reaches
        // methods such as getFrame and useCar.
        this.view.setPresenter(this);
    }

    /**
     * Package-level accessor that lets the observer classes in this package register their
     * subscriptions without exposing the field outside the package.
     */
    static CompositeDisposable disposables(PacketItemPresenter presenter) {
        return presenter.disposables;
    }

    /**
     * Package-level accessor the observer classes use to deliver results to the same view this
     * presenter calls.
     */
    static GiftListCallback view(PacketItemPresenter presenter) {
        return presenter.view;
    }

    /**
     * Nothing happens on ON_CREATE; every request starts only when the view calls one of the
     * methods below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @Override
    public void getFrame() {
        // Only the uid is sent. The result is delivered on the main thread because onNext updates
        // the view directly.
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).avatarFrameList(uparams)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AvatarFrameListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering here lets unsubscribe cancel the request if the screen is destroyed
                // before the response arrives.
                disposables.add(d);
            }

            @Override
            public void onNext(AvatarFrameListModule module) {
                // Unsuccessful responses and network errors are dropped, so the view receives
                // nothing in those cases.
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onFrameList(module);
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

    @Override
    public void getNoble() {
        // Same uid-only request and success-only delivery as getFrame, sent to nobleAllocList.
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).nobleAllocList(uparams)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NobleAllocListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(NobleAllocListModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onNobleList(module);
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

    @Override
    public void useCar(long roomId, CarListModule.ListBean item) {
        // The car id becomes 0 when the item is already marked in use. An item with car_id 12 and
        // is_use false sends 12; the same item with is_use true sends 0. roomId is passed through
        // unchanged.
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid())
                .put("car_id", item.isIs_use() ? 0 : item.getCar_id()).put("uid", user.getProfile().getUid())
                .put("room_id", roomId).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).carUse(uparams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                // The item is not changed here; the view gets back the same object it passed in,
                // and any change to its in-use flag is left to the view.
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onCarUsed(item);
                } else {
                    // A failure shows the server message only if it is non-empty; network errors
                    // reach an empty onError and show nothing.
                    if (!TextUtils.isEmpty(module.getMsg())) {
                        ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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

    @Override
    public void useChatBg(long roomId, BubbleFrameListModule.ChatBgListBean item) {
        // Same pattern as useCar: chat_bg_id is 0 when the bubble is already in use and otherwise
        // getChatBgId, and success calls onChatBgUsed with the unchanged item.
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid())
                .put("chat_bg_id", item.isIs_use() ? 0 : item.getChatBgId()).put("uid", user.getProfile().getUid())
                .put("room_id", roomId).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).bubbleframeUse(uparams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onChatBgUsed(item);
                } else {
                    if (!TextUtils.isEmpty(module.getMsg())) {
                        ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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

    @Override
    public void usePartyBg(UserRoomBgListModule.ListBean item) {
        // Unlike the other use calls, no room id is sent. The item's party_id is always included,
        // and bg_id is 0 when the item is already in use.
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid())
                .put("party_id", item.getParty_id()).put("bg_id", item.isIs_use() ? 0 : item.getBg_id())
                .put("uid", user.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyBgUse(uparams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onPartyBgUsed(item);
                } else {
                    if (!TextUtils.isEmpty(module.getMsg())) {
                        ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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

    @Override
    public void useAvatarFrame(long roomId, int liveUid, AvatarFrameListModule.ListBean item) {
        // Adds live_uid alongside room_id. frame_id follows the same rule as the other use calls:
        // 0 for an item already in use, otherwise getFrame_id.
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid()).put("frame_id", item.isIs_use() ? 0 : item.getFrame_id()).put("uid", user.getProfile().getUid()).put("room_id", roomId).put("live_uid", liveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).frameUse(uparams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onFrameUsed(item);
                } else {
                    if (!TextUtils.isEmpty(module.getMsg())) {
                        ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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

    @Override
    public void toggleMysterious(long roomId, int liveUid, NobleAllocListModule.ListBean item) {
        // is_mysterious is the negation of the item's current flag, so an item with is_use true
        // requests false and one with false requests true.
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid())
                .put("is_mysterious", !item.isIs_use())
                .put("room_id", roomId).put("live_uid", liveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSettingEdit(uparams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                // Success here is judged by getRet() == 0 directly rather than through
                // HttpStatusHelp.isSuccess.
                if (module.getRet() == 0) {
                    // Unlike the use methods, the flag is flipped locally before the view is told,
                    // so the view sees the new state. On failure or error the item keeps its old
                    // value.
                    item.setIs_use(!item.isIs_use());
                    view.onMysteriousChanged(item);
                } else {
                    if (!TextUtils.isEmpty(module.getMsg())) {
                        ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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

    @Override
    public void requestTypeTwoList() {
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid()).build();
        // Fetches the car list for the current uid; the whole CarListModule reaches onCarList only
        // on success.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).carList(uparams)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CarListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CarListModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onCarList(module);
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

    @Override
    public void requestTypeFourList() {
        RequestParams uparams = new RequestBodyBuilder().put("uid", user.getProfile().getUid()).build();
        // Fetches the bubble frame list; as with the other list requests, failures and errors
        // produce no callback.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).bubbleFrameList(uparams)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BubbleFrameListModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BubbleFrameListModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    view.onBubbleFrameList(module);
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

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes every in-flight request registered here or by the observer classes, so a late
        // response is not delivered to the view after destroy.
        disposables.clear();
    }
}
