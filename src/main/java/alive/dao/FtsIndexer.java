/*
 * Maintains a full-text search table of chat message text. Message decorators or chat entries are
 * turned into FtsUtil.FtsMessage rows and written in one batch through insertAll. Rows can also be
 * removed by message row id, by chat id or by entry. Each write goes through a small Binder
 * subclass that supplies the SQL and binds one item's values to a reused SQLiteStatement. Both
 * indexing methods catch and log every exception, so a failed index never reaches the caller; the
 * delete methods add no catch of their own.
 */
package alive.dao;

import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.models.FtsUtil;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import alive.dao.contracts.FtsIndexListener;
import app.chat.entries.ChatEntry;
import app.db.schema.TextTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FtsIndexer extends AbstractDao implements FtsIndexListener {

    /**
     * Shared by every binder below; the nested binders are static and hold no outer instance, so
     * they reach the table through this field.
     */
    public static final TextTable table = TextTable.create("TFtsMessage", "tfts");
    /**
     * Kept for FtsUtil.create, which takes it when expanding a chat entry into rows.
     */
    private UserSessionContext profile;

    public FtsIndexer(UserSessionContext profile) {
        super(profile.getDatabaseHost());
        this.profile = profile;
    }

    @Override
    protected BaseTable getTable() {
        return table;
    }

    /**
     * A decorator is indexed only if it is non-null, not broken, of sub-type 2 and tied to no
     * game, meaning both game fields are zero or below. FtsUtil.create may still return null, and
     * such results are dropped. Rows are gathered first so the table sees one insertAll call, or
     * none when nothing qualified. For example, a batch of three where one is broken and one has
     * game id 7 writes a single row.
     */
    void indexMessages(List<MessageDecorator> messages) {
        try {
            List<FtsUtil.FtsMessage> ftsMessages = new ArrayList<>();
            for (MessageDecorator msg : messages) {
                if (!(msg == null || msg.isBroken()) && msg.getSubType() == 2) {

                    ChatEntry chatEntry = msg.getDataModel(false);
                    if (chatEntry.getGameMn() <= 0 && chatEntry.getGameId() <= 0) {
                        FtsUtil.FtsMessage ftsMessage = FtsUtil.create(msg);
                        if (ftsMessage != null) {
                            ftsMessages.add(ftsMessage);
                        }
                    }
                }
            }

            if (!ftsMessages.isEmpty()) {
                insertFtsMessages(ftsMessages);
            }

        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    private void insertFtsMessages(Collection<FtsUtil.FtsMessage> ftsMessages) throws DBaseException {
        insertAll(ftsMessages, new FtsMessageBinder());
    }


    /**
     * Filters like indexMessages but without the sub-type test. One entry can yield several FTS
     * rows, so the whole returned list is appended.
     */
    void indexEntries(List<EntryChatMessage> entries) {
        try {
            List<FtsUtil.FtsMessage> ftsMessages = new ArrayList<>();
            for (EntryChatMessage msg : entries) {
                if (!(msg == null || msg.isBroken())) {
                    ChatEntry chatEntry = msg.getDataModel(false);
                    if (chatEntry.getGameMn() <= 0 && chatEntry.getGameId() <= 0) {
                        List<FtsUtil.FtsMessage> ftsMessageList = FtsUtil.create(msg, getProfile());
                        if (ftsMessageList != null) {
                            ftsMessages.addAll(ftsMessageList);
                        }
                    }
                }
            }

            if (!ftsMessages.isEmpty()) {
                insertFtsMessages(ftsMessages);
            }

        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Removes every FTS row of each listed chat; each chat id is bound in turn as the single
     * DELETE parameter.
     */
    @Override
    public void deleteByChatIds(List<Integer> chatIds) {
        bindAll(chatIds, new DeleteByChatBinder());
    }

    /**
     * Wraps the single id in a list so it takes the same batched delete path.
     */
    @Override
    public void deleteById(int id) {
        List<Integer> idList = new ArrayList<>();
        idList.add(id);
        deleteByIds(idList);
    }

    /**
     * Deletes by the entry's row id (getId), matched against the same id column that deleteById
     * uses.
     */
    public void deleteEntry(EntryChatMessage message) {
        List<EntryChatMessage> messageList = new ArrayList<>();
        messageList.add(message);
        deleteEntries(messageList);
    }

    private void deleteByIds(List<Integer> messageIds) {
        bindAll(messageIds, new DeleteByIdBinder());
    }

    private void deleteEntries(List<EntryChatMessage> messageIds) {
        bindAll(messageIds, new DeleteEntryBinder());
    }

    /**
     * DELETE by row id. The Integer is unboxed into the first parameter, so a null element fails
     * at the unboxing.
     */
    private static class DeleteByIdBinder extends Binder {

        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?", table.getTableName(), table.idColumn);
        }

        @Override
        public void bindStatement(Object id, SQLiteStatement stmt) {
            bindId((Integer) id, stmt);
        }

        public void bindId(Integer id, SQLiteStatement stmt) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Same shape as DeleteByIdBinder but matches the chat column, so one bound value can remove
     * many rows.
     */
    private static class DeleteByChatBinder extends Binder {

        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?", table.getTableName(), table.chatId);
        }

        @Override
        public void bindStatement(Object id, SQLiteStatement stmt) {
            bindChatId((Integer) id, stmt);
        }

        public void bindChatId(Integer id, SQLiteStatement stmt) {
            stmt.bindLong(1, id);
        }
    }

    private static class DeleteEntryBinder extends Binder {

        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?", table.getTableName(), table.idColumn);
        }

        @Override
        public void bindStatement(Object message, SQLiteStatement stmt) {
            bindId((EntryChatMessage) message, stmt);
        }

        public void bindId(EntryChatMessage message, SQLiteStatement stmt) {
            stmt.bindLong(1, message.getId());
        }
    }

    /**
     * Binds one FtsMessage into the table's insert statement: row id, user id, chat id, language
     * and text.
     */
    private static class FtsMessageBinder extends Binder {
        @Override
        public String getSql() {
            return table.getInsertSql();
        }

        @Override
        public void bindStatement(Object ftsMessage, SQLiteStatement stmt) {
            bindFtsMessage((FtsUtil.FtsMessage) ftsMessage, stmt);
        }

        public void bindFtsMessage(FtsUtil.FtsMessage ftsMessage, SQLiteStatement statement) {
            // SQLiteStatement numbers its parameters from 1, so each column's index is shifted by
            // one before binding.
            table.idColumn.bindIntAt(statement, table.idColumn.index + 1, ftsMessage.getId());
            table.userId.bindIntAt(statement, table.userId.index + 1, ftsMessage.getUserId());
            table.chatId.bindIntAt(statement, table.chatId.index + 1, ftsMessage.getChatId());
            table.language.bindStringAt(statement, table.language.index + 1, ftsMessage.getLng());
            table.text.bindStringAt(statement, table.text.index + 1, ftsMessage.getTxt());
        }
    }

    private UserSessionContext getProfile() {
        return this.profile;
    }

}
