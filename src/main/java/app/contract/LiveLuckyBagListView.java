/*
 * Standalone view, extending nothing, that receives a raw list of items.
 */
package app.contract;

import java.util.List;

public interface LiveLuckyBagListView {
    void onItems(List items);
}
