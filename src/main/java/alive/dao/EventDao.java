package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Event DAO of a profile session, over the TEvents table of the local database. ProfileServices
 * builds one per session.
 */
public class EventDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TEvents") {
    };

    public EventDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
