/*
 * Ties a gateway to the master database: every subclass uses pool connection id -1, which is
 * created on first use through a MasterDbFactory.
 */
package alive.dao;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.MasterDbFactory;

abstract class DefaultDbGateway extends DbGateway {
    protected DefaultDbGateway(DatabaseHost master) {
        super(master);
    }

    @Override
    protected int getConnectionId() {
        return -1;
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost pool) {
        return new MasterDbFactory(pool);
    }
}
