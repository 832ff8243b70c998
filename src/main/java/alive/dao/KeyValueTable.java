package alive.dao;

import app.db.provider.DatabaseHost;

/**
 * Key-value table of a profile's storage, TKeyValues in the local database. ProfileServices builds one
 * per session from the profile's storage.
 */
public class KeyValueTable extends AbstractDao {
    private static final BaseTable table = new BaseTable("TKeyValues") {
    };

    public KeyValueTable(DatabaseHost storage) {
        super(storage);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
