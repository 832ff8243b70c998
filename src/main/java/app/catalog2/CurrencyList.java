/*
 * Keyed list of TextItem currencies indexed by code, used by DataRepository as its currencies
 * cache. The later item wins when codes repeat, and the no-argument form starts empty.
 */
package app.catalog2;

import app.catalog.TextItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.content.ChatCellLayouts;

public class CurrencyList extends KeyedList<TextItem> {

    @Override
    protected Map<String, TextItem> buildIndex() {
        Map<String, TextItem> result = new HashMap(ChatCellLayouts.capacityFor(this.size()));
        for(TextItem t : this) {
            result.put(t.getCode(), t);
        }
        return result;
    }

    CurrencyList() {
        super(new ArrayList());
    }

    CurrencyList(List data) {
        super(data);
    }
}
