/*
 * Reads and writes rows of the TMerge table in the master database through the DbGateway base. One
 * static schema object describes the columns. The query strings, the row builder and the insert
 * binder all share it and look up column indexes through table(). insertAll hands each item to
 * MergeInsertBinder, which binds four values and then receives the new row id. Rows read back
 * become ProductRecord objects through MergeEntryBuilder. Subclasses only supply the database
 * host.
 */
package data.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.MasterDbFactory;

import alive.dao.BaseTable;
import alive.dao.DbGateway;

import app.entries2.ProductItem;
import app.entries2.ProductRecord;

import java.util.Collection;

public abstract class MergeTable extends DbGateway {
    /**
     * Must stay declared above the query strings: static fields initialise top to bottom, and the
     * formats below dereference this schema.
     */
    private static final MergeSchema mergeTable = MergeSchema.of("TMerge");
    private static final MergeEntryBuilder entryBuilder = new MergeEntryBuilder();
    /**
     * The first placeholder is filled by the schema object's toString. The two ? parameters take a
     * proxy id and a type value.
     */
    private static final String selectByProxyAndTypeQuery = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?", mergeTable, mergeTable.getTableName(), mergeTable.proxyIdColumn, mergeTable.typeColumn);
    private static final String selectByProductAndTypeQuery = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?", mergeTable, mergeTable.getTableName(), mergeTable.productIdColumn, mergeTable.typeColumn);

    public MergeTable(DatabaseHost root) {
        super(root);
    }

    static MergeSchema table() {
        return mergeTable;
    }

    protected int getConnectionId() {
        return -1;
    }

    protected BaseDbFactory createConnectionFactory(DatabaseHost context) {
        // Every merge table opens its connection through the master database factory.
        return new MasterDbFactory(context);
    }

    protected BaseTable getTable() {
        return mergeTable;
    }

    /**
     * Takes a raw collection, and the binder casts each element to ProductItem, so any other
     * element type fails with ClassCastException.
     */
    public void insertAll(Collection collection) throws DBaseException {
        insertAll(collection, new MergeInsertBinder());
    }

    public enum MergeType {
        NONE(0),
        FOLDER(1),
        GAME(2),
        PROFILE(3);

        /**
         * A fixed integer for each kind, independent of declaration order.
         */
        public final int value;

        MergeType(int value) {
            this.value = value;
        }
    }

    protected static class MergeSchema extends BaseTable {
        public Column proxyIdColumn = new Column("proxy_id", 1);
        public Column productIdColumn = new Column("product_id", 2);
        public Column objectIdColumn = new Column("object_id", 3);
        public Column typeColumn = new Column("type", 4);

        private MergeSchema(String table) {
            super(table);
        }

        static MergeSchema of(String table) {
            return newTable(table);
        }

        private static MergeSchema newTable(String table) {
            MergeSchema mergeTable = new MergeSchema(table);
            // The columns must be registered on the new schema before any query, builder or binder
            // reads their indexes.
            AbstractTable.registerColumns(mergeTable);
            return mergeTable;
        }
    }

    private static class MergeEntryBuilder implements IEntryBuilder {
        public ProductRecord build(Cursor cursor, IDbContext context) {
            ProductRecord record = new ProductRecord();
            // Each column's index is used directly as the cursor position. count, level and status
            // are filled from proxy_id, object_id and type.
            record.id = cursor.getInt(MergeTable.table().idColumn.index);
            record.count = cursor.getInt(MergeTable.table().proxyIdColumn.index);
            record.productId = cursor.getInt(MergeTable.table().productIdColumn.index);
            record.level = cursor.getInt(MergeTable.table().objectIdColumn.index);
            record.status = cursor.getInt(MergeTable.table().typeColumn.index);
            return record;
        }
    }

    private static class MergeInsertBinder extends Binder {
        public void bindStatement(Object mergeItem, SQLiteStatement bindStatement) {
            bindValues((ProductItem) mergeItem, bindStatement);
        }

        public String getSql() {
            return MergeTable.table().getInsertSql();
        }

        public void setRowId(Object mergeItem, int rowId) {
            // Called after the row is written, so the item carries its database row id.
            setId((ProductItem) mergeItem, rowId);
        }

        public void bindValues(ProductItem mergeItem, SQLiteStatement bindStatement) {
            // The same column indexes serve as statement parameter positions. The values come from
            // the item's count, productId, level and status.
            bindStatement.bindLong(MergeTable.table().proxyIdColumn.index, mergeItem.getCount());
            bindStatement.bindLong(MergeTable.table().productIdColumn.index, mergeItem.getProductId());
            bindStatement.bindLong(MergeTable.table().objectIdColumn.index, mergeItem.getLevel());
            bindStatement.bindLong(MergeTable.table().typeColumn.index, mergeItem.getStatus());
        }

        public void setId(ProductItem mergeItem, int rowId) {
            mergeItem.setId(rowId);
        }
    }
}
