/*
 * Stores and reads recent searches, each a text plus an integer place, in the TLastSearches table
 * through the DbGateway helpers. The static SearchesTable describes the columns and is shared by
 * the prepared query, the insert binder and the row builder. findByPlace runs the prepared query
 * and maps each row with SearchItemBuilder, saveEach inserts items through SearchBinder, and
 * saveAll hands the collection to deleteEntities. Both save methods log a DBaseException instead
 * of passing it to the caller.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.LastSearchesDbFactory;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.ISearchItem;
import com.daltador.alive.common.entities.SearchItem;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.help_classes.LogHelper;

import java.util.Collection;
import java.util.List;

public class LastSearchesDao extends DbGateway {
	public final static SearchesTable table = SearchesTable.create(
			"TLastSearches", "tls");
    private static final SearchItemBuilder binder = new SearchItemBuilder();
	/**
	 * Static initializers run in textual order, so this must stay below the table field: it reads
	 * table's columns while the string is built, and a null table would fail class loading.
	 */
	private static final String searchByPlaceSql = String.format(
			"SELECT %s FROM %s WHERE %s=? ORDER BY %s DESC", table,
			table.getTableName(), table.placeColumn,table.idColumn);

	public LastSearchesDao(DatabaseHost host) {
		super(host);
	}


    @Override
    protected int getConnectionId() {
		// Fixed connection id for this DAO, distinct from the -2 used by AbstractDao and the -1
		// used by ProxyGameDao.
		return -9;
	}


    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost host) {
		return new LastSearchesDbFactory(host);
	}

    public List findByPlace(int place) {

		// The place is the only bind argument, sent as its decimal string, and rows come back
		// newest id first; for example findByPlace(3) binds "3".
		return queryList(searchByPlaceSql,new String[] { String.valueOf(place) },binder);
	}

    @Override
    protected BaseTable getTable() {
		return table;
	}

    public void saveAll(Collection collection) {

		try {
			// keeps the catch clause legal: deleteEntities does not declare DBaseException
			if (false) {
				throw (DBaseException) null;
			}
			// Removes the given entities from the table; nothing is inserted here.
			deleteEntities(collection);
		} catch (DBaseException e) {
			LogHelper.error(e);
		}
	}

    public void saveEach(Iterable collection) {
		// This local binder shadows the static field of the same name, which is the row builder,
		// not an insert binder.
		SearchBinder binder = new SearchBinder();
		try {
			insertAll(collection, binder);
		} catch (DBaseException e) {
			LogHelper.error(e);
		}
	}

    private static class SearchesTable extends BaseTable {
		public Column textColumn = new Column("search_text", 1);
		public Column placeColumn = new Column("search_place",2);

		protected SearchesTable(String tableName, String alias) {
			super(tableName, alias);
		}

		static SearchesTable create(String tableName,String alias) {
			return createTable(tableName,alias);
		}

		private static SearchesTable createTable(String tableName,String alias) {
			SearchesTable t = new SearchesTable(tableName,alias);
			// Columns are registered only after the constructor returns, because the column fields
			// are set by initializers that run after the BaseTable constructor.
			AbstractTable.registerColumns(t);
			return t;
		}
	}

	

	protected static class SearchBinder extends Binder {

		@Override
		public void bindStatement(Object item, SQLiteStatement statement) {
			bindItem((ISearchItem) item, statement);
		}

		@Override
		public String getSql() {

			// Uses the insert SQL of the shared static table, so every SearchBinder writes to
			// TLastSearches.
			return table.getInsertSql();
		}

		public void bindItem(ISearchItem item, SQLiteStatement statement) {
			SearchesTable table = LastSearchesDao.table;
			// Binds by each column's own index, place at 1 and text at 2, so the order of these
			// calls does not matter.
			table.placeColumn.bindInt(statement, item.getPlace());
			table.textColumn.bindString(statement, item.getText());
		}

	}

    private static class SearchItemBuilder implements IEntryBuilder {
		@Override
		public SearchItem build(Cursor cursor, IDbContext context) {
			SearchItem item = new SearchItem();
			SearchesTable table = LastSearchesDao.table;
			// Reads each value by the column's index, which matches the order of the select list
			// built from the same table.
			item.setId(cursor.getInt(table.idColumn.index));
			item.setText(cursor.getString(table.textColumn.index));
			item.setPlace(cursor.getInt(table.placeColumn.index));
			return item;
		}
	}

}
