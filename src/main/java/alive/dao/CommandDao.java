/*
 * Stores chat commands in the TCommands table and reads back those whose state is 0. Writes go
 * through two Binder subclasses, one for inserts and one for updates, that bind the same ten
 * command fields to a prepared statement through the columns of the shared table. The update
 * binder also binds the row id. Reads run selectActiveSql and turn each cursor row into a
 * ChatCommand through CommandEntryBuilder. The query, the builder and both binders all use the one
 * static CommandTable, reached through sharedTable(), so their column positions agree.
 */
package alive.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.ChatCommand;
import app.db.provider.DatabaseHost;
import app.db.schema.CommandTable;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.servers.session.ICommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommandDao extends AbstractDao {
    private static final CommandTable table = CommandTable.create("TCommands", "tcmd");
    /**
     * Built once when the class loads from the table's column list; its single placeholder is the
     * state value, which getPending binds as a string.
     */
    private static final String selectActiveSql = String.format("SELECT %s FROM %s WHERE %s=?", table.getColumnList(), table.getTableName(), table.state);

    /**
     * Builds a new ChatCommand from the cursor's current row, reading each field by the index of a
     * column in the table passed to the constructor, so the cursor must carry that table's
     * columns, as a row from selectActiveSql does.
     */
    public static class CommandEntryBuilder implements IEntryBuilder<ChatCommand> {
        private final CommandTable table;

        public CommandEntryBuilder(CommandTable commandTable) {
            this.table = commandTable;
        }

        @Override
        public ChatCommand build(Cursor cursor, IDbContext dbContext) {
            ChatCommand command = new ChatCommand();
            command.setId(cursor.getInt(this.table.idColumn.index));
            command.setGlobalId(cursor.getInt(this.table.globalId.index));
            command.setChannel(cursor.getInt(this.table.type.index));
            command.setData(cursor.getString(this.table.data.index));
            command.setVersion(cursor.getInt(this.table.version.index));
            command.setFlags(cursor.getInt(this.table.channel.index));
            command.setSubtype(cursor.getInt(this.table.command.index));
            command.setMessage(cursor.getString(this.table.memberA.index));
            command.setExtra(cursor.getString(this.table.memberB.index));
            command.setPriority(cursor.getInt(this.table.transactionId.index));
            command.setState(cursor.getInt(this.table.state.index));
            return command;
        }
    }

    /**
     * Insert binder: binds every field of the command except its id, and setRowId writes a given
     * row id back onto the command.
     */
    private static class CommandSaveBinder extends Binder<ICommand> {
        @Override
        public void bind(ICommand command, SQLiteStatement statement) {
            bindCommand(command, statement);
        }

        public void bindCommand(ICommand command, SQLiteStatement statement) {
            CommandDao.sharedTable().globalId.bindLong(statement, (long) command.getGlobalId());
            CommandDao.sharedTable().data.bindString(statement, command.getData());
            CommandDao.sharedTable().type.bindInt(statement, command.getDataType());
            CommandDao.sharedTable().version.bindInt(statement, command.getVersion());
            CommandDao.sharedTable().channel.bindInt(statement, command.getChannel());
            CommandDao.sharedTable().command.bindInt(statement, command.getCommand());
            CommandDao.sharedTable().memberA.bindString(statement, command.getMemberA());
            CommandDao.sharedTable().memberB.bindString(statement, command.getMemberB());
            CommandDao.sharedTable().transactionId.bindInt(statement, command.getTargetNodeId());
            CommandDao.sharedTable().state.bindInt(statement, command.getState());
        }

        public void assignId(ICommand command, int id) {
            command.setId(id);
        }

        @Override
        public String getSql() {
            return CommandDao.sharedTable().getInsertSql();
        }

        /**
         * The object arrives untyped and is cast to ICommand, so anything else throws
         * ClassCastException.
         */
        @Override
        public void setRowId(Object command, int id) {
            assignId((ICommand) command, id);
        }
    }

    /**
     * Update binder: binds the same ten fields as the insert binder, plus the command's id, so the
     * command must already carry the id of its stored row.
     */
    private static class CommandUpdateBinder extends Binder<ICommand> {
        @Override
        public void bind(ICommand command, SQLiteStatement statement) {
            bindCommandWithId(command, statement);
        }

        public void bindCommandWithId(ICommand command, SQLiteStatement statement) {
            CommandDao.sharedTable().globalId.bindLong(statement, (long) command.getGlobalId());
            CommandDao.sharedTable().data.bindString(statement, command.getData());
            CommandDao.sharedTable().type.bindInt(statement, command.getDataType());
            CommandDao.sharedTable().version.bindInt(statement, command.getVersion());
            CommandDao.sharedTable().channel.bindInt(statement, command.getChannel());
            CommandDao.sharedTable().command.bindInt(statement, command.getCommand());
            CommandDao.sharedTable().memberA.bindString(statement, command.getMemberA());
            CommandDao.sharedTable().memberB.bindString(statement, command.getMemberB());
            CommandDao.sharedTable().transactionId.bindInt(statement, command.getTargetNodeId());
            CommandDao.sharedTable().state.bindInt(statement, command.getState());
            // The row id is bound to the last parameter (the WHERE clause of the update)
            statement.bindLong(CommandDao.sharedTable().getColumnCount(), (long) command.getId());
        }

        @Override
        public String getSql() {
            return CommandDao.sharedTable().getUpdateSql();
        }
    }

    /**
     * Package-level accessor through which the static nested binders reach the shared table.
     */
    static CommandTable sharedTable() {
        return table;
    }

    public CommandDao(DatabaseHost databaseHost) {
        super(databaseHost);
    }

    /**
     * A new CommandUpdateBinder is made for each call and handed to bindAll with the whole
     * collection.
     */
    public void updateAll(Collection<ICommand> collection) {
        bindAll(collection, new CommandUpdateBinder());
    }

    public List<ChatCommand> getPending() {
        // Query arguments are strings, so state 0 goes in as "0". Only rows whose state column
        // equals it come back.
        return queryList(selectActiveSql, new String[]{String.valueOf(0)}, new CommandEntryBuilder(table));
    }

    @Override
    protected BaseTable getTable() {
        return null;
    }

    public void save(ICommand iCommand) throws DBaseException {
        // Wraps the single command in a one-element list, so saving one command and saving many
        // share the insert path in saveAll.
        ArrayList commands = new ArrayList(1);
        commands.add(iCommand);
        saveAll(commands);
    }

    public void saveAll(Collection<? extends ICommand> collection) throws DBaseException {
        // Accepts any subtype of ICommand. Each call gets a fresh CommandSaveBinder, whose
        // setRowId can put a row id back onto its command.
        insertAll(collection, new CommandSaveBinder());
    }
}
