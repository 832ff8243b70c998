/*
 * Presenter for profile editing: it picks and uploads images through an ImageUploader, submits
 * image lists and profile fields to the user API, and refetches the user's own profile after a
 * change. setTabState and setItemState store the slot index and flag that every upload callback
 * reports. onFileReady maps uploader tags to local paths and uploadSuccess maps those paths to
 * remote URLs, which showList and updateList substitute before sending. Successful edits post an
 * EmptyModuleHolder on EventBus that onProfileUpdate here receives to reload; EventBus
 * registration and the disposable container exist only between ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.content.Intent;
import android.os.Bundle;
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
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;

import app.profile.view.ProfileListView;
import app.profile.view.ProfileUploadView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.content.ItemInfo;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import com.daltador.alive.rest.request.RequestParams;

import wrapper.EmptyModuleHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalEditPresent implements ProfileListView {
    private CompositeDisposable disposables;
    /**
     * Flag handed back to the view with each upload callback; it is taken from the second argument
     * of setTabState or setItemState and kept across recreation under the "Extra" bundle key.
     */
    private boolean multiple;
    private ImageUploader uploader;
    /**
     * Slot of the most recent pick; callbacks read it when they fire, so they report the latest
     * pick even for an upload started earlier.
     */
    private int index;
    /**
     * Maps a local file path to its uploaded URL; it is filled in uploadSuccess and read when
     * building image lists.
     */
    private Map uploadedUrls = new HashMap();
    /**
     * Maps an uploader tag to a local file path; it is filled in onFileReady, and progress,
     * success and error callbacks for a tag not found here are dropped.
     */
    private Map localPaths = new HashMap();

    private UserSessionContext userInfo;
    private ProfileUploadView view;

    public PersonalEditPresent(ProfileUploadView view, ImageUploader.UploadConfig config, UserSessionContext model) {
        this.view = view;
        userInfo = model;

        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String tag) {
                // Recording the tag first lets the later callbacks for this file find its local
                // path.
                localPaths.put(tag, file.getPath());
                view.onFileUploaded(file, index, multiple);
            }

            @Override
            public void uploadProgress(String tag, float rate) {
                String url = (String) localPaths.get(tag);
                if (url != null)
                    view.showUploadProgress(rate, url, index, multiple);
            }

            @Override
            public void uploadSuccess(String url, String key, String uid) {
                // The key is the tag recorded in onFileReady; the view is given the local path
                // rather than the URL, together with the uploader's uid.
                String localPath = (String) localPaths.get(key);
                if (localPath != null) {
                    uploadedUrls.put(localPath, url);
                    view.showUpload(uid, localPath, index, multiple);
                }
            }

            @Override
            public void uploadError(String tag) {
                String localPath = (String) localPaths.get(tag);
                if (localPath != null)
                    view.uploadError(localPath);
            }
        });
        view.setPresenter(this);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Reads the flag that saveState stored under "Extra"; the picker restores its own state
        // from the same bundle.
        multiple = savedInstanceState.getBoolean("Extra");
        uploader.picker().restoreState(savedInstanceState);
    }

    @Override
    public void showEmpty() {
        view.showContent();
    }

    @Override
    public void setTabState(int id, boolean isAvatar, boolean multiple) {
        this.index = id;
        this.multiple = isAvatar;
        // The third argument sets both multi-select and editing on the picker, while the field
        // keeps the second argument.
        uploader.picker().setMultiple(multiple).setEditable(multiple).open();
    }

    @Override
    public void showList(List userInfos) {
        JSONArray values = new JSONArray();
        for (ItemInfo item : ((List<ItemInfo>) userInfos)) {
            if (item.getCount() == 1) {
                ContextHelper.showToastFromResource(R.string.still_have_picture_upload, Toast.LENGTH_LONG);
                return;
            }
            // Remote images keep their URL; local ones are replaced by their uploaded URL when known
            if (!TextUtils.isEmpty(item.getTitle())) {
                if (item.getTitle().startsWith("http")) {
                    values.put(item.getTitle());
                } else {
                    if (!TextUtils.isEmpty((String) uploadedUrls.get(item.getTitle())))
                        values.put(uploadedUrls.get(item.getTitle()));
                    else
                        values.put(item.getTitle());
                }
            }
        }
        // The uid comes from the current session holder, not from the model passed to the
        // constructor.
        RequestParams params = new RequestBodyBuilder().put("image_list", values).put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).edit(params)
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
                        // On success a holder built without a module is posted, and
                        // onProfileUpdate reloads the profile when it receives it.
                        if (HttpStatusHelp.isSuccess(module))
                            EventBus.getDefault().post(new EmptyModuleHolder());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void showProfileList(ProfileUpdate value, List v2List) {
        JSONArray jsonArray = new JSONArray();
        for (String item : (List<String>) v2List) {
            jsonArray.put(item);
        }
        // Sends the fields of the ProfileUpdate, including its own uid; the reply is wrapped in
        // the posted holder, so onProfileUpdate can both reload and pass it to onEmptyResult.
        RequestParams params = new RequestBodyBuilder()
                .put("nickname", value.getNickname())
                .put("avatar", value.getAvatar())
                .put("sign", value.getSign())
                .put("job", value.getJob())
                .put("gender", value.getGender())
                .put("bday", value.getBirthday())
                .put("nationality", value.getNationality())
                .put("uid", value.getUid()).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).edit(params)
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
                        EventBus.getDefault().post(new EmptyModuleHolder(module));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void reset() {
        // Refetches the profile for the session uid and hands it to onSelfLoaded; failures are
        // dropped silently.
        RequestParams params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule infoModule) {
                        view.onSelfLoaded(infoModule);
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
    public void setItemState(int itemType, boolean isHeadImg) {
        this.index = itemType;
        this.multiple = isHeadImg;
        // Unlike setTabState, this opens the picker through show() with cropping enabled.
        uploader.picker().setCropEnabled(true).show();
    }

    @Override
    public void updateList(List v2List) {
        JSONArray values = new JSONArray();
        for (ItemInfo item : (List<ItemInfo>) v2List) {
            if (item.getCount() == 1) {
                ContextHelper.showToastFromResource(R.string.still_have_picture_upload, Toast.LENGTH_LONG);
                return;
            }
            // Remote images keep their URL; local ones are replaced by their uploaded URL when known
            if (!TextUtils.isEmpty(item.getTitle())) {
                if (item.getTitle().startsWith("http")) {
                    values.put(item.getTitle());
                } else {
                    if (!TextUtils.isEmpty((String) uploadedUrls.get(item.getTitle())))
                        values.put(uploadedUrls.get(item.getTitle()));
                    else
                        values.put(item.getTitle());
                }
            }
        }
        RequestParams params = new RequestBodyBuilder().put("image_list", values).put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).editSortImage(params)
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
                        if (HttpStatusHelp.isSuccess(module))
                            EventBus.getDefault().post(new EmptyModuleHolder());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveState(Bundle outState) {
        // Stores the flag under the key that restoreState reads, then lets the picker save its own
        // state.
        outState.putBoolean("Extra", multiple);
        uploader.picker().saveState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded so the picker can process the chosen or cropped image.
        uploader.picker().onResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdate(EmptyModuleHolder whisperHolder) {
        reset();
        if (whisperHolder != null && whisperHolder.getModule() != null)
            view.onEmptyResult(whisperHolder.getModule());
    }

    @Override
    public void showProfile(ProfileUpdate nation) {
        view.showProfile(nation);
    }

    @Override
    public void hideLoading() {
        view.onUploadDone();
        view.hideContent();
    }

    @Override
    public void onBirthdayClicked() {
        view.showContent();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration here pairs with unregister in unsubscribe; the container made here must
        // exist before any request, since every onSubscribe adds to it.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Clearing disposes pending requests and keeps the container reusable.
        disposables.clear();
    }
}
