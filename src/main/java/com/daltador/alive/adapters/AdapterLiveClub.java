/*
 * Binds club live entries into rows with a circular avatar, nickname and status icon; the row
 * whose user uid equals selectedUid gets the "now" icon and every other row the "other" icon.
 * selectedUid starts at 0 and changes only through setSelectedUid, which does not redraw rows by
 * itself.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public class AdapterLiveClub extends BaseQuickAdapter<LiveModule.FamilyLiveListBean, BaseViewHolder> {

    private int selectedUid;

    public AdapterLiveClub(List<LiveModule.FamilyLiveListBean> data) {
        super(R.layout.layout_live_club_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModule.FamilyLiveListBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);

        com.bumptech.glide.Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .circleCrop()
                .into(ivAvatar);

        // Matched by uid rather than position, so the marker follows the user if the list order
        // changes.
        if (selectedUid == item.getUser().getUid()) {
            helper.setImageResource(R.id.ivStatus, R.drawable.ic_live_club_now);
        } else {
            helper.setImageResource(R.id.ivStatus, R.drawable.ic_live_club_other);
        }

        helper.setText(R.id.tvNickname, item.getUser().getNickname());
    }

    public void setSelectedUid(int selectedUid) {
        this.selectedUid = selectedUid;
    }
}
