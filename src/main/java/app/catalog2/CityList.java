/*
 * Keyed list of CatalogNode entries that DataRepository keeps as its cities cache, indexed by each
 * node's code. When two nodes share a code, the later one wins in the index.
 */
package app.catalog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.content.ChatCellLayouts;

import app.catalog.CatalogNode;

public class CityList extends KeyedList<CatalogNode> {

    @Override
    protected Map<String, CatalogNode> buildIndex() {
        Map<String, CatalogNode> result = new HashMap(ChatCellLayouts.capacityFor(this.size()));
        for(CatalogNode sections : this) {
            result.put(sections.getCode(), sections);
        }
        return result;
    }

    CityList() {
        super(new ArrayList<>());
    }

    CityList(List data) {
        super(data);
    }
}
