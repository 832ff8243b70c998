/*
 * Binds each recommended club into a row with its avatar, name and notice, and a follow or
 * following icon chosen from is_follow. The registered tap target is the container viewAction, not
 * the icon itself. The owner's item-child click listener therefore receives viewAction's id.
 */
package com.daltador.alive.adapters;

import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;

import java.util.List;

public class AdapterClubRecommend extends BaseQuickAdapter<ClubRecommendModule.ListBean, BaseViewHolder> {

    /**
     * A single color span holding the lrp_blue1 color, created once for each adapter instance.
     */
    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue1));
    public AdapterClubRecommend(List<ClubRecommendModule.ListBean> data) {
        super(R.layout.layout_club_recommended_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubRecommendModule.ListBean item) {
        // The avatar is decoded as a static bitmap at a fixed 52dp square, truncated to whole
        // pixels, with the figure placeholder shown while loading and on failure.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).override((int)My.Device.dpToPixels(52),(int)My.Device.dpToPixels(52)).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname,item.getName());
        helper.setText(R.id.tvText,item.getNotice());
        ImageView ivAction = helper.getView(R.id.ivAction);
        // The icon is chosen on every bind, so a recycled row never keeps the follow state of the
        // club it showed before.
        if(item.isIs_follow()){
            ivAction.setImageResource(R.drawable.ic_following);
        }else{
            ivAction.setImageResource(R.drawable.ic_follow);
        }

        helper.addOnClickListener(R.id.viewAction);
    }
}
