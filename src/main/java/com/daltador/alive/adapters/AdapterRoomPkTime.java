/*
 * Lists the PK duration choices, labelling each one with its length in whole minutes.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RoomModule;

public class AdapterRoomPkTime extends BaseQuickAdapter<RoomModule.PKDurationListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoomModule.PKDurationListBean pKDurationListBean) {
        // The seconds are divided as integers, so 90 seconds shows as 1 minute and 59 seconds as
        // 0.
        baseViewHolder.setText(R.id.tvText, String.format(ContextHelper.getString(R.string.minutes2), Integer.valueOf(pKDurationListBean.getSecond() / 60)));
    }

    /**
     * No list is passed here, so the data must be supplied to the adapter after it is built.
     */
    protected AdapterRoomPkTime() {
        super(R.layout.layout_room_pk_time_item);
    }
}
