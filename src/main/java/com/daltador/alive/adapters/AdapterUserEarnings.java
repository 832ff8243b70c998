/*
 * Renders earnings statistics as expandable cards of several view types. Each card shows a title
 * and a headline value, and holds a nested RecyclerView of detail lines driven by
 * AdapterUserEarningsValue. The bean's local_less flag decides whether the detail list is
 * collapsed, and it switches the action label and arrow. The owning screen handles taps on the
 * action and value areas, presumably toggling that flag and rebinding.
 */
package com.daltador.alive.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserEarningsStatisModule;

public class AdapterUserEarnings extends BaseMultiItemQuickAdapter<UserEarningsStatisModule.StatisBean, BaseViewHolder> {

    /**
     * Starts with no data; items with their view types are supplied later by the creator.
     */
    protected AdapterUserEarnings() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEarningsStatisModule.StatisBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // Picks the headline value. Type 2 always uses earning. Other types use earning_2 when
        // is_outside is true and earning_1 otherwise.
        if (item.getLocal_type() == 2) {
            helper.setText(R.id.tvValue, String.valueOf(item.getEarning()));
        } else {
            helper.setText(R.id.tvValue, String.valueOf(item.isIs_outside() ? item.getEarning_2() : item.getEarning_1()));
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The layout manager is set only once per view, so recycled rows keep the one already
        // attached.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // A recycled row keeps its inner adapter and only swaps the data. A new inner adapter is
        // created only when none is attached yet.
        if (recyclerView.getAdapter() instanceof AdapterUserEarningsValue) {
            ((AdapterUserEarningsValue) recyclerView.getAdapter()).setNewData(item.getLocal_value_list());
        } else {
            new AdapterUserEarningsValue(item.getLocal_value_list()).bindToRecyclerView(recyclerView);
        }
        // Arrow is visible only when the item needs a detail view, since setGone(id, true) means
        // visible.
        helper.setGone(R.id.ivArrow, item.getNeed_detail());

        // Collapsed state: hide the details and offer "show all" with a down arrow. View type 1
        // uses the orange arrow variants, other types use the default ones.
        if (item.isLocal_less()) {
            recyclerView.setVisibility(View.GONE);
            helper.setText(R.id.tvAction, ContextHelper.getString(R.string.show_all));
            if (helper.getItemViewType() == 1) {
                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_orange_down_arrow);
            } else {
                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_down_arrow);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvAction, ContextHelper.getString(R.string.show_loss));
            if (helper.getItemViewType() == 1) {
                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_orange_up_arrow);
            } else {
                helper.setImageResource(R.id.ivAction, R.drawable.ic_user_earnings_up_arrow);
            }
        }
        // Both the expand control and the value area report through the child-click listener; the
        // screen decides what each does.
        helper.addOnClickListener(R.id.viewAction);
        helper.addOnClickListener(R.id.viewValue);
    }
}
