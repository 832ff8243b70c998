/*
 * Gives table access classes one shared base for running SQL on a pooled SQLite connection and
 * turning cursor rows into lists, maps, sparse arrays or single values. Subclasses supply a
 * connection id, a connection factory and a table. getConnection looks the id up in the shared
 * DatabaseHost and registers a new connection from the factory the first time, and every helper
 * without an explicit connection goes through it. Each query helper opens a raw cursor, passes
 * each row to an IEntryBuilder, drops null results and closes the cursor in a finally block. On
 * any exception it logs and returns an empty collection or the caller's default. The nested
 * binders feed batch deletes, and the composite builders fold consecutive rows into containers.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.BinderCheck;
import com.daltador.alive.common.data_access_layer.connection.DbRepository;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.data_access_layer.providers.IKeys;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.log.LogWriter;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the pool; which connection to use and how to create it are left to subclasses.
 */
public abstract class DbGateway {
    /**
     * Shared host of open connections, keyed by the id each subclass returns from getConnectionId.
     */
    private final DatabaseHost connectionPool;

    protected DbGateway(DatabaseHost connectionPool) {
        this.connectionPool = connectionPool;
    }

    /**
     * Turns ints into the String[] form that raw query arguments take, e.g. (5, 12) gives {"5",
     * "12"}.
     */
    protected static String[] toStringArray(int... rawValues) {
        String[] array = new String[rawValues.length];
        for (int i = 0; i < rawValues.length; i++) {
            array[i] = String.valueOf(rawValues[i]);
        }
        return array;
    }

    /**
     * Comma-joins ids for splicing into an IN list, e.g. 3, 7, 9 gives "3,7,9".
     */
    protected static String joinIds(Integer... ids) {
        return TextUtils.join(",", ids);
    }

    /**
     * Initial HashMap capacity so that count entries fit under the default 0.75 load factor
     * without a resize. For 10 rows, 10 / 0.7 is about 14.3, which truncates to 14, plus 1 gives
     * 15; HashMap rounds that to 16, with a threshold of 12. A count of zero gives 1.
     */
    public static int capacityFor(int count) {
        return ((int) ((count) / .7f)) + 1;
    }

    /**
     * Same comma join as joinIds, but for any collection; each element contributes its toString.
     */
    protected static String joinValues(Collection ids) {
        return TextUtils.join(",", ids);
    }

    /**
     * Reads by the column's fixed index, so the query's select list must put that column at that
     * position.
     */
    protected static int readInt(Cursor cursor, Column column) {
        return cursor.getInt(column.index);
    }

    protected static List singletonList(Object value) {
        List list = new ArrayList(1);
        list.add(value);
        return list;
    }

    /**
     * Runs on this gateway's pooled connection and opens that connection first if it does not
     * exist yet.
     */
    protected void execSql(String sql) throws DBaseException {
        DbRepository.execSql(sql, getConnection());
    }

    protected void execSqlWithArgs(String sql, String[] args) throws DBaseException {
        execSqlWithArgs(sql, args, getConnection());
    }

    protected void execSqlWithArgs(String sql, String[] args, IRepositoryConnection connection) throws DBaseException {
        DbRepository.execSqlWithArgs(sql, args, connection);
    }

    /**
     * Opens the connection lazily: the factory is created only when the pool has nothing under
     * this gateway's id, and the connection that addConnection returns is used directly.
     */
    protected IRepositoryConnection getConnection() {
        int connectionId = getConnectionId();
        IRepositoryConnection connection = this.connectionPool.getConnection(connectionId);
        if (connection == null) {
            connection = connectionPool.addConnection(connectionId, createConnectionFactory(connectionPool));
        }
        return connection;
    }

    protected DatabaseHost getPool() {
        return connectionPool;
    }

    protected abstract BaseDbFactory createConnectionFactory(DatabaseHost pool);

    /**
     * Looks in sqlite_master for a table with this gateway's table name. If the query fails or
     * returns no row, the default of 0 makes the answer false.
     */
    protected boolean tableExists() {
        Integer result = (Integer) queryOneWith(
                "SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?",
                new String[]{"table", getTable().getTableName()},
                getConnection(),
                new IntReader(),
                0
        );
        // Unboxes the Integer that IntReader read from column 0, the COUNT(*).
        return result > 0;
    }

    protected void insertAll(Iterable list, Binder binder) throws DBaseException {
        insertAllWith(list, binder, getConnection());
    }

    /**
     * Works on a raw SQLiteDatabase rather than a pooled connection, for callers that already hold
     * one.
     */
    protected void insertAllOn(Iterable list, Binder binder, SQLiteDatabase db) throws DBaseException {
        DbRepository.insertAll(list, binder, db);
    }

    protected void insertAllWith(Iterable list, Binder binder, IRepositoryConnection connection) throws DBaseException {
        DbRepository.insertAllConnected(list, binder, connection);
    }

    /**
     * Delegates to DbRepository's checked insert, passing a BinderCheck in place of a plain
     * Binder.
     */
    protected void insertChecked(Iterable list, BinderCheck check) throws DBaseException {
        DbRepository.insertAllIfValid(list, check, getConnection());
    }

    /**
     * Returns the open cursor, so the caller owns it and must close it, unlike with the list and
     * map helpers.
     */
    protected Cursor query(String sql, String[] args, IRepositoryConnection connection) throws DBaseException {
        return DbRepository.rawQuery(sql, args, connection);
    }

    /**
     * Passes null arguments, so the SQL must contain no ? placeholders.
     */
    protected List queryList(String sql, IEntryBuilder builder) {
        return queryListWith(sql, null, getConnection(), builder);
    }

    /**
     * A failure at any row discards the rows already built and yields an empty list, so a caller
     * cannot tell an error from a query with no rows.
     */
    protected List queryListWith(String sql, String[] args, IRepositoryConnection connection, IEntryBuilder builder) {
        Cursor cursor = null;
        List list;
        try {
            cursor = DbRepository.rawQuery(sql, args, connection);
            // Presizes the list to the row count. Rows whose builder returns null are skipped, so
            // the list can end up shorter than the cursor.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The builder receives the cursor positioned on the current row, together with the
                // connection's context.
                Object entry = builder.build(cursor, connection.getContext());
                if (entry != null) {
                    list.add(entry);
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
            list = new ArrayList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    protected List queryList(String sql, String[] args, IEntryBuilder builder) {
        return queryListWith(sql, args, getConnection(), builder);
    }

    /**
     * Groups rows into a map whose values are Lists of entries that share the key chosen by
     * keySelector, kept in cursor order. For example, rows keyed A, B, A give {A: [first, third],
     * B: [second]}.
     */
    protected Map queryMapWith(String sql, String[] args, IRepositoryConnection connection, IEntryBuilder builder, IKeySelector keySelector) {
        Cursor cursor = null;
        Map map;
        try {
            cursor = DbRepository.rawQuery(sql, args, connection);
            map = new HashMap(capacityFor(cursor.getCount()));
            while (cursor.moveToNext()) {
                Object entry = builder.build(cursor, connection.getContext());
                if (entry != null) {
                    Object key = keySelector.selectKey(entry);
                    List entries;
                    // The first entry for a key creates its list; later entries with the same key
                    // append to that list.
                    if (!map.containsKey(key)) {
                        entries = new ArrayList();
                        map.put(key, entries);
                    } else {
                        entries = (List) map.get(key);
                    }
                    entries.add(entry);
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
            map = new HashMap();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    protected Map queryMap(String sql, String[] args, IEntryBuilder builder, IKeySelector keySelector) {
        return queryMapWith(sql, args, getConnection(), builder, keySelector);
    }

    /**
     * Indexes entries by their IKey primary key. A builder result that is not an IKey throws
     * ClassCastException, which the catch turns into an empty map. When two rows share a key, the
     * later row replaces the earlier one.
     */
    protected Map queryKeyMapWith(String sql, String[] args, IRepositoryConnection connection, IEntryBuilder builder) {
        Cursor cursor = null;
        Map map;
        try {
            cursor = DbRepository.rawQuery(sql, args, connection);
            map = new HashMap(capacityFor(cursor.getCount()));
            while (cursor.moveToNext()) {
                IKey entry = (IKey) builder.build(cursor, connection.getContext());
                if (entry != null) {
                    map.put(entry.getPrimaryKey(), entry);
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
            map = new HashMap();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    /**
     * Like queryKeyMapWith, except that keySelector picks the key; the last row with a given key
     * wins.
     */
    protected Map querySelectedMapWith(String sql, String[] args, IRepositoryConnection connection, IEntryBuilder builder, IKeySelector keySelector) {
        Cursor cursor = null;
        Map map;
        try {
            cursor = DbRepository.rawQuery(sql, args, connection);
            map = new HashMap(capacityFor(cursor.getCount()));
            while (cursor.moveToNext()) {
                Object entry = builder.build(cursor, connection.getContext());
                if (entry != null) {
                    map.put(keySelector.selectKey(entry), entry);
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
            map = new HashMap();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    protected Map queryKeyMap(String sql, String[] args, IEntryBuilder builder) {
        return queryKeyMapWith(sql, args, getConnection(), builder);
    }

    protected Map querySelectedMap(String sql, String[] args, IEntryBuilder builder, IKeySelector keySelector) {
        return querySelectedMapWith(sql, args, getConnection(), builder, keySelector);
    }

    /**
     * Stores each entry under its primary key and again under every key from getKeys, so one entry
     * can be reached by several keys. A later row overwrites any key it shares with an earlier
     * row.
     */
    protected Map queryMultiMapWith(String sql, String[] args, IRepositoryConnection connection, IEntryBuilder builder) {
        Cursor cursor = null;
        Map map;
        try {
            cursor = DbRepository.rawQuery(sql, args, connection);
            map = new HashMap(capacityFor(cursor.getCount()));
            while (cursor.moveToNext()) {
                IKeys entry = (IKeys) builder.build(cursor, connection.getContext());
                if (entry != null) {
                    map.put(entry.getPrimaryKey(), entry);
                    Collection keys = entry.getKeys();
                    // A null or empty key collection leaves the entry under its primary key only.
                    if (keys != null && !keys.isEmpty()) {
                        for (Object key : keys) {
                            map.put(key, entry);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
            map = new HashMap();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    protected Map queryMultiMap(String sql, String[] args, IEntryBuilder builder) {
        return queryMultiMapWith(sql, args, getConnection(), builder);
    }

    /**
     * Reads only the first row; when there is no row or the query fails, defaultValue comes back.
     */
    protected Object queryOne(String sql, IEntryBuilder builder, Object defaultValue) {
        return queryOneWith(sql, null, getConnection(), builder, defaultValue);
    }

    /**
     * defaultValue doubles as the result holder, so when a row exists the builder's output
     * replaces it, even if that output is null.
     */
    protected Object queryOneWith(String sql, String[] args, IRepositoryConnection connection, IEntryBuilder builder, Object defaultValue) {
        Cursor cursor = null;
        try {
            cursor = DbRepository.rawQuery(sql, args, connection);
            if (cursor.moveToNext()) {
                defaultValue = builder.build(cursor, connection.getContext());
            }
        } catch (Exception e) {
            LogWriter.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return defaultValue;
    }

    /**
     * Id under which the pool stores this gateway's connection; gateways that return the same id
     * share one connection.
     */
    protected abstract int getConnectionId();

    /**
     * Supplies the table name that tableExists and deleteEntitiesWith use.
     */
    protected abstract AbstractTable getTable();

    protected Object queryOne(String sql, String[] args, IEntryBuilder builder, Object defaultValue) {
        return queryOneWith(sql, args, getConnection(), builder, defaultValue);
    }

    /**
     * The key must be an Integer. Any other type throws inside the try, and the whole result
     * becomes an empty SparseArray. Later rows with the same key replace earlier ones.
     */
    protected SparseArray querySparseWith(String sql, String[] args, IRepositoryConnection connection, IEntryBuilder builder, IKeySelector keySelector) {
        Cursor cursor = null;
        SparseArray map;
        try {
            cursor = DbRepository.rawQuery(sql, args, connection);
            map = new SparseArray();
            while (cursor.moveToNext()) {
                Object entry = builder.build(cursor, connection.getContext());
                if (entry != null) {
                    map.put((Integer) keySelector.selectKey(entry), entry);
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
            map = new SparseArray();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    protected SparseArray querySparse(String sql, String[] args, IEntryBuilder builder, IKeySelector keySelector) {
        return querySparseWith(sql, args, getConnection(), builder, keySelector);
    }

    protected void bindAll(Collection list, Binder binder) {
        DbRepository.updateAll(list, binder, getConnection());
    }

    protected void bindAllWith(Collection list, Binder binder, IRepositoryConnection connection) {
        DbRepository.updateAll(list, binder, connection);
    }

    public void deleteEntities(Collection list) {
        deleteEntitiesWith(list, getConnection());
    }

    /**
     * Deletes entities from this gateway's table by _id through DeleteByEntityBinder; every
     * element must implement IEntry.
     */
    protected void deleteEntitiesWith(Collection list, IRepositoryConnection connection) {
        DbRepository.updateAll(list, new DeleteByEntityBinder(getTable().getTableName()), connection);
    }

    /**
     * Reads column 0 as an int, which suits single-value queries such as COUNT(*).
     */
    protected static class IntReader implements IEntryBuilder {
        public IntReader() {}

        @Override
        public Integer build(Cursor cursor, IDbContext context) {
            return cursor.getInt(0);
        }
    }

    /**
     * Delete statement keyed on the _id column; each entity's getId fills the statement's single
     * placeholder.
     */
    protected static class DeleteByEntityBinder extends Binder {
        private final String tableName;

        public DeleteByEntityBinder(String tableName) {
            this.tableName = tableName;
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindId((IEntry) entry, statement);
        }

        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?", tableName, "_id");
        }

        public void bindId(IEntry entry, SQLiteStatement statement) {
            // getId is cast to long for bindLong, and position 1 is the only placeholder in
            // getSql.
            statement.bindLong(1, (long) entry.getId());
        }
    }

    /**
     * Folds a joined result into containers: a new container starts whenever the row's group
     * differs from the current one, and each row's item goes into the current container. Only the
     * row that opens a container returns it; other rows return null, which the list helpers drop,
     * so the list holds one container per run of rows. Rows must arrive ordered by group, and
     * currentContainer persists between calls, so a single instance carries state from row to row.
     */
    protected abstract static class CompositeEntryBuilder implements IEntryBuilder {
        private IContainer currentContainer;
        private IEntryBuilder containerBuilder;
        private IEntryBuilder itemBuilder;

        public CompositeEntryBuilder(IEntryBuilder containerBuilder, IEntryBuilder itemBuilder) {
            this.containerBuilder = containerBuilder;
            this.itemBuilder = itemBuilder;
        }

        @Override
        public IContainer build(Cursor cursor, IDbContext context) {
            IContainer container;
            // The first row always opens a container; after that, a true result from
            // matchesContainer means the group has changed.
            if (currentContainer == null || matchesContainer(currentContainer, cursor)) {
                container = (IContainer) containerBuilder.build(cursor, context);
                currentContainer = container;
            } else {
                container = null;
            }
            // The item is built from every row, including the row that opened the container; a
            // null item adds nothing.
            Object entry = itemBuilder.build(cursor, context);
            if (entry != null) {
                currentContainer.addSubItem(entry);
            }
            return container;
        }

        /**
         * Must return true when the cursor row belongs to a different container than
         * currentContainer.
         */
        protected abstract boolean matchesContainer(IContainer currentContainer, Cursor cursor);
    }

    /**
     * Delete statement whose entries are Integer ids bound to the id column, which is _id unless a
     * Column or a column name is given.
     */
    protected static class DeleteByIdBinder extends Binder {
        private final String tableName;
        private final String idColumnName;

        public DeleteByIdBinder(String tableName) {
            this(tableName, "_id");
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindId((Integer) entry, statement);
        }

        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?", tableName, idColumnName);
        }

        public void bindId(Integer id, SQLiteStatement statement) {
            statement.bindLong(1, (long) id);
        }

        public DeleteByIdBinder(String tableName, Column column) {
            this(tableName, column.name);
        }

        public DeleteByIdBinder(String tableName, String idColumnName) {
            this.tableName = tableName;
            this.idColumnName = idColumnName;
        }
    }

    /**
     * Tells groups apart by comparing the container's getId with an int column of the row, column
     * 0 by default. For example, rows with group ids 4, 4, 9 give two containers, and the first
     * holds two items.
     */
    public static class GroupedEntryBuilder extends CompositeEntryBuilder {
        private int groupIdColumn;

        public GroupedEntryBuilder(IEntryBuilder containerBuilder, IEntryBuilder itemBuilder) {
            this(containerBuilder, itemBuilder, 0);
        }

        @Override
        protected boolean matchesContainer(IContainer container, Cursor cursor) {
            // Unequal ids mean that a new group begins at this row.
            return container.getId() != cursor.getInt(groupIdColumn);
        }

        public GroupedEntryBuilder(IEntryBuilder containerBuilder, IEntryBuilder itemBuilder, int groupIdColumn) {
            super(containerBuilder, itemBuilder);
            this.groupIdColumn = groupIdColumn;
        }
    }
}
