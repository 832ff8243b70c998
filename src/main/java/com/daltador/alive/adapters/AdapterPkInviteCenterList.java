/*
 * Shows PK invite candidates as rows with a round-cropped avatar, the nickname and the coin value
 * formatted with StringUtils.formatNumber to 2 places. Taps on tv_invite go to the
 * BaseQuickAdapter child-click listener. A single circle-cropped placeholder request is kept and
 * used as the thumbnail for every avatar load.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterPkInviteCenterList extends BaseQuickAdapter<LivePKInviteListModule.ListBean, BaseViewHolder> {
    public AdapterPkInviteCenterList(List<LivePKInviteListModule.ListBean> lists) {
        super(R.layout.layout_live_pk_invite_center_list_item, lists);
    }
    @Override
    protected void convert(BaseViewHolder helper, LivePKInviteListModule.ListBean bean) {
        // Built lazily on the first bound row and then kept for the rest of the adapter's life.
        if (this.placeholder == null) {
            this.placeholder = Glide.with(mContext)
                    .load(mContext.getDrawable(R.drawable.ic_head_portrait_placeholder_figure)).circleCrop();
        }
        // The thumbnail request shows the placeholder image until the avatar itself has loaded.
        Glide.with(mContext)
                .load(bean.getUser().getAvatar())
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .thumbnail(this.placeholder)
                .into((ImageView) helper.getView(R.id.iv_ava));
        helper.setText(R.id.tv_name, bean.getUser().getNickname())
                .setText(R.id.tv_value, "" + StringUtils.formatNumber(bean.getCoinWater(), 2));
        helper.addOnClickListener(R.id.tv_invite);
    }

    private RequestBuilder placeholder;
}
