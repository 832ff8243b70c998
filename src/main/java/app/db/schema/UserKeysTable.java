/*
 * Describes a user keys table with seven Column fields numbered 1 to 7: a user id, private and
 * public base and social columns, versions and state. Instances come only from the factories.
 * create uses offset 0, and createWithOption constructs the table and then passes its offset to
 * AbstractTable.registerColumnsWithOffset.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class UserKeysTable extends BaseTable {
    public Column userId = new Column("user_id", 1);
    public Column privateBase = new Column("private_base", 2);
    public Column publicBase = new Column("public_base", 3);
    public Column publicSocial = new Column("public_social", 4);
    public Column privateSocial = new Column("private_social", 5);
    public Column versions = new Column("versions", 6);
    public Column state = new Column("state", 7);

    /**
     * Private, so registration through the factories cannot be skipped.
     */
    private UserKeysTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static UserKeysTable create(String tableName, String tableAlias) {
        return createWithOption(tableName, tableAlias, 0);
    }

    public static UserKeysTable createWithOption(String tableName, String tableAlias, int offset) {
        UserKeysTable table = new UserKeysTable(tableName, tableAlias);
        AbstractTable.registerColumnsWithOffset(table, offset);
        return table;
    }
}
