package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Group DAO of a profile session, over the TGroups table of the local database. ProfileServices
 * builds one per session.
 */
public class GroupDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TGroups") {
    };

    public GroupDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
