/*
 * Shows an image message as a bitmap sized to fit a box derived from the screen width. It picks,
 * in order, a local thumbnail, the local original file, or the remote original URL. Missing local
 * files are queued for download through the IM SDK, and only copies already on disk at bind time
 * can be shown from disk. The Glide target of each load is kept so the next bind can cancel it
 * before a recycled row starts a new load. Tapping the frame opens a full-picture activity for the
 * message.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.activities.ActivityMessagePicture;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;
import java.util.List;

import image.util.ImageSizeReader;
import image.util.ImageUtils;

import app.core2.AppConfig;

public class PictureViewHolder extends BaseChatView {

    private ImageView pictureImage;
    /**
     * The target of the load started by the last bind. It is cleared at the start of the next bind
     * so a late bitmap for an earlier message is not drawn into this recycled view.
     */
    private CustomTarget<Bitmap> pendingTarget;

    public PictureViewHolder(View itemView) {
        super(itemView);
        pictureImage = itemView.findViewById(R.id.ivImage);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }

    @Override
    public void bindMessage(MessageChatModel messageChatModel) {
        super.bindMessage(messageChatModel);
        // Cancelling the old load and blanking the image comes first. This holds even for
        // non-image messages, which return right after this step with an empty view.
        Glide.with(pictureImage.getContext()).clear(pendingTarget);
        pendingTarget = null;
        pictureImage.setImageDrawable(null);

        V2TIMMessage message = messageChatModel.getMessage();
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return;
        }
        V2TIMImageElem imageElem = message.getImageElem();
        String path = imageElem.getPath();
        String url = null;
        String thumbPath = null;
        boolean isOriginExist = false;
        boolean isThumbExist = false;
        // A single pass records the thumbnail's local path and the original's URL, and notes
        // whether each file already exists on disk.
        for (V2TIMImageElem.V2TIMImage imageInfo : imageElem.getImageList()) {
            if (imageInfo.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                // Thumbnails are stored under a path that AppConfig builds from the image's UUID,
                // while the original uses the element's own path.
                thumbPath = AppConfig.getInstance().getImagePath(imageInfo.getUUID());
                if (!new File(thumbPath).exists()) {
                    // The download has no callback, so this bind does not show the file. A later
                    // bind finds it on disk and takes the local branch.
                    imageInfo.downloadImage(thumbPath, null);
                } else {
                    isThumbExist = true;
                }
            } else if (imageInfo.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                url = imageInfo.getUrl();
                if (!new File(path).exists()) {
                    imageInfo.downloadImage(path, null);
                } else {
                    isOriginExist = true;
                }
            }
        }

        // Prefer the local thumbnail, then the local original, then the remote original
        if (!TextUtils.isEmpty(thumbPath) && isThumbExist) {
            pendingTarget = Glide.with(pictureImage.getContext())
                    .asBitmap()
                    .load(thumbPath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The decoded bitmap's own width and height are fitted against the max
                            // box. The layout params are then given that size before the bitmap is
                            // shown, and the same steps repeat in each branch.
                            ImageUtils.Size2 size2 = ImageUtils.fitSize(resource.getWidth(), resource.getHeight(), getMaxWidth(), getMaxHeight());
                            ViewGroup.LayoutParams layoutParams = pictureImage.getLayoutParams();
                            layoutParams.width = size2.width;
                            layoutParams.height = size2.height;
                            pictureImage.setImageBitmap(resource);
                        }
                    });
        } else if (!TextUtils.isEmpty(path) && isOriginExist) {
            if (new File(path).exists()) {
                pendingTarget = Glide.with(pictureImage.getContext())
                        .asBitmap()
                        .load("file://" + path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageUtils.Size2 size2 = ImageUtils.fitSize(resource.getWidth(), resource.getHeight(), getMaxWidth(), getMaxHeight());
                                ViewGroup.LayoutParams layoutParams = pictureImage.getLayoutParams();
                                layoutParams.width = size2.width;
                                layoutParams.height = size2.height;
                                pictureImage.setImageBitmap(resource);
                            }
                        });
            }
        } else if (!TextUtils.isEmpty(url)) {
            pendingTarget = Glide.with(pictureImage.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ImageUtils.Size2 size2 = ImageUtils.fitSize(resource.getWidth(), resource.getHeight(), getMaxWidth(), getMaxHeight());
                            ViewGroup.LayoutParams layoutParams = pictureImage.getLayoutParams();
                            layoutParams.width = size2.width;
                            layoutParams.height = size2.height;
                            pictureImage.setImageBitmap(resource);
                        }
                    });
        } else {
            // With no path given, the size comes from the message's metadata instead of a file on
            // disk.
            applyFallbackSize(null, message);
            pictureImage.setImageResource(R.drawable.ic_live_placeholder);
        }

        // The click listener is attached on every bind, including binds that show only the
        // placeholder.
        setFrameClickListener(v -> openPicture(messageChatModel, v));
    }

    /**
     * Works out a display size, first from the image file's header when a path is given, then from
     * the message's metadata. It applies the size through fitSize and setLayoutParams; when no
     * size can be found, the layout params are left unchanged.
     */
    private void applyFallbackSize(String path, V2TIMMessage message) {
        int[] size = null;
        if (path != null) {
            size = ImageSizeReader.readSize(new File(path));
        }
        if (size == null) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                List<V2TIMImageElem.V2TIMImage> imageList = message.getImageElem().getImageList();
                for (V2TIMImageElem.V2TIMImage image : imageList) {
                    // When several list entries have type 0, the last one's width and height are
                    // kept.
                    if (image.getType() == 0) {
                        size = new int[2];
                        size[0] = image.getWidth();
                        size[1] = image.getHeight();
                    }
                }
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                V2TIMVideoElem videoElem = message.getVideoElem();
                size = new int[2];
                size[0] = videoElem.getSnapshotWidth();
                size[1] = videoElem.getSnapshotHeight();
            }
        }

        if (size != null) {
            ImageUtils.Size2 size2 = ImageUtils.fitSize(size[0], size[1], getMaxWidth(), getMaxHeight());
            ViewGroup.LayoutParams layoutParams = pictureImage.getLayoutParams();
            layoutParams.width = size2.width;
            layoutParams.height = size2.height;
            pictureImage.setLayoutParams(layoutParams);
        }
    }

    private static int getMaxWidth() {
        // The max width is 0.515625 of the screen width; for example, a 1080px screen gives
        // (int)556.875 = 556px.
        return (int)(My.Device.getScreenWidth() * 0.515625);
    }

    private static int getMaxHeight() {
        // The max height is also derived from the screen width: 1080px gives (int)256.5 = 256px.
        return (int)(My.Device.getScreenWidth() * 0.2375);
    }

    private static void openPicture(MessageChatModel model,final View view) {
        // The activity is obtained by casting the clicked view's context, so the view must be
        // hosted directly in an Activity context. The preview intent is built through the factory
        // lambda.
        FragmentIntents.startActivityFromFactory((Activity)view.getContext(), (activity) -> createPreviewIntent(model, (Activity)activity));
    }

    private static Intent createPreviewIntent(MessageChatModel model,  Activity activity) {
        return ActivityMessagePicture.newIntent(activity, model.getMessage());
    }
}
