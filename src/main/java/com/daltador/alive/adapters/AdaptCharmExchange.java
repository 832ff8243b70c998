/*
 * Binds each exchange list entry to one row, writing the entry's gold and credits values into two
 * text views.
 */
package com.daltador.alive.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;

import java.util.List;

public class AdaptCharmExchange extends BaseQuickAdapter<ExchangeListModule.ListBean, BaseViewHolder> {


    public AdaptCharmExchange(List data) {
        super(R.layout.layout_dialog_charm_exchange_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeListModule.ListBean item) {

        TextView tvCoin = helper.getView(R.id.tvCoin);
        TextView tvCharm = helper.getView(R.id.tvCharm);

        // Prefixing an empty string turns each value into its text form; if a getter returns an
        // int, passing it directly would pick setText(int), which looks up a string resource
        // instead.
        tvCoin.setText("" + item.getGold());
        tvCharm.setText("" + item.getCredits());
    }
}
