/*
 * Sets or changes the account password using values read from the view. refresh reads the view's
 * selected items as the old and new passwords, while clearItems reads only the second as the new
 * password. Both paths encrypt with SecurityHelper.encryptWithDefaultKey, add the profile's uid
 * and send passwordEdit or passwordSet. The view's progress indicator is switched on before each
 * request and off when a response or error arrives. No Disposable is kept and the lifecycle
 * methods are empty, so requests are not cancelled when the owner is destroyed.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.SecurityHelper;

import app.profile.view.ItemListView;
import app.profile.view.SelectableListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import com.daltador.alive.rest.request.RequestParams;

public class PersonalSettingPasswordPresenter implements ItemListView {
    private ProfileSource profile;
    private SelectableListView view;

    public PersonalSettingPasswordPresenter(SelectableListView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;

        view.setPresenter(this);
    }

    @Override
    public void showItem(RequestParams body) {
        // Progress is switched on before the request, and both onNext and onError switch it off,
        // so the indicator cannot stay on after a response or error.
        view.progress(true);

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .passwordEdit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        view.progress(false);

                        // The original body is handed back with the result so the view can tell
                        // which values were submitted.
                        view.onSaved(body, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.progress(false);
                        // A null result marks a network-level failure, separate from a server
                        // reply that reports failure inside an EmptyModule.
                        view.onSaved(body, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void changePassword(String oldPassword, String newPassword) {
        try {
            // Both passwords are encrypted before anything is sent. If either call throws, the
            // catch logs it and no request or progress indicator happens.
            String encryptOld = SecurityHelper.encryptWithDefaultKey(oldPassword);
            String encryptNew = SecurityHelper.encryptWithDefaultKey(newPassword);

            RequestParams body = new RequestBodyBuilder()
                    .put("old_password", encryptOld)
                    .put("new_password", encryptNew)
                    .put("uid", profile.getProfile().getId2())
                    .build();

            showItem(body);
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    private void setPassword(String password) {
        try {
            String encryptOld = SecurityHelper.encryptWithDefaultKey(password);

            RequestBody body = new RequestBodyBuilder()
                    .put("password", encryptOld)
                    .put("uid", profile.getProfile().getId2())
                    .build();

            // Progress is shown only after encryption and the body build succeed, so a failure
            // there leaves the view unchanged.
            view.progress(true);

            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .passwordSet(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(EmptyModule result) {
                            view.progress(false);

                            // Unlike onSaved, onEmptyResult gets only the result, and onError
                            // below only hides progress without notifying the view.
                            view.onEmptyResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.progress(false);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    @Override
    public void clearItems() {
        // Index 0 holds the old password and index 1 the new one. A null array means there is
        // nothing to submit.
        String[] items = view.getSelectedItems();
        if (items != null) {

            // Setting a password needs no old value, so only index 1 is used.
            setPassword(items[1]);
        }
    }

    @Override
    public void refresh() {
        String[] items = view.getSelectedItems();
        if (items != null) {

            // Changing a password sends both values, and they are encrypted in changePassword
            // before going to passwordEdit.
            changePassword(items[0], items[1]);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }
}
