package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Topic DAO of a profile session, over the TTopics table of the local database. ProfileServices
 * builds one per session.
 */
public class TopicDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TTopics") {
    };

    public TopicDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
