/*
 * Binds room-list entries. Every row gets its cover image, with a placeholder while loading and on
 * failure, plus its online-count text, and only view type 1 also shows the room title.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;

public class AdapterRoomChoice extends BaseMultiItemQuickAdapter<RoomListInfo, BaseViewHolder> {

    /**
     * Null data leaves the base adapter with an empty list until data is supplied.
     */
    protected AdapterRoomChoice() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvName, item.getTitle());
                break;
        }

        Glide.with(mContext).load(item.getCover())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivCover));

        helper.setText(R.id.tvOnline, item.getOnline__str());
    }
}
