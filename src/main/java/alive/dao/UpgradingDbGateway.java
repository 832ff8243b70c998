/*
 * Opens the profile's phrase payload database on pool connection -8 and, on the first open, may
 * apply schema patches before handing out the connection. getConnection serializes first opens
 * under one static lock. If the payload source is neither available nor up to date, a pool task
 * fetches the file, reads the phrase count as the database version and patches versions below 2 on
 * the writable database, while the caller waits.
 */
package alive.dao;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.core.ExecutorPools;
import app.db.migration.CreateRecentPhrasesTablePatch;
import app.phrase.PhrasePayloadSource;
import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.PayloadPhrasesDbFactory;

import java.util.concurrent.Callable;

public abstract class UpgradingDbGateway extends DbGateway {
    /**
     * The lock is static, so first opens are serialized across every instance.
     */
    private static final Object upgradeLock = new Object();
    private final UserSessionContext profileContext;

    public UpgradingDbGateway(UserSessionContext profileContext) {
        super(profileContext.getDatabaseHost());
        this.profileContext = profileContext;
    }

    static void upgradeFrom(UpgradingDbGateway gateway, int version, SQLiteDatabase database) {
        gateway.runUpgrades(version, database);
    }

    private IRepositoryConnection openConnectionWithUpgrade(final int connectionId, final DatabaseHost host) {
        final PhrasePayloadSource source = (PhrasePayloadSource) getProfile().getPhraseCache().getPayloadSource(1);
        // Skips the upgrade path when the source is available or needs no update.
        if (source.isAvailable() || !source.needsUpdate()) {
            return host.addConnection(connectionId, createConnectionFactory(host));
        }
        try {
            // get() blocks the calling thread until the task finishes.
            return (IRepositoryConnection) ExecutorPools.poolExecutor.submit(new Callable() {
                @Override
                public IRepositoryConnection call() {
                    source.getFile();
                    int version = source.getPhraseCount();
                    IRepositoryConnection connection = host.addConnection(connectionId, createConnectionFactory(host));
                    // Zero counts as no version, so only version 1 gets patched.
                    if (version != 0 && version < 2) {
                        UpgradingDbGateway.upgradeFrom(UpgradingDbGateway.this, version, connection.getWritableDb());
                    }
                    return connection;
                }
            }).get();
        } catch (Exception e) {
            LogHelper.error(e);
            return host.addConnection(connectionId, createConnectionFactory(host));
        }
    }

    /**
     * Steps from currentVersion up to 2 and applies the patch at step 1. For example, version 1
     * runs one step and creates the recent phrases table; version 2 or higher runs no steps.
     */
    private void runUpgrades(int currentVersion, SQLiteDatabase database) {
        for (int version = currentVersion; version < 2; version++) {
            if (version == 1) {
                new CreateRecentPhrasesTablePatch().applyPatch(database);
            }
        }
    }

    private UserSessionContext getProfile() {
        return this.profileContext;
    }

    @Override
    protected IRepositoryConnection getConnection() {
        int connectionId = getConnectionId();
        IRepositoryConnection connection = getPool().getConnection(connectionId);
        if (connection == null) {
            synchronized (upgradeLock) {
                connection = openConnectionWithUpgrade(connectionId, getPool());
            }
        }
        return connection;
    }

    @Override
    protected int getConnectionId() {
        return -8;
    }

    @Override
    protected BaseDbFactory createConnectionFactory(DatabaseHost pool) {
        return new PayloadPhrasesDbFactory(getProfile());
    }
}
