/*
 * Abstract base for DAOs over the TPresetsLinks table, holding one static PresetsLinksTable shared
 * by all subclasses. The table uses the alias "tl" and declares nine columns numbered 1 to 9 in
 * declaration order. Its constructor always passes null as the context to EntryDao.
 */
package alive.dao;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;

public abstract class PresetsLinksDao extends EntryDao {

	public final static PresetsLinksTable linksTable=PresetsLinksTable.create("TPresetsLinks", "tl");
	protected PresetsLinksDao() {
		super(null);
		
	}
    
	
	
public static class PresetsLinksTable extends BaseTable{
   
   	private PresetsLinksTable(String tableName, String alias) {
			super(tableName,alias);
		}
	
	/**
	 * Indices 1 to 9 are the positions these columns take in the table's select list and insert
	 * SQL.
	 */
	public final Column globalType=new Column("global_type",1);
    public final Column keyId=new Column("key_id",2);
    public final Column objectId=new Column("object_id",3);
    public final Column sortKey=new Column("sort_key",4);
    public final Column type=new Column("type",5);
    public final Column state=new Column("state",6);
    public final Column parameters=new Column("parameters",7);
    public final Column objectType=new Column("object_type",8);
    public final Column tag=new Column("tag",9);
	
    static PresetsLinksTable create(String tableName,String alias) {
		
    	return createTable(tableName,alias);
	}
	
    
	private static PresetsLinksTable createTable(String tableName,String alias) {
		PresetsLinksTable t=new PresetsLinksTable(tableName,alias);
		// Registration runs after construction so the column fields declared above are already
		// initialized when they are registered.
		AbstractTable.registerColumns(t);
		return t;
	}
	
	
	
}
	
}
