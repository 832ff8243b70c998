/*
 * Stores favorite phrase entries in the TFavorites table. FavoriteTable defines six data columns
 * with their indices. FavoriteBinder writes entries with insert-or-ignore SQL, DeleteByIdBinder
 * removes them by dorbeno value, and FavoriteBuilder turns result rows back into PhraseEntry
 * objects. The static table is declared before selectSql because selectSql's initializer reads its
 * columns, and Java runs static initializers in textual order.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.profile.UserSessionContext;
import dorbeno.entry.PhraseEntry;

import java.util.Collection;
import java.util.List;

public class FavoriteDao extends UpgradingDbGateway {
    /**
     * Built once and shared; the SQL string, the builder and the binders all take column names and
     * indices from it.
     */
    public static final FavoriteTable table = FavoriteTable.create("TFavorites");

    public static class FavoriteTable extends BaseTable {
        public Column dorbenoColumn;
        public Column phraseColumn;
        public Column categoryColumn;
        public Column useCountColumn;
        public Column dateColumn;
        public Column dataColumn;

        /**
         * Indices run 1 to 6. The binder uses them as statement parameter positions and the
         * builder uses them as cursor column positions.
         */
        private FavoriteTable(String tableName) {
            super(tableName);
            this.dorbenoColumn = new Column("dorbeno", 1);
            this.phraseColumn = new Column("phrase", 2);
            this.categoryColumn = new Column("category", 3);
            this.useCountColumn = new Column("use_count", 4);
            this.dateColumn = new Column("date", 5);
            this.dataColumn = new Column("data", 6);
        }

        static FavoriteTable create(String tableName) {
            return createTable(tableName);
        }

        private static FavoriteTable createTable(String tableName) {
            FavoriteTable table = new FavoriteTable(tableName);
            // Runs after the constructor has set every column field, so registration sees non-null
            // columns.
            AbstractTable.registerColumns(table);
            return table;
        }
    }

    /**
     * The first %s is filled from the table object's string form. The single ? is compared with
     * the dorbeno column.
     */
    private static final String selectSql = String.format(
            "SELECT %s FROM %s WHERE %s=?",
            table,
            table.getTableName(),
            table.dorbenoColumn);
    private static final FavoriteBuilder builder = new FavoriteBuilder();

    public FavoriteDao(UserSessionContext profile) {
        super(profile);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    public void insertAll(List source) {
        // Insert-or-ignore SQL skips a row that would break a table constraint instead of failing
        // the batch.
        bindAll(source, new FavoriteBinder());
    }

    /**
     * Each favorite is removed through DeleteByIdBinder, keyed on the dorbeno column.
     */
    public void updateAll(Collection favorites) {
        bindAll(favorites, new DbGateway.DeleteByIdBinder(table.getTableName(), table.dorbenoColumn));
    }

    /**
     * The mask is bound as the dorbeno column value in selectSql.
     */
    public List findByCategory(int mask) {
        return queryListWith(
                selectSql,
                DbGateway.toStringArray(mask),
                getConnection(),
                builder);
    }

    /**
     * Reads id, dorbeno, phrase, category, date and data. use_count is not read back.
     */
    private static class FavoriteBuilder implements IEntryBuilder {
        @Override
        public PhraseEntry build(Cursor cursor, IDbContext context) {
            PhraseEntry favorite = new PhraseEntry();
            // idColumn comes from BaseTable, and its index locates the id in the cursor row.
            favorite.setId(cursor.getInt(table.idColumn.index));
            favorite.setDorbenoId(cursor.getInt(table.dorbenoColumn.index));
            favorite.setPhraseId(cursor.getInt(table.phraseColumn.index));
            favorite.setCategoryId(cursor.getInt(table.categoryColumn.index));
            favorite.setDate(cursor.getString(table.dateColumn.index));
            favorite.setData(cursor.getString(table.dataColumn.index));
            return favorite;
        }
    }

    private static class FavoriteBinder extends Binder {
        @Override
        public String getSql() {
            return table.getInsertOrIgnoreSql();
        }

        @Override
        public void setRowId(Object obj, int id) {
            PhraseEntry favorite = (PhraseEntry) obj;
            // Stores the new row id back on the entry.
            assignId(favorite, id);
        }

        public void assignId(PhraseEntry favorite, int id) {
            favorite.setId(id);
        }

        @Override
        public void bind(Object obj, SQLiteStatement statement) {
            PhraseEntry favorite = (PhraseEntry) obj;
            bindValues(favorite, statement);
        }

        public void bindValues(PhraseEntry favorite, SQLiteStatement statement) {
            // Each parameter is bound by column index, so the order of these calls does not
            // matter; data is bound before date with no effect.
            statement.bindLong(table.dorbenoColumn.index, favorite.getDorbenoId());
            statement.bindLong(table.phraseColumn.index, favorite.getPhraseId());
            statement.bindLong(table.categoryColumn.index, favorite.getCategoryId());
            // The use_count parameter takes the entry's sort order.
            statement.bindLong(table.useCountColumn.index, favorite.getSortOrder());
            // Android's bindString throws IllegalArgumentException on null, so data and date must
            // be non-null.
            statement.bindString(table.dataColumn.index, favorite.getData());
            statement.bindString(table.dateColumn.index, favorite.getDate());
        }
    }
}
