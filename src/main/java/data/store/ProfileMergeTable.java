package data.store;

import app.db.provider.DatabaseHost;

/**
 * Adds nothing to MergeTable, so it uses the same TMerge table and connection.
 */
public class ProfileMergeTable extends MergeTable {
    public ProfileMergeTable(DatabaseHost root) {
        super(root);
    }
}
