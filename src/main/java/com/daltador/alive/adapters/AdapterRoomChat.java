/*
 * Binds live-room chat messages to one of six row layouts, picked by each row's view type: private
 * notices, text messages, gift sends, enter and ban notices, red envelopes and emoticons. For rows
 * tied to a sender, convert fills the avatar, nickname, level and icon strip, then fills the
 * content for that row type. Enter and ban notices build a SpannableStringBuilder that Glide
 * callbacks later edit in place. A view tag guards these edits, so a recycled row ignores
 * callbacks from the item it showed before. Envelope rows carry LinkSpans whose listeners post a
 * profile event or open the sender's room.
 */
package com.daltador.alive.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import app.vocab.spans.LinkSpan;

import app.chat.smiles.SmileSpanCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import events.TextOptions;

public class AdapterRoomChat extends BaseMultiItemQuickAdapter<ChatRoomData, BaseViewHolder> {

    /**
     * Colors the leading name of enter, ban and lift-ban notices.
     */
    private ForegroundColorSpan redColorSpan;
    /**
     * Laid over the whole envelope message before the nickname and button spans are added.
     */
    private ForegroundColorSpan bodyColorSpan;
    /**
     * Colors a special nickname between its start and end markers in enter notices.
     */
    private ForegroundColorSpan yellowColorSpan;

    /**
     * Maps each view type handled in convert's switch to its row layout, so a new case there needs
     * a matching key here.
     */
    public AdapterRoomChat(List data) {
        super(data);
        addItemType(-1, R.layout.layout_room_chat_private_item);
        addItemType(1, R.layout.layout_room_chat_text_item);
        addItemType(2, R.layout.layout_room_chat_gift_item);
        addItemType(3, R.layout.layout_room_chat_into_item);
        addItemType(4, R.layout.layout_room_chat_red_envelopes_item);
        addItemType(5, R.layout.layout_room_chat_emoji_item);

        // Colors are resolved once, and these span objects are shared by every row that uses them.
        redColorSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red21));
        bodyColorSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.live_normal_chat_body));
        yellowColorSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow34));
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomData bean) {
        // Holders are recycled with the previous item's state still on them, so most branches set
        // background, visibility and color in both directions, not only when a condition holds.
        switch (helper.getItemViewType()) {
            // 私信
            case -1: {
                // A null message and an empty body both show an empty string.
                String text = bean.getMsg() == null || TextUtils.isEmpty(bean.getMsg().getBody()) ? "" : bean.getMsg().getBody();
                helper.setText(R.id.txtText, text);
                break;
            }
            case 1: { // text
                String nickname = bean.getSend() == null || TextUtils.isEmpty(bean.getSend().getNickname()) ? "" : bean.getSend().getNickname();
                // False unless both the sender and its noble data are present.
                boolean isNobleChatBg = bean.getSend() != null && bean.getSend().getNoble() != null ? bean.getSend().getNoble().isIs_chat_bg() : false;
                String body = bean.getMsg() == null || TextUtils.isEmpty(bean.getMsg().getBody()) ? "" : bean.getMsg().getBody();
                // at me
                if (bean.getMsg() != null && bean.getMsg().getAt_list() != null && !bean.getMsg().getAt_list().isEmpty()) {
                    boolean isAt = false;
                    List<ChatRoomData.AtBean> atList = bean.getMsg().getAt_list();
                    for (ChatRoomData.AtBean atBean : atList) {
                        // The mention uid is turned into a string and compared with the session's
                        // uid string, and the loop stops at the first match.
                        if (String.valueOf(atBean.getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUidString())) {
                            isAt = true;
                            break;
                        }
                    }

                    if (isAt) {
                        helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_at_item);
                    } else {
                        if (isNobleChatBg) {
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
                        } else {
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
                        }
                    }
                } else {
                    if (isNobleChatBg) {
                        helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_noble_live_chat_bg);
                    } else {
                        helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
                    }
                }

                // With a null sender the model is null, so Glide shows the placeholder figure
                // instead of an avatar.
                com.bumptech.glide.request.target.BitmapImageViewTarget avatarTarget = new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar));
                Glide.with(mContext).asBitmap().load(bean.getSend() != null ? bean.getSend().getAvatar() : null)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(avatarTarget);
                SpecialNicknameView textNickname = helper.getView(R.id.tvNickname);
                textNickname.setText(nickname);
                textNickname.setSpecialName(bean.getSend() != null && bean.getSend().isIs_exclusive_nickname());
                LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
                if (bean.getSend() != null) {
                    viewLevel.setGrade(bean.getSend().getGrade());
                }

                LiveIcoLayout viewIco = helper.getView(R.id.viewIco);
                // The icon strip is shown only for a non-empty list and is set to GONE otherwise,
                // so a recycled row doesn't keep the previous sender's icons.
                if(bean.getSend() != null && bean.getSend().getIco_list() != null && !bean.getSend().getIco_list().isEmpty()) {
                    viewIco.setVisibility(View.VISIBLE);
                    viewIco.setIcons(bean.getSend().getIco_list());
                } else {
                    viewIco.setVisibility(View.GONE);
                }

                SpannableStringBuilder msgSpannable = new SpannableStringBuilder(body);

                // Smile tags matched by SmileSpanCreator.tagPattern are turned into spans in the
                // builder before it is set on the view.
                TextFormatter.applySpans(msgSpannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                helper.setText(R.id.txtText, msgSpannable);

                // is member?
                if (bean.getMsg() != null && bean.getMsg().isIs_member()) {
                    helper.setTextColor(R.id.txtText, ContextHelper.getColor(R.color.lrp_blue19));
                    helper.setTextColor(R.id.tvTranslateText, ContextHelper.getColor(R.color.lrp_blue19));
                } else {
                    helper.setTextColor(R.id.txtText, ContextHelper.getColor(R.color.lrp_white));
                    helper.setTextColor(R.id.tvTranslateText, ContextHelper.getColor(R.color.lrp_white));
                }

                // is translate?
                if (bean.isTranslate() && !TextUtils.isEmpty(bean.getTranslateText())) {
                    helper.setGone(R.id.viewLine, true);
                    helper.setGone(R.id.tvTranslateText, true);
                    helper.setText(R.id.tvTranslateText, bean.getTranslateText());
                } else {
                    helper.setGone(R.id.viewLine, false);
                    helper.setGone(R.id.tvTranslateText, false);
                }

                break;
            }
            case 2: { // send gift
                // Missing sender or receiver data gives an empty name.
                String sendName = bean.getSend() != null && !TextUtils.isEmpty(bean.getSend().getNickname()) ? bean.getSend().getNickname() : "";
                String receiveName = bean.getReceive() != null && !TextUtils.isEmpty(bean.getReceive().getNickname()) ? bean.getReceive().getNickname() : "";

                com.bumptech.glide.request.target.BitmapImageViewTarget avatarTarget = new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar));
                Glide.with(mContext).asBitmap().load(bean.getSend() != null ? bean.getSend().getAvatar() : null)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(avatarTarget);
                SpecialNicknameView textNickname = helper.getView(R.id.tvNickname);
                textNickname.setText(sendName);
                textNickname.setSpecialName(bean.getSend() != null && bean.getSend().isIs_exclusive_nickname());
                LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
                if (bean.getSend() != null) {
                    viewLevel.setGrade(bean.getSend().getGrade());
                }

                LiveIcoLayout viewIco = helper.getView(R.id.viewIco);
                if(bean.getSend() != null && bean.getSend().getIco_list() != null && !bean.getSend().getIco_list().isEmpty()) {
                    viewIco.setVisibility(View.VISIBLE);
                    viewIco.setIcons(bean.getSend().getIco_list());
                } else {
                    viewIco.setVisibility(View.GONE);
                }

                // Gift rows always use the default background, with no mention or noble check.
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);

                helper.setText(R.id.tvReceiveName, receiveName);

                Glide.with(mContext).load(bean.getGift().getImage()).into((ImageView) helper.getView(R.id.ivGiftImage));
                // The gift number is the only argument to the x_format string.
                helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), bean.getGift().getNumber()));
                break;
            }
            case 3: { // enter, ban, lift ban
                String name = bean.getSend() != null && !TextUtils.isEmpty(bean.getSend().getNickname()) ? bean.getSend().getNickname() : "";

                // For types other than 10, 14 and 15 the builder stays empty, and the row shows no
                // text.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                switch (bean.getType()) {
                    default:
                        break;
                    case 10: { // enter
                        if(bean.getSend() != null && bean.getSend().isIs_exclusive_nickname()) {
                            // An exclusive nickname is wrapped in marker strings. Further down,
                            // the name between them is colored yellow and each marker is replaced
                            // by an image.
                            name = "[$&start]" + name + "[$&end]";
                        }
                        String line = String.format(ContextHelper.getString(R.string.live_enter), name);
                        builder.append(line);
                        break;
                    }
                    case 14: { // ban
                        // Ban and lift-ban notices name the receiver when it has a nickname, and
                        // otherwise keep the sender's name.
                        if (bean.getReceive() != null && !TextUtils.isEmpty(bean.getReceive().getNickname())) {
                            name = bean.getReceive().getNickname();
                        }
                        String line = String.format(ContextHelper.getString(R.string.message_ban), name);
                        builder.append(line);
                        break;
                    }
                    case 15: { // lift ban
                        if (bean.getReceive() != null && !TextUtils.isEmpty(bean.getReceive().getNickname())) {
                            name = bean.getReceive().getNickname();
                        }
                        String line = String.format(ContextHelper.getString(R.string.message_lift_ban), name);
                        builder.append(line);
                        break;
                    }

                }
                // Colors the first name.length() characters red, and the check keeps the span
                // inside the text. For an exclusive name "Ann", name is "[$&start]Ann[$&end]" (19
                // characters), so the span covers 0 to 19. An empty builder with a non-empty name
                // is skipped.
                if (name.length() <= builder.length()) {
                    builder.setSpan(redColorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                helper.setText(R.id.txtText, builder);
                // The tag records which bind owns this TextView's text. Each image callback
                // compares against it before editing the builder.
                helper.getView(R.id.txtText).setTag(R.id.txtText, builder);
                // insert icon prefixes
                if (bean.getSend() != null && bean.getSend().getIco_list() != null && !bean.getSend().getIco_list().isEmpty()) {
                    // Runs from the last icon down, and each ready icon is inserted at position 0.
                    // When loads finish in request order, the prefixes end up reading in list
                    // order.
                    for (int i = bean.getSend().getIco_list().size()-1; i >= 0; i--) {
                        // The raw CustomTarget receives Object, so this overload casts to Bitmap,
                        // which asBitmap produces, and delegates.
                        com.bumptech.glide.request.target.CustomTarget bitmapTarget = new com.bumptech.glide.request.target.CustomTarget() {
                            @Override
                            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                                onResourceReady((Bitmap) resource, transition);
                            }

                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
                                // After the row is rebound, the tag points to a newer builder, and
                                // this late result is dropped.
                                if (helper.getView(R.id.txtText).getTag(R.id.txtText) != builder) {
                                    return;
                                }
                                builder.insert(0, "[icon] ");
                                // "[icon] " is 7 characters. The ImageSpan covers positions 0 to
                                // 6, so the image replaces "[icon]" and the trailing space stays
                                // as a gap before the existing text.
                                builder.setSpan(new ImageSpan(mContext, resource), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.txtText, builder);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {}
                        };
                        // Each icon is requested at 16dp square, converted to pixels.
                        Glide.with(mContext).asBitmap()
                                .load((String) bean.getSend().getIco_list().get(i))
                                .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
                                .into(bitmapTarget);
                    }
                }
                // special nickname: color the name and replace the markers with icons
                if (builder.toString().contains("[$&start]") && builder.toString().contains("[$&end]")) {
                    // Adding 9 skips "[$&start]" (9 characters), and the span ends where "[$&end]"
                    // begins. In "[$&start]Ann[$&end] ...", yellow covers 9 to 12, which is "Ann".
                    // Prefixes inserted later shift this span along with the text.
                    builder.setSpan(yellowColorSpan, builder.toString().indexOf("[$&start]")+9, (builder.toString().indexOf("[$&end]")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.txtText, builder);

                    // start image
                    com.bumptech.glide.request.target.CustomTarget start_bitmapTarget = new com.bumptech.glide.request.target.CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                            onResourceReady((Bitmap) resource, transition);
                        }

                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
                            if (helper.getView(R.id.txtText).getTag(R.id.txtText) != builder) {
                                return;
                            }
                            // The marker is looked up again when the image arrives, because icon
                            // prefixes may have been inserted in front of it since. The ImageSpan
                            // covers all 9 marker characters, so they draw as one image.
                            builder.setSpan(new ImageSpan(mContext, resource), builder.toString().indexOf("[$&start]"), builder.toString().indexOf("[$&start]")+"[$&start]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.txtText, builder);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {}
                    };
                    Glide.with(mContext).asBitmap().load(R.drawable.ic_special_nickname_start)
                            .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
                            .into(start_bitmapTarget);
                    // end image
                    com.bumptech.glide.request.target.CustomTarget end_bitmapTarget = new com.bumptech.glide.request.target.CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                            onResourceReady((Bitmap) resource, transition);
                        }

                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition transition) {
                            if (helper.getView(R.id.txtText).getTag(R.id.txtText) != builder) {
                                return;
                            }
                            // The same is done for the end marker, whose span covers its 7
                            // characters.
                            builder.setSpan(new ImageSpan(mContext, resource), builder.toString().indexOf("[$&end]"), builder.toString().indexOf("[$&end]")+"[$&end]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.txtText, builder);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {}
                    };
                    Glide.with(mContext).asBitmap().load(R.drawable.ic_special_nickname_end)
                            .override((int) My.Device.dpToPixels(16), (int) My.Device.dpToPixels(16))
                            .into(end_bitmapTarget);
                }
                // Notice rows always use the default background.
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
                break;
            }
            case 4: { // envelope
                // The background is set before the type check, so types other than 24 and 25 still
                // reset it but leave txtText as it was.
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.bg_room_chat_text_item);
                switch (bean.getType()) {
                    default:
                        break;
                    case 24:
                        applyEnvelopeText((TextView) helper.getView(R.id.txtText), bean);
                        break;
                    case 25:
                        applyClickableEnvelopeText((TextView) helper.getView(R.id.txtText), bean);
                        break;
                }
                break;
            }
            case 5: { // emotion
                String sendName = bean.getSend() != null && !TextUtils.isEmpty(bean.getSend().getNickname()) ? bean.getSend().getNickname() : "";

                com.bumptech.glide.request.target.BitmapImageViewTarget avatarTarget = new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar));
                Glide.with(mContext).asBitmap().load(bean.getSend() != null ? bean.getSend().getAvatar() : null)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(avatarTarget);
                SpecialNicknameView textNickname = helper.getView(R.id.tvNickname);
                textNickname.setText(sendName);
                textNickname.setSpecialName(bean.getSend() != null && bean.getSend().isIs_exclusive_nickname());
                LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
                if (bean.getSend() != null) {
                    viewLevel.setGrade(bean.getSend().getGrade());
                }

                LiveIcoLayout viewIco = helper.getView(R.id.viewIco);
                if(bean.getSend() != null && bean.getSend().getIco_list() != null && !bean.getSend().getIco_list().isEmpty()) {
                    viewIco.setVisibility(View.VISIBLE);
                    viewIco.setIcons(bean.getSend().getIco_list());
                } else {
                    viewIco.setVisibility(View.GONE);
                }

                // emotion
                ImageView ivImage = helper.getView(R.id.ivImage);
                // The image is hidden when there is no message or no emoticon.
                boolean emoticonEnable = bean.getMsg() != null && (bean.getMsg().getEmoticon() != null);
                if (emoticonEnable) {
                    if (!TextUtils.isEmpty(bean.getMsg().getEmoticon().getWebp())) {  // animated webp
                        ivImage.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getMsg().getEmoticon().getRandom_ids())) {
                            // Once the animation has played, a rebind shows the static png instead
                            // of replaying the webp.
                            if (bean.getMsg().getEmoticon().isIs_play()) { // has played
                                Glide.with(mContext).load(bean.getMsg().getEmoticon().getPng()).into(ivImage);
                            } else {
                                final FitCenter transformation = new FitCenter();
                                // FitCenter is applied both to bitmaps and, through
                                // WebpDrawableTransformation, to animated webp frames. Skipping
                                // the memory cache makes each load decode a new drawable instead
                                // of reusing a cached one.
                                Glide.with(ivImage.getContext()).load(bean.getMsg().getEmoticon().getWebp())
                                        .optionalTransform(transformation)
                                        .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new WebpDrawableTransformation(transformation))
                                        .skipMemoryCache(true)
                                        // The listener is raw, so it comes last before into.
                                        .listener(new RequestListener() {
                                            @Override
                                            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                                Drawable drawable = (Drawable) resource;
                                                if (drawable instanceof com.bumptech.glide.integration.webp.decoder.WebpDrawable) {
                                                    // Marking the emoticon as played on the bean sends
                                                    // later binds of this row to the png branch. A loop
                                                    // count of 1 stops the animation after one pass, and
                                                    // returning false lets Glide still deliver the
                                                    // resource to its target.
                                                    bean.getMsg().getEmoticon().setIs_play(true);
                                                    // play only once
                                                    ((com.bumptech.glide.integration.webp.decoder.WebpDrawable) drawable).setLoopCount(1);
                                                    ivImage.setImageDrawable(drawable);
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                                return false;
                                            }
                                        })
                                        .into(ivImage);
                            }
                        } else {
                            // Without random ids, the webp is loaded with the same FitCenter
                            // handling but no play-once listener, and the played flag is not
                            // recorded.
                            final FitCenter transformation = new FitCenter();
                            Glide.with(ivImage.getContext()).load(bean.getMsg().getEmoticon().getWebp())
                                    .optionalTransform(transformation)
                                    .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new WebpDrawableTransformation(transformation))
                                    .into(ivImage);
                        }
                    } else if (!TextUtils.isEmpty(bean.getMsg().getEmoticon().getImage())) {
                        ivImage.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(bean.getMsg().getEmoticon().getImage()).into(ivImage);
                    } else {
                        ivImage.setVisibility(View.GONE);
                    }
                } else {
                    ivImage.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Builds the envelope message with its spans but no click listeners. indexOf finds only the
     * first occurrence of the nickname. An empty nickname gives index 0 and a zero-length span.
     */
    private void applyEnvelopeText(TextView textView, ChatRoomData data) {
        String nickname = data.getSend().getNickname() == null ? "" : data.getSend().getNickname();
        String message = String.format(ContextHelper.getString(R.string.user_send_envelopes2), nickname);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        // The body color spans the full text, and the later spans color the name and button text
        // over it.
        spannableStringBuilder.setSpan(bodyColorSpan, 0, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int nameIndex = message.indexOf(nickname);
        if (nameIndex != -1) {
            int end = nameIndex + nickname.length();
            LinkSpan span = new LinkSpan(ContextHelper.getColor(R.color.white));
            spannableStringBuilder.setSpan(span, nameIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        final String buttonText = ContextHelper.getString(R.string.go_grab_it_now);
        // The button text is colored only if the formatted message actually contains the
        // go_grab_it_now string.
        int suffixIndex = message.indexOf(buttonText);
        if (suffixIndex != -1) {
            int end = suffixIndex + buttonText.length();
            LinkSpan span = new LinkSpan(ContextHelper.getColor(R.color.lrp_yellow15));
            spannableStringBuilder.setSpan(span, suffixIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Works like applyEnvelopeText, but here the nickname span posts a user-click event and the
     * button span opens the sender's room.
     */
    private void applyClickableEnvelopeText(TextView textView, ChatRoomData data) {
        String nickname = data.getSend().getNickname() == null ? "" : data.getSend().getNickname();
        String message = String.format(ContextHelper.getString(R.string.user_send_envelopes), nickname);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        spannableStringBuilder.setSpan(bodyColorSpan, 0, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int nameIndex = message.indexOf(nickname);
        if (nameIndex != -1) {
            int end = nameIndex + nickname.length();
            LinkSpan span = new LinkSpan(ContextHelper.getColor(R.color.white));
            span.setListener((span1, widget) -> AdapterRoomChat.sendUserClickEvent(data, span1, widget));
            spannableStringBuilder.setSpan(span, nameIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        final String buttonText = ContextHelper.getString(R.string.go_grab_it_now);
        int suffixIndex = message.indexOf(buttonText);
        if (suffixIndex != -1) {
            int end = suffixIndex + buttonText.length();
            LinkSpan span = new LinkSpan(ContextHelper.getColor(R.color.lrp_yellow15));
            span.setListener((span1, widget) -> enterSenderRoom(data, span1, widget));
            spannableStringBuilder.setSpan(span, suffixIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without a movement method, taps never reach the LinkSpan listeners. Setting a movement
        // method makes a TextView focusable, so focus is turned back off afterwards.
        textView.setMovementMethod(SpanLinkMovementMethod.getInstance()); // enable LinkSpan handling
        textView.setFocusable(false);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Posts the sender's uid as a string, together with whether the sender is mysterious, on the
     * default EventBus. The flag is false when the sender has no settings.
     */
    private static void sendUserClickEvent(ChatRoomData data, LinkSpan span, View widget) {
        // 是否为神秘人
        boolean isMysterious = false;
        if(data.getSend().getSetting() != null) {
            isMysterious = data.getSend().getSetting().isIs_mysterious();
        }
        EventBus.getDefault().post(new TextOptions(String.valueOf(data.getSend().getUid()),isMysterious));
    }

    /**
     * Does nothing while the mic status helper reports locked. If this message's party_id is 100
     * and the sender's party id is also 100, nothing happens. If the sender's party id is 205,
     * ActivityRoom opens party 205 with its room id.
     */
    private void enterSenderRoom(ChatRoomData data, LinkSpan span, View widget) {
        if (!HPMicStatusHelper.getInstance().isLocked()) {
            if (data.getParty_id() != data.getUser_party().getId()) { // only when it is not the current room
                mContext.startActivity(ActivityRoom.createRoomIntent(mContext, data.getUser_party().getId(), data.getUser_party().getRoomid()));
            }
        }
    }
}
