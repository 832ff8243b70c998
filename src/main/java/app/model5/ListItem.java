/*
 * A row in an expandable list: its text, image binding, child rows and expanded flag.
 */
package app.model5;

import android.widget.ImageView;

import java.util.List;

public interface ListItem {
    CharSequence getText();
    void bindImage(ImageView imageview);
    List getSubItems();
    boolean isExpanded();
    void setExpanded(boolean flag);
}
