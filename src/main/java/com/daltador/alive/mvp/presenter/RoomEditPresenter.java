/*
 * Backs the room-edit screen. It picks, uploads and content-checks a new cover image, passes tag
 * selections from the EventBus to the view, and sends the room's info to the server as an edit.
 * updateRoomInfo builds its request from the info module given at construction, so the values sent
 * are whatever that module holds when it is called. On a successful edit the returned room info is
 * posted as a RoomInfoHolder event. The presenter is registered on the default EventBus only
 * between ON_CREATE and ON_DESTROY, and that is when tag selections reach it.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import upload.ImageUploader;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONArray;

import events.TagSelection;
import events.RoomInfoHolder;

import okhttp3.RequestBody;

import app.contract.ActivityResultView;
import app.contract.ProgressView;

public class RoomEditPresenter implements ActivityResultView {

    private ProgressView view;
    private CompositeDisposable disposables;
    private ImageUploader uploader;
    private ProfileSource user;
    /**
     * Set to the cloud path as soon as an upload succeeds, then cleared again if the content check
     * rejects it or a new upload starts.
     */
    private String cover;
    /**
     * Null when the caller passed no info; updateRoomInfo then returns without a request.
     */
    private RoomInfoModule info;

    public RoomEditPresenter(ProgressView view, ImageUploader.UploadConfig config, ProfileSource user, BaseModule info) {
        this.view = view;
        this.user = user;
        // The cast assumes any non-null info is a RoomInfoModule; any other BaseModule subtype
        // throws ClassCastException here.
        if (info != null) {
            this.info = (RoomInfoModule) info;
        }
        disposables = new CompositeDisposable();
        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {

            @Override
            public void onFileReady(File file, String path) {
                // Cleared when a new file is ready, so a new image that fails to upload or fails
                // the check does not leave the old path behind.
                cover = null;
                RoomEditPresenter.this.view.progress(true);
            }

            @Override
            public void uploadProgress(String path, float progress) {

            }

            @Override
            public void uploadError(String message) {
                RoomEditPresenter.this.view.progress(false);
            }

            @Override
            public void uploadSuccess(String file, String path, String cloudPath) {

                // cover is assigned before the check, so it holds the unchecked path until
                // onSuccess or onError runs.
                cover = cloudPath;

                JSONArray photo = new JSONArray();
                photo.put(cover);
                // The check receives a one-element JSON array holding the cloud path, along with
                // the user's uid and the scene label. Progress stays on until a callback runs.
                CheckContentHelper.checkImage(photo, user.getProfile().getUid(), "room_cover", new CheckContentHelper.ICheckImageListener() {

                    @Override
                    public void onSuccess() {
                        RoomEditPresenter.this.view.progress(false);
                        RoomEditPresenter.this.view.showCover(cover);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        cover = null;
                        RoomEditPresenter.this.view.progress(false);
                    }
                });
            }
        });
        this.view.setPresenter(this);
    }

    @Override
    public void openGallery() {
        uploader.getImagePicker().openGallery();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration is what lets onUpdateEdit receive TagSelection events. EventBus requires at
        // least one @Subscribe method on the registered object, and onUpdateEdit provides it.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering stops tag events from reaching a destroyed view. Register and unregister
        // must pair, because EventBus throws when the same object is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateRoomInfo() {

        // Without info there is nothing to send, so no request is made and no event is posted.
        if (info == null) {
            return;
        }

        // Every value comes from info.getInfo(). tag_id falls back to 0 when the room has no tag;
        // for example, a null getUser_party_tag() sends tag_id 0.
        RequestBody params = new RequestBodyBuilder().put("uid", user.getProfile().getUid()).put("id",
                info.getInfo().getId()).put("bulletin", info.getInfo().getBulletin()).put("title", info.getInfo().getTitle()).put("cover", info.getInfo().getCover()).put("mic_type",
                info.getInfo().getMic_type()).put("dues", info.getInfo().getDues()).put("tag_id", info.getInfo().getUser_party_tag() == null ? 0 : info.getInfo().getUser_party_tag().getId()
        ).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyEdit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RoomInfoModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(RoomInfoModule roomInfoModule) {
                // Only successful responses are posted, and the RoomInfoHolder carries the info
                // returned by the server rather than the values that were sent.
                if (!HttpStatusHelp.isSuccess(roomInfoModule)) {
                    return;
                }
                EventBus.getDefault()
                        .post(new RoomInfoHolder(roomInfoModule.getInfo()));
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
        // Forwarded so the picker can complete a gallery or camera pick and start the upload flow.
        uploader.getImagePicker().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openCamera() {
        uploader.getImagePicker().openCamera();
    }

    @Subscribe
    public void onUpdateEdit(TagSelection module) {
        view.updateEdit(module);
    }

}
