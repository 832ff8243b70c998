/*
 * Builds and sends a report to one of six report endpoints chosen by reportType, with an optional
 * image that is picked and uploaded through ImageUploader. The uploader's listener fills two maps.
 * When a file is ready it maps the picker path to the local file path, and when that upload
 * succeeds it maps the local file path to the uploaded key. submitReport can then turn the file
 * paths shown in the view into an uploaded key. category can be changed after construction through
 * setCategory. The disposable container is made in the constructor and cleared on the owner's
 * ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import upload.ImageUploader;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import app.contract.MediaView;
import app.contract.ResetView;

public class UserReportAddPresenter implements MediaView {

    private CompositeDisposable disposables;

    private ResetView view;

    /**
     * Uploaded key for each local file path; a path appears only after its upload succeeds.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();

    /**
     * Local file path for each picker path, filled when the uploader hands over a prepared file.
     */
    private Map<String, String> localPaths = new HashMap<>();

    private ProfileSource profile;

    private ImageUploader uploader;

    private int category;
    private int toId;
    private int reportType;
    
    public UserReportAddPresenter(ResetView view, ImageUploader.UploadConfig config, int toId, int category, int reportType, ProfileSource profile) {
        this.view = view;
        this.profile = profile;
        this.category = category;
        this.toId = toId;
        this.reportType = reportType;
        disposables = new CompositeDisposable();
        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String path) {
                // Recorded before the view shows the image, so a later uploadSuccess for this path
                // can be traced back to the file path the view holds.
                localPaths.put(path, file.getPath());
                view.addImage(file.getPath());
            }

            @Override
            public void uploadSuccess(String key, String origin, String small) {
                String localPath = localPaths.get(origin);
                // An upload whose origin was never reported by onFileReady is dropped, and that
                // image gets no key.
                if (localPath != null) {
                    uploadedUrls.put(localPath, key);
                }
            }

            @Override
            public void uploadError(String key) {

            }

            @Override
            public void uploadProgress(String key, float fraction) {

            }
        });
        view.setPresenter(this);
    }

    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        uploader.getImagePicker().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setCompressQuality(int quality) {
        uploader.getImagePicker().setCompressQuality(quality);
    }

    @Override
    public void submitReport(List paths, String message) {
        // An empty or null message shows a toast and sends nothing.
        if (TextUtils.isEmpty(message)) {
            ContextHelper.showToastFromResource(R.string.live_chat_input_hint, Toast.LENGTH_LONG);
            return;
        }

        // Stays null when no listed image has finished uploading, and in that case null is passed
        // as the image value.
        String image = null;

        // the first selected image that has finished uploading
        for (Object path : paths) {
            // paths must hold the file paths handed to view.addImage, because uploadedUrls is
            // keyed by them; other paths never match.
            if (!TextUtils.isEmpty(uploadedUrls.get(path))) {
                image = uploadedUrls.get(path);
                break;
            }
        }

        RequestBody params = new RequestBodyBuilder()
                .put("image", image)
                .put("message", message)
                .put("category", category)
                .put("to_id", toId)
                .put("uid", profile.getProfile().getUid())
                .build();

        Observable<EmptyModule> observable = null;

        // Types 1 to 6 each pick their own endpoint. Any other value, such as 0 or 7, falls back
        // to the same endpoint as type 2.
        switch (reportType) {
            case 1:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).live(params);
                break;
            case 2:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).user(params);
                break;
            case 3:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).moment(params);
                break;
            case 4:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).momentComment(params);
                break;
            case 5:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).userPair(params);
                break;
            case 6:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).userParty(params);
                break;
            default:
                observable = RetrofitNetwork.retrofitAPI.create(API.ReportApi.class).user(params);
                break;
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // Only a successful status notifies the view; failed statuses and errors
                        // leave the form as it is.
                        if (HttpStatusHelp.isSuccess(module)) {
                            view.onReportSuccess();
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

    /**
     * Only ON_DESTROY is observed, because the container already exists from the constructor;
     * clearing it disposes pending report requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        disposables.clear();
    }

}
