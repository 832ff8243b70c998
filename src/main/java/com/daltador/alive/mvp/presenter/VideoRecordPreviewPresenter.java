/*
 * Drives a preview screen for a recorded video: it plays the local file in a loop through
 * ExoPlayer, and on a background thread it reads the video's size, dimensions, duration and a
 * cover frame. Later it uploads the copied video and cover and registers them with the server.
 * Calls have an order: initPlayer builds the player and data source factory, getCover (also run by
 * setVideoPath) fills the videoInfo field, and uploadVideo does nothing until that field is set.
 * The upload swaps local paths for the strings returned by AliOssUtils.uploadFile, then
 * submitVideo posts them to one of two endpoints chosen by isPersonalVideo. Lifecycle callbacks
 * pause and resume playback and release the player on destroy.
 */
package com.daltador.alive.mvp.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.utils.AliOssUtils;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import files.FileCopier;
import org.reactivestreams.Subscription;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.daltador.alive.rest.request.RequestParams;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;

import app.contract.PlayerCallback;
import app.contract.RoomStateCallback;

public class VideoRecordPreviewPresenter implements PlayerCallback {

    private RoomStateCallback view;
    /**
     * Null until initPlayer runs and again after unsubscribe; every use except setVideoPath checks
     * for null first.
     */
    private ExoPlayer player;
    private String videoPath;
    /**
     * Stays null until the first getCover result reaches onCoverLoaded, which gates uploadVideo.
     */
    private VideoDetailInfo videoInfo;
    private boolean isPersonalVideo;
    /**
     * Holds the cover-reading and file-upload subscriptions.
     */
    private CompositeDisposable disposables;
    private ProfileSource profile;
    /**
     * Created in initPlayer and dropped on destroy; setVideoPath needs it to be set already.
     */
    private DefaultDataSourceFactory dataSourceFactory;

    /**
     * Registers itself with the view at once, so the view can call back as soon as construction
     * returns.
     */
    public VideoRecordPreviewPresenter(RoomStateCallback view, ProfileSource profile, String videoPath, boolean isPersonalVideo) {
        this.view = view;
        this.profile = profile;
        this.videoPath = videoPath;
        this.isPersonalVideo = isPersonalVideo;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    /**
     * Copies the source into the session's video directory and reads all metadata from that copy,
     * so the returned info points at the copy, not the original. It runs on the io thread from
     * getCover. Any exception, such as a failed copy, missing metadata or an unparsable number,
     * yields a new empty VideoDetailInfo instead of an error.
     */
    private VideoDetailInfo buildVideoInfo(File source, File emittedFile) {
        Bitmap capturedFrame = null;
        try {

            LogUtils.verbose("threadname", "threadmap:" + Thread.currentThread().getName());
            VideoDetailInfo videoInfo = null;


            File videoDir = profile.getSession().getStorage().getVideoDir();

            // Both output names come from the session id through IdGenerator, and both files land
            // in the same directory.
            File destVideo = new File(videoDir, IdGenerator.INSTANCE.generateSessionKey(profile.getSession().getId(), 4) + ".mp4");
            File destImage = new File(videoDir, IdGenerator.INSTANCE.generateSessionKey(profile.getSession().getId(), 1) + ".jpg");

            FileCopier.copy(source, destVideo);

            videoInfo = new VideoDetailInfo();
            // The cast keeps only the low 32 bits of the length, so a file larger than
            // Integer.MAX_VALUE bytes would give a wrong or negative size.
            videoInfo.setVideo_size((int) destVideo.length());

            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(destVideo.getPath());

            // extractMetadata returns strings that may be null, which is why each value is checked
            // before parsing.
            String videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String videoOrientation = mmr.extractMetadata(24);
            // A missing or malformed bitrate makes the whole read fall back to an empty info
            Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

            LogUtils.verbose("VideoInfo", "width:" + videoWidth + "height:" + videoHeight + "orientation:" + videoOrientation);

            // Width and height are set only when width, height and the value read into
            // videoOrientation are all present; otherwise they keep their defaults.
            if (!TextUtils.isEmpty(videoWidth) && !TextUtils.isEmpty(videoHeight) && !TextUtils.isEmpty(videoOrientation)) {
                // For a quarter turn the stored dimensions are swapped so they match the displayed
                // shape. For example, width "1920", height "1080" and orientation "90" store width
                // 1080 and height 1920.
                if ("90".equals(videoOrientation) || "270".equals(videoOrientation)) {
                    videoInfo.setVideo_width(Integer.parseInt(videoHeight));
                    videoInfo.setVideo_height(Integer.parseInt(videoWidth));
                } else {
                    videoInfo.setVideo_width(Integer.parseInt(videoWidth));
                    videoInfo.setVideo_height(Integer.parseInt(videoHeight));
                }
            }

            // Duration comes back as milliseconds in text, so "15000" is stored as 15000.
            String durationMs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationMs)) {
                videoInfo.setVideo_during(Integer.parseInt(durationMs));
            }

            // The frame may be null; in that case video_image stays unset, and uploadFilesToOss
            // then skips the image.
            capturedFrame = mmr.getFrameAtTime();

            if (capturedFrame != null) {
                ImageHelper.saveBitmapAsJpeg(destImage, capturedFrame, 95);
                capturedFrame.recycle();
                videoInfo.setVideo_image(destImage.getPath());
            }

            // Holds the local copy's path until uploadFilesToOss replaces it with the upload
            // result.
            videoInfo.setVideo_url(destVideo.getPath());

            mmr.release();

            return videoInfo;
        } catch (Exception ex) {
            return new VideoDetailInfo();
        } finally {
            if (capturedFrame != null) {
                capturedFrame.recycle();
            }
        }
    }

    /**
     * Thread-logging helpers used as callbacks in the getCover chain.
     */
    private static void logOnSubscribe(Subscription subscription) {
        LogUtils.verbose("threadname", "threadonSubscribe:" + Thread.currentThread().getName());
    }

    private static void logFinally() {
        LogUtils.verbose("threadname", "threadFinally:" + Thread.currentThread().getName());
    }

    /**
     * The info is stored before the duration check, so uploadVideo is enabled even when
     * showError(1) is shown. An info whose duration is not positive, such as one where the
     * duration could not be read, counts as a failure.
     */
    private void onCoverLoaded(VideoDetailInfo videoInfo) {
        LogUtils.verbose("threadname", "threadsubscribe:" + Thread.currentThread().getName());
        this.videoInfo = videoInfo;
        if (videoInfo.getVideo_during() > 0) {
            view.showCover(videoInfo.getVideo_image());
        } else {
            view.showError(1);
        }
    }

    private static void logCoverError(Throwable throwable) {
        LogUtils.verbose("threadname", "threaderror:" + Thread.currentThread().getName());
        LogHelper.error(throwable);
    }

    /**
     * Hides the loading state that showLoading started and logs the failure; the view gets no
     * error message.
     */
    private void handleUploadError(Throwable throwable) {
        view.hideLoading();
        LogHelper.error(throwable);
    }


    /**
     * Performs blocking uploads on the caller's thread. It replaces each non-empty local path with
     * what AliOssUtils.uploadFile returns, changes the passed object in place and returns that
     * same object.
     */
    private static VideoDetailInfo uploadFilesToOss(VideoDetailInfo videoInfo) {
        if (!TextUtils.isEmpty(videoInfo.getVideo_image())) {
            videoInfo.setVideo_image(AliOssUtils.uploadFile(new File(videoInfo.getVideo_image())));
        }
        if (!TextUtils.isEmpty(videoInfo.getVideo_url())) {
            videoInfo.setVideo_url(AliOssUtils.uploadFile(new File(videoInfo.getVideo_url())));
        }
        return videoInfo;
    }

    /**
     * Takes a Subscription only so it fits as a doOnSubscribe consumer.
     */
    private void showLoading(Subscription subscription) {
        view.showLoading();
    }

    private void hideLoadingAfterAdd() {
        view.hideLoading();
    }

    private void hideLoadingAfterCertify() {
        view.hideLoading();
    }

    /**
     * The duration stored as video_during is sent under the key "video_duration". The request's
     * loading state ends through doFinally on success, error or completion, and onNext and onError
     * also hide it directly.
     */
    private void submitVideo(VideoDetailInfo videoInfo) {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("video_url", videoInfo.getVideo_url())
                .put("video_image", videoInfo.getVideo_image())
                .put("video_width", videoInfo.getVideo_width())
                .put("video_height", videoInfo.getVideo_height())
                .put("video_size", videoInfo.getVideo_size())
                .put("video_duration", videoInfo.getVideo_during())
                .put("uid", profile.getProfile().getUid())
                .build();
        // isPersonalVideo picks the videoAdd endpoint; otherwise the same body goes to
        // certificationVideoAdd.
        if (isPersonalVideo) {
            RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .videoAdd(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoadingAfterAdd)
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            // Only a response that HttpStatusHelp accepts tells the view the
                            // submission finished; any other response just ends the loading state
                            // through doFinally.
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                view.hideLoading();
                                view.onVideoSubmitted();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            RetrofitNetwork.retrofitAPI
                    .create(API.UserApi.class)
                    .certificationVideoAdd(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoadingAfterCertify)
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmptyModule emptyModule) {
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                view.hideLoading();
                                view.onVideoSubmitted();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void pausePlayback() {
        if (null != player) {
            // setPlayWhenReady(false) pauses but keeps the prepared media, so playback can
            // continue from the same position.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public ExoPlayer getPlayer() {
        // May return null before initPlayer or after unsubscribe.
        return player;
    }

    @Override
    public void getCover() {
        // With an empty path or a missing file nothing happens and the view is not told.
        if (!TextUtils.isEmpty(videoPath)) {
            File f = new File(videoPath);
            if (f.exists()) {
                // RxJava uses the subscribeOn closest to the source, so buildVideoInfo runs on the
                // io scheduler and the later mainThread subscribeOn has no effect. observeOn then
                // delivers the result to onCoverLoaded on the main thread. Each call adds its own
                // subscription, so when calls overlap the last result to arrive sets videoInfo.
                disposables.add(
                        Flowable.just(f)
                                .subscribeOn(Schedulers.io())
                                .map(file -> buildVideoInfo(f, file))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(VideoRecordPreviewPresenter::logOnSubscribe)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(VideoRecordPreviewPresenter::logFinally)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onCoverLoaded, VideoRecordPreviewPresenter::logCoverError)
                );
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return null != player && player.isPlaying();
    }

    /**
     * These lifecycle callbacks fire only while the presenter is registered as an observer of a
     * Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        LogUtils.verbose("HPVideoRecord2", "pause");
        if (null != player) {
            player.setPlayWhenReady(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        LogUtils.verbose("HPVideoRecord2", "resume");
        if (null != player) {
            player.setPlayWhenReady(true);
        }
    }


    @Override
    public void uploadVideo() {
        // Does nothing until getCover has stored an info. The uploads run on a new thread, and the
        // submit step runs on the main thread.
        if (videoInfo != null) {
            disposables.add(Flowable.just(videoInfo)
                    .subscribeOn(Schedulers.newThread())
                    .map(VideoRecordPreviewPresenter::uploadFilesToOss)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showLoading)
                    .subscribe(videoInfo -> submitVideo(videoInfo), throwable -> handleUploadError(throwable))
            );
        }

    }

    /**
     * Runs getCover again and re-prepares the player for the new file. It requires initPlayer to
     * have run, because player and dataSourceFactory are used here without a null check. Unlike
     * initPlayer, it does not hand the player to the view.
     */
    @Override
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        getCover();
        if (!TextUtils.isEmpty(this.videoPath)) {
            File f = new File(this.videoPath);
            if (f.exists()) {
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(f));
                // A LoopingMediaSource built without a count repeats the clip without end.
                LoopingMediaSource videoPlayable = new LoopingMediaSource(videoSource);
                // prepare(source, true, false) resets the playback position to the start but keeps
                // the player's other state.
                player.prepare(videoPlayable, true, false);
                player.setPlayWhenReady(true);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // stop comes before release; setting player to null turns later pause, resume and
        // isPlaying calls into no-ops, and a later initPlayer call can build a new player.
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
        if (dataSourceFactory != null) {
            dataSourceFactory = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    /**
     * Each piece is created only when missing, so repeated calls reuse the same player and
     * factory. The string passed to DefaultDataSourceFactory is its user-agent argument.
     */
    @Override
    public void initPlayer() {

        if (player == null) {
            player = new SimpleExoPlayer.Builder(ContextHelper.getContext()).build();
        }
        if (dataSourceFactory == null) {
            dataSourceFactory = new DefaultDataSourceFactory(ContextHelper.getContext(), "video/record");

        }
        if (!TextUtils.isEmpty(videoPath)) {
            File f = new File(videoPath);
            // The player is prepared and given to the view only when the file exists; otherwise it
            // is created but never attached.
            if (f.exists()) {
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(f));
                LoopingMediaSource videoPlayable = new LoopingMediaSource(videoSource);
                player.prepare(videoPlayable, true, false);
                player.setPlayWhenReady(true);
                view.setPlayer(player);
            }
        }
    }
}
