/*
 * Shows an image message as a bitmap sized to fit a box derived from the screen width, and opens a
 * full-screen picture viewer on tap. Binding walks the message's image list, starts downloads for
 * local files that are missing and notes which files already exist. It then loads the first
 * available source in a fixed order: the cached THUMB file, then the element's own path, then the
 * ORIGIN URL. If none is available it shows a placeholder sized from the metadata.
 */
package app.chat.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.activities.ActivityMessagePicture;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import glidetargets.BitmapTarget;

import com.bumptech.glide.request.transition.Transition;

import image.util.ImageSizeReader;
import image.util.ImageUtils;

import app.core2.AppConfig;

import java.io.File;
import java.util.List;

/**
 * 图片消息类型
 */
public class ImageMessageHolder extends MessageViewHolder {
    private ImageView imageView;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.ivImage);
    }

    /**
     * Maximum thumbnail width as a fraction of screen width. On a 1080-pixel screen, 1080 ×
     * 0.515625 = 556.875, which truncates to 556.
     */
    private static int thumbWidth() {
        return (int) (My.Device.getScreenWidth() * 0.515625);
    }

    /**
     * Maximum thumbnail height, also taken from the screen width. On a 1080-pixel screen, 1080 ×
     * 0.2375 = 256.5, which truncates to 256.
     */
    private static int thumbHeight() {
        return (int) (My.Device.getScreenWidth() * 0.2375);
    }

    private static Intent buildPictureIntent(MessageChatModel sortModel, Activity activity) {
        return ActivityMessagePicture.newIntent(activity, sortModel.getMessage());
    }

    /**
     * The view's context is cast to Activity, so the holder must be inflated with an activity
     * context. The intent is built by the factory lambda when FragmentIntents asks for it.
     */
    private static void openPictureViewer(MessageChatModel sortModel, View view) {
        FragmentIntents.startActivityFromFactory((Activity) view.getContext(), activity -> buildPictureIntent(sortModel, activity));
    }

    /**
     * Sizes the view without loading a bitmap. Dimensions come first from the file at bigPath,
     * then from the message metadata, and the view is left untouched if neither yields any.
     */
    private void applyImageSize(String bigPath, V2TIMMessage message) {
        int[] dimensions = null;
        if (bigPath != null) {
            File file = new File(bigPath);
            dimensions = ImageSizeReader.readSize(file);
        }
        if (dimensions == null) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                V2TIMImageElem imageElem = message.getImageElem();
                List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
                // The loop does not break, so if several ORIGIN entries exist the last one's size
                // wins.
                for (V2TIMImageElem.V2TIMImage timImage : imageList) {
                    if (timImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                        dimensions = new int[]{timImage.getWidth(), timImage.getHeight()};
                    }
                }
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                V2TIMVideoElem videoElem = message.getVideoElem();
                // For video, the snapshot size stands in for the frame size.
                dimensions = new int[]{videoElem.getSnapshotWidth(), videoElem.getSnapshotHeight()};
            }
        }
        if (dimensions != null) {
            // Example: a 4000 × 3000 original on a 1080-pixel screen is fitted within the 556 ×
            // 256 bounds by ImageUtils.fitSize.
            ImageUtils.Size2 fit = ImageUtils.fitSize(dimensions[0], dimensions[1],
                    thumbWidth(),
                    thumbHeight());
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = fit.width;
            layoutParams.height = fit.height;
            imageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }

    @Override
    public void bindMessage(MessageChatModel sortModel) {
        super.bindMessage(sortModel);
        V2TIMMessage msg = sortModel.getMessage();
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            V2TIMImageElem imageElem = msg.getImageElem();
            // Local path stored in the element, which the ORIGIN branch below also uses as its
            // download target.
            String thumbPath = imageElem.getPath();

            // Each flag becomes true only when its file is already on disk. A download started
            // during this bind does not set the flag, so this bind falls through to a later
            // source.
            boolean hasThumb = false;
            boolean hasBig = false;
            String bigPath = null;
            String bigUrl = null;

            List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();
            for (V2TIMImageElem.V2TIMImage timImage : imageList) {
                if (timImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                    // The THUMB entry is cached under a path that AppConfig builds from its UUID.
                    bigPath = AppConfig.getInstance().getImagePath(timImage.getUUID());
                    File file = new File(bigPath);
                    if (!file.exists()) {
                        // The download is started with no callback, so nothing here shows the file
                        // once the download ends; only a later bind can pick it up.
                        timImage.downloadImage(bigPath, null);
                    } else {
                        hasBig = true;
                    }
                } else if (timImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                    // The remote URL is kept as the network fallback, even when the local copy
                    // exists.
                    bigUrl = timImage.getUrl();
                    File file = new File(thumbPath);
                    if (!file.exists()) {
                        timImage.downloadImage(thumbPath, null);
                    } else {
                        hasThumb = true;
                    }
                }
            }

            // A path counts only when it is non-empty and its file existed at the check above.
            if (!TextUtils.isEmpty(bigPath) && hasBig) {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(bigPath)
                        .into(new BitmapTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The fitted size is written into the view's existing layout
                                // params object, and then the bitmap is set.
                                ImageUtils.Size2 fit = ImageUtils.fitSize(resource.getWidth(), resource.getHeight(),
                                        thumbWidth(),
                                        thumbHeight());
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.width = fit.width;
                                layoutParams.height = fit.height;
                                imageView.setImageBitmap(resource);
                            }
                        });
            } else if (!TextUtils.isEmpty(thumbPath) && hasThumb) {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load("file://" + thumbPath)
                        .into(new BitmapTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageUtils.Size2 fit = ImageUtils.fitSize(resource.getWidth(), resource.getHeight(),
                                        thumbWidth(),
                                        thumbHeight());
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.width = fit.width;
                                layoutParams.height = fit.height;
                                imageView.setImageBitmap(resource);
                            }
                        });
            } else if (!TextUtils.isEmpty(bigUrl)) {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(bigUrl)
                        .into(new BitmapTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageUtils.Size2 fit = ImageUtils.fitSize(resource.getWidth(), resource.getHeight(),
                                        thumbWidth(),
                                        thumbHeight());
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.width = fit.width;
                                layoutParams.height = fit.height;
                                imageView.setImageBitmap(resource);
                            }
                        });
            } else {
                // Passing null skips the file read, so the size comes straight from the message
                // metadata.
                applyImageSize(null, msg);
                imageView.setImageResource(R.drawable.ic_live_placeholder);
            }
            // Only image elements are bound here. For any other element type, the view and the
            // click handler keep whatever an earlier bind set.
            setContentClickListener(view -> openPictureViewer(sortModel, view));
        }

    }
}
