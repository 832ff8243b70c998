/*
 * Shows the user's backpack gifts as tiles, each with the gift image and a free-count label.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;

import java.util.List;

public class AdapterUserGiftList extends BaseQuickAdapter<PackGiftListModule.ListBean, BaseViewHolder> {

    public AdapterUserGiftList(List<PackGiftListModule.ListBean> data) {
        super(R.layout.layout_user_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackGiftListModule.ListBean item) {

        // The free count is prefixed with "x", so 3 shows "x3". It is written into the view named
        // tvExpire.
        helper.setText(R.id.tvExpire, "x" + item.getFree_number());

        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
    }
}
