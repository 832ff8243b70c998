/*
 * Drives the moment-composing screen: it turns picked images, recorded video and received audio
 * into uploaded URLs, then posts them with text, address and topic as one moment request. Image
 * uploads report back through the uploader's listener, which ties each upload path to a local file
 * path and that path to its returned URL, so createMoment can later look images up by local path.
 * Audio arrives as an EventBus event and is uploaded on an I/O thread, while video comes from the
 * recorder callback. The user's own record, loaded by onAccountReady, supplies the score that
 * gates video, audio and text. EventBus registration and pending requests follow the ON_CREATE and
 * ON_DESTROY lifecycle events.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import com.daltador.alive.help_classes.TimeFormatter;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import upload.ImageUploader;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentTopicModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.utils.AliOssUtils;

import app.content.ItemInfo;
import app.contract.UserDetailView;
import app.contract.VideoDetailView;

import events.AudioReceiveEvent;
import events.TargetPositionHolder;
import events.TranslateEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.reactivestreams.Subscription;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import okhttp3.RequestBody;

public class MomentCreatePresenter implements VideoDetailView {
    /**
     * Owns both the image picker and the video recorder; most view actions are forwarded to one of
     * them.
     */
    private ImageUploader uploader;
    /**
     * Set only when an audio upload returns a non-empty URL and cleared by removeAudio; it is sent
     * with the moment when its URL is non-empty.
     */
    private AudioDetailInfo audioDetail;
    /**
     * Set by the recorder's completion callback and cleared by removeVideo; its URL decides
     * whether video fields are sent and which success message appears.
     */
    private VideoDetailInfo videoDetail;
    // local image path -> uploaded image url
    private Map<String, String> uploadedUrls=new HashMap<>();
    // upload key -> local image path
    private Map<String, String>uploadPaths=new HashMap<>();
    private CompositeDisposable disposables;
    /**
     * Stays null until the first successful onAccountReady reply, and while it is null every
     * canAdd and canPost check answers true.
     */
    private UserSelfModule userSelf;
    private UserDetailView view;
    private ProfileSource session;
    /**
     * Shows the posting indicator when the createMoment request is subscribed; hideUploading
     * clears it in doFinally after success, error or disposal.
     */
    private void showUploading(Disposable d) {
        view.setPostLoading(true);
    }

    private void hideUploading() {
        view.setPostLoading(false);
    }

    public MomentCreatePresenter(UserDetailView view, ImageUploader.UploadConfig config, ProfileSource session){
        this.view=view;
        this.session=session;
        disposables = new CompositeDisposable();
        // Images go through the first listener and video recording through the second; the
        // second's upload callbacks are empty, so only image uploads update progress and stored
        // URLs.
        uploader = new ImageUploader(config, new ImageUploader.UploadListener() {
            @Override
            public void onFileReady(File file, String path) {
                // Records which local file an upload path belongs to; every later upload callback
                // resolves the path through this map and ignores paths it never saw.
                uploadPaths.put(path, file.getPath());
                view.addImage(file.getPath());
                view.refreshImages();
            }

            @Override
            public void uploadError(String path) {
                String key=uploadPaths.get(path);
                if(key!=null) {
                    view.onImageUploadError(key);
                }
            }

            @Override
            public void uploadProgress(String path, float percent) {
                LogUtils.verbose("Thread", "progress:"+  Thread.currentThread().getName());
                String key=uploadPaths.get(path);
                if(key!=null) {
                    view.onImageUploadProgress(key, percent);
                }
            }

            @Override
            public void uploadSuccess(String url, String path, String contentType) {
                String key=uploadPaths.get(path);
                if(key!=null) {
                    // Keyed by local file path, so createMoment finds the URL by matching an image
                    // item's title against that path.
                    uploadedUrls.put(key, url);
                    view.onImageUploadSuccess(key);
                }
                LogUtils.verbose("Thread", "success:"+ Thread.currentThread().getName());
            }
        }, new ImageUploader.RecordListener() {
            @Override
            public void onUploadFinished() {
                view.setLoading(false);
            }

            @Override
            public void onUploadStarted() {
                view.setLoading(true);
            }

            @Override
            public void onRecordComplete(VideoDetailInfo videoDetailsInfo) {
                // Kept so createMoment can send its URL, cover image, size, dimensions and
                // duration.
                videoDetail=videoDetailsInfo;
                view.showVideo(videoDetail);
            }

            @Override
            public void onRecordState(int width) {
                view.onRecordProgress(width);
            }

            @Override
            public void uploadError(String path) {
            }

            @Override
            public void uploadProgress(String path, float percent) {
            }

            @Override
            public void uploadSuccess(String url, String path, String contentType) {
            }
        });
        // The presenter is handed to the view last, so the view receives it with the uploader and
        // both listeners already built.
        view.setPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only to the recorder, which takes the activity result.
        uploader.getRecorder().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void removeVideo() {
        videoDetail = null;
    }

    /**
     * Runs on the I/O scheduler: it uploads the file synchronously, then emits one AudioDetailInfo
     * with the event's duration and the returned URL. If the upload throws, Flowable.create passes
     * the exception on as an error, so onAudioError handles it.
     */
    private static void createAudioInfo(File file, AudioReceiveEvent event, FlowableEmitter emitter) {
        String url = AliOssUtils.uploadFile(file);
        AudioDetailInfo audioDetailInfo = new AudioDetailInfo();
        audioDetailInfo.setDuring(event.getDuration());
        audioDetailInfo.setUrl(url);
        emitter.onNext(audioDetailInfo);
        emitter.onComplete();
    }

    private void showLoadingOnSubscribe(Subscription subscription) {
        LogUtils.verbose("threadname", "threadonSubscribe:"+ Thread.currentThread().getName());
        view.setLoading(true);
    }

    private void hideLoadingOnFinally() {
        LogUtils.verbose("threadname", "threadFinally:"+ Thread.currentThread().getName());
        view.setLoading(false);
    }

    /**
     * An empty URL is treated as a failed upload: switchEndPoint is called before the error toast,
     * and audioDetail keeps its previous value.
     */
    private void onAudioInfoReady(AudioDetailInfo audioInfo) {
        if (!TextUtils.isEmpty(audioInfo.getUrl())) {
            audioDetail = audioInfo;
            view.showAudio(audioDetail);
        } else {
            AliOssUtils.switchEndPoint();
            ContextHelper.showToastFromResource(R.string.upload_error, Toast.LENGTH_LONG);
        }
    }

    private static void onAudioError(Throwable throwable) {
        ContextHelper.showToastFromResource(R.string.upload_error, Toast.LENGTH_LONG);
        LogHelper.error(throwable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(TranslateEvent event) {
        throw null;
    }

    @Override
    public void removeAudio() {
        audioDetail = null;
    }

    @Override
    public void setRecordLevel(int level) {
        uploader.getRecorder().setRecordLevel(level);
    }

    @Override
    public void pickVideo() {
        uploader.getRecorder().startRecord(1);
    }

    @Override
    public void stopRecord() {
        uploader.getRecorder().stopRecord();
    }

    @Override
    public void finishRecord() {
        uploader.getRecorder().finishRecord();
    }

    /** Picks up to count pictures from the gallery; they come back through onActivityResult. */
    @Override
    public void pickImages(int count) {
        uploader.getPicker().selectImages(count);
    }

    @Override
    public void takePhoto() {
        uploader.getPicker().takePhoto();
    }

    @Override
    public void openCamera() {
        uploader.getPicker().openCamera();
    }

    /** Reloads the user's own data, which decides what may be posted. */
    @Override
    public void refresh() {
        onAccountReady();
    }

    @Override
    public VideoDetailInfo getVideoDetail() {
        return videoDetail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioReceive(AudioReceiveEvent event) {
        // Events for files that do not exist are dropped without feedback.
        File file = new File(event.getPath());
        if (file.exists()) {
            // Subscription happens on the main thread because this handler runs in
            // ThreadMode.MAIN, so the loading indicator turns on there and turns off in doFinally
            // after success, error or disposal. The subscription joins disposables, so unsubscribe
            // disposes an audio upload still in flight.
            disposables.add(Flowable.create(emitter -> createAudioInfo(file, event, emitter), BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> showLoadingOnSubscribe(subscription)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideLoadingOnFinally())
                    .subscribe(audioInfo -> onAudioInfoReady((AudioDetailInfo) audioInfo), throwable -> onAudioError(throwable)));
        }
    }

    @Override
    public AudioDetailInfo getAudioDetail() {
        return audioDetail;
    }

    @Override
    public boolean canAddVideo() {
        // Defaults to allowed when no user record or binding is loaded. Example: a binding score
        // of 40 against a momentVideo threshold of 50 gives false; a score of 50 gives true, since
        // the comparison is >=.
        boolean isVideoAllowed = true;
        if (userSelf != null) {
            UserSelfModule.SelfBean.BindingBean bindingBean = userSelf.getSelf().getBinding();
            if (bindingBean != null)
                isVideoAllowed = bindingBean.getScore() >= ShareSettingHelper.getInstance().getMomentVideo();
        }
        return isVideoAllowed;
    }

    @Override
    public boolean canAddAudio() {
        // Same rule as canAddVideo, checked against the momentAudio threshold.
        boolean isAudioAllowed = true;
        if (userSelf != null) {
            UserSelfModule.SelfBean.BindingBean bindingBean = userSelf.getSelf().getBinding();
            if (bindingBean != null)
                isAudioAllowed = bindingBean.getScore() >= ShareSettingHelper.getInstance().getMomentAudio();
        }
        return isAudioAllowed;
    }

    @Override
    public boolean canPostText() {
        // Same rule, checked against the momentText threshold; createMoment applies it to every
        // post, not only to ones with text.
        boolean isTextAllowed = true;
        if (userSelf != null) {
            UserSelfModule.SelfBean.BindingBean bindingBean = userSelf.getSelf().getBinding();
            if (bindingBean != null)
                isTextAllowed = bindingBean.getScore() >= ShareSettingHelper.getInstance().getMomentText();
        }
        return isTextAllowed;
    }

    @Override
    public void onAccountReady() {
        // Asks for the current user's own record by uid; refresh reruns this.
        RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserSelfModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(UserSelfModule userSelfResponse) {
                // Only a success status replaces userSelf; failed replies and errors leave the
                // previous record and thresholds in place.
                if (HttpStatusHelp.isSuccess(userSelfResponse)) {
                    userSelf = userSelfResponse;
                    if(userSelfResponse.getSelf().getUser_role()!=null){
                        // Updates the shared video threshold from the user's role, so canAddVideo
                        // compares against it from then on; the audio and text thresholds are not
                        // touched here.
                        ShareSettingHelper.getInstance().setMomentVideo(userSelfResponse.getSelf().getUser_role().getRole().getMoment_video());
                    }
                    view.showUserSelf(userSelf);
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
    public void initialize(){
        // Loads the topic list a moment can be attached to; a non-success status shows nothing.
        RequestBody params = new RequestBodyBuilder().put("uid", session.getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).topicList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentTopicModule>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MomentTopicModule topicResponse) {
                if (HttpStatusHelp.isSuccess(topicResponse)) {
                    MomentTopicModule moments = topicResponse;
                    view.showTopicList(moments.getList());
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
    public void createMoment(List imageList, String text, String location, int topic) {
        // Checks run in order: unfinished uploads, empty content, video permission, then text
        // permission, and the first that fails shows its message and returns without a request.
        JSONArray images = new JSONArray();
        for (ItemInfo imageInfo:(List<ItemInfo>) imageList) {
            // an image is still being uploaded
            if (imageInfo.getCount() == 1) {
                ContextHelper.showToastFromResource(R.string.still_have_picture_upload, Toast.LENGTH_LONG);
                return;
            }
            // Images with no stored URL, such as ones whose upload failed, are skipped without a
            // message rather than blocking the post.
            if(!TextUtils.isEmpty(uploadedUrls.get(imageInfo.getTitle()))){
                images.put(uploadedUrls.get(imageInfo.getTitle()));
            }
        }

        // At least one of text, an uploaded image, audio or video is needed, so a post with only a
        // location or topic is refused.
        if (TextUtils.isEmpty(text) && images.length() == 0 && audioDetail == null && videoDetail == null) {
            ContextHelper.showToastFromResource(R.string.lack_of_information, Toast.LENGTH_LONG);
            return;
        }

        RequestBodyBuilder builder = new RequestBodyBuilder().put("image_list", images).put("text", text).put("address", location).put("uid", session.getProfile().getUid());
        // A video without a URL is left out of the request instead of refusing the post.
        if (videoDetail != null && !TextUtils.isEmpty(videoDetail.getVideo_url())) {
            if (!canAddVideo()) {
                view.onVideoPostNotAllowed();
                return;
            }
            builder = builder.put("video_url", videoDetail.getVideo_url()).put("video_image", videoDetail.getVideo_image()).put("video_width", videoDetail.getVideo_width()).put("video_height", videoDetail.getVideo_height()).put("video_size", videoDetail.getVideo_size()).put("video_duration", videoDetail.getVideo_during());
        }
        if (audioDetail != null && !TextUtils.isEmpty(audioDetail.getUrl())) {
            builder = builder.put("audio_url", audioDetail.getUrl()).put("audio_duration", TimeFormatter.roundToSeconds(audioDetail.getDuring())).put("audio_size", audioDetail.getSize());
        }
        // Zero means no topic, so topic_id is left out.
        if (topic != 0) {
            builder = builder.put("topic_id", topic);
        }

        // Checked after the body is assembled, so a disallowed video reports onVideoPostNotAllowed
        // before this check is reached.
        if(!canPostText()){
            view.onTextPostNotAllowed();
            return;
        }

        RequestBody params = builder.build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).add(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> showUploading(disposable)).doFinally(() -> hideUploading()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EmptyModule response) {
                // Video moments get a different success message from other posts.
                if (HttpStatusHelp.isSuccess(response)) {
                    if (videoDetail != null && !TextUtils.isEmpty(videoDetail.getVideo_url())) {
                        ContextHelper.showToastFromResource(R.string.post_video_moment_need_staff, Toast.LENGTH_LONG);
                    }
                    else {
                        ContextHelper.showToastFromResource(R.string.redeem_success, Toast.LENGTH_LONG);
                    }
                    // The task-progress update and onMomentPosted run only for a success status.
                    LocalDataHelper.updateTaskProgress(16, 6, 1, 0, "");
                    view.onMomentPosted();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMomentActionReceive(TargetPositionHolder holder) {
        // Only holders with position 1 are passed to the view; others are ignored.
        if (holder.getPosition() == 1) {
            view.onChatMomentAction(holder.getTarget());
        }
    }

    /**
     * Registers this presenter for the audio, translate and chat-action events; EventBus keeps it
     * registered until unsubscribe runs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes the tracked requests and leaves the container usable.
        disposables.clear();
    }
}
