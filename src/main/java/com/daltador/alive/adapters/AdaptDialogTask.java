/*
 * Builds each task card in a task dialog. The parent task's title goes on top, and the card
 * switches between a weekly and a daily layout based on the parent cycle type. For cycle type 1 it
 * shows the completion reward and level, and lists the user's sub-tasks through a nested
 * AdaptTaskReward. For cycle type 2 it shows a gift type name and lists day rows through a nested
 * AdaptDayTaskReward. In both cases a null list hides the nested RecyclerView and shows the
 * empty-state view instead.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;
import java.util.List;

public class AdaptDialogTask extends BaseQuickAdapter<TaskListNewModule.TaskListBean, BaseViewHolder> {

    public AdaptDialogTask(List<TaskListNewModule.TaskListBean> data) {
        super(R.layout.layout_dialog_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.TaskListBean item) {

        RecyclerView rvSupportRewards = helper.getView(R.id.rvSupportRewards);
        ControlTextView tvTitle = helper.getView(R.id.tvTitle);
        ControlTextView tvLevel = helper.getView(R.id.tvLevel);
        ControlTextView tvTaskRewardNum = helper.getView(R.id.tvTaskRewardNum);
        TextView tvLine = helper.getView(R.id.tvLine);
        ControlTextView tvRating = helper.getView(R.id.tvRating);
        LinearLayout llDay = helper.getView(R.id.llDay);
        LinearLayout llWeek = helper.getView(R.id.llWeek);
        ImageWithTextView tvEmpty = helper.getView(R.id.tvEmpty);

        tvTitle.setText(item.getFatherTaskName());
        // A new LinearLayoutManager is attached on every bind. A cycle type other than 1 or 2
        // matches neither branch below, so visibility and the nested list stay as the recycled
        // view last left them.
        rvSupportRewards.setLayoutManager(new LinearLayoutManager(mContext));

        // cycle type 1: weekly layout with per-task rewards
        if (item.getFatherCycleType() == 1) {
            llDay.setVisibility(View.GONE);
            llWeek.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
            // Without extra info, the reward count and level views are left untouched, so a
            // recycled card can still show values from the task it was last bound to.
            if (item.getFatherExtraInfo() != null) {
                tvTaskRewardNum.setText(item.getFatherExtraInfo().getTaskCompleteRewardNum() + "");
                tvLevel.setText(ContextHelper.getString(R.string.grade) + ":" + item.getFatherExtraInfo().getCompleteLevel());
            }

            // A fresh adapter is created and bound to the nested RecyclerView on each bind,
            // replacing whatever adapter the view held for a previous item.
            AdaptTaskReward adaptTaskReward = new AdaptTaskReward(new ArrayList<>());
            adaptTaskReward.bindToRecyclerView(rvSupportRewards);
            // Only null counts as empty; an empty list still shows the RecyclerView with no rows
            // and keeps tvEmpty hidden.
            if (item.getUserTaskList() != null) {
                tvEmpty.setVisibility(View.GONE);
                rvSupportRewards.setVisibility(View.VISIBLE);
                adaptTaskReward.setNewData(item.getUserTaskList());
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rvSupportRewards.setVisibility(View.GONE);
            }

        // cycle type 2: daily layout
        } else if (item.getFatherCycleType() == 2) {
            llDay.setVisibility(View.VISIBLE);
            llWeek.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            // The rating text is set only for a non-empty name, so a null or empty name leaves the
            // previous text in place.
            if (item.getGiftTypeName() != null && !item.getGiftTypeName().isEmpty()) {
                tvRating.setText(item.getGiftTypeName());
            }
            // As in the weekly branch, a new nested adapter is bound each time, so the day rows
            // always come from this item's list.
            AdaptDayTaskReward adaptDayTaskReward = new AdaptDayTaskReward(new ArrayList<>());
            adaptDayTaskReward.bindToRecyclerView(rvSupportRewards);
            if (item.getDayTaskList() != null) {
                tvEmpty.setVisibility(View.GONE);
                rvSupportRewards.setVisibility(View.VISIBLE);
                adaptDayTaskReward.setNewData(item.getDayTaskList());
            } else {
                rvSupportRewards.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
