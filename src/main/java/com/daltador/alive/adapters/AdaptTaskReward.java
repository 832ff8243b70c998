/*
 * Lists a weekly task's sub-tasks inside AdaptDialogTask. Each row shows the task title with
 * progress over target, plus a status label. When completeStatus is 1 the label shows the
 * completed text in #53BB63; otherwise it shows the continued text in #BCA9C6.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;

import java.util.List;

public class AdaptTaskReward extends BaseQuickAdapter<TaskListNewModule.UserTaskBean, BaseViewHolder> {

    public AdaptTaskReward(List<TaskListNewModule.UserTaskBean> data) {
        super(R.layout.layout_reward_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.UserTaskBean item) {
        ControlTextView tvTitle = helper.getView(R.id.tvTitle);
        // A title of Live, progress 3 and target 5 give "Live(3/5)".
        helper.setText(R.id.tvValue, item.getTaskTitle() + "(" + item.getProgress() + "/" + item.getTargetValue() + ")");
        // Any status other than 1, including 0 or an unexpected value, gets the in-progress colour
        // and text; both branches set colour and text, so recycled rows never mix states.
        if (item.getCompleteStatus() == 1) {
            tvTitle.setTextColor(Color.parseColor("#53BB63"));
            tvTitle.setText(ContextHelper.getString(R.string.completed));
        } else {
            tvTitle.setTextColor(Color.parseColor("#BCA9C6"));
            tvTitle.setText(ContextHelper.getString(R.string.continued));
        }
    }
}
