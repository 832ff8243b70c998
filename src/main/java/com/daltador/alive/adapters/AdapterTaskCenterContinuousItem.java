/*
 * Renders each consecutive sign-in milestone as a row with a title, a three-column grid of its
 * rewards and an action button styled by signType. The reward grid is filled by
 * AdapterTaskCenterRewardItem, and taps on the button go to the host's child click listener.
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
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;

import java.util.ArrayList;
import java.util.List;

public class AdapterTaskCenterContinuousItem extends BaseQuickAdapter<TaskCenterSignModule.ContinuousListBean, BaseViewHolder> {
    public AdapterTaskCenterContinuousItem(@Nullable List<TaskCenterSignModule.ContinuousListBean> data) {
        super(R.layout.layout_task_center_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterSignModule.ContinuousListBean item) {
        // Each bind builds a fresh three-column GridLayoutManager and a new reward adapter for the
        // nested list, so a recycled row never keeps the previous item's rewards.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseQuickAdapter<TaskCenterRewardBean, BaseViewHolder> adapter = new AdapterTaskCenterRewardItem(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        adapter.setNewData(item.getRewards());

        // Both values feed the title format, but signContinuousDay is used only in the fallback
        // branch.
        int day = item.getDay();
        int signContinuousDay = item.getSignContinuousDay();

        int signType = item.getSignType();
        // signType 1 shows the received style, 0 shows the enabled receive button, and any other
        // value shows a gray receive button. The fallback branch gives the title the arguments
        // (day, signContinuousDay, day). With day 7 and 3 consecutive days that is 7, 3, 7, while
        // the other two branches pass 7, 7, 7.
        if (signType == 1) {
            helper.setText(R.id.tvTaskTitle, String.format(mContext.getString(R.string.task_center_continuous_title), day, day, day));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_received);
            helper.setText(R.id.tvAction, R.string.task_center_task_received);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#B5A1B8"));
        } else if (signType == 0) {
            helper.setText(R.id.tvTaskTitle, String.format(mContext.getString(R.string.task_center_continuous_title), day, day, day));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_enable);
            helper.setText(R.id.tvAction, R.string.task_center_task_receive);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#FFFFFF"));
        } else {
            helper.setText(R.id.tvTaskTitle, String.format(mContext.getString(R.string.task_center_continuous_title), day, signContinuousDay, day));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_gray);
            helper.setText(R.id.tvAction, R.string.task_center_task_receive);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#FFFFFF"));
        }
        // tvAction is registered for child clicks in every state, including received.
        helper.addOnClickListener(R.id.tvAction);
    }
}
