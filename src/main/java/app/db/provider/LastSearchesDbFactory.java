/*
 * Opens last_searches.db through LastSearchesDbConnection at version 1, with an empty subdirectory
 * and the host root directory as the only path segment.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class LastSearchesDbFactory extends BaseDbFactory {
    public LastSearchesDbFactory(DatabaseHost host) {
        super(host);
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new LastSearchesDbConnection(context, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "last_searches.db";
    }
}
