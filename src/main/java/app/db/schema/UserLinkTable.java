/*
 * Maps a user link table with nine columns, numbered 1 to 9, onto Column fields, including two
 * user columns, user_a and user_b. create forwards to createWithOption with offset 0, which
 * constructs the table and registers the columns with that offset.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class UserLinkTable extends BaseTable {
    public Column userA = new Column("user_a", 1);
    public Column userB = new Column("user_b", 2);
    public Column type = new Column("type", 3);
    public Column uuid = new Column("uuid", 4);
    public Column date = new Column("date", 5);
    public Column state = new Column("state", 6);
    public Column protocol = new Column("protocol", 7);
    public Column data = new Column("data", 8);
    public Column action = new Column("action", 9);

    /**
     * Protected, so subclasses can extend it, but the factory always returns a plain
     * UserLinkTable.
     */
    protected UserLinkTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static UserLinkTable create(String tableName, String tableAlias) {
        return createWithOption(tableName, tableAlias, 0);
    }

    public static UserLinkTable createWithOption(String tableName, String tableAlias, int offset) {
        UserLinkTable table = new UserLinkTable(tableName, tableAlias);
        registerColumnsWithOffset(table, offset);
        return table;
    }
}
