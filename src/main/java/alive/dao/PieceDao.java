/*
 * Keeps pieces in the TPieces table of their own database, reached through PiecesDbFactory. A
 * static block builds every SQL string once from a NotificationTable, and the public methods bind
 * fixed state, type and channel codes into those strings. Nested binders and a builder map
 * EntryView and ChatEntry objects to statement parameters and back. Reads go through queryList and
 * the map helpers, single statements through execSqlWithArgs, and batches through bindAll or
 * insertAll with one binder per operation. The nested classes reach the table through getTable2.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.PiecesDbFactory;
import app.db.schema.NotificationTable;
import app.entries.ChatEntry;
import app.entries.EntryView;
import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PieceDao extends DbGateway {
    private static final String selectAllSql;
    private static final String selectByIdSql;
    private static final String updateStateSql;
    private static final String updateStatusSql;
    private static final String updateStatusByLinkSql;
    private static final String selectByPatternSql;
    private static final String updateByPatternSql;
    private static final String deleteExpiredSql;
    private static final String selectExpiredSql;
    private static final String selectByLinkAndStateSql;
    private static final String selectSortedSql;
    /**
     * Assigned first in the static block because every SQL string below reads its columns;
     * formatting any of them earlier would dereference a null table.
     */
    private static final NotificationTable table;

    static {
        table = NotificationTable.create("TPieces", "ps");
        selectAllSql = String.format("SELECT %s FROM %s", table, table.getTableName());
        // Matches rows whose dependsOn contains the pattern, on one channel and below one state.
        // findLike and findMapLike bind channel 1 and state below 2.
        selectByPatternSql = String.format(
                "SELECT %s FROM %s WHERE %s LIKE ? AND %s=? AND %s<?",
                table,
                table.getTableName(),
                table.dependsOn,
                table.channel,
                table.state);
        // Rows below a given state, ordered by sender.
        selectSortedSql = String.format("SELECT %s FROM %s WHERE %s<? ORDER BY %s",
                table.getColumnList(),
                table.getTableName(),
                table.state,
                table.sender);
        // Parameters in order: the new state, two type codes, an upper bound on the local id, and
        // a state to leave untouched.
        updateStatusByLinkSql = String.format(
                "UPDATE %s SET %s=? WHERE (%s=? OR %s=?) AND %s<=? AND %s!=?",
                new Object[]{table.getTableName(), table.state, table.type, table.type, table.idColumn, table.state});
        updateStatusSql = String.format(
                "UPDATE %s SET %s=? WHERE %s=? AND %s<=? AND %s!=?",
                new Object[]{table.getTableName(), table.state, table.type, table.idColumn, table.state});
        // Sets the state of every row whose global id is positive and below the bound. markDeleted
        // uses it through PieceStateBinder.
        updateStateSql = String.format(
                "UPDATE %s SET %s=? WHERE  %s<?  AND %s>0",
                new Object[]{table.getTableName(), table.state, table.globalId, table.globalId});
        // record_date is a literal column name. Only rows in the given state whose date is at
        // least one day before SQLite's current UTC time are removed.
        deleteExpiredSql = String.format("DELETE FROM %s WHERE %s=? AND record_date <= datetime('now','-1 day')",
                table.getTableName(),
                table.state);
        updateByPatternSql = String.format("UPDATE %s SET %s=? WHERE %s LIKE ?",
                table.getTableName(),
                table.state,
                table.dependsOn);
        // Filters on the state column; findByState binds 2.
        selectByIdSql = String.format("SELECT %s FROM %s WHERE %s=?", table, table.getTableName(), table.state);
        // Selects rows whose global id is at or below a bound. findExpired binds 0, so only rows
        // whose global id is zero or negative come back.
        selectExpiredSql = String.format("SELECT %s FROM %s WHERE %s <= ?",
                table.getColumnList(),
                table.getTableName(),
                table.globalId);
        // findByLinkAndState binds type 8 and state below 1.
        selectByLinkAndStateSql = String.format("SELECT %s FROM %s WHERE %s=? AND %s<? ORDER BY %s",
                table.getColumnList(),
                table.getTableName(),
                table.type,
                table.state,
                table.sender);
    }

    public PieceDao(DatabaseHost pool) {
        super(pool);
    }

    private static String toLikePattern(String pattern) {
        // Wraps the pattern for a LIKE containment test: "abc" becomes "%abc%".
        return String.format("%s%s%s", new Object[]{"%", pattern, "%"});
    }

    @Override
    protected int getConnectionId() {
        return -7;
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost pool) {
        return new PiecesDbFactory(pool);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    public void deleteExpired() throws DBaseException {
        // Binds 3 as the only parameter, so only pieces in state 3 that are at least a day old are
        // deleted.
        execSqlWithArgs(deleteExpiredSql, DbGateway.toStringArray(3));
    }

    /**
     * Sets state 2 on rows whose type is one of statuses and whose sender is one of ids.
     */
    public void updateStatusByIds(Collection ids, Integer... statuses) throws DBaseException {
        boolean first = true;
        StringBuilder builder = new StringBuilder();
        for (Object s : ids) {
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }
            // Each id becomes a quoted literal; ids a and b'c produce 'a','b''c'.
            builder.append("'");
            // quotes inside a value are doubled so the value stays one SQL literal
            builder.append(String.valueOf(s).replace("'", "''"));
            builder.append("'");
        }
        String sql = String.format("UPDATE %s SET %s=? WHERE %s IN (%s) AND %s IN (%s)",
                table.getTableName(),
                table.state,
                table.type,
                DbGateway.joinIds(statuses),
                table.sender,
                builder.toString());
        // The single ? is the new state, 2. Both IN lists are written directly into the SQL text.
        execSqlWithArgs(sql, DbGateway.toStringArray(2));
    }

    public void updateStatus(int oldStatus, int mark) throws DBaseException {
        // Binds mark as the new state, types 1 or 6, oldStatus as the upper bound on the local id,
        // and excludes rows already in state 2. For example, updateStatus(50, 4) sets state 4 on
        // type 1 and type 6 rows with id up to 50 that are not in state 2.
        execSqlWithArgs(updateStatusByLinkSql,
                DbGateway.toStringArray(
                        mark,
                        1,
                        6,
                        oldStatus,
                        2));
    }

    public void insertAll(Collection pieces) throws DBaseException {
        insertAll(pieces, new PieceBinder());
    }

    static NotificationTable getTable2() {
        return table;
    }

    public List findExpired() {
        return queryList(selectExpiredSql, DbGateway.toStringArray(0), new PieceBuilder());
    }

    public Map findAll() {
        // Empty args because selectAllSql has no placeholders.
        return queryKeyMap(selectAllSql, new String[0], new PieceBuilder());
    }

    public void deleteIds(List pieceIds) {
        // PieceIdDeleteBinder deletes by global id, so the list must hold server ids as Long
        // values; any other element type fails the cast.
        bindAll(pieceIds, new PieceIdDeleteBinder());
    }

    public List findLike(String pattern) {
        // Rows whose dependsOn contains pattern, on channel 1, with state below 2.
        return queryList(
                selectByPatternSql,
                new String[]{toLikePattern(pattern), String.valueOf(1), String.valueOf(2)},
                new PieceBuilder());
    }

    public void removeAll(Collection pieces) {
        // Each piece is matched by its server id, not its local id.
        bindAll(pieces, new PieceDeleteBinder());
    }

    public void updateAll(Collection pieces) {
        // Writes server id, state and meta text for each piece, matched by its local id.
        bindAll(pieces, new PieceUpdateBinder());
    }

    public Map findSorted() {
        // Rows with state below 2, keyed by sender.
        return queryMap(selectSortedSql, DbGateway.toStringArray(2), new PieceBuilder(), value -> ((ChatEntry) value).getSender());
    }

    public void updateByPattern(String pattern, int state) throws DBaseException {
        // The pattern is used as given, unlike in findLike, so the caller must supply any %
        // wildcards.
        execSqlWithArgs(updateByPatternSql, new String[]{String.valueOf(state), pattern});
    }

    public Map findByLinkAndState() {
        // Type 8 rows whose state is below 1.
        return queryMultiMap(selectByLinkAndStateSql,
                DbGateway.toStringArray(8, 1),
                new PieceBuilder());
    }

    public Map findMapLike(String pattern) {
        // Same filter and arguments as findLike; the rows go to queryMultiMap instead of a list.
        return queryMultiMap(
                selectByPatternSql,
                new String[]{toLikePattern(pattern), String.valueOf(1), String.valueOf(2)},
                new PieceBuilder());
    }

    public List findByState() {
        // Returns rows whose state is exactly 2.
        return queryList(selectByIdSql, DbGateway.toStringArray(2), new PieceBuilder());
    }

    public void updateStatusByLink(int linkId, int state) throws DBaseException {
        // Sets state on type 7 rows whose local id is at most linkId and whose state is not 2. For
        // example, updateStatusByLink(30, 5) changes such rows with id up to 30 to state 5.
        execSqlWithArgs(updateStatusSql, DbGateway.toStringArray(state, 7, linkId, 2));
    }

    /**
     * Runs updateStateSql once with id as the bound, so markDeleted(100) puts state 3 on every row
     * whose global id is from 1 to 99.
     */
    public void markDeleted(long id) {
        List pieceIds = new ArrayList();
        pieceIds.add(Long.valueOf(id));
        bindAll(pieceIds, new PieceStateBinder());
    }

    static String getUpdateStateSql() {
        return updateStateSql;
    }

    protected static class PieceStateBinder extends Binder {
        @Override
        public String getSql() {
            return PieceDao.getUpdateStateSql();
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            Long status = (Long) obj;
            bindValues(status, statement);
        }

        public void bindValues(Long status, SQLiteStatement statement) {
            // Parameter 1 is the new state, fixed at 3; parameter 2 is the exclusive upper bound
            // on the global id.
            statement.bindLong(1, 3L);
            statement.bindLong(2, status);
        }
    }

    private static class PieceUpdateBinder extends Binder {
        @Override
        public String getSql() {
            return String.format(
                    "UPDATE %s SET %s=?,%s=?,%s=? WHERE %s=?",
                    new Object[]{
                            PieceDao.getTable2().getTableName(),
                            PieceDao.getTable2().globalId,
                            PieceDao.getTable2().state,
                            PieceDao.getTable2().data,
                            PieceDao.getTable2().idColumn});
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            EntryView piece = (EntryView) obj;
            bindValues(piece, statement);
        }

        public void bindValues(EntryView piece, SQLiteStatement statement) {
            // Positions follow the UPDATE: global id, state and meta text, then the local id in
            // the WHERE clause.
            statement.bindLong(1, piece.getServerId());
            statement.bindLong(2, piece.getState());
            // getMeta() must return a non-null value because its toString() supplies the stored
            // text.
            statement.bindString(3, piece.getMeta().toString());
            statement.bindLong(4, piece.getId());
        }
    }

    private static class PieceDeleteBinder extends Binder {
        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?",
                    new Object[]{PieceDao.getTable2().getTableName(), PieceDao.getTable2().globalId});
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            EntryView piece = (EntryView) obj;
            bindValues(piece, statement);
        }

        public void bindValues(EntryView piece, SQLiteStatement statement) {
            // Matches on global id, so every row that shares this server id is removed.
            statement.bindLong(1, piece.getServerId());
        }
    }

    private static class PieceBinder extends Binder {
        @Override
        public String getSql() {
            return PieceDao.getTable2().getInsertSql();
        }

        @Override
        public void setRowId(Object obj, int id) {
            EntryView piece = (EntryView) obj;
            assignId(piece, id);
        }

        public void assignId(EntryView piece, int id) {
            // Stores the new row id back on the piece.
            piece.setId(id);
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            EntryView piece = (EntryView) obj;
            bindValues(piece, statement);
        }

        public void bindValues(EntryView piece, SQLiteStatement statement) {
            // Thirteen values are bound, one per column, each from the matching EntryView getter.
            // The local id is not bound here; setRowId stores it on the piece.
            PieceDao.getTable2().globalId.bindLong(statement, piece.getServerId());
            PieceDao.getTable2().type.bindInt(statement, piece.getType());
            PieceDao.getTable2().count.bindInt(statement, piece.getCount());
            PieceDao.getTable2().type2.bindInt(statement, piece.getSubType());
            PieceDao.getTable2().dependsOn.bindString(statement, piece.getDependencyKey());
            PieceDao.getTable2().channel.bindInt(statement, piece.getChannel());
            PieceDao.getTable2().marker.bindString(statement, piece.getMarker());
            PieceDao.getTable2().sender.bindString(statement, piece.getSender());
            PieceDao.getTable2().data.bindString(statement, piece.getMetaJson());
            PieceDao.getTable2().token.bindString(statement, piece.getToken());
            PieceDao.getTable2().state.bindInt(statement, piece.getState());
            PieceDao.getTable2().origin.bindString(statement, piece.getOrigin());
            PieceDao.getTable2().notification.bindInt(statement, piece.getNotify());
        }
    }

    private static class PieceBuilder extends AbstractEntryBuilder {
        @Override
        public ChatEntry build(Cursor cursor, IDbContext dbContext) {
            // Reads each column through the AbstractEntryBuilder helpers, using the column
            // definitions from the shared table.
            ChatEntry piece = new ChatEntry();
            piece.setId(AbstractEntryBuilder.readInt(cursor, PieceDao.getTable2().idColumn));
            piece.setServerId(AbstractEntryBuilder.readLong(cursor, PieceDao.getTable2().globalId));
            piece.setType(AbstractEntryBuilder.readInt(cursor, PieceDao.getTable2().type));
            piece.setSubType(AbstractEntryBuilder.readInt(cursor, PieceDao.getTable2().type2));
            piece.setCount(AbstractEntryBuilder.readInt(cursor, PieceDao.getTable2().count));
            piece.setChannel(AbstractEntryBuilder.readInt(cursor, PieceDao.getTable2().channel));
            piece.setState(AbstractEntryBuilder.readInt(cursor, PieceDao.getTable2().state));
            piece.setDependency(AbstractEntryBuilder.readString(cursor, PieceDao.getTable2().dependsOn));
            piece.setMarker(AbstractEntryBuilder.readString(cursor, PieceDao.getTable2().marker));
            piece.setSender(AbstractEntryBuilder.readString(cursor, PieceDao.getTable2().sender));
            piece.setMetaJson(AbstractEntryBuilder.readString(cursor, PieceDao.getTable2().data));
            piece.setToken(AbstractEntryBuilder.readString(cursor, PieceDao.getTable2().token));
            piece.setOrigin(AbstractEntryBuilder.readString(cursor, PieceDao.getTable2().origin));
            piece.setNotify(AbstractEntryBuilder.readInt(cursor, PieceDao.getTable2().notification));
            return piece;
        }
    }

    private static class PieceIdDeleteBinder extends Binder {
        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?",
                    new Object[]{PieceDao.getTable2().getTableName(), PieceDao.getTable2().globalId});
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            Long id = (Long) obj;
            bindValues(id, statement);
        }

        public void bindValues(Long id, SQLiteStatement statement) {
            // The Long is the global id to delete; a null element would fail on unboxing.
            statement.bindLong(1, id);
        }
    }
}
