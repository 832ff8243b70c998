/*
 * Binds language filter tags into rows with their name and an optional icon loaded from the ico
 * URL. A null or empty ico hides the icon with GONE and a non-empty one makes it visible again, so
 * recycled rows do not keep a previous icon.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;

import java.util.List;

public class AdapterLiveLanguageFilter extends BaseQuickAdapter<LiveTagSubModule.ListBean, BaseViewHolder> {

    public AdapterLiveLanguageFilter(List<LiveTagSubModule.ListBean> data) {

        super(R.layout.layout_live_language_filter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTagSubModule.ListBean item) {
        helper.setText(R.id.tvText, item.getName());
        if (!TextUtils.isEmpty(item.getIco())) {
            helper.setGone(R.id.ivCountry, true);

            com.bumptech.glide.Glide.with(mContext)
                    .load(item.getIco())
                    .into((ImageView) helper.getView(R.id.ivCountry));
        } else {
            helper.setGone(R.id.ivCountry, false);
        }
    }
}
