/*
 * Shows the detail lines inside an earnings card: a title and a signed value per row.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.UserEarningsValueInfo;

import java.util.List;

public class AdapterUserEarningsValue extends BaseQuickAdapter<UserEarningsValueInfo, BaseViewHolder> {

    public AdapterUserEarningsValue(List<UserEarningsValueInfo> data) {
        super(R.layout.layout_user_earnings_value_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEarningsValueInfo item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // Non-negative values get an explicit plus: 5 shows "+5" and 0 shows "+0". Negatives
        // already carry their sign, so -3 shows "-3".
        helper.setText(R.id.tvValue, item.getValue() >= 0 ? "+" + item.getValue() : String.valueOf(item.getValue()));
    }
}
