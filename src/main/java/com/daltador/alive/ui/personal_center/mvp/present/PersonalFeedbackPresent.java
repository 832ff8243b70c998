/*
 * Presenter for a feedback form with optional images. setFollowState stores a slot index and flag
 * and opens the image picker. onFileReady records which slot each uploader tag belongs to and
 * shows the local preview, and uploadSuccess reports the remote URL for that recorded slot.
 * showUserDetails sends the message, contact and uid, and adds image_list only when the list is
 * not empty. Requests share a CompositeDisposable that exists between ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import upload.ImageUploader;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileUpdate;

import app.profile.view.FollowView;
import app.profile.view.UploadStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import com.daltador.alive.rest.request.RequestParams;

public class PersonalFeedbackPresent implements FollowView {
    /**
     * Maps an uploader tag to the slot index current when its file became ready, so results land
     * in the right slot even if index has changed since.
     */
    private Map uploadIndexes;
    private ImageUploader uploader;
    private CompositeDisposable disposables;
    private boolean multiple;
    private UploadStatusView view;
    private int index;

    public PersonalFeedbackPresent(UploadStatusView view, ImageUploader.UploadConfig config) {
        this.view = view;
        uploadIndexes = new HashMap();
        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String tag) {
                uploadIndexes.put(tag, index);
                // The view gets the local path here, before the upload finishes.
                view.showStatus(file.getPath(), index, multiple);
            }

            // Progress and upload errors produce no view updates.
            @Override
            public void uploadProgress(String tag, float rate) {

            }

            @Override
            public void uploadSuccess(String url, String key, String uid) {
                view.showUpload(uid, url, (Integer) uploadIndexes.get(key), multiple);
            }

            @Override
            public void uploadError(String tag) {

            }
        });
        view.setPresenter(this);
    }

    @Override
    public void showUserDetails(ProfileUpdate profile, String message, String contact, List list) {
        JSONArray values = new JSONArray();
        for (String item : (List<String>) list) {
            values.put(item);
        }
        RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();
        bodyBuilder.put("message", message).put("uid", profile.getUid()).put("contact", contact);
        if (list.size() != 0)
            bodyBuilder.put("image_list", values);
        RequestParams params = bodyBuilder.build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).feedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        view.showLoading();
                        view.onModuleUpdated(module);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setFollowState(int id, boolean isAvatar) {
        // The slot and flag must be set before pick(), because onFileReady reads them when the
        // file arrives.
        this.index = id;
        this.multiple = isAvatar;
        uploader.picker().pick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results so the picker can deliver the chosen file.
        uploader.picker().onResult(requestCode, resultCode, data);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Must run before showUserDetails, since its onSubscribe adds to this container.
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }
}
