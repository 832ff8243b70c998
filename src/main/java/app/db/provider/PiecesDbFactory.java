/*
 * Opens pieces.db through PiecesDbConnection at version 6 instead of the default 1, with the
 * default empty subdirectory and host root path.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class PiecesDbFactory extends BaseDbFactory {
    public PiecesDbFactory(DatabaseHost host) {
        super(host);
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new PiecesDbConnection(context, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "pieces.db";
    }

    @Override
    protected int getVersion() {
        // openConnectionWith hands this to PiecesDbConnection on every open.
        return 6;
    }
}
