/*
 * Describes a four-column text table and overrides getInsertSql to build a parameterized INSERT
 * statement from the registered columns. Registration in the factories has to come before the
 * first getInsertSql call, since the statement is cached and never rebuilt.
 */
package app.db.schema;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.Column;

import alive.dao.BaseTable;

import java.util.ArrayList;
import java.util.List;

public class TextTable extends BaseTable {
    public Column userId = new Column("user_id", 1);
    public Column chatId = new Column("chat_id", 2);
    /**
     * Field names differ from the column names here: language maps to lng and text maps to txt.
     */
    public Column language = new Column("lng", 3);
    public Column text = new Column("txt", 4);


    private String insertSql;

    public TextTable(String tableName, String tableAlias) {
        super(tableName, tableAlias);
    }

    public static TextTable create(String tableName, String tableAlias) {
        return createWithOption(tableName, tableAlias, 0);
    }

    public static TextTable createWithOption(String tableName, String tableAlias, int offset) {
        TextTable table = new TextTable(tableName, tableAlias);
        registerColumnsWithOffset(table, offset);
        return table;
    }

    @Override
    public String getInsertSql() {
        // Built on first call and kept in insertSql, with one ? per entry in columns, in list
        // order. For columns user_id, chat_id, lng, txt and table name T it yields INSERT INTO T
        // (user_id,chat_id,lng,txt) VALUES (?,?,?,?). An empty list gives INSERT INTO T () VALUES
        // ().
        if (insertSql == null) {
            List<String> colNames = new ArrayList<>(columns.size());
            List<String> params = new ArrayList<>(columns.size());
            for (Column col : (List<Column>) columns) {
                colNames.add(col.name);
                params.add("?");
            }
            insertSql = String.format("INSERT INTO %s (%s) VALUES (%s)",
                    tableName, TextUtils.join(",", colNames), TextUtils.join(",", params));
        }

        return insertSql;
    }

}
