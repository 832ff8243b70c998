/*
 * Opens local.db through LocalDbConnection at version 11 instead of the default 1; name,
 * connection class and version are its only overrides.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class LocalDbFactory extends BaseDbFactory {
    public LocalDbFactory(DatabaseHost host) {
        super(host);
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new LocalDbConnection(context, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "local.db";
    }

    @Override
    protected int getVersion() {
        // openConnectionWith passes this to the connection constructor on every open.
        return 11;
    }
}
