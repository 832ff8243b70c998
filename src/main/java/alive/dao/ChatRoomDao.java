/*
 * Stores chat rooms and their user links in two SQLite tables and keeps a chat-entry cache in step
 * with them. Writes go through small Binder classes, each pairing one prepared SQL string with
 * code that binds one element's values into a statement; bindAll, insertAll and insertChecked from
 * the base class run a binder over a collection. Reads run joined queries and turn cursor rows
 * into objects with IEntryBuilder classes; the chat-row builder reuses and fills the same cache
 * that inserts write to. An insert must come before any update of a chat, because the update
 * binders match rows by the row id that the insert assigns. Missing chats are fetched through the
 * account session's API and saved here.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.account.AccountSession;

import app.chat.dispatch.ChatIdMessageSender;
import app.db.schema.ChatTable;
import app.db.schema.UserKeysTable;
import app.response.ItemsResponse;

import chat.message.ChatEntry;
import chat.message.ChatMember;
import chat.message.ChatUpdate;
import chat.message.ChatView;
import chat.message.ReceiptEntry;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.BinderCheck;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.chat.entities.ChatUserLink;
import com.daltador.chat.entities.IUserState;

import repository.ChatRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatRoomDao extends AbstractDao implements ChatRepository {
    /**
     * Chat room table with alias "tch". Each column's index is where the row builder reads it from
     * a cursor, and the link columns of the select queries are read starting just after this
     * table's column count.
     */
    private static final ChatTable chatRoomTable = ChatTable.create("TChatRoom", "tch");
    /**
     * Instance initializers run after the super constructor returns, so getCache() here already
     * sees the pool set up from the session's database host.
     */
    private ChatRoomEntryBuilder entryBuilder = new ChatRoomEntryBuilder(chatRoomTable, getCache());

    /**
     * Link table between chats and users, aliased "tcu"; its alias qualifies column names in the
     * joined selects.
     */
    static final ChatUserLinkTable chatUserLinkTable = ChatUserLinkTable.of("TChatRoomTUser", "tcu");
    private static UserKeysTable userTable = UserKeysTable.createWithOption("TUser", "tu", chatRoomTable.getColumnCount() + 4);
    /**
     * The joined-users query selects five columns in a fixed order: chat id, chat guid, last read,
     * user uid, marker. ChatEntryBuilder reads them by positions 0 to 4, so that order must not
     * change. The inner join leaves out chats that have no user links.
     */
    private static final String joinedChatUsersQuery = String.format("SELECT %s,%s,%s,%s,%s FROM %s INNER JOIN %s ON %s=%s", chatRoomTable.chatId.qualifiedName, chatRoomTable.chatGuid.qualifiedName, chatRoomTable.lastRead.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatUserLinkTable.marker.qualifiedName, chatRoomTable.getAliasedTable(), chatUserLinkTable.getAliasedTable(), chatRoomTable.idColumn.qualifiedName, chatUserLinkTable.chatId.qualifiedName);
    /**
     * The four MAX(col, ?) settings only let last read, last view, lpi and deleted-to grow. For
     * example, a stored last read of 40 and a bound 35 leaves 40. The other columns are
     * overwritten. Placeholder order here must match the 14 binds in ChatRoomUpdateBinder, with
     * the row id last.
     */
    private static final String chatUpdateQuery = String.format("UPDATE %1$s SET %2$s=MAX(%2$s, ?),%3$s=MAX(%3$s, ?),%4$s,%5$s=MAX(%5$s,?),%6$s,%7$s,%8$s,%9$s,%10$s,%11$s,%12$s,%13$s=MAX(%13$s,?),%14$s WHERE %15$s", chatRoomTable.getTableName(), chatRoomTable.lastRead, chatRoomTable.lastView, chatRoomTable.data.getEqualsClause(), chatRoomTable.lpi, chatRoomTable.lastMsgId.getEqualsClause(), chatRoomTable.chatGuid.getEqualsClause(), chatRoomTable.lastMsgTime.getEqualsClause(), chatRoomTable.firstMsgNumber.getEqualsClause(), chatRoomTable.lastMsgNumber.getEqualsClause(), chatRoomTable.lastSeenMsgNumber.getEqualsClause(), chatRoomTable.lastSeenMsgTime.getEqualsClause(), chatRoomTable.deletedToMsgNumber, chatRoomTable.params.getEqualsClause(), chatRoomTable.idColumn.getEqualsClause());
    /**
     * Sets a link's marker and last view for one chat and user pair; ChatUserLinkUpdateBinder
     * binds the values in the order the clauses appear here.
     */
    private static final String userLinkUpdateQuery = String.format("UPDATE %s SET %s,%s WHERE %s AND %s", chatUserLinkTable.getTableName(), chatUserLinkTable.marker.getEqualsClause(), chatUserLinkTable.lastView.getEqualsClause(), chatUserLinkTable.chatId.getEqualsClause(), chatUserLinkTable.userId.getEqualsClause());
    /**
     * Writes only the date column of one chat row, found by row id.
     */
    private static final String chatMarkerUpdateQuery = String.format("UPDATE %s SET %s WHERE %s", chatRoomTable.getTableName(), chatRoomTable.date.getEqualsClause(), chatRoomTable.idColumn.getEqualsClause());
    /**
     * Writes only the state and local params columns of one chat row, found by row id.
     */
    private static final String chatTypeUpdateQuery = String.format("UPDATE %s SET %s,%s WHERE %s", chatRoomTable.getTableName(), chatRoomTable.state.getEqualsClause(), chatRoomTable.localParams.getEqualsClause(), chatRoomTable.idColumn.getEqualsClause());
    /**
     * Writes only a link's content flags for one chat and user pair.
     */
    private static final String userStateUpdateQuery = String.format("UPDATE %s SET %s WHERE %s AND %s", chatUserLinkTable.getTableName(), chatUserLinkTable.contentFlags.getEqualsClause(), chatUserLinkTable.chatId.getEqualsClause(), chatUserLinkTable.userId.getEqualsClause());
    /**
     * All chat columns come first, followed by four link columns. ChatUserStateEntryBuilder
     * depends on this layout to find user id, user uid, last view and content flags by offset. The
     * left join keeps chats with no links. This query filters on the chat id string.
     */
    private static final String selectChatByIdQuery = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? ORDER BY %s", chatRoomTable.getQualifiedColumnList(), chatUserLinkTable.userId.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatUserLinkTable.lastView.qualifiedName, chatUserLinkTable.contentFlags.qualifiedName, chatRoomTable.getAliasedTable(), chatUserLinkTable.getAliasedTable(), chatRoomTable.idColumn.qualifiedName, chatUserLinkTable.chatId.qualifiedName, chatRoomTable.chatId.qualifiedName, chatRoomTable.idColumn.qualifiedName);
    /**
     * Same layout as the chat-id select but filtered on the row id column; findById uses it.
     */
    private static final String selectChatByMarkerQuery = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? ORDER BY %s", chatRoomTable.getQualifiedColumnList(), chatUserLinkTable.userId.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatUserLinkTable.lastView.qualifiedName, chatUserLinkTable.contentFlags.qualifiedName, chatRoomTable.getAliasedTable(), chatUserLinkTable.getAliasedTable(), chatRoomTable.idColumn.qualifiedName, chatUserLinkTable.chatId.qualifiedName, chatRoomTable.idColumn.qualifiedName, chatRoomTable.idColumn.qualifiedName);
    /**
     * Same layout with no filter and no ordering; it returns every chat joined with each of its
     * links.
     */
    private static final String selectAllChatsQuery = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s", chatRoomTable.getQualifiedColumnList(), chatUserLinkTable.userId.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatUserLinkTable.lastView.qualifiedName, chatUserLinkTable.contentFlags.qualifiedName, chatRoomTable.getAliasedTable(), chatUserLinkTable.getAliasedTable(), chatRoomTable.idColumn.qualifiedName, chatUserLinkTable.chatId.qualifiedName);
    /**
     * Same layout, filtered on the link's user uid, so it returns only chats linked to that user.
     */
    private static final String selectChatByUserIdQuery = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? ORDER BY %s", chatRoomTable.getQualifiedColumnList(), chatUserLinkTable.userId.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatUserLinkTable.lastView.qualifiedName, chatUserLinkTable.contentFlags.qualifiedName, chatRoomTable.getAliasedTable(), chatUserLinkTable.getAliasedTable(), chatRoomTable.idColumn.qualifiedName, chatUserLinkTable.chatId.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatRoomTable.idColumn.qualifiedName);
    /**
     * Same layout with two placeholders, the link's user uid and the chat type column, bound in
     * that order.
     */
    private static final String selectChatByUserAndChatQuery = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? AND %s=? ORDER BY %s", chatRoomTable.getQualifiedColumnList(), chatUserLinkTable.userId.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatUserLinkTable.lastView.qualifiedName, chatUserLinkTable.contentFlags.qualifiedName, chatRoomTable.getAliasedTable(), chatUserLinkTable.getAliasedTable(), chatRoomTable.idColumn.qualifiedName, chatUserLinkTable.chatId.qualifiedName, chatUserLinkTable.userUid.qualifiedName, chatRoomTable.type.qualifiedName, chatRoomTable.idColumn.qualifiedName);

    /**
     * Column indexes 1 to 11 double as SQLite bind positions, which are 1-based.
     * ChatUserLinkBinder binds each value at its column's index, so that binder follows this
     * numbering.
     */
    protected static class ChatUserLinkTable extends BaseTable {
        public Column chatId = new Column("chat_id", 1);
        public Column userId = new Column("user_id", 2);
        public Column data = new Column("data", 3);
        public Column state = new Column("state", 4);
        public Column type = new Column("type", 5);
        public Column language = new Column("language", 6);
        public Column lastView = new Column("last_view", 7);
        public Column marker = new Column("marker", 8);
        public Column contentFlags = new Column("content_flags", 9);
        public Column userUid = new Column("user_uid", 10);
        public Column chatUid = new Column("chat_uid", 11);

        private ChatUserLinkTable(String tableName, String tableAlias) {
            super(tableName, tableAlias);
        }

        static ChatUserLinkTable of(String tableName, String tableAlias) {
            return create(tableName, tableAlias);
        }

        /**
         * Columns are registered only after the constructor returns, because Java assigns these
         * field initializers after the base constructor, so registration from inside it would see
         * null columns.
         */
        private static ChatUserLinkTable create(String tableName, String tableAlias) {
            ChatUserLinkTable table = new ChatUserLinkTable(tableName, tableAlias);
            AbstractTable.registerColumns(table);
            return table;
        }
    }

    static ChatTable getChatRoomTable() {
        return chatRoomTable;
    }

    /**
     * The base class gets the session's database host; the cache comes from the pool built on it.
     */
    public ChatRoomDao(UserSessionContext session) {
        super(session.getDatabaseHost());
    }

    /**
     * Wraps one entry so it goes through the same batch insert, which also caches it.
     */
    @Override
    public void saveChatUser(ChatEntry entry) throws DBaseException {
        List<ChatEntry> list = new ArrayList<>(1);
        list.add(entry);
        insertChatUsers(list);
    }

    /**
     * The cache is filled only after insertAll returns, so each cached entry already holds the row
     * id set by setRowId. If the insert throws DBaseException, nothing is cached. Each element
     * must be a ChatEntry, or the loop cast fails.
     */
    public void insertChatUsers(List entries) throws DBaseException {
        insertAll(entries, new ChatRoomInsertBinder());
        for (ChatEntry entry : (List<ChatEntry>) entries) {
            getCache().put(entry);
        }
    }

    /**
     * Each id must be an Integer; ChatRoomDeleteBinder casts it and binds it as a long.
     */
    @Override
    public void deleteChats(Collection ids) {
        bindAll(ids, new ChatRoomDeleteBinder());
    }

    /**
     * A one-element batch through updateChats, so the MAX rules of the update query apply here
     * too.
     */
    @Override
    public void updateChat(ChatEntry chatEntry) {
        List<ChatEntry> entries = new ArrayList<>();
        entries.add(chatEntry);
        updateChats(entries);
    }

    /**
     * Every element is cast to ChatView and matched by getId(). A chat that was never inserted,
     * and so has no row id, updates no row.
     */
    @Override
    public void updateChats(Collection chats) {
        bindAll(chats, new ChatRoomUpdateBinder());
    }

    /**
     * Only the date of each chat is written, matched by row id.
     */
    public void updateChatMarkers(Collection updates) {
        bindAll(updates, new ChatRoomMarkerBinder());
    }

    public void insertChatUser(ChatEntry entry) {
        List<ChatEntry> entries = new ArrayList<>();
        entries.add(entry);
        updateChatMarkers(entries);
    }

    /**
     * Writes flags into the state column and the revision into local params for each chat, by row
     * id.
     */
    @Override
    public void updateChatTypes(Collection items) {
        bindAll(items, new ChatRoomTypeBinder());
    }

    @Override
    public void updateChatType(ChatView update) {
        List<ChatView> list = new ArrayList<>();
        list.add(update);
        updateChatTypes(list);
    }

    /**
     * Elements must be ReceiptEntry objects; each sets the marker and last view of the link that
     * matches its chat id and user id.
     */
    @Override
    public void updateChatUserLinks(Collection users) {
        bindAll(users, new ChatUserLinkUpdateBinder());
    }

    /**
     * Removes links by chat id; elements must be Integer, as in the chat delete.
     */
    @Override
    public void deleteChatUserLinks(Collection ids) {
        bindAll(ids, new ChatUserLinkDeleteBinder());
    }

    /**
     * Inserts ChatUserLink objects, and each one gets its new row id written to its Id field.
     */
    @Override
    public void insertUserLinks(List links) throws DBaseException {
        insertAll(links, new ChatUserLinkBinder());
    }

    /**
     * The insert binder fills every chat column from a ChatView; the conditional insert reuses its
     * bindValues so both write the same columns.
     */
    private static class ChatRoomInsertBinder extends Binder {
        private ChatRoomInsertBinder() {
        }

        @Override
        public String getSql() {
            return ChatRoomDao.getChatRoomTable().getInsertSql();
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindValues((ChatView) entry, statement);
        }

        /**
         * Stores the row id the insert produced, which the later update, marker and type binders
         * use to find the row.
         */
        @Override
        public void setRowId(Object entry, int id) {
            assignId((ChatView) entry, id);
        }

        /**
         * Each Column binds to its own position in the table's insert SQL, so the order of these
         * calls does not matter; a missing column would be left unbound.
         */
        public void bindValues(ChatView entry, SQLiteStatement statement) {
            ChatRoomDao.getChatRoomTable().chatId.bindString(statement, entry.getChatId());
            ChatRoomDao.getChatRoomTable().lastRead.bindInt(statement, entry.getReadNumber());
            ChatRoomDao.getChatRoomTable().type.bindInt(statement, entry.getType());
            ChatRoomDao.getChatRoomTable().typeArg.bindString(statement, entry.getName());
            ChatRoomDao.getChatRoomTable().state.bindInt(statement, entry.getFlags());
            ChatRoomDao.getChatRoomTable().parentId.bindInt(statement, entry.getParentId());
            ChatRoomDao.getChatRoomTable().version.bindString(statement, entry.getVersion());
            ChatRoomDao.getChatRoomTable().date.bindString(statement, entry.getDate());
            ChatRoomDao.getChatRoomTable().data.bindString(statement, entry.getStateJson());
            ChatRoomDao.getChatRoomTable().chatGuid.bindString(statement, entry.getChatGuid());
            ChatRoomDao.getChatRoomTable().lastView.bindInt(statement, entry.getLastItemId());
            ChatRoomDao.getChatRoomTable().lpi.bindInt(statement, entry.getMaxPosition());
            ChatRoomDao.getChatRoomTable().language.bindString(statement, entry.getLanguage());
            ChatRoomDao.getChatRoomTable().firstMsgNumber.bindInt(statement, entry.getStep());
            ChatRoomDao.getChatRoomTable().lastMsgNumber.bindInt(statement, entry.getMaxNumber());
            ChatRoomDao.getChatRoomTable().lastMsgId.bindInt(statement, entry.getLastId());
            ChatRoomDao.getChatRoomTable().lastMsgTime.bindString(statement, entry.getLastItemText());
            ChatRoomDao.getChatRoomTable().lastSeenMsgNumber.bindInt(statement, entry.getLastViewNumber());
            ChatRoomDao.getChatRoomTable().lastSeenMsgTime.bindString(statement, entry.getLastItemTime());
            ChatRoomDao.getChatRoomTable().deletedToMsgNumber.bindInt(statement, entry.getDeleteTo());
            ChatRoomDao.getChatRoomTable().params.bindString(statement, entry.getParameters());
            ChatRoomDao.getChatRoomTable().localParams.bindString(statement, entry.getRevision());
        }

        public void assignId(ChatView entry, int rowId) {
            entry.setId(rowId);
        }
    }

    /**
     * Binds one ChatView into the MAX-guarded update query.
     */
    private static class ChatRoomUpdateBinder extends Binder {
        private ChatRoomUpdateBinder() {
        }

        @Override
        public String getSql() {
            return ChatRoomDao.getChatUpdateQuery();
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindValues((ChatView) entry, statement);
        }

        /**
         * Positions 1, 2, 4 and 12 feed the MAX expressions; the rest overwrite columns. Android's
         * bindString throws IllegalArgumentException on null, so every string getter here must
         * return a non-null value.
         */
        public void bindValues(ChatView entry, SQLiteStatement statement) {
            statement.bindLong(1, entry.getReadNumber());
            statement.bindLong(2, entry.getLastItemId());
            statement.bindString(3, entry.getStateJson());
            statement.bindLong(4, entry.getMaxPosition());
            statement.bindLong(5, entry.getLastId());
            statement.bindString(6, entry.getChatGuid());
            statement.bindString(7, entry.getLastItemText());
            statement.bindLong(8, entry.getStep());
            statement.bindLong(9, entry.getMaxNumber());
            statement.bindLong(10, entry.getLastViewNumber());
            statement.bindString(11, entry.getLastItemTime());
            statement.bindLong(12, entry.getDeleteTo());
            statement.bindString(13, entry.getParameters());
            // The last position is the WHERE row id.
            statement.bindLong(14, entry.getId());
        }
    }

    /**
     * Binds a ChatView's date and row id for the date-only update.
     */
    private static class ChatRoomMarkerBinder extends Binder {
        private ChatRoomMarkerBinder() {
        }

        @Override
        public String getSql() {
            return ChatRoomDao.getChatMarkerUpdateQuery();
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindValues((ChatView) entry, statement);
        }

        public void bindValues(ChatView entry, SQLiteStatement statement) {
            statement.bindString(1, entry.getDate());
            statement.bindLong(2, entry.getId());
        }
    }

    /**
     * Binds flags, revision and row id for the state and local-params update.
     */
    private static class ChatRoomTypeBinder extends Binder {
        private ChatRoomTypeBinder() {
        }

        @Override
        public String getSql() {
            return ChatRoomDao.getChatTypeUpdateQuery();
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindValues((ChatView) entry, statement);
        }

        public void bindValues(ChatView entry, SQLiteStatement statement) {
            statement.bindLong(1, entry.getFlags());
            statement.bindString(2, entry.getRevision());
            statement.bindLong(3, entry.getId());
        }
    }

    /**
     * Binds ReceiptEntry values for the link marker and last-view update.
     */
    private static class ChatUserLinkUpdateBinder extends Binder {
        private ChatUserLinkUpdateBinder() {
        }

        @Override
        public String getSql() {
            return ChatRoomDao.getUserLinkUpdateQuery();
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindValues((ReceiptEntry) entry, statement);
        }

        /**
         * The guid goes into the marker column; chat id and user id choose the link row.
         */
        public void bindValues(ReceiptEntry entry, SQLiteStatement statement) {
            statement.bindString(1, entry.getGuid());
            statement.bindLong(2, entry.getLastViewId());
            statement.bindLong(3, entry.getChatId());
            statement.bindLong(4, entry.getUserId());
        }
    }

    /**
     * Deletes link rows whose chat id equals the bound integer.
     */
    protected static class ChatUserLinkDeleteBinder extends Binder {
        @Override
        public String getSql() {
            ChatUserLinkTable linkTable = ChatRoomDao.chatUserLinkTable;
            return String.format("DELETE FROM %s WHERE %s=?", linkTable.getTableName(), linkTable.chatId);
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindId((Integer) entry, statement);
        }

        public void bindId(Integer entry, SQLiteStatement statement) {
            statement.bindLong(1, entry.intValue());
        }
    }

    /**
     * Binds an IUserState's content flags, then the chat and user ids that choose the link row.
     */
    private static class ChatUserStateUpdateBinder extends Binder {
        private ChatUserStateUpdateBinder() {
        }

        @Override
        public String getSql() {
            return ChatRoomDao.getUserStateUpdateQuery();
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindValues((IUserState) entry, statement);
        }

        public void bindValues(IUserState entry, SQLiteStatement statement) {
            statement.bindLong(1, entry.getContentFlags());
            statement.bindLong(2, entry.getChatId());
            statement.bindLong(3, entry.getUserId());
        }
    }

    /**
     * Inserts one link row per ChatUserLink, using the table's generated insert SQL.
     */
    private static class ChatUserLinkBinder extends Binder {
        private ChatUserLinkBinder() {
        }

        @Override
        public String getSql() {
            return ChatRoomDao.chatUserLinkTable.getInsertSql();
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindValues((ChatUserLink) entry, statement);
        }

        @Override
        public void setRowId(Object entry, int id) {
            assignId((ChatUserLink) entry, id);
        }

        public void bindValues(ChatUserLink entry, SQLiteStatement statement) {
            ChatUserLinkTable table = ChatRoomDao.chatUserLinkTable;
            // Binding at each column's own index keeps values aligned with the insert SQL no
            // matter the order of these calls.
            statement.bindLong(table.chatId.index, entry.ChatId);
            statement.bindLong(table.userId.index, entry.UserId);
            statement.bindString(table.data.index, entry.Data);
            statement.bindLong(table.state.index, entry.State);
            statement.bindLong(table.type.index, entry.Type);
            statement.bindString(table.language.index, entry.Language);
            statement.bindLong(table.lastView.index, entry.LastViewId);
            statement.bindString(table.marker.index, entry.Marker);
            statement.bindLong(table.contentFlags.index, entry.ContentFlags);
            statement.bindString(table.userUid.index, entry.userUID);
            statement.bindString(table.chatUid.index, entry.chatUID);
        }

        public void assignId(ChatUserLink entry, int rowId) {
            entry.Id = rowId;
        }
    }

    /**
     * Deletes chat rows whose chat id column equals the bound integer.
     */
    protected static class ChatRoomDeleteBinder extends Binder {
        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?", ChatRoomDao.getChatRoomTable().getTableName(), ChatRoomDao.getChatRoomTable().chatId);
        }

        @Override
        public void bindStatement(Object entry, SQLiteStatement statement) {
            bindId((Integer) entry, statement);
        }

        public void bindId(Integer entry, SQLiteStatement statement) {
            statement.bindLong(1, entry.intValue());
        }
    }

    /**
     * Returns the server's ChatUpdate items, not the saved ChatEntry objects. Any exception,
     * including one from the API or a save, is logged and gives an empty list, although chats
     * saved before the failure stay stored. A null ids list makes the HashSet constructor throw,
     * which also ends in an empty list.
     */
    private List fetchMissingUsers(AccountSession session, List ids) {
        List chats = new ArrayList();
        try {
            // Duplicates are dropped first. For example, ids a, a, b give the set {a, b}; if a is
            // found locally, only b is requested.
            Set uniqueIds = new HashSet(ids);
            if (uniqueIds.size() > 0) {
                List missingIds = new ArrayList();
                for (String chatId : (Set<String>) uniqueIds) {
                    // With ignoreCache false, the cache is tried first and the database only on a
                    // miss.
                    ChatEntry chatEntry = findChat(chatId, false);
                    if (chatEntry == null) {
                        missingIds.add(chatId);
                    }
                }
                if (missingIds.size() > 0) {
                    // A null response leaves the result empty without an error.
                    ItemsResponse response = session.getApi().getChats(missingIds);
                    if (response != null) {
                        for (ChatUpdate item : (List<ChatUpdate>) response.getItems()) {
                            ChatEntry chat = new ChatEntry();
                            chat.applyUpdate(item);
                            // Inserts the new chat and puts it in the cache, so a later lookup of
                            // the same id finds it.
                            saveChatUser(chat);
                            chats.add(item);
                        }
                    }
                }
            } else {
                return chats;
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
            chats = new ArrayList();
        }
        return chats;
    }

    /**
     * Delegates to fetchMissingUsers.
     */
    @Override
    public List getMissingUsers(AccountSession session, List ids) {
        return fetchMissingUsers(session, ids);
    }

    /**
     * The filter decides, entry by entry, which chats are inserted.
     */
    @Override
    public void insertAccepted(Collection entries, Functions.IF1 filterAction) throws DBaseException {
        insertChecked(entries, new ChatRoomConditionalInsertBinder(filterAction));
        // Every entry in the collection is put into the cache, whether or not the filter accepted
        // it.
        ChatIdMessageSender cache = getCache();
        for (ChatEntry entry : (Collection<ChatEntry>) entries) {
            cache.put(entry);
        }
    }

    /**
     * Runs the content-flags update once for each IUserState.
     */
    @Override
    public void updateUserStates(Collection states) {
        bindAll(states, new ChatUserStateUpdateBinder());
    }

    /**
     * One-element batch through updateUserStates.
     */
    public void updateUserState(IUserState entry) {
        List<IUserState> states = DbGateway.singletonList(entry);
        updateUserStates(states);
    }

    /**
     * Looks up by row id. The grouped builder pairs the chat-row builder with the member builder.
     * Returns the first result, or null when no row matches.
     */
    @Override
    public ChatEntry findById(int chatId) {
        List<ChatEntry> list = queryList(selectChatByMarkerQuery, new String[]{String.valueOf(chatId)}, new DbGateway.GroupedEntryBuilder(this.entryBuilder, new ChatUserStateEntryBuilder()));
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * Even with ignoreCache true, the row builder returns an existing cached instance for the id,
     * so this skips only the early cache check, not cached data. On a database hit with nothing
     * cached, the built entry is added to the cache.
     */
    @Override
    public ChatEntry findChat(String chatId, boolean ignoreCache) {
        ChatEntry chatEntry;
        // Cache fast path; a null from the cache falls through to the query.
        if (!ignoreCache && (chatEntry = (ChatEntry) getCache().get(chatId)) != null) {
            return chatEntry;
        }
        List<ChatEntry> chats = queryList(selectChatByIdQuery, new String[]{chatId}, new DbGateway.GroupedEntryBuilder(this.entryBuilder, new ChatUserStateEntryBuilder()));
        if (chats.isEmpty()) {
            return null;
        }
        return chats.get(0);
    }

    /**
     * Returns the chats linked to the given user uid, built the same way as findChat.
     */
    @Override
    public List findByUserUid(String userUid) {
        return queryList(selectChatByUserIdQuery, new String[]{userUid}, new DbGateway.GroupedEntryBuilder(this.entryBuilder, new ChatUserStateEntryBuilder()));
    }

    /**
     * A new ChatEntryBuilder is made per call because it keeps the last chat between rows; a
     * reused builder would carry that state into the next query.
     */
    public List getJoinedChatUsers() {
        return queryList(joinedChatUsersQuery, null, new ChatEntryBuilder(getCache()));
    }

    /**
     * Reads every chat with its links; no query arguments.
     */
    public List getAllChats() {
        return queryList(selectAllChatsQuery, new DbGateway.GroupedEntryBuilder(this.entryBuilder, new ChatUserStateEntryBuilder()));
    }

    /**
     * userUid and chatId fill the query's two placeholders in that order.
     */
    public List findChatUser(String userUid, int chatId) {
        return queryList(selectChatByUserAndChatQuery, new String[]{userUid, String.valueOf(chatId)}, new DbGateway.GroupedEntryBuilder(this.entryBuilder, new ChatUserStateEntryBuilder()));
    }

    static String getUserLinkUpdateQuery() {
        return userLinkUpdateQuery;
    }

    static String getUserStateUpdateQuery() {
        return userStateUpdateQuery;
    }

    static String getChatUpdateQuery() {
        return chatUpdateQuery;
    }

    static String getChatMarkerUpdateQuery() {
        return chatMarkerUpdateQuery;
    }

    static String getChatTypeUpdateQuery() {
        return chatTypeUpdateQuery;
    }

    /**
     * Whatever getConnectionPool() returns from the base pool serves as this DAO's chat cache.
     */
    private ChatIdMessageSender getCache() {
        return getPool().getConnectionPool();
    }

    /**
     * Tells the base class which table its generic operations work on.
     */
    @Override
    protected BaseTable getTable() {
        return chatRoomTable;
    }

    /**
     * Turns a cursor row into a ChatEntry by reading each chat column at its column index.
     */
    private static class ChatRoomEntryBuilder implements IEntryBuilder {
        private final ChatTable chatRoomTable;
        private final ChatIdMessageSender cache;

        public ChatRoomEntryBuilder(ChatTable table, ChatIdMessageSender cache) {
            this.chatRoomTable = table;
            this.cache = cache;
        }

        @Override
        public ChatEntry build(Cursor cursor, IDbContext db) {
            // The key is read from the chat id column and is also the cache key.
            String chatGuid = cursor.getString(this.chatRoomTable.chatId.index);
            // A cached entry is returned as is, without reading the row. Several rows of the same
            // chat, one per link, therefore yield the same object once the first has been cached.
            ChatEntry chatEntry = (ChatEntry) this.cache.get(chatGuid);
            if (chatEntry == null) {
                chatEntry = new ChatEntry();
                chatEntry.setId(cursor.getInt(this.chatRoomTable.idColumn.index));
                chatEntry.setChatIdString(chatGuid);
                chatEntry.updateReadNumber(cursor.getInt(this.chatRoomTable.lastRead.index));
                chatEntry.setType(cursor.getInt(this.chatRoomTable.type.index));
                chatEntry.setName(cursor.getString(this.chatRoomTable.typeArg.index));
                chatEntry.setFlags(cursor.getInt(this.chatRoomTable.state.index));
                chatEntry.setParentId(cursor.getInt(this.chatRoomTable.parentId.index));
                chatEntry.setVersion(cursor.getString(this.chatRoomTable.version.index));
                chatEntry.setDate(cursor.getString(this.chatRoomTable.date.index));
                chatEntry.setStateData(cursor.getString(this.chatRoomTable.data.index));
                chatEntry.setChatGuid(cursor.getString(this.chatRoomTable.chatGuid.index));
                chatEntry.updateLastItemId(cursor.getInt(this.chatRoomTable.lastView.index));
                chatEntry.setLanguage(cursor.getString(this.chatRoomTable.language.index));
                chatEntry.updateMaxPosition(cursor.getInt(this.chatRoomTable.lpi.index));
                chatEntry.setStep(cursor.getInt(this.chatRoomTable.firstMsgNumber.index));
                chatEntry.updateMaxNumber(cursor.getInt(this.chatRoomTable.lastMsgNumber.index));
                chatEntry.updateLastId(cursor.getInt(this.chatRoomTable.lastMsgId.index));
                chatEntry.setLastItemText(cursor.getString(this.chatRoomTable.lastMsgTime.index));
                chatEntry.setLastItemTime(cursor.getString(this.chatRoomTable.lastSeenMsgTime.index));
                chatEntry.updateLastViewNumber(cursor.getInt(this.chatRoomTable.lastSeenMsgNumber.index));
                chatEntry.updateDeleteTo(cursor.getInt(this.chatRoomTable.deletedToMsgNumber.index));
                chatEntry.setParameters(cursor.getString(this.chatRoomTable.params.index));
                chatEntry.setRevision(cursor.getString(this.chatRoomTable.localParams.index));
                // Caching here is what lets later rows and later lookups reuse this entry.
                this.cache.put(chatEntry);
            }
            return chatEntry;
        }
    }

    // Reads the joined user link columns that follow the chat table's columns.
    private static class ChatUserStateEntryBuilder implements IEntryBuilder {
        private final int columnOffset;

        /**
         * The offset is the chat table's column count, which is where the select queries start the
         * four link columns.
         */
        private ChatUserStateEntryBuilder() {
            this.columnOffset = ChatRoomDao.getChatRoomTable().getColumnCount();
        }

        @Override
        public ChatMember build(Cursor cursor, IDbContext db) {
            ChatMember member = new ChatMember();
            // In the selects, the link columns after the chat columns are user id, user uid, last
            // view and content flags, read here at offset plus 0 to 3.
            member.UserId = cursor.getInt(this.columnOffset);
            member.UserGlobalId = cursor.getString(this.columnOffset + 1);
            member.LastViewId = cursor.getInt(this.columnOffset + 2);
            member.ContentFlags = cursor.getInt(this.columnOffset + 3);
            return member;
        }
    }

    // Rows of one chat come one after another; a new ChatUpdate is returned only for the
    // first row of each chat, later rows just add their receipt to it.
    private static class ChatEntryBuilder implements IEntryBuilder {
        /**
         * The chat whose rows are being read; a row with a different chat id starts a new one.
         */
        private ChatUpdate lastChat;
        private ChatIdMessageSender cache;

        public ChatEntryBuilder(ChatIdMessageSender cache) {
            this.cache = cache;
        }

        @Override
        public ChatUpdate build(Cursor cursor, IDbContext db) {
            // Stays null for rows that continue the previous chat, so the caller gets null for
            // those rows.
            ChatUpdate chat = null;
            try {
                String chatGuid = cursor.getString(0);
                // Chat ids are compared ignoring case. Rows of one chat must be adjacent, or the
                // same chat would come back as several ChatUpdate objects.
                if (this.lastChat == null || !this.lastChat.getChatId().equalsIgnoreCase(chatGuid)) {
                    chat = new ChatUpdate();
                    this.lastChat = chat;
                    chat.setChatId(chatGuid);
                    // A cached entry's guid and read number win over the row's columns 1 and 2.
                    ChatEntry chatEntry = (ChatEntry) this.cache.get(chatGuid);
                    if (chatEntry == null) {
                        chat.setChatGuid(cursor.getString(1));
                        chat.setReadId(cursor.getInt(2));
                    } else {
                        chat.setChatGuid(chatEntry.getChatGuid());
                        chat.setReadId(chatEntry.getReadNumber());
                    }
                }
                // Adds this row's user uid and marker as a receipt to the current chat, including
                // on its first row.
                this.lastChat.setReceipt(cursor.getString(3), cursor.getString(4));
                return chat;
            } catch (Exception ex) {
                LogHelper.error(ex);
                return chat;
            }
        }
    }

    /**
     * Runs the accept filter for each entry before binding; only entries it accepts are bound.
     */
    private static class ChatRoomConditionalInsertBinder extends BinderCheck {
        private final ChatRoomInsertBinder insertBinder = new ChatRoomInsertBinder();
        private final Functions.IF1 filter;

        ChatRoomConditionalInsertBinder(Functions.IF1 filter) {
            this.filter = filter;
        }

        @Override
        public String getSql() {
            return ChatRoomDao.getChatRoomTable().getInsertSql();
        }

        @Override
        public void setRowId(Object entry, int id) {
            assignId((ChatView) entry, id);
        }

        @Override
        public boolean bindIfValid(Object entry, SQLiteStatement statement) {
            return bindIfAccepted((ChatView) entry, statement);
        }

        /**
         * The filter's result is cast to Boolean, so it must return a Boolean; null would throw on
         * booleanValue(). Returning false tells the base insert to skip this entry.
         */
        public boolean bindIfAccepted(ChatView entry, SQLiteStatement statement) {
            // Accepted entries are bound exactly as in ChatRoomInsertBinder, so both inserts write
            // the same columns.
            boolean isValid = ((Boolean) this.filter.call(entry)).booleanValue();
            if (isValid) {
                this.insertBinder.bindValues(entry, statement);
            }
            return isValid;
        }

        public void assignId(ChatView entry, int rowId) {
            entry.setId(rowId);
        }
    }
}
