/*
 * Lists titled items, each with a divider line below it except the last row.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import app.menu.TitledItem;

import java.util.List;

public class AdapterSuitPopupWindow<T extends TitledItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    public AdapterSuitPopupWindow(List<T> brightnessArray) {
        super(R.layout.layout_suit_window_item, brightnessArray);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The index comes from indexOf, which finds the first equal element, so the divider rule
        // follows list equality rather than the holder's position.
        helper.setVisible(R.id.view_line, mData.indexOf(item) != mData.size() - 1);
        helper.setText(R.id.tvText, item.getTitle());
    }
}
