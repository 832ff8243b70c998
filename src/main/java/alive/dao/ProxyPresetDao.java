/*
 * Reads and writes ExtendedEntry rows of the TProxyPreset table through the EntryDao base.
 * ProxyPresetTable fixes column positions 1 to 11. ProxyPresetBuilder maps a cursor row onto an
 * ExtendedEntry, and ProxyPresetBinder maps the entry back onto insert parameters as its mirror
 * image. Inserts run on connection -1, product-wide deletes go through execSqlWithArgs without a
 * connection id, and findMapByProductId delegates to getEntryMap.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.content.ChatCellLayouts;
import app.entries2.ExtendedEntry;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Collection;
import java.util.Map;

public class ProxyPresetDao extends EntryDao {

    /**
     * Declared before the SQL strings below, which format it during static initialization.
     */
    private static final ProxyPresetTable table = ProxyPresetTable.create("TProxyPreset");

    private static final String selectByIdSql =
            String.format("SELECT %s FROM %s WHERE _id=?",
                    table, table.getTableName());

    private static final String selectByParentId =
            String.format("SELECT %s FROM %s WHERE parent_id=?",
                    table, table.getTableName());

    /**
     * Ends with "WHERE ", so a condition must be appended before it forms a complete query.
     */
    private static final String selectPrefixSql =
            String.format("SELECT %s FROM %s WHERE ", table, table.getTableName());

    private static final String selectByType =
            String.format("SELECT %s FROM %s WHERE type=?",
                    table, table.getTableName());

    /**
     * Uses the objectId Column object, unlike its neighbours, which spell the column names inline.
     */
    private static final String selectByObjectId =
            String.format("SELECT %s FROM %s WHERE %s=?",
                    table, table.getTableName(), table.objectId);

    /**
     * Holds no state; it reads column positions from the static table.
     */
    private final ProxyPresetBuilder builder = new ProxyPresetBuilder();

    private static class ProxyPresetTable extends BaseTable {

        /**
         * Positions 1 to 9 use the same names and positions as ProxyOverriderTable; play_type and
         * icon_type add positions 10 and 11.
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
        public Column playType = new Column("play_type", 10);
        public Column iconType = new Column("icon_type", 11);

        private ProxyPresetTable(String tableName) {
            super(tableName);
        }

        static ProxyPresetTable create(String tableName) {
            return createAndRegister(tableName);
        }

        private static ProxyPresetTable createAndRegister(String tableName) {
            ProxyPresetTable table = new ProxyPresetTable(tableName);
            AbstractTable.registerColumns(table);
            return table;
        }
    }

    private static class ProxyPresetBuilder implements IEntryBuilder {

        public ExtendedEntry build(Cursor cursor, IDbContext connection) {
            ExtendedEntry preset = new ExtendedEntry();
            // Mapping as in ProxyOverriderDao: object_id fills level, type fills position,
            // sort_key fills sortOrder, state fills flags and image fills description.
            preset.id = cursor.getInt(table.idColumn.index);
            preset.productId = cursor.getInt(table.productId.index);
            preset.level = cursor.getInt(table.objectId.index);
            preset.parentId = cursor.getInt(table.parentId.index);
            preset.position = cursor.getInt(table.type.index);
            preset.sortOrder = cursor.getInt(table.sortKey.index);
            preset.flags = cursor.getInt(table.state.index);
            preset.name = cursor.getString(table.name.index);
            preset.description = cursor.getString(table.image.index);
            // A stored ordinal outside GameKind's range throws ArrayIndexOutOfBoundsException; a
            // stored 0 yields the first constant.
            preset.visibility = ChatCellLayouts.GameKind.values()[cursor.getInt(table.statFlag.index)];
            preset.rank = cursor.getInt(table.playType.index);
            preset.weight = cursor.getInt(table.iconType.index);
            return preset;
        }
    }

    private static class ProxyPresetBinder extends Binder {

        @Override
        public String getSql() {
            return table.getInsertSql();
        }

        @Override
        public void bindStatement(Object object, SQLiteStatement statement) {
            bindEntry((ExtendedEntry) object, statement);
        }

        @Override
        public void setRowId(Object object, int id) {
            assignId((ExtendedEntry) object, id);
        }

        /**
         * The id column is not bound; setRowId writes the new row id back. name and description
         * must be non-null for bindString, and visibility must be non-null for ordinal().
         */
        public void bindEntry(ExtendedEntry header, SQLiteStatement statement) {
            statement.bindLong(table.productId.index, header.productId);
            statement.bindLong(table.objectId.index, header.level);
            statement.bindLong(table.parentId.index, header.parentId);
            statement.bindLong(table.sortKey.index, header.sortOrder);
            statement.bindLong(table.state.index, header.flags);
            statement.bindLong(table.type.index, header.position);
            statement.bindString(table.name.index, header.name);
            statement.bindString(table.image.index, header.description);
            statement.bindLong(table.statFlag.index, header.visibility.ordinal());
            // rank and weight go back to play_type and icon_type, mirroring the builder.
            statement.bindLong(table.playType.index, header.rank);
            statement.bindLong(table.iconType.index, header.weight);
        }

        public void assignId(ExtendedEntry extendedEntry, int rowId) {
            extendedEntry.id = rowId;
        }
    }

    public ProxyPresetDao(UserSessionContext connectInfo) {
        super(connectInfo);
    }

    @Override
    protected int getConnectionId() {
        return -1;
    }

    public Map findMapByProductId(int productId) {
        // -1 is passed as the connection id, as it is elsewhere in this class.
        return getEntryMap(-1, productId);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }


    public void deleteByProductId(int productId) throws DBaseException {
        // Deletes every row whose product_id equals productId; the SQL string is formatted again
        // on each call.
        String sql = String.format("DELETE FROM %s WHERE %s=?",
                table.getTableName(), table.productId);
        execSqlWithArgs(sql, new String[]{String.valueOf(productId)});
    }

    static ProxyPresetTable getTable7() {
        return table;
    }

    public void saveAll(Collection entries) throws DBaseException {
        // Runs on connection -1; each element must be an ExtendedEntry, because the binder casts
        // it.
        insertAllWith(entries, new ProxyPresetBinder(), getConnection(-1));
    }
}
