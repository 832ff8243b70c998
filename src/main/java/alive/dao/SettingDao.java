package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Setting DAO of a profile session, over the TSettings table of the local database. ProfileServices
 * builds one per session.
 */
public class SettingDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TSettings") {
    };

    public SettingDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
