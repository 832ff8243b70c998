/*
 * Stores ConcreteEntry records in the TProxyFolder table through EntryDao. ProxyFolderBinder
 * inserts whole entries, ProxyFolderUpdateBinder rewrites only their parent link, and buildEntry
 * decodes a cursor row back into an entry; all three take column positions from the one static
 * ProxyFolderTable reached through getTable2. Every write method and getChildren pass -1 as the
 * connection id, the same value getConnectionId returns. Entry fields land in columns with
 * different names, such as level in object_id and position in type, so the bind and read sides
 * must be changed together.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.content.ChatCellLayouts;
import app.entries2.ConcreteEntry;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProxyFolderDao extends EntryDao
{
    private static class ProxyFolderBinder extends Binder
    {

        public void bindFields(ConcreteEntry concreteentry, SQLiteStatement sqlitestatement)
        {
            // Bind positions come from each Column's index (1 to 9, set in ProxyFolderTable), so
            // those indexes double as parameter positions in the table's insert SQL.
            sqlitestatement.bindLong(getTable2().productIdColumn.index, concreteentry.productId);
            sqlitestatement.bindLong(getTable2().objectIdColumn.index, concreteentry.level);
            sqlitestatement.bindLong(getTable2().parentIdColumn.index, concreteentry.parentId);
            sqlitestatement.bindLong(getTable2().sortKeyColumn.index, concreteentry.sortOrder);
            sqlitestatement.bindLong(getTable2().stateColumn.index, concreteentry.flags);
            sqlitestatement.bindLong(getTable2().typeColumn.index, concreteentry.position);
            sqlitestatement.bindString(getTable2().nameColumn.index, concreteentry.name);
            // description goes to the image column and visibility to stat_flag as its enum
            // ordinal; buildEntry reverses each pairing.
            sqlitestatement.bindString(getTable2().imageColumn.index, concreteentry.description);
            // Storing the ordinal means that reordering the ChatCellLayouts.GameKind constants
            // changes the meaning of rows already saved.
            sqlitestatement.bindLong(getTable2().statFlagColumn.index, concreteentry.visibility.ordinal());
        }

        @Override
        public void bindStatement(Object obj, SQLiteStatement sqlitestatement)
        {
            bindFields((ConcreteEntry)obj, sqlitestatement);
        }

        @Override
        public String getSql()
        {
            return getTable2().getInsertSql();
        }

        public void setId(ConcreteEntry entry, int id)
        {
            // Writes the row id passed to setRowId into the entry's public id field.
            entry.id = id;
        }

        @Override
        public void setRowId(Object obj, int id)
        {
            setId((ConcreteEntry)obj, id);
        }

        private ProxyFolderBinder()
        {
        }

    }

    private static class ProxyFolderTable extends BaseTable
    {

        /**
         * Indexes 1 to 9 are assigned in the constructor; idColumn is inherited rather than
         * declared here.
         */
        public Column imageColumn;
        public Column nameColumn;
        public Column objectIdColumn;
        public Column parentIdColumn;
        public Column productIdColumn;
        public Column sortKeyColumn;
        public Column stateColumn;
        public Column statFlagColumn;
        public Column typeColumn;

        static ProxyFolderTable create(String tableName)
        {
            // createTable is called once the constructor has assigned all nine columns.
            ProxyFolderTable proxyfoldertable = new ProxyFolderTable(tableName);
            AbstractTable.createTable(proxyfoldertable);
            return proxyfoldertable;
        }

        private ProxyFolderTable(String tableName)
        {
            super(tableName);
            parentIdColumn = new Column("parent_id", 1);
            sortKeyColumn = new Column("sort_key", 2);
            typeColumn = new Column("type", 3);
            stateColumn = new Column("state", 4);
            nameColumn = new Column("name", 5);
            imageColumn = new Column("image", 6);
            productIdColumn = new Column("product_id", 7);
            objectIdColumn = new Column("object_id", 8);
            statFlagColumn = new Column("stat_flag", 9);
        }
    }

    private static class ProxyFolderUpdateBinder extends Binder
    {

        @Override
        public void bindStatement(Object obj, SQLiteStatement sqlitestatement)
        {
            bindUpdate((ConcreteEntry)obj, sqlitestatement);
        }

        @Override
        public String getSql()
        {
            // Placeholders run parent id first, then row id, matching the two binds in bindUpdate.
            return String.format("UPDATE %s SET %s=? WHERE %s=?", new Object[] {
                getTable2().getTableName(), getTable2().parentIdColumn, getTable2().idColumn
            });
        }

        public void bindUpdate(ConcreteEntry concreteentry, SQLiteStatement sqlitestatement)
        {
            // Position 1 carries the new parent id, position 2 selects the row by its id.
            sqlitestatement.bindLong(1, concreteentry.getParentId());
            sqlitestatement.bindLong(2, concreteentry.getId());
        }

        private ProxyFolderUpdateBinder()
        {
        }

    }


    /**
     * Initialised in its declaration, which runs before the static block below, because the
     * queries there read its column list and table name.
     */
    private static final ProxyFolderTable proxyFolderTable = ProxyFolderTable.create("TProxyFolder");
    private static final String selectByIdQuery;
    private static final String selectByParentQuery;
    private static final String selectByTypeQuery;

    static 
    {
        selectByIdQuery = String.format("SELECT %s FROM %s WHERE _id=?", new Object[] {
            proxyFolderTable.getColumnList(), proxyFolderTable.getTableName()
        });
        selectByParentQuery = String.format("SELECT %s FROM %s WHERE parent_id=?", new Object[] {
            proxyFolderTable.getColumnList(), proxyFolderTable.getTableName()
        });
        // Rows of one type come back grouped by parent and ordered by sort key within each parent.
        selectByTypeQuery = String.format("SELECT %s FROM %s WHERE type=? ORDER BY parent_id,sort_key", new Object[] {
            proxyFolderTable.getColumnList(), proxyFolderTable.getTableName()
        });
    }

    public ProxyFolderDao(UserSessionContext session)
    {
        super(session);
    }

    /**
     * Static accessor that lets the static nested binders reach the shared table.
     */
    static ProxyFolderTable getTable2()
    {
        return proxyFolderTable;
    }

    @Override
    protected int getConnectionId()
    {
        return -1;
    }

    public void deleteAll(Collection collection)
    {
        deleteEntitiesWith(collection, getConnection(-1));
    }

    @Override
    protected ConcreteEntry buildEntry(Cursor cursor, IDbContext idbcontext)
    {
        ConcreteEntry concreteentry;
        ProxyFolderTable proxyfoldertable;
        concreteentry = new ConcreteEntry();
        proxyfoldertable = proxyFolderTable;
        // Reads back the same column pairings the binder writes, plus the row id, which the insert
        // binder never binds and only setRowId supplies.
        concreteentry.id = cursor.getInt(proxyfoldertable.idColumn.index);
        concreteentry.productId = cursor.getInt(proxyfoldertable.productIdColumn.index);
        concreteentry.level = cursor.getInt(proxyfoldertable.objectIdColumn.index);
        concreteentry.parentId = cursor.getInt(proxyfoldertable.parentIdColumn.index);
        concreteentry.position = cursor.getInt(proxyfoldertable.typeColumn.index);
        concreteentry.sortOrder = cursor.getInt(proxyfoldertable.sortKeyColumn.index);
        concreteentry.flags = cursor.getInt(proxyfoldertable.stateColumn.index);
        concreteentry.name = cursor.getString(proxyfoldertable.nameColumn.index);
        concreteentry.description = cursor.getString(proxyfoldertable.imageColumn.index);
        // The stored number indexes GameKind.values(); a value outside 0 to length minus one
        // throws ArrayIndexOutOfBoundsException.
        concreteentry.visibility = ChatCellLayouts.GameKind.values()[cursor.getInt(proxyfoldertable.statFlagColumn.index)];
        // Tags the entry with the path of the database it was read from.
        concreteentry.setTag(idbcontext.getPath());
        return concreteentry;
    }

    public void deleteById(int productId)
        throws DBaseException
    {
        // Filters on product_id, not the row id, so every row carrying that product id is removed
        // in one statement.
        execSqlWithArgs(String.format("DELETE FROM %s WHERE %s=?", new Object[] {
            proxyFolderTable.getTableName(), proxyFolderTable.productIdColumn
        }), new String[] {
            String.valueOf(productId)
        }, getConnection(-1));
    }

    public Map getChildren(int parentId)
    {
        // Hands the -1 connection id and parentId to EntryDao's getEntryMap, which builds the
        // returned map.
        return getEntryMap(-1, parentId);
    }

    @Override
    protected BaseTable getTable()
    {
        return proxyFolderTable;
    }

    public void saveAll(List list)
        throws DBaseException
    {
        // Inserts through a fresh ProxyFolderBinder on each call; a failed insert surfaces as
        // DBaseException.
        insertAllWith(list, new ProxyFolderBinder(), getConnection(-1));
    }

    public void updateParents(Collection collection)
    {
        // Only parent_id is rewritten for each entry; its other columns keep their stored values.
        bindAllWith(collection, new ProxyFolderUpdateBinder(), getConnection(-1));
    }

}
