/*
 * Lets the user accept or reject an incoming PK invite. A click on ivOk or ivCancel sends
 * pkInviteAgree or pkInviteReject with userId as uid and applyUid as apply_uid. The request runs
 * on an IO thread and its reply is handled on the main thread. Every subscription goes into one
 * CompositeDisposable. A success reply calls reset, which hides the panel and clears that
 * container; the lifecycle-annotated onDestroy clears it too.
 */
package com.daltador.alive.ui.view.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class LivePKAcceptPanel extends LinearLayout implements View.OnClickListener, LifecycleObserver {
    private int applyUid;
    private String userId;
    /**
     * Holds in-flight request subscriptions; clear() disposes them but keeps the container usable
     * for later clicks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    protected LivePKAcceptPanel() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        // A click on any other view id does nothing.
        int id = v.getId();
        if (id == R.id.ivOk) {
            RequestParams params = new RequestBodyBuilder().put("uid", userId).put("apply_uid", applyUid).build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .pkInviteAgree(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            // Only a reply that HttpStatusHelp counts as success hides the panel;
                            // errors and other replies leave the panel as it is.
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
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
        } else if (id == R.id.ivCancel) {
            rejectInvite();
        }
    }

    private void rejectInvite() {
        RequestParams params = new RequestBodyBuilder().put("uid", userId).put("apply_uid", applyUid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInviteReject(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A rejection shows a long toast before hiding, whereas an acceptance
                        // hides without one.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            ContextHelper.showToastFromResource(R.string.pk_invite_reject, Toast.LENGTH_LONG);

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


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public void reset() {
        // When called from within onNext, this also disposes the subscription delivering that
        // reply, which by then has already been handled.
        setVisibility(GONE);
        onDestroy();
    }
}
