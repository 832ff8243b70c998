/*
 * Stores and looks up MetaEntry rows in the TMergeMeaning table through the DbGateway base.
 * MergeMeaningTable fixes the column positions. MergeMeaningBinder writes an entry's fields to
 * those positions on insert and copies the new row id back. MergeMeaningBuilder reads the same
 * positions from a cursor into a MetaEntry. The SQL strings are built from the static table when
 * the class loads, and findMeaning returns the highest-version row for a given type, meaning and
 * locale.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.MasterDbFactory;
import app.entries2.MetaEntry;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;

import java.util.Collection;

public class MergeMeaningDao extends DbGateway {

    /**
     * Each constant's value is what gets stored in the type column. findMeaning binds value, not
     * the ordinal, so NONE matches rows with type 0 and WORD matches rows with type 1.
     */
    public enum MeaningKind {
        NONE(0),
        WORD(1);
        public final int value;

        MeaningKind(int value) {
            this.value = value;
        }
    }

    protected static class MergeMeaningTable extends BaseTable {

        /**
         * Positions 1 to 6 serve as cursor indexes in MergeMeaningBuilder and as parameter indexes
         * in MergeMeaningBinder, so changing a position changes both reading and writing.
         */
        public Column productId = new Column("product_id", 1);
        public Column objectId = new Column("object_id", 2);
        public Column type = new Column("type", 3);
        public Column meaning = new Column("meaning", 4);
        public Column locale = new Column("locale", 5);
        public Column version = new Column("version", 6);

        private MergeMeaningTable(String tableName) {
            super(tableName);
        }

        static MergeMeaningTable create(String tableName) {
            return createAndRegister(tableName);
        }

        /**
         * Columns are registered only after the constructor returns, by which time the Column
         * field initializers above have run.
         */
        private static MergeMeaningTable createAndRegister(String tableName) {
            MergeMeaningTable table = new MergeMeaningTable(tableName);
            AbstractTable.registerColumns(table);
            return table;
        }
    }

    private static class MergeMeaningBuilder implements IEntryBuilder {

        @Override
        public MetaEntry build(Cursor cursor, IDbContext connection) {

            // Fields are stored under different names: product_id becomes the group id, object_id
            // the order and locale the path. MergeMeaningBinder reverses this mapping, and the two
            // must stay in step.
            MetaEntry word = new MetaEntry();
            word.setId(cursor.getInt(table.idColumn.index));
            word.setGroupId(cursor.getInt(table.productId.index));
            word.setOrder(cursor.getInt(table.objectId.index));
            word.setType(cursor.getInt(table.type.index));
            word.setMeaning(cursor.getString(table.meaning.index));
            word.setPath(cursor.getString(table.locale.index));
            word.setVersion(cursor.getInt(table.version.index));

            return word;
        }

    }

    private static class MergeMeaningBinder extends Binder {

        @Override
        public String getSql() {
            return getTable6().getInsertSql();
        }

        @Override
        public void bindStatement(Object object, SQLiteStatement statement) {
            bindEntry((MetaEntry) object, statement);
        }

        @Override
        public void setRowId(Object object, int id) {
            assignId((MetaEntry) object, id);
        }

        /**
         * The id column is not bound; setRowId writes the new row id back. Meaning and path go
         * through Android's bindString, which rejects null, so both must be non-null.
         */
        public void bindEntry(MetaEntry meaning, SQLiteStatement statement) {
            statement.bindLong(getTable6().productId.index, meaning.getGroupId());
            statement.bindLong(getTable6().objectId.index, meaning.getOrder());
            statement.bindLong(getTable6().type.index, meaning.getType());
            statement.bindString(getTable6().meaning.index, meaning.getMeaning());
            statement.bindString(getTable6().locale.index, meaning.getPath());
            statement.bindLong(getTable6().version.index, meaning.getVersion());
        }

        public void assignId(MetaEntry meaning, int rowId) {
            meaning.setId(rowId);
        }
    }

    /**
     * Built once at class load. It must be declared before the SQL strings below, which read it
     * during static initialization.
     */
    private static final MergeMeaningTable table = MergeMeaningTable.create("TMergeMeaning");
    private static final MergeMeaningBuilder builder = new MergeMeaningBuilder();

    private static final String selectByTypeMeaningLocale = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=?",
            table, table.getTableName(), table.type, table.meaning, table.locale
    );

    /**
     * ORDER BY version DESC LIMIT 1 keeps only the newest match: if rows with versions 2 and 5
     * match, the version 5 row is returned.
     */
    private static final String selectLatestByTypeMeaningLocale = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=? ORDER BY %s DESC LIMIT 1",
            table, table.getTableName(), table.type, table.meaning, table.locale, table.version
    );


    private static final String selectByTypeMeaning = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
            table, table.getTableName(), table.type, table.meaning
    );

    private static final String selectByProductId = String.format("SELECT %s FROM %s WHERE %s=?",
            table, table.getTableName(), table.productId
    );

    private static final String deleteByProductIdSql = String.format("DELETE FROM %s WHERE %s=?",
            table.getTableName(), table.productId
    );

    public MergeMeaningDao(DatabaseHost connectInfo) {
        super(connectInfo);
    }

    @Override
    protected int getConnectionId() {
        return -1;
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost connectInfo) {
        return new MasterDbFactory(connectInfo);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    /**
     * Static accessor for the binder, a static nested class that cannot call the instance method
     * getTable.
     */
    static MergeMeaningTable getTable6() {
        return table;
    }

    /**
     * Each element must be a MetaEntry because the binder casts it. New row ids reach the entries
     * through the binder's setRowId.
     */
    public void saveAll(Collection collection) throws DBaseException {
        insertAll(collection, new MergeMeaningBinder());
    }

    /**
     * Removes every row whose product_id equals productId; the int is passed as a string argument.
     */
    public void deleteByProductId(int productId) throws DBaseException {
        execSqlWithArgs(deleteByProductIdSql, new String[]{String.valueOf(productId)});
    }

    /**
     * Arguments are bound in the order type, meaning, locale to match the placeholders. The
     * parameter named order supplies the meaning value.
     */
    public MetaEntry findMeaning(MeaningKind type, String order, String locale) {
        MetaEntry meaningEntry = (MetaEntry) queryOne(selectLatestByTypeMeaningLocale,
                new String[]{String.valueOf(type.value), order, locale}, builder, null);
        return meaningEntry;
    }
}
