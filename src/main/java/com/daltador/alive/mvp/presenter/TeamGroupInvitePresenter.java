/*
 * Drives a screen for inviting users into one team, identified by teamId. Every load first fetches
 * the team's member ids through allMembers, then builds VideoChatInfo.UserBean rows and marks each
 * user already in that member list with status 3. searchUsers follows the member fetch with a
 * paged keyword search. loadRecentUsers instead gathers the peers of the user's Tencent IM
 * conversations, fetches their IM profiles and converts them through toUserBean. sendInvite posts
 * an invite check and, on success, broadcasts an EmoticonDetailHolder event and tells the view.
 * Network calls run on the io scheduler with results on the main thread, and their subscriptions
 * share one CompositeDisposable that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamAllUserModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.chat.entities.NimUserExtra;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import events.EmoticonDetailHolder;

import okhttp3.RequestBody;

import app.contract.TeamGroupInviteView;
import app.contract.RoomMessageCallback;

public class TeamGroupInvitePresenter implements RoomMessageCallback {
    private TeamGroupInviteView view;
    private CompositeDisposable disposables;
    /**
     * Used only by toUserBean to turn IM custom info into NimUserExtra.
     */
    private Gson gson;
    /**
     * Page of the keyword search. It starts at 0 and is set only after a successful member fetch:
     * a none or refresh load sets it to 1, and any other load type adds 1. Example: a refresh
     * followed by two more loads requests pages 1, 2 and 3.
     */
    private int pageIndex;
    /**
     * Sent as team_id in member fetches and invite checks; fixed for the presenter's life.
     */
    private int teamId;

    public TeamGroupInvitePresenter(TeamGroupInviteView view, int teamId) {
        this.view = view;
        this.teamId = teamId;

        this.gson = new Gson();
        this.disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    /**
     * The member list is fetched first so search results can be compared with it; the search runs
     * only inside the member callback, and only when that call succeeds.
     */
    @Override
    public void searchUsers(String word, LoadType loadType) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getId2())
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).allMembers(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamAllUserModule>() {
                    // The member subscription and the nested search subscription go into the same
                    // composite.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TeamAllUserModule statusModule) {
                        if (!HttpStatusHelp.isSuccess(statusModule)) {
                            return;
                        }

                        // The page moves before the search is sent, so a failed search still
                        // leaves pageIndex advanced for the next load.
                        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                            pageIndex = 1;
                        } else {
                            pageIndex += 1;
                        }


                        // The keyword search is not limited to the team; team_id is only part of
                        // the member request.
                        RequestBody params = new RequestBodyBuilder()
                                .put("keyword", word)
                                .put("pageindex", pageIndex)
                                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getId2())
                                .build();

                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                .userFind(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UserSearchModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onNext(UserSearchModule result) {
                                        if (!HttpStatusHelp.isSuccess(result)) {
                                            return;
                                        }

                                        List<VideoChatInfo.UserBean> users = new ArrayList<>();
                                        for (UserSearchModule.ListBean listBean : result.getList()) {
                                            // Only these seven fields are copied; status is set
                                            // below for members and is otherwise left as the new
                                            // object holds it.
                                            VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
                                            user.setFlag_circle(listBean.getFlag_circle());
                                            user.setFlag(listBean.getFlag());
                                            user.setNickname(listBean.getNickname());
                                            user.setAge(listBean.getAge());
                                            user.setGender(listBean.getGender());
                                            user.setUid(listBean.getUid());
                                            user.setAvatar(listBean.getAvatar());

                                            // Users already in the team get status 3.
                                            for (Integer id : statusModule.getList()){
                                                if (user.getUid() == id){
                                                    user.setStatus(3);
                                                    break;
                                                }
                                            }

                                            users.add(user);
                                        }

                                        // loadType goes back unchanged so the view can tell a
                                        // fresh list from a further page.
                                        view.showSearchResults(users, loadType);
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
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadRecentUsers() {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getId2())
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).allMembers(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamAllUserModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TeamAllUserModule module) {
                        if (!HttpStatusHelp.isSuccess(module)) {
                            return;
                        }

                        // Called only after the member fetch succeeds, so the captured module is
                        // the member list that toUserBean uses to mark status.
                        IMHelp.getInstance().loadConversations(new RequestCallback() {
                            @Override
                            public void onSuccess(Object result) {

                                // The raw result is cast to a list of conversations; list collects
                                // finished rows and users collects peer ids.
                                List<V2TIMConversation> conversations = (List<V2TIMConversation>) result;
                                List<VideoChatInfo.UserBean> list = new ArrayList<>();

                                List<String> users = new ArrayList<>();
                                for (V2TIMConversation conversation : conversations) {
                                    // The conversation with this fixed ID is always left out of
                                    // the list.
                                    if (conversation.getConversationID().equals("c2c_1")) {
                                        continue;
                                    }

                                    // Entries without a user ID are skipped so only peer IDs reach
                                    // getUsersInfo.
                                    if (conversation.getUserID() == null) {
                                        continue;
                                    }

                                    users.add(conversation.getUserID());
                                }

                                // One batched profile request covers all collected peer IDs.
                                V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback() {

                                    @Override
                                    public void onSuccess(Object result) {
                                        onUsersLoaded((List<V2TIMUserFullInfo>) result);
                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    // Rows that toUserBean cannot build are dropped; showUsers is
                                    // called even when none remain.
                                    public void onUsersLoaded(List<V2TIMUserFullInfo> fullInfos) {
                                        for (V2TIMUserFullInfo userV2 : fullInfos) {
                                            VideoChatInfo.UserBean user = toUserBean(userV2, userV2.getUserID(), module);

                                            if (user == null) {
                                                continue;
                                            }
                                            list.add(user);
                                        }

                                        view.showUsers(list);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Object error) {
                                // Failure and message callbacks are handed to RequestHelper
                                // together with this callback.
                                RequestHelper.requestData(this, error);
                            }

                            @Override
                            public void onErrorCode(int code) {

                            }

                            @Override
                            public void onMessage(String msg) {
                                RequestHelper.requestText(this, msg);
                            }
                        });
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
     * type and position are not sent; they only return to the view so it can update the row that
     * was invited, while id becomes to_uid.
     */
    @Override
    public void sendInvite(final int type, final int id, final int position) {
        RequestBody params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getId2())
                .put("team_id", teamId)
                .put("to_uid", id)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).inviteCheck(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (!HttpStatusHelp.isSuccess(module)) {
                            return;
                        }

                        // The event carries the invitee id as a string and is posted on the main
                        // thread before the view is told.
                        EventBus.getDefault().post(new EmoticonDetailHolder(6, "", String.valueOf(id)));

                        view.onInviteSent(type, position);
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
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes member, search and invite requests still running; IM SDK callbacks are
        // not part of the composite.
        disposables.clear();
    }

    /**
     * Builds a row from an IM profile, or returns null for a null profile or for any exception
     * during conversion, such as a userId that Integer.parseInt rejects. Example: userId "1024"
     * gives uid 1024, while a non-numeric id yields null and the user is dropped from the list.
     */
    private VideoChatInfo.UserBean toUserBean(V2TIMUserFullInfo target, String userId, TeamAllUserModule model) {
        if (target == null) {
            return null;
        }

        try {
            VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
            Map<String, String> info = new HashMap<>();
            // Custom info values are bytes; each is decoded as UTF-8 so the map holds plain
            // strings.
            for (Map.Entry<String, byte[]> entry : target.getCustomInfo().entrySet()) {
                info.put(entry.getKey(), new String(entry.getValue(), StandardCharsets.UTF_8));
            }
            // Round-trips the string map through JSON so Gson fills the NimUserExtra fields whose
            // names match the custom info keys.
            NimUserExtra extra = gson.fromJson(gson.toJson(info), NimUserExtra.class);
            user.setUid(Integer.parseInt(userId));
            user.setNickname(target.getNickName());
            user.setAvatar(target.getFaceUrl());
            user.setFlag(extra.getFlag());
            user.setFlag_circle(extra.getFlag_circle());

            // Same member check as in searchUsers: a uid found in the team list gets status 3.
            for (Integer id : model.getList()){
                if (user.getUid() == id){
                    user.setStatus(3);
                    break;
                }
            }

            return user;
        } catch (Exception e) {
            return null;
        }
    }
}
