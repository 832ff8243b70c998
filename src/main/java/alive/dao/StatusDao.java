package alive.dao;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Status DAO of a profile session, over the TStatuses table of the local database. ProfileServices
 * builds one per session.
 */
public class StatusDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TStatuses") {
    };

    public StatusDao(ProfileSession2 session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
