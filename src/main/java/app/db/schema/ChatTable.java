/*
 * Describes a chat table schema as 22 public Column fields, each pairing a column name with a
 * number, here running 1 to 22 in declaration order. The only way to get an instance is the static
 * create method. It builds the table under the given name and alias and then passes it to
 * registerColumns, so callers receive a table that has been through registration.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class ChatTable extends BaseTable {
    public Column chatId = new Column("chat_id", 1);
    public Column lastRead = new Column("last_read", 2);
    public Column type = new Column("type", 3);
    public Column typeArg = new Column("type_arg", 4);
    public Column state = new Column("state", 5);
    public Column parentId = new Column("parent_id", 6);
    public Column version = new Column("version", 7);
    public Column date = new Column("date", 8);
    public Column data = new Column("data", 9);
    public Column chatGuid = new Column("chat_guid", 10);
    public Column lastView = new Column("last_view", 11);
    public Column lpi = new Column("lpi", 12);
    public Column language = new Column("language", 13);
    public Column firstMsgNumber = new Column("first_msg_number", 14);
    public Column lastMsgNumber = new Column("last_msg_number", 15);
    public Column lastMsgId = new Column("last_msg_id", 16);
    public Column lastMsgTime = new Column("last_msg_time", 17);
    public Column lastSeenMsgNumber = new Column("last_seen_msg_number", 18);
    public Column lastSeenMsgTime = new Column("last_seen_msg_time", 19);
    public Column deletedToMsgNumber = new Column("deleted_to_msg_number", 20);
    public Column params = new Column("params", 21);
    public Column localParams = new Column("local_params", 22);

    /**
     * Private, so every instance comes from create and goes through registerColumns before any
     * caller sees it.
     */
    private ChatTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static ChatTable create(String tableName, String tableAlias) {
        // Registration runs after the constructor returns, so all the Column field initializers
        // have already run by then, as Java runs them inside the constructor.
        ChatTable table = new ChatTable(tableName, tableAlias);
        registerColumns(table);
        return table;
    }
}
