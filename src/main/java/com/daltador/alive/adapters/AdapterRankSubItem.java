/*
 * Binds selectable sub-category chips for a rank screen, keeping the selection in each item's
 * is_select flag rather than in the adapter. convert styles a chip as checked or normal from that
 * flag. getSelectedPosition reads the flag back, and setSelectedPosition rewrites the flags so
 * that one item is marked.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RankModule;

import java.util.List;

public class AdapterRankSubItem extends BaseQuickAdapter<RankModule.ListBean.SubListBean, BaseViewHolder> {

    public AdapterRankSubItem(List<RankModule.ListBean.SubListBean> data) {
        super(R.layout.layout_rank_sub_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RankModule.ListBean.SubListBean item) {
        if (item.isIs_select()) {
            //选中
            helper.setBackgroundRes(R.id.tvText, R.drawable.btn_red_envelopes_check);
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_red11));
        } else {
            helper.setBackgroundRes(R.id.tvText, R.drawable.btn_red_envelopes_normal);
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_black5));
        }
        helper.setText(R.id.tvText, item.getName());
    }

    /**
     * Returns the first index whose flag is set, or 0 when nothing is selected or the list is
     * empty.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_select())
                return i;
        }
        //默认返回0
        return 0;
    }

    public void setSelectedPosition(int selectedPosition) {
        // A null list or an index at or past the list size leaves the flags untouched and skips
        // the refresh.
        if (mData != null && mData.size() > selectedPosition) {
            // Clears every flag before marking the chosen item, so exactly one stays selected.
            // notifyDataSetChanged then rebinds all chips to show the change.
            for (RankModule.ListBean.SubListBean subItem : mData) {
                subItem.setIs_select(false);
            }
            mData.get(selectedPosition).setIs_select(true);
            notifyDataSetChanged();
        }
    }
}
