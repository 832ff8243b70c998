/*
 * Backs the screen showing another user's profile with blacklist, clock and follow actions.
 * setCount and setState send the viewer's uid and a black_uid to blackDel and blackAdd, and call
 * onReady or onDone only when HttpStatusHelp accepts the response. showUserCard goes through
 * FollowHelper. showName parses a server timestamp once, shows it as "hh:mm a", and then starts a
 * one-minute interval that moves the shared calendar forward and shows it again. The interval is
 * held in the CompositeDisposable that subscribe creates at ON_CREATE, so showName needs ON_CREATE
 * to have run first.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;

import app.profile.view.ReadyView;
import app.profile.view.UserCardView;

import app.follow.FollowHelper;

import org.greenrobot.eventbus.EventBus;

import wrapper.EmptyModuleHolder;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class PersonalProfileOtherPresent implements UserCardView {
    private ProfileSource profile;
    private ReadyView view;

    public PersonalProfileOtherPresent(ReadyView view, ProfileSource profile) {
        this.view = view;
        this.profile = profile;

        view.setPresenter(this);
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void setCount(int blackUid) {
        // blackUid is the user to remove from the viewer's blacklist through blackDel, and uid is
        // the viewer's own id.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getId2())
                .put("black_uid", blackUid)
                .build();

        // onSubscribe does not store the Disposable, so unsubscribe does not cancel this request.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackDel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a response judged successful reaches view.onReady. A failed status
                        // or a network error gives the view no callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onReady();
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
    public void setState(int blackUid) {
        // Mirror of setCount: the same uid and black_uid body goes to blackAdd, and success is
        // reported through view.onDone.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getId2())
                .put("black_uid", blackUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onDone();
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

    // Advances the shown time by one minute on every tick.
    private void updateCountdown(SimpleDateFormat format, Long countdown) {
        // The calendar is moved, not reset, on each tick, so minutes add up from the parsed time:
        // a source time part of 14:05:00 is shown as "02:05 PM" and becomes "02:06 PM" after the
        // first tick.
        calendar.add(Calendar.MINUTE, 1);

        view.showTitle(format.format(calendar.getTime()));
    }

    /**
     * calendar stays null until the first showName. Once it is set, later showName calls skip
     * their whole block, so only one timer runs and any newer timestamp is ignored.
     */
    private Calendar calendar;

    @Override
    public void showName(String source) {
        try {
            // Locale.ENGLISH makes parsing and the AM/PM markers produced later independent of the
            // device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            if (calendar == null) {

                calendar = Calendar.getInstance();
                // calendar is assigned before parse runs. If parse throws, the field is already
                // non-null, so nothing is shown and later calls skip the block too.
                calendar.setTime(dateFormat.parse(source));

                // The same formatter is switched to the display pattern and captured by the
                // interval lambda, so every tick formats with "hh:mm a" as well.
                dateFormat.applyPattern("hh:mm a");


                view.showTitle(dateFormat.format(calendar.getTime()));


                // Flowable.interval emits its first value only after one minute, which is why the
                // initial title is shown directly above. Errors from the stream go to
                // LogWriter.logError.
                disposables.add(Flowable.interval(1, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> updateCountdown(dateFormat, aLong),
                                LogWriter::logError));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUserCard(ProfileSource session, int uid, int type, boolean favorite) {
        // On success it adds an EmptyModuleHolder through EventBus. That is the type
        // PersonalProfilePresenter.hasEdit takes, and that method resets its view. On failure only
        // the dialog is hidden.
        FollowHelper.followUser(session.getSession(), session.getProfile().getId2(), String.valueOf(uid), String.valueOf(type), favorite, new FollowHelper.ActionCallback() {
            @Override
            public void onSuccess() {
                view.onSuccess();
                // EventBus keeps this as the latest sticky event of its type. Subscribers
                // registered now receive it at once, and subscribers declared sticky also receive
                // it when they register later.
                EventBus.getDefault().postSticky(new EmptyModuleHolder());
            }

            @Override
            public void onError() {
                view.hideDialog();
            }
        });
    }

    private CompositeDisposable disposables;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // A fresh container is created on each ON_CREATE and replaces the previous field value.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
