/*
 * Maps rows of the TSystem table to TypedEntity objects and, through MappedSystemBuilder, to
 * ContentEntity objects built by a ContentItemBuilder. SystemTable declares nine named columns at
 * indexes 1 to 9, and the static query strings are composed from it once at class load. readEntry
 * is the single row-to-object mapping that buildEntry, buildEntry5 and the nested builder share.
 */
package alive.dao;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;

import app.builder.ContentItemBuilder;
import app.content.ContentEntity;
import app.content.TypedEntity;
import com.daltador.alive.entities.profile.UserSessionContext;

public class SystemDao extends EntryDao {
    /**
     * Declared before the static block that formats SQL from it, so it is already set when that
     * block runs.
     */
    private static final SystemTable table = SystemTable.create("TSystem");
    private static final String selectByIdSql;
    private static final String selectByTypeSql;
    private static final String countByTypeSql;
    private static final MappedSystemBuilder mappedBuilder = new MappedSystemBuilder();

    static {
        selectByIdSql = String.format("SELECT %s FROM %s WHERE _id=?", table, table.getTableName());
        selectByTypeSql = String.format("SELECT %s FROM %s WHERE type=?", table, table.getTableName());
        // Binds the type first and the row limit second; selecting only _id keeps each returned
        // row small.
        countByTypeSql = String.format("SELECT _id FROM %s WHERE type=? LIMIT ?", table.getTableName());
    }

    public SystemDao(UserSessionContext session) {
        super(session);
    }

    /**
     * Static so MappedSystemBuilder, a static nested class, can reach the mapping.
     */
    static TypedEntity buildEntry5(Cursor cursor, IDbContext dbContext) {
        return readEntry(cursor, dbContext);
    }

    /**
     * Unlike FolderDao and TermSetDao, version is read here with getInt; the cursor must sit on a
     * row laid out as SystemTable declares, and the argument order must match TypedEntity's
     * constructor.
     */
    private static TypedEntity readEntry(Cursor cursor, IDbContext dbContext) {
        SystemTable table = SystemDao.table;
        return new TypedEntity(cursor.getInt(table.globalTypeColumn.index),
                cursor.getInt(table.idColumn.index),
                cursor.getInt(table.sortKeyColumn.index),
                cursor.getInt(table.typeColumn.index),
                cursor.getInt(table.stateColumn.index),
                cursor.getString(table.nameColumn.index),
                cursor.getString(table.parametersColumn.index),
                cursor.getString(table.creationDateColumn.index),
                cursor.getString(table.lastModifiedColumn.index),
                cursor.getInt(table.versionColumn.index));
    }

    @Override
    protected TypedEntity buildEntry(Cursor cursor, IDbContext dbContext) {
        return readEntry(cursor, dbContext);
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    /**
     * Each build maps the row with buildEntry5, then converts the TypedEntity with this builder's
     * ContentItemBuilder.
     */
    private static class MappedSystemBuilder implements IEntryBuilder {
        private final ContentItemBuilder mapper;

        @Override
        public ContentEntity build(Cursor cursor, IDbContext dbContext) {
            return this.mapper.build(buildEntry5(cursor, dbContext));
        }

        private MappedSystemBuilder() {
            this.mapper = new ContentItemBuilder();
        }
    }

    /**
     * Column fields are final and assigned in the constructor, so they are all set before
     * createTable registers them; idColumn, used by readEntry, comes from BaseTable.
     */
    private static class SystemTable extends BaseTable {
        public final Column creationDateColumn;
        public final Column globalTypeColumn;
        public final Column lastModifiedColumn;
        public final Column nameColumn;
        public final Column parametersColumn;
        public final Column sortKeyColumn;
        public final Column stateColumn;
        public final Column typeColumn;
        public final Column versionColumn;

        private SystemTable(String tableName) {
            super(tableName);
            // Indexes 1 to 9 are the cursor positions readEntry reads, so they must agree with the
            // order of the columns in the select list.
            this.globalTypeColumn = new Column("global_type", 1);
            this.sortKeyColumn = new Column("sort_key", 2);
            this.typeColumn = new Column("type", 3);
            this.stateColumn = new Column("state", 4);
            this.nameColumn = new Column("name", 5);
            this.parametersColumn = new Column("parameters", 6);
            this.creationDateColumn = new Column("creation_date", 7);
            this.lastModifiedColumn = new Column("last_modified", 8);
            this.versionColumn = new Column("version", 9);
        }

        static SystemTable create(String tableName) {
            return createTable(tableName);
        }

        private static SystemTable createTable(String tableName) {
            SystemTable table = new SystemTable(tableName);
            AbstractTable.registerColumns(table);
            return table;
        }
    }
}
