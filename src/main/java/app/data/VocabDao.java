/*
 * Stores and looks up vocabulary lists (TVocabList) and their entries (TVocab) through a
 * connection made by VocabDbFactory. Two nested table classes fix column positions, and their
 * static instances supply the SQL built once in the static block. Reads map cursor rows by column
 * index through IEntryBuilder classes. Writes go through Binder classes that give the insert SQL,
 * bind each field and set the row id on the entry. saveVocabListsAndVocabs inserts the lists,
 * copies each list's id into its vocabs, inserts the vocabs, then enqueues the lists on the
 * session's command processor.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import alive.dao.BaseTable;
import alive.dao.DbGateway;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.VocabDbFactory;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.entities.vocabs.Vocab;
import com.daltador.alive.common.entities.vocabs.VocabList;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VocabDao extends DbGateway {

    /**
     * Layout of TVocabList: seven data columns follow the inherited id column.
     */
    public static class VocabListTable extends BaseTable {
        public Column globalIdColumn = new Column("global_id", 1);
        public Column refNameColumn = new Column("ref_name", 2);
        public Column sortKeyColumn = new Column("sort_key", 3);
        public Column dataColumn = new Column("data", 4);
        public Column typeColumn = new Column("type", 5);
        public Column stateColumn = new Column("state", 6);
        public Column versionColumn = new Column("version", 7);

        private VocabListTable(String tableName, String aliasedTable) {
            super(tableName, aliasedTable);
        }

        /**
         * Offset 0 fits queries whose row begins with this table's columns.
         */
        public static VocabListTable create(String tableName, String aliasedTable) {
            return createIndexed(tableName, aliasedTable, 0);
        }

        /**
         * startIndex goes to registerColumnsWithOffset. vocabTableRef uses this to place its
         * indexes after the list columns in the joined query.
         */
        public static VocabListTable createIndexed(String tableName, String aliasedTable, int startIndex) {
            VocabListTable table = new VocabListTable(tableName, aliasedTable);
            AbstractTable.registerColumnsWithOffset(table, startIndex);
            return table;
        }
    }

    /**
     * Layout of TVocab. parent_id holds the id of the owning list and is the join key against
     * TVocabList.
     */
    public static class VocabTable extends BaseTable {
        public Column globalIdColumn = new Column("global_id", 1);
        public Column parentIdColumn = new Column("parent_id", 2);
        public Column meaningColumn = new Column("meaning", 3);
        public Column audioTagColumn = new Column("audio_tag", 4);
        public Column sortKeyColumn = new Column("sort_key", 5);
        public Column dataColumn = new Column("data", 6);
        public Column typeColumn = new Column("type", 7);
        public Column stateColumn = new Column("state", 8);

        private VocabTable(String tableName, String aliasedTable) {
            super(tableName, aliasedTable);
        }

        public static VocabTable create(String tableName, String aliasedTable) {
            return createIndexed(tableName, aliasedTable, 0);
        }

        public static VocabTable createIndexed(String tableName, String aliasedTable, int startIndex) {
            VocabTable table = new VocabTable(tableName, aliasedTable);
            AbstractTable.registerColumnsWithOffset(table, startIndex);
            return table;
        }
    }

    // static
    private static VocabListTable vocabListTable = VocabListTable.create("TVocabList", "vocLst");
    /**
     * Used with offset 0 for inserts and for vocabByMeaningQuery, which selects only vocab
     * columns.
     */
    private static VocabTable vocabTable = VocabTable.create("TVocab", "voc");
    // vocab columns come after the vocab list columns in the joined query
    private static VocabTable vocabTableRef = VocabTable.createIndexed("TVocab", "voc", vocabListTable.getColumnCount());

    private static class VocabBuilder implements IEntryBuilder {
        /**
         * The table is injected so the same mapping can serve both queries. vocabTable is used
         * when vocab columns start the row, and vocabTableRef inside the list-and-vocab join.
         */
        private final VocabTable vocabTable;

        private VocabBuilder(VocabTable vocabTable) {
            this.vocabTable = vocabTable;
        }

        @Override
        public Object build(Cursor cursor, IDbContext dbContext) {
            Vocab v = new Vocab();
            v.setId(cursor.getInt(vocabTable.idColumn.index));
            v.setGlobalId(cursor.getInt(vocabTable.globalIdColumn.index));
            // parent_id is stored as the vocab id. VocabBinder binds getVocabId back into the same
            // column, so the pair round-trips.
            v.setVocabId(cursor.getInt(vocabTable.parentIdColumn.index));
            v.setMeaning(cursor.getString(vocabTable.meaningColumn.index));
            v.setAudioTag(cursor.getString(vocabTable.audioTagColumn.index));
            v.setSortKey(cursor.getInt(vocabTable.sortKeyColumn.index));
            v.setData(cursor.getString(vocabTable.dataColumn.index));
            v.setType(cursor.getInt(vocabTable.typeColumn.index));
            v.setState(cursor.getInt(vocabTable.stateColumn.index));
            return v;
        }
    }

    /**
     * Always reads through vocabListTable at offset 0. That matches both queries it serves,
     * because list columns come first in each.
     */
    private static class VocabListBuilder implements IEntryBuilder {
        @Override
        public Object build(Cursor cursor, IDbContext dbContext) {
            VocabList v = new VocabList();
            VocabListTable vl = getVocabListTable();
            v.setId(cursor.getInt(vl.idColumn.index));
            v.setGlobalId(cursor.getInt(vl.globalIdColumn.index));
            v.setReferenceName(cursor.getString(vl.refNameColumn.index));
            v.setSortKey(cursor.getInt(vl.sortKeyColumn.index));
            v.setData(cursor.getString(vl.dataColumn.index));
            v.setType(cursor.getInt(vl.typeColumn.index));
            v.setState(cursor.getInt(vl.stateColumn.index));
            v.setVersion(cursor.getInt(vl.versionColumn.index));
            return v;
        }
    }

    /**
     * Insert binder for single vocabs. It binds every column except id, and setRowId writes the
     * given id onto the entry.
     */
    private static class VocabBinder extends Binder {

        @Override
        public String getSql() {
            return getVocabTable().getInsertSql();
        }

        @Override
        public void setRowId(Object entry, int id) {
            setVocabRowId((IVocab) entry, id);
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindVocab((IVocab) entry, statement);
        }

        public void bindVocab(IVocab entry, SQLiteStatement statement) {
            getVocabTable().globalIdColumn.bindInt(statement, entry.getGlobalId());
            // getVocabId is written to parent_id, which is where saveVocabListsAndVocabs puts the
            // owning list's id.
            getVocabTable().parentIdColumn.bindInt(statement, entry.getVocabId());
            getVocabTable().meaningColumn.bindString(statement, entry.getMeaning());
            getVocabTable().audioTagColumn.bindString(statement, entry.getAudioTag());
            getVocabTable().sortKeyColumn.bindInt(statement, entry.getSortKey());
            getVocabTable().dataColumn.bindString(statement, entry.getData());
            getVocabTable().typeColumn.bindInt(statement, entry.getType());
            getVocabTable().stateColumn.bindInt(statement, entry.getState());
        }

        public void setVocabRowId(IVocab entry, int rowId) {
            entry.setId(rowId);
        }
    }

    /**
     * Insert binder for lists, the counterpart of VocabBinder. It binds the seven data columns and
     * sets the given id on the entry.
     */
    private static class VocabListBinder extends Binder {

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindVocabList((IVocabList) entry, statement);
        }

        @Override
        public void setRowId(Object entry, int id) {
            setVocabListId((IVocabList) entry, id);
        }

        @Override
        public String getSql() {
            return getVocabListTable().getInsertSql();
        }

        public void bindVocabList(IVocabList entry, SQLiteStatement statement) {
            getVocabListTable().globalIdColumn.bindInt(statement, entry.getGlobalId());
            getVocabListTable().refNameColumn.bindString(statement, entry.getReferenceName());
            getVocabListTable().sortKeyColumn.bindInt(statement, entry.getSortKey());
            getVocabListTable().dataColumn.bindString(statement, entry.getData());
            getVocabListTable().typeColumn.bindInt(statement, entry.getType());
            getVocabListTable().stateColumn.bindInt(statement, entry.getState());
            getVocabListTable().versionColumn.bindInt(statement, entry.getVersion());
        }

        public void setVocabListId(IVocabList entry, int rowId) {
            entry.setId(rowId);
        }
    }

    /**
     * These are built once in the static block below, after the static tables they read from
     * already exist.
     */
    private static final String vocabByMeaningQuery;
    private static final String vocabsByListNameQuery;
    private static final String vocabListByNameQuery;

    static {
        String vocabListColumns = vocabListTable.getQualifiedColumnList();
        String vocabColumns = vocabTable.getQualifiedColumnList();
        String vocabListTableAliased = vocabListTable.getAliasedTable();
        String vocabTableAliased = vocabTable.getAliasedTable();
        // Returns the list columns and then the vocab columns, one row per vocab of each list with
        // the given ref name. Because of the inner join, a list with no vocabs yields no rows.
        vocabsByListNameQuery = String.format(
                "SELECT %s,%s FROM %s INNER JOIN %s ON %s=%s WHERE %s=?",
                vocabListColumns,
                vocabColumns,
                vocabListTableAliased,
                vocabTableAliased,
                vocabListTable.idColumn.qualifiedName,
                vocabTable.parentIdColumn.qualifiedName,
                vocabListTable.refNameColumn.qualifiedName
        );

        // Only vocab columns are selected, so the row starts at index 0 for
        // VocabBuilder(vocabTable). The first placeholder is the list name, the second is the
        // meaning, and LIMIT 1 caps the result at one row.
        vocabByMeaningQuery = String.format(
                "SELECT %s FROM %s INNER JOIN %s ON %s=%s WHERE %s=? AND %s=? LIMIT 1",
                vocabTable.getQualifiedColumnList(),
                vocabListTable.getAliasedTable(),
                vocabTable.getAliasedTable(),
                vocabListTable.idColumn.qualifiedName,
                vocabTable.parentIdColumn.qualifiedName,
                vocabListTable.refNameColumn.qualifiedName,
                vocabTable.meaningColumn.qualifiedName
        );
        // A plain lookup on the list table, with no join, so lists without vocabs are found too.
        vocabListByNameQuery = String.format(
                "SELECT %s FROM %s WHERE %s=?",
                vocabListTable.getQualifiedColumnList(),
                vocabListTable.getAliasedTable(),
                vocabListTable.refNameColumn.qualifiedName
        );
    }

    private final UserSessionContext dbContext;

    public VocabDao(UserSessionContext dbContext) {
        super(dbContext.getDatabaseHost());
        this.dbContext = dbContext;
    }

    private UserSessionContext getDbContext() {
        return dbContext;
    }

    static VocabListTable getVocabListTable() {
        return vocabListTable;
    }

    static VocabTable getVocabTable() {
        return vocabTable;
    }

    @Override
    protected int getConnectionId() {
        return -5;
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost hostFactory) {
        return new VocabDbFactory(hostFactory);
    }

    /**
     * Wraps the one list and passes it to deleteEntities, and nothing is inserted here.
     */
    public void putVocabList(IVocabList listInfo) {
        List<IVocabList> listInfos = new ArrayList<>(1);
        listInfos.add(listInfo);
        deleteEntities(listInfos);
    }

    public IVocab findVocab(String listName, String meaning) {
        // The order of the arguments must follow the placeholders: list name, then meaning.
        String[] queryArgs = new String[2];
        queryArgs[0] = listName;
        queryArgs[1] = meaning;
        return (IVocab) queryOne(vocabByMeaningQuery, queryArgs, new VocabBuilder(vocabTable), null);
    }

    public IVocabList findFirstVocabList(String listName) {
        // Rows are built with both builders through GroupedEntryBuilder, and only the first item
        // is returned. The result is null when the join has no rows, including for a list that has
        // no vocabs.
        List items = queryList(vocabsByListNameQuery, new String[]{listName}, new GroupedEntryBuilder(new VocabListBuilder(), new VocabBuilder(vocabTableRef)));
        if (items.size() > 0) {
            return (IVocabList) items.get(0);
        }
        return null;
    }

    public IVocabList findVocabListByName(String listName) {
        return (IVocabList) queryOne(vocabListByNameQuery, new String[]{listName}, new VocabListBuilder(), null);
    }

    @Override
    protected BaseTable getTable() {
        return vocabListTable;
    }

    /**
     * A one-element wrapper around saveVocabLists.
     */
    public void saveVocabList(IVocabList vocabList) throws DBaseException {
        List<IVocabList> list = new ArrayList<>(1);
        list.add(vocabList);
        saveVocabLists(list);
    }

    public void saveVocabLists(Collection vocabLists) throws DBaseException {
        insertAll(vocabLists, new VocabListBinder());
    }

    public void saveVocabs(Collection vocabs) throws DBaseException {
        insertAll(vocabs, new VocabBinder());
    }

    /**
     * Null or empty input returns before any write and queues nothing.
     */
    public void saveVocabListsAndVocabs(List vocabLists) throws DBaseException {
        if (vocabLists == null || vocabLists.size() == 0) {
            return;
        }
        // Lists go in first, because the loop below reads each list's id and copies it into its
        // vocabs as the parent id.
        saveVocabLists(vocabLists);
        List<IVocab> vocabs = new ArrayList<>();
        for (Object o : vocabLists) {
            IVocabList list = (IVocabList) o;
            List<IVocab> vocabList = list.getVocabs();
            // A list with a null vocab collection adds nothing. The vocabs of the other lists are
            // changed in place before they are saved.
            if (vocabList != null) {
                for (IVocab v : vocabList) {
                    v.setVocabId(list.getId());
                }
                vocabs.addAll(vocabList);
            }
        }
        // With two lists that both have null vocabs, only the list insert and the enqueue happen.
        if (vocabs.size() > 0) {
            saveVocabs(vocabs);
        }
        // Reached only if both inserts finished without throwing, so a DBaseException queues no
        // command for the lists.
        getDbContext().getCommandProcessor().enqueueVocabs(vocabLists);
    }
}
