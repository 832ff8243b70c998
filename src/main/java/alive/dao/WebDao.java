/*
 * Caches CachedItem records in the TWeb table of a separate cache database, reached through
 * CacheDbFactory under connection id -3. The text key is kept in the type column: save writes it
 * from the item's uuid with INSERT OR REPLACE, findByKey looks it up with type=?, and deleteAll
 * removes rows whose type equals each ProfileKey's value. WebEntryBuilder reads a row back,
 * putting the type column into uuid and the date column into time as a long.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.provider.BaseDbFactory;
import app.db.provider.CacheDbFactory;
import app.db.provider.DatabaseHost;
import profile.CachedItem;
import profile.ProfileKey;

public class WebDao extends DbGateway {
    /**
     * Declared before the static block, which formats findByKeySql from it.
     */
    public static final WebTable table = WebTable.create("TWeb");
    private static final WebEntryBuilder entryBuilder = new WebEntryBuilder();
    private static final String findByKeySql;

    static {
        findByKeySql = String.format("SELECT %s FROM %s WHERE type=?", table, table.getTableName());
    }

    public WebDao(DatabaseHost databaseHost) {
        super(databaseHost);
    }

    @Override
    protected int getConnectionId() {
        return -3;
    }

    /**
     * Connections for this DAO are made by a CacheDbFactory over the given host.
     */
    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost databaseHost) {
        return new CacheDbFactory(databaseHost);
    }

    /**
     * A null or empty argument list does nothing; otherwise the keys are copied into a list so
     * bindAll can run the delete binder over them.
     */
    public void deleteAll(ProfileKey... itemsArr) {
        if (itemsArr != null && itemsArr.length != 0) {
            List<ProfileKey> items = new ArrayList(itemsArr.length);
            Collections.addAll(items, itemsArr);
            bindAll(items, new WebDeleteBinder());
        }
    }

    public CachedItem findByKey(String key) {
        // Binds the key to type=?, the column where save stores the item's uuid.
        return (CachedItem) queryOneWith(findByKeySql, new String[]{key}, getConnection(), entryBuilder, null);
    }

    public CachedItem findByEntry(ProfileKey item) {
        // Looks up by the key's getValue(), the same string deleteAll matches on; a null item
        // throws NullPointerException.
        return findByKey(item.getValue());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    /**
     * With INSERT OR REPLACE, a row that conflicts on a unique constraint is replaced instead of
     * failing; which columns are unique is set by the table schema.
     */
    public void saveAll(List list) {
        bindAll(list, new WebInsertBinder());
    }

    /**
     * Wraps one item in a list so it takes the same path as saveAll.
     */
    public void save(CachedItem cachedItem) {
        List list = new ArrayList(1);
        list.add(cachedItem);
        saveAll(list);
    }

    protected static class WebDeleteBinder extends Binder {
        @Override
        public void bindStatement(Object obj, SQLiteStatement statement) {
            bindValues((ProfileKey) obj, statement);
        }

        @Override
        public String getSql() {
            // Matches on type only, so every row holding that key is deleted.
            return String.format("DELETE FROM %s WHERE %s=?", new Object[]{table.getTableName(), table.typeColumn});
        }

        public void bindValues(ProfileKey item, SQLiteStatement statement) {
            statement.bindString(1, item.getValue());
        }
    }

    private static class WebEntryBuilder implements IEntryBuilder {
        @Override
        public CachedItem build(Cursor cursor, IDbContext dbContext) {
            CachedItem cachedItem = new CachedItem();
            WebTable table = WebDao.table;
            cachedItem.setId(cursor.getInt(table.idColumn.index));
            cachedItem.setState(cursor.getInt(table.stateColumn.index));
            // The key stored in type is read back as the item's uuid.
            cachedItem.setUuid(cursor.getString(table.typeColumn.index));
            cachedItem.setData(cursor.getString(table.dataColumn.index));
            // date is read with getLong, matching bindLong in the insert binder, so times beyond
            // int range are kept intact.
            cachedItem.setTime(cursor.getLong(table.dateColumn.index));
            return cachedItem;
        }
    }

    private static class WebInsertBinder extends Binder {
        @Override
        public void bindStatement(Object obj, SQLiteStatement statement) {
            bindValues((CachedItem) obj, statement);
        }

        @Override
        public String getSql() {
            // The id column is not listed, so SQLite assigns it; on a conflict the old row is
            // removed and a new one inserted.
            return String.format("INSERT OR REPLACE INTO %s (%s,%s,%s,%s) VALUES (?,?,?,?)", new Object[]{table.getTableName(), table.stateColumn, table.typeColumn, table.dataColumn, table.dateColumn});
        }

        public void bindValues(CachedItem cachedItem, SQLiteStatement statement) {
            // Positions follow getSql's column list, not the Column indexes: data is parameter 3
            // here, though its index is 4 and date's is 3.
            statement.bindLong(1, cachedItem.getState());
            statement.bindString(2, cachedItem.getUuid());
            statement.bindString(3, cachedItem.getData());
            statement.bindLong(4, cachedItem.getTime());
        }
    }

    public static class WebTable extends BaseTable {
        /**
         * Indexes are the cursor positions WebEntryBuilder reads; idColumn comes from BaseTable.
         */
        public Column stateColumn = new Column("state", 1);
        public Column typeColumn = new Column("type", 2);
        public Column dateColumn = new Column("date", 3);
        public Column dataColumn = new Column("data", 4);

        private WebTable(String tableName) {
            super(tableName);
        }

        static WebTable create(String tableName) {
            return createTable(tableName);
        }

        private static WebTable createTable(String tableName) {
            WebTable table = new WebTable(tableName);
            AbstractTable.registerColumns(table);
            return table;
        }
    }
}
