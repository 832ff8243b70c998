/*
 * Row binder that receives the profile cell adapter it belongs to.
 */
package app.feed.adapters;

import app.chat2.ItemBinder;

public interface ProfileCellBinder extends ItemBinder {
    void setProfileCell(ProfileCell profileCell);
}
