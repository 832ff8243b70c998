package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class DorbenoTable extends BaseTable {
    /**
     * These fields are final, unlike in the other tables, so the Column objects cannot be replaced
     * after construction. The field dorbenoName maps to the column "dorbeno".
     */
    public final Column dorbenoName = new Column("dorbeno", 1);
    public final Column category = new Column("category", 2);
    public final Column phrase = new Column("phrase", 3);

    public DorbenoTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static DorbenoTable create(String tableName, String tableAlias) {
        return createWithOption(tableName, tableAlias, 0);
    }

    public static DorbenoTable createWithOption(String tableName, String tableAlias, int offset) {
        DorbenoTable table = new DorbenoTable(tableName, tableAlias);
        registerColumnsWithOffset(table, offset);
        return table;
    }
}
