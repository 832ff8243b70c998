/*
 * Drives a team settings screen: it loads the team's info and the current user's role, pages
 * through members, and sends edit, exit, kick, manager and ban requests for the team. Each request
 * carries the signed-in uid plus either the tid given at construction or the numeric teamId, which
 * only a successful loadTeamInfo sets, so calls that use teamId send 0 until then. Results come
 * back through TeamView callbacks, and any list position passed in is echoed back unchanged. All
 * subscriptions go into one CompositeDisposable that exists only after the ON_CREATE callback and
 * is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.TeamMembersModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.contract.LiveStatusCallback;
import app.contract.TeamView;

/**
 * Presenter for one team's settings screen. Every request runs on the io scheduler and reports
 * back on the main thread. Network failures are dropped without reaching the view, and only
 * successful responses trigger view callbacks, except in loadMembers, which reports a failed page
 * to the view as null.
 */
public class TeamSettingsPresenter implements LiveStatusCallback {

    private TeamView view;

    /**
     * Info section of the last successful loadTeamInfo response; null before that.
     */
    private TeamInfoModule.InfoBean teamInfo;

    /**
     * Sent as "tid" by loadChat and loadTeamInfo, the only two calls that work before teamId is
     * known.
     */
    private String teamTid;

    /**
     * Every onSubscribe adds to this holder, so it must exist before any request starts; it stays
     * null until subscribe runs.
     */
    private CompositeDisposable disposables;

    /**
     * Role flags for the signed-in user, set only by loadTeamInfo and only ever switched to true
     * there; isOwner and isManager read them.
     */
    private boolean owner = false, manager = false, live = false;

    /**
     * Members page last requested, starting at 1 on a refresh or first load.
     */
    private int pageIndex;

    /**
     * Numeric team id from the last successful loadTeamInfo, sent as "team_id" or "id"; it is 0
     * until that load succeeds.
     */
    private int teamId;

    /**
     * Registers with the view at once, but the disposables holder is not made here, so the
     * lifecycle's ON_CREATE must still come before any request.
     */
    public TeamSettingsPresenter(TeamView view, String teamTid) {
        this.view = view;
        this.teamTid = teamTid;
        view.setPresenter(this);
    }


    @Override
    public void updateManager(int position, int uid, boolean manager) {
        // The manager parameter hides the field of the same name: it only picks managerAdd (true)
        // or managerDel (false) and is echoed to the view, while the field keeps what loadTeamInfo
        // set.
        RequestBody requestParam = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", uid)
                .put("team_id", teamId)
                .build();
        Observable<EmptyModule> manageObj;
        if (manager) {
            manageObj = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).managerAdd(requestParam);
        } else {
            manageObj = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).managerDel(requestParam);
        }

        manageObj
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so unsubscribe can dispose the request and stop this callback after
                        // the screen is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // position is never read by this class, only handed back.
                            view.onManagerChanged(position, manager);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void editTeam(int type, boolean checked, String content) {
        // type picks the single field that changes: 1 renames, 2 sets the notice, 3 sets
        // is_welcome from checked; any other type sends only uid and id.
        RequestBodyBuilder builder = new RequestBodyBuilder();
        builder.put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid());
        builder.put("id", teamId);
        if (type == 1) {
            // The pattern strips every whitespace character, so "My Team\n" is sent as "MyTeam";
            // content must be non-null for this type.
            builder.put("name", content.replaceAll("\\s*|\r|\n|\t",""));
        } else if (type == 2) {
            builder.put("notice", content);
        } else if (type == 3) {
            builder.put("is_welcome", checked);
        }

        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .edit(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // For type 1 the view gets the text as typed, not the stripped name
                            // that was sent.
                            view.onTeamEdited(type, content);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void exitTeam() {
        // Leaves the team as the signed-in user; success only notifies the view and resets none of
        // this presenter's state.
        RequestBody requestParam = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .exit(requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onTeamExited();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void kickMember(int position, int uid) {
        // to_uid is the member being removed; position is only handed back to onMemberKicked.
        RequestBody requestParam = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", uid)
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .kick(requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onMemberKicked(position);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadChat() {
        // Same getChat request as loadTeamInfo, but the response goes straight to the view without
        // touching the role flags, teamInfo or teamId.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("tid", teamTid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).getChat(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamInfoModule teamInfoModel) {
                        if (HttpStatusHelp.isSuccess(teamInfoModel)) {
                            view.onChatLoaded(teamInfoModel);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMembers(LoadType loadType) {
        // A refresh or first load restarts at page 1. Any other type asks for the next page. The
        // counter advances when the request is sent; a failed load-more gives its page back.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        // Captured so the failure path can tell whether another loadMembers call has moved
        // pageIndex since this one was sent.
        final int requestedPage = pageIndex;
        RequestBody requestParams = new RequestBodyBuilder()
                .put("pageindex", pageIndex)
                .put("team_id", teamId)
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).userList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamMembersModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamMembersModule teamMembersModel) {
                        // A failed page is given back and reported, as on an error. The view gets
                        // it as null together with the load type.
                        if (!HttpStatusHelp.isSuccess(teamMembersModel)) {
                            // onError never reads e, so the null passed here only triggers the
                            // rollback and the null report.
                            onError(null);
                            return;
                        }
                        view.onMembersLoaded(teamMembersModel, loadType);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a load-more is rolled back, and only if no later call changed the
                        // counter. Example: pageIndex 2, a load-more sends page 3 and fails while
                        // pageIndex is still 3, so it drops to 2 and the next load-more asks for 3
                        // again; if a refresh had set it to 1 meanwhile, it stays 1.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        view.onMembersLoaded(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * False until a successful loadTeamInfo lists the signed-in user as manager.
     */
    @Override
    public boolean isManager() {
        return manager;
    }

    @Override
    public void loadTeamInfo() {
        // Finds the team by its tid and, on success, derives the user's roles and the numeric
        // teamId that the member, edit and ban calls need.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("tid", teamTid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).getChat(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamInfoModule teamInfoModel) {
                        if (HttpStatusHelp.isSuccess(teamInfoModel)) {
                            // With no role list the flags stay as they were, but teamInfo and
                            // teamId are still set.
                            if (teamInfoModel.getRole_list() != null) {
                                for (TeamInfoModule.RoleBean roleBean : teamInfoModel.getRole_list()) {
                                    // The entry's uid is turned into a String before comparing
                                    // with the session profile's uid; entries for other users are
                                    // skipped.
                                    if (String.valueOf(roleBean.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid())) {
                                        boolean hasRole = false;
                                        if (roleBean.isIs_owner()) {
                                            owner = true;
                                            hasRole = true;
                                        }

                                        if (roleBean.isIs_manager()) {
                                            manager = true;
                                            hasRole = true;
                                        }

                                        // A live entry ends the scan after its owner and manager
                                        // bits have been applied.
                                        if (roleBean.isIs_live()) {
                                            live = true;
                                            break;
                                        }

                                        // An entry for this user with no role keeps the scan
                                        // going, so a later entry with the same uid can still set
                                        // flags; the first entry that has a role ends it.
                                        if (hasRole) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // teamId is stored before the view is told, so any call the view makes
                            // from onTeamInfoLoaded already carries the new team_id.
                            teamInfo = teamInfoModel.getInfo();
                            teamId = teamInfo.getId();
                            view.onTeamInfoLoaded(teamInfoModel);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean isOwner() {
        return owner;
    }

    @Override
    public void updateMediaBan(int position, int uid, boolean mediaBan) {
        // Uses the same banAdd and banDel endpoints as updateBan; the is_media flag set to true is
        // the only difference in the request.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", uid)
                .put("is_media", Boolean.TRUE)
                .put("team_id", teamId)
                .build();
        Observable<EmptyModule> observable;
        // true adds the ban, false lifts it, and the view gets the same flag back.
        if (mediaBan) {
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banAdd(requestParams);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banDel(requestParams);
        }
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onMediaBanChanged(position, mediaBan);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateBan(int position, int uid, boolean gag) {
        // Sends no is_media field, unlike updateMediaBan; gag true calls banAdd, false calls
        // banDel.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .put("to_uid", uid)
                .put("team_id", teamId)
                .build();
        Observable<EmptyModule> observable;
        if (gag) {
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banAdd(requestParams);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banDel(requestParams);
        }

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            view.onBanChanged(position, gag);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Runs at ON_CREATE, and only if this object has been added as an observer of that lifecycle;
     * it must precede every request because each onSubscribe adds to this holder.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every pending request so no later callback reaches the view, and the
        // holder stays usable for new requests.
        disposables.clear();
    }
}
