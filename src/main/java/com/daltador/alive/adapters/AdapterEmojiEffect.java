/*
 * Shows each room emoticon by loading its image URL with Glide into the ivImage view of
 * layout_emoji_effect_item. No other field is bound and no click is registered here.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomModule;

import java.util.List;

public class AdapterEmojiEffect extends BaseQuickAdapter<RoomModule.EmoticonListBean, BaseViewHolder> {

    public AdapterEmojiEffect(List<RoomModule.EmoticonListBean> data) {
        super(R.layout.layout_emoji_effect_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomModule.EmoticonListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
    }
}
