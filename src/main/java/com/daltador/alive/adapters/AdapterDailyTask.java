/*
 * Binds each daily task row: it loads the task image, shows the name with a received/quota count,
 * builds a bean-and-experience reward line with colored plus-sign segments, and styles the action
 * button according to the task's progress. The button state is tested in a fixed order: quota
 * reached, then unclaimed completions, then in progress. Because of that order, a task at its
 * quota shows as claimed even when more completions exist. Taps on the action button go to the
 * adapter's child click listener.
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

public class AdapterDailyTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {
    protected AdapterDailyTask() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
        // The label reads name(received/quota), so a task with 1 of 3 claims used shows its name
        // followed by "(1/3)".
        helper.setText(R.id.tvName, item.getName() + "(" + item.getReceive_number() + "/" + item.getTask_quota() + ")");
        String beanExpStr = String.format(ContextHelper.getString(R.string.hello_bean_exp_format), item.getDou(), item.getExp());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(beanExpStr);
        int beanIndex = 0, expIndex = 0;
        // The formatted reward string carries a '+' before each amount, and the first '+' starts
        // the bean span. For a bean value of 20, the span runs from the '+' over 1 + 2 characters,
        // coloring "+20".
        if (beanExpStr.indexOf("+", 0) >= 0) {
            beanIndex = beanExpStr.indexOf("+", 0);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)),
                    beanIndex, beanIndex + 1 + String.valueOf(item.getDou()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Searching from one past the first '+' finds the second sign rather than the same one
        // again. Its span uses the digit count of the exp value, so exp 5 colors "+5".
        if (beanExpStr.indexOf("+", beanIndex + 1) >= 0) {
            expIndex = beanExpStr.indexOf("+", beanIndex + 1);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)),
                    expIndex, expIndex + 1 + String.valueOf(item.getExp()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.tvBeanExp, spannableStringBuilder);


        TextView textView = helper.getView(R.id.tvAction);
        // Every branch below sets the text, text color, background and padding, so a recycled row
        // keeps no styling from an earlier task.
        textView.setVisibility(View.VISIBLE);
        // Daily limit: once the received count reaches the quota, the row shows as claimed no
        // matter how many completions are recorded.
        if (item.getReceive_number() >= item.getTask_quota()) {//每日限制
            textView.setText(ContextHelper.getString(R.string.task_claimed));
            textView.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            textView.setBackgroundResource(R.drawable.skin_task_receive_bg);
            textView.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        } else if (item.getCompleteCount() > item.getReceive_local_number()) {//完成了任务
            textView.setText(ContextHelper.getString(R.string.task_claim));
            textView.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            textView.setBackgroundResource(R.drawable.skin_task_complete_bg);
            textView.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        } else {
            // Task type 1 shows the task count through day_format2 as plain text with no
            // background or padding. Every other type shows the proceed button.
            if (item.getTask_type() != 1) {
                textView.setText(ContextHelper.getString(R.string.task_proceed));
                textView.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
                textView.setBackgroundResource(R.drawable.skin_task_go_bg);
                textView.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);

            } else {
                textView.setText(String.format(ContextHelper.getString(R.string.day_format2), item.getTaskCount()));
                textView.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
                textView.setPadding(0,0,0,0);
                textView.setBackgroundResource(0);
            }
        }

        // Registers tvAction for child clicks, so the host decides what claiming or proceeding
        // does.
        helper.addOnClickListener(R.id.tvAction);
    }
}
