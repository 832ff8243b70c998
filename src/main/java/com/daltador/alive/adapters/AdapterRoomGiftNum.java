/*
 * Shows each NumItem's number as text in the gift-quantity list.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import app.beauty2.NumItem;

import java.util.List;

public class AdapterRoomGiftNum extends BaseQuickAdapter<NumItem, BaseViewHolder> {

    public AdapterRoomGiftNum(List<NumItem> list) {
        super(R.layout.layout_room_gift_num_item, list);
    }

    @Override
    protected void convert(BaseViewHolder item, NumItem data) {
        item.setText(R.id.tvNum, String.valueOf(data.getNum()));
    }
}
