/*
 * Implements ChatDatabase by handing out stores held by the session's profile services. Its only
 * state is a user adapter built once in the constructor. Each DAO getter looks its store up again
 * on every call, so it returns whatever the environment holds at that moment.
 */
package app.repository;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import chat.db.ChatDao;
import app.chat.ChatDatabase;
import repository.ChatRepository;
import alive.dao.contracts.EntryDao;
import alive.dao.contracts.FtsIndexListener;
import app.chat.UserRepository;

public class DataRepository extends BaseServiceHolder implements ChatDatabase {
    private final DataSourceAdapter users;

    public DataRepository(UserSessionContext session) {
        super(session);
        // The account service is wrapped once here, and getUserRepository returns this same
        // adapter on every call.
        users = new DataSourceAdapter(getEnvironment().getProfileServices().getAccountService());
    }

    @Override
    public ChatDao getChatDao() {
        return getEnvironment().getProfileServices().getBlockStore();
    }

    @Override
    public ChatRepository getChatRepository() {
        return getEnvironment().getProfileServices().getFriendStore();
    }

    @Override
    public EntryDao getEntryDao() {
        return getEnvironment().getProfileServices().getMessageStore();
    }

    @Override
    public FtsIndexListener getFtsIndexListener() {
        return getEnvironment().getProfileServices().getPollStore();
    }

    @Override
    public UserRepository getUserRepository() {
        return users;
    }
}
