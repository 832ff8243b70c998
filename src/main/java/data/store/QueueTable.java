/*
 * Stores download queue entries in the TQueue table of the downloads database. A single static
 * schema is shared by the query strings, the row builder and both binders, which fetch column
 * indexes through table(). insert and insertAll write entries through QueueInsertBinder, which
 * also writes each new row id back into its entry. deleteAll and deleteOne run the table's update
 * statement for each entry through QueueUpdateBinder. queryPending reads rows back as
 * DownloadEntry objects built by QueueEntryBuilder. That builder needs the host's cache directory,
 * so each instance holds its own builder.
 */
package data.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseConfigException;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.IDownloadEntry;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.DownloadsDbFactory;

import alive.dao.BaseTable;
import alive.dao.DbGateway;

import app.download2.DownloadEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QueueTable extends DbGateway {
    /**
     * Declared before the query strings because static initialisers run top to bottom and the
     * formats read this schema.
     */
    private static final QueueSchema queueTable = QueueSchema.of("TQueue");
    private static final String selectAllQuery = String.format("SELECT %s FROM %s WHERE %s ORDER BY %s", queueTable, queueTable.getTableName(), queueTable.stateColumn.getEqualsClause(), queueTable.timeStampColumn);
    /**
     * Selects rows whose state differs from the bound value, ordered by time_stamp ascending. The
     * first placeholder takes the schema's toString.
     */
    private static final String selectPendingQuery = String.format("SELECT %s FROM %s WHERE %s!=? ORDER BY %s", queueTable, queueTable.getTableName(), queueTable.stateColumn, queueTable.timeStampColumn);
    /**
     * An instance field, unlike the schema, because it holds the host used to locate the cache
     * directory.
     */
    private final QueueEntryBuilder entryBuilder;

    public QueueTable(DatabaseHost root) {
        super(root);
        this.entryBuilder = new QueueEntryBuilder(root);
    }

    static QueueSchema table() {
        return queueTable;
    }

    protected int getConnectionId() {
        return -4;
    }

    protected BaseDbFactory createConnectionFactory(DatabaseHost context) {
        // Queue rows live in the downloads database, not the master one.
        return new DownloadsDbFactory(context);
    }

    /**
     * Each element goes to QueueUpdateBinder, so every element must be an IDownloadEntry that
     * carries its row id. The SQL comes from getUpdateSql.
     */
    public void deleteAll(Collection ids) {
        bindAll(ids, new QueueUpdateBinder());
    }

    /**
     * The state value 2 is bound as a string, and rows in that state are excluded. Results are
     * DownloadEntry objects in time_stamp order.
     */
    public List queryPending() {
        return queryList(selectPendingQuery, new String[]{String.valueOf(2)}, this.entryBuilder);
    }

    protected BaseTable getTable() {
        return queueTable;
    }

    /**
     * Wraps the single entry in a one-element list so it takes the batch path and gets its row id
     * set the same way.
     */
    public void insert(IDownloadEntry entry) throws DBaseException {
        List<IDownloadEntry> products = new ArrayList<>(1);
        products.add(entry);
        insertAll(products);
    }

    public void insertAll(Collection collection) throws DBaseException {
        insertAll(collection, new QueueInsertBinder());
    }

    public void deleteOne(IDownloadEntry entry) {
        // Goes through deleteAll with a one-element list, so it also runs the update statement for
        // that entry.
        deleteAll(singletonList(entry));
    }

    private static class QueueEntryBuilder implements IEntryBuilder {
        private final DatabaseHost root;

        public QueueEntryBuilder(DatabaseHost root) {
            this.root = root;
        }

        public DownloadEntry build(Cursor source, IDbContext context) {
            try {
                // Each entry is rooted at the host's cache directory before its fields are filled.
                DownloadEntry entry = new DownloadEntry(new File(root.getCacheDirectory()));
                entry.setId(source.getInt(QueueTable.table().idColumn.index));
                entry.setState(source.getInt(QueueTable.table().stateColumn.index));
                entry.setScheme(source.getString(QueueTable.table().schemeColumn.index));
                entry.setFolderPath(source.getString(QueueTable.table().fileTokenColumn.index));
                // length, position and offset are read as ints, time_stamp as a long, and header
                // as raw bytes.
                entry.setTotalSize(source.getInt(QueueTable.table().lengthColumn.index));
                entry.setPosition(source.getInt(QueueTable.table().positionColumn.index));
                entry.setDownloadedBytes(source.getInt(QueueTable.table().offsetColumn.index));
                entry.setLastModified(source.getLong(QueueTable.table().timeStampColumn.index));
                entry.setProductFromJson(source.getString(QueueTable.table().productColumn.index));
                entry.setHeaderBytes(source.getBlob(QueueTable.table().headerColumn.index));
                return entry;
            } catch (Exception e) {
                // Any failure while reading the cursor or filling the entry, including one from
                // setProductFromJson, is rethrown as DBaseConfigException.
                throw new DBaseConfigException(e);
            }
        }
    }

    private static class QueueSchema extends BaseTable {
        /**
         * Indexes 1 to 9 serve as cursor positions when reading and as parameter positions when
         * binding inserts and updates.
         */
        public Column stateColumn = new Column("state", 1);
        public Column productColumn = new Column("product", 2);
        public Column schemeColumn = new Column("scheme", 3);
        public Column fileTokenColumn = new Column("file_token", 4);
        public Column lengthColumn = new Column("length", 5);
        public Column positionColumn = new Column("position", 6);
        public Column offsetColumn = new Column("offset", 7);
        public Column timeStampColumn = new Column("time_stamp", 8);
        public Column headerColumn = new Column("header", 9);

        private QueueSchema(String table) {
            super(table);
        }

        static QueueSchema of(String table) {
            return newTable(table);
        }

        private static QueueSchema newTable(String table) {
            QueueSchema queueTable = new QueueSchema(table);
            // Registers the columns on the new schema before it is stored in the static field.
            AbstractTable.registerColumns(queueTable);
            return queueTable;
        }
    }

    private static class QueueInsertBinder extends Binder {
        public void bindStatement(Object entry, SQLiteStatement bindStatement) {
            // Casts to IDownloadEntry, so a different element type fails here with
            // ClassCastException.
            bindValues((IDownloadEntry) entry, bindStatement);
        }

        public String getSql() {
            return QueueTable.table().getInsertSql();
        }

        public void setRowId(Object entry, int rowId) {
            setId((IDownloadEntry) entry, rowId);
        }

        public void bindValues(IDownloadEntry entry, SQLiteStatement bindStatement) {
            // Binds title into product, save path into scheme, url into file_token, progress into
            // length, total size into offset and total bytes into time_stamp. header receives the
            // payload bytes.
            bindStatement.bindLong(QueueTable.table().stateColumn.index, entry.getState());
            bindStatement.bindString(QueueTable.table().productColumn.index, entry.getTitle());
            bindStatement.bindString(QueueTable.table().schemeColumn.index, entry.getSavePath());
            bindStatement.bindString(QueueTable.table().fileTokenColumn.index, entry.getUrl());
            bindStatement.bindLong(QueueTable.table().lengthColumn.index, entry.getProgress());
            bindStatement.bindLong(QueueTable.table().positionColumn.index, entry.getPosition());
            bindStatement.bindLong(QueueTable.table().offsetColumn.index, entry.getTotalSize());
            bindStatement.bindLong(QueueTable.table().timeStampColumn.index, entry.getTotalBytes());
            bindStatement.bindBlob(QueueTable.table().headerColumn.index, entry.getPayload());
        }

        public void setId(IDownloadEntry entry, int rowId) {
            entry.setId(rowId);
        }
    }

    private static class QueueUpdateBinder extends Binder {
        public void bindStatement(Object entry, SQLiteStatement bindStatement) {
            bindUpdate((IDownloadEntry) entry, bindStatement);
        }

        public String getSql() {
            return QueueTable.table().getUpdateSql();
        }

        public void bindUpdate(IDownloadEntry entry, SQLiteStatement updateStatement) {
            // Binds the same nine values as the insert binder, in the same column order, using the
            // Column helpers, before the id.
            QueueTable.table().stateColumn.bindInt(updateStatement, entry.getState());
            QueueTable.table().productColumn.bindString(updateStatement, entry.getTitle());
            QueueTable.table().schemeColumn.bindString(updateStatement, entry.getSavePath());
            QueueTable.table().fileTokenColumn.bindString(updateStatement, entry.getUrl());
            QueueTable.table().lengthColumn.bindInt(updateStatement, entry.getProgress());
            QueueTable.table().positionColumn.bindInt(updateStatement, entry.getPosition());
            QueueTable.table().offsetColumn.bindInt(updateStatement, entry.getTotalSize());
            QueueTable.table().timeStampColumn.bindLong(updateStatement, entry.getTotalBytes());
            QueueTable.table().headerColumn.bindBlob(updateStatement, entry.getPayload());
            // The row id is bound to the last parameter of the update statement.
            updateStatement.bindLong(QueueTable.table().getColumnCount(), entry.getId());
        }
    }
}
