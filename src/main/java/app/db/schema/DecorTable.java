/*
 * Declares a decor table schema as sixteen Column fields numbered 1 to 16. Among them are both id
 * and uid forms for user and chat (user_id and user_uid, chat_id and chat_uid). Instances come
 * only from create, which constructs the table and registers its columns with the caller's offset.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class DecorTable extends BaseTable {
    public Column decorId = new Column("decor_id", 1);
    public Column parentId = new Column("parent_id", 2);
    public Column userId = new Column("user_id", 3);
    public Column chatId = new Column("chat_id", 4);
    public Column name = new Column("name", 5);
    public Column data = new Column("data", 6);
    public Column type = new Column("type", 7);
    public Column subType = new Column("sub_type", 8);
    public Column state = new Column("state", 9);
    public Column date = new Column("date", 10);
    public Column status = new Column("status", 11);
    public Column guid = new Column("guid", 12);
    public Column messageNumber = new Column("message_number", 13);
    public Column version = new Column("version", 14);
    public Column userUid = new Column("user_uid", 15);
    public Column chatUid = new Column("chat_uid", 16);

    /**
     * Private, so the registration step in create always runs.
     */
    private DecorTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    /**
     * There is no zero-offset shortcut here; callers that want no offset pass 0 themselves.
     */
    public static DecorTable create(String tableName, String tableAlias, int offset) {
        DecorTable table = new DecorTable(tableName, tableAlias);
        AbstractTable.registerColumnsWithOffset(table, offset);
        return table;
    }
}
