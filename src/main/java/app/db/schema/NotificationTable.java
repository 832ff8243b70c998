/*
 * Defines a notification table layout with thirteen Column fields numbered 1 to 13. create
 * delegates to createWithOption with offset 0. createWithOption constructs the table and registers
 * its columns through AbstractTable.registerColumnsWithOffset.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class NotificationTable extends BaseTable {
    public Column globalId = new Column("global_id", 1);
    public Column type = new Column("type", 2);
    public Column count = new Column("count", 3);
    public Column type2 = new Column("type2", 4);
    public Column dependsOn = new Column("depends_on", 5);
    public Column channel = new Column("channel", 6);
    public Column marker = new Column("marker", 7);
    public Column sender = new Column("sender", 8);
    public Column data = new Column("data", 9);
    public Column token = new Column("token", 10);
    public Column state = new Column("state", 11);
    public Column origin = new Column("origin", 12);
    public Column notification = new Column("notification", 13);

    /**
     * Protected rather than private, so subclasses can construct it. A subclass instance made this
     * way skips the registration done in createWithOption unless it registers its columns itself.
     */
    protected NotificationTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static NotificationTable create(String tableName, String tableAlias) {
        return createWithOption(tableName, tableAlias, 0);
    }

    /**
     * Always returns a NotificationTable, never a subclass, even though the constructor is
     * protected.
     */
    public static NotificationTable createWithOption(String tableName, String tableAlias, int offset) {
        NotificationTable table = new NotificationTable(tableName, tableAlias);
        AbstractTable.registerColumnsWithOffset(table, offset);
        return table;
    }
}
