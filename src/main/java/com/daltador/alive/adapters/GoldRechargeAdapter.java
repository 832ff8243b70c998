/*
 * Binds exchange options from UserSelfModule to RecyclerView rows that show credits and gold. When
 * a row's layout has a button, tapping it sends the option's id and gold to an
 * ExchangeClickListener. The list passed to the constructor is kept and refilled in place by
 * updateItems. FormattedGoldRechargeAdapter reuses the items, the listener and the view holder
 * through protected and package-level access.
 */
package com.daltador.alive.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.List;

/**
 * Shows one exchange option per row. A tap reports that option's id and gold to the listener.
 */
public class GoldRechargeAdapter extends RecyclerView.Adapter<GoldRechargeAdapter.GoldViewHolder> {

    protected List<UserSelfModule.SelfBean.ExchangeListBean> items;
    protected ExchangeClickListener listener;

    public GoldRechargeAdapter(List<UserSelfModule.SelfBean.ExchangeListBean> items, ExchangeClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(GoldViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<UserSelfModule.SelfBean.ExchangeListBean> items) {
        // Clears and refills the list given to the constructor rather than keeping the new one, so
        // anyone holding that list sees the new contents.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void bindItem(GoldViewHolder holder, final int position) {
        final UserSelfModule.SelfBean.ExchangeListBean item = this.items.get(position);
        final long credits = item.getCredits();
        final long gold = item.getGold();

        holder.creditText.setText(String.valueOf(credits));
        holder.goldText.setText(String.valueOf(gold));

        // findViewById returns null when a layout has no tv_recharge, so such rows get no click
        // handler.
        if (holder.rechargeButton != null) {
            // The lambda captures this row's item, so the id sent is the one bound here until the
            // holder is bound again.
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
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gold_recharge_item, parent, false);
        }

        return new GoldViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position -1 maps to type 1, the top layout; every other position gets type 2 and
        // the item layout.
        if (position==-1) {
            return 1;
        }
        else {
            return 2;
        }

    }

    public interface ExchangeClickListener {
        void onExchangeSelected(long exchangeId, long gold);
    }

    public static class GoldViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields have package-level access, so the subclass in this package binds them
         * directly.
         */
        TextView goldText;
        TextView creditText;
        TextView rechargeButton;

        public GoldViewHolder(View itemView) {
            super(itemView);
            goldText = itemView.findViewById(R.id.tv_gold);
            creditText = itemView.findViewById(R.id.tv_credit);
            rechargeButton = itemView.findViewById(R.id.tv_recharge);
        }

    }

}
