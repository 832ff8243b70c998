/*
 * Reads folder rows from the TFolders table into BasicItem objects. The static FolderTable fixes
 * each column's cursor index, and the SQL strings are composed from it once, when the class loads.
 * readEntry maps one positioned cursor row by those indexes and stamps the item with the database
 * context's path. buildEntry, buildEntry4 and MappedFolderBuilder all go through readEntry, and
 * MappedFolderBuilder then hands the item to a FolderBuilder to get an ExtendedNode.
 */
package alive.dao;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;

import java.util.EnumSet;
import java.util.List;

import app.builder.FolderBuilder;
import app.content.BasicItem;
import app.content.ChatCellLayouts;
import app.content.ExtendedNode;
import com.daltador.alive.entities.profile.UserSessionContext;

public class FolderDao extends EntryDao {
    /**
     * Static nodes flagged with the SYSTEM origin; being static, they are the same objects for
     * every FolderDao instance.
     */
    static ExtendedNode rootFolder = ExtendedNode.createWithFlags(ChatCellLayouts.EntityType.COURSE, -11, EnumSet.of(ChatCellLayouts.Origin.SYSTEM));
    static ExtendedNode categoryFolder = ExtendedNode.createWithFlags(ChatCellLayouts.EntityType.CATEGORY, -10, EnumSet.of(ChatCellLayouts.Origin.SYSTEM));
    private static final MappedFolderBuilder mappedBuilder = new MappedFolderBuilder();
    /**
     * Must be initialised before the static block below, which reads it; Java runs static
     * initialisers in textual order, so moving this after the block would leave it null there.
     */
    private static final FolderTable table = FolderTable.create("TFolders");
    private static final String selectByIdSql;
    private static final String selectByParentSql;
    private static final String selectAllSql;
    private static final String selectPrefixSql;

    static {
        // Formatting the table object with %s puts its toString text into the select list, so
        // these queries depend on what that method returns.
        selectByIdSql = String.format("SELECT %s FROM %s WHERE _id=?", table, table.getTableName());
        selectByParentSql = String.format("SELECT %s FROM %s WHERE parent_id=?", table, table.getTableName());
        // Takes no bind parameter and returns all rows, sorted by the table's sort-key column.
        selectAllSql = String.format("SELECT %s FROM %s ORDER BY %s", table, table.getTableName(), table.sortKeyColumn);
        // Uses getColumnList explicitly and ends with a bare WHERE, so a condition must be
        // appended before this is valid SQL.
        selectPrefixSql = String.format("SELECT %s FROM %s WHERE ", table.getColumnList(), table.getTableName());
    }

    public FolderDao(UserSessionContext session) {
        super(session);
    }

    /**
     * Static so the static nested MappedFolderBuilder, which has no FolderDao instance, can reuse
     * the same row mapping.
     */
    static BasicItem buildEntry4(Cursor cursor, IDbContext dbContext) {
        return readEntry(cursor, dbContext);
    }

    /**
     * The cursor must sit on a row whose columns are at the indexes declared in FolderTable, and
     * the argument order must match BasicItem's constructor; swapping two getInt calls would
     * silently swap two fields.
     */
    private static BasicItem readEntry(Cursor cursor, IDbContext dbContext) {
        FolderTable table = FolderDao.table;
        BasicItem item = new BasicItem(cursor.getInt(table.globalTypeColumn.index),
                cursor.getInt(table.idColumn.index),
                cursor.getInt(table.sortKeyColumn.index),
                cursor.getInt(table.ownerColumn.index),
                cursor.getInt(table.typeColumn.index),
                cursor.getInt(table.stateColumn.index),
                cursor.getString(table.parametersColumn.index),
                cursor.getString(table.creationDateColumn.index),
                cursor.getString(table.lastModifiedColumn.index),
                cursor.getString(table.versionColumn.index),
                cursor.getString(table.tagColumn.index),
                cursor.getInt(table.useCountColumn.index),
                cursor.getString(table.imageColumn.index),
                cursor.getString(table.dataColumn.index));
        // The media location is the one value not taken from the row; it is set after construction
        // from dbContext.getPath().
        item.setMediaLocation(dbContext.getPath());
        return item;
    }

    @Override
    protected BasicItem buildEntry(Cursor cursor, IDbContext dbContext) {
        return readEntry(cursor, dbContext);
    }

    /**
     * Runs selectAllSql with no bind arguments, so every folder comes back in sort-key order;
     * connectionId is only passed through to queryRows.
     */
    public List listByParent(int connectionId) {
        return queryRows(selectAllSql, null, connectionId);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    private static class FolderTable extends AbstractElementColumns {

        /**
         * Declared with index 13; readEntry reads the image string at that cursor position.
         */
        public Column imageColumn = new Column("image", 13);

        private FolderTable(String tableName) {
            super(tableName);
        }

        static FolderTable create(String tableName) {
            return createTable(tableName);
        }

        /**
         * Field initialisers run inside the constructor, so imageColumn already exists when
         * registerColumns is called on the new table.
         */
        private static FolderTable createTable(String tableName) {
            FolderTable table = new FolderTable(tableName);
            AbstractTable.registerColumns(table);
            return table;
        }
    }

    /**
     * Adapts the row mapping to IEntryBuilder: each build call maps the row to a BasicItem, then
     * converts it with the one FolderBuilder held by this builder.
     */
    private static class MappedFolderBuilder implements IEntryBuilder {
        private final FolderBuilder mapper;

        @Override
        public ExtendedNode build(Cursor cursor, IDbContext dbContext) {
            return this.mapper.build(buildEntry4(cursor, dbContext));
        }

        private MappedFolderBuilder() {
            this.mapper = new FolderBuilder();
        }
    }
}
