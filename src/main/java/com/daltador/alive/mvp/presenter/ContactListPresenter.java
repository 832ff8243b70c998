package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.ContactPresenter;
import app.contract.StatusView;

/**
 * Heading of the contact screens: asks for the user's friends and shows how many there are
 * ("Friends (12)").
 */
public class ContactListPresenter implements ContactPresenter {
    private final StatusView view;
    private final ProfileSource profile;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ContactListPresenter(StatusView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        view.setPresenter(this);
    }

    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .friendsList(new RequestBodyBuilder()
                        .put("uid", profile.getProfile().getUid())
                        .put("pageindex", 1)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCount, throwable -> { }, () -> { }, disposables::add);
    }

    private void showCount(FriendsModule module) {
        if (!HttpStatusHelp.isSuccess(module))
            return;
        int count = module.getList() == null ? 0 : module.getList().size();
        view.setStatus(ContextHelper.getString(R.string.friends) + " (" + count + ")");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
