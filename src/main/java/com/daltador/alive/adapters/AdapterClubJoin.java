/*
 * Binds each family the user belongs to into a row with its avatar, name and notice. It registers
 * no child click targets, so taps on a row arrive only as whole-row item clicks.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.List;

public class AdapterClubJoin extends BaseQuickAdapter<UserSelfModule.SelfBean.FamilyBean, BaseViewHolder> {
    public AdapterClubJoin(List<UserSelfModule.SelfBean.FamilyBean> data) {
        super(R.layout.layout_club_join_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSelfModule.SelfBean.FamilyBean item) {
        // The avatar is decoded as a static bitmap at a fixed 52dp square, truncated to whole
        // pixels. The figure placeholder shows both while loading and after a failed load.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).override((int)My.Device.dpToPixels(52),(int)My.Device.dpToPixels(52)).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname,item.getName());
        helper.setText(R.id.tvText,item.getNotice());
    }
}
