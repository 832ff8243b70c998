/*
 * Backs the chat screen with one peer. openChat loads the chat record, stores the blocked flag and
 * a stealth setting, writes the room id and list into the HPChatContextHelper singleton, and shows
 * the chat. blockUser posts a block request and sets the blocked flag on success. While on the
 * EventBus (ON_CREATE to ON_DESTROY) it refreshes online state, rereads the user's own record to
 * switch video chat on or off, and passes common tips to the view. Requests run on IO and deliver
 * on the main thread. openChat and the self-update requests put their disposables into one
 * container that is cleared on destroy.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.SelfUpdateEvent;

import common.OnlineStateEvent;

import okhttp3.RequestBody;

import app.contract.PermissionView;
import app.contract.ChatMessageMainView;

public class ChatMessageMainPresenter implements PermissionView {

    private ChatMessageMainView view;

    private ProfileSource profileHolder;

    private CompositeDisposable disposables;

    /**
     * False until an openChat reply or a successful blockUser sets it. setBlocked lets callers
     * override it.
     */
    private boolean blocked;

    /**
     * Starts true. openChat overwrites it with the reply's is_stealthy value when a setting is
     * present.
     */
    private boolean chatEnabled = true;

    public ChatMessageMainPresenter(ChatMessageMainView view, ProfileSource profileHolder) {
        this.view = view;
        this.profileHolder = profileHolder;
        this.disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void openChat(String chatId) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .put("to_uid", chatId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).chat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserChatModule>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(UserChatModule chatModule) {
                        // A non-success reply goes to the same view.onError as a transport error.
                        if (HttpStatusHelp.isSuccess(chatModule)) {

                            blocked = chatModule.isIs_black();
                            // When the setting is missing, the previous value is kept (true on the
                            // first load).
                            if (chatModule.getInfo().getSetting() != null) {
                                chatEnabled = chatModule.getInfo().getSetting().isIs_stealthy();
                            }

                            // The room id is set only when a binding is present, while the room
                            // list is always set from the reply.
                            if (chatModule.getSelf().getBinding() != null) {
                                HPChatContextHelper.getInstance().setRoomId(chatModule.getSelf().getBinding().getScore());
                            }
                            HPChatContextHelper.getInstance().setRoomList(chatModule.getEmoticon_tag_list());

                            // The view is shown after the helper is updated, so the new room
                            // values are already stored in the helper when showChat runs.
                            view.showChat(chatModule);
                        } else {
                            view.onError();
                        }
                    }
                });
    }

    @Override
    public boolean isBlocked() {
        return blocked;
    }

    @Override
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    public void blockUser(String chatId) {
        RequestBody params = new RequestBodyBuilder()
                .put("black_uid", chatId)
                .put("uid", profileHolder.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        // Only a success status sets the flag and shows the toast. A failure
                        // status or an error leaves blocked unchanged and shows nothing.
                        if (HttpStatusHelp.isSuccess(result)) {
                            // 设置拉黑标志
                            setBlocked(true);
                            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Leaving the bus first means no SelfUpdateEvent can start a new request after the pending
        // ones are disposed.
        EventBus.getDefault().unregister(this);

        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineStateReceive(OnlineStateEvent event) {
        // Refreshes only when chatEnabled is false, that is, when the last reply's is_stealthy was
        // false.
        if (!chatEnabled) {
            view.refreshOnlineState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(SelfUpdateEvent event) {
        // Each event sends its own request, so several events in a row give several requests, and
        // each one is disposed only on destroy.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profileHolder.getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(UserSelfModule model) {
                        if (HttpStatusHelp.isSuccess(model)) {
                            // A missing role or missing role details switches video chat off;
                            // otherwise the role's is_chat_video flag decides. Non-success replies
                            // leave the current setting untouched.
                            if (model.getSelf().getUser_role() == null || model.getSelf().getUser_role().getRole() == null) {
                                view.setVideoChatEnabled(false);
                            } else {
                                view.setVideoChatEnabled(model.getSelf().getUser_role().getRole().isIs_chat_video());
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        // The event is passed to the view unchanged.
        view.showCommonTip(event);
    }
}
