/*
 * Keeps the current user's profile relations in the local RelationDao and reconciles them with the
 * server. Public enqueue methods put RelationTask items on a concurrent queue, and a single drain
 * job on the one-thread executor merges them per user, updates rows, sends a "ProfileRelations"
 * local broadcast and posts the changes to the server. Batches of server commands are applied to
 * the store, forwarded to the session's command processor, and their uuids are then looked up on
 * the server. A cached list of followed profiles is rebuilt on the same executor and passed to
 * listeners on the session handler. startSync re-sends or re-fetches stored rows according to
 * their state.
 */
package app.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.servers.session.ICommand;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.hp_interfaces.AuthStrings;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.models.favorites.HPExtraInfoModel;

import alive.dao.RelationDao;
import alive.dao.ProfileRepository;

import app.core.ExecutorPools;

import app.chat.UserDateEntry;

import app.network.AppLog;

import app.posts.PostEntriesResponse;

import app.request.EntriesPost;
import app.request.JsonEntriesPost;

import app.chatlist.ItemListBase;
import app.chatlist.ItemList;
import app.chatlist.AttachmentFinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manager which has to manage any profile relations.
 * 1. Stored on Local Database
 * 2. Synchronized with server.
 *
 */
public class RelationSyncManager {

    private final UserSessionContext session;
    private RelationDao repository;
    /**
     * One thread runs queue drains, startSync work and cache refreshes, so these never overlap one
     * another.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Cached ItemList of followed profiles. It stays null until the first refreshProfiles
     * finishes, and loadAndDeliver checks that null to decide whether to refresh.
     */
    private AtomicReference profiles = new AtomicReference(null);
    /**
     * Filled from any thread and drained only by processQueue.
     */
    private Queue<RelationTask> queue = new ConcurrentLinkedQueue<>();
    /**
     * Holds 1 from the moment a drain is submitted until that drain's finally block, and 0
     * otherwise.
     */
    private AtomicInteger scheduled = new AtomicInteger(0);
    /**
     * Application context from the program controller, used for LocalBroadcastManager.
     */
    private Context context;

    /**
     * Orders relations newest first by comparing the second argument's time with the first's.
     * Example: o1 at 10:00 and o2 at 11:00 give a positive result, so o2 sorts ahead of o1.
     */
    private Comparator<ProfileRelation> dateComparator = new Comparator<ProfileRelation>() {
        private SimpleDateFormat format = TimeConverter.createDefaultFormat();

        public int compareRelations(ProfileRelation o1, ProfileRelation o2) {
            return Long.compare(TimeConverter.parseTimeOrNow(format, o2.getDate()),
                    TimeConverter.parseTimeOrNow(format, o1.getDate()));
        }

        @Override
        public int compare(ProfileRelation first, ProfileRelation second) {
            return compareRelations(first, second);
        }
    };

    public RelationSyncManager(UserSessionContext session) {
        this.session = session;
        this.repository = new RelationDao(session.getDatabaseHost());
        context = ProgramControllerHelper.getController();
    }

    /**
     * One queued change. key is the other user's id (null for command batches), type is the
     * relation type and action is the code processQueue routes on; the remaining fields carry
     * whatever payload the factory supplies.
     */
    private static class RelationTask {
        final String key;
        final int action;

        final int type;
        ProfileRelation relation;
        Collection<ICommand> commands;
        UserProfileData profile;
        HPExtraInfoModel extraInfo;

        private RelationTask(String key, int type, int action) {
            this.key = key;
            this.action = action;
            this.type = type;
        }

        /**
         * Action -100 marks a batch of server commands, which processQueue runs at once instead of
         * merging it by key.
         */
        static RelationTask fromCommands(Collection<ICommand> commands) {
            RelationTask task = new RelationTask(null, -1, -100);
            task.commands = commands;
            return task;
        }

        /**
         * Always uses action 3, so processQueue sends these tasks to markAsBlocked whatever type
         * is passed.
         */
        static RelationTask forUser(String userId, int type) {
            return new RelationTask(userId, type, 3);
        }

        /**
         * Type 3 with action 1: resolveRelation reuses a stored type-3 relation or creates one
         * with createAndSave.
         */
        static RelationTask forRemoval(String accountId) {
            return new RelationTask(accountId, 3, 1);
        }

        /**
         * Type 1 with action 1 that carries the profile, which createForProfile stores before it
         * creates the relation.
         */
        static RelationTask forProfile(UserProfileData profile) {
            RelationTask task = new RelationTask(profile.getUserId(), 1, 1);
            task.profile = profile;
            return task;
        }

        /**
         * Keys the task by userB and copies type and action from the stored row, keeping the row
         * for later server calls.
         */
        static RelationTask fromRelation(ProfileRelation relation) {
            RelationTask task = new RelationTask(relation.getUserB(), relation.getType(), relation.getAction());
            task.relation = relation;
            return task;
        }
    }

    /**
     * Returns null when the command has no data or its JSON fails to parse; the parse error is
     * logged, not thrown.
     */
    private static UserDateEntry parseDateEntry(ICommand command) {
        return StringHelper.isEmpty(command.getData()) ? null : readDateEntry(command.getData());
    }

    private static UserDateEntry readDateEntry(String json) {
        try {
            return new UserDateEntry(json);
        } catch (Exception e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Reads the relation type from memberB. A missing or non-numeric value yields 0, which both
     * command handlers treat as "no type".
     */
    private static int parseIntField(ICommand command) {
        return readInteger(command.getMemberB());
    }

    private static int readInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            AppLog.logException(e);
            return 0;
        }
    }

    /**
     * True when the stored relation's time is earlier than or equal to the command's time.
     * Unparsable dates throw ParseException to the caller.
     */
    private static boolean isNotOlder(UserDateEntry entry, ProfileRelation relation) throws ParseException {
        return TimeConverter.parseTime(relation.getDate()) <= TimeConverter.parseTime(entry.getDate());
    }

    /**
     * Versions below 2 become 1: version 0 gives 1, and version 5 stays 5.
     */
    private static int clampVersion(ICommand command) {
        return command.getVersion() > 1 ? command.getVersion() : 1;
    }

    /**
     * Stored type-1 relation between the current user and userId, or whatever the DAO returns when
     * none exists.
     */
    public ProfileRelation findIncoming(String userId) {
        return repository.findByKeyLabelType(getSession().getUserId(), userId, 1);
    }

    public ProfileRelation findOutgoing(String userId) {
        return repository.findByKeyLabelType(getSession().getUserId(), userId, 3);
    }

    /**
     * Counts the current user's type-3 relations.
     */
    public int countPending() {
        return countRelations(3);
    }

    private int countRelations(int type) {
        return repository.countByKeyTypeUpTo(getSession().getUserId(), type, 1);
    }

    private static String currentDateString() {
        return TimeConverter.createDefaultFormat().format(new Date());
    }

    private static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * State and data are not set here, so they keep ProfileRelation's defaults: 0 and an empty
     * string.
     */
    private static ProfileRelation newRelation(String userA, String userB, int type, String uuid, int prot, int action, String date) {
        ProfileRelation relation = new ProfileRelation();
        relation.setUserA(userA);
        relation.setUserB(userB);
        relation.setType(type);
        relation.setUuid(uuid);
        relation.setProt(prot);
        relation.setAction(action);
        relation.setDate(date);
        return relation;
    }

    /**
     * Takes prot, uuid, data and date from the server copy and clears action and state to 0. The
     * local users and type are kept.
     */
    private static void applyServerRelation(ProfileRelation relation, RelationJson json) {
        relation.setAction(0);
        relation.setState(0);
        relation.setProt(json.getProt());
        relation.setUuid(json.getUuid());
        relation.setData(json.getData());
        relation.setDate(json.getDate());
    }

    /**
     * Runs on the shared pool so the caller does not block; the result reaches the listener
     * through deliver.
     */
    public void loadAndDeliver(final FollowHelper.UserListener listener) {
        ExecutorPools.poolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // When the cache is empty, the refresh moves to the single executor so it cannot
                // interleave with queue work, and delivery follows on that thread. Two calls made
                // before the first refresh ends both schedule a refresh.
                if (profiles.get() == null) {
                    final FollowHelper.UserListener target = listener;
                    executor.submit(() -> {
                        refreshOf(RelationSyncManager.this);
                        deliverAfterRefresh(target);
                    });
                } else {
                    RelationSyncManager.deliverOf(RelationSyncManager.this, listener, (ItemList) RelationSyncManager.profilesOf(RelationSyncManager.this).get());
                }
            }

            private void deliverAfterRefresh(FollowHelper.UserListener listener) {
                deliverOf(RelationSyncManager.this, listener, (ItemList) profilesOf(RelationSyncManager.this).get());
            }
        });
    }

    /**
     * Rebuilds the cached list from type-1 relations, newest first. It skips blocked rows (action
     * 3) and users whose profile is not found locally.
     */
    private void refreshProfiles() {
        List<ModelFindProfile> result = new ArrayList<>();
        try {
            UserSessionContext session = getSession();
            String userId = session.getUserId();
            ProfileRepository profileRepo = session.getProfileServices().getAccountService();
            List<ProfileRelation> locations = repository.findByKeyTypeUpTo(userId, 1, 1);
            Collections.sort(locations, dateComparator);

            for (ProfileRelation relation : locations) {
                if (relation.getAction() != 3) {
                    UserProfileData profile = profileRepo.getProfileByName(relation.getUserB());

                    if (profile != null) {
                        result.add(new ModelFindProfile(session, profile));
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        } finally {
            // Set in finally, so the cache becomes non-null even after a failure and holds
            // whatever was collected before it.
            profiles.set(new ItemList(result));
        }
    }

    /**
     * Refreshes at most once per call, as soon as any task has type 1.
     */
    private void refreshOnType(Collection<RelationTask> tasks) {
        for (RelationTask task : tasks) {
            if (task.type == 1) {
                refreshProfiles();
                return;
            }
        }
    }

    /**
     * Posts the result to the session handler's thread; a null listener means nothing is posted.
     */
    private void deliver(FollowHelper.UserListener listener, ItemListBase profiles) {
        if (listener != null)
            getSession().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onUserResult(profiles);
                }
            });
    }





    /**
     * The message argument is used as the account id whose relations are listed.
     */
    public void fetchRelationsAsync(String message, FollowHelper.UserListener listener) {
        ExecutorPools.poolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchAndDeliver(message, listener);
            }
        });
    }

    /**
     * Lists relations between the current user and accountId. If the lookup fails, an empty list
     * is delivered instead, so the listener still gets an answer.
     */
    private void fetchAndDeliver(String accountId, FollowHelper.UserListener listener) {
        List relations = null;

        try {
            relations = repository.findByKeyLabelUpTo(getSession().getUserId(), accountId, 1);
        } catch (Exception e) {
            AppLog.logException(e);
            relations = new ArrayList();
        } finally {
            deliver(listener, new AttachmentFinder(relations));
        }
    }

    /**
     * Queues a full reconciliation on the single executor, behind any drain already waiting there.
     */
    public void startSync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                syncFromAccount();
            }
        });
    }

    private UserProfileData getCurrentAccount() {
        return getSession().getAccount();
    }

    /**
     * Splits the current account's stored relations by state. State-1 rows are looked up on the
     * server by uuid, and every other row is pushed as local data. Nothing happens when there is
     * no account or no relation.
     */
    private void syncFromAccount() {
        try {
            UserProfileData account = getCurrentAccount();

            if (account == null) {
                return;
            }

            List<ProfileRelation> relations = repository.findOthersUpTo(account.getUserId(), 1);

            if (relations.isEmpty()) {
                return;
            }

            Map<String, RelationTask> remote = new HashMap();
            List<RelationTask> local = new ArrayList();

            for (ProfileRelation relation : relations) {
                if (relation.getState() == 1) {
                    // Keyed by uuid, so of two state-1 rows with the same uuid only the later one
                    // is kept.
                    remote.put(relation.getUuid(), RelationTask.fromRelation(relation));
                } else {
                    local.add(RelationTask.fromRelation(relation));
                }
            }

            if (!remote.isEmpty()) {
                syncWithServer(remote);
            }

            if (!local.isEmpty()) {
                pushToServer(local);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Null or empty collections are ignored, so no empty batch reaches the queue.
     */
    public void enqueueAll(Collection<ICommand> commands) {
        if (commands != null && !commands.isEmpty()) {
            enqueue(RelationTask.fromCommands(commands));
        }
    }

    public void enqueueRemoval(String accountId) {
        enqueue(RelationTask.forRemoval(accountId));
    }

    public void enqueueProfileAdded(UserProfileData profile) {
        enqueue(RelationTask.forProfile(profile));
    }

    public void enqueueDecline(String userId) {
        enqueueProfileAction(userId, 3);
    }

    public void enqueueAccept(String userId) {
        enqueueProfileAction(userId, 1);
    }

    private void enqueueProfileAction(String userId, int type) {
        enqueue(RelationTask.forUser(userId, type));
    }

    /**
     * The task is added before scheduling. A running drain may pick it up, and FlushTask catches
     * it if that drain has already finished polling.
     */
    private void enqueue(RelationTask task) {
        queue.add(task);
        scheduleFlush();
    }

    /**
     * Only the caller that moves the flag from 0 to 1 submits a drain; later callers rely on that
     * drain or on FlushTask.
     */
    private void scheduleFlush() {
        if (scheduled.compareAndSet(0, 1)) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    processQueue();
                }
            });
        }
    }

    /**
     * Drains the queue once. Command batches run in arrival order, other tasks are merged per user
     * with the last one winning, and each remaining task is then applied to the store, broadcast
     * and pushed to the server.
     */
    private void processQueue() {
        try {
            Map<String, RelationTask> tasks = new HashMap<>();

            while (true) {
                RelationTask task = queue.poll();

                if (task == null) {
                    break;
                }

                // command batches are handled at once, other tasks keep only the latest per user
                if (task.action == -100) {
                    processCommands(task);
                } else if (task.key != null) {
                    // A later task for the same key replaces an earlier one: accept followed by
                    // removal for one user leaves only the removal. Non-batch tasks with a null
                    // key are dropped.
                    tasks.put(task.key, task);
                }
            }

            // Action-3 tasks block the stored relation, and any other action resolves or creates
            // one. Either path may leave relation null.
            for (RelationTask locked : tasks.values()) {

                if (locked.action == 3) {
                    locked.relation = markAsBlocked(locked);
                } else {
                    locked.relation = resolveRelation(locked);
                }
            }

            // The broadcast goes out before the network push, which may retry several times.
            if (tasks.size() > 0) {
                broadcastRelations(tasks.values());
                pushToServer(tasks.values());
            }
        } catch (Exception e) {
            AppLog.logException(e);
        } finally {
            // Cleared before the follow-up check, so a task enqueued during the drain either
            // starts its own drain or is caught by FlushTask.
            scheduled.set(0);
            // FlushTask runs on the pool after the flag is cleared. It calls scheduleFlush again
            // if tasks arrived while the flag was still 1.
            ExecutorPools.poolExecutor.submit(new FlushTask(this));
        }
    }

    /**
     * Finds the relation for (current user, key, type). A blocked one is reactivated through
     * markAsPending, and any other stored one is returned unchanged. When none exists, type 1 goes
     * through createForProfile, types 2 and 3 through createAndSave, and other types give null.
     */
    private ProfileRelation resolveRelation(RelationTask task) {

        ProfileRelation relation = null;

        relation = repository.findByKeyLabelType(getSession().getUserId(),
                task.key, task.type);

        if (relation != null) {

            if (relation.getAction() == 3)
                relation = markAsPending(relation, task);

        } else {
            switch (task.type) {
                case 1:
                    relation = createForProfile(task);
                    break;
                case 2:
                case 3:
                    relation = createAndSave(task);
                    break;
            }
        }

        return relation;
    }

    /**
     * Announces the affected users in a local "ProfileRelations" intent. "Users" lists every key,
     * a bundle per key holds Type and Action, and "Types" holds the distinct types.
     */
    private void broadcastRelations(Collection<RelationTask> tasks) {
        // Refreshing first means receivers read an up-to-date profile list when a type-1 relation
        // changed.
        refreshOnType(tasks);
        Bundle bundle = new Bundle();
        ArrayList<String> users = new ArrayList(tasks.size());
        Set<Integer> types = new HashSet<>();

        for (RelationTask task : tasks) {
            users.add(task.key);
            Bundle data = new Bundle();
            data.putInt("Type", task.type);
            data.putInt("Action", task.action);
            // A repeated key replaces its earlier bundle here but still appears twice in Users.
            bundle.putBundle(task.key, data);
            types.add(task.type);
        }

        bundle.putStringArrayList("Users", users);
        bundle.putIntegerArrayList("Types", new ArrayList(types));
        Intent intent = new Intent("ProfileRelations");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Asks the server for the relations whose uuids are the map keys and updates the matching
     * local rows. The rows the server did not return are then inserted and broadcast. The map is
     * consumed, because matched entries are removed from it.
     */
    private void syncWithServer(Map<String, RelationTask> tasks) {
        List<RelationJson> response = null;

        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        // Up to three tries. A null response, an error response or an exception each uses one try,
        // and giving up leaves the store unchanged.
        int attempts = 3;
        while (attempts > 0) {
            --attempts;

            try {
                PostEntriesResponse entries = (PostEntriesResponse) new EntriesPost(getAuthStrings().getGroupName())
                        .addEntries(tasks.keySet())
                        .addToken(getSession().getSessionToken()).execute();
                if (entries == null || entries.withError()) {
                    continue;
                }
                response = entries.getEntries();
                break;
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }

        if (response == null) {
            return;
        }

        try {
            List<ProfileRelation> relations = new ArrayList(response.size());

            for (RelationJson json : response) {
                // Removing the matched entry leaves only the uuids the server did not return for
                // the step below.
                RelationTask task = tasks.remove(json.getUuid());

                ProfileRelation relation = task.relation;
                applyServerRelation(relation, json);
                relations.add(relation);
            }

            repository.updateAll(relations);
            if (tasks.size() > 0) {
                List<ProfileRelation> missingRelations = new ArrayList<>();

                for (RelationTask task : tasks.values()) {
                    missingRelations.add(task.relation);
                }

                // An insert failure is logged and does not stop the broadcast.
                try {
                    repository.insertAll(missingRelations);
                } catch (Exception e) {
                    AppLog.logException(e);
                }

                broadcastRelations(tasks.values());
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Applies one batch of server commands. Code 1 adds or refreshes a relation, and code 2 writes
     * the found relation back with insert. Every command, whatever its code, is forwarded to the
     * command processor after the broadcast, and then the added relations are checked on the
     * server.
     */
    private void processCommands(RelationTask task) {
        try {
            List<ICommand> commands = new ArrayList();
            Map<String, RelationTask> tasks = new HashMap();
            UserSessionContext session = getSession();
            List<RelationTask> locked = new ArrayList<>();

            for (ICommand command : task.commands) {
                commands.add(command);
                RelationTask itemListTask;
                if (command.getCommand() == 1) {
                    itemListTask = handleAdd(session.getUserId(), command);

                    if (itemListTask != null) {
                        // Added relations are keyed by uuid for syncWithServer; removals are only
                        // broadcast.
                        tasks.put(itemListTask.relation.getUuid(), itemListTask);
                        locked.add(itemListTask);
                    }
                } else if (command.getCommand() == 2) {
                    itemListTask = handleRemove(session.getUserId(), command);

                    if (itemListTask != null) {
                        locked.add(itemListTask);
                    }
                }
            }

            broadcastRelations(locked);

            if (commands.size() > 0) {
                getSession().getCommandProcessor().submitAsync(commands);
            }

            // Returns at once when no add produced a task.
            syncWithServer(tasks);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Turns an add command into a stored relation. The type comes from memberB, the other user and
     * the date from the JSON data, and the uuid from memberA. A command that is newer than or as
     * new as the stored row updates it; an older one is ignored and gives null.
     */
    private RelationTask handleAdd(String userId, ICommand command) {
        int type = parseIntField(command);

        if (type == 0) {
            return null;
        }

        UserDateEntry entry = parseDateEntry(command);

        if (entry == null || StringHelper.isEmpty(entry.getUserB())) {
            return null;
        }

        ProfileRelation relation;

        try {
            relation = repository.findByKeyLabelType(userId, entry.getUserB(), type);

            // New rows start with action 2 and state 1 and take prot from clampVersion, so version
            // 0 is stored as 1.
            if (relation == null) {
                relation = newRelation(userId, entry.getUserB(), type,
                        command.getMemberA(),
                        clampVersion(command), 2, entry.getDate());
                relation.setState(1);
                repository.updateDate(relation);
            } else if (isNotOlder(entry, relation)) {
                applyCommand(relation, command, entry);
                repository.update(relation);
            } else {
                relation = null;
            }
        } catch (Exception e) {
            AppLog.logException(e);
            relation = null;
        }

        return relation != null ? RelationTask.fromRelation(relation) : null;
    }

    /**
     * prot receives the raw command version here, without the clamping used for new rows.
     */
    private static void applyCommand(ProfileRelation relation, ICommand command, UserDateEntry entry) {
        relation.setAction(2);
        relation.setState(1);
        relation.setProt(command.getVersion());
        relation.setUuid(command.getMemberA());
        relation.setDate(entry.getDate());
    }

    /**
     * Finds the relation by other user and type when the command carries both, and otherwise by
     * the uuid in memberA. The row is written back unless the command is older than it. A date
     * parse error is logged and the relation is still returned.
     */
    private RelationTask handleRemove(String userId, ICommand command) {
        UserDateEntry entry = parseDateEntry(command);
        int type = parseIntField(command);
        ProfileRelation relation;

        try {
            if (entry == null || StringHelper.isEmpty(entry.getUserB()) || type == 0) {
                relation = repository.findByKeyName(userId, command.getMemberA());
            } else {
                relation = repository.findByKeyLabelType(userId, entry.getUserB(), type);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            return null;
        }

        if (relation != null) {
            try {
                if (entry == null || isNotOlder(entry, relation)) {
                    repository.insert(relation);
                } else {
                    relation = null;
                }
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return relation != null ? RelationTask.fromRelation(relation) : null;
    }

    /**
     * Converts non-null relations to RelationJson and posts them in one request. Tasks without a
     * relation are skipped, and nothing is sent when none remain.
     */
    private void pushToServer(Collection<RelationTask> pending) {
        List<RelationJson> response = new ArrayList<>(pending.size());

        try {
            for (RelationTask task : pending) {
                ProfileRelation relation = task.relation;

                if (relation != null) {
                    response.add(new RelationJson(relation));
                }
            }
        } catch (Exception e) {

            // A conversion failure ends the loop, but the entries built so far are still sent.
            AppLog.logException(e);
        }

        if (response.size() == 0) {
            return;
        }

        int attempts = 3;
        while (attempts > 0) {
            --attempts;

            try {
                String token = getSession().getSessionToken();
                // A missing token costs one try and a one-second sleep on this thread, so three
                // empty tokens end the loop after about three seconds with nothing sent.
                if (TextUtils.isEmpty(token)) {
                    Thread.sleep(1000);
                    continue;
                }
                PostEntriesResponse nr = (PostEntriesResponse) new JsonEntriesPost(getAuthStrings().getFilename())
                        .addToken(token)
                        .addEntries(response)
                        .execute();

                // Null or error responses retry. Success only breaks the loop; the response
                // content is not read.
                if (nr == null || nr.withError()) {
                    continue;
                }

                break;
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    /**
     * Requires the profile payload, which is first stored through the account service. The
     * relation is created only if that call returns an account, and the stored account is then
     * queued to the command processor.
     */
    private ProfileRelation createForProfile(RelationTask task) {
        if (task.profile == null)
            return null;

        UserProfileData account = session.getProfileServices().getAccountService().updateProfile(task.profile);
        if (account == null)
            return null;

        ProfileRelation relation = createAndSave(task);
        if (relation != null)
            notifyProfileAdded(account);
        return relation;
    }

    private void notifyProfileAdded(UserProfileData account) {
        List<UserProfileData> accounts = new ArrayList<>();
        accounts.add(account);
        getSession().getCommandProcessor().enqueueProfiles(accounts);

    }

    /**
     * Creates and stores a new relation from the current user to key with a random uuid, prot 1,
     * action 1, the current time and the default state 0. Returns null if saving fails.
     */
    private ProfileRelation createAndSave(RelationTask task) {
        ProfileRelation relation;

        try {
            relation = newRelation(getSession().getUserId(), task.key, task.type,

                    randomUuid(),
                    1, 1,
                    currentDateString());

            repository.updateDate(relation);
        } catch (Exception e) {

            AppLog.logException(e);
            relation = null;
        }

        return relation;
    }

    /**
     * Reactivates a blocked relation with action 2, the current time and state 0, so a later
     * startSync pushes it rather than fetching it. Type-2 tasks that carry extra info also store
     * that info as JSON in data.
     */
    private ProfileRelation markAsPending(ProfileRelation relation, RelationTask task) {
        try {

            relation.setAction(2);
            relation.setDate(currentDateString());
            relation.setState(0);

            if (task.type == 2 && task.extraInfo != null) {
                relation.setData(task.extraInfo.toJObject().toString());
            }

            repository.update(relation);
        } catch (Exception e) {
            AppLog.logException(e);
            relation = null;
        }
        return relation;
    }

    /**
     * Blocks the stored relation with action 3, the current time and state 0. Returns null when no
     * relation exists or it is already blocked; that task is then broadcast but not pushed.
     */
    private ProfileRelation markAsBlocked(RelationTask task) {
        ProfileRelation relation = repository.findByKeyLabelType(getSession().getUserId(),
                task.key, task.type);

        if (relation == null || relation.getAction() == 3) {
            return null;
        } else {
            try {
                relation.setAction(3);
                relation.setDate(currentDateString());
                relation.setState(0);
                repository.update(relation);
            } catch (Exception e) {
                AppLog.logException(e);
                relation = null;
            }
        }
        return relation;
    }

    private AuthStrings getAuthStrings() {
        return getSession().getProfileApi().getAuthStrings();
    }

    private UserSessionContext getSession() {
        return session;
    }

    /**
     * Package-level accessors that let FlushTask and the anonymous runnables reach the instance's
     * private members.
     */
    static ExecutorService executorOf(RelationSyncManager manager) {
        return manager.executor;
    }

    static AtomicReference profilesOf(RelationSyncManager manager) {
        return manager.profiles;
    }

    static Queue queueOf(RelationSyncManager manager) {
        return manager.queue;
    }

    static void scheduleOf(RelationSyncManager manager) {
        manager.scheduleFlush();
    }

    static void deliverOf(RelationSyncManager manager, FollowHelper.UserListener listener, ItemListBase profiles) {
        manager.deliver(listener, profiles);
    }

    static void refreshOf(RelationSyncManager manager) {
        manager.refreshProfiles();
    }
}
