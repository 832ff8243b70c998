/*
 * Renders daily task reward rows as a striped table. All five cells of a row share one background
 * colour, chosen by whether the row position is even or odd. The cells then show a weekday label,
 * live time, gift count, level and reward taken from a DayTaskBean. AdaptDialogTask creates this
 * adapter for tasks whose cycle type is 2 and binds it to a nested RecyclerView.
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

public class AdaptDayTaskReward extends BaseQuickAdapter<TaskListNewModule.DayTaskBean, BaseViewHolder> {

    public AdaptDayTaskReward(List<TaskListNewModule.DayTaskBean> data) {
        super(R.layout.layout_reward_task_day_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.DayTaskBean item) {
        ControlTextView tvDay = helper.getView(R.id.tvDay);
        ControlTextView tvLiveTime = helper.getView(R.id.tvLiveTime);
        ControlTextView tvCumulative = helper.getView(R.id.tvCumulative);
        ControlTextView tvGrade = helper.getView(R.id.tvGrade);
        ControlTextView tvReward = helper.getView(R.id.tvReward);

        // Positions 0, 2 and 4 get #F8EDF9 and positions 1, 3 and 5 get #FFF8FF, so adjacent rows
        // alternate. Every cell is painted in both branches, so a recycled row never keeps its old
        // colour.
        if (helper.getPosition() % 2 == 0) {
            tvDay.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvLiveTime.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvCumulative.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvGrade.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvReward.setBackgroundColor(Color.parseColor("#F8EDF9"));
        } else {
            tvDay.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvLiveTime.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvCumulative.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvGrade.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvReward.setBackgroundColor(Color.parseColor("#FFF8FF"));
        }

        // The label is the localized string, a space, then the raw weekday value; a weekday of 3
        // yields that string followed by " 3".
        tvDay.setText(ContextHelper.getString(R.string.live_rank_title_week) + " " + item.getWeekDay());
        // Live time and gift count are converted to text by concatenation, while level and reward
        // below are passed to setText directly without this conversion.
        tvLiveTime.setText(item.getLiveTime() + "");
        tvCumulative.setText(item.getGiftNum() + "");
        tvGrade.setText(item.getLevel());
        tvReward.setText(item.getRewardNum());
    }
}
