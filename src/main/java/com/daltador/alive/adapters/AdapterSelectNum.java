/*
 * Lists number choices, keeps the selection as a flag on each item, and reports chosen positive
 * numbers to a caller's callback.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;

import app.beauty2.NumItem;

import java.util.List;

public class AdapterSelectNum extends BaseQuickAdapter<NumItem, BaseViewHolder> {
    public AdapterSelectNum(List<NumItem> arrayNum) {
        super(R.layout.layout_select_num, arrayNum);
    }

    @Override
    protected void convert(BaseViewHolder holder, NumItem item) {
        // Type 2 entries are the custom choice: with no value yet (0 or less) they show the
        // customize label, otherwise a value such as 50 shows "50 >".
        if (item.getType() == 2 && item.getNum() <= 0)
            holder.setText(R.id.tvNum, ContextHelper.getString(R.string.customize));
        else if (item.getType() == 2)
            holder.setText(R.id.tvNum, item.getNum() + " >");
        else
            holder.setText(R.id.tvNum, String.valueOf(item.getNum()));
    }

    /**
     * Returns the first flagged index, or 0 when none is flagged or the list is empty.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < mData.size(); ++i)
            if (mData.get(i).isSelected())
                return i;

        return 0;
    }

    public void selectItem(int selectedIndex, Functions.IAction1<Integer> action) {
        // Out-of-range indexes are ignored, leaving the selection untouched and the action
        // uncalled.
        if (selectedIndex < 0 || selectedIndex >= mData.size())
            return;

        for (NumItem numItem : mData)
            numItem.setSelected(false);

        mData.get(selectedIndex).setSelected(true);

        // A non-positive number, such as an unset custom entry, is selected without invoking the
        // action.
        if (mData.get(selectedIndex).getNum() > 0)
            action.invoke(mData.get(selectedIndex).getNum());

        this.notifyDataSetChanged();
    }
}
