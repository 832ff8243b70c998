/*
 * Wraps a raw List given at construction. getItems hands back the same list object.
 */
package events;

import java.util.List;

public class ListHolder {
    private List items;

    public ListHolder(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}
