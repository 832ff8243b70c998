package alive.dao;

import app.db.provider.DatabaseHost;

/**
 * Draft table of a profile's storage, TDrafts in the local database. ProfileServices builds one
 * per session from the profile's storage.
 */
public class DraftTable extends AbstractDao {
    private static final BaseTable table = new BaseTable("TDrafts") {
    };

    public DraftTable(DatabaseHost storage) {
        super(storage);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
