/*
 * Declares a message table schema as nineteen Column fields numbered 1 to 19 in declaration order.
 * The private constructor forces callers through create. create builds the table from the given
 * name and alias, then calls registerColumns on it, with no offset parameter.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class MessageTable extends BaseTable {
    public Column messageId = new Column("message_id", 1);
    public Column userId = new Column("user_id", 2);
    public Column chatId = new Column("chat_id", 3);
    public Column text = new Column("text", 4);
    public Column data = new Column("data", 5);
    /**
     * type1, type2 and type3 are three separate columns, numbered 6, 7 and 8.
     */
    public Column type1 = new Column("type1", 6);
    public Column type2 = new Column("type2", 7);
    public Column type3 = new Column("type3", 8);
    public Column state = new Column("state", 9);
    public Column date = new Column("date", 10);
    public Column role = new Column("role", 11);
    public Column guid = new Column("guid", 12);
    public Column status = new Column("status", 13);
    public Column messageNumber = new Column("message_number", 14);
    public Column version = new Column("version", 15);
    public Column hidden = new Column("hidden", 16);
    public Column userUid = new Column("user_uid", 17);
    public Column chatUid = new Column("chat_uid", 18);
    public Column msgUid = new Column("msg_uid", 19);

    private MessageTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static MessageTable create(String tableName, String tableAlias) {
        MessageTable table = new MessageTable(tableName, tableAlias);
        // Called only after construction, when every Column field above has already been
        // initialized by the constructor.
        registerColumns(table);
        return table;
    }
}
