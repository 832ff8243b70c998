package alive.dao;

import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Media DAO of a profile session, over the TMedia table of the local database. ProfileServices
 * builds one per session.
 */
public class MediaDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TMedia") {
    };

    public MediaDao(ProfileSession2 session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
