/*
 * Binds one cell for each weekday of the sign-in week. A cell holds a weekday label, the first
 * reward's count and icon, and a mask for a day already signed. Its colours are chosen by
 * comparing the cell's day with the current day. Reward icons use the same type-to-drawable
 * mapping as the task-center reward grid.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;

import java.util.List;

//签到-奖励
public class AdapterTaskCenterSignIn extends BaseQuickAdapter<TaskCenterSignModule.WeekListBean, BaseViewHolder> {

    public AdapterTaskCenterSignIn(@Nullable List<TaskCenterSignModule.WeekListBean> data) {
        super(R.layout.layout_sign_in_award_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterSignModule.WeekListBean item) {
//        星期几，1-7
        int day = item.getDay();
        // Days 1 to 7 map to their weekday strings; any other value leaves the label empty.
        switch (day) {
            case 1:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_1));
                break;
            case 2:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_2));
                break;
            case 3:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_3));
                break;
            case 4:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_4));
                break;
            case 5:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_5));
                break;
            case 6:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_6));
                break;
            case 7:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_7));
                break;
            default:
                helper.setText(R.id.tvDay, "");
        }

        // Only the first reward of the day is shown; a null list, an empty list or a null first
        // entry clears the icon and the count. A reward with count 20 is labelled "+20".
        if (item.getRewards() != null && !item.getRewards().isEmpty() && item.getRewards().get(0) != null) {
            TaskCenterRewardBean reward = item.getRewards().get(0);
            helper.setText(R.id.tvPropCount, "+" + reward.getPropCount());
            // Types 6, 2 and 1 use bundled drawables; other types load from propUrl through Glide.
            switch (reward.getPropType()) {
                case 6:
                    helper.setImageResource(R.id.ivImage, R.drawable.img_icon_exp);
                    break;
                case 2:
                    helper.setImageResource(R.id.ivImage, R.drawable.ic_live_ui_charm_icon);
                    break;
                case 1:
                    helper.setImageResource(R.id.ivImage, R.drawable.ic_hellopal_coin_big);
                    break;
                default:
                    Glide.with(mContext).load(reward.getPropUrl()).into(((ImageView) helper.getView(R.id.ivImage)));
            }
        } else {
            helper.setImageResource(R.id.ivImage, 0);
            helper.setText(R.id.tvPropCount, "");
        }

//        签到状态，0表示未签到，1表示已签到
        int signType = item.getSignType();
        // setGone(id, visible) shows the mask only when signType is 1, meaning the day is signed,
        // and hides it otherwise.
        helper.setGone(R.id.ivMask, signType == 1);

        // The grayscale below is applied to this same ImageView, whichever image the switch above
        // put in it.
        ImageView imageView = helper.getView(R.id.ivImage);

        int currentDay = item.getCurrentDay();
        // With currentDay 4, day 4 gets the selected background and a black label. Days 1 to 3 get
        // gray text and a grayscale icon, and days 5 to 7 keep full colour on the plain
        // background.
        if (currentDay == day) {
            //当天
            helper.setTextColor(R.id.tvPropCount, Color.parseColor("#AF4DD2"));
            helper.setTextColor(R.id.tvDay, Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.viewBackground, R.drawable.shape_bg_task_center_sign_selected);
            // Each branch sets grayscale explicitly, so a recycled cell does not keep the previous
            // day's gray icon.
            ImageHelper.setGrayscale(imageView, false);

        } else if (currentDay > day) {
//            今天之前
            helper.setTextColor(R.id.tvPropCount, Color.parseColor("#9D9C9C"));
            helper.setTextColor(R.id.tvDay, Color.parseColor("#9D9C9C"));
            helper.setBackgroundRes(R.id.viewBackground, R.drawable.shape_bg_task_center_sign_all_round);
            ImageHelper.setGrayscale(imageView, true);
        } else {
//            今天之后
            helper.setTextColor(R.id.tvPropCount, Color.parseColor("#B956FF"));
            helper.setTextColor(R.id.tvDay, Color.parseColor("#6F6F6F"));
            helper.setBackgroundRes(R.id.viewBackground, R.drawable.shape_bg_task_center_sign_all_round);
            ImageHelper.setGrayscale(imageView, false);
        }
    }

}
