/*
 * Shows per-day sign-in task rewards with image, bean count and a one-based day number, giving the
 * final row a larger background and marking received rows by selected state and text color.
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

public class AdapterSignInTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        Glide.with(mContext).load(item.getImage()).into(ivImage);

        helper.setText(R.id.tvBeans, "+" + item.getDou());
        helper.setText(R.id.tvDay, String.valueOf(helper.getAdapterPosition() + 1));

        View viewBackground = helper.getView(R.id.viewBackground);

        // The last row gets the big background: with 7 items, position 6 is big and labelled "7".
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            viewBackground.setBackgroundResource(R.drawable.selector_check_in_big_bg);
        } else {
            viewBackground.setBackgroundResource(R.drawable.selector_check_in_small_bg);
        }
        // Any receive_number above 0 counts as received and drives both the selector state and the
        // orange text.
        viewBackground.setSelected(item.getReceive_number() > 0);

        if (item.getReceive_number() > 0) {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_orange37));
        } else {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_black3));
        }
    }

    /**
     * Protected, so instances come only from this package or subclasses; it passes layout id 0 to
     * the base class.
     */
    protected AdapterSignInTask() {
        super(0);
    }
}
