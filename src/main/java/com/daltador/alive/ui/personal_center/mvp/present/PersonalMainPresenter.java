/*
 * Presenter for the personal main page: it loads the user's own profile and their room, and relays
 * room-created and loading events from the global EventBus to the view. reset and hideContent both
 * resolve the profile source lazily, post a uid-only request on the io scheduler and deliver
 * results on the main thread. subscribe creates the CompositeDisposable and registers with the
 * EventBus, and unsubscribe clears the disposables and unregisters, so both requests and bus
 * events depend on ON_CREATE having run. The user-self result is also pushed to the shared
 * MainViewModel and to GlobalData, where other code can read it.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import wrapper.EmptyModuleHolder;

import app.profile.view.ContentView;
import app.profile.view.RoomView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import events.RoomCreateEvent;

import okhttp3.RequestBody;

public class PersonalMainPresenter implements ContentView {
    /**
     * Not final, because reset and hideContent may replace a null value with the current session.
     */
    private ProfileSource profileSource;

    private CompositeDisposable disposables;
    private RoomView view;

    public PersonalMainPresenter(RoomView view,ProfileSource source) {
        this.view = view;
        this.profileSource=source;
        view.setPresenter(this);
    }

    // Accessors used by PersonalMainPresenterObserver
    static CompositeDisposable getDisposables(PersonalMainPresenter presenter) {
        return presenter.disposables;
    }

    static RoomView getView(PersonalMainPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void reset() {
        // The constructor's source may be null. In that case the current session from
        // CurrentSession is used and kept in the field for later calls.
        if(profileSource==null){
            profileSource=CurrentSession.getCurrentSessionHolder();
        }
        // If no current session exists either, the method does nothing and no request is sent.
        if(profileSource==null){
            return;
        }
        RequestBodyBuilder requestBodyBuilder=new RequestBodyBuilder();
        requestBodyBuilder.put("uid",profileSource.getProfile().getUid());
        RequestBody params=requestBodyBuilder.build();

        API.UserApi api= RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<UserSelfModule> User_if_chat=api.userSelf(params);
        User_if_chat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposables.add(d);
                               }

                               @Override
                               public void onNext(UserSelfModule socialChatModule) {
                                   // The shared view model may be absent; in that case only
                                   // GlobalData and the view receive the result.
                                   MainViewModel viewModel= ViewModelHelper.getInstance().get(MainViewModel.class);
                                   if(viewModel!=null){
                                       viewModel.userSelfData.postValue(socialChatModule);
                                   }
                                   // The agent flag is stored only when both the response and its
                                   // self part are present, so a null response leaves the previous
                                   // value in GlobalData.
                                   if(socialChatModule!=null&&socialChatModule.getSelf()!=null) {
                                       GlobalData.getInstance().putBoolean(GlobalDef.selfAgentKey,socialChatModule.getSelf().isIs_agent());
                                   }
                                   // The view is called even when the response is null, so its
                                   // handler must accept null.
                                   view.onModuleSaved(socialChatModule);
                               }

                               @Override
                               public void onError(Throwable e) {

                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables=new CompositeDisposable();
        // This registration is matched by the unregister in unsubscribe, so after ON_DESTROY the
        // bus releases this presenter and no event handler runs.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomCreateEvent(RoomCreateEvent roomInfoHolder) {
        // Runs on the main thread, as the annotation requests; an event without room info is
        // ignored.
        if(roomInfoHolder.getRoomInfo()!=null) {
            view.showRoom(roomInfoHolder.getRoomInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postSelf(EmptyModuleHolder holder){
        // Any EmptyModuleHolder posted on the bus hides the loading state, whatever its contents.
        view.hideLoading();
    }

    @Override
    public void hideContent() {
        // Same lazy fallback to the current session as in reset.
        if(profileSource==null){
            profileSource=CurrentSession.getCurrentSessionHolder();
        }
        if(profileSource==null){
            return;
        }
        RequestBodyBuilder roomInfoRequestBuilder = new RequestBodyBuilder();
        roomInfoRequestBuilder
                .put("uid",profileSource.getProfile().getUid());

        RequestBody roomInfoRequestParams = roomInfoRequestBuilder.build();

        API.UserApi userApi= RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        io.reactivex.Observable<RoomInfoModule> roomInfoResponse = userApi.partyMy(roomInfoRequestParams);
        roomInfoResponse
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule socialChatModule) {
                        // Only responses that HttpStatusHelp reports as successful reach the view;
                        // failed statuses and network errors leave the view unchanged.
                        if (HttpStatusHelp.isSuccess(socialChatModule)){
                            view.onRoomLoaded(socialChatModule);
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
