/*
 * Maps a command table with ten columns, numbered 1 to 10, onto Column fields. Both factories
 * construct the table and register its columns through AbstractTable.registerColumnsWithOffset.
 * create is the same as createWithOption with an offset of 0.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class CommandTable extends BaseTable {
    public Column command = new Column("command", 1);
    public Column type = new Column("type", 2);
    public Column memberA = new Column("member_a", 3);
    public Column memberB = new Column("member_b", 4);
    public Column data = new Column("data", 5);
    public Column channel = new Column("channel", 6);
    public Column globalId = new Column("global_id", 7);
    public Column version = new Column("version", 8);
    public Column transactionId = new Column("transaction_id", 9);
    public Column state = new Column("state", 10);

    /**
     * Public, unlike the factory path: calling it directly leaves out the
     * registerColumnsWithOffset step.
     */
    public CommandTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static CommandTable create(String tableName, String tableAlias) {
        return createWithOption(tableName, tableAlias, 0);
    }

    /**
     * The offset is handed to registerColumnsWithOffset unchanged and is not checked here.
     */
    public static CommandTable createWithOption(String tableName, String tableAlias, int offset) {
        CommandTable table = new CommandTable(tableName, tableAlias);
        AbstractTable.registerColumnsWithOffset(table, offset);
        return table;
    }
}
