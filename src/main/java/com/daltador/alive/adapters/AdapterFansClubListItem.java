/*
 * Binds each fan club entry: the avatar is loaded with Glide using the same placeholder for
 * loading and errors, and the nickname is shown. A LiveFansCardLayout receives the level, level
 * type and lamp name. Taps on tvExit go to the adapter's child click listener for the host to
 * handle.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.FansClubListModule;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import java.util.List;

public class AdapterFansClubListItem extends BaseQuickAdapter<FansClubListModule.listBean, BaseViewHolder> {

    public AdapterFansClubListItem(List<FansClubListModule.listBean> data) {
        super(R.layout.layout_fans_club_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubListModule.listBean item) {
        Glide.with(mContext).load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).into((ImageView) helper.getView(R.id.ivAvatar));
        // String.valueOf turns a null nickname into the text "null" instead of throwing.
        helper.setText(R.id.tvName, String.valueOf(item.getNickname()));
        LiveFansCardLayout fansCardLayout = helper.getView(R.id.liveFansCardLayout);
        fansCardLayout.setCardData(item.getLevel(), item.getLevelType(), item.getLampName());

        helper.addOnClickListener(R.id.tvExit);
    }
}
