/*
 * Binds multi-PK slots into cells with a nickname, avatar and country flag. A slot with an empty
 * avatar shows a fixed add drawable instead of a photo, and its nickname stays hidden unless the
 * uid is positive. Hidden views here use INVISIBLE rather than GONE, so every cell keeps the same
 * layout whether or not its slot is filled.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

import java.util.List;

public class AdapterLiveMultiAdd extends BaseQuickAdapter<MultiPkInfo.UserInfo, BaseViewHolder> {

    public AdapterLiveMultiAdd(List<MultiPkInfo.UserInfo> data) {

        super(R.layout.layout_live_multi_pk_add_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiPkInfo.UserInfo item) {
        // setVisible uses INVISIBLE, so the name's space stays; uid 0 hides it, uid 12 shows it.
        helper.setVisible(R.id.tvNickname, item.getUid() > 0);
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tvNickname, item.getNickname());
        }

        if (!TextUtils.isEmpty(item.getAvatar())) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into((ImageView) helper.getView(R.id.ivAvatar));
        } else {
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_live_multi_pk_add);
        }

        // An empty flag URL hides the flag but keeps its space, matching the nickname handling
        // above.
        if (!TextUtils.isEmpty(item.getFlag_circle())) {
            helper.setVisible(R.id.ivCountry, true);
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.getFlag_circle())
                    .into((ImageView) helper.getView(R.id.ivCountry));
        } else {
            helper.setVisible(R.id.ivCountry, false);
        }
    }
}
