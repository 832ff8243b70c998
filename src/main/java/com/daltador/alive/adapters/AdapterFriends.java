/*
 * Binds friend entries into rows of layout_friends: Glide loads the avatar and the round country
 * flag into AvatarTarget wrappers, and the nickname is written into its label. The mode field
 * decides whether each row's chat button is shown, and taps on that button reach the host through
 * the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.FriendsModule;

import com.daltador.alive.adapters.AvatarTarget;

import java.util.List;

public class AdapterFriends extends BaseQuickAdapter<FriendsModule.ListBean, BaseViewHolder> {

    private int mode;

    public AdapterFriends(List<FriendsModule.ListBean> data) {
        super(R.layout.layout_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendsModule.ListBean listBean) {

        // setGone shows the view when its flag is true, so the chat button appears only while mode
        // is 0, the default, and is gone for any other mode.
        baseViewHolder.setGone(R.id.tvChat,mode==0);
        Glide.with(mContext).asBitmap().load(listBean.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget((ImageView)baseViewHolder.getView(R.id.ivAvatar)));
        Glide.with(mContext).asBitmap().load(listBean.getFlag_circle()).into(new AvatarTarget((ImageView)baseViewHolder.getView(R.id.ivCountry)));
        baseViewHolder.setText(R.id.tvNickname,listBean.getNickname());
        baseViewHolder.addOnClickListener(R.id.tvChat);

    }

    /**
     * Only stores the value; rows already on screen keep their chat visibility until they are
     * bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
