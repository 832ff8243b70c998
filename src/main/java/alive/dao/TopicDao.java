package alive.dao;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Topic DAO of a profile session, over the TTopics table of the local database. ProfileServices
 * builds one per session.
 */
public class TopicDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TTopics") {
    };

    public TopicDao(ProfileSession2 session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
