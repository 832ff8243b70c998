/*
 * Binds fan club task rows that show progress: an icon chosen from four GlobalDef target types,
 * the task name and description, and current progress followed by "/target". A target value of -1
 * hides the target text and leaves only the progress.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;

import java.util.List;

public class AdapterFansClubMemberTaskItem extends BaseQuickAdapter<FansClubTaskModule.ListBean, BaseViewHolder> {

    public AdapterFansClubMemberTaskItem(List<FansClubTaskModule.ListBean> data) {
        super(R.layout.layout_fans_club_member_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubTaskModule.ListBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        TextView tvCurrentValue = helper.getView(R.id.tvCurrentValue);
        TextView tvTargetValue = helper.getView(R.id.tvTargetValue);

        // Only these four target types set an icon. Any other type leaves the image the view
        // already held, whether from recycling or from the layout.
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
        tvCurrentValue.setText(item.getProgress() + "");
        // -1 marks a task without a target. With progress 3 and target 10 the row shows "3" and
        // "/10", while a target of -1 shows just "3".
        if (item.getTargetValue() == -1) {
            tvTargetValue.setVisibility(View.GONE);
        } else {
            tvTargetValue.setVisibility(View.VISIBLE);
            tvTargetValue.setText("/"+item.getTargetValue());
        }
    }
}
