/*
 * Two-type list of fan club records. Type 1 rows are records with a background chosen by record
 * kind, a circular avatar and content text. Type 2 rows are date headers. The base multi-item
 * adapter picks each row's layout from the item's type, using the layouts registered in the
 * constructor.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import glidetargets.CircleImageTarget;

public class AdapterFansClubRecord extends BaseMultiItemQuickAdapter<FansClubRecordListModule.listBean, BaseViewHolder> {

    public AdapterFansClubRecord(List<FansClubRecordListModule.listBean> data) {
        super(data);
        // Type 1 maps to the record layout and type 2 to the date header. An item type with no
        // registration here has no layout of its own.
        addItemType(1, R.layout.layout_fans_club_record_item);
        addItemType(2, R.layout.layout_fans_club_record_item_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansClubRecordListModule.listBean item) {
        if (helper.getItemViewType() == 1) {
            View layoutRoot = helper.getView(R.id.layoutRoot);
            // Record kind 2 uses the gift background and kind 3 the upgrade background. Every
            // other kind falls back to the join background, so each record row gets one.
            if (item.getType() ==  2) {
                layoutRoot.setBackgroundResource(R.drawable.background_fans_club_record_gift);
            } else if (item.getType() == 3) {
                layoutRoot.setBackgroundResource(R.drawable.background_fans_club_record_upgrade);
            } else {
                layoutRoot.setBackgroundResource(R.drawable.background_fans_club_record_join);
            }
            CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
            Glide.with(ivAvatar.getContext()).load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure).into(new CircleImageTarget(ivAvatar));

            TextView tvInfo = helper.getView(R.id.tvInfo);
            tvInfo.setText(item.getContent());
        } else if (helper.getItemViewType() == 2) {
            TextView tvDate = helper.getView(R.id.tvDate);
            tvDate.setText(item.getDate());
        }
    }
}
