/*
 * Shows the ranking sub-categories as tabs. Each bean's is_select flag holds the selection, and
 * convert draws that flag as a highlighted, bold tab. setSelectedIndex moves the flag, and
 * getSelectedIndex finds it.
 */
package com.daltador.alive.adapters;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankModule;

import java.util.List;

public class AdapterRoomRankSubItem extends BaseQuickAdapter<RankModule.ListBean.SubListBean, BaseViewHolder> {

    public AdapterRoomRankSubItem(List<RankModule.ListBean.SubListBean> list) {
        super(R.layout.layout_room_rank_sub_item, list);
    }

    @Override
    protected void convert(BaseViewHolder item, RankModule.ListBean.SubListBean data) {
        if (data.isIs_select()) {
            item.setBackgroundRes(R.id.tvText, R.drawable.skin_room_rank_sub_item_check);
            item.setTypeface(R.id.tvText, Typeface.DEFAULT_BOLD);
        } else {
            item.setBackgroundRes(R.id.tvText, R.drawable.skin_room_rank_sub_item_normal);
            item.setTypeface(R.id.tvText, Typeface.DEFAULT);
        }
        item.setText(R.id.tvText, data.getName());
    }

    /**
     * Returns the first selected index, or 0 when no bean is selected or the list is empty.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).isIs_select()){
                return i;
            }
        }
        return 0;
    }

    public void setSelectedIndex(int selectedIndex) {
        // An index at or beyond the list size changes nothing and skips the refresh. Otherwise
        // every flag is cleared first, so exactly one tab ends up selected before the whole list
        // redraws.
        if (mData != null && mData.size() > selectedIndex) {
            for (RankModule.ListBean.SubListBean bean : mData) {
                bean.setIs_select(false);
            }
            mData.get(selectedIndex).setIs_select(true);
            notifyDataSetChanged();
        }
    }
}
