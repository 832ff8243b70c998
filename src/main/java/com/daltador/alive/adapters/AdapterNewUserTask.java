/*
 * Builds the rows of a reward task list. Each row loads the task image with Glide, shows the name
 * with a received/quota counter, colours the two "+" reward figures in the bean/exp text, and
 * chooses the action label and style from the task's progress. The action view is registered
 * through addOnClickListener, so the hosting screen receives its taps as item child clicks.
 */
package com.daltador.alive.adapters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.TaskListModule;

public class AdapterNewUserTask extends BaseQuickAdapter<TaskListModule.ListBean , BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper , TaskListModule.ListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
        // The counter appears only when the quota is above one: received 2 with quota 5 gives
        // "Name(2/5)", and a quota of 1 shows the bare name.
        if (item.getTask_quota() > 1) {
            helper.setText(R.id.tvName , item.getName() + "(" + item.getReceive_number() + "/" + item.getTask_quota() + ")");
        } else {
            helper.setText(R.id.tvName , item.getName());
        }

        // Highlight the "+bean" and "+exp" parts of the reward text
        String str = String.format(ContextHelper.getString(R.string.hello_bean_exp_format) , item.getDou() , item.getExp());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int startIndex;
        // The first span runs from the first '+' through as many characters as the bean value has
        // digits. If '+' is at index 4 and the bean value is 30, the span covers indices 4 to 7,
        // so the format must put the number right after the '+'.
        if (str.indexOf("+" , 0) >= 0) {
            int plusIndex = str.indexOf("+" , 0);
            startIndex = plusIndex + 1;
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)) , plusIndex ,
                    startIndex + String.valueOf(item.getDou()).length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            startIndex = 0;
        }
        // The search starts one past the first '+', so it finds the second one for exp; with one
        // '+' or none, indexOf returns -1 and no exp span is added.
        if (str.indexOf("+" , startIndex) >= 0) {
            int plusIndex = str.indexOf("+" , startIndex);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)) , plusIndex ,
                    plusIndex + 1 + String.valueOf(item.getExp()).length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tvBeanExp , spannableStringBuilder);
        TextView tvAction = helper.getView(R.id.tvAction);
        tvAction.setVisibility(View.VISIBLE);

        // The branches are tried in order: fully received comes first, then claimable, then in
        // progress for types other than 1. Each branch sets text, colour, background and padding,
        // so a recycled row keeps none of its old styling.
        if (item.getReceive_number() >= item.getTask_quota()) {
            tvAction.setText(ContextHelper.getString(R.string.task_claimed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_receive_bg);
            tvAction.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        } else if (item.getCompleteCount() > item.getReceive_local_number()) { //可领奖
            tvAction.setText(ContextHelper.getString(R.string.task_claim));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_complete_bg);
            tvAction.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        } else if(item.getTask_type() != 1){
            tvAction.setText(ContextHelper.getString(R.string.task_proceed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
            tvAction.setBackgroundResource(R.drawable.skin_task_go_bg);
            tvAction.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        }else {
            tvAction.setText(String.format(ContextHelper.getString(R.string.day_format2), item.getTaskCount()));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
            tvAction.setPadding(0,0,0,0);
            tvAction.setBackgroundResource(0);
        }
        helper.addOnClickListener(R.id.tvAction);
    }

    protected AdapterNewUserTask() {
        super(0);
    }
}
