/*
 * Binds game-list entries for a room by casting each item to GameListModule.ListDataBean and
 * handing it to convertItem.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.common.retrofit.module.GameListModule;

public class AdapterRoomGame extends BaseQuickAdapter {
    protected void convertItem(BaseViewHolder baseViewHolder, GameListModule.ListDataBean roomGameItem) {
        throw null;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast throws ClassCastException if the adapter's list holds any other item type.
        convertItem(baseViewHolder, (GameListModule.ListDataBean) obj);
    }

    protected AdapterRoomGame() {
        super(0);
    }
}
