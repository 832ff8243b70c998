/*
 * Binds top-level moment comments to one row layout and, when a comment has replies, shows a
 * preview of its first reply under it. The preview is "nickname:" plus the reply text, with smiley
 * spans and blue mention spans, and mentions missing from it are inserted right after the name
 * prefix. While a preview is shown, the main comment TextView gets a 60-character length filter
 * before its text is set; otherwise the filter is cleared, so recycled rows never carry the limit
 * over. The main body is built like the preview, except that missing mentions go to the front.
 */
package com.daltador.alive.adapters;

import android.text.InputFilter;
import com.daltador.alive.help_classes.TimeFormatter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.smiles.SmileSpanCreator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class AdapterMomentCommentList extends BaseQuickAdapter<MomentCommentInfo, BaseViewHolder> {
    public AdapterMomentCommentList(List<MomentCommentInfo> data) {
        super(R.layout.layout_moment_comment_info_item, data);
    }

    /**
     * User fields are read without null checks, so each comment and each previewed reply must
     * carry a user.
     */
    @Override
    protected void convert(BaseViewHolder helper, MomentCommentInfo momentCommentInfo) {
        /**
         * 头像
         */
        Glide.with(mContext).asBitmap()
                .load(momentCommentInfo.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget(helper.getView(R.id.ivAvatar)));
        /**
         * 国旗
         */
        Glide.with(mContext)
                .load(momentCommentInfo.getUser().getFlag_circle())
                .into(new FlagTarget(helper.getView(R.id.ivCountry)));
        helper.setText(R.id.tvNickname, momentCommentInfo.getUser().getNickname());
        ((GenderView) helper.getView(R.id.viewGender)).setGenderAndAge(momentCommentInfo.getUser().getGender(), momentCommentInfo.getUser().getAge());
        // tvText is held as a view because the reply branch changes its input filters before its
        // text is set at the end.
        TextView tvText = helper.getView(R.id.tvText);

        helper.setText(R.id.tvDateline, TimeFormatter.formatTimeSince(momentCommentInfo.getDateline()));
        // A zero like count makes tvLike INVISIBLE, keeping its space. The number and the liked or
        // unliked icon are always set.
        helper.setVisible(R.id.tvLike, momentCommentInfo.getSum_praise() != 0);
        helper.setText(R.id.tvLike, String.valueOf(momentCommentInfo.getSum_praise()));
        helper.setImageResource(R.id.ivLike, momentCommentInfo.isIs_praise() ?
                R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        /**
         * 翻译
         */
        if (!TextUtils.isEmpty(momentCommentInfo.getTranslateText())) {
            helper.setGone(R.id.linearTranslate, true);
            helper.setText(R.id.tvTranslateText, momentCommentInfo.getTranslateText());
        } else {
            helper.setGone(R.id.linearTranslate, false);
        }

        // The role icon is visible only with a non-empty ico under user_role and role, and GONE
        // otherwise.
        if (momentCommentInfo.getUser().getUser_role() != null && momentCommentInfo.getUser().getUser_role().getRole() != null
                && !TextUtils.isEmpty(momentCommentInfo.getUser().getUser_role().getRole().getIco())) {
            helper.setGone(R.id.ivVip, true);
            Glide.with(mContext).load(momentCommentInfo.getUser().getUser_role().getRole().getIco()).into(((ImageView) helper.getView(R.id.ivVip)));
        } else {
            helper.setGone(R.id.ivVip, false);
        }

        /**
         * 回复
         */
        if (momentCommentInfo.getMoment_comment_list() != null && momentCommentInfo.getMoment_comment_list().size() > 0
                && momentCommentInfo.getSum_reply() > 0) {
            // Only the first reply is previewed, and only when the list is non-empty and sum_reply
            // is positive. A positive sum_reply with an empty list hides the block.
            MomentCommentInfo replyInfo = momentCommentInfo.getMoment_comment_list().get(0);
            // Missing mentions go right after this prefix. With prefix "Bob:" (length 4), reply
            // text "hi" and mention "@Ann", the text becomes "Bob:@Annhi" with the blue span at 4
            // to 8.
            String namePrefix = replyInfo.getUser().getNickname() + ":";
            String textOriginal = namePrefix + replyInfo.getText();
            CharSequence text = new SpannableStringBuilder(textOriginal);
            TextFormatter.applySpans((SpannableStringBuilder) text, SmileSpanCreator.tagPattern, new SmileSpanCreator());

            if (replyInfo.getAt_user_list() != null && !replyInfo.getAt_user_list().isEmpty()) {
                for (MomentCommentInfo.UserBean at_user : replyInfo.getAt_user_list()) {
                    String atStr = "@" + at_user.getNickname();
                    if (!TextUtils.isEmpty(atStr)) {
                        int start = atStr.length();
                        // The search covers the whole preview, prefix included, and stops at the
                        // first match. start is the mention's length, not an offset.
                        int index = text.toString().indexOf(atStr);
                        if (index == -1) {
                            ((SpannableStringBuilder) text).insert(namePrefix.length(), atStr);
                            ((SpannableStringBuilder) text).setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue13)),
                                    namePrefix.length(),
                                    namePrefix.length() + start, 33);
                        } else {
                            ((SpannableStringBuilder) text).setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue13)),
                                    index,
                                    index + start, 33);
                        }
                    }
                }
            }
            helper.setText(R.id.tvReply, text);
            // The more-replies label appears only when there is more than one reply, but its text
            // is filled with sum_reply either way.
            helper.setGone(R.id.tvReplyMore, momentCommentInfo.getSum_reply() > 1);
            helper.setText(R.id.tvReplyMore, String.format(ContextHelper.getString(R.string.moment_reply_count),
                    momentCommentInfo.getSum_reply()));
            helper.setGone(R.id.linearReply, true);
            // TextView.setText runs the view's input filters. Setting this before tvText.setText
            // below truncates the main comment, including any prepended mentions, to 60 characters
            // while a preview is shown.
            tvText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        } else {
            // An empty filter array removes any limit left by an earlier binding of this recycled
            // row.
            tvText.setFilters(new InputFilter[]{});
            helper.setGone(R.id.linearReply, false);
        }

        /**
         * 头像框
         */
        ImageView ivAvatarFrame = (ImageView) helper.getView(R.id.ivAvatarFrame);
        // The frame is shown only when user_frame and its frame both exist, and is GONE otherwise.
        if (momentCommentInfo.getUser().getUser_frame() != null && momentCommentInfo.getUser().getUser_frame().getFrame() != null) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(momentCommentInfo.getUser().getUser_frame().getFrame().getWebp())) {
                // One FitCenter instance serves both the bitmap result and the animated
                // WebpDrawable result.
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

        // The main body has no fallback for a single at_user, unlike the multi-layout comment
        // adapter.
        String textOriginal = momentCommentInfo.getText();

        CharSequence text = new SpannableStringBuilder(textOriginal);
        TextFormatter.applySpans((SpannableStringBuilder) text, SmileSpanCreator.tagPattern, new SmileSpanCreator());

        if (momentCommentInfo.getAt_user_list() != null && !momentCommentInfo.getAt_user_list().isEmpty()) {
            for (MomentCommentInfo.UserBean at_user : momentCommentInfo.getAt_user_list()) {
                String atStr = "@" + at_user.getNickname();
                if (!TextUtils.isEmpty(atStr)) {
                    int start = atStr.length();
                    int index = text.toString().indexOf(atStr);
                    // Each mention absent from the body is prepended at 0, in front of any
                    // inserted before it. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so earlier
                    // spans shift with the text.
                    if (index == -1) {
                        ((SpannableStringBuilder) text).insert(0, atStr);
                        ((SpannableStringBuilder) text).setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue13)),
                                0,
                                start, 33);
                    } else {
                        ((SpannableStringBuilder) text).setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue13)),
                                index,
                                index + start, 33);
                    }
                }
            }
        }
        // Set last, after the filters above, so any 60-character limit applies to the finished
        // spanned text.
        tvText.setText(text);
        // Taps on these three views go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ivAvatar);
        helper.addOnClickListener(R.id.ivExpand);
        helper.addOnClickListener(R.id.viewLike);
    }
}
