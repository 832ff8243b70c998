/*
 * Stores per-user records in a UserBlockTable, keyed by user id plus record type. loadAll reads
 * every row into a map under keys such as "u1_2", and each write method runs one batch through a
 * nested binder. updateAll deletes the rows that match each record's user id and type, insertAll
 * updates existing rows from StateRecord values, and deleteAll inserts new rows with the table's
 * insert-with-id SQL. The table is declared first so the static SQL initializers can read its
 * columns.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.provider.DatabaseHost;
import app.db.schema.UserBlockTable;
import chat.message.DraftRecord;
import chat.message.StateRecord;
import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RecordDao extends AbstractDao {
    static final UserBlockTable table = UserBlockTable.create();
    /**
     * SELECT * relies on the table's column order matching the indices RecordBuilder reads.
     */
    private static final String selectAllSql = String.format("SELECT * FROM %s", new Object[]{table.getTableName()});
    private static final String deleteSql = String.format("DELETE FROM %s WHERE %s=? AND %s=?", new Object[]{table.getTableName(), table.userId, table.type});
    /**
     * The six clauses give six parameters in this order: state, reason, timestamp and data to set,
     * then user id and type to match. RecordInsertBinder binds them as 1 to 6.
     */
    private static final String updateSql = String.format(
            "UPDATE %s SET %s,%s,%s,%s WHERE %s AND %s",
            new Object[]{
                    table.getTableName(),
                    table.state.getEqualsClause(),
                    table.reason.getEqualsClause(),
                    table.timeStamp.getEqualsClause(),
                    table.data.getEqualsClause(),
                    table.userId.getEqualsClause(),
                    table.type.getEqualsClause()});

    public RecordDao(DatabaseHost db) {
        super(db);
    }

    public static String buildKey(String userId, int recordType) {
        // Joins user id and type with an underscore: ("u42", 3) gives "u42_3".
        return userId + "_" + recordType;
    }

    public static String getKeyEntity(String userId, int recordType) {
        // Returns the same key as buildKey.
        return buildKey(userId, recordType);
    }

    private static String keyOf(DraftRecord draft) {
        return buildKey(draft.getUserId(), draft.getType());
    }

    @Override
    protected AbstractTable getTable() {
        return table;
    }

    public void updateAll(Collection states) {
        // Each element must be a DraftRecord; one row set is deleted per record, matched by user
        // id and type.
        bindAll(states, new RecordDeleteBinder());
    }

    public void insertAll(Collection drafts) throws DBaseException {
        // Elements must be StateRecord values. Matching rows are updated in place, and a record
        // with no matching row changes nothing.
        insertAll(drafts, new RecordInsertBinder());
    }

    public Map<String, DraftRecord> loadAll() {
        // Each record is keyed by its user id and type through keyOf.
        return queryMap(selectAllSql, new String[0], new RecordBuilder(table), record -> keyOf((DraftRecord) record));
    }

    public void deleteAll(List groupInfos) throws DBaseException {
        // Elements must be StateRecord values; each one is inserted as a new row.
        insertAll(groupInfos, new RecordUpdateBinder());
    }

    private static class RecordInsertBinder extends Binder {
        @Override
        public String getSql() {
            return RecordDao.getUpdateSql();
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            StateRecord record = (StateRecord) obj;
            bindValues(record, statement);
        }

        public void bindValues(StateRecord record, SQLiteStatement statement) {
            statement.bindLong(1, record.getState());
            // The record's order value fills the reason column.
            statement.bindLong(2, record.getOrder());
            statement.bindString(3, record.getTime());
            statement.bindString(4, record.getData());
            statement.bindString(5, record.getUserId());
            statement.bindLong(6, record.getType());
        }
    }

    private static class RecordUpdateBinder extends Binder {
        @Override
        public String getSql() {
            return RecordDao.table.getInsertSqlWithId();
        }

        @Override
        public void setRowId(Object obj, int id) {
            StateRecord record = (StateRecord) obj;
            bindId(record, id);
        }

        /**
         * Empty, so the generated row id is not stored on the record.
         */
        public void bindId(StateRecord record, int id) {
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            StateRecord record = (StateRecord) obj;
            bindValues(record, statement);
        }

        public void bindValues(StateRecord record, SQLiteStatement statement) {
            UserBlockTable table = RecordDao.table;
            // Column indices are 0-based and statement parameters are 1-based, hence index + 1: a
            // column at index 0 binds to parameter 1.
            table.userId.bindStringAt(statement, table.userId.index + 1, record.getUserId());
            table.type.bindIntAt(statement, table.type.index + 1, record.getType());
            table.state.bindIntAt(statement, table.state.index + 1, record.getState());
            table.reason.bindIntAt(statement, table.reason.index + 1, record.getOrder());
            table.timeStamp.bindStringAt(statement, table.timeStamp.index + 1, record.getTime());
            table.data.bindStringAt(statement, table.data.index + 1, record.getData());
        }
    }

    private static class RecordBuilder implements IEntryBuilder {
        private final UserBlockTable table;

        RecordBuilder(UserBlockTable recordTable) {
            this.table = recordTable;
        }

        @Override
        public DraftRecord build(Cursor cursor, IDbContext dbContext) {
            // Reads by column index, in the SELECT * order of selectAllSql.
            String userId = cursor.getString(this.table.userId.index);
            int type = cursor.getInt(this.table.type.index);
            DraftRecord record = new DraftRecord();
            record.setUserId(userId);
            record.setType(type);
            record.setState(cursor.getInt(this.table.state.index));
            // The reason column fills the record's order, the reverse of how the binders write
            // order into reason.
            record.setOrder(cursor.getInt(this.table.reason.index));
            record.setTime(cursor.getString(this.table.timeStamp.index));
            record.setData(cursor.getString(this.table.data.index));
            return record;
        }
    }

    protected static class RecordDeleteBinder extends Binder {
        @Override
        public String getSql() {
            return RecordDao.getDeleteSql();
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            DraftRecord status = (DraftRecord) obj;
            bindValues(status, statement);
        }

        public void bindValues(DraftRecord record, SQLiteStatement statement) {
            // Parameter 1 is the user id and parameter 2 the type, matching deleteSql.
            statement.bindString(1, record.getUserId());
            statement.bindLong(2, record.getType());
        }
    }

    static String getDeleteSql() {
        return deleteSql;
    }

    static String getUpdateSql() {
        return updateSql;
    }
}
