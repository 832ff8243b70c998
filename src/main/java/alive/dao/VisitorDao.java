package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Visitor DAO of a profile session, over the TVisitors table of the local database. ProfileServices
 * builds one per session.
 */
public class VisitorDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TVisitors") {
    };

    public VisitorDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
