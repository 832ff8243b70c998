/*
 * Binds each ILiveAdBind entry to a row showing its logo and text, using the default placeholder
 * while the logo loads and when the load fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;

import java.util.List;

public class AdapterPlayAction extends BaseQuickAdapter<ILiveAdBind, BaseViewHolder> {
    public AdapterPlayAction(List<ILiveAdBind> data) {
        super(R.layout.layout_play_action_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveAdBind item) {
        Glide.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivImage));

        helper.setText(R.id.tvText, item.getText());
    }
}
