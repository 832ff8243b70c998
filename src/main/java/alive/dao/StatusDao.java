package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Status DAO of a profile session, over the TStatuses table of the local database. ProfileServices
 * builds one per session.
 */
public class StatusDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TStatuses") {
    };

    public StatusDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
