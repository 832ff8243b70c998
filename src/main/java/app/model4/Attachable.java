/*
 * Declares an item's color, its color-type details, and attaching another Attachable.
 */
package app.model4;

import app.content.ChatCellLayouts;

public interface Attachable {
    ChatCellLayouts.ColorType getDetails();
    void attach(Attachable a);
    int getColor();
}
