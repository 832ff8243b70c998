/*
 * Sends profile edits for the signed-in user and keeps a local ProfileUpdate copy in step with
 * what the server accepted. The second constructor adds an ImageUploader, whose callbacks show a
 * preview and then, after the upload, post the new image list. cancelUpload, chooseAvatar and
 * onActivityResult all go through that uploader, so they rely on the second constructor. All
 * requests share one CompositeDisposable, which is cleared on destroy. Errors and failure statuses
 * leave both the profile and the view unchanged.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import upload.ImageUploader;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ImageItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import okhttp3.RequestBody;

import app.contract.ActivityResultCallback;
import app.contract.ChooseBirthdayView;

/**
 * Presenter for editing one profile field: nationality, birthday, gender or images. Each save
 * sends the value with the uid. Only when the server reports success is the cached profile
 * updated, passed to CurrentSession.removeItem and, except for images, the view told it was saved.
 */
public class ChooseEditPresenter implements ActivityResultCallback {

    /**
     * Receives onSaved and image previews.
     */
    private ChooseBirthdayView view;
    private CompositeDisposable disposables;
    private ProfileSource userProfile;
    /**
     * Built once in the constructor from the session. Every successful edit mutates it and passes
     * it to CurrentSession.removeItem.
     */
    private ProfileUpdate profileModel;
    /**
     * Selects the nationality endpoint: 1 uses editNationality, and any other value uses the
     * general edit endpoint.
     */
    private int editType;
    /**
     * Set only by the four-argument constructor.
     */
    private ImageUploader uploadHelper;

    public ChooseEditPresenter(ChooseBirthdayView view, ProfileSource userProfile, int type) {
        this.view = view;
        this.userProfile = userProfile;
        this.editType = type;
        this.disposables = new CompositeDisposable();
        profileModel = CurrentSession.toProfile(userProfile.getSession());
        view.setPresenter(this);
    }

    public ChooseEditPresenter(ChooseBirthdayView view, ImageUploader.UploadConfig config, ProfileSource userProfile, int type) {
        // Runs the base constructor first, so the view, profile and disposables exist before any
        // uploader callback can fire.
        this(view, userProfile, type);
        uploadHelper = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String name) {
                // Shows the picked local file before the upload finishes.
                view.showPreview(file.getPath());
            }

            @Override
            public void uploadSuccess(String key, String url, String realAvatar) {
                // key becomes the first entry of the image list sent to the server, while
                // realAvatar is the value the local profile stores.
                updateImageList(key, realAvatar);
            }

            @Override
            public void uploadError(String key) {
            }

            @Override
            public void uploadProgress(String key, float percent) {
            }
        });
    }

    @Override
    public void updateNationality(String country) {
        // Both branches send this same body with nationality and uid. Only the endpoint differs.
        RequestBody params = new RequestBodyBuilder()
                .put("nationality", country)
                .put("uid", userProfile.getProfile().getId2())
                .build();
        if (editType == 1) {
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).editNationality(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(EmptyModule emptyModule) {
                    // The local profile changes only after a success status, so a failed save
                    // leaves it as it was.
                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                        profileModel.setNationality(country);
                        CurrentSession.removeItem(profileModel);
                        view.onSaved();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            // Any editType other than 1 goes to the general edit endpoint, with the same success
            // handling.
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).edit(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(EmptyModule emptyModule) {
                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                        profileModel.setNationality(country);
                        CurrentSession.removeItem(profileModel);
                        view.onSaved();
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

    @Override
    public void updateBirthday(String birthday) {
        // The birthday is sent as the given string under bday, with no parsing or format check
        // here.
        RequestBody params = new RequestBodyBuilder()
                .put("bday", birthday)
                .put("uid", userProfile.getProfile().getId2())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).edit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    profileModel.setBirthday(birthday);
                    CurrentSession.removeItem(profileModel);
                    view.onSaved();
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

    @Override
    public void cancelUpload() {
        // Goes through the uploader's handler, the same object that processes picker results in
        // onActivityResult.
        uploadHelper.getHandler().cancel();
    }

    /** Opens the picture picker with cropping; the picked file comes back through onActivityResult. */
    @Override
    public void chooseAvatar() {
        uploadHelper.getPicker().setCropEnabled(true).open();
    }

    @Override
    public void submitGender(int index) {
        // gender is the raw index chosen in the view, so index 2 sends gender 2, and the same
        // number is stored locally on success.
        RequestBody params = new RequestBodyBuilder()
                .put("gender", index)
                .put("uid", userProfile.getProfile().getId2())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).edit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    profileModel.setGender(index);
                    CurrentSession.removeItem(profileModel);
                    view.onSaved();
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

    public void updateImageList(String uploadUrl, String realAvatar) {
        // The new upload goes first, followed by the current avatar URLs in their order. Existing
        // [a, b] with a new key k sends [k, a, b].
        JSONArray array = new JSONArray();
        array.put(uploadUrl);
        // A null avatar list and an empty one both send just the new entry.
        if (userProfile.getProfile().getAvatars() != null && !userProfile.getProfile().getAvatars().isEmpty()) {
            for (ImageItem imageItem : (List<ImageItem>) userProfile.getProfile().getAvatars()) {
                array.put(imageItem.getUrl());
            }
        }
        RequestBody params = new RequestBodyBuilder()
                .put("image_list", array)
                .put("uid", userProfile.getProfile().getId2())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).edit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (HttpStatusHelp.isSuccess(emptyModule)) {
                    // On success realAvatar becomes the avatar and is put at the head of the local
                    // image list, with 0 for the other three ImageItem values.
                    profileModel.setAvatar(realAvatar);
                    List<ImageItem> imageList = new ArrayList<>();
                    // Both branches start with the new image. Existing avatars are appended only
                    // when profileModel's list is non-null, and this list comes from profileModel,
                    // whereas the request above used userProfile's avatars.
                    if (profileModel.getAvatars() == null) {
                        imageList.add(new ImageItem(realAvatar, 0, 0, 0));
                    } else {
                        imageList.add(new ImageItem(realAvatar, 0, 0, 0));
                        imageList.addAll(profileModel.getAvatars());
                    }
                    profileModel.setImages(imageList);
                    CurrentSession.removeItem(profileModel);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded as is, and the handler receives the request and
        // result codes to decide what to do with it.
        uploadHelper.getHandler().handleResult(requestCode, resultCode, data);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels pending edit requests. A response not yet delivered then never updates the
        // profile or the view.
        disposables.clear();
    }

}
