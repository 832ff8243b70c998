/*
 * Fills each reward row with an icon, a title and a description. It then shows either a right
 * arrow or an action button, chosen from the item's auto, received and complete flags.
 */
package com.daltador.alive.adapters;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;

import java.util.List;

//奖励领取
public class AdapterTaskAward extends BaseQuickAdapter<TaskAwardListModule.ListBean, BaseViewHolder> {
    public AdapterTaskAward(@Nullable List<TaskAwardListModule.ListBean> data) {
        super(R.layout.layout_task_award_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAwardListModule.ListBean item) {
        Log.d("test", String.valueOf(item.getIco()));
        Glide.with(mContext).load(item.getIco()).into(((ImageView) helper.getView(R.id.ivImage)));
        helper.setText(R.id.tvName, item.getTitle());//任务标题
        helper.setText(R.id.tvText, item.getDescribe());//任务描述

        // In this adapter, setGone(id, true) makes the view visible and false hides it. Auto
        // items, received items and unfinished items show only the arrow. Only an item that is
        // complete, not auto and not received shows the action button.
        if (item.isIs_auto() || item.isIs_receive()) {
            //领取按钮显示右箭头
            helper.setGone(R.id.ivArrow, true);
            helper.setGone(R.id.tvAction, false);
        } else if (item.isIs_complete()) {
            helper.setGone(R.id.ivArrow, false);
            helper.setGone(R.id.tvAction, true);
        } else {
            //领取按钮显示右箭头
            helper.setGone(R.id.ivArrow, true);
            helper.setGone(R.id.tvAction, false);
        }

        // Taps on tvAction reach the host's child click listener; while the button is hidden it
        // cannot be tapped.
        helper.addOnClickListener(R.id.tvAction);
    }
}
