/*
 * Reads preset rows from the TPresets table into StateBase objects and turns them into ConfigBase
 * results through PresetBuilder. The static block builds the table schema first, then derives
 * every query string from that table's column list and name. Rows are decoded only by buildPreset,
 * which both buildEntry and the shared PresetEntryBuilder route through, so the column-to-field
 * mapping lives in one place. getPresets runs the sorted select through EntryDao's queryEntries
 * with that builder.
 */
package alive.dao;

import android.database.Cursor;

import app.builder.PresetBuilder;
import app.content.ConfigBase;
import app.content.StateBase;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

public class PresetDao extends EntryDao
{
    /**
     * Shared by every instance; its Column indexes drive both the SELECT column lists below and
     * the cursor reads in buildPreset.
     */
    private static final PresetDao.PresetTable presetsTable;
    private static final String selectAllSortedQuery;
    private static final String selectByIdQuery;
    private static final String selectByParentQuery;
    private static final String selectByParentSortedQuery;
    private static final String selectByTypeQuery;
    private static final String selectLinkedQuery;
    private static final String selectPrefixQuery;
    private static final PresetDao.PresetEntryBuilder entryBuilder;

    static 
    {
        // Must be created before the queries are formatted, because each query reads its column
        // list and table name from it.
        presetsTable = PresetDao.PresetTable.create("TPresets");
        entryBuilder = new PresetDao.PresetEntryBuilder();
        selectByIdQuery = String.format("SELECT %s FROM %s WHERE _id=?", new Object[] {
            presetsTable.getColumnList(), presetsTable.getTableName()
        });
        selectByParentQuery = String.format("SELECT %s FROM %s WHERE parent_id=?", new Object[] {
            presetsTable.getColumnList(), presetsTable.getTableName()
        });
        // Uses the UNICODE collation that Android registers for SQLite, so names are ordered by
        // Unicode-aware comparison rather than by raw byte value.
        selectByParentSortedQuery = String.format("SELECT %s FROM %s WHERE parent_id=? ORDER BY fullName COLLATE UNICODE ASC", new Object[] {
            presetsTable.getColumnList(), presetsTable.getTableName()
        });
        selectByTypeQuery = String.format("SELECT %s FROM %s WHERE type=?", new Object[] {
            presetsTable.getColumnList(), presetsTable.getTableName()
        });
        selectPrefixQuery = String.format("SELECT %s FROM %s WHERE ", new Object[] {
            presetsTable.getColumnList(), presetsTable.getTableName()
        });
        // Orders the whole table by the sort key column, which is the order getPresets returns.
        selectAllSortedQuery = String.format("SELECT %s FROM %s ORDER BY %s", new Object[] {
            presetsTable.getColumnList(), presetsTable.getTableName(), presetsTable.sortKeyColumn
        });
        // The trailing %s placeholders stay in the query for a later format call
        selectLinkedQuery = (new StringBuilder(String.format("SELECT %s FROM %s", new Object[] {
            presetsTable.getColumnList(), presetsTable.getTableName()
        }))).append(" AS ts JOIN TPresetsLinks AS tl ON tl.key_id=? AND tl.type=1 AND ").append("tl.object_id=ts._id AND ").append("(tl.object_type=%s OR tl.object_type=-1) LIMIT %s").toString();
    }

    public PresetDao(UserSessionContext session)
    {
        super(session);
    }

    /**
     * Package-level static entry point so PresetEntryBuilder, a static nested class, can decode a
     * row without a PresetDao instance.
     */
    static StateBase readEntry(Cursor cursor, IDbContext idbcontext)
    {
        return buildPreset(cursor, idbcontext);
    }

    private static StateBase buildPreset(Cursor cursor, IDbContext idbcontext)
    {
        PresetDao.PresetTable presettable;
        StateBase statebase;
        presettable = presetsTable;
        // Reads fourteen columns by the index each Column carries, so this argument order must
        // match the StateBase constructor's parameters; changing an index in the table class
        // changes which cursor slot is read.
        statebase = new StateBase(cursor.getInt(presettable.ownerColumn.index), cursor.getInt(presettable.idColumn.index), cursor.getInt(presettable.sortKeyColumn.index), cursor.getInt(presettable.typeColumn.index), cursor.getInt(presettable.stateColumn.index), cursor.getInt(presettable.globalTypeColumn.index), cursor.getString(presettable.parametersColumn.index), cursor.getString(presettable.creationDateColumn.index), cursor.getString(presettable.lastModifiedColumn.index), cursor.getString(presettable.versionColumn.index), cursor.getString(presettable.dataColumn.index), cursor.getInt(presettable.useCountColumn.index), cursor.getString(presettable.imageColumn.index), cursor.getString(presettable.tagColumn.index));
        // Records which database the row came from, using the context's path.
        statebase.setMediaLocation(idbcontext.getPath());
        return statebase;
    }

    @Override
    protected StateBase buildEntry(Cursor cursor, IDbContext idbcontext)
    {
        return buildPreset(cursor, idbcontext);
    }

    public List getPresets(int requestIndex)
    {
        // requestIndex is passed through unchanged to queryEntries along with the sorted query.
        return queryEntries(selectAllSortedQuery, requestIndex, entryBuilder);
    }

    @Override
    protected BaseTable getTable()
    {
        return presetsTable;
    }

    private static class PresetEntryBuilder
        implements IEntryBuilder
    {

        /**
         * Created once per builder; since entryBuilder is a single static instance, every
         * PresetDao shares this PresetBuilder.
         */
        private final PresetBuilder builder = new PresetBuilder();

        @Override
        public ConfigBase build(Cursor cursor, IDbContext idbcontext)
        {
            // Two stages: the row is first decoded into a StateBase, then PresetBuilder converts
            // it into the ConfigBase that callers receive.
            return builder.build(PresetDao.readEntry(cursor, idbcontext));
        }

        private PresetEntryBuilder()
        {
        }
    }


    private static class PresetTable extends AbstractElementColumns
    {

        public Column imageColumn;

        private PresetTable(String tableName)
        {
            super(tableName);
            // Index 13 adds the image column to those inherited from AbstractElementColumns;
            // buildPreset reads it for the StateBase image argument.
            imageColumn = new Column("image", 13);
        }

        /**
         * AbstractTable.createTable runs only after the constructor has finished, so imageColumn
         * is already assigned when the table is set up.
         */
        static PresetTable create(String tableName)
        {
            PresetTable presettable = new PresetTable(tableName);
            AbstractTable.createTable(presettable);
            return presettable;
        }
    }

}
