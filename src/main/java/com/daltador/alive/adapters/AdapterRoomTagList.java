/*
 * Shows a list of tag names and marks one chosen row with a check icon, comparing each row's
 * adapter position against a stored selection index.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TagModule;

import java.util.List;

public class AdapterRoomTagList extends BaseQuickAdapter<TagModule.ListBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row shows the check until a position is set.
     */
    private int selectedPosition = -1;

    public AdapterRoomTagList(List<TagModule.ListBean> data) {
        super(R.layout.layout_room_tag_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagModule.ListBean item) {
        helper.setText(R.id.tvName, item.getName());

        helper.setGone(R.id.ivCheck, selectedPosition == helper.getAdapterPosition());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
