/*
 * Binds a sticker row from the emoticon bean in the message's chat-room data, choosing among three
 * loads. A WebP without random IDs loads with FitCenter applied to both still and animated frames.
 * A WebP with random IDs plays once through a listener that then sets the bean's is_play flag, and
 * later binds show the PNG instead. A bean with only a plain image URL loads that URL. With no
 * data, no emoticon or no URL at all, the image view is hidden.
 */
package app.chat.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.MessageChatModel;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;

public class EmoticonMessageViewHolder extends MessageViewHolder {
    private final ImageView imageView;

    public EmoticonMessageViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.ivImage);
    }

    @Override
    public void bindModel(Object rawData) {
        bindMessage((MessageChatModel) rawData);
    }


    @Override
    public void bindMessage(MessageChatModel item) {
        super.bindMessage(item);

        ChatRoomData data = item.getChatRoomData();

        if (data != null && data.getMsg() != null && data.getMsg().getEmoticon() != null) {
            ChatRoomData.EmoticonBean emoticon = data.getMsg().getEmoticon();

            // The WebP URL takes precedence over the plain image when both are set.
            if (!TextUtils.isEmpty(emoticon.getWebp())) {
                this.imageView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(emoticon.getRandom_ids())) {
                    // Once the flag is set, rebinds load the static PNG, so the one-shot animation
                    // isn't played again when the row scrolls back into view.
                    if (emoticon.isIs_play()) {
                        Glide.with(this.imageView.getContext()).load(emoticon.getPng()).into(imageView);
                    } else {
                        FitCenter requestOption = new FitCenter();

                        // This request bypasses Glide's memory cache, so it always decodes a new
                        // drawable instead of taking a cached one.
                        Glide.with(this.imageView.getContext())
                                .load(emoticon.getWebp())
                                .optionalTransform(requestOption)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(requestOption))
                                .listener((RequestListener<Drawable>) new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Returning false lets Glide handle the failure on the target in
                                // its usual way.
                                return false;
                            }

                            public boolean onDrawableReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                // Only an WebpDrawable resource sets the flag. The flag lives on the
                                // model's emoticon bean, so it persists across rebinds of that
                                // model.
                                if (resource instanceof WebpDrawable) {
                                    emoticon.setIs_play(true);
                                    WebpDrawable gifDrawable = (WebpDrawable) resource;
                                    // A loop count of 1 makes the animation play through once and
                                    // then stop.
                                    gifDrawable.setLoopCount(1);
                                    imageView.setImageDrawable(resource);
                                }
                                // Returning false lets Glide also deliver the resource to the
                                // target as usual.
                                return false;
                            }
                        })
                                .skipMemoryCache(true)
                                .into(this.imageView);
                    }
                } else {
                    FitCenter requestOption = new FitCenter();

                    // Without random IDs the WebP loads through the normal cache and keeps its own
                    // loop count, and the flag is never set.
                    Glide.with(this.imageView.getContext())
                            .load(emoticon.getWebp())
                            .optionalTransform(requestOption)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(requestOption))
                            .into(this.imageView);
                }
            } else if (!TextUtils.isEmpty(emoticon.getImage())) {
                this.imageView.setVisibility(View.VISIBLE);
                Glide.with(this.imageView.getContext()).load(emoticon.getImage()).into(this.imageView);
            } else {
                // Hidden when the bean has neither a WebP nor an image URL.
                this.imageView.setVisibility(View.GONE);
            }
        } else {
            this.imageView.setVisibility(View.GONE);
        }
    }
}
