/*
 * Opens master.db through MasterDbConnection with the BaseDbFactory defaults: version 1, an empty
 * subdirectory and the host root directory as path.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class MasterDbFactory extends BaseDbFactory {
    public MasterDbFactory(DatabaseHost host) {
        super(host);
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new MasterDbConnection(context, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "master.db";
    }
}
