/*
 * Binds one team member per row: a circular avatar with a placeholder on load or failure, the
 * nickname and a country flag, all read from the member's nested user. The gender view is hidden
 * on every row. Taps on the action icon go to the adapter's child-click listener, so the owning
 * screen decides what the action does.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.ui.view.live.GenderView;

public class AdapterTeamMembers extends BaseQuickAdapter<TeamInfoModule.InfoBean.TeamUserListBean, BaseViewHolder> {

    /**
     * Protected, so only classes in this package or subclasses can build it. It passes 0 as the
     * layout resource and no data list, so the row layout and the items must be supplied by
     * whoever creates it.
     */
    protected AdapterTeamMembers() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamInfoModule.InfoBean.TeamUserListBean item) {
        Glide.with(mContext).load(item.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).circleCrop().into((ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        ((GenderView) helper.getView(R.id.viewGender)).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.ivAction);
    }
}
