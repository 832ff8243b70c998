package app.feed.adapters;

import app.chat2.ItemBinder;

/**
 * A cell of the profile lists, bound to one profile cell model.
 */
public interface RoomCellHolder extends ItemBinder {
    void bindProfileCell(ProfileCell profileCell);
}
