package alive.dao;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Contact DAO of a profile session, over the TContacts table of the local database. ProfileServices
 * builds one per session.
 */
public class ContactDao extends AbstractDao {
    private static final BaseTable table = new BaseTable("TContacts") {
    };

    public ContactDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }
}
