package alive.dao;

import app.db.provider.DatabaseHost;

/**
 * Cache table of a profile's storage, TCache in the local database. ProfileServices builds one
 * per session from the profile's storage.
 */
public class CacheTable extends AbstractDao {
    private static final BaseTable table = new BaseTable("TCache") {
    };

    public CacheTable(DatabaseHost storage) {
        super(storage);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
