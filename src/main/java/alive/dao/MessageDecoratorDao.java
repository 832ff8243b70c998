/*
 * Persists MessageDecorator objects in the TMsgDecor table and keeps them in a session cache taken
 * from the connection pool. MessageDecoratorBuilder turns cursor rows into decorators, but hands
 * back the cached instance when one with the same id exists, so reads through the builder share
 * objects. Inserts use insert-or-ignore SQL through MessageDecoratorBinder; afterwards, decorators
 * with a positive id are cached and passed to FtsIndexer. Updates rebind every column and match on
 * the id. Deletes go through DbGateway's DeleteByIdBinder, either by row id or by chat id.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.SparseArray;

import app.chat.dispatch.DecoratorMessageSender;
import chat.db.ChatDao;
import app.db.schema.DecorTable;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MessageDecoratorDao extends AbstractDao implements ChatDao {

    /**
     * Shared by every query string and by both binders. It must be declared before the static
     * block, which reads it.
     */
    public static final DecorTable table = DecorTable.create("TMsgDecor", null, 0);

    /**
     * Session context from the constructor; saveAll passes it to FtsIndexer.
     */
    private UserSessionContext profile;

    private final static String selectByIdSql;
    private final static String selectPendingSql;
    private final static String selectByChatSql;
    private final static String selectValidByChatSql;
    private final static String selectByChatAndParentSql;
    private final static String selectByChatAndMessageNumberSql;
    private final static String selectByIdAndChatSql;

    private MessageDecoratorBuilder builder;

    static {
        selectByIdSql = String.format("SELECT %s FROM %s WHERE %s=?",
                table, table.getTableName(), table.idColumn);

        // Pending rows have a decorId at most the first argument and a state equal to the second;
        // findPending supplies 0 for both.
        selectPendingSql = String.format("SELECT %s FROM %s WHERE %s<=? AND %s=?",
                table, table.getTableName(), table.decorId, table.state);

        // Selects the rows of one chat whose decorId is at least the second argument.
        selectByChatSql = String.format("SELECT %s FROM %s WHERE  %s=? AND %s >=?",
                table, table.getTableName(), table.chatId, table.decorId);

        selectValidByChatSql = String.format("SELECT %s FROM %s WHERE  %s=? AND (%s >= ? OR %s <= 0)",
                table, table.getTableName(), table.chatId, table.decorId, table.decorId);

        selectByChatAndParentSql = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
                table, table.getTableName(), table.chatId, table.parentId);

        selectByChatAndMessageNumberSql = String.format("SELECT %s FROM %s WHERE  %s=? AND %s=?",
                table, table.getTableName(), table.chatId, table.messageNumber);

        selectByIdAndChatSql = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
                table, table.getTableName(), table.idColumn, table.chatId);
    }

    public static class MessageDecoratorBuilder extends AbstractEntryBuilder {

        private final DecorTable table;
        private DecoratorMessageSender cache;

        public MessageDecoratorBuilder(DecorTable table, DecoratorMessageSender cache) {
            super();
            this.table = table;
            this.cache = cache;
        }

        public MessageDecorator build(Cursor cursor, IDbContext connection) {

            // A row whose id column is NULL produces null rather than a decorator.
            if (cursor.isNull(table.idColumn.index)) {
                return null;
            }

            int id = readInt(cursor, table.idColumn);

            // When the cache already holds this id, that instance is returned as it is and the
            // rest of the row is ignored. Values read from the database therefore never overwrite
            // a cached decorator.
            MessageDecorator decor = (MessageDecorator) cache.get(id);

            if (decor == null) {
                decor = new MessageDecorator(readString(cursor, table.guid));
                decor.setId(id);
                decor.setDecorId(readInt(cursor, table.decorId));
                decor.setUserId(readInt(cursor, table.userId));
                decor.setParentId(readInt(cursor, table.parentId));
                decor.setChatId(readInt(cursor, table.chatId));
                decor.setType(readInt(cursor, table.type));
                decor.setSubType(readInt(cursor, table.subType));
                decor.setState(readInt(cursor, table.state));
                decor.setDateString(readString(cursor, table.date));
                decor.setData(readString(cursor, table.data));
                decor.setName(readString(cursor, table.name));
                decor.setStatus(readInt(cursor, table.status));
                decor.setMessageNumber(readInt(cursor, table.messageNumber));
                decor.setVersion(readInt(cursor, table.version));
                decor.setUserUID(readString(cursor, table.userUid));
                decor.setChatUID(readString(cursor, table.chatUid));
                // Caching the new decorator means later reads of the same id, from any query using
                // this builder, return this same object.
                cache.put(decor);
            }
//собираем декоратор из объетков

            return decor;
        }
    }

    public MessageDecoratorDao(UserSessionContext connectInfo) {
        super(connectInfo.getDatabaseHost());
        profile = connectInfo;
        // The builder keeps the cache it receives here. saveAll and findById instead call getCache
        // again each time they use it.
        builder = new MessageDecoratorBuilder(table,
                getCache());
    }

    private DecoratorMessageSender getCache() {
        return getPool().getSessionStore();
    }


    protected BaseTable getTable() {
        return table;
    }

    private UserSessionContext getProfile() {
        return profile;
    }

    @Override
    public void saveAll(Iterable collection) throws DBaseException {
        // Insert-or-ignore SQL is used, so a conflicting row is skipped instead of failing the
        // batch.
        insertAll(collection, new MessageDecoratorBinder());

        List entries = new ArrayList();
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            MessageDecorator decorator = (MessageDecorator) iterator.next();
            // Only decorators whose id is positive after the insert are cached and indexed. A
            // decorator still holding id 0 gets neither.
            if (decorator.getId() > 0) {
                DecoratorMessageSender cache = getCache();
                cache.put(decorator);
                entries.add(decorator);
            }
        }
        // An FtsIndexer is created only when at least one entry needs indexing.
        if (entries.size() > 0) {
            FtsIndexer indexer = new FtsIndexer(getProfile());
            indexer.indexMessages(entries);
        }
    }

    @Override
    public void deleteAll(final Collection collection) {

        // The collection holds row ids, not decorators; DeleteByIdBinder is given only the table
        // name.
        bindAll(collection, new DbGateway.DeleteByIdBinder(table.getTableName()));
    }

    @Override
    public void deleteByIds(Collection chatIds) {
        // The ids are chat ids: the binder is given the chatId column, so every decorator of each
        // listed chat is removed.
        bindAll(chatIds, new DbGateway.DeleteByIdBinder(table.getTableName(), table.chatId));
    }

    @Override
    public void deleteById(int id) {
        // Wraps the single id in a list so that deleteAll can be reused.
        List entires = new ArrayList();
        entires.add(id);
        deleteAll(entires);
    }


    @Override
    public SparseArray findByChatKeyedByMessageId(int chatId, int decoratorId) {

        // The SparseArray is keyed by each decorator's message id, not its row id. Only rows whose
        // decorId is at least decoratorId are included.
        SparseArray result = querySparse(selectByChatSql, new String[]{
                        String.valueOf(chatId), String.valueOf(decoratorId)},
                builder, new IKeySelector() {
                    @Override
                    public Object selectKey(Object object) {
                        MessageDecorator decorator = (MessageDecorator) object;
                        return decorator.getMessageId();
                    }
                });
        return result;
    }


    @Override
    public List findPending() {

        List result = queryList(selectPendingSql, new String[]{
                String.valueOf(0), String.valueOf(0)}, builder);
        return result;
    }

    @Override
    public MessageDecorator findById(int damageDecorationId) {
        // The cache is checked first to avoid a query. On a miss, the builder both builds the row
        // and caches it.
        MessageDecorator result = (MessageDecorator) getCache().get(damageDecorationId);
        if (result == null) {
            result = (MessageDecorator) queryOne(selectByIdSql,
                    new String[]{String.valueOf(damageDecorationId)}, builder, null);
        }
        return result;
    }

    public MessageDecorator findByIdAndChat(int damageDecorationId, int chatId) {
        // There is no cache check up front, but the builder still returns a cached instance for a
        // known id. toStringArray gives the id first and the chat id second, matching the
        // placeholder order.
        MessageDecorator result = (MessageDecorator) queryOne(selectByIdAndChatSql,
                DbGateway.toStringArray(damageDecorationId, chatId), builder, null);
        return result;
    }


    private static class MessageDecoratorUpdateBinder extends Binder {

        @Override
        public String getSql() {
            return table.getUpdateSql();
        }

        @Override
        public void bindStatement(Object object, SQLiteStatement statement) {
            bindEntry((MessageDecorator) object, statement);
        }


        /**
         * Binds every column, then the id, so the update targets the existing row.
         */
        public void bindEntry(MessageDecorator decorator, SQLiteStatement statement) {
            statement.bindLong(table.decorId.index, decorator.getDecorId());
            statement.bindLong(table.parentId.index, decorator.getParentId());
            statement.bindLong(table.userId.index, decorator.getUserId());
            statement.bindLong(table.chatId.index, decorator.getChatId());
            statement.bindString(table.name.index, decorator.getName());
            statement.bindString(table.data.index, decorator.getData());
            statement.bindLong(table.type.index, decorator.getType());
            statement.bindLong(table.subType.index, decorator.getSubType());
            statement.bindString(table.date.index, decorator.getDateString());
            statement.bindLong(table.state.index, decorator.getState());
            statement.bindLong(table.status.index, decorator.getStatus());
            statement.bindString(table.guid.index, decorator.getUuid());
            statement.bindLong(table.messageNumber.index, decorator.getMessageNumber());
            statement.bindLong(table.version.index, decorator.getVersion());
            statement.bindString(table.userUid.index, decorator.getUserUID());
            statement.bindString(table.chatUid.index, decorator.getChatUID());
            // The id goes to parameter number getColumnCount() instead of idColumn.index. This
            // position and the placeholder order in getUpdateSql have to agree.
            statement.bindLong(table.getColumnCount(), decorator.getId());

        }
    }

    @Override
    public void updateAll(final Collection collection) {
        // Each element must be a MessageDecorator, because the binder casts it.
        bindAll(collection, new MessageDecoratorUpdateBinder());
    }

    private static class MessageDecoratorBinder extends Binder {

        @Override
        public String getSql() {
            return table.getInsertOrIgnoreSql();
        }

        public void bindStatement(Object object, SQLiteStatement statement) {
            bindEntry((MessageDecorator) object, statement);
        }

        public void setRowId(Object object, int id) {
            assignId((MessageDecorator) object, id);
        }

        /**
         * Binds the same columns as MessageDecoratorUpdateBinder except the id, so a column added
         * to DecorTable must be bound in both. String fields go through bindString, which rejects
         * null.
         */
        public void bindEntry(MessageDecorator decorator, SQLiteStatement statement) {
            statement.bindLong(table.decorId.index, decorator.getDecorId());
            statement.bindLong(table.parentId.index, decorator.getParentId());
            statement.bindLong(table.userId.index, decorator.getUserId());
            statement.bindLong(table.chatId.index, decorator.getChatId());
            statement.bindString(table.name.index, decorator.getName());
            statement.bindString(table.data.index, decorator.getData());
            statement.bindLong(table.type.index, decorator.getType());
            statement.bindLong(table.subType.index, decorator.getSubType());
            statement.bindString(table.date.index, decorator.getDateString());
            statement.bindLong(table.state.index, decorator.getState());
            statement.bindLong(table.status.index, decorator.getStatus());
            statement.bindString(table.guid.index, decorator.getUuid());
            statement.bindLong(table.messageNumber.index, decorator.getMessageNumber());
            statement.bindLong(table.version.index, decorator.getVersion());
            statement.bindString(table.userUid.index, decorator.getUserUID());
            statement.bindString(table.chatUid.index, decorator.getChatUID());
        }

        /**
         * Copies the row id into the decorator; saveAll relies on that id being positive before it
         * caches and indexes the decorator.
         */
        public void assignId(MessageDecorator decorator, int rowId) {
            decorator.setId(rowId);
        }
    }
}
