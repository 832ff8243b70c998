/*
 * Binds sub-category chips whose selection lives in each item's is_select flag. Selected chips get
 * a rounded background and white text, and unselected ones get no background and grey text.
 * getSelectedPosition and setSelectedPosition read and rewrite those flags, keeping a single item
 * marked after a set.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RankModule;

import java.util.List;

public class AdapterRankSubItemNew extends BaseQuickAdapter<RankModule.ListBean.SubListBean, BaseViewHolder> {

    public AdapterRankSubItemNew(List<RankModule.ListBean.SubListBean> data) {
        super(R.layout.layout_rank_sub_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RankModule.ListBean.SubListBean item) {
        if (item.isIs_select()) {
            //选中
            //id 10~12 使用另一种选中背景
            if (item.getId() >= 10 && item.getId() <= 12) {
                helper.setBackgroundRes(R.id.tvText, R.drawable.shape_bg_rank_sub_item_2_round);
            } else {
                helper.setBackgroundRes(R.id.tvText, R.drawable.shape_bg_rank_sub_item_round);
            }
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.white));
        } else {
            // Resource 0 removes the background, so a recycled chip that was selected loses its
            // highlight.
            helper.setBackgroundRes(R.id.tvText, 0);
            helper.setTextColor(R.id.tvText, Color.parseColor("#A093AA"));
        }
        helper.setText(R.id.tvText, item.getName());
    }

    /**
     * Scans for the first flagged item and falls back to 0 when none is flagged or the list is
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

    /**
     * Does nothing for a null list or an index not below the size. Otherwise it clears all flags,
     * marks one item and rebinds every chip.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (mData != null && mData.size() > selectedPosition) {
            for (RankModule.ListBean.SubListBean subItem : mData) {
                subItem.setIs_select(false);
            }
            mData.get(selectedPosition).setIs_select(true);
            notifyDataSetChanged();
        }
    }
}
