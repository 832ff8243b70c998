package data.store;

import app.db.provider.DatabaseHost;

/**
 * Adds nothing to MergeTable, so it uses the same TMerge table and connection.
 */
public class TagMergeTable extends MergeTable {
    public TagMergeTable(DatabaseHost root) {
        super(root);
    }
}
