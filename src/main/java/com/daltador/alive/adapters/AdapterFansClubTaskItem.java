/*
 * Binds fan club task rows that show each task's target rather than progress: an icon chosen by
 * GlobalDef target type, the task name and content, and the target value. A target of -1 shows the
 * fans_club_task_no_limit string and hides the tip view.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;

import java.util.List;

public class AdapterFansClubTaskItem extends BaseQuickAdapter<FansClubTaskModule.ListBean, BaseViewHolder> {

    public AdapterFansClubTaskItem(List<FansClubTaskModule.ListBean> data) {
        super(R.layout.layout_fans_club_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubTaskModule.ListBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        TextView tvValue = helper.getView(R.id.tvValue);
        TextView tvValueTip = helper.getView(R.id.tvValueTip);

        // Only these four target types set an icon. Other types keep whatever image the recycled
        // view last showed.
        if (item.getTargetType() == GlobalDef.FANS_CLUB_TASK_TARGET_9) {
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_9);
        } else if (item.getTargetType() == GlobalDef.FANS_CLUB_TASK_TARGET_100) {
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_100);
        } else if (item.getTargetType() == GlobalDef.FANS_CLUB_TASK_TARGET_101) {
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_101);
        } else if (item.getTargetType() == GlobalDef.FANS_CLUB_TASK_TARGET_102){
            ivIcon.setImageResource(R.drawable.fans_club_task_icon_102);
        }
        tvTitle.setText(item.getTaskName());
        tvInfo.setText(item.getTaskContent());

        // A target of 5 shows "5" with the tip visible, while -1 shows the no-limit text with the
        // tip gone.
        if (item.getTargetValue() == -1) {
            tvValueTip.setVisibility(View.GONE);
            tvValue.setText(ContextHelper.getString(R.string.fans_club_task_no_limit));
        } else {
            tvValueTip.setVisibility(View.VISIBLE);
            tvValue.setText(item.getTargetValue()+"");
        }
    }
}
