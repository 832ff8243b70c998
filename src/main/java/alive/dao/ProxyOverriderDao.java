/*
 * Reads and writes SimpleEntry rows of the TProxyOverrider table through the EntryDao base.
 * ProxyOverriderTable fixes column positions 1 to 9. buildEntry maps a cursor row onto a
 * SimpleEntry, and ProxyOverriderBinder maps the entry back onto insert parameters, so the two
 * mappings must mirror each other. Every operation here uses connection id -1, whether through
 * getConnectionId, getConnection(-1) or queryRows.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.content.ChatCellLayouts;
import app.entries2.SimpleEntry;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

public class ProxyOverriderDao extends EntryDao {
    /**
     * Declared before the SQL strings below, which format it during static initialization.
     */
    private static final ProxyOverriderTable table = ProxyOverriderTable.create("TProxyOverrider");

    private static final String selectByIdSql =
            String.format("SELECT %s FROM %s WHERE _id=?",
                    table, table.getTableName());

    private static final String selectAllSql =
            String.format("SELECT %s FROM %s", table, table.getTableName());

    private static class ProxyOverriderTable extends BaseTable {

        /**
         * Each position serves as a cursor index in buildEntry and as a parameter index in the
         * binder.
         */
        public Column parentId = new Column("parent_id", 1);
        public Column sortKey = new Column("sort_key", 2);
        public Column type = new Column("type", 3);
        public Column state = new Column("state", 4);
        public Column name = new Column("name", 5);
        public Column image = new Column("image", 6);

        public Column productId = new Column("product_id", 7);
        public Column objectId = new Column("object_id", 8);
        public Column statFlag = new Column("stat_flag", 9);

        private ProxyOverriderTable(String tableName) {
            super(tableName);
        }

        static ProxyOverriderTable create(String tableName) {
            return createAndRegister(tableName);
        }

        private static ProxyOverriderTable createAndRegister(String tableName) {
            ProxyOverriderTable table = new ProxyOverriderTable(tableName);
            AbstractTable.registerColumns(table);
            return table;
        }

    }

    public ProxyOverriderDao(UserSessionContext connectInfo) {
        super(connectInfo);
    }

    @Override
    protected int getConnectionId() {
        return -1;
    }

    @Override
    protected SimpleEntry buildEntry(Cursor cursor, IDbContext connection) {
        SimpleEntry entry = new SimpleEntry();
        // Column names and entry fields differ: object_id fills level, type fills position,
        // sort_key fills sortOrder, state fills flags and image fills description.
        entry.id = cursor.getInt(table.idColumn.index);
        entry.productId = cursor.getInt(table.productId.index);
        entry.level = cursor.getInt(table.objectId.index);
        entry.parentId = cursor.getInt(table.parentId.index);
        entry.position = cursor.getInt(table.type.index);
        entry.sortOrder = cursor.getInt(table.sortKey.index);
        entry.flags = cursor.getInt(table.state.index);
        entry.name = cursor.getString(table.name.index);
        entry.description = cursor.getString(table.image.index);
        // stat_flag holds a GameKind ordinal: a stored 1 becomes values()[1], the second constant.
        // A value outside the enum's range throws ArrayIndexOutOfBoundsException, and reordering
        // the constants changes what existing rows mean.
        entry.visibility = ChatCellLayouts.GameKind.values()[cursor.getInt(table.statFlag.index)];
        return entry;
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    /**
     * Static accessor used by the static nested binder.
     */
    static ProxyOverriderTable getTable5() {
        return table;
    }

    public void saveAll(List entries) throws DBaseException {
        // Inserts on connection -1; each element must be a SimpleEntry, because the binder casts
        // it.
        insertAllWith(entries, new ProxyOverriderBinder(), getConnection(-1));
    }

    private static class ProxyOverriderBinder extends Binder {

        @Override
        public String getSql() {
            return getTable5().getInsertSql();
        }

        @Override
        public void bindStatement(Object object, SQLiteStatement statement) {
            bindEntry((SimpleEntry) object, statement);
        }

        @Override
        public void setRowId(Object object, int id) {
            assignId((SimpleEntry) object, id);
        }

        /**
         * The id column is not bound; setRowId writes the new row id back. name and description go
         * through bindString, which rejects null, and visibility must be non-null for ordinal().
         */
        public void bindEntry(SimpleEntry entry, SQLiteStatement statement) {
            statement.bindLong(getTable5().productId.index, entry.productId);
            statement.bindLong(getTable5().objectId.index, entry.level);
            statement.bindLong(getTable5().parentId.index, entry.parentId);
            statement.bindLong(getTable5().sortKey.index, entry.sortOrder);
            statement.bindLong(getTable5().state.index, entry.flags);
            statement.bindLong(getTable5().type.index, entry.position);
            statement.bindString(getTable5().name.index, entry.name);
            statement.bindString(getTable5().image.index, entry.description);
            statement.bindLong(getTable5().statFlag.index, entry.visibility.ordinal());
        }

        public void assignId(SimpleEntry entry, int rowId) {
            entry.id = rowId;
        }
    }

    public void deleteById(int id) throws DBaseException {
        // Deletes by product_id: every row whose product_id equals the argument is removed.
        execSqlWithArgs(String.format("DELETE FROM %s WHERE %s=?", table.getTableName(), table.productId),
                new String[]{String.valueOf(id)}, getConnection(-1));
    }

    public List getAll() {
        // Arguments are null because the select has no placeholders.
        return queryRows(selectAllSql, null, -1);
    }

}
