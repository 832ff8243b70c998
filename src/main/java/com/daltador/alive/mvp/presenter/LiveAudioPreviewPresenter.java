package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

import com.daltador.alive.entities.profile.ProfileSource;
import contract.ActivityResultCallback;
import contract.LiveListView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import upload.ImageUploader;

/**
 * Presenter of the audio (party) live preview. It loads the party labels from the preload data,
 * picks, uploads and checks a cover, saves an accepted cover, and asks the server whether the user
 * may start a party live. Requests still running when the screen is destroyed are disposed.
 */
public class LiveAudioPreviewPresenter implements ActivityResultCallback {

    private final LiveListView view;
    private final ProfileSource userProfile;
    private final ImageUploader imageUploader;
    private final CompositeDisposable requests = new CompositeDisposable();

    public LiveAudioPreviewPresenter(LiveListView view, ImageUploader.UploadConfig config, ProfileSource profile) {
        this.view = view;
        this.userProfile = profile;
        this.imageUploader = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String option) {
                // The picked file is shown at once, marked as under review by the view.
                LiveAudioPreviewPresenter.this.view.onCoverPath(file.getPath());
            }

            @Override
            public void uploadSuccess(String option, String fileName, String path) {
                // The uploaded cover is checked first; only an accepted one reaches the view,
                // which keeps it and hands it back to updateCover.
                JSONArray array = new JSONArray();
                array.put(path);
                CheckContentHelper.checkImage(array, userProfile.getProfile().getUid(), "live_cover", new CheckContentHelper.ICheckImageListener() {
                    @Override
                    public void onSuccess() {
                        LiveAudioPreviewPresenter.this.view.onCoverChanged(path);
                    }

                    @Override
                    public void onError(String msg) {
                        if (msg != null && !msg.isEmpty()) {
                            ContextHelper.showToast(msg, Toast.LENGTH_LONG);
                        }
                    }
                });
            }

            @Override
            public void uploadError(String option) {
            }

            @Override
            public void uploadProgress(String option, float progress) {
            }
        });
        this.view.setPresenter(this);
    }

    /** Opens the image picker; the chosen file comes back through the upload listener. */
    @Override
    public void chooseCover() {
        imageUploader.getImagePicker().pickImage();
    }

    /**
     * The party labels come with the preload data. An empty or failed answer gives onNoLabels.
     */
    @Override
    public void loadLabels() {
        RetrofitNetwork.retrofitPreload.create(API.PreloadApi.class)
                .preload(new RequestBodyBuilder().build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreloadModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onNext(PreloadModule module) {
                        List<PreloadModule.LivePartyListBean> labels =
                                HttpStatusHelp.isSuccess(module) ? module.getLive_party_type() : null;
                        if (labels == null || labels.isEmpty()) {
                            view.onNoLabels();
                        } else {
                            view.onLabelsLoaded(labels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNoLabels();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Saves the live cover. Success gives no callback; a failure with a message is shown as a
     * toast.
     */
    @Override
    public void updateCover(String cover) {
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .liveCover(new RequestBodyBuilder()
                        .put("uid", userProfile.getProfile().getUid())
                        .put("cover", cover)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (module.getRet() != 0 && module.getMsg() != null && !module.getMsg().isEmpty()) {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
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

    /** Must be forwarded, or the picker never delivers the chosen file. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageUploader.getImagePicker().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks whether the user may start a party live. The view gets every answer and acts only on
     * a successful one that carries a check.
     */
    @Override
    public void checkLive() {
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .check(new RequestBodyBuilder()
                        .put("uid", userProfile.getProfile().getUid())
                        .put("is_party", Boolean.TRUE)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onNext(LiveCheckModule module) {
                        if (module != null && module.getRet() != 0 && module.getMsg() != null && !module.getMsg().isEmpty()) {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                        }
                        view.onCheck(module);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        requests.clear();
    }
}
