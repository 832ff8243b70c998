/*
 * Renders a chat emoticon into a single image view, choosing between an animated WebP, a static
 * PNG and a plain image URL from the message's emoticon data. Emoticons that carry random ids play
 * their animation once and then record that on the bean through setIs_play. Later binds of the
 * same bean then show the PNG instead of replaying. The view is hidden when the chat data, its msg
 * or its emoticon is missing, or when neither a WebP nor an image URL is present.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.MessageChatModel;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class EmoticonViewHolder extends BaseChatView {

    private final ImageView emoticonImage;

    public EmoticonViewHolder(View itemView) {
        super(itemView);
        emoticonImage = itemView.findViewById(R.id.ivImage);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel)model);
    }

    @Override
    public void bindMessage(MessageChatModel messageChatModel) {
        super.bindMessage(messageChatModel);
        ChatRoomData chatRoomData = messageChatModel.getChatRoomData();
        // Each level of the chain is checked because any of chat data, msg or emoticon may be
        // absent. A recycled holder must hide its image rather than keep the previous message's
        // emoticon.
        if (chatRoomData != null && chatRoomData.getMsg() != null && chatRoomData.getMsg().getEmoticon() != null) {
            ChatRoomData.EmoticonBean emoticon = chatRoomData.getMsg().getEmoticon();
            if (!TextUtils.isEmpty(emoticon.getWebp())) {
                emoticonImage.setVisibility(View.VISIBLE);
                // A non-empty random id list selects the play-once path. Without it, the WebP
                // loads in the else branch below with no loop limit.
                if (!TextUtils.isEmpty(emoticon.getRandom_ids())) {
                    // Once the animation has played, the flag stays true on this bean, so
                    // rebinding shows the static PNG rather than animating again.
                    if (emoticon.isIs_play()) {
                        Glide.with(emoticonImage.getContext())
                                .load(emoticon.getPng())
                                .into(emoticonImage);
                    } else {
                        // The same FitCenter is applied to ordinary drawables and, through
                        // WebpDrawableTransformation, to animated WebP frames, so both are scaled
                        // alike.
                        FitCenter transformation = new FitCenter();
                        Glide.with(emoticonImage.getContext())
                                .load(emoticon.getWebp())
                                .optionalTransform(transformation)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        Drawable drawable = resource;
                                        // Play the animation a single time and remember that it was played
                                        if (drawable instanceof WebpDrawable) {
                                            emoticon.setIs_play(true);
                                            WebpDrawable animatedDrawable = (WebpDrawable)drawable;
                                            animatedDrawable.setLoopCount(1);
                                            emoticonImage.setImageDrawable(animatedDrawable);
                                        }
                                        // Returning false lets Glide go on and deliver the
                                        // resource to the target as usual, in addition to the
                                        // drawable set above.
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false leaves failure handling to Glide's
                                        // default for the target.
                                        return false;
                                    }
                                })
                                .skipMemoryCache(true)
                                .into(emoticonImage);
                    }
                } else {
                    FitCenter transformation = new FitCenter();
                    Glide.with(emoticonImage.getContext())
                            .load(emoticon.getWebp())
                            .optionalTransform(transformation)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                            .into(emoticonImage);
                }
            } else if (!TextUtils.isEmpty(emoticon.getImage())) {
                emoticonImage.setVisibility(View.VISIBLE);
                Glide.with(emoticonImage.getContext())
                        .load(emoticon.getImage())
                        .into(emoticonImage);
            } else {
                emoticonImage.setVisibility(View.GONE);
            }
        } else {
            emoticonImage.setVisibility(View.GONE);
        }
    }
}
