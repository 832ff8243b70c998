/*
 * Lists user task entries, with each row showing the title followed by progress and target, and
 * the task content in a second text view.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;

import java.util.List;

public class AdapteLastWeekTask extends BaseQuickAdapter<TaskListNewModule.UserTaskBean,BaseViewHolder> {

    public AdapteLastWeekTask(List list) {
        super(R.layout.layout_anchor_task_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.UserTaskBean item) {
        // A title of A, progress 2 and target 4 give "A(2/4)"; the constructor's raw List means
        // element types are only checked when each row is bound.
        helper.setText(R.id.tvTitle, item.getTaskTitle() + "(" + item.getProgress() + "/" + item.getTargetValue() + ")");
        helper.setText(R.id.tvValue, item.getTaskContent());
    }
}
