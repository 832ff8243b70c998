/*
 * Binds interaction items of any MultiItemBase subtype into one row layout; convert hands each row
 * to bindAvatarFrame, which first turns off the border of the row's avatar frame view.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import app.content.MultiItemBase;

import java.util.List;

public class AdapterMessageInteract extends BaseQuickAdapter<MultiItemBase, BaseViewHolder> {

    /**
     * The raw List lets callers pass a list of any MultiItemBase subclass without a cast.
     */
    public AdapterMessageInteract(List data) {
        super(R.layout.layout_message_interact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemBase item) {
        bindAvatarFrame(helper, item);
    }

    protected void bindAvatarFrame(BaseViewHolder helper, MultiItemBase item) {
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.setBorderShow(false);
        // Binding of these items is not supported and always fails here.
        throw null;
    }

}
