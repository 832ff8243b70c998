/*
 * Binds live-start notices about a child user into a row: nickname, description, country flag,
 * gender and age badge, date line, and an avatar loaded as a bitmap through AvatarTarget.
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

public class AdapterMessageLive extends BaseQuickAdapter<ChatItem, BaseViewHolder> {

    public AdapterMessageLive(List<ChatItem> data) {
        super(R.layout.layout_message_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatItem item) {
        // Items without a child are skipped before any view is touched, since every field but the
        // description reads from it.
        if (item.getChild() == null) return;
        helper.setText(R.id.tvTitle, item.getChild().getNickname());
        // The description prefers the message's own description, then its content formatted into
        // the live push notice string, then an empty string so a reused row shows no earlier text.
        if (!TextUtils.isEmpty(item.getMsg().getDescription())) {
            helper.setText(R.id.tvDescription, item.getMsg().getDescription());
        } else if (!TextUtils.isEmpty(item.getMsg().getContent())) {
            helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.live_push_start_notice), item.getMsg().getContent()));
        } else {
            helper.setText(R.id.tvDescription, "");
        }
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        String countryImage;
        // The child's flag URL wins; the country flag URL is used only when the flag URL is empty.
        if (TextUtils.isEmpty(item.getChild().getFlagUrl())) {
            countryImage = item.getChild().getCountryFlagUrl();
        } else {
            countryImage = item.getChild().getFlagUrl();
        }
        com.bumptech.glide.Glide.with(mContext).load(countryImage).into(ivCountry);
        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.setGenderAndAge(item.getChild().getGender(), item.getChild().getAge());
        helper.setText(R.id.tvDateline, TimeUtils.formatDate(item.getTitle()));

        // asBitmap hands a decoded Bitmap to AvatarTarget, which wraps the icon view.
        com.bumptech.glide.Glide.with(mContext).asBitmap().load(item.getChild().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivIcon)));
    }
}
