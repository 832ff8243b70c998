/*
 * Binds visitor entries to rows that show the avatar, circular country flag, nickname and a
 * formatted visit time.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;
import com.daltador.alive.adapters.FlagTarget;

public class AdapterMyVisitor extends BaseQuickAdapter<UserVisitorModule.ListBean, BaseViewHolder> {
    public AdapterMyVisitor(List<UserVisitorModule.ListBean> data) {
        super(R.layout.layout_my_visitor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVisitorModule.ListBean item) {
        // The avatar goes through AvatarTarget as a bitmap, with one placeholder image used both
        // while loading and on error.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));
        // The flag request sets no placeholder or error image, so what the flag view shows on
        // failure depends on FlagTarget.
        Glide.with(mContext).load(item.getFlag_circle()).into(new FlagTarget((ImageView) helper.getView(R.id.ivCountry)));
        helper.setText(R.id.tvNickname, item.getNickname());
        // The visit timestamp is first formatted by TimeUtils.formatDate, and that string is then
        // inserted into the visit_time_format resource.
        helper.setText(R.id.tvVisitTime, String.format(ContextHelper.getString(R.string.visit_time_format), TimeUtils.formatDate(item.getVisit_dateline())));
    }
}
