package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * History DAO of a profile session, over the THistory table of the local database. ProfileServices
 * builds one per session.
 */
public class HistoryDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("THistory") {
    };

    public HistoryDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
