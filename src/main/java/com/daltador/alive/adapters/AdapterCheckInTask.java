/*
 * Binds daily check-in reward cells: reward image, bean and experience amounts, and a day number
 * taken from the row position. The background's selected state and the text colours mark whether
 * that day's reward was received.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskListModule;

public class AdapterCheckInTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean item) {
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvBeans, "+" + item.getDou());
        helper.setText(R.id.tvExpire, "Exp+" + item.getExp());

        // Days are numbered from the adapter position, so row 0 shows "1"; the data list must
        // therefore be in day order.
        helper.setText(R.id.tvDay, String.valueOf(helper.getAdapterPosition() + 1));

        View viewBackground = helper.getView(R.id.viewBackground);
        // Only the last row gets the big background; when getItemCount() is 7, position 6 takes
        // it.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            viewBackground.setBackgroundResource(R.drawable.selector_check_in_big_bg);
        } else {
            viewBackground.setBackgroundResource(R.drawable.selector_check_in_small_bg);
        }
        // A receive_number above zero marks the day as claimed: the selector shows its selected
        // state and the texts switch to the claimed colours. Zero or less uses the unclaimed
        // colours.
        viewBackground.setSelected(item.getReceive_number() > 0);

        if (item.getReceive_number() > 0) {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_orange37));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_white));
        } else {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_black3));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_black3));
        }
    }

    /**
     * The only constructor is protected and passes layout id 0, so instances are made only by
     * subclasses or code in this package.
     */
    protected AdapterCheckInTask() {
        super(0);
    }
}
