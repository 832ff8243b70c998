/*
 * Drives a club member list screen by building form request bodies, calling the user API through
 * Retrofit and RxJava, and handing each reply to the ClubMembersView on the main thread. The
 * constructor links the presenter to the view. The ON_CREATE callback creates the shared
 * CompositeDisposable and registers with the default EventBus, and the ON_DESTROY callback undoes
 * both; every request adds its Disposable to that container, so requests expect ON_CREATE to have
 * run. Paging state lives in pageIndex, which each load either resets or advances. DurationHolder
 * events from EventBus re-run the self lookup or refresh the member list.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.DurationHolder;
import events.ValueChangedEvent;

import okhttp3.RequestBody;

import app.contract.ClubMembersView;
import app.contract.TypeView;
import android.widget.Toast;

/**
 * Presenter for the member screen, reached by the view through the TypeView methods it implements.
 */
public class ClubMembersPresenter implements TypeView {
    /**
     * Receives every successful reply; set once in the constructor.
     */
    private ClubMembersView view;
    /**
     * Null until subscribe() runs on ON_CREATE; each request adds its Disposable here so
     * unsubscribe() can dispose requests still in flight.
     */
    private CompositeDisposable disposables;
    private ProfileSource profileSource;
    /**
     * Sent as family_id by loadMembers; removeMember takes its own familyId parameter instead of
     * this field.
     */
    private int familyId;
    /**
     * Chooses the endpoint in loadMembers and is returned unchanged by getType.
     */
    private int type;
    /**
     * Page counter for loadMembers: a refresh sets it to 1 and each further load adds 1, so a
     * refresh followed by two more loads requests pages 1, 2 and 3.
     */
    private int pageIndex;
    /**
     * Compared with the signed-in profile's uid to decide isOwner and whether handleItemClick
     * sends anything.
     */
    private String uid;
    public ClubMembersPresenter(ClubMembersView view, ProfileSource profileSource,int familyId,String uid,int type) {
        this.view = view;
        this.profileSource = profileSource;
        this.familyId = familyId;
        this.uid = uid;
        this.type = type;
        // Hands this presenter to the view so the view can call back into it.
        view.setPresenter(this);
    }
    @Override
    public void loadMembers(LoadType loadtType) {
        // TYPE_REFRESH and TYPE_NONE both restart at page 1; any other LoadType advances the
        // counter before the request is built.
        if(loadtType==LoadType.TYPE_REFRESH||loadtType==LoadType.TYPE_NONE){
            pageIndex = 1;
        }else{
            pageIndex++;
        }
        RequestBodyBuilder builder = new RequestBodyBuilder();
        // The uid sent here is the signed-in profile's uid, not the uid field.
        RequestBody requestBody = builder.put("family_id",familyId)
                .put("uid",profileSource.getProfile().getUid())
                .put("pageindex",pageIndex)
                .build();
        // type 1 lists the club's members, any other type its users
        Observable<ClubMembersModule> observable = null;
        if(type==1){
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubMemberList(requestBody);
        }else{
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubUserList(requestBody);
        }

        // The request runs on the io scheduler, and the callbacks run on the Android main thread
        // so they can touch the view.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubMembersModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that clear() in unsubscribe disposes the request if the
                        // screen is destroyed first.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubMembersModule module) {
                       // The caller's LoadType goes back with the page, so the view can tell a
                       // refresh from a further page.
                       view.showMembers(module,loadtType);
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
     * Acts only when the uid field equals the signed-in uid. It then posts type 1 with that uid to
     * clubSelf and passes the reply to showSelf; otherwise it sends nothing.
     */
    public void handleItemClick() {
        if(uid.equals(profileSource.getProfile().getUid())){
            RequestBodyBuilder builder = new RequestBodyBuilder();
            RequestBody requestBody = builder.put("type",1)
                    .put("uid",uid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubSelf(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ClubSelfModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ClubSelfModule module) {
                           view.showSelf(module);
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

    @Override
    public void removeMember(int familyId,int memberId,int position) {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("out_family_id",familyId)
                .put("out_uid",memberId)
                .put("uid",profileSource.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubMemberOut(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                       // ret 0 counts as success and removes the row at the caller's position; any
                       // other code shows the server's msg as a long toast and leaves the list
                       // unchanged.
                       if(module.getRet()==0){
                           view.removeMemberAt(position);
                       }else{
                           ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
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
    public int getType() {
        return type;
    }

    @Override
    public boolean isOwner() {
        return uid.equals(profileSource.getProfile().getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClubInfo(DurationHolder durationHolder){
        int requestType = durationHolder.getDuration();
        switch (requestType){
            case 1:{
                handleItemClick();
            }
            break;
            case 2:{
               handleItemClick();
            }
            break;
            case 3:{
                loadMembers(LoadType.TYPE_REFRESH);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateValue(ValueChangedEvent event){
        throw null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Override
    public void approveAll() {
        RequestBodyBuilder builder = new RequestBodyBuilder();
        RequestBody requestBody = builder.put("type",1)
                .put("uid",profileSource.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewApproveAll(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        view.showApproveAll(emptyModule);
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
