/*
 * Binds each task to a row of layout_task_item showing its description, name, formatted reward
 * amount, a task image and a reward image loaded with Glide. It also shows an action label whose
 * text, colour and background follow the task's claimed and complete flags. Taps on that label go
 * to the host through the adapter's child click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.TaskInfo;

import java.util.List;

//接取任务
public class AdapterTask extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {


    public AdapterTask(@Nullable List<TaskInfo> data) {
        super(R.layout.layout_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo item) {
        helper.setText(R.id.tvText, item.getDescribe());
        helper.setText(R.id.tvName, item.getName());
        // The reward number is the only argument given to the amount_format string resource.
        helper.setText(R.id.tvReward, String.format(ContextHelper.getString(R.string.amount_format), item.getReward_number()));

        ImageView imageView = helper.getView(R.id.ivImage);
        Glide.with(mContext).load(item.getImage()).into(imageView);

        ImageView ivReward = helper.getView(R.id.ivReward);
        Glide.with(mContext).load(item.getReward_image()).into(ivReward);

        TextView tvAction = helper.getView(R.id.tvAction);
        // Claimed is checked before complete, so a claimed task always shows the gray claimed
        // label, even if it is also complete. For an unclaimed task, completion chooses between
        // the claim style and the proceed style.
        if (item.isIs_receive()) {
            tvAction.setText(ContextHelper.getString(R.string.task_claimed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_gray3));
            tvAction.setBackgroundResource(R.drawable.btn_oval_white);
        } else {
            tvAction.setTextColor(ContextHelper.getColor(item.isIs_complete() ? R.color.lrp_orange18 : R.color.white));
            tvAction.setText(ContextHelper.getString(item.isIs_complete() ? R.string.task_claim : R.string.task_proceed));
               tvAction.setBackgroundResource(item.isIs_complete() ? R.drawable.btn_oval_action_bg : R.drawable.btn_oval_orange_normal);
        }

        // Registering tvAction lets the host's item-child click listener receive taps on it for
        // this row's position.
        helper.addOnClickListener(R.id.tvAction);
    }
}
