/*
 * Shows an incoming PK invite with the inviter's avatar, nickname and a seconds countdown, and
 * lets the user cancel it. show() reads the inviter fields from a Bundle and starts a one-second
 * RxJava interval. Its ticks on the main thread update the countdown until the panel resets
 * itself. Tapping the cancel icon sends pkInviteCancel with both uids and resets on a successful
 * reply. The timer and the request subscription share one CompositeDisposable, which reset()
 * clears.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.ErrorLogger;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import com.daltador.alive.rest.request.RequestParams;

public class LivePKInvitePanel extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    private Disposable countDownTimer;
    /**
     * Created in initView(). It holds the countdown timer and the cancel request, so one clear()
     * stops both, and clearing rather than disposing leaves it usable for later show() calls.
     */
    private CompositeDisposable disposables;
    private TextView countDownView;
    private ImageView avatarView;
    private TextView nicknameView;
    /**
     * Set in show() to the viewer's own profile uid. inviteUid holds the inviter's id from the
     * bundle, and the cancel request sends both.
     */
    private String uid;
    private String inviteUid;

    public LivePKInvitePanel(Context context) {
        this(context, null);
    }

    // The panel closes itself once count ticks have passed
    private void onCountDownTick(int count, Long second) {
        // Closing uses count. interval emits 0, 1, 2… one second apart, so
        // the panel closes on tick count + 1, about count + 1 seconds after show(). Until then the
        // text reads count − second, e.g. count 10 shows 10, 9, … 1.
        if (count - second <= 0) {
            // Disposing the timer first marks it disposed, which lets the next show() start a
            // fresh one. reset() then hides the panel and clears the composite.
            countDownTimer.dispose();
            reset();
        } else {
            countDownView.setText(String.valueOf(count - second));
        }
    }

    /**
     * Static accessor that the anonymous Observer in onClick uses to reach the composite.
     */
    static CompositeDisposable getDisposables(LivePKInvitePanel instance) {
        return instance.disposables;
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_invite, this);
        disposables = new CompositeDisposable();
        countDownView = findViewById(R.id.tvAcceptCountDown);
        avatarView = findViewById(R.id.ivAcceptAvatar);
        nicknameView = findViewById(R.id.tvNickname);
        findViewById(R.id.ivCancel).setOnClickListener(this);
    }

    /**
     * A null bundle leaves the panel as it was. The method reads keys InviteUserId, Invite (the
     * avatar URL given to Glide) and InviteNickname, and a missing key yields null. The text shows
     * countDown at once, before the first tick arrives.
     */
    public void show(ProfileSource source, Bundle bundle, int countDown) {
        if(bundle == null) return;
        setVisibility(View.VISIBLE);
        uid = source.getProfile().getUid();
        inviteUid = bundle.getString("InviteUserId");
        Glide.with(getContext())
                .load(bundle.getString("Invite"))
                .circleCrop()
                .into(avatarView);


        nicknameView.setText(bundle.getString("InviteNickname"));
        countDownView.setText(String.valueOf(countDown));

        // Only one timer runs at a time. If show() is called while a countdown is live, the fields
        // are refreshed, but the running timer keeps the countDown it captured.
        if(countDownTimer == null || countDownTimer.isDisposed()) {
            countDownTimer = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((second) -> onCountDownTick(countDown, second),
                            ErrorLogger::error);
            disposables.add(countDownTimer);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCancel) {
            // Sends the uid and inviteUid captured by the most recent show().
            RequestParams params = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("invite_uid", inviteUid)
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .pkInviteCancel(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Because the subscription is registered here, reset() or onDestory()
                            // also drops a pending cancel response.
                            getDisposables(LivePKInvitePanel.this).add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            // Only a reply that HttpStatusHelp counts as success shows the toast
                            // and closes the panel. Other replies and errors leave the panel open.
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                ContextHelper.showToastFromResource(R.string.pk_invite_cancel, Toast.LENGTH_LONG);
                                reset();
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

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onDestory() {
        if (disposables != null)
            disposables.clear();
    }

    public void reset() {
        setVisibility(View.GONE);
        // Clears the composite, dropping both the countdown timer and any in-flight cancel
        // request.
        onDestory();
    }

    public LivePKInvitePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePKInvitePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
