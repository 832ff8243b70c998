/*
 * Runs the pre-broadcast preview screen. The constructor wires an ImageUploader whose listener
 * drives the cover flow. startPreview opens the picker, and the host forwards results to
 * onActivityResult. A ready file is shown at once; a finished upload then goes to a content check,
 * and the result applies only if that upload is still the current cover. checkLiveStatus and
 * updateCover each post one request and report back through the view or a toast. Lifecycle
 * callbacks pause, resume and release the renderer and hold the EventBus registration between
 * ON_CREATE and ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import upload.ImageUploader;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_live.BeautyConfig;
import com.daltador.alive.ui.view.live.LoadState;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import beauty.BeautyRenderer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import events.BeautyDismissEvent;
import events.CertificationEvent;

import okhttp3.RequestBody;

import contract.PushPreviewView;
import app.contract.SimpleModuleView;

public class LivePushPreviewPresenter implements PushPreviewView {

    /**
     * Each use checks for null first. Releasing it sets it back to null, so pause, resume and
     * release are harmless when it is absent.
     */
    private BeautyRenderer player;
    private SimpleModuleView view;
    private ImageUploader imageUploader;
    /**
     * Path of the last uploaded cover. It is reset to null when a new file is picked or when the
     * content check rejects it; check callbacks compare against it to ignore results for an older
     * upload.
     */
    public String coverUrl;
    private ProfileSource userProfile;

    public LivePushPreviewPresenter(SimpleModuleView view, ImageUploader.UploadConfig config, ProfileSource profile) {
        userProfile = profile;
        this.view = view;
        this.imageUploader = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String option) {
                LivePushPreviewPresenter.this.view.showCover(file.getPath());
                // Clearing here makes any check still pending for an earlier upload find a
                // mismatch and do nothing.
                coverUrl = null;
            }

            @Override
            public void uploadSuccess(String option, String fileName, String path) {
                coverUrl = path;
                // Kept so each check callback knows which upload it belongs to. For example,
                // upload A succeeds and its check is pending, then the user picks B: coverUrl
                // becomes null, so A's later result matches nothing and is ignored.
                final String checkedUrl = path;

                JSONArray array = new JSONArray();
                array.put(coverUrl);

                // The cover goes to the check as a one-item JSON array, together with the user's
                // uid and the "live_cover" label.
                CheckContentHelper.checkImage(array, userProfile.getProfile().getUid(), "live_cover", new CheckContentHelper.ICheckImageListener() {
                    @Override
                    public void onSuccess() {
                        if (coverUrl != null && coverUrl.equals(checkedUrl)) {
                            LivePushPreviewPresenter.this.view.onCoverChecked(checkedUrl);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (coverUrl != null && coverUrl.equals(checkedUrl)) {
                            coverUrl = null;
                            // A rejected cover is dropped from coverUrl and from the view, so it
                            // cannot be used afterwards.
                            LivePushPreviewPresenter.this.view.showCover("");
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

    @Override
    public void checkLiveStatus() {

        // Asks about a normal broadcast, with is_party set to false.
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userProfile.getProfile().getUid())
                .put("is_party", Boolean.FALSE)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .check(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveCheckModule module) {

                        //API请求成功
                        if (module != null && module.getRet() == 0) {
                            view.onLiveChecked(module);
                        } else {
                            //显示错误消息
                            if (module.getRet() != 0 && !module.getMsg().isEmpty()) {
                                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                            }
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
     * Paused before release; setting the field to null makes a second call, for example
     * onPanelClosed followed by ON_DESTROY, do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.pause();
            player.release();
            player = null;
        }
    }

    /**
     * The renderer is released before the view is told to close the preview.
     */
    private void releaseAndClose() {
        releasePlayer();
        view.closePreview();
    }

    /**
     * The view is not told when this succeeds; only a failed ret with a message shows a toast.
     */
    @Override
    public void updateCover(String url) {
        //更新封面
        RequestBody requestParams = new RequestBodyBuilder()
                .put("uid", userProfile.getProfile().getUid())
                .put("cover", url)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .liveCover(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        //显示错误消息
                        if (module.getRet() != 0 && !module.getMsg().isEmpty()) {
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

    @Override
    public void onPanelClosed(LoadState state) {
        releaseAndClose();
    }

    @Override
    public void startPreview() {
        // The picked image comes back through onActivityResult, then onFileReady, then the upload
        // callbacks.
        imageUploader.getImagePicker().pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host screen must pass its results here, or the picker never sees the chosen image.
        imageUploader.getImagePicker().onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyDismiss(BeautyDismissEvent event) {
        this.view.onBeautyDismissed();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (this.player != null) {
            // The current beauty value is applied before resuming, so a change made while paused
            // shows up at once.
            this.player.setBeautyValue(BeautyConfig.getInstance().getCurrentValue());
            this.player.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // BeautyDismissEvent and CertificationEvent reach this presenter only while it is
        // registered.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Destroy also releases the renderer, covering the case where the panel was never closed.
        releasePlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCertification(CertificationEvent event) {
        this.view.onCertificationUpdated();
    }
}
