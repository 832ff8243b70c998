/*
 * Opens downloads.db through DownloadsDbConnection at version 1 under the host root directory,
 * relying on BaseDbFactory defaults for all but the name and connection class.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class DownloadsDbFactory extends BaseDbFactory {
    public DownloadsDbFactory(DatabaseHost host) {
        super(host);
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new DownloadsDbConnection(context, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "downloads.db";
    }
}
