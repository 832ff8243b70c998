/*
 * Renders task rows with a title that includes progress, a content line, and either a go button or
 * a status label. The mode given at construction decides whether an unfinished task can offer the
 * go button. Taps on that button go to a listener that is looked up through getListener at tap
 * time.
 */
package com.daltador.alive.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;

import java.util.List;

public class AdapteTask extends BaseQuickAdapter<TaskListNewModule.UserTaskBean, BaseViewHolder> {
    /**
     * Fixed at construction; only mode 0 can show the go button.
     */
    private int mode;
    private OnTaskClickListener listener;

    public AdapteTask(List<TaskListNewModule.UserTaskBean> data, int mode) {
        super(R.layout.layout_anchor_task_item, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskListNewModule.UserTaskBean item) {
        ControlTextView tvGo = holder.getView(R.id.tvGo);
        ControlTextView tvReceived = holder.getView(R.id.tvReceived);
        // The title is the task title followed by progress over target in parentheses, for example
        // "Invite(2/5)".
        holder.setText(R.id.tvTitle, item.getTaskTitle() + "(" + item.getProgress() + "/" + item.getTargetValue() + ")");
        holder.setText(R.id.tvValue, item.getTaskContent());
        // completeStatus 1 always shows the completed label. Otherwise only mode 0 with targetType
        // 3 shows the go button, and every other case shows the incomplete label. Both views are
        // set in each branch, so recycled rows stay consistent.
        if (item.getCompleteStatus() == 1) {
            tvReceived.setText(ContextHelper.getString(R.string.completed));
            tvGo.setVisibility(View.GONE);
            tvReceived.setVisibility(View.VISIBLE);
        } else {
            if (mode == 0) {
                if (item.getTargetType() == 3) {
                    tvGo.setVisibility(View.VISIBLE);
                    tvReceived.setVisibility(View.GONE);
                } else {
                    tvGo.setVisibility(View.GONE);
                    tvReceived.setVisibility(View.VISIBLE);
                    tvReceived.setText(ContextHelper.getString(R.string.incomplete));
                }
            } else {
                tvGo.setVisibility(View.GONE);
                tvReceived.setVisibility(View.VISIBLE);
                tvReceived.setText(ContextHelper.getString(R.string.incomplete));
            }
        }
        // The listener is read when the button is tapped, not when the row is bound, so
        // setOnTaskClickListener may be called after rows are shown. With no listener, the tap is
        // ignored. A GONE button receives no taps, even though the handler is attached.
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getListener(AdapteTask.this) != null) {
                    getListener(AdapteTask.this).onTaskClick(item);
                }
            }
        });
    }

    static OnTaskClickListener getListener(AdapteTask adapteTask) {
        return adapteTask.listener;
    }

    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }


    public interface OnTaskClickListener {
        void onTaskClick(TaskListNewModule.UserTaskBean item);
    }
}
