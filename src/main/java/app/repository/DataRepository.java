package app.repository;

import com.daltador.alive.entities.profile.ProfileSession2;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import chat.db.ChatDao;
import app.chat.ChatDatabase;
import repository.ChatRepository;
import alive.dao.contracts.EntryDao;
import alive.dao.contracts.FtsIndexListener;
import app.chat.UserRepository;

/**
 * Exposes the chat storage interfaces through the session's providers. Only the user repository is
 * wrapped, in one adapter built at construction.
 */
public class DataRepository extends BaseServiceHolder implements ChatDatabase {
    private final DataSourceAdapter users;

    public DataRepository(ProfileSession2 session) {
        super(session);
        // Built once here, so every getUserRepository call returns this same adapter.
        users = new DataSourceAdapter(getProviders().getProfileRepository());
    }

    @Override
    public ChatDao getChatDao() {
        return getProviders().getChatDao();
    }

    @Override
    public ChatRepository getChatRepository() {
        return getProviders().getChatRepository();
    }

    @Override
    public EntryDao getEntryDao() {
        return getProviders().getEntryDao();
    }

    @Override
    public FtsIndexListener getFtsIndexListener() {
        return getProviders().getFtsIndexListener();
    }

    @Override
    public UserRepository getUserRepository() {
        return users;
    }
}
