package data.store;

import app.db.provider.DatabaseHost;

/**
 * Adds nothing to MergeTable, so it uses the same TMerge table and connection.
 */
public class UserMergeTable extends MergeTable {
    public UserMergeTable(DatabaseHost root) {
        super(root);
    }
}
