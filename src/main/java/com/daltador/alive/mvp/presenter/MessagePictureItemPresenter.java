/*
 * Shows one image message in a list item. If the full image file is already on disk, the message
 * goes straight to the view. Otherwise a local thumbnail or stored image is first shown through
 * Glide, and then the image files are downloaded through the IM SDK. loadImage is the single entry
 * point: it is called directly, through onRetry, or when an OriginalImageRequest arrives on the
 * EventBus. The unsubscribed flag, set at ON_DESTROY, stops a download that succeeds later from
 * calling the view.
 */
package com.daltador.alive.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.contract.ImageCallback;
import app.contract.RetryCallback;
import app.core2.AppConfig;

import com.bumptech.glide.Glide;
import com.daltador.alive.common.log.LogUtils;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import glidetargets.BitmapTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.OriginalImageRequest;

public class MessagePictureItemPresenter implements RetryCallback {
    private ImageCallback view;
    private V2TIMMessage message;
    /**
     * Set at ON_DESTROY and never cleared; only the download success callback reads it.
     */
    private boolean unsubscribed;

    public MessagePictureItemPresenter(ImageCallback view, V2TIMMessage message) {
        this.view = view;
        this.message = message;
        view.setPresenter(this);
    }

    private void prepareThumbnail(V2TIMMessage message) {
        setThumbnail(message);
    }

    /**
     * Ignores its argument and reads this.message. The first type 1 entry gives the thumbnail
     * path, built from its UUID by AppConfig. Without one, the element's own path is tried, and
     * with both empty nothing is shown.
     */
    private void setThumbnail(V2TIMMessage message) {
        V2TIMMessage timMessage = this.message;
        V2TIMImageElem elem = timMessage.getImageElem();
        List<V2TIMImageElem.V2TIMImage> images = elem.getImageList();
        String path = elem.getPath();
        String thumb = "";
        for (V2TIMImageElem.V2TIMImage image : images) {
            if (image.getType() == 1) {
                thumb = AppConfig.getInstance().getImagePath(image.getUUID());
                break;
            }
        }
        if (!TextUtils.isEmpty(thumb)) {
            // 展示本地缩略图
            LogUtils.info("IMHelp", "setThumbnail");
            // Glide delivers the decoded bitmap to onResourceReady; onLoadCleared is left empty,
            // so the view is not told when Glide clears the target.
            Glide.with(view.getContext()).asBitmap().load(thumb)
                    .into(new BitmapTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition transition) {
                            MessagePictureItemPresenter.this.view.showImage(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        } else if (!TextUtils.isEmpty(path)) {
            LogUtils.info("IMHelp", "setReal");
            Glide.with(view.getContext()).asBitmap().load(path)
                    .into(new BitmapTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition transition) {
                            // 展示本地原图
                            MessagePictureItemPresenter.this.view.showImage(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * True only for an image message whose file at the element's path exists on disk.
     */
    private boolean isImageDownloaded(V2TIMMessage message) {
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return false;
        }
        File file = new File(message.getImageElem().getPath());
        return file.exists();
    }

    /** A retry starts the whole load again: the stored file, or the thumbnail and the download. */
    @Override
    public void onRetry() {
        loadImage();
    }

    @Override
    public void loadImage() {
        // Already on disk: hand the message to the view and skip the thumbnail and download steps.
        if (isImageDownloaded(message)) {
            view.onMessage(message);
            return;
        }
        // The thumbnail is requested before the download starts, so the item can show something
        // while the full image is fetched.
        prepareThumbnail(message);
        LogUtils.info("IMHelp", "download");
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            V2TIMMessage msg = message;
            V2TIMImageElem elem = msg.getImageElem();
            List<V2TIMImageElem.V2TIMImage> images = elem.getImageList();
            for (V2TIMImageElem.V2TIMImage image : images) {
                // A type 0 entry downloads to the element's path, or to the UUID path from
                // AppConfig when that path is empty; on success the view gets the message only if
                // the IDs match and the presenter is still subscribed.
                if (image.getType() == 0) {
                    String path = elem.getPath();
                    if (path.isEmpty()) {
                        path = AppConfig.getInstance().getImagePath(image.getUUID());
                    }
                    image.downloadImage(path, new V2TIMDownloadCallback() {
                        @Override
                        public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {

                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            view.showError();
                        }

                        @Override
                        public void onSuccess() {
                            if (msg.getMsgID().equals(message.getMsgID()) && !unsubscribed) {
                                view.onMessage(msg);
                            }
                        }
                    });
                } else if (image.getType() == 1) {
                    // 下载缩略图
                    image.downloadImage(AppConfig.getInstance().getImagePath(image.getUUID()), null);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestOriReceive(OriginalImageRequest extra) {
        loadImage();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Unregistering stops further OriginalImageRequest loads, and the flag blocks success
        // callbacks from downloads already running.
        unsubscribed = true;
    }
}
