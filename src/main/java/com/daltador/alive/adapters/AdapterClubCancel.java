/*
 * Binds club cancel-request rows with the same avatar load as the approve list: the user's avatar
 * as a 30 dp bitmap, with one placeholder for loading and failure, delivered to an AvatarTarget.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterClubCancel extends BaseQuickAdapter<ClubSelfModule.IntoListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ClubSelfModule.IntoListBean item) {
        // Each IntoListBean needs a non-null user here, because getAvatar is called on it
        // directly.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .override((int) My.Device.dpToPixels(30), (int) My.Device.dpToPixels(30))
                .into(new AvatarTarget((ImageView) helper.getView(R.id.ivAvatar)));
    }

    /**
     * Protected and passes layout id 0, so instances come only from subclasses or code in this
     * package.
     */
    protected AdapterClubCancel() {
        super(0);
    }

}
