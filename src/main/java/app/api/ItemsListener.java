/*
 * Callback that receives a raw, untyped list of items.
 */
package app.api;

import java.util.List;

public interface ItemsListener {
    void onItems(List t);
}
