/*
 * Configures WebDao for the given host by supplying a UserCacheDbFactory as its connection factory
 * and -6 as its fixed connection id.
 */
package alive.dao;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.UserCacheDbFactory;

public class ConfigDao extends WebDao
{

    public ConfigDao(DatabaseHost databasehost)
    {
        super(databasehost);
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost databasehost)
    {
        return new UserCacheDbFactory(databasehost);
    }

    @Override
    protected int getConnectionId()
    {
        return -6;
    }
}
