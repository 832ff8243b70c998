package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Media DAO of a profile session, over the TMedia table of the local database. ProfileServices
 * builds one per session.
 */
public class MediaDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TMedia") {
    };

    public MediaDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
