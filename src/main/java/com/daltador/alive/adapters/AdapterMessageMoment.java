/*
 * Binds moment and social notices into the live-message row layout, reusing its widgets. convert
 * writes the child's nickname, lets the item type choose between a text description and a gift
 * strip, and then fills the shared parts: country flag, gender and age badge, date line, and a
 * bitmap avatar that doubles as a click target.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.utils.TimeUtils;

import app.model.ChatItem;
import com.daltador.alive.adapters.AvatarTarget;

import java.util.List;

public class AdapterMessageMoment extends BaseQuickAdapter<ChatItem, BaseViewHolder> {

    public AdapterMessageMoment(List<ChatItem> data) {
        super(R.layout.layout_message_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatItem item) {
        helper.setText(R.id.tvTitle, item.getChild().getNickname());
        // Type codes choose the row content: 5, 6, 7, 8, 10 and 19 show the text line and hide the
        // gift strip, while 9 does the reverse; any other code changes neither visibility nor
        // text.
        switch (item.getType()) {
            case 5:
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.likes_your_post));
                break;
            case 6:
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.commented_on_your_post));
                break;
            case 7:
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                // Cases 7 and 8 format the child's nickname into their string; the other text
                // cases use fixed strings.
                helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.user_reply_in_comment), item.getChild().getNickname()));
                break;
            case 8:
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.started_following_you), item.getChild().getNickname()));
                break;
            case 19:
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.at_you_in_moment));
                break;
            case 10:
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.likes_your_post_comment));
                break;
            case 9:
                helper.setGone(R.id.tvDescription, false);
                helper.setGone(R.id.viewGift, true);
                // Gift rows show the count through the x format and a charm total of count times
                // per-gift charm; for example a count of 3 with charm 20 puts 60 into the
                // add-charm string.
                helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), item.getStats().getCount()));
                helper.setText(R.id.tvCredit, String.format(ContextHelper.getString(R.string.add_charm_value_format), item.getStats().getCount() * item.getStats().getCharm()));
                com.bumptech.glide.Glide.with(mContext).load(item.getStats().getIconUrl()).into((ImageView) helper.getView(R.id.ivGift));
                break;
        }

        // The flag URL is preferred, with the country flag URL as fallback when it is empty.
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        String countryImage;
        if (TextUtils.isEmpty(item.getChild().getFlagUrl())) {
            countryImage = item.getChild().getCountryFlagUrl();
        } else {
            countryImage = item.getChild().getFlagUrl();
        }
        com.bumptech.glide.Glide.with(mContext).load(countryImage).into(ivCountry);
        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.setGenderAndAge(item.getChild().getGender(), item.getChild().getAge());
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));

        com.bumptech.glide.Glide.with(mContext).asBitmap().load(item.getChild().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivIcon)));

        // ivIcon clicks go to the adapter's child-click listener, so the host can react to a tap
        // on the avatar.
        helper.addOnClickListener(R.id.ivIcon);
    }
}
