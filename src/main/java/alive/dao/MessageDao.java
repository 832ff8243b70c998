/*
 * Stores chat messages in the TMessage table and reads them back, either alone or left-joined to
 * the decorator table. Fixed SQL is built once in the static block from the table descriptors.
 * Every read goes through MessageEntryBuilder, which reuses instances held in the entry cache.
 * Joined reads wrap each entry in a ChatMessageContainer, and MessageIdFilter groups the joined
 * rows by message row id. Writes go through Binder subclasses, and insertMessages also caches
 * newly stored rows and passes them to FtsIndexer, while most ordered reads sort by strftime over
 * the date column.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.chat.entities.EntryChatMessage;

import alive.dao.contracts.EntryDao;
import app.chat.dispatch.EntryMessageSender;
import chat.message.ChatMessage;
import chat.message.MessageFlags;
import app.chat5.ChatMessageContainer;
import app.db.schema.ChatTable;
import app.db.schema.DecorTable;
import app.db.schema.MessageTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class MessageDao extends AbstractDao implements EntryDao {

    /**
     * Second descriptor for the same table under alias tm2, so a subquery can read TMessage again
     * without its alias clashing with tm.
     */
    private static final MessageTable messageTable = MessageTable.create("TMessage", "tm");
    private static final MessageTable messageAliasTable = MessageTable.create("TMessage", "tm2");
    private static final ChatTable chatRoomTable = ChatTable.create("TChatRoom", "tch");
    /**
     * Decorator table under alias td. It is given the message column count because decorator
     * columns follow the message columns in every joined select list here.
     */
    private static final DecorTable detailTable = DecorTable.create(MessageDecoratorDao.table.getTableName(), "td", messageTable.getColumnCount());
    private static final String selectChatRangeSql;
    private static final String selectChatRangeMaxSql;
    private static final String selectUnreadSql;
    private static final String updateFlagsSql;
    private static final String selectByIdSql;
    private static final String selectByChatAndSeqSql;
    private static final String selectAfterSql;
    private static final String selectFromSql;
    private static final String selectByChatAndXSql;
    private static final String selectWithJoinSql;

    static {
        // Built once; these column lists lead the select lists of the joined range reads.
        String selectColumns = messageTable.getQualifiedColumnList();
        String selectDetailColumns = detailTable.getQualifiedColumnList();
        // Range read. The inner select keeps rows of the chat whose message number is zero or
        // below, or lies between the two bounds inclusive. Each row is then left-joined to its
        // decorators, so a message with none still yields one row with NULL detail columns. For
        // example, bounds 10 and 20 return numbers 10 to 20 plus every row numbered zero or below.
        // Values arrive as strings, hence the CAST to INTEGER.
        selectChatRangeSql = String.format("SELECT %s,%s FROM (SELECT %s FROM %s WHERE %s=CAST( ? AS INTEGER) AND (%s <= 0 OR %s BETWEEN CAST( ? AS INTEGER) AND CAST( ? AS INTEGER))) tm LEFT JOIN %s ON %s=%s AND %s=%s ORDER BY strftime(%s, %s) ASC",
                selectColumns, selectDetailColumns,
                messageTable.getQualifiedColumnList(),
                messageTable.getAliasedTable(),
                messageTable.chatId.qualifiedName,
                messageTable.messageNumber.qualifiedName,
                messageTable.messageNumber.qualifiedName,
                detailTable.getAliasedTable(),
                messageTable.messageId.qualifiedName, detailTable.parentId.qualifiedName,
                messageTable.chatId.qualifiedName, detailTable.chatId.qualifiedName,
                "'%Y-%m-%d %H:%M:%f'", messageTable.date.qualifiedName);

        // Like the range read, but the upper bound is the larger of the last bound value and the
        // message number of the chat's highest-id row whose type1 equals the preceding value. With
        // from 5, till 20 and a matching row numbered 30, numbers 5 to 30 pass. If no row matches,
        // the subquery is NULL and SQLite's multi-argument MAX returns NULL, so only rows numbered
        // zero or below pass.
        selectChatRangeMaxSql = String.format("SELECT %s,%s FROM (SELECT %s FROM %s WHERE %s=CAST( ? AS INTEGER) AND (%s <= 0 OR %s BETWEEN CAST( ? AS INTEGER) AND MAX((SELECT %s FROM %s WHERE %s=? AND %s=? ORDER BY %s DESC LIMIT 1 OFFSET 0), CAST( ? AS INTEGER)))) tm LEFT JOIN %s ON %s=%s AND %s=%s ORDER BY strftime(%s, %s) ASC",
                selectColumns, selectDetailColumns,
                messageTable.getQualifiedColumnList(),
                messageTable.getAliasedTable(),
                messageTable.chatId.qualifiedName,
                messageTable.messageNumber.qualifiedName,
                messageTable.messageNumber.qualifiedName,
                messageTable.messageNumber.name, messageTable.getTableName(),
                messageTable.chatId.name, messageTable.type1.name, messageTable.idColumn.name,
                detailTable.getAliasedTable(),
                messageTable.messageId.qualifiedName, detailTable.parentId.qualifiedName,
                messageTable.chatId.qualifiedName, detailTable.chatId.qualifiedName,
                "'%Y-%m-%d %H:%M:%f'", messageTable.date.qualifiedName);

        // Two parameters: rows whose server message id is at most the first and whose state equals
        // the second.
        selectUnreadSql = String.format("SELECT %s FROM %s WHERE %s<=? AND %s=?", messageTable, messageTable.getTableName(), messageTable.messageId, messageTable.state);
        // ORs the bound bits into state, so flags already set are kept; the row is matched by row
        // id.
        updateFlagsSql = String.format("UPDATE %1$s SET %2$s=%2$s|? WHERE %3$s=?", messageTable.getTableName(), messageTable.state, messageTable.idColumn);
        // Lookup by row id, used by findMessage when the cache misses.
        selectByIdSql = String.format("SELECT %s FROM %s WHERE %s=?", messageTable, messageTable.getTableName(), messageTable.idColumn);
        // Lookup by server message id within one chat.
        selectByChatAndSeqSql = String.format("SELECT %s FROM %s WHERE  %s=? AND %s=?",
                messageTable, messageTable.getTableName(), messageTable.chatId, messageTable.messageId);
        selectAfterSql = String.format("SELECT %s FROM %s WHERE  %s=? AND %s >= ?",
                messageTable, messageTable.getTableName(), messageTable.chatId, messageTable.messageId);
        // Like selectAfterSql, but also returns rows whose server message id is zero or below.
        selectFromSql = String.format("SELECT %s FROM %s WHERE  %s=? AND (%s >= ? OR %s <= 0)",
                messageTable, messageTable.getTableName(), messageTable.chatId, messageTable.messageId, messageTable.messageId);

        // Lookup by message number within one chat, used by getMessageByNumber.
        selectByChatAndXSql = String.format("SELECT %s FROM %s WHERE  %s=? AND %s=?",
                messageTable, messageTable.getTableName(), messageTable.chatId, messageTable.messageNumber);

        // Left join of one message row to its decorators, filtered by row id and then chat id, in
        // that parameter order.
        selectWithJoinSql = String.format ("SELECT %s,%s FROM %s LEFT JOIN %s ON %s=%s AND %s=%s WHERE %s=? AND %s=?",
                messageTable.getQualifiedColumnList(), detailTable.getQualifiedColumnList(),
                messageTable.getAliasedTable(), detailTable.getAliasedTable(),
                messageTable.messageId.qualifiedName, detailTable.parentId.qualifiedName, messageTable.chatId.qualifiedName, detailTable.chatId.qualifiedName,
                messageTable.idColumn.qualifiedName, messageTable.chatId.qualifiedName);
    }

    private UserSessionContext profile;
    /**
     * Single builder shared by all reads; each read through it can return objects already held in
     * the entry cache.
     */
    private MessageEntryBuilder entryBuilder;


    public MessageDao(UserSessionContext profile) {
        super(profile.getDatabaseHost());
        this.profile = profile;
        this.entryBuilder = new MessageEntryBuilder(messageTable, getEntryCache());
    }

    @Override
    protected BaseTable getTable() {
        return messageTable;
    }

    static MessageTable getMessageTable() {
        return messageTable;
    }

    /**
     * The builder keeps the store returned at construction, while the other methods fetch it again
     * here on each call.
     */
    private EntryMessageSender getEntryCache() {
        return getPool().getSettingsStore();
    }

    private UserSessionContext getProfile() {
        return profile;
    }

    /**
     * Goes through updateMessages, so the message is written with the table's update SQL, not an
     * insert.
     */
    public void addMessage(EntryChatMessage msg) {
        List<EntryChatMessage> messages = new ArrayList<EntryChatMessage>(1);
        messages.add(msg);
        updateMessages(messages);
    }

    @Override
    public void deleteMessages(Collection<Integer> ids) {
        // Deletes by row id. deleteByIds below uses the same binder against the chat column, so
        // each of its values removes a whole chat's rows.
        bindAll(ids, new DbGateway.DeleteByIdBinder(messageTable.getTableName()));
    }

    @Override
    public void deleteByIds(Collection<Integer> chatIds) {
        bindAll(chatIds, new DbGateway.DeleteByIdBinder(messageTable.getTableName(), messageTable.chatId));
    }

    @Override
    public void deleteMessage(int mid) {
        List<Integer> ids = new ArrayList<>();
        ids.add(mid);
        deleteMessages(ids);
    }

    /**
     * Binds a full message for getUpdateSql and is used by updateMessages. Each column's index is
     * used directly as the parameter number.
     */
    private static class MessageInsertBinder extends Binder {

        @Override
        public String getSql() {
            return getMessageTable().getUpdateSql();
        }

        @Override
        public void bindStatement(Object item, SQLiteStatement stmt) {
            bindInsert((ChatMessage) item, stmt);
        }

        public void bindInsert(ChatMessage item, SQLiteStatement stmt) {
            stmt.bindLong(getMessageTable().messageId.index, item.getMessageId());
            stmt.bindLong(getMessageTable().userId.index, item.getUserId());
            stmt.bindLong(getMessageTable().chatId.index, item.getChatId());

            stmt.bindString(getMessageTable().text.index, item.getText());
            stmt.bindString(getMessageTable().data.index, item.getData());
            stmt.bindLong(getMessageTable().type1.index, item.getType());
            stmt.bindLong(getMessageTable().type2.index, item.getType2());
            stmt.bindLong(getMessageTable().type3.index, item.getType3());
            stmt.bindString(getMessageTable().date.index, item.getDateString());

            stmt.bindLong(getMessageTable().state.index, item.getState());
            stmt.bindLong(getMessageTable().role.index, item.getRoleId());

            stmt.bindString(getMessageTable().guid.index, item.getUuid());
            stmt.bindLong(getMessageTable().status.index, item.getStatus());

            stmt.bindLong(getMessageTable().messageNumber.index, item.getMessageNumber());
            stmt.bindLong(getMessageTable().version.index, item.getVersion());
            stmt.bindLong(getMessageTable().hidden.index, item.getHidden());

            stmt.bindLong(getMessageTable().getColumnCount(), item.getId());
            stmt.bindString(getMessageTable().chatUid.index, item.getChatUID());
            stmt.bindString(getMessageTable().userUid.index, item.getUserUID());
            stmt.bindString(getMessageTable().msgUid.index, item.getMessageUID());

            // row id for the WHERE clause, placed after the last column
            stmt.bindLong(getMessageTable().getColumnCount(), item.getId());
        }
    }

    /**
     * Inserts with insert-or-ignore SQL, then walks the items a second time. Each item with a
     * positive row id is put in the cache and sent to FtsIndexer; items left at zero or below are
     * neither cached nor indexed. Because items is iterated twice, it must yield the same elements
     * on both passes. Indexing errors are logged inside FtsIndexer and do not fail this call.
     */
    @Override
    public void insertMessages(final Iterable<EntryChatMessage> items) throws DBaseException {
        insertAll(items, new MessageUpdateBinder());

        List<EntryChatMessage> indexNeeded = new ArrayList<>();
        for (EntryChatMessage item : items) {
            if (item.getId() > 0) {
                getEntryCache().put(item);
                indexNeeded.add(item);
            }
        }

        if (indexNeeded.size() > 0) {
            new FtsIndexer(getProfile()).indexEntries(indexNeeded);
        }
    }

    /**
     * Supplies getInsertOrIgnoreSql for insertMessages and binds no row id; setRowId stores the
     * given id back on the message, and insertMessages checks that id afterwards.
     */
    private static class MessageUpdateBinder extends Binder {

        @Override
        public String getSql() {
            return getMessageTable().getInsertOrIgnoreSql();
        }

        @Override
        public void bindStatement(Object item, SQLiteStatement stmt) {
            bindUpdate((ChatMessage) item, stmt);
        }

        @Override
        public void setRowId(Object item, int id) {
            assignId((ChatMessage) item, id);
        }


        public void bindUpdate(ChatMessage item, SQLiteStatement stmt) {
            stmt.bindLong(getMessageTable().messageId.index, item.getMessageId());
            stmt.bindLong(getMessageTable().userId.index, item.getUserId());
            stmt.bindLong(getMessageTable().chatId.index, item.getChatId());

            stmt.bindString(getMessageTable().text.index, item.getText());
            stmt.bindString(getMessageTable().data.index, item.getData());
            stmt.bindLong(getMessageTable().type1.index, item.getType());
            stmt.bindLong(getMessageTable().type2.index, item.getType2());
            stmt.bindLong(getMessageTable().type3.index, item.getType3());
            stmt.bindString(getMessageTable().date.index, item.getDateString());

            stmt.bindLong(getMessageTable().state.index, item.getState());
            stmt.bindLong(getMessageTable().role.index, item.getRoleId());

            stmt.bindString(getMessageTable().guid.index, item.getUuid());
            stmt.bindLong(getMessageTable().status.index, item.getStatus());

            stmt.bindLong(getMessageTable().messageNumber.index, item.getMessageNumber());
            stmt.bindLong(getMessageTable().version.index, item.getVersion());
            stmt.bindLong(getMessageTable().hidden.index, item.getHidden());

            stmt.bindString(getMessageTable().chatUid.index, item.getChatUID());
            stmt.bindString(getMessageTable().userUid.index, item.getUserUID());
            stmt.bindString(getMessageTable().msgUid.index, item.getMessageUID());
        }

        public void assignId(ChatMessage message, int id) {
            message.setId(id);
        }
    }


    /**
     * Finds the chat's newest visible message. The inner select keeps rows of the chat with hidden
     * equal to 0 whose type1 is not among skipTypes, plus EXCLUDED_TYPE rows whose type2 and type3
     * are both 2 and whose user is userId. It orders them by date descending, keeps one, and
     * left-joins that row to its decorators. Skip types are spliced into the SQL text through
     * DbGateway.joinIds, while chat id, 0 and user id are bound in that order.
     */
    private List<ChatMessageContainer> queryMessagesBefore(int chatId, int userId, Integer... skipTypes) {
        return queryListWith(String.format(Locale.US, "SELECT %s, %s FROM (SELECT %s FROM %s "
                        + " WHERE %s=? AND %s=? AND (%s NOT IN(%s) OR (%s=%s AND %s=%s" +
                        " AND %s=%s AND %s=?)) ORDER BY strftime(%s, %s) DESC LIMIT 1) AS %s LEFT JOIN %s ON %s=%s AND %s=%s"
                , messageTable.getQualifiedColumnList(), detailTable.getQualifiedColumnList()
                , messageTable.getQualifiedColumnList(), messageTable.getAliasedTable()
                , messageTable.chatId.qualifiedName, messageTable.hidden.qualifiedName
                , messageTable.type1.qualifiedName
                , DbGateway.joinIds(skipTypes)
                , messageTable.type1.qualifiedName, MessageFlags.EXCLUDED_TYPE
                , messageTable.type2.qualifiedName, 2
                , messageTable.type3.qualifiedName, 2
                , messageTable.userId.qualifiedName
                , "'%Y-%m-%d %H:%M:%f'", messageTable.date.qualifiedName
                , messageTable.getAlias(), detailTable.getAliasedTable()
                , messageTable.messageId.qualifiedName, detailTable.parentId.qualifiedName
                , messageTable.chatId.qualifiedName, detailTable.chatId.qualifiedName)
                , DbGateway.toStringArray(chatId, 0, userId)
                , getConnection(), new MessageIdFilter(new WrappedMessageBuilder(entryBuilder), new MessageDecoratorDao.MessageDecoratorBuilder(detailTable, getPool().getSessionStore())));
    }

    @Override
    public List getPendingMessages() {
        // Binds 0 and 0, so this returns rows with no positive server message id whose state is
        // exactly 0; a row with any state bit set is left out.
        return queryListWith(selectUnreadSql, new String[]{String.valueOf(0), String.valueOf(0)}, getConnection(), entryBuilder);
    }

    @Override
    public void updateMessages(Collection<EntryChatMessage> messages) {
        bindAll(messages, new MessageInsertBinder());
    }

    /**
     * The ids are spliced into the SQL text as given, not bound; only the chat id is a parameter.
     * The unary plus before the chat column keeps SQLite from using an index for that term.
     */
    private static String buildInQuery(String ids) {
        return String.format("SELECT %s,%s FROM %s LEFT JOIN %s ON %s=%s AND %s=%s " +
                        "WHERE +%s=CAST( ? AS INTEGER) AND %s IN (%s)" +
                        " ORDER BY strftime(%s, %s) ASC",
                messageTable.getQualifiedColumnList(), detailTable.getQualifiedColumnList(),
                messageTable.getAliasedTable(), detailTable.getAliasedTable(),
                messageTable.messageId.qualifiedName, detailTable.parentId.qualifiedName,
                messageTable.chatId.qualifiedName, detailTable.chatId.qualifiedName,
                messageTable.chatId.qualifiedName, messageTable.messageId.qualifiedName, ids
                , "'%Y-%m-%d %H:%M:%f'", messageTable.date.qualifiedName);
    }

    /**
     * Joins the ids with commas, so [4, 9] yields IN (4,9). Results come back in date order, with
     * one container per message row holding its decorators.
     */
    public List<ChatMessageContainer> queryByMessageIds(int chatId, List<?> ids) {
        return queryListWith( buildInQuery(TextUtils.join(",", ids))
                , new String[]{String.valueOf(chatId)}, getConnection(),
                new MessageIdFilter(new WrappedMessageBuilder(entryBuilder), new MessageDecoratorDao.MessageDecoratorBuilder(detailTable, getPool().getSessionStore())));
    }

    @Override
    public EntryChatMessage getMessage(int messageId) {
        return findMessage(messageId, false);
    }

    /**
     * The cache is checked only when noCache is false. Even then, a query hit passes through
     * entryBuilder, which returns the cached instance for that row id if one exists. So with
     * noCache true the result can still be the cached object, not refreshed from the row.
     */
    public EntryChatMessage findMessage(int messageId, boolean noCache) {

        EntryChatMessage item = noCache ? null : (EntryChatMessage) getEntryCache().get(messageId);

        if (item == null) {
            item = (EntryChatMessage) queryOne(selectByIdSql, new String[]{String.valueOf(messageId)}, entryBuilder, null);
        }

        return item;
    }

    @Override
    public EntryChatMessage getMessageByNumber(int chatId, int number) {
        return (EntryChatMessage) queryOne(selectByChatAndXSql, new String[]{String.valueOf(chatId), String.valueOf(number)}, entryBuilder, null);
    }

    /**
     * Uses the same grouping builder as the list reads, so the decorator rows of one message are
     * folded into a single container.
     */
    public ChatMessageContainer getMessageContainer(int chatId, int number) {
        return (ChatMessageContainer) queryOne(selectWithJoinSql, DbGateway.toStringArray(chatId, number), new MessageIdFilter(new WrappedMessageBuilder(entryBuilder), new MessageDecoratorDao.MessageDecoratorBuilder(detailTable, getPool().getSessionStore())), null);
    }

    /**
     * Passes EXCLUDED_TYPE as the only skip type, so such rows count only under the type2, type3
     * and user conditions of queryMessagesBefore.
     */
    public List<ChatMessageContainer> queryLastMessage(int chatId, int userId) {
        return queryMessagesBefore(chatId, userId, MessageFlags.EXCLUDED_TYPE);
    }

    @Override
    public EntryChatMessage getMessageByServerId(int chatId, int messageId) {
        return (EntryChatMessage) queryOne(selectByChatAndSeqSql, new String[]{String.valueOf(chatId), String.valueOf(messageId)}, entryBuilder, null);
    }

    /**
     * Returns the chat's rows whose server message id is at least that of the chat's newest
     * MARKER_TYPE row by date, in date order; the inner select uses the tm2 alias. Chat id, marker
     * type and chat id are bound in that order. With no marker row the subquery is NULL, the
     * comparison is never true and the list is empty.
     */
    public List<EntryChatMessage> queryMessagesSinceMarker(int chatId) {
        return queryListWith(String.format(Locale.US, "SELECT %s FROM %s WHERE %s >= (SELECT %s "
                                + "FROM %s WHERE %s=? AND %s=? ORDER BY strftime(%s, %s) DESC LIMIT 1)"
                                + "AND %s=? ORDER BY strftime(%s, %s)",
                        messageTable.getQualifiedColumnList(),
                        messageTable.getAliasedTable(),
                        messageTable.messageId.qualifiedName,
                        messageAliasTable.messageId.qualifiedName,
                        messageAliasTable.getAliasedTable(),
                        messageAliasTable.chatId, messageAliasTable.type1,
                        "'%Y-%m-%d %H:%M:%f'", messageAliasTable.date.qualifiedName,
                        messageTable.chatId.qualifiedName,
                        "'%Y-%m-%d %H:%M:%f'", messageTable.date.qualifiedName)
                , DbGateway.toStringArray(chatId, MessageFlags.MARKER_TYPE, chatId), getConnection(), entryBuilder);
    }

    /**
     * Bounds are inclusive, and rows numbered zero or below are always included; see
     * selectChatRangeSql.
     */
    public List<ChatMessageContainer> queryMessageRange(int chatId, int from, int till) {
        return queryListWith(selectChatRangeSql, new String[]{String.valueOf(chatId), String.valueOf(from), String.valueOf(till)}, getConnection(),
                new MessageIdFilter(new WrappedMessageBuilder(entryBuilder), new MessageDecoratorDao.MessageDecoratorBuilder(detailTable, getPool().getSessionStore())));
    }

    /**
     * Binds chat id, from, chat id, to and till in that order. So to is compared with type1 in the
     * subquery, and till is the fixed value that the subquery's message number is compared
     * against.
     */
    public List<ChatMessageContainer> queryMessageRangeToMax(int chatId, int from, int till, int to) {
        return queryListWith(selectChatRangeMaxSql
                , DbGateway.toStringArray(chatId, from, chatId, to, till), getConnection(),
                new MessageIdFilter(new WrappedMessageBuilder(entryBuilder), new MessageDecoratorDao.MessageDecoratorBuilder(detailTable, getPool().getSessionStore())));
    }

    /**
     * Keyed by server message id, not row id; the given id itself is included because the query
     * uses >=.
     */
    @Override
    public SparseArray<EntryChatMessage> getMessagesFrom(int chatId, int messageId) {
        return querySparseWith(selectAfterSql, new String[]{String.valueOf(chatId), String.valueOf(messageId)}, getConnection(), entryBuilder
                , new IKeySelector() {
                    @Override
                    public Object selectKey(Object item) {
                        return messageIdOf((EntryChatMessage) item);
                    }

                    public Integer messageIdOf(EntryChatMessage item) {
                        return item.getMessageId();
                    }
                });
    }


    /**
     * Turns a cursor row into an EntryChatMessage, reading each column through its table
     * descriptor. The row id is read first. If the cache already holds that id, the cached
     * instance is returned as is and no other column is read, so cached fields take precedence
     * over the row. Otherwise a new entry is filled from every column and put into the cache
     * before it is returned.
     */
    private static class MessageEntryBuilder extends AbstractEntryBuilder {
        public MessageEntryBuilder(MessageTable messageTable, EntryMessageSender cache) {
            this.table = messageTable;
            this.cache = cache;

        }

        private MessageTable table;

        @Override
        public EntryChatMessage build(Cursor cursor, IDbContext unused) {
            int id = AbstractEntryBuilder.readInt(cursor, table.idColumn);
            EntryChatMessage item = (EntryChatMessage) cache.get(id);

            if (item == null) {
                item = new EntryChatMessage(AbstractEntryBuilder.readString(cursor, table.guid));
                item.setId(id);
                item.setUserId(AbstractEntryBuilder.readInt(cursor, table.userId));
                item.setChatId(AbstractEntryBuilder.readInt(cursor, table.chatId));
                item.setType(AbstractEntryBuilder.readInt(cursor, table.type1));
                item.setType2(AbstractEntryBuilder.readInt(cursor, table.type2));
                item.setType3(AbstractEntryBuilder.readInt(cursor, table.type3));
                item.setState(AbstractEntryBuilder.readInt(cursor, table.state));

                item.setDateString(AbstractEntryBuilder.readString(cursor, table.date));
                item.setData(AbstractEntryBuilder.readString(cursor, table.data));
                item.setMessageId(AbstractEntryBuilder.readInt(cursor, table.messageId));

                item.setText(AbstractEntryBuilder.readString(cursor, table.text));
                item.setRoleId(AbstractEntryBuilder.readInt(cursor, table.role));
                item.setStatus(AbstractEntryBuilder.readInt(cursor, table.status));

                item.setMessageNumber(AbstractEntryBuilder.readInt(cursor, table.messageNumber));
                item.setVersion(AbstractEntryBuilder.readInt(cursor, table.version));
                item.setHidden(AbstractEntryBuilder.readInt(cursor, table.hidden));

                item.setUserUID(AbstractEntryBuilder.readString(cursor, table.userUid));
                item.setChatUID(AbstractEntryBuilder.readString(cursor, table.chatUid));
                item.setMessageUID(AbstractEntryBuilder.readString(cursor, table.msgUid));
                cache.put(item);
            }
            return item;
        }

        private EntryMessageSender cache;
    }

    /**
     * Returns true when the current row's message row id differs from the container being filled,
     * which marks where one message's joined rows end. The id is read at idColumn.index directly,
     * which matches because message columns lead every joined select list here.
     */
    private static class MessageIdFilter extends DbGateway.CompositeEntryBuilder {

        @Override
        protected boolean matchesContainer(IContainer container, Cursor cursor) {
            return isIdChanged((ChatMessageContainer) container, cursor);
        }

        protected boolean isIdChanged(ChatMessageContainer container, Cursor cursor) {
            return container.getId() != cursor.getInt(MessageDao.getMessageTable().idColumn.index);
        }

        private MessageIdFilter(IEntryBuilder containerBuilder, IEntryBuilder itemBuilder) {
            super(containerBuilder, itemBuilder);
        }
    }

    /**
     * Adapts MessageEntryBuilder for the composite builder by wrapping each entry in a new
     * ChatMessageContainer. The container is always new, but the entry inside may be a cached
     * instance.
     */
    private static class WrappedMessageBuilder implements IEntryBuilder {

        public WrappedMessageBuilder(MessageEntryBuilder entryBuilder) {
            this.builder = entryBuilder;
        }

        @Override
        public ChatMessageContainer build(Cursor cursor, IDbContext unused) {
            return new ChatMessageContainer(builder.build(cursor, unused));
        }

        private final MessageEntryBuilder builder;
    }
}
