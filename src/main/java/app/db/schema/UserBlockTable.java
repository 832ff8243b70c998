/*
 * Defines a user block table with six Column fields numbered 0 to 5. Unlike the other tables here,
 * it extends AbstractTable directly. create takes no arguments, always builds the table named
 * TUserBlock with alias tub, and then registers its columns.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;

public class UserBlockTable extends AbstractTable {
    public Column userId = new Column("user_id", 0);
    public Column type = new Column("type", 1);
    public Column state = new Column("state", 2);
    public Column reason = new Column("reason", 3);
    public Column timeStamp = new Column("time_stamp", 4);
    public Column data = new Column("data", 5);

    private UserBlockTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static UserBlockTable create() {
        String tableName = "TUserBlock";
        UserBlockTable table = new UserBlockTable(tableName, "tub");
        registerColumns(table);
        return table;
    }
}
