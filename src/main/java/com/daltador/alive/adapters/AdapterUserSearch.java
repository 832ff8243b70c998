package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.UserSearchModule;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class AdapterUserSearch extends BaseQuickAdapter<UserSearchModule.ListBean, BaseViewHolder> {

    /**
     * The constructor is protected and passes layout id 0.
     */
    protected AdapterUserSearch() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchModule.ListBean item) {

        // This is the same 52dp placeholder avatar request as the reward list, but it is handed to
        // a BitmapImageViewTarget wrapping ivAvatar rather than into().
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname, item.getNickname());
    }
}
