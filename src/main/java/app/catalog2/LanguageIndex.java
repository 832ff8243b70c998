/*
 * Keyed view of LanguageItem entries, indexed by short name for getByKey; the empty constructor
 * starts with a new list and the other wraps the given one.
 */
package app.catalog2;

import app.catalog.LanguageItem;

import app.content.ChatCellLayouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LanguageIndex extends KeyedList<LanguageItem> {
    LanguageIndex() {
        super(new ArrayList());
    }

    @Override
    protected Map<String, LanguageItem> buildIndex() {
        HashMap index = new HashMap(ChatCellLayouts.mapCapacity(size()));
        Iterator it = iterator();
        while (it.hasNext()) {
            LanguageItem languageItem = (LanguageItem) it.next();
            // A repeated short name keeps the last item.
            index.put(languageItem.getShortName(), languageItem);
        }
        return index;
    }

    LanguageIndex(List list) {
        super(list);
    }
}
