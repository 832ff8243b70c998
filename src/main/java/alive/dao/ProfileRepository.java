/*
 * Stores and looks up user profiles in a local SQLite users table, backed by two in-memory layers:
 * the pool's entity cache of JsonUserProfile rows and a level-aware ProfileCache. Lookups go to
 * the entity cache first, then the database, then a remote users or profile-ids request. A handler
 * then decides whether fetched profiles are inserted, merged into existing rows, put in the
 * ProfileCache, or also reported to the current session's provider sync. Most public calls submit
 * their work to one single-thread executor and block on it, so those tasks run one at a time, and
 * a failure inside a task is logged and turns into a null or empty result. Inserts go through
 * persistAll, which puts each profile into the entity cache afterward so later name lookups skip
 * the query.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.dispatch.ProfileMessageSender;
import app.db.provider.SoftEntityCache;
import app.db.schema.UserKeysTable;
import app.profile.Level2;
import app.profile.ProfileCacheEntry;
import app.response3.TypedListResponse;
import app.response3.UsersResponse;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.servers.session.ICommand;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.ProfileRecord;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UProfileProxy;
import com.daltador.alive.entities.profile.JsonUserProfile;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.ProfileIdsRequest;
import com.daltador.alive.rest.request.UsersRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class ProfileRepository extends AbstractDao {

    /**
     * Identity conversion: the same JsonUserProfile object is returned typed as UserProfileData,
     * so nothing is copied. The three mappers below work the same way for their own target types.
     */
    private static final Mapper userDataMapper = new Mapper<JsonUserProfile, UserProfileData>() {
        @Override
        public UserProfileData convert(JsonUserProfile profile) {
            return profile;
        }
    };

    protected static final Mapper profileDetailsMapper = new Mapper<JsonUserProfile, FullProfileDetails>() {
        @Override
        public FullProfileDetails convert(JsonUserProfile profile) {
            return profile;
        }
    };

    protected static final Mapper userProfileMapper = new Mapper<JsonUserProfile, JsonUserProfile>() {
        @Override
        public JsonUserProfile convert(JsonUserProfile profile) {
            return profile;
        }
    };

    private static final Mapper profileMapper = new Mapper<JsonUserProfile, ProfileDetails>() {
        @Override
        public ProfileDetails convert(JsonUserProfile profile) {
            return profile;
        }
    };

    private static final UserKeysTable usersTable = UserKeysTable.create("TUser", "tu");
    /**
     * Finds a row by its string user id, the key that findByName and the merge logic use.
     */
    private static final String selectByNameSql = String.format("SELECT %s FROM %s WHERE %s=?", usersTable, usersTable.getTableName(), usersTable.userId);
    private static final String selectByIdSql = String.format("SELECT %s FROM %s WHERE %s=?", usersTable, usersTable.getTableName(), usersTable.idColumn);
    private static final String selectAllSql = String.format("SELECT %s FROM %s", usersTable, usersTable.getTableName());
    /**
     * Selects the full qualified user columns for every user linked to one chat, joining the
     * chat-user link table on the numeric user id and binding the chat id as the only parameter.
     */
    private static final String selectJoinSql = String.format("SELECT %s FROM %s JOIN %s ON %s=%s WHERE %s=?", usersTable.getQualifiedColumnList(), usersTable.getAliasedTable(),
            ChatRoomDao.chatUserLinkTable.getAliasedTable(), usersTable.idColumn.name, ChatRoomDao.chatUserLinkTable.userId.name, ChatRoomDao.chatUserLinkTable.chatId.name);

    // ── Fields ───────────────────────────────────────────────────────────────────

    private final ExecutorService executor;
    /**
     * Single-thread executor: every task submitted here runs in submission order, and callers
     * block in awaitFuture until their task finishes.
     */
    private final PersistHandler persistHandler;
    /**
     * MergeHandler: inserts new profiles and copies fetched data over existing rows; used by
     * getProfilesMapped.
     */
    private final PersistHandler mergeHandler;
    private final ProfileCache cache;
    private final ProfileAccess context;
    /**
     * RemoteUploadHandler: persists profiles, then notifies the current user's provider sync; used
     * by updateAsync and getProfilesMappedAsync.
     */
    private final PersistHandler uploadHandler;

    // ── Inner Types ──────────────────────────────────────────────────────────────

    static class CursorEntryBuilder implements IEntryBuilder {

        /**
         * Turns cursor rows into profiles, reusing the profile already held in the sender's cache
         * for the row's user id so each user id keeps a single shared object.
         */
        private final UserKeysTable table;
        private final Mapper mapper;
        private final ProfileMessageSender sender;

        CursorEntryBuilder(UserKeysTable table, ProfileMessageSender sender, Mapper mapper) {
            this.table = table;
            this.mapper = mapper;
            this.sender = sender;
        }

        /**
         * Fills an empty profile from the current cursor row. The numeric id is read through
         * DbGateway.readInt and each other value by its column index in table, so the cursor must
         * carry that table's column layout.
         */
        private JsonUserProfile buildProfile(Cursor cursor) {
            JsonUserProfile profile = JsonUserProfile.createEmpty();
            profile.setId(DbGateway.readInt(cursor, table.idColumn));
            profile.setSessionName(cursor.getString(table.userId.index));
            profile.setState(cursor.getInt(table.state.index));
            profile.setSocialPrivate(cursor.getString(table.versions.index));
            profile.setPublicSocial(cursor.getString(table.publicBase.index));
            profile.setPrivateBase(cursor.getString(table.privateBase.index));
            profile.setDynamic(cursor.getString(table.publicSocial.index));
            profile.setVersions(cursor.getString(table.privateSocial.index));
            return profile;
        }

        @Override
        public synchronized Object build(Cursor cursor, IDbContext ctx) {
            String userId = cursor.getString(table.userId.index);
            JsonUserProfile profile = (JsonUserProfile) sender.getEntry(userId);
            if (profile == null) {
                profile = buildProfile(cursor);
                sender.putEntry(profile);
            }
            return mapper.convert(profile);
        }
    }

    /**
     * Writes every profile column of an existing row. The row is selected by its numeric id, not
     * by the string user id.
     */
    protected static class ProfileUpdateBinder extends Binder {
        @Override
        public String getSql() {
            return usersTable.getUpdateSql();
        }

        @Override
        public void bindStatement(Object item, SQLiteStatement stmt) {
            bindValuesWithId((ProfileRecord) item, stmt);
        }

        void bindValuesWithId(ProfileRecord p, SQLiteStatement stmt) {
            usersTable.userId.bindString(stmt, p.getId2());
            usersTable.privateBase.bindString(stmt, p.getPrivateBase());
            usersTable.publicBase.bindString(stmt, p.getPublicBase());
            usersTable.publicSocial.bindString(stmt, p.getTitle());
            usersTable.privateSocial.bindString(stmt, p.getSubtitle());
            usersTable.versions.bindString(stmt, p.getDynamicStoreInfo());
            usersTable.state.bindInt(stmt, p.getState());
            // The numeric id is bound at the index equal to the column count, so the update SQL's
            // last placeholder must be the id. A record whose id was never set from an insert will
            // not match its intended row.
            int colCount = usersTable.getColumnCount();
            stmt.bindLong(colCount, p.getId());
        }
    }

    private static class CommandDeleteBinder extends Binder {
        @Override
        public String getSql() {
            // Deletes by string user id, with the command's getMemberA value as that id.
            return String.format("DELETE FROM %s WHERE %s=?", usersTable.getTableName(), usersTable.userId);
        }

        @Override
        public void bindStatement(Object item, SQLiteStatement stmt) {
            bindCommandId((ICommand) item, stmt);
        }

        void bindCommandId(ICommand c, SQLiteStatement stmt) {
            stmt.bindString(1, c.getMemberA());
        }
    }

    private static class ProfileInsertBinder extends Binder {
        @Override
        public String getSql() {
            // Insert-or-ignore: a row whose unique key already exists is skipped rather than
            // failing the batch.
            return usersTable.getInsertOrIgnoreSql();
        }

        @Override
        public void bindStatement(Object item, SQLiteStatement stmt) {
            bindValues((ProfileRecord) item, stmt);
        }

        @Override
        public void setRowId(Object item, int id) {
            setProfileId((ProfileRecord) item, id);
        }

        void bindValues(ProfileRecord p, SQLiteStatement stmt) {
            usersTable.userId.bindString(stmt, p.getId2());
            usersTable.privateBase.bindString(stmt, p.getPrivateBase());
            usersTable.publicBase.bindString(stmt, p.getPublicBase());
            usersTable.publicSocial.bindString(stmt, p.getTitle());
            usersTable.privateSocial.bindString(stmt, p.getSubtitle());
            usersTable.versions.bindString(stmt, p.getDynamicStoreInfo());
            usersTable.state.bindInt(stmt, p.getState());
        }

        void setProfileId(ProfileRecord p, int id) {
            p.setId(id);
        }
    }

    /**
     * Persists a fetched list. It returns false only when persisting throws; a null or empty list
     * writes nothing and counts as success.
     */
    private static class PersistHandler extends ListHandler {
        @Override
        boolean handle(ProfileRepository outer, Collection ids, List response) {
            boolean success = true;
            if (response != null && !response.isEmpty()) {
                try {
                    persistList(outer, response);
                } catch (Exception e) {
                    LogHelper.error(e);
                    success = false;
                }
            }
            return success;
        }
    }

    private abstract static class ListHandler extends Handler2 {
    }

    /**
     * Splits fetched profiles by whether a row with the same user id already exists. For example,
     * fetched [a, b] with only a stored gives a saved (with b's data untouched) and b inserted.
     * Null entries are skipped, each failure is logged on its own, and the result is always true.
     */
    private static class MergeHandler extends PersistHandler {
        @Override
        boolean handle(ProfileRepository outer, Collection ids, List response) {
            List<JsonUserProfile> toSave = new ArrayList<>();
            List<JsonUserProfile> toInsert = new ArrayList<>();

            for (Object obj : response) {
                JsonUserProfile fetched = (JsonUserProfile) obj;
                if (fetched == null) continue;
                JsonUserProfile existing = outer.findByName(fetched.getId2());
                if (existing == null) {
                    toInsert.add(fetched);
                } else {
                    try {
                        // Fetched values are copied onto the stored object, so it keeps its local
                        // row id for the update binder.
                        ProfileUpdate.copyProfile(fetched, existing);
                        toSave.add(existing);
                    } catch (Exception e) {
                        LogHelper.error(e);
                    }
                }
            }

            if (toSave.size() > 0) {
                try {
                    outer.saveProfiles(toSave);
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
            if (toInsert.size() > 0) {
                try {
                    persistList(outer, toInsert);
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
            return true;
        }
    }

    /**
     * Puts each fetched profile into the ProfileCache at the HIGHEST level without writing it to
     * the database.
     */
    private static class RefreshHandler extends ListHandler {
        @Override
        boolean handle(ProfileRepository outer, Collection ids, List response) {
            for (Object obj : response) {
                JsonUserProfile profile = (JsonUserProfile) obj;
                getCache(outer).store(profile, Level2.HIGHEST);
            }
            return true;
        }
    }

    private static class RemoteUploadHandler extends PersistHandler {
        RemoteUploadHandler() {
        }

        @Override
        boolean handle(ProfileRepository outer, Collection ids, List response) {
            // The notification runs only when persisting succeeded and a current user exists who
            // is not yet checked. It returns true only in that case, so a checked user or a
            // missing session yields false even after a successful write.
            if (super.handle(outer, ids, response)) {
                UserSessionContext currentUser = CurrentSession.getCurrentUser();
                if (currentUser != null && !currentUser.isChecked()) {
                    currentUser.getProviderSync().onProfilesLoaded(response);
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    private static abstract class Handler2 {
        abstract boolean handle(ProfileRepository outer, Collection ids, List response);
    }

    // ── Constructor ───────────────────────────────────────────────────────────────

    public ProfileRepository(ProfileAccess context) {
        // The database host comes from the same ProfileAccess that apiClient later returns for
        // building remote requests.
        super(context.getDatabaseHost());
        executor = Executors.newSingleThreadExecutor();
        mergeHandler = new MergeHandler();
        persistHandler = new PersistHandler();
        cache = new ProfileCache();
        this.context = context;
        uploadHandler = new RemoteUploadHandler();
    }

    // ── Static Factory ────────────────────────────────────────────────────────────

    static CursorEntryBuilder newEntryBuilder(UserKeysTable table, ProfileMessageSender sender) {
        // Uses the UserProfileData mapper, so built objects are returned typed as UserProfileData.
        return new CursorEntryBuilder(table, sender, userDataMapper);
    }

    // ── Private: Entry Builders ───────────────────────────────────────────────────

    private CursorEntryBuilder entryBuilderFor(UserKeysTable table) {
        // Uses the entity cache with the JsonUserProfile-typed mapper, for callers that cast the
        // result back to JsonUserProfile.
        return new CursorEntryBuilder(table, entityCache(), userProfileMapper);
    }

    /**
     * Both builders read usersTable and share the pool's entity cache; they differ only in the
     * mapper applied to each built profile.
     */
    private CursorEntryBuilder entryBuilderForTable(UserKeysTable table) {
        return newEntryBuilder(table, entityCache());
    }

    private CursorEntryBuilder entryBuilder() {
        return entryBuilderForTable(usersTable);
    }

    private CursorEntryBuilder defaultEntryBuilder() {
        return entryBuilderFor(usersTable);
    }

    // ── Private: Persistence ──────────────────────────────────────────────────────

    private void persistAll(Collection profiles) throws DBaseException {
        // Each item is later cast to JsonUserProfile, so the collection must hold only those.
        // After the insert, each profile is put into the entity cache, so a later findByName finds
        // it without a query.
        insertAll(profiles, new ProfileInsertBinder());
        for (Object obj : profiles) {
            JsonUserProfile profile = (JsonUserProfile) obj;
            entityCache().putEntry(profile);
        }
    }

    private void deleteCommands(Collection commands) {
        // Both caches are cleared before the database delete. If the delete fails, the error is
        // only logged, and the next lookup reloads the row from the database.
        SoftEntityCache sender = entityCache();
        for (Object obj : commands) {
            ICommand cmd = (ICommand) obj;
            sender.removeEntry(cmd.getMemberA());
            cache.evict(cmd.getMemberA());
        }
        try {
            bindAll(commands, new CommandDeleteBinder());
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    // ── Private: Query Helpers ────────────────────────────────────────────────────

    private JsonUserProfile findOrFetchByName(String userId, IRepositoryConnection conn) {
        // Same two-step lookup as findByName, except a cache miss is queried on the caller's
        // connection.
        JsonUserProfile cached = (JsonUserProfile) entityCache().getEntry(userId);
        return cached != null ? cached
                : (JsonUserProfile) queryOneWith(selectByNameSql, new String[]{userId}, conn, defaultEntryBuilder(), null);
    }

    // ── Private: Remote Fetch ─────────────────────────────────────────────────────

    private List fetchRemote(Collection ids) {
        try {
            // Requests summary, details and all data for the given ids. A null response or any
            // exception gives an empty list, so callers never see a thrown error or a null from
            // here.
            UsersResponse resp = (UsersResponse) new UsersRequest(apiClient().getMediaFactory())
                    .withIds(ids)
                    .withSummary()
                    .withDetails()
                    .withAll()
                    .execute();
            if (resp != null) {
                return resp.getUsers();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return new ArrayList();
    }

    private Map fetchProfilesRemote(Collection ids, int mode) {
        try {
            // Requests profile proxies at the given mode. Only a successful response is used,
            // keyed by user id, and if one id appears twice the later proxy wins. Any other
            // outcome gives an empty map.
            TypedListResponse resp = (TypedListResponse)
                    new ProfileIdsRequest(apiClient().getMediaFactory()).withIds(ids).withMode(mode).execute();
            if (resp != null && resp.isSuccessful()) {
                List<UProfileProxy> proxies = resp.getList();
                Map result = new HashMap();
                for (UProfileProxy p : proxies) {
                    result.put(p.getUserId(), p);
                }
                return result;
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return new HashMap();
    }

    // ── Private: Map Builder ──────────────────────────────────────────────────────

    private Map mapCollection(Collection ids, Mapper mapper, PersistHandler handler) {
        Map result = new HashMap();
        try {
            // Copies ids into a set, which removes duplicates before the request. An empty set
            // returns an empty map without contacting the server.
            Set<String> idSet = new HashSet<>(ids);
            if (idSet.size() > 0) {
                // Every id is fetched remotely, even ones already stored locally; unlike
                // mapProfilesWithFallback there is no local lookup first.
                List fetched = fetchRemote(idSet);
                // The handler runs before the result map is built, so with MergeHandler the
                // database already reflects the fetch when this returns.
                if (handler != null) {
                    handler.handle(this, idSet, fetched);
                }
                for (Object obj : fetched) {
                    JsonUserProfile profile = (JsonUserProfile) obj;
                    result.put(profile.getId2(), mapper.convert(profile));
                }
            }
            return result;
        } catch (Exception e) {
            // Any exception discards the entries gathered so far and returns an empty map.
            LogHelper.error(e);
            return new HashMap();
        }
    }

    private Map mapByIds(Collection ids) {
        return mapCollection(ids, userDataMapper, mergeHandler);
    }

    private Map mapWithHandler(Collection ids, Mapper mapper, ListHandler handler) {
        return mapProfilesWithFallback(ids, mapper, handler);
    }

    // Local profiles are used as they are; only the missing ones are fetched remotely.
    private Map mapProfilesWithFallback(Collection ids, Mapper mapper, ListHandler handler) {
        Map result = new HashMap();
        try {
            Set<String> missing = new HashSet<>();
            // Each id must be a String. For example, ids [a, b] with only a stored locally puts a
            // from the database and fetches just [b]. The handler sees only the missing ids. Local
            // entries are keyed by the requested id and fetched ones by getId2.
            for (Object obj : ids) {
                String id = (String) obj;
                JsonUserProfile profile = findByName(id);
                if (profile != null) {
                    result.put(id, mapper.convert(profile));
                } else {
                    missing.add(id);
                }
            }
            if (missing.size() > 0) {
                List fetched = fetchRemote(missing);
                if (handler != null) {
                    handler.handle(this, missing, fetched);
                }
                for (Object obj : fetched) {
                    JsonUserProfile profile = (JsonUserProfile) obj;
                    result.put(profile.getId2(), mapper.convert(profile));
                }
            }
            return result;
        } catch (Exception e) {
            LogHelper.error(e);
            return new HashMap();
        }
    }

    private Map buildProfiles(Level2 level, Collection ids) {
        Map remoteData;
        // HIGHEST goes through the local-first full-profile path with no handler, so fetched
        // profiles are neither written nor cached by that step. The other levels request proxies
        // at a numeric mode.
        if (level.isSameLevel(Level2.HIGHEST)) {
            remoteData = mapProfilesWithFallback(ids, profileMapper, null);
        } else {
            // Mode starts at 2 so that any level other than LOW, MEDIUM or HIGH also gets 2. LOW
            // gives 2, MEDIUM 1 and HIGH 8.
            int mode = 2;
            if (level.isSameLevel(Level2.LOW)) {
                mode = 2;
            } else if (level.isSameLevel(Level2.MEDIUM)) {
                mode = 1;
            } else if (level.isSameLevel(Level2.HIGH)) {
                mode = 8;
            }
            remoteData = fetchProfilesRemote(ids, mode);
        }

        Map result = new HashMap();
        // Iterates the requested ids rather than the returned map, so every requested id gets an
        // entry in the result. The cache receives each entry, and the map holds whatever store
        // returns rather than the raw entry.
        for (Object obj : ids) {
            String id = (String) obj;
            ProfileDetails entry = (ProfileDetails) remoteData.get(id);
            Level2 actualLevel = level;
            // Profiles the server did not return get a placeholder at the lowest level.
            if (entry == null) {
                entry = UProfileProxy.create(id);
                actualLevel = Level2.LOWEST;
            }
            ProfileCacheEntry cached = cache.store(entry, actualLevel);
            result.put(id, cached);
        }
        return result;
    }

    // ── Private: Async Helpers ────────────────────────────────────────────────────

    private Map getMappedWith(Collection ids, PersistHandler handler) {
        return getMappedAsync(ids, userDataMapper, handler);
    }

    private Map getProfilesById(Collection ids) {
        return getMappedAsync(ids, userDataMapper, new RefreshHandler());
    }

    private Map getProfilesAsync(Collection ids, Level2 level) {
        // Submits the work to the shared executor and blocks until it completes, returning null if
        // the task throws.
        return (Map) awaitFuture(executor.submit(() -> buildProfiles(level, ids)));
    }

    private Map getMappedAsync(Collection ids, Mapper mapper, ListHandler handler) {
        return (Map) awaitFuture(executor.submit(() -> mapWithHandler(ids, mapper, handler)));
    }

    /**
     * For an ExecutionException the task's own exception is logged. Any other failure, such as an
     * interrupted wait, is logged as-is. Every failure path returns null.
     */
    private static Object awaitFuture(Future future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            LogHelper.error(e.getCause());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return null;
    }

    // ── Private: Profile Update ───────────────────────────────────────────────────

    private UserProfileData updateFromSource(ProfileRecord record) {
        // Uses RemoteUploadHandler, so a record that is not stored locally is saved and then
        // reported to the current session's provider sync.
        return (UserProfileData) updateFromSourceWith(record, userDataMapper, uploadHandler);
    }

    private Object updateFromSourceWith(ProfileRecord record, Mapper mapper, PersistHandler handler) {
        // A profile already stored is returned as it is; the record's data is used only when no
        // local profile exists.
        JsonUserProfile profile = findByName(record.getId2());
        if (profile == null) {
            try {
                // The record is rebuilt as a profile by parsing its toString output as JSON. If
                // parsing yields null, mapper.convert receives null, and the identity mappers
                // return null.
                JsonUserProfile fetched = JsonUserProfile.fromJsonString(record.toString());
                if (fetched != null) {
                    handler.handle(this, DbGateway.singletonList(fetched.getId2()), DbGateway.singletonList(fetched));
                    profile = fetched;
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return mapper.convert(profile);
    }

    private Object updateAndConvert(UserProfileData profile, Mapper mapper, IRepositoryConnection conn) {
        return awaitFuture(executor.submit(new Callable() {
            @Override
            public Object call() {
                // The lookup uses the caller's connection. A missing profile is parsed from the
                // data's JSON form and inserted directly, with no handler and so no provider-sync
                // notification.
                JsonUserProfile existing = findByNameUsing(ProfileRepository.this, profile.getId2(), conn);
                if (existing == null) {
                    try {
                        JsonUserProfile fetched = JsonUserProfile.fromJsonString(profile.toString());
                        if (fetched != null) {
                            persistList(ProfileRepository.this, DbGateway.singletonList(fetched));
                            existing = fetched;
                        }
                    } catch (Exception e) {
                        LogHelper.error(e);
                    }
                }
                return mapper.convert(existing);
            }
        }));
    }

    // ── Cache ─────────────────────────────────────────────────────────────────────

    protected void saveToCache(Collection profiles) {
        Callable task = new Callable() {
            @Override
            public Object call() {
                // Prefilling runs on the executor, so it cannot interleave with other queued cache
                // or database work. The caller waits for it to finish.
                getCache(ProfileRepository.this).prefill(profiles);
                return null;
            }
        };
        awaitFuture(executor.submit(task));
    }

    // ── Protected Accessors ───────────────────────────────────────────────────────

    protected ProfileCacheEntry getCachedEntry(String id, Level2 level) {
        // Reads only the ProfileCache; it neither queries the database nor makes a request.
        return cache.find(id, level);
    }

    /**
     * The entity cache is checked first. On a miss, the row is queried by user id, and the builder
     * adds it to the entity cache, so the second call for the same id skips the query. It returns
     * null when neither has it.
     */
    protected JsonUserProfile findByName(String userId) {
        JsonUserProfile cached = (JsonUserProfile) entityCache().getEntry(userId);
        return cached != null ? cached
                : (JsonUserProfile) queryOne(selectByNameSql, new String[]{userId}, defaultEntryBuilder(), null);
    }

    // Looks in the cache first, then in the local database, and fetches the rest remotely.
    protected Map getCachedOrFetch(Set<String> ids, Level2 level) {
        Map result = new HashMap();
        List<String> toFetch = new ArrayList<>();

        // A local hit is stored at HIGHEST whatever level was asked for, because the stored row is
        // a full profile. Only the ids missing from both caches and the database go to the
        // executor. For example, ids {a, b, c} with a cached and b stored fetch only [c] at the
        // requested level.
        for (String id : ids) {
            ProfileCacheEntry entry = cache.find(id, level);
            if (entry != null) {
                result.put(id, entry);
            } else {
                JsonUserProfile profile = findByName(id);
                if (profile != null) {
                    ProfileCacheEntry filtered = cache.store(profile, Level2.HIGHEST);
                    result.put(id, filtered);
                } else {
                    toFetch.add(id);
                }
            }
        }

        if (toFetch.size() > 0) {
            Map remoteResults = getProfilesAsync(toFetch, level);
            // A null here means the remote task failed, so the fetched ids are simply absent from
            // the result.
            if (remoteResults != null) {
                result.putAll(remoteResults);
            }
        }
        return result;
    }

    private ProfileMessageSender entityCache() {
        return getPool().getEntityCache();
    }

    // ── Queries and Updates ───────────────────────────────────────────────────────

    public void cacheProfile(UserProfileData data) {
        // Stores at HIGHEST in the ProfileCache only; the database is not touched.
        cache.store(data, Level2.HIGHEST);
    }

    public UserProfileData getProfileByName(String userId) {
        // Local lookup only; an unknown id gives null and no remote request is made.
        return findByName(userId);
    }

    public UserProfileData getProfileByKey(String userId) {
        List<String> ids = DbGateway.singletonList(userId);
        // Goes through the local-first path with RefreshHandler, so a remotely fetched profile is
        // put in the ProfileCache but not saved to the database. It returns null if the task
        // fails.
        Map profiles = getProfilesById(ids);
        return profiles != null ? (UserProfileData) profiles.get(userId) : null;
    }

    public UserProfileData updateProfile(UserProfileData data) {
        return updateProfileWith(data, getConnection());
    }

    public UserProfileData updateProfileWith(UserProfileData data, IRepositoryConnection conn) {
        // Runs on the executor; an existing profile is returned unchanged, and the given data is
        // inserted only when none is stored.
        return (UserProfileData) updateAndConvert(data, userDataMapper, conn);
    }

    public UserProfileData updateAsync(final ProfileRecord record) {
        // Despite the name, the caller blocks until the executor task finishes and gets its
        // converted result, or null on failure.
        return (UserProfileData) awaitFuture(executor.submit(() -> updateFromSource(record)));
    }

    public Map getProfilesMapped(Collection ids) {
        // Fetches every id remotely and merges the results into the database before returning them
        // keyed by user id.
        return (Map) awaitFuture(executor.submit(() -> mapByIds(ids)));
    }

    public Map getProfilesMappedAsync(Collection ids) {
        // Local-first lookup with RemoteUploadHandler, so remotely fetched profiles are inserted
        // and reported to the provider sync. The caller blocks until the task finishes.
        return getMappedWith(ids, uploadHandler);
    }

    public void deleteAsync(Collection commands) {
        // A null or empty collection returns at once without queuing a task. Otherwise each item
        // must be an ICommand whose getMemberA holds a user id.
        if (commands != null && commands.size() != 0) {
            awaitFuture(executor.submit(() -> deleteCommands(commands)));
        }
    }

    public Map mapByIntKey(int key) {
        // Maps every user linked to the given chat id, keyed by string user id. A later row with
        // the same user id replaces an earlier one only if querySelectedMap writes each key into
        // the map.
        return querySelectedMap(selectJoinSql, new String[]{String.valueOf(key)}, entryBuilder(), new IKeySelector<UserProfileData, String>() {
            @Override
            public Object selectKey(Object item) {
                return ((UserProfileData) item).getId2();
            }
        });
    }

    public List listByIds(List ids) {
        // The id values are formatted into the IN clause by DbGateway.joinValues rather than bound
        // as parameters, so the SQL text is built anew on each call.
        String sql = String.format("SELECT %s FROM %s JOIN %s ON %s=%s WHERE %s IN (%s)",
                usersTable.getQualifiedColumnList(),
                usersTable.getAliasedTable(),
                ChatRoomDao.chatUserLinkTable.getAliasedTable(),
                usersTable.idColumn.name,
                ChatRoomDao.chatUserLinkTable.userId.name,
                ChatRoomDao.chatUserLinkTable.chatId.name,
                DbGateway.joinValues(ids));
        return queryList(sql, entryBuilder());
    }

    public List listByIdValue(int id) {
        // The chat id is bound as a string parameter of the shared join query.
        return queryList(selectJoinSql, new String[]{String.valueOf(id)}, entryBuilder());
    }

    protected void saveProfile(ProfileRecord record) {
        saveProfiles(DbGateway.singletonList(record));
    }

    protected void saveProfiles(List records) {
        // Updates only: each record must already carry its local row id, because that id selects
        // the row. A record without one is not inserted.
        bindAll(records, new ProfileUpdateBinder());
    }

    protected Object updateAndGet(final ProfileRecord record, final Mapper mapper) {
        return awaitFuture(executor.submit(new Callable() {
            @Override
            public Object call() {
                LogUtils.verbose("IMHelp", "UpdateAndGet:" + record.getId2());
                JsonUserProfile existing = findByName(record.getId2());
                // The record is parsed from its toString JSON. If the parse gives null, nothing is
                // written and the existing local profile (possibly null) is converted and
                // returned.
                JsonUserProfile updated = JsonUserProfile.fromJsonString(record.toString());
                if (updated != null) {
                    try {
                        LogUtils.verbose("IMHelp", "UpdateAndGet:unnull");
                        if (existing == null) {
                            persistList(ProfileRepository.this, DbGateway.singletonList(updated));
                        } else {
                            // The stored row id is carried over so the update binder targets the
                            // existing row instead of inserting a duplicate.
                            updated.setId(existing.getId());
                            saveProfile(updated);
                        }
                        // This assignment runs only after the write succeeds. If the insert or
                        // update throws, the previously stored profile is returned instead.
                        existing = updated;
                    } catch (Exception e) {
                        LogHelper.error(e);
                    }
                }
                LogUtils.verbose("IMHelp", "UpdateAndGet:end");
                return mapper.convert(existing);
            }
        }));
    }

    // ── Static Accessors ─────────────────────────────────────────────────────────

    static void persistList(ProfileRepository outer, Collection profiles) throws DBaseException {
        // Static bridge used by the nested handlers to reach the instance insert path.
        outer.persistAll(profiles);
    }

    static UserKeysTable getTable3() {
        return usersTable;
    }

    /**
     * Static bridge so tasks can look up a profile on a given connection.
     */
    static JsonUserProfile findByNameUsing(ProfileRepository outer, String userId, IRepositoryConnection conn) {
        return outer.findOrFetchByName(userId, conn);
    }

    // ── Protected Accessors (continued) ──────────────────────────────────────────

    protected ProfileAccess apiClient() {
        // Returns the ProfileAccess given to the constructor; remote requests take their media
        // factory from it.
        return context;
    }

    static ProfileCache getCache(ProfileRepository outer) {
        return outer.cache;
    }

    @Override
    protected BaseTable getTable() {
        return usersTable;
    }
}
