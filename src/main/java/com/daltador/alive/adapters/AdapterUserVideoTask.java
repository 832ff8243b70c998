/*
 * Binds rows of a video task list. Each row shows the task image and a name with progress, plus a
 * reward line whose bean and experience amounts are colored. It also shows an action button whose
 * text and style depend on how far the task has got. Taps on that button reach the adapter's child
 * click listener, which is registered on every bind.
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

public class AdapterUserVideoTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {

    protected AdapterUserVideoTask() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));

        // The progress suffix only appears for tasks that can be done more than once. For example,
        // a quota of 3 with 1 received shows "Name(1/3)", while a quota of 1 shows the bare name.
        if (item.getTask_quota() > 1) {
            helper.setText(R.id.tvName, item.getName() + "(" + item.getReceive_number() + "/" + item.getTask_quota() + ")");
        } else {
            helper.setText(R.id.tvName, item.getName());
        }

        // The amounts come from getDou() and getExp(). The spans below assume each amount directly
        // follows a '+' in the formatted text.
        String secrets = String.format(ContextHelper.getString(R.string.hello_bean_exp_format), item.getDou(), item.getExp());
        SpannableStringBuilder secretsBuilder = new SpannableStringBuilder(secrets);
        // highlight the bean and exp amounts that follow each '+'
        int i = 0;
        // The first '+' starts a span covering the '+' plus as many characters as the bean amount
        // has digits. If the text were "+25 bean +10 exp", this span would cover positions 0 to 3.
        // i is then moved one past that '+' so the next search cannot find it again.
        if (secrets.indexOf("+", i) >= 0) {
            i = secrets.indexOf("+", i);
            secretsBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), i, i + 1 + String.valueOf(item.getDou()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i++;
        }
        // The second search starts after the first '+' and colors the exp amount the same way. In
        // the example it finds '+' at 9 and colors up to 12. When the first '+' is missing, i
        // stays 0, and this search also finds nothing.
        if (secrets.indexOf("+", i) >= 0) {
            i = secrets.indexOf("+", i);
            secretsBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), i, i + 1 + String.valueOf(item.getExp()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tvBeanExp, secretsBuilder);

        TextView tvAction = helper.getView(R.id.tvAction);
        // The button is made visible on every bind, so a recycled row always shows it.
        tvAction.setVisibility(View.VISIBLE);
        // The branches are checked in priority order. All receipts used up shows claimed.
        // Otherwise, more completions than local receipts shows claim. Otherwise, any video_status
        // other than 2 shows proceed. Status 2 shows under review.
        if (item.getReceive_number() >= item.getTask_quota()) {
            tvAction.setText(ContextHelper.getString(R.string.task_claimed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_receive_bg);
            // Padding is set again after each setBackgroundResource, because changing the
            // background can replace the view's padding with the drawable's own padding.
            tvAction.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        } else if (item.getCompleteCount() > item.getReceive_local_number()) {
            tvAction.setText(ContextHelper.getString(R.string.task_claim));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_complete_bg);
            tvAction.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        } else if (item.getVideo_status() != 2) {
            tvAction.setText(ContextHelper.getString(R.string.task_proceed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
            tvAction.setBackgroundResource(R.drawable.skin_task_go_bg);
            tvAction.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        } else {
            tvAction.setText(ContextHelper.getString(R.string.under_review));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
            tvAction.setBackgroundResource(R.drawable.skin_task_go_bg);
            tvAction.setPadding((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
        }

        helper.addOnClickListener(R.id.tvAction);
    }
}
