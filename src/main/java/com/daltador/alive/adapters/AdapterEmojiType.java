/*
 * Lists the emoticons of one emoticon tag, loading each image URL with Glide into the ivImage view
 * of layout_emoji_type_2_item. Nothing else about an item is bound and no click is registered
 * here.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserChatModule;

import java.util.List;

public class AdapterEmojiType extends BaseQuickAdapter<UserChatModule.EmoticonTagListBean.EmoticonListBean,BaseViewHolder>{

    public AdapterEmojiType(List<UserChatModule.EmoticonTagListBean.EmoticonListBean> data) {
        super(R.layout.layout_emoji_type_2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChatModule.EmoticonTagListBean.EmoticonListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
    }
}
