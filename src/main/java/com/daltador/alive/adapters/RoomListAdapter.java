/*
 * Binds RoomListModel rows into RoomListHolder views and picks the view type from whether the row
 * holds a room or a family. When a selection listener has been set, it is passed to each bound
 * holder.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.ui.view.sort_view.RoomListHolder;

import callbacks.ItemListener;

import sortlist.ItemViewFactory;
import sortlist.ListItem;
import sortlist.ItemBinder;

public class RoomListAdapter extends BaseDiffAdapter {

    @Override
    protected void onBindItem(ItemBinder holder, ListItem item) {
        bindRoom((RoomListHolder) holder, (RoomListModel) item);
    }

    protected void bindRoom(RoomListHolder holder, RoomListModel room_) {
        // The base binding runs before the listener is attached.
        super.onBindItem(holder, room_);
        if (selectionState != null) {
            holder.bindWithListener(room_, selectionState);
        }

    }

    private ItemListener selectionState;

    public void setSelectionState(ItemListener selectionState_) {
        selectionState = selectionState_;
    }

    @Override
    public int getItemViewType(int position_) {
        RoomListModel current = (RoomListModel) getItem(position_);
        // A room wins when both are set and gives 4. A family alone gives 2, and a row with
        // neither gives -1.
        if (current.getRoom() != null) {
            return 4;
        } else if (current.getFamily() != null) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    ItemViewFactory createItemFactory() {
        return RoomListHolder::new;
    }
}
