/*
 * Lists room tags, with each row showing the tag's name in a single text view.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomTagModule;

public class AdapterRoomCountry extends BaseQuickAdapter<RoomTagModule.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RoomTagModule.ListBean item) {
        helper.setText(R.id.tvText, item.getName());
    }

    protected AdapterRoomCountry() {
        super(0);
    }
}
