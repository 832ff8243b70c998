/*
 * Opens cache.db through CacheDbConnection with every BaseDbFactory default: version 1, an empty
 * subdirectory and the host root directory as path.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class CacheDbFactory extends BaseDbFactory {
    public CacheDbFactory(DatabaseHost host) {
        super(host);
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new CacheDbConnection(context, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "cache.db";
    }
}
