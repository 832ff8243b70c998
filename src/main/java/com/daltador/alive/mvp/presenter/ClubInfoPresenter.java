/*
 * Drives a club profile screen: it loads the club's details and, when the club has a team, that
 * team's details, follows or unfollows the club, joins a team, and through an ImageUploader picks,
 * crops and uploads a new avatar that onUploadStopped saves with clubEdit. Each call runs on the
 * io scheduler and reports to the ProfileModuleView on the main thread. ON_CREATE creates the
 * shared CompositeDisposable and registers with EventBus, and ON_DESTROY undoes both, so requests
 * need ON_CREATE to have run first.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ActivityView;
import app.contract.ProfileModuleView;

import upload.ImageUploader;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;

import events.GroupEmptyHolder;
import events.StatusEditEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubInfoPresenter implements ActivityView {
    /**
     * Package-private, like disposables, so ClubFansObserver, ClubMembersObserver and
     * ClubStreamersObserver in this package can report to the view.
     */
    ProfileModuleView view;
    private ProfileSource profile;
    CompositeDisposable disposables;
    private int clubId;
    private String ownerUid;
    /**
     * URL from the last successful upload; onFileReady sets it back to null when a new file is
     * picked, and onUploadStopped sends whatever it holds.
     */
    private String avatarUrl;

    /**
     * Only the second constructor creates it, and every picker method below goes through it.
     */
    private ImageUploader uploader;

    public ClubInfoPresenter(ProfileModuleView view, ProfileSource profile, int clubId, String ownerUid) {
        this.view = view;
        this.profile = profile;
        this.clubId = clubId;
        this.ownerUid = ownerUid;

        view.setPresenter(this);
    }

    public ClubInfoPresenter(
            ProfileModuleView view,
            ProfileSource profile,
            int clubId,
            String ownerUid,
            ImageUploader.UploadConfig config) {
        this.view = view;
        this.profile = profile;
        this.clubId = clubId;
        this.ownerUid = ownerUid;

        // The callbacks below update the view and avatarUrl as a picked file moves from ready to
        // uploaded.
        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String filename) {
                view.showAvatarPreview(file.getPath());
                avatarUrl = null;
            }

            @Override
            public void uploadError(String key) {

            }

            @Override
            public void uploadProgress(String key, float progress) {
                // progress is a fraction, so 0.456 becomes "45.6%"; Locale.US keeps the decimal
                // point a dot whatever the device locale.
                view.showUploadProgress(String.format(Locale.US, "%.1f%%", progress * 100));
            }

            @Override
            public void uploadSuccess(String url, String key, String objectKey) {
                avatarUrl = url;
                view.onAvatarUploaded(url);
            }
        });

        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        disposables = new CompositeDisposable();
        // Registering makes the @Subscribe methods below receive posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() disposes every request that joined disposables and leaves the container usable.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    @Override
    public void loadClubInfo() {
        RequestBody params = new RequestBodyBuilder()
                .put("id", clubId)
                .put("uid", profile.getProfile().getUid())
                .build();

        Observable<ClubInfoModule> ob;
        // The owner's own club is read with clubSelf2 and any other club with clubInfo; ownerUid
        // must not be null, as equals is called on it, and it is compared with CurrentSession
        // rather than with profile.
        if (!ownerUid.equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid())) {
            ob = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubInfo(params);
        } else {
            ob = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubSelf2(params);
        }

        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ClubInfoModule module) {
                        // On success a team_id above 0 chains loadTeamInfo, while 0 or below
                        // clears the team section with null.
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (module.getInfo().getTeam_id() > 0) {
                                loadTeamInfo(module.getInfo().getTeam_id());
                            } else {
                                view.showTeamInfo(null);
                            }
                        }
                        // Called even when the status check fails, so the view receives failed
                        // modules too.
                        view.showClubInfo(module);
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
    public void toggleFollow(boolean isFollow) {
        RequestBody params = new RequestBodyBuilder()
                .put("family_id", clubId)
                .put("uid", profile.getProfile().getUid())
                .build();
        Observable<EmptyModule> ob;
        // isFollow is the current state: true unfollows with clubFollowDel, false follows with
        // clubFollowAdd; clubId is the club given to the constructor.
        if (isFollow) {
            ob = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(params);
        } else {
            ob = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(params);
        }
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        view.onFollowChanged(module);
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
    public void cancelUpload() {
        uploader.getPicker().cancel();
    }

    @Override
    public void joinTeam(int teamId) {
        // Joins teamId for the current profile's uid and hands the server's TeamInfoModule to
        // onTeamAdded without a status check.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .addTeam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TeamInfoModule teamInfoModule) {
                        view.onTeamAdded(teamInfoModule);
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
    public void onUploadStopped() {
        // Saves avatarUrl as the club avatar with clubEdit; if no upload has succeeded since the
        // last file was picked, the avatar value put is null.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", profile.getProfile().getUid())
                .put("avatar", avatarUrl)
                .put("id", clubId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubEdit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        view.onClubEdited(emptyModule);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the picks started by openGallery or openCamera come back through here to the
        // uploader's picker.
        uploader.getPicker().handleResult(requestCode, resultCode, data);
    }

    /**
     * Chained only from loadClubInfo when team_id is above 0; the answer replaces the team section
     * through showTeamInfo without a status check.
     */
    private void loadTeamInfo(int teamId) {
        RequestBody params = new RequestBodyBuilder()
                .put("id", teamId)
                .put("uid", profile.getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .getInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TeamInfoModule teamInfoModule) {
                        view.showTeamInfo(teamInfoModule);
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
     * EventBus chooses between the two onEditStatusChange overloads by event type; a posted
     * GroupEmptyHolder reloads the club info, and with it the team info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStatusChange(GroupEmptyHolder groupEmptyHolder) {
        loadClubInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStatusChange(StatusEditEvent event) {
        throw null;
    }

    @Override
    public void openGallery() {
        // Crop is switched on before opening, so the gallery pick goes through cropping.
        uploader.getPicker().setCropEnabled(true).open();
    }

    /** Same as openGallery, but the picture is taken with the camera. */
    @Override
    public void openCamera() {
        uploader.getPicker().setCropEnabled(true).openCamera();
    }
}
