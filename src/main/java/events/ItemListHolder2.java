package events;

import java.util.List;

/**
 * Holds the given list by reference, so later changes to it stay visible.
 */
public class ItemListHolder2 {
    private List items;

    public ItemListHolder2(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}
