/*
 * Renders each user task as a row with a progress title, a three-column grid of reward items and
 * an action button. The button's look comes from the reward status and the completion status.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;

import java.util.ArrayList;
import java.util.List;

public class AdapterTaskCenterItem extends BaseQuickAdapter<TaskCenterTaskModule.UserTaskListBean, BaseViewHolder> {
    public AdapterTaskCenterItem(@Nullable List<TaskCenterTaskModule.UserTaskListBean> data) {
        super(R.layout.layout_task_center_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterTaskModule.UserTaskListBean item) {
        // A new layout manager and a new reward adapter are created on each bind, replacing
        // whatever a recycled row held.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseQuickAdapter<TaskCenterRewardBean, BaseViewHolder> adapter = new AdapterTaskCenterRewardItem(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getRewardList());

        // The title is the task name followed by progress over target; for example, title Share
        // with progress 2 and target 5 gives "Share (2/5)".
        String title = item.getTaskTitle() + " (" + item.getProgress() + "/" + item.getTargetValue() + ")";
        helper.setText(R.id.tvTaskTitle, title);
//        状态，0表示未完成，1表示已完成
        int completeStatus = item.getCompleteStatus();
//        领取奖励状态，0表示 未领取或不可领取，1表示 已领取
        int rewardStatus = item.getRewardStatus();
        // Reward status is checked first, so a claimed reward shows the received style whatever
        // completeStatus says. An unclaimed reward always reads receive, with the enabled
        // background only when completeStatus is 1 and the gray one otherwise.
        if (rewardStatus == 1) {
            helper.setText(R.id.tvAction, R.string.task_center_task_received);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#B5A1B8"));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_received);
        } else {
            helper.setText(R.id.tvAction, R.string.task_center_task_receive);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#FFFFFF"));
            if (completeStatus == 1) {
                helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_enable);
            } else {
                helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_gray);
            }

        }
        // The button is registered for clicks in all states; the host decides what a tap does.
        helper.addOnClickListener(R.id.tvAction);
    }
}
