/*
 * Maps a product table with ten columns, numbered 1 to 10, onto Column fields. The create and
 * createWithOption factories build the table and register its columns; create passes an offset of
 * 0.
 */
package app.db.schema;

import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

public class ProductTable extends BaseTable {
    public Column productId = new Column("product_id", 1);
    public Column title = new Column("title", 2);
    public Column description = new Column("description", 3);
    public Column image = new Column("image", 4);
    public Column location = new Column("location", 5);
    public Column version = new Column("version", 6);
    public Column state = new Column("state", 7);
    public Column type = new Column("type", 8);
    public Column size = new Column("size", 9);
    public Column data = new Column("data", 10);

    /**
     * Public constructor; only the factories add the registerColumnsWithOffset call.
     */
    public ProductTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static ProductTable create(String tableName, String tableAlias) {
        return createWithOption(tableName, tableAlias, 0);
    }

    public static ProductTable createWithOption(String tableName, String tableAlias, int offset) {
        ProductTable table = new ProductTable(tableName, tableAlias);
        // registerColumnsWithOffset is reached here without a class prefix, as an inherited static
        // method.
        registerColumnsWithOffset(table, offset);
        return table;
    }
}
