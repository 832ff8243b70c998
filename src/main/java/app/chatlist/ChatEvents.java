/*
 * Joins item binding, text invalidation and image view access with a query for whether the item is
 * hidden.
 */
package app.chatlist;

import app.chat2.ImageViewProvider;
import app.chat2.ItemBinder;
import app.chat2.TextInvalidatable;

public interface ChatEvents extends ItemBinder, TextInvalidatable, ImageViewProvider {
    boolean isHidden();
}
