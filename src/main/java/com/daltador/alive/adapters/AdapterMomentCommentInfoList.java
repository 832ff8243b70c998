/*
 * Binds moment comment records to list rows of two layouts, and picks the layout from each item's
 * type. Type 1 rows show a reply count, and type 2 rows show the like count and like state. For
 * each row it loads the author's avatar, flag, role icon and optional avatar frame through Glide.
 * It then builds the comment body as a SpannableStringBuilder: smiley tags get spans, and each
 * mentioned nickname is coloured blue, with the mention inserted at the front when the body lacks
 * it. Each visibility toggle sets both cases because rows are recycled, and four child views are
 * registered for the adapter's child-click callback.
 */
package com.daltador.alive.adapters;

import android.text.SpannableStringBuilder;
import com.daltador.alive.help_classes.TimeFormatter;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import app.chat.smiles.SmileSpanCreator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.daltador.alive.adapters.AvatarTarget;
import com.daltador.alive.adapters.FlagTarget;

public class AdapterMomentCommentInfoList extends BaseMultiItemQuickAdapter<MomentCommentInfo, BaseViewHolder> {

    /**
     * Types 1 and 2 are mapped to their layouts. BaseMultiItemQuickAdapter reads each item's type
     * from the MomentCommentInfo itself, so these values must match what the data reports.
     */
    public AdapterMomentCommentInfoList(List<MomentCommentInfo> data) {
        super(data);
        addItemType(1, R.layout.layout_moment_comment_info_item1);
        addItemType(2, R.layout.layout_moment_comment_info_item2);
    }

    /**
     * Every user field is read without a null check, so each comment must carry a non-null user.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MomentCommentInfo momentCommentInfo) {
        /**
         * 头像
         */
        Glide.with(mContext).asBitmap()
                .load(momentCommentInfo.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget(baseViewHolder.getView(R.id.ivAvatar)));
        /**
         * 国旗
         */
        Glide.with(mContext)
                .load(momentCommentInfo.getUser().getFlag_circle())
                .into(new FlagTarget(baseViewHolder.getView(R.id.ivCountry)));

        baseViewHolder.setText(R.id.tvNickname, momentCommentInfo.getUser().getNickname());

        ((GenderView) baseViewHolder.getView(R.id.viewGender)).setGenderAndAge(momentCommentInfo.getUser().getGender(), momentCommentInfo.getUser().getAge());


        // The body is wrapped in a SpannableStringBuilder so the smiley spans and the mention
        // colour spans below land on the same mutable text. The mention search runs on the text
        // after applySpans.
        String textOriginal = momentCommentInfo.getText();
        CharSequence text = new SpannableStringBuilder(textOriginal);
        TextFormatter.applySpans((SpannableStringBuilder) text, SmileSpanCreator.tagPattern, new SmileSpanCreator());

        // A non-empty at_user_list takes precedence. The single at_user is read only when the list
        // is null or empty, so the two are never combined.
        if (momentCommentInfo.getAt_user_list() != null && !momentCommentInfo.getAt_user_list().isEmpty()) {
            for (MomentCommentInfo.UserBean at_user : momentCommentInfo.getAt_user_list()) {
                String atStr = "@" + at_user.getNickname();
                if (!TextUtils.isEmpty(atStr)) {
                    // Here start holds the mention's length. For nickname Ann, "@Ann" has length
                    // 4. In the body "hi @Ann", indexOf returns 3 and the span covers 3 to 7. In
                    // the body "hi", the mention is inserted at 0 and the span covers 0 to 4.
                    int start = atStr.length();
                    int index = text.toString().indexOf(atStr);
                    // Only the first occurrence is found. Each missing mention is inserted at 0
                    // with no separator, so mentions A then B missing from "hi" give "@B@Ahi".
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so an earlier span moves with
                    // the inserted text rather than growing.
                    if (index == -1) {
                        ((SpannableStringBuilder) text).insert(0, atStr);
                        ((SpannableStringBuilder) text).setSpan(new
                                        ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue13)),
                                0,
                                start, 33);
                    } else {
                        ((SpannableStringBuilder) text).setSpan(new
                                        ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue13)),
                                index,
                                index + start, 33);
                    }
                }
            }
        } else {
            // For the single at_user, the mention is always prepended without checking whether the
            // body already contains it.
            if (momentCommentInfo.getAt_user() != null) {
                ((SpannableStringBuilder) text).insert(0, "@" + momentCommentInfo.getAt_user().getNickname());
                ((SpannableStringBuilder) text).setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue13)),
                        0,
                        ("@" + momentCommentInfo.getAt_user().getNickname()).length(), 33);
            }
        }

        // The role icon is shown only when the user_role and role chain exists and ico is
        // non-empty. setGone(id, true) makes the view VISIBLE, and false makes it GONE.
        if (momentCommentInfo.getUser().getUser_role() != null && momentCommentInfo.getUser().getUser_role().getRole() != null
                && !TextUtils.isEmpty(momentCommentInfo.getUser().getUser_role().getRole().getIco())) {
            baseViewHolder.setGone(R.id.ivVip, true);
            Glide.with(mContext).load(momentCommentInfo.getUser().getUser_role().getRole().getIco()).into(((ImageView) baseViewHolder.getView(R.id.ivVip)));
        } else {
            baseViewHolder.setGone(R.id.ivVip, false);
        }
        /**
         * 翻译
         */
        if (!TextUtils.isEmpty(momentCommentInfo.getTranslateText())) {
            // The translation block is shown only for a non-empty translation and collapsed
            // otherwise, so a recycled row does not show a stale translation.
            baseViewHolder.setGone(R.id.linearTranslate, true);
            baseViewHolder.setText(R.id.tvTranslateText, momentCommentInfo.getTranslateText());
        } else {
            baseViewHolder.setGone(R.id.linearTranslate, false);
        }

        /**
         * 赞
         */
        if (baseViewHolder.getItemViewType() == 2) {
            // Like views exist only in the type 2 layout. A zero count makes tvLike INVISIBLE
            // rather than GONE, so it keeps its space, and the count text is set either way.
            baseViewHolder.setVisible(R.id.tvLike, momentCommentInfo.getSum_praise() != 0);
            baseViewHolder.setText(R.id.tvLike, String.valueOf(momentCommentInfo.getSum_praise()));
            baseViewHolder.setImageResource(R.id.ivLike, momentCommentInfo.isIs_praise() ?
                    R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        }
        /**
         * 头像框
         */
        ImageView ivAvatarFrame = (ImageView) baseViewHolder.getView(R.id.ivAvatarFrame);
        // The frame view is shown only when user_frame and its frame are both present, and is GONE
        // otherwise.
        if (momentCommentInfo.getUser().getUser_frame() != null && momentCommentInfo.getUser().getUser_frame().getFrame() != null) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            // A non-empty webp URL is preferred and gets the FitCenter transformation. Otherwise
            // the plain image URL is loaded with no transformation.
            if (!TextUtils.isEmpty(momentCommentInfo.getUser().getUser_frame().getFrame().getWebp())) {
                // One transformation instance is given to both the bitmap path and the WebpDrawable
                // path, so animated and static frames are treated alike.
                FitCenter transformation = new FitCenter();
                Glide.with(ivAvatarFrame.getContext())
                        .load(momentCommentInfo.getUser().getUser_frame().getFrame().getWebp())
                        .optionalTransform(transformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                        .into(ivAvatarFrame);
            } else {
                Glide.with(ivAvatarFrame.getContext()).load(momentCommentInfo.getUser().getUser_frame().getFrame().getImage())
                        .into(ivAvatarFrame);
            }
        } else {
            ivAvatarFrame.setVisibility(View.GONE);
        }

        /**
         * 文本
         */
        baseViewHolder.setText(R.id.tvText, text);
        // TimeFormatter.formatTimeSince turns the dateline into relative-time text.
        baseViewHolder.setText(R.id.tvDateline, TimeFormatter.formatTimeSince(momentCommentInfo.getDateline()));
        if (baseViewHolder.getItemViewType() == 1) {
            // The reply count exists only in the type 1 layout, where sum_reply fills the
            // reply_num_format string.
            baseViewHolder.setText(R.id.tvReplyNum, String.format(ContextHelper.getString(R.string.reply_num_format),
                    momentCommentInfo.getSum_reply()));
        }
        // Taps on these views reach the adapter's item-child click listener rather than its item
        // click listener.
        baseViewHolder.addOnClickListener(R.id.ivAvatar);
        baseViewHolder.addOnClickListener(R.id.ivExpand);
        baseViewHolder.addOnClickListener(R.id.ivAction);
        baseViewHolder.addOnClickListener(R.id.viewLike);
    }
}
