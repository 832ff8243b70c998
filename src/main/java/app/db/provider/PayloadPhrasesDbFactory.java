/*
 * Opens payload_phrases.db for one UserSessionContext, taking the host from that profile and
 * passing the profile to each PayloadPhrasesDbConnection so onCreate can reach the old phrase
 * store.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.entities.profile.UserSessionContext;

public class PayloadPhrasesDbFactory extends BaseDbFactory {
    private final UserSessionContext profile;

    public PayloadPhrasesDbFactory(UserSessionContext profile) {
        // profile must not be null; its host is read before the field is set.
        super(profile.getDatabaseHost());
        this.profile = profile;
    }

    @Override
    protected DbConnection newConnection(DatabaseContext context, IDbContext dbContext, int version) {
        return new PayloadPhrasesDbConnection(context, profile, dbContext, version);
    }

    @Override
    protected String getDatabaseName() {
        return "payload_phrases.db";
    }
}
