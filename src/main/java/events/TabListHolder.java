/*
 * Wraps a raw List of tabs; getTabs returns the same list.
 */
package events;

import java.util.List;

public class TabListHolder {
    private List tabs;

    public TabListHolder(List tabs) {
        this.tabs = tabs;
    }

    public List getTabs() {
        return tabs;
    }
}
