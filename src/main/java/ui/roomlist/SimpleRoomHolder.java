/*
 * Room holder that adds nothing, keeping the base views and root click.
 */
package ui.roomlist;

import android.view.View;

public class SimpleRoomHolder extends RoomHolder{

    public SimpleRoomHolder(View itemView) {
        super(itemView);
    }
}
