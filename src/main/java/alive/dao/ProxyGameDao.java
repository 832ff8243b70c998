/*
 * Maps rows of the TProxyGame table to DetailedEntry objects and back. The static block builds the
 * table description and the two SELECT statements once per class; mapCursor reads each column by
 * its index into an entry field, and ProxyGameBinder binds the same fields back for inserts and
 * can write a row id into an entry's id. deleteById, findAll and saveAll all work on connection
 * -1, the same id getConnectionId returns.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.content.ChatCellLayouts;
import app.entries2.DetailedEntry;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.List;

public class ProxyGameDao extends EntryDao {
    private static final ProxyGameTable proxyGameTable;
    private final static String byIdSql;
    private static final String allSql;
    static  {
        // The table is created first because both SQL strings below format it and its name into
        // their text.
        proxyGameTable=ProxyGameTable.create("TProxyGame");
        byIdSql=String.format("SELECT %s FROM %s WHERE _id=?",
                proxyGameTable,proxyGameTable.getTableName());
        allSql=String.format("SELECT %s FROM %s",
                proxyGameTable,proxyGameTable.getTableName());

    }

    public ProxyGameDao(UserSessionContext profile) {

        super(profile);
    }

    static ProxyGameTable getProxyGameTable(){
        return proxyGameTable;
    }

    /**
     * Column names differ from the entry fields they fill: object_id goes to level, type to
     * position, state to flags, sort_key to sortOrder and image to description.
     */
    private static DetailedEntry mapCursor(Cursor c,IDbContext context){
        DetailedEntry entry=new DetailedEntry();

        entry.id = c.getInt(proxyGameTable.idColumn.index);
        entry.productId=c.getInt(proxyGameTable.productId.index);
        entry.level = c.getInt(proxyGameTable.objectId.index);
        entry.parentId = c.getInt(proxyGameTable.parentId.index);
        entry.position = c.getInt(proxyGameTable.type.index);
        entry.sortOrder = c.getInt(proxyGameTable.sortKey.index);
        entry.flags = c.getInt(proxyGameTable.state.index);
        entry.name = c.getString(proxyGameTable.name.index);
        entry.description = c.getString(proxyGameTable.image.index);
        // stat_flag holds a GameKind ordinal, so a stored value outside the enum's range throws
        // ArrayIndexOutOfBoundsException, and reordering the enum constants changes what stored
        // rows mean.
        entry.visibility= ChatCellLayouts.GameKind.values()[c.getInt(proxyGameTable.statFlag.index)];
        entry.details=c.getString(proxyGameTable.statFlag2.index);
        return entry;
    }

    @Override
    protected int getConnectionId(){
        return -1;
    }

    @Override
    protected DetailedEntry buildEntry(Cursor c,IDbContext context){
      return mapCursor(c,context);
    }

    public void deleteById(int productId ) throws DBaseException{
       String sql= String.format("DELETE FROM %s WHERE %s=?",
               proxyGameTable.getTableName(),proxyGameTable.productId);
       // The product id is bound as a string argument rather than put into the SQL; deleteById(42)
       // runs the delete with "42" and removes every row whose product_id is 42.
       execSqlWithArgs(sql, new String[]{String.valueOf(productId)}, getConnection(-1));
    }

    public List findAll(){
        // Passes null as the bind arguments because allSql has no placeholders.
        return this.queryRows(allSql, null, -1);
    }

    @Override
    protected BaseTable getTable(){
        return proxyGameTable;
    }

    public void saveAll(List items) throws DBaseException {
        // A new binder is made for each call; it also sets each inserted entry's id from its row
        // id.
        insertAllWith(items, new ProxyGameBinder(),getConnection(-1));
    }

    private static class ProxyGameTable extends BaseTable{

        private ProxyGameTable(String tableName){
            super(tableName);
        }

        public Column parentId=new Column("parent_id",1);
        public Column sortKey=new Column("sort_key",2);
        public Column type=new Column("type",3);
        public Column state=new Column("state",4);
        public Column name=new Column("name",5);
        public Column image=new Column("image",6);
        public Column productId=new Column("product_id",7);
        public Column objectId=new Column("object_id",8);
        public Column statFlag=new Column("stat_flag",9);
        public Column statFlag2=new Column("stat_flag",10);

        static ProxyGameTable create(String tableName){
            return createTable(tableName);
        }

        private static ProxyGameTable createTable(String tableName){
            ProxyGameTable t=new ProxyGameTable(tableName);
            AbstractTable.registerColumns(t);
            return t;
        }


    }

    private static class ProxyGameBinder extends Binder {

        public void bindItem(DetailedEntry item,SQLiteStatement statement){

            // Each value is bound at its column's own index, so the call order is free, but it
            // must mirror the field mapping in mapCursor.
            statement.bindLong(proxyGameTable.productId.index,item.productId);
            statement.bindLong(proxyGameTable.objectId.index,item.level);
            statement.bindLong(proxyGameTable.parentId.index,item.parentId);
            statement.bindLong(proxyGameTable.sortKey.index,item.sortOrder);
            statement.bindLong(proxyGameTable.state.index,item.flags);
            statement.bindLong(proxyGameTable.type.index,item.position);
            // Android's bindString rejects null, so name, description and details must be non-null
            // before an insert.
            statement.bindString(proxyGameTable.name.index,item.name);
            statement.bindString(proxyGameTable.image.index,item.description) ;
            // Stores the GameKind ordinal that mapCursor turns back into an enum; a null
            // visibility throws NullPointerException here.
            statement.bindLong(proxyGameTable.statFlag.index,item.visibility.ordinal());
            statement.bindString(proxyGameTable.statFlag2.index,item.details);

        }

        @Override
        public String getSql(){
            return proxyGameTable.getInsertSql();
        }
        @Override
        public void setRowId(Object item,int id){
            setItemId((DetailedEntry)item, id);
        }
        public void setItemId(DetailedEntry item,int id){
            item.id=id;
        }

        @Override
        public  void bindStatement(Object item, SQLiteStatement ss){
            bindItem((DetailedEntry)item, ss);
        }

    }
}
