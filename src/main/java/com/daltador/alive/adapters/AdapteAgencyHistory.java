/*
 * Shows one agent income record per row, with the record's name in one text view and its value,
 * converted to text, in another.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.AgentIncomeRecordModule;

import java.util.List;

public class AdapteAgencyHistory extends BaseQuickAdapter<AgentIncomeRecordModule.ListBean, BaseViewHolder> {

    public AdapteAgencyHistory(List<AgentIncomeRecordModule.ListBean> list) {
        super(R.layout.layout_agency_history_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AgentIncomeRecordModule.ListBean items) {
        baseViewHolder.setText(R.id.tvNickname, items.getName());
        // Appending an empty string converts the value to its string form before it reaches
        // setText.
        baseViewHolder.setText(R.id.tvValue, items.getValue() + "");
    }
}
