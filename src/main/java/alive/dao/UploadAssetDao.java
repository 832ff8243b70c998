/*
 * Stores StateEntry records in the TUploadAssets table, where a record is matched by type, id_a,
 * id_b and tag. The single-record insert, update and delete wrap the entry in a one-element list
 * and take the same batch path as the list methods, each through its own Binder that supplies the
 * SQL and binds one entry's values. UploadAssetEntryBuilder turns result rows back into StateEntry
 * objects, mapping id_a to rank, id_b to group, parameters to key and tag to label, the same
 * pairing the binders use when writing.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;

import java.util.ArrayList;
import java.util.List;

import app.content.StateEntry;
import app.db.provider.DatabaseHost;

public class UploadAssetDao extends AbstractDao {
    /**
     * Created with alias upas and column offset 0; the static block below reads it, so it must
     * stay declared first.
     */
    public static final UploadAssetTable table = UploadAssetTable.create("TUploadAssets", "upas", 0);
    private static final UploadAssetEntryBuilder entryBuilder = new UploadAssetEntryBuilder();
    private static final String selectByTypeSql;
    private static final String selectByKeySql;

    static {
        // The table object itself fills the select list through its toString.
        selectByTypeSql = String.format("SELECT %s FROM %s WHERE type=?", table, table.getTableName());
        selectByKeySql = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=? AND %s=?", table, table.getTableName(), table.typeColumn, table.idAColumn, table.idBColumn, table.tagColumn);
    }

    public UploadAssetDao(DatabaseHost databaseHost) {
        super(databaseHost);
    }

    /**
     * Null or empty lists are ignored, so no delete statement is prepared for them; otherwise
     * bindAll runs the delete binder over the list.
     */
    public void deleteAll(List list) {
        if (list != null && list.size() != 0) {
            bindAll(list, new UploadAssetDeleteBinder());
        }
    }

    /**
     * Wraps one entry in a list so it takes the same path as deleteAll.
     */
    public void delete(StateEntry stateEntry) {
        List list = new ArrayList(1);
        list.add(stateEntry);
        deleteAll(list);
    }

    // The type is fixed to 1 for this lookup.
    public StateEntry findByKey(int chatId, int id, String uuid) {
        // Parameters are bound in this order: type, then chatId as id_a, id as id_b, and uuid as tag.
        return (StateEntry) queryOne(selectByKeySql, new String[]{String.valueOf(1), String.valueOf(chatId), String.valueOf(id), uuid}, entryBuilder, null);
    }

    /**
     * The type is passed through DbGateway.toStringArray to become the bind arguments for type=?.
     */
    public List findByType(int type) {
        return queryList(selectByTypeSql, DbGateway.toStringArray(type), entryBuilder);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    /**
     * Can throw DBaseException from the insert path; the insert binder's setRowId writes each new
     * row id back into its StateEntry.
     */
    public void insertAll(List list) throws DBaseException {
        insertAll(list, new UploadAssetInsertBinder());
    }

    public void insert(StateEntry stateEntry) throws DBaseException {
        List list = new ArrayList(1);
        list.add(stateEntry);
        insertAll(list);
    }

    /**
     * The entry's id selects the row to update, so it must already be set, for example by insert
     * or findByKey.
     */
    public void update(StateEntry stateEntry) {
        List list = new ArrayList(1);
        list.add(stateEntry);
        bindAll(list, new UploadAssetUpdateBinder());
    }

    protected static class UploadAssetDeleteBinder extends Binder {
        @Override
        public void bindStatement(Object obj, SQLiteStatement statement) {
            bindDeleteValues((StateEntry) obj, statement);
        }

        @Override
        public String getSql() {
            // Deletes by type, id_a, id_b and tag, the same four values findByKey matches on.
            return String.format("DELETE FROM %s WHERE %s=? AND %s=? AND %s=? AND %s=?", new Object[]{table.getTableName(), table.typeColumn, table.idAColumn, table.idBColumn, table.tagColumn});
        }

        /**
         * Binds positions 1 to 4 to match the placeholders of getSql; rank goes to id_a and group
         * to id_b, the same pairing insert uses. A null label makes bindString throw, since
         * SQLiteStatement rejects null strings.
         */
        public void bindDeleteValues(StateEntry stateEntry, SQLiteStatement statement) {
            statement.bindLong(1, stateEntry.getType());
            statement.bindLong(2, stateEntry.getRank());
            statement.bindLong(3, stateEntry.getGroup());
            statement.bindString(4, stateEntry.getLabel());
        }
    }

    /**
     * Reads by UploadAssetTable's column indexes; the id comes from the inherited idColumn.
     */
    private static class UploadAssetEntryBuilder implements IEntryBuilder {
        @Override
        public StateEntry build(Cursor cursor, IDbContext dbContext) {
            StateEntry stateEntry = new StateEntry();
            UploadAssetTable table = UploadAssetDao.table;
            stateEntry.setId(cursor.getInt(table.idColumn.index));
            stateEntry.setType(cursor.getInt(table.typeColumn.index));
            stateEntry.setRank(cursor.getInt(table.idAColumn.index));
            stateEntry.setGroup(cursor.getInt(table.idBColumn.index));
            stateEntry.setKey(cursor.getString(table.parametersColumn.index));
            stateEntry.setCounter(cursor.getInt(table.useCountColumn.index));
            stateEntry.setState(cursor.getInt(table.stateColumn.index));
            stateEntry.setLabel(cursor.getString(table.tagColumn.index));
            stateEntry.setData(cursor.getString(table.dataColumn.index));
            return stateEntry;
        }
    }

    private static class UploadAssetInsertBinder extends Binder {
        @Override
        public void bindStatement(Object obj, SQLiteStatement statement) {
            bindValues((StateEntry) obj, statement);
        }

        @Override
        public String getSql() {
            return table.getInsertSql();
        }

        @Override
        public void setRowId(Object obj, int id) {
            setIdValue((StateEntry) obj, id);
        }

        /**
         * Binds each value at its column index, so those indexes double as parameter positions in
         * getInsertSql's statement; id is not bound here and is filled in afterwards through
         * setRowId.
         */
        public void bindValues(StateEntry stateEntry, SQLiteStatement statement) {
            UploadAssetTable table = UploadAssetDao.table;
            statement.bindLong(table.typeColumn.index, stateEntry.getType());
            statement.bindLong(table.idAColumn.index, stateEntry.getRank());
            statement.bindLong(table.idBColumn.index, stateEntry.getGroup());
            statement.bindString(table.parametersColumn.index, stateEntry.getKey());
            statement.bindLong(table.useCountColumn.index, stateEntry.getCounter());
            statement.bindLong(table.stateColumn.index, stateEntry.getState());
            statement.bindString(table.tagColumn.index, stateEntry.getLabel());
            statement.bindString(table.dataColumn.index, stateEntry.getData());
        }

        public void setIdValue(StateEntry stateEntry, int id) {
            stateEntry.setId(id);
        }
    }

    /**
     * Column fields are assigned in the constructor, before createTable registers them with the
     * given offset.
     */
    public static class UploadAssetTable extends BaseTable {
        public Column dataColumn;
        public Column idAColumn;
        public Column idBColumn;
        public Column parametersColumn;
        public Column stateColumn;
        public Column tagColumn;
        public Column typeColumn;
        public Column useCountColumn;

        private UploadAssetTable(String tableName, String tableAlias) {
            super(tableName, tableAlias);
            // Indexes 1 to 8 serve both as cursor positions when reading and as bind positions
            // when inserting.
            this.typeColumn = new Column("type", 1);
            this.idAColumn = new Column("id_a", 2);
            this.idBColumn = new Column("id_b", 3);
            this.parametersColumn = new Column("parameters", 4);
            this.useCountColumn = new Column("use_count", 5);
            this.stateColumn = new Column("state", 6);
            this.tagColumn = new Column("tag", 7);
            this.dataColumn = new Column("data", 8);
        }

        static UploadAssetTable create(String tableName, String tableAlias, int offset) {
            return createTable(tableName, tableAlias, offset);
        }

        private static UploadAssetTable createTable(String tableName, String tableAlias, int offset) {
            UploadAssetTable table = new UploadAssetTable(tableName, tableAlias);
            AbstractTable.registerColumnsWithOffset(table, offset);
            return table;
        }
    }

    private static class UploadAssetUpdateBinder extends Binder {
        @Override
        public void bindStatement(Object obj, SQLiteStatement statement) {
            bindUpdateValues((StateEntry) obj, statement);
        }

        @Override
        public String getSql() {
            return table.getUpdateSql();
        }

        /**
         * Each value is bound through its Column rather than at a literal position.
         */
        public void bindUpdateValues(StateEntry stateEntry, SQLiteStatement statement) {
            UploadAssetTable table = UploadAssetDao.table;
            table.typeColumn.bindInt(statement, stateEntry.getType());
            table.idAColumn.bindInt(statement, stateEntry.getRank());
            table.idBColumn.bindInt(statement, stateEntry.getGroup());
            table.parametersColumn.bindString(statement, stateEntry.getKey());
            table.useCountColumn.bindInt(statement, stateEntry.getCounter());
            table.stateColumn.bindInt(statement, stateEntry.getState());
            table.tagColumn.bindString(statement, stateEntry.getLabel());
            table.dataColumn.bindString(statement, stateEntry.getData());
            // The row id goes into the last parameter, the WHERE clause of the update.
            statement.bindLong(table.getColumnCount(), stateEntry.getId());
        }
    }
}
