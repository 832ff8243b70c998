/*
 * Binds a room-list row. The view type chooses a layout and a SortItemDelegate, and the ItemBinder
 * calls cast the item to RoomListModel and pass full or payload updates to that delegate. getView
 * returns the row built in the constructor.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sortlist.ItemBinder;
import sortlist.ListItem;

import callbacks.ItemListener;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.RoomListModel;

import java.util.List;

import ui.roomlist.ClubRoomHolder;
import ui.roomlist.RoomInfoHolder;
import ui.roomlist.SimpleRoomHolder;

public class RoomListHolder implements ItemBinder {

    private View itemView;
    private SortItemDelegate delegate;

    /**
     * Types -1 and 4 inflate the same user-item layout but bind through SimpleRoomHolder and
     * RoomInfoHolder respectively, and 2 uses the club layout. Any other code reaches default and
     * leaves both fields null, so only these codes may be passed.
     */
    public RoomListHolder(ViewGroup parent, int itemViewType) {
        switch (itemViewType) {
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_list_club_item, parent, false);
                delegate = new ClubRoomHolder(itemView);
                break;

            case -1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_list_user_item, parent, false);
                delegate = new SimpleRoomHolder(itemView);
                break;
            case 4:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_list_user_item, parent, false);
                delegate = new RoomInfoHolder(itemView);
                break;
            default:
                break;
        }
    }

    @Override
    public void bind(ListItem rawItem) {
        // The item must be a RoomListModel, otherwise the cast throws ClassCastException.
        RoomListModel model = (RoomListModel) rawItem;
        this.bindModel(model);
    }

    @Override
    public void bindItemPayloads(List payloads, ListItem rawItem) {
        RoomListModel model = (RoomListModel) rawItem;
        bindPayloads(payloads, model);
    }

    public void bindModel(RoomListModel model) {
        delegate.bindModel(model);
    }

    /**
     * Skips null payloads and binds the rest one at a time, in order; an empty list binds nothing.
     */
    public void bindPayloads(List payloads, RoomListModel model) {
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }
            delegate.bind(model, payload);
        }
    }

    public void bindWithListener(RoomListModel model, ItemListener listener) {
        delegate.bindWithListener(model, listener);
    }

    @Override
    public View getView() {
        return itemView;
    }
}
