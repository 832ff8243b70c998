/*
 * Binds exchange options like GoldRechargeAdapter, but shows credits through the charm_format2
 * string resource and inflates layout_gold_recharge_to_item for ordinary rows. View types still
 * come from GoldRechargeAdapter.getItemViewType, so type 1 picks the top layout. A tap reports the
 * option's id and gold to the listener held by the parent class.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.List;

public class FormattedGoldRechargeAdapter extends GoldRechargeAdapter {

    public FormattedGoldRechargeAdapter(List<UserSelfModule.SelfBean.ExchangeListBean> items, ExchangeClickListener listener) {
        super(items, listener);
    }

    @Override
    public void onBindViewHolder(GoldViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void bindItem(GoldViewHolder holder, final int position) {
        final UserSelfModule.SelfBean.ExchangeListBean item = this.items.get(position);
        final long credits = item.getCredits();
        final long gold = item.getGold();

        // The credit count is passed as the only format argument to charm_format2.
        holder.creditText.setText(String.format(ContextHelper.getString(R.string.charm_format2), credits));
        holder.goldText.setText(String.valueOf(gold));

        // Layouts without a tv_recharge view get no click handler.
        if (holder.rechargeButton != null) {
            holder.rechargeButton.setOnClickListener(v -> onExchangeClick(item, v));
        }
    }

    private void onExchangeClick(UserSelfModule.SelfBean.ExchangeListBean item, View view) {
        final long gold = item.getGold();
        listener.onExchangeSelected(item.getId(), gold);
    }

    @Override
    public GoldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        if (viewType==1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gold_recharge_top, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gold_recharge_to_item, parent, false);
        }

        return new GoldViewHolder(v);
    }

}
