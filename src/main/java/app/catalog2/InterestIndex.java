/*
 * Keyed view of StatusItem entries, indexed by code for getByKey; the empty constructor starts
 * with a new list and the other wraps the given one.
 */
package app.catalog2;

import app.catalog.StatusItem;

import app.content.ChatCellLayouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InterestIndex extends KeyedList<StatusItem> {
    InterestIndex() {
        super(new ArrayList());
    }

    @Override
    protected Map<String, StatusItem> buildIndex() {
        HashMap index = new HashMap(ChatCellLayouts.mapCapacity(size()));
        Iterator it = iterator();
        while (it.hasNext()) {
            StatusItem statusItem = (StatusItem) it.next();
            // A repeated code keeps the last item.
            index.put(statusItem.getCode(), statusItem);
        }
        return index;
    }

    InterestIndex(List list) {
        super(list);
    }
}
