/*
 * Loads the streamer's PK invite list through two chained requests, merges both replies into one
 * flat list with section-title rows, and filters that stored list locally for search.
 * loadInviteList calls pkInviteList first. Only when that reply passes the success check does it
 * call pkInviteAllList, and the merged list is built inside the second callback, saved in
 * inviteList and handed to the view. searchUsers reads that saved list, so it does nothing until a
 * full load has finished. startRandomPk posts pkMatch, and every subscription goes into one
 * CompositeDisposable that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import app.contract.ListUpdateCallback;
import app.contract.PkInvitePresenter;

public class LivePKInviteListPresenter implements PkInvitePresenter {

    private ListUpdateCallback view;
    private CompositeDisposable disposables;
    /**
     * Raw list that mixes real ListBean rows with the synthetic title and placeholder rows; it is
     * null until the first two-step load succeeds and is replaced whole on each load, never
     * appended to.
     */
    private List inviteList;
    /**
     * Streamer id sent as the "uid" field in every request body this presenter builds.
     */
    private String uid;

    public LivePKInviteListPresenter(ListUpdateCallback view, String uid) {
        this.view = view;
        this.uid = uid;
        disposables = new CompositeDisposable();
        // The presenter registers with its view inside the constructor, so the view already holds
        // it before any load or search call can arrive.
        this.view.setPresenter(this);
    }


    @Override
    public void loadInviteList() {
        RequestBody body = new RequestBodyBuilder().put("uid", uid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkInviteList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivePKInviteListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets unsubscribe cancel a request still in
                        // flight when the lifecycle is destroyed, so no callback reaches a
                        // destroyed view.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LivePKInviteListModule livePKInviteListModule) {
                        if (HttpStatusHelp.isSuccess(livePKInviteListModule)) {
                            // Keeps the first reply for the nested observer, which needs both
                            // replies to build the sections.
                            final LivePKInviteListModule listModule = livePKInviteListModule;
                            RequestBody body = new RequestBodyBuilder().put("uid", uid).build();
                            // The second request starts only after the first passes the check. If
                            // either reply fails the check or errors, inviteList and the view keep
                            // their previous contents.
                            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkInviteAllList(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<LivePKInviteListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposables.add(d);
                                        }

                                        @Override
                                        public void onNext(LivePKInviteListModule livePKInviteListModule) {
                                            if (HttpStatusHelp.isSuccess(livePKInviteListModule)) {
                                                // Id -2 marks a section title, id -1 the empty placeholder
                                                List adapterList = new ArrayList<>();
                                                // First section: an empty first reply yields a
                                                // single placeholder row. Otherwise a title row
                                                // flagged need_refresh is followed by every entry of
                                                // the first reply.
                                                if (listModule.getList().isEmpty()) {
                                                    LivePKInviteListModule.ListBean inviteAnchor = new LivePKInviteListModule.ListBean();
                                                    inviteAnchor.setId(-1);
                                                    adapterList.add(inviteAnchor);
                                                } else {
                                                    LivePKInviteListModule.ListBean pkingTitle = new LivePKInviteListModule.ListBean();
                                                    pkingTitle.setId(-2);
                                                    pkingTitle.setNeed_refresh(true);
                                                    pkingTitle.setText(ContextHelper.getString(R.string.invite_live_pk_friends));
                                                    adapterList.add(pkingTitle);
                                                    adapterList.addAll(listModule.getList());
                                                }

                                                // The second section is added only when the second
                                                // reply has entries. Its title text depends on the
                                                // first reply: recommended_for_you when the first
                                                // was empty, can_invite_more_streamer otherwise.
                                                // Example: 2 first-reply entries and 3 second-reply
                                                // entries give [title, a, b, title, c, d, e], 7
                                                // rows.
                                                if (!livePKInviteListModule.getList().isEmpty()) {
                                                    LivePKInviteListModule.ListBean rcmTitle = new LivePKInviteListModule.ListBean();
                                                    rcmTitle.setId(-2);
                                                    rcmTitle.setText(ContextHelper.getString(listModule.getList().isEmpty() ? R.string.recommended_for_you : R.string.can_invite_more_streamer));
                                                    adapterList.add(rcmTitle);
                                                    adapterList.addAll(livePKInviteListModule.getList());
                                                }

                                                // Saved before it is shown, so searchUsers filters
                                                // exactly the rows on screen, title rows included.
                                                inviteList = adapterList;
                                                view.showInviteList(adapterList);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // DO NOTHING
                                        }

                                        @Override
                                        public void onComplete() {
                                            // DO NOTHING
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DO NOTHING
                    }

                    @Override
                    public void onComplete() {
                        // DO NOTHING
                    }
                });
    }

    @Override
    public void startRandomPk() {
        RequestBody body = new RequestBodyBuilder().put("uid", uid).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).pkMatch(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onPkMatchRequested();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DO NOTHING
                    }

                    @Override
                    public void onComplete() {
                        // DO NOTHING
                    }
                });
    }

    @Override
    public void searchUsers(String keywords) {
        // Returns before any view call when nothing has loaded yet or the keyword is null or
        // empty, so the view keeps whatever it is showing.
        if (inviteList == null || TextUtils.isEmpty(keywords)) {
            return;
        }

        List resultList = new ArrayList<>();
        for (LivePKInviteListModule.ListBean bean : (List<LivePKInviteListModule.ListBean>) inviteList) {
            // Rows whose getUser is null are skipped. The title and placeholder rows built in
            // loadInviteList set no user.
            if (bean.getUser() == null) {
                continue;
            }

            // A row matches when the keyword equals the uid or uidx as a decimal string, or
            // appears anywhere in the nickname. String.valueOf turns a null nickname into "null"
            // rather than throwing. Example: "12" matches uid 12 but not uid 123, yet it does
            // match the nickname "a12b".
            if (keywords.equals(String.valueOf(bean.getUid())) ||
                    keywords.equals(String.valueOf(bean.getUser().getUidx())) ||
                    String.valueOf(bean.getUser().getNickname()).contains(keywords)) {
                resultList.add(bean);
            }
        }

        // The title row is inserted at index 0 only when there are matches. An empty result list
        // is still sent so the view can show that nothing matched.
        if (!resultList.isEmpty()) {
            LivePKInviteListModule.ListBean resultTitleBean = new LivePKInviteListModule.ListBean();
            resultTitleBean.setId(-2);
            resultTitleBean.setText(ContextHelper.getString(R.string.search_results));
            resultList.add(0, resultTitleBean);
        }

        view.showSearchResults(resultList);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // empty body
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every tracked request but leaves the container usable, so later calls can
        // still add subscriptions.
        disposables.clear();
    }
}
