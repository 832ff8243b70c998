/*
 * Lists past noble purchases. Each row shows the gold spent in an ImageWithTextView, an activation
 * line with the noble's name, the formatted order date and the number of valid days.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeUtils;

import java.util.List;

public class AdapterNobleHistory extends BaseQuickAdapter<UserOrdersNobleListModule.ListBean , BaseViewHolder> {
    public AdapterNobleHistory(List<UserOrdersNobleListModule.ListBean> data) {
        super(R.layout.layout_noble_history_item , data);
    }

    @Override
    protected void convert(BaseViewHolder helper , UserOrdersNobleListModule.ListBean item) {
        ImageWithTextView imgTxt = (ImageWithTextView) helper.getView(R.id.imgTxtGold);
        imgTxt.setText(String.valueOf(item.getGold()));
        // item.getNoble() must be non-null, because its name is read unchecked.
        helper.setText(R.id.tvRecharge , String.format(ContextHelper.getString(R.string.activation_noble_format) , item.getNoble().getName()));
        helper.setText(R.id.tvDateline , TimeUtils.formatDate(item.getDateline()));
        // tvPayStatus holds the validity in days, built from the day format and the item's indate.
        helper.setText(R.id.tvPayStatus , String.format(ContextHelper.getString(R.string.day_format) , item.getIndate()));
    }
}
