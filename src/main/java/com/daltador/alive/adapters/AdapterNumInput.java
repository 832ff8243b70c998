/*
 * Backs a numeric keypad grid. Non-negative numbers are digit keys, -2 is delete and -1 is back,
 * and all three types share one layout. The mode given to the constructor decides whether the text
 * colours are overridden.
 */
package com.daltador.alive.adapters;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.List;

public class AdapterNumInput extends BaseMultiItemQuickAdapter<AdapterNumInput.NumInputItem , BaseViewHolder> {

    public static class NumInputItem implements MultiItemEntity {
        private int num;
        public NumInputItem(int num) {
            this.num = num;
        }
        public int getNum() {
            return num;
        }
        @Override
        public int getItemType() {
            // A non-negative num maps to type 1 and a negative num is its own type. For example, 7
            // gives 1 and -2 gives -2, while a value such as -3 has no registered layout.
            return num >= 0 ? 1 : num;
        }
    }

    /**
     * Only the value 2 is checked; any other mode keeps the layout's own text colour.
     */
    private int mode;

    public AdapterNumInput(List<NumInputItem> data , int mode) {
        super(data);
        this.mode = mode;
        addItemType(1 , R.layout.layout_num_input_item);
        addItemType(-2 , R.layout.layout_num_input_item);
        addItemType(-1 , R.layout.layout_num_input_item);
    }



    @Override
    protected void convert(BaseViewHolder helper , NumInputItem item) {
        TextView tv = (TextView) helper.getView(R.id.tvNum);
        switch (helper.getItemViewType()) {
            case 1:
                tv.setText(String.valueOf(item.getNum()));
                // Digit keys use 24sp bold; the delete and back keys reset to 16sp normal, since
                // all types share the same TextView layout.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP , 24);
                tv.setTypeface(null , Typeface.BOLD);
                if (mode == 2) {
                    tv.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                }
                break;
            // Delete key: it shows the localized label instead of a number, in orange when mode is
            // 2.
            case -2:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
                tv.setTypeface(null , Typeface.NORMAL);
                tv.setText(mContext.getResources().getString(R.string.delete));
                if (mode == 2) {
                    tv.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
                }
                break;
            // Back key: styled the same way as delete, with the back label.
            case -1:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
                tv.setTypeface(null , Typeface.NORMAL);
                tv.setText(mContext.getResources().getString(R.string.back));
                if (mode == 2) {
                    tv.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
                }
                break;
            default:
        }
    }
}
