/*
 * Lists missions with name, intro and image, marking each row's select control from the mission's
 * check flag; getCheckedMission scans the backing data for the chosen mission.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveMission;

import java.util.List;

public class AdapterMissionList extends BaseQuickAdapter<LiveMission.Mission, BaseViewHolder> {

    public AdapterMissionList(List<LiveMission.Mission> data) {
        super(R.layout.layout_live_streamer_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMission.Mission item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDesc, item.getIntro());
        com.bumptech.glide.Glide.with(mContext).load(item.getImage())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into((ImageView) helper.getView(R.id.ivImage));
        View cbSelect = helper.getView(R.id.cbSelect);
        // Selected state mirrors isCheck; convert never changes the flag, so the host must update
        // it and refresh the row for a click to show.
        cbSelect.setSelected(item.isCheck());
        
        // Image and select clicks go to the adapter's child-click listener, told apart by view id.
        helper.addOnClickListener(R.id.ivImage);
        helper.addOnClickListener(R.id.cbSelect);
    }

    /**
     * Returns the first mission whose check flag is set, in list order, or null when none is set
     * or the list is empty.
     */
    public LiveMission.Mission getCheckedMission() {
        for (LiveMission.Mission priceBean : mData) {
            if (priceBean.isCheck()) return priceBean;
        }
        return null;
    }
}
