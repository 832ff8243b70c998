package com.daltador.alive.adapters;

import android.support.v4.media.a_2;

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
        // The bound object is passed to a_2.a before convertItem runs.
        a_2.a(obj);
        convertItem(baseViewHolder, null);
    }

    protected AdapterRoomGame() {
        super(0);
    }
}
