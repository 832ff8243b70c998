/*
 * Concrete merge table over the shared TMerge schema, built from a host.
 */
package data.store;

import app.db.provider.DatabaseHost;

public class GameMergeTable extends MergeTable {
    public GameMergeTable(DatabaseHost base) {
        super(base);
    }
}
