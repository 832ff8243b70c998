/*
 * Backs the room-creation screen. A cover image is picked through ImageUploader, uploaded, and
 * passed through the content check, and only then is the create request sent. The upload listener
 * and createRoom share the cover field: createRoom sends the checked cover if one is set and the
 * user's avatar otherwise. On a successful response the new room info is posted on the default
 * EventBus and then handed to the view. Gallery, camera and activity results are forwarded to the
 * uploader's image picker, and the create request's subscription is kept in a CompositeDisposable
 * that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import upload.ImageUploader;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomCreateModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;

import events.RoomCreatedEvent;

import okhttp3.RequestBody;

import contract.RoomCreateActions;
import contract.RoomCreateView;

public class RoomCreatePresenter implements RoomCreateActions {

    private RoomCreateView view;
    private CompositeDisposable disposables;
    private ImageUploader uploader;
    private ProfileSource user;
    /**
     * Reset to null when an upload starts and when the check rejects it. It is set to the cloud
     * path only once the check passes.
     */
    private String cover;

    /**
     * Builds the uploader with a listener that drives the progress indicator through the pick,
     * upload and check stages, then registers itself with the view as its presenter.
     */
    public RoomCreatePresenter(RoomCreateView view, ImageUploader.UploadConfig config, ProfileSource user) {
        this.view = view;
        this.user = user;
        disposables = new CompositeDisposable();
        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {

            @Override
            public void onFileReady(File file, String path) {
                // Clearing here means a createRoom call made while a new image is uploading falls
                // back to the avatar rather than sending the previous cover.
                cover = null;
                RoomCreatePresenter.this.view.progress(true);
            }

            @Override
            public void uploadProgress(String path, float progress) {

            }

            @Override
            public void uploadError(String message) {
                // A failed upload only hides progress. cover is still null from onFileReady, so
                // createRoom will use the avatar.
                RoomCreatePresenter.this.view.progress(false);
            }

            @Override
            public void uploadSuccess(String file, String path, String cloudPath) {

                JSONArray photo = new JSONArray();
                photo.put(cloudPath);
                // Only the cloud path goes to the check, wrapped as a one-element JSON array,
                // together with the user's uid and the scene label. Progress stays visible until
                // one of the callbacks below runs.
                CheckContentHelper.checkImage(photo, user.getProfile().getUid(), "room_cover", new CheckContentHelper.ICheckImageListener() {

                    @Override
                    public void onSuccess() {
                        // The path is stored only after the check passes, so createRoom never
                        // sends an unchecked cover.
                        cover = cloudPath;
                        RoomCreatePresenter.this.view.progress(false);
                        RoomCreatePresenter.this.view.showCover(cover);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        cover = null;
                        RoomCreatePresenter.this.view.progress(false);
                    }
                });
            }
        });
        this.view.setPresenter(this);
    }

    /**
     * Called from doOnSubscribe. It skips showing progress if the subscription was already
     * disposed at subscribe time.
     */
    private void showProgress(Disposable disposable) {
        if (!disposable.isDisposed()) {
            this.view.progress(true);
        }
    }

    private void hideProgress() {
        this.view.progress(false);
    }

    @Override
    public void createRoom(String name, String bulletin) {
        // Example: if no cover was uploaded, or the uploaded one failed the check, cover is null,
        // TextUtils.isEmpty returns true, and the avatar URL is sent as the cover.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", user.getProfile().getUid())
                .put("cover", TextUtils.isEmpty(cover) ? user.getProfile().getAvatar() : cover)
                .put("title", name)
                .put("bulletin", bulletin)
                .build();

        // The network call runs on the io scheduler and callbacks run on the main thread.
        // doFinally hides progress after completion, error or disposal, so the indicator is turned
        // off even when the response is not successful.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgress(disposable))
                .doFinally(() -> hideProgress())
                .subscribe(new Observer<RoomCreateModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the subscription here lets unsubscribe cancel a create request
                        // still in flight when the screen is destroyed.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull RoomCreateModule roomCreateModule) {
                        // Responses that HttpStatusHelp rejects end here: no event is posted and
                        // the view is not told.
                        if (!HttpStatusHelp.isSuccess(roomCreateModule)) {
                            return;
                        }
                        // Posting happens first, so other EventBus subscribers are handed the room
                        // info before the view's onRoomCreated runs.
                        EventBus.getDefault()
                                .post(new RoomCreatedEvent(roomCreateModule.getInfo()));
                        view.onRoomCreated(roomCreateModule.getInfo());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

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
        // clear cancels a pending create request, and the container stays usable afterwards.
        disposables.clear();

    }

    @Override
    public void openGallery() {
        // The picked image comes back through onActivityResult, which must be forwarded for the
        // upload flow to start.
        uploader.getImagePicker().openGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        uploader.getImagePicker().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openCamera() {
        uploader.getImagePicker().openCamera();
    }
}
