package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import game.RoomGameItem;

/**
 * Binds rows through convertItem; the layout id passed to the base adapter is 0.
 */
public class AdapterRoomGame extends BaseQuickAdapter {
    protected void convertItem(BaseViewHolder baseViewHolder, RoomGameItem roomGameItem) {
        throw null;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        convertItem(baseViewHolder, (RoomGameItem) obj);
    }

    protected AdapterRoomGame() {
        super(0);
    }
}
