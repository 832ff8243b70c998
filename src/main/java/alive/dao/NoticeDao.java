package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Notice DAO of a profile session, over the TNotices table of the local database. ProfileServices
 * builds one per session.
 */
public class NoticeDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TNotices") {
    };

    public NoticeDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
