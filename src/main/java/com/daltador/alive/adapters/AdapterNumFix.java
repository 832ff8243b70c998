/*
 * Shows preset number/value choices plus a "customize" cell. Each NumFixItem reports its view type
 * from its number, and the constructor maps those types to two layouts.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.R;

import java.util.List;

public class AdapterNumFix extends BaseMultiItemQuickAdapter<AdapterNumFix.NumFixItem , BaseViewHolder> {

    public static class NumFixItem implements MultiItemEntity {
        private int num;
        private String value;

        public NumFixItem(int num , String value) {
            this.num = num;
            this.value = value;
        }

        public int getNum() {
            return num;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int getItemType() {
            // -1 marks the customize cell (type 2); every other number, including 0 or other
            // negatives, is a normal preset (type 1).
            return num == -1 ? 2 : 1;
        }
    }

    public AdapterNumFix(List<NumFixItem> data) {
        super(data);
        // These ids must match the values from getItemType, or a row would have no layout.
        addItemType(1 , R.layout.layout_num_fix_item);
        addItemType(2 , R.layout.layout_num_fix_none_item);
    }

    @Override
    protected void convert(BaseViewHolder helper , NumFixItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Concatenating with "" turns the int into text, so setText receives a string
                // rather than a resource id.
                helper.setText(R.id.tvNum , "" + item.getNum());
                helper.setText(R.id.tvValue , item.getValue());
                break;
            case 2:
                // The customize cell carries no number or value, only the localized label.
                helper.setText(R.id.tvText , mContext.getResources().getString(R.string.customize));
                break;
            default:
        }
    }
}
