// Stand-in for Realm (io.realm), whose native core does not load on the JVM: a small in-memory
// replacement. Each configuration (file name) has its own store that keeps, for the life of the
// process, the objects the code creates or copies in, and answers queries over their fields.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }

    /** Removes every object of these results from the store; the results become empty. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E item : this) {
            realm.remove(item);
        }
        clear();
        return true;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(realm, this);
        sorted.sort(RealmQuery.comparator(fieldName, sortOrder));
        return sorted;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }
}
