/*
 * Fills each row of the emoji item layout with one smile by putting that smile's default drawable
 * into the row's single image view.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import app.chat.smiles.Smile;

import java.util.List;

public class AdapterMessageEmoji extends BaseQuickAdapter<Smile, BaseViewHolder> {

    public AdapterMessageEmoji(List<Smile> data) {
        super(R.layout.layout_message_emoji_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Smile item) {
        helper.setImageDrawable(R.id.ivImage, item.getDefaultDrawable());
    }
}
