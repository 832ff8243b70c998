/*
 * Keyed list of CountryItem entries indexed by short name; when two items share a short name, the
 * later one wins in the index. The no-argument form starts empty.
 */
package app.catalog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.content.ChatCellLayouts;

import app.catalog.CountryItem;

public class CountryList extends KeyedList<CountryItem> {

    protected CountryList() {
        super(new ArrayList<>());
    }

    @Override
    protected Map<String, CountryItem> buildIndex() {
        Map<String, CountryItem> result = new HashMap(ChatCellLayouts.capacityFor(this.size()));
        for(CountryItem t : this) {
            result.put(t.getShortName(), t);
        }
        return result;
    }

    public CountryList(List entries) {
        super(entries);
    }
}
