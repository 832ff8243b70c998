/*
 * Reads term-set rows from the TSets table, on their own or joined with the presets links table,
 * and builds a word, audio or title entity from each row according to its content type.
 * TermSetTable adds title, locale and meaning columns at indexes 13 to 15, and the link table is
 * the one published by PresetsLinksDao. All query strings are composed once in the static block,
 * which runs after both table fields are set. readEntry holds the one mapping that buildEntry,
 * buildEntry3 and both nested builders reach.
 */
package alive.dao;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

import app.builder.TermSetMapper;
import app.content.ChatCellLayouts;
import app.content.OptionsEntityBase;
import app.content.TitledItem;
import app.content.TitleSection;
import app.content.TypedSection;
import app.content.WordOptionsEntity;

public class TermSetDao extends EntryDao {
    /**
     * The alias ts is what the qualified column names in the linked queries refer to.
     */
    private static final TermSetTable termSetTable = TermSetTable.create("TSets", "ts");
    /**
     * Reading this field triggers PresetsLinksDao's class initialisation, so its table is built
     * before the joins below are formatted.
     */
    private static final PresetsLinksDao.PresetsLinksTable linkTable = PresetsLinksDao.linksTable;
    private static final MappedTermSetBuilder mappedBuilder = new MappedTermSetBuilder();
    private static final TermSetBuilder termSetBuilder = new TermSetBuilder();
    private static final TermSetBuilder plainBuilder = new TermSetBuilder();

    private static final String selectByIdSql;
    private static final String joinSql;
    private static final String joinInSql;
    private static final String linkedSortedSql;
    private static final String linkedTitlesSql;
    private static final String audioSql;
    private static final String linkParamSql;
    private static final String wordSql;

    static {
        // Reads a single table, so it uses the unqualified column list and the bare table name
        // rather than the alias.
        selectByIdSql = String.format("SELECT %s FROM %s WHERE _id=?", termSetTable.getColumnList(), termSetTable.getTableName());

        // buildJoinSql and buildJoinInSql use unqualified names and bare table names, unlike the
        // aliased queries that follow.
        joinSql = buildJoinSql(termSetTable, linkTable);
        joinInSql = buildJoinInSql(termSetTable, linkTable);
        // Joins each term set to link rows whose key id is the bound value, link type 2 and object
        // type 1, and also returns the link's sort key and parameters as tl_sort_key and
        // tl_parameters; ordering by link sort key and then link id gives rows with equal sort
        // keys a stable order.
        linkedSortedSql = String.format("SELECT %s,%s AS tl_sort_key,%s AS tl_parameters FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND %s=1 ORDER BY %s,%s",
                termSetTable.getQualifiedColumnList(),
                linkTable.sortKey.qualifiedName,
                linkTable.parameters.qualifiedName,
                termSetTable.getAliasedTable(),
                linkTable.getAliasedTable(), linkTable.keyId.qualifiedName,
                linkTable.type.qualifiedName,
                linkTable.objectId.qualifiedName, termSetTable.idColumn.qualifiedName,
                linkTable.objectType.qualifiedName, linkTable.sortKey.qualifiedName, linkTable.idColumn.qualifiedName);
        // Same join and order as linkedSortedSql, but accepts object type 1 or -1 and returns only
        // term-set columns.
        linkedTitlesSql = String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND (%s=1 OR %s=-1) ORDER BY %s,%s",
                termSetTable.getQualifiedColumnList(),
                termSetTable.getAliasedTable(), linkTable.getAliasedTable(), linkTable.keyId.qualifiedName,
                linkTable.type.qualifiedName,
                linkTable.objectId.qualifiedName, termSetTable.idColumn.qualifiedName,
                linkTable.objectType.qualifiedName, linkTable.objectType.qualifiedName,
                linkTable.sortKey.qualifiedName, linkTable.idColumn.qualifiedName);
        // The AUDIO ordinal is written into the SQL as a literal, so reordering ContentType's
        // constants changes what this matches; there is no ORDER BY, so row order is left to
        // SQLite.
        audioSql = String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND (%s=%s) ",
                termSetTable.getQualifiedColumnList(),
                termSetTable.getAliasedTable(), linkTable.getAliasedTable(), linkTable.keyId.qualifiedName,
                linkTable.type.qualifiedName,
                linkTable.objectId.qualifiedName, termSetTable.idColumn.qualifiedName,
                linkTable.objectType.qualifiedName, ChatCellLayouts.ContentType.AUDIO.ordinal());
        // Adds the link parameters as linkparam and sorts only by link sort key, so rows with
        // equal sort keys come back in no fixed order.
        linkParamSql = String.format("SELECT %s,%s AS linkparam FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND (%s=1 OR %s=-1) ORDER BY %s ASC",
                termSetTable.getQualifiedColumnList(),
                linkTable.parameters.qualifiedName,
                termSetTable.getAliasedTable(),
                linkTable.getAliasedTable(), linkTable.keyId.qualifiedName,
                linkTable.type.qualifiedName,
                linkTable.objectId.qualifiedName, termSetTable.idColumn.qualifiedName,
                linkTable.objectType.qualifiedName, linkTable.objectType.qualifiedName,
                linkTable.sortKey.qualifiedName);
        // The WORD ordinal is inlined as text, so this query has no bind parameters; the %s for
        // typeColumn takes the Column's string form.
        wordSql = String.format("SELECT %s FROM %s WHERE %s=%s", termSetTable.getColumnList(), termSetTable.getTableName(), termSetTable.typeColumn, String.valueOf(ChatCellLayouts.ContentType.WORD.ordinal()));
    }

    public TermSetDao(UserSessionContext session) {
        super(session);
    }

    static OptionsEntityBase buildEntry3(Cursor cursor, IDbContext dbContext) {
        return readEntry(cursor, dbContext);
    }

    // The row's content type decides which entity class is built; unknown types yield null.
    private static OptionsEntityBase readEntry(Cursor cursor, IDbContext dbContext) {
        TermSetTable table = termSetTable;
        // The type is read first to pick the class; all three constructors then get the same
        // sixteen values in the same order.
        int type = cursor.getInt(table.typeColumn.index);
        // Compared with enum ordinals, so the stored integers must follow ContentType's
        // declaration order.
        if (type == ChatCellLayouts.ContentType.WORD.ordinal()) {
            return new WordOptionsEntity(cursor.getInt(table.globalTypeColumn.index),
                    cursor.getInt(table.idColumn.index),
                    cursor.getInt(table.sortKeyColumn.index),
                    cursor.getInt(table.ownerColumn.index),
                    cursor.getInt(table.typeColumn.index),
                    cursor.getInt(table.stateColumn.index),
                    cursor.getString(table.parametersColumn.index),
                    cursor.getString(table.titleColumn.index),
                    cursor.getString(table.creationDateColumn.index),
                    cursor.getString(table.lastModifiedColumn.index),
                    cursor.getString(table.versionColumn.index),
                    cursor.getString(table.tagColumn.index),
                    cursor.getInt(table.useCountColumn.index),
                    cursor.getString(table.dataColumn.index),
                    cursor.getString(table.localeColumn.index),
                    cursor.getString(table.meaningColumn.index));
        } else if (type == ChatCellLayouts.ContentType.AUDIO.ordinal()) {
            return new TypedSection(cursor.getInt(table.globalTypeColumn.index),
                    cursor.getInt(table.idColumn.index),
                    cursor.getInt(table.sortKeyColumn.index),
                    cursor.getInt(table.ownerColumn.index),
                    cursor.getInt(table.typeColumn.index),
                    cursor.getInt(table.stateColumn.index),
                    cursor.getString(table.parametersColumn.index),
                    cursor.getString(table.titleColumn.index),
                    cursor.getString(table.creationDateColumn.index),
                    cursor.getString(table.lastModifiedColumn.index),
                    cursor.getString(table.versionColumn.index),
                    cursor.getString(table.tagColumn.index),
                    cursor.getInt(table.useCountColumn.index),
                    cursor.getString(table.dataColumn.index),
                    cursor.getString(table.localeColumn.index),
                    cursor.getString(table.meaningColumn.index));
        } else if (type == ChatCellLayouts.ContentType.TITLE.ordinal()) {
            return new TitleSection(cursor.getInt(table.globalTypeColumn.index),
                    cursor.getInt(table.idColumn.index),
                    cursor.getInt(table.sortKeyColumn.index),
                    cursor.getInt(table.ownerColumn.index),
                    cursor.getInt(table.typeColumn.index),
                    cursor.getInt(table.stateColumn.index),
                    cursor.getString(table.parametersColumn.index),
                    cursor.getString(table.titleColumn.index),
                    cursor.getString(table.creationDateColumn.index),
                    cursor.getString(table.lastModifiedColumn.index),
                    cursor.getString(table.versionColumn.index),
                    cursor.getString(table.tagColumn.index),
                    cursor.getInt(table.useCountColumn.index),
                    cursor.getString(table.dataColumn.index),
                    cursor.getString(table.localeColumn.index),
                    cursor.getString(table.meaningColumn.index));
        }
        // Both nested builders return this null unchanged.
        return null;
    }

    /**
     * Accepts any BaseTable, though the static block passes termSetTable; the single ? binds the
     * link key id.
     */
    private static String buildJoinSql(BaseTable table, PresetsLinksDao.PresetsLinksTable linkTable) {
        return String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s", table.getColumnList(),
                table.getTableName(),
                linkTable.getTableName(),
                linkTable.keyId, linkTable.type, linkTable.objectId, table.idColumn);
    }

    /**
     * Binds the key id first, then one value compared through IN (?) with the link object type,
     * since the parentheses hold a single placeholder; rows are ordered by link sort key
     * ascending.
     */
    private static String buildJoinInSql(BaseTable table, PresetsLinksDao.PresetsLinksTable linkTable) {
        return String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND %s IN (?) ORDER BY %s ASC", table.getColumnList(),
                table.getTableName(),
                linkTable.getTableName(),
                linkTable.keyId, linkTable.type,
                linkTable.objectId, table.idColumn,
                linkTable.objectType,
                linkTable.sortKey);
    }

    @Override
    protected TitledItem buildEntry(Cursor cursor, IDbContext dbContext) {
        return readEntry(cursor, dbContext);
    }

    /**
     * Runs wordSql through termSetBuilder, so each row is mapped by readEntry; requestIndex is
     * passed as queryBuilt's third argument.
     */
    public List listByType(int requestIndex) {
        return queryBuilt(wordSql, null, requestIndex, termSetBuilder);
    }

    @Override
    protected BaseTable getTable() {
        return termSetTable;
    }

    /**
     * build returns buildEntry3's result directly, like TermSetBuilder.
     */
    private static class MappedTermSetBuilder implements IEntryBuilder {
        private final TermSetMapper mapper;

        @Override
        public OptionsEntityBase build(Cursor cursor, IDbContext dbContext) {
            return buildEntry3(cursor, dbContext);
        }

        private MappedTermSetBuilder() {
            this.mapper = new TermSetMapper();
        }
    }

    /**
     * Stateless adapter from IEntryBuilder to buildEntry3.
     */
    private static class TermSetBuilder implements IEntryBuilder {
        @Override
        public OptionsEntityBase build(Cursor cursor, IDbContext dbContext) {
            return buildEntry3(cursor, dbContext);
        }
    }

    private static class TermSetTable extends AbstractElementColumns {

        /**
         * Indexes 13 to 15 are where readEntry reads title, locale and meaning, so they must agree
         * with the select list's column order.
         */
        public Column titleColumn = new Column("title", 13);
        public Column localeColumn = new Column("locale", 14);
        public Column meaningColumn = new Column("meaning", 15);

        private TermSetTable(String tableName, String tableAlias) {
            super(tableName, tableAlias);
        }

        static TermSetTable create(String tableName, String tableAlias) {
            return createTable(tableName, tableAlias);
        }

        /**
         * Field initialisers have run by the time registerColumns is called, so the three extra
         * columns are present when the table registers its columns.
         */
        private static TermSetTable createTable(String tableName, String tableAlias) {
            TermSetTable table = new TermSetTable(tableName, tableAlias);
            AbstractTable.registerColumns(table);
            return table;
        }
    }
}
