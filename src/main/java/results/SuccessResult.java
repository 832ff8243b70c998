package results;

import java.util.ArrayList;
import java.util.List;

/**
 * What a wallet order request brought back: the entries of the order. Empty when it failed.
 */
public abstract class SuccessResult {
    protected final List items = new ArrayList();

    public List getItems() {
        return items;
    }
}
