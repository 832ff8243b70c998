/*
 * Reads named entries from a per-product database. A connection number is resolved through
 * ProductDao to a product id, an ItemDbFactory is built for that id, and the connection is added
 * to the shared DatabaseHost the first time it is needed. Queries run raw SQL on that connection
 * and map each cursor row either through a passed IEntryBuilder or through the overridable
 * buildEntry hook. getEntryMap loads the children of one parent into a map keyed by name.
 */
package alive.dao;

import android.database.Cursor;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.ItemDbFactory;
import app.entries2.NameEntry;
import app.entries2.NamedEntry;
import com.daltador.alive.common.data_access_layer.connection.DbRepository;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import product.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class EntryDao extends DbGateway {
    /**
     * Stateless and shared by all instances; it reads the four columns of getEntryMap's SELECT by
     * position.
     */
    private static final CursorEntryBuilder builder = new CursorEntryBuilder();
    private final UserSessionContext profile;

    protected EntryDao(UserSessionContext dbProfile) {
        super(dbProfile.getDatabaseHost());
        profile = dbProfile;
    }

    @Override
    protected int getConnectionId() {
        return 0;
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost pool) {
        // With the default id 0, the factory is built for the product whose id is 0. Subclasses
        // pick another product by overriding getConnectionId.
        int connectionId = getConnectionId();
        Product product = new ProductDao(profile).getById(connectionId);
        return new ItemDbFactory(pool, product.getProductId());
    }

    /**
     * Same product lookup as createConnectionFactory, but for any pool key. getConnection calls it
     * when the pool holds no connection under that key yet.
     */
    private BaseDbFactory createRequest(int poolKey, DatabaseHost pool) {
        Product product = new ProductDao(profile).getById(poolKey);
        return new ItemDbFactory(pool, product.getProductId());
    }

    /**
     * Passes null args, so sql must contain no ? placeholders.
     */
    protected List queryEntries(String sql, int requestIndex, IEntryBuilder entryBuilder) {
        return queryBuilt(sql, null, requestIndex, entryBuilder);
    }

    protected List queryRows(String sql, String[] args, int connectionId) {
        Cursor cursor = null;
        try {
            // Any exception from the product lookup, the query or the row hook is caught below.
            // The caller then gets an empty list and nothing is logged.
            IRepositoryConnection request = getConnection(connectionId);
            cursor = DbRepository.rawQuery(sql, args, request);
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // buildEntry returns null here, so without an override the list holds one null for
                // each row.
                result.add(buildEntry(cursor, request.getContext()));
            }
            return result;
        } catch (Exception e) {
            return new ArrayList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    protected NamedEntry buildEntry(Cursor cursor, IDbContext context) {
        return null;
    }

    protected List queryBuilt(String sql, String[] args, int connectionNumber, IEntryBuilder entryBuilder) {
        Cursor cursor = null;
        try {
            IRepositoryConnection request = getConnection(connectionNumber);
            cursor = DbRepository.rawQuery(sql, args, request);
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(entryBuilder.build(cursor, request.getContext()));
            }
            return result;
        } catch (Exception e) {
            return new ArrayList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Creates the connection on first use and adds it to the pool, so later calls with the same
     * number reuse it.
     */
    protected IRepositoryConnection getConnection(int number) {
        DatabaseHost pool = getPool();
        IRepositoryConnection request = pool.getConnection(number);
        if (request == null) {
            request = pool.addConnection(number, createRequest(number, pool));
        }
        return request;
    }

    public Map getEntryMap(int poolKey, int parentId) {
        String sql = String.format(
                "SELECT %s,%s,%s,%s FROM %s WHERE %s=?",
                "_id",
                "parent_id",
                "sort_key",
                "name",
                getTable().getTableName(),
                "parent_id");
        // Keys compare ignoring case, so "Home" and "home" share one slot and the later row
        // replaces the earlier one.
        Map entries = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        Cursor cursor = null;
        try {
            cursor = query(sql, new String[]{String.valueOf(parentId)}, getConnection(poolKey));
            while (cursor.moveToNext()) {
                NamedEntry entry = builder.build(cursor, null);
                entries.put(entry.getName(), entry);
            }
            return entries;
        } catch (Exception e) {
            LogHelper.error(e);
            // Rows read before the failure stay in the map, so a partial result is possible.
            return entries;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static class CursorEntryBuilder implements IEntryBuilder {
        @Override
        public NamedEntry build(Cursor cursor, IDbContext context) {
            // Positions 0 to 3 follow the SELECT order: _id, parent_id, sort_key, name. The last
            // constructor argument is always null.
            return new NameEntry(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getInt(2),
                    cursor.getString(3),
                    null);
        }
    }
}
