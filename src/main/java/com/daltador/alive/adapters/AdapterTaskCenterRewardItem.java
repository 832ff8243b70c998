/*
 * Shows one reward as a count label and an icon, used as the cell of the nested reward grids in
 * the task-center rows.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;

import java.util.List;

public class AdapterTaskCenterRewardItem extends BaseQuickAdapter<TaskCenterRewardBean, BaseViewHolder> {
    public AdapterTaskCenterRewardItem(@Nullable List<TaskCenterRewardBean> data) {
        super(R.layout.layout_task_center_reward_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterRewardBean item) {
        // A null entry clears both the icon and the label, so a recycled cell shows nothing.
        if (item != null) {
            String unit = item.getUnit();
            // The label is chosen in this order: count plus unit when a unit is set, then the bare
            // count when it is positive, then the prop name, else empty. Count 5 with unit "d"
            // gives "5d"; count 0 with no unit falls through to the name.
            if (unit != null && !unit.isEmpty()) {
                helper.setText(R.id.tvPropCount, item.getPropCount() + unit);
            } else if (item.getPropCount() > 0) {
                helper.setText(R.id.tvPropCount, item.getPropCount() + "");
            } else if (item.getPropName() != null && !item.getPropName().isEmpty()) {
                helper.setText(R.id.tvPropCount, item.getPropName());
            } else {
                helper.setText(R.id.tvPropCount, "");
            }
            // Types 6, 2 and 1 use bundled drawables; every other type loads its icon from propUrl
            // through Glide.
            switch (item.getPropType()) {
                case 6:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.img_icon_exp);
                    break;
                case 2:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_live_ui_charm_icon);
                    break;
                case 1:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_hellopal_coin_big);
                    break;
                default:
                    Glide.with(mContext).load(item.getPropUrl()).into(((ImageView) helper.getView(R.id.ivPropIcon)));
            }
        } else {
            helper.setImageResource(R.id.ivPropIcon, 0);
            helper.setText(R.id.tvPropCount, "");
        }
    }
}
