/*
 * Gives every table an _id column at index 0 and builds a cached UPDATE that sets every other
 * column and matches on _id.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class Table extends AbstractTable {

    /**
     * Public, so registerColumns finds it through getFields; index 0 sorts it first, and the
     * builders that skip the first column rely on that.
     */
    public final Column idColumn = new Column("_id", 0);
    private String updateSqlCache;

    protected Table(@NonNull String tableName) {this(tableName, null);}

    protected Table(@NonNull String tableName, String alias) {
        super(tableName, alias);
    }

    public String getUpdateSql() {
        if (updateSqlCache == null) {
            List<Column> nonPrimaryKeyColumns = columns.subList(1, columns.size());
            List<String> equalsClause = new ArrayList<>(nonPrimaryKeyColumns.size());
            for (Column column : nonPrimaryKeyColumns) {
                equalsClause.add(column.name + "=?");
            }
            // idColumn formats as "_id" through toString; columns _id, title, date give "UPDATE t
            // SET title=?,date=? WHERE _id=?", so the id is bound last.
            updateSqlCache = String.format("UPDATE %s SET %s WHERE %s=?", tableName, TextUtils.join(",", equalsClause), idColumn);
        }

        return updateSqlCache;
    }
}
