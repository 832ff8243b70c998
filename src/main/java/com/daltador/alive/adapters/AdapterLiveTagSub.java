/*
 * Binds sub-tag chips and tracks the selected chip through each item's is_local_select flag rather
 * than a separate index. selectItem rewrites the flags and refreshes the whole list, and convert
 * reads them to choose the background and text color. getSelectedIndex and getSelectedId scan for
 * the first flagged item.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;

import java.util.List;

public class AdapterLiveTagSub extends BaseQuickAdapter<LiveTagSubModule.ListBean, BaseViewHolder> {

    public AdapterLiveTagSub(List data) {
        super(R.layout.layout_live_tag_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTagSubModule.ListBean item) {
        if (item.isIs_local_select()) {
            helper.getView(R.id.viewRoot).setBackground(ContextHelper.getResources().getDrawable(R.drawable.background_btn_live_sub_tag));
            helper.setTextColor(R.id.tvText, ContextHelper.getColor( R.color.lrp_white));
        } else {
            helper.getView(R.id.viewRoot).setBackground(ContextHelper.getResources().getDrawable(R.drawable.background_btn_live_sub_tag_normal));
            helper.setTextColor(R.id.tvText, ContextHelper.getColor( R.color.lrp_gray70));
        }

        // setGone takes a visible flag here: true shows ivCountry for a non-empty icon URL, and
        // false hides it.
        if (!TextUtils.isEmpty(item.getIco())) {
            helper.setGone(R.id.ivCountry, true);
            Glide.with(mContext).load(item.getIco()).into((ImageView) helper.getView(R.id.ivCountry));
        } else {
            helper.setGone(R.id.ivCountry, false);
        }

        helper.setText(R.id.tvText, item.getName());
    }

    /**
     * Returns 0 when no item is flagged or the list is empty, which is the same value as a
     * selected first item.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_local_select()) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Falls back to 0 when nothing is selected, so callers cannot tell that case from a selected
     * item whose id is 0.
     */
    public int getSelectedId() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_local_select()) {
                return mData.get(i).getId();
            }
        }

        return 0;
    }

    public void selectItem(int position) {
        // A position at or beyond the list size leaves every flag unchanged. Otherwise all flags
        // are cleared first, so exactly one item ends up selected.
        if (mData != null && mData.size() > position) {
            for (LiveTagSubModule.ListBean bean : mData) {
                bean.setIs_local_select(false);
            }

            mData.get(position).setIs_local_select(true);
            notifyDataSetChanged();
        }
    }
}
