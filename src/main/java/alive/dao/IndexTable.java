package alive.dao;

import app.db.provider.DatabaseHost;

/**
 * Index table of a profile's storage, TIndex in the local database. ProfileServices builds one
 * per session from the profile's storage.
 */
public class IndexTable extends AbstractDao {
    private static final BaseTable table = new BaseTable("TIndex") {
    };

    public IndexTable(DatabaseHost storage) {
        super(storage);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
