package results;

import java.util.ArrayList;
import java.util.List;

/**
 * What the wallet request brought back: the accounts as the server sent them (items) and the
 * wallet entries made of them (entries). Both lists are empty when the request failed.
 */
public abstract class ResultBase {
    protected final List items = new ArrayList();
    protected final List entries = new ArrayList();

    public List getItems() {
        return items;
    }

    public List getEntries() {
        return entries;
    }
}
