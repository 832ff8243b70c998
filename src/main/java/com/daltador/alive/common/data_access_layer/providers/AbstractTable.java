/*
 * Describes a table as a list of Column objects, found by reflection on the subclass's public
 * fields, and builds SQL text from them. After construction, createTable must run so that the
 * columns are registered, qualified with the alias and sorted by index. The column lists and
 * insert statements are built lazily on first request and then cached, so columns added after that
 * are not reflected. Two of the insert builders treat the first column after sorting as the
 * primary key and leave it out.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractTable {
    @NonNull
    protected final List columns = new ArrayList();
    @NonNull
    protected final String tableName;
    private String alias;
    private String aliasedTable;
    private String columnListCache;
    private String insertIgnoreSqlCache;
    private String insertSqlCache;
    private String insertWithIdSqlCache;
    private String qualifiedColumnListCache;

    protected AbstractTable(@NonNull String tableName, String alias) {
        this.tableName = tableName;
        this.alias = alias;
        // Built once; for example, tableName users with alias u gives "users AS u".
        aliasedTable = tableName + " AS " + this.alias;
    }

    private static int compareByIndex(Column left, Column right) {
        // Orders ascending by index: the result is negative when left has the smaller index.
        return left.index - right.index;
    }

    /** Readies a newly built table for use: registers its columns. */
    public static void createTable(AbstractTable table) {
        registerColumns(table);
    }

    protected static void registerColumns(AbstractTable table) {
        registerColumnsWithOffset(table, 0);
    }

    protected static void registerColumnsWithOffset(AbstractTable table, int offset) {
        // getFields returns only public fields, inherited ones included, so columns declared
        // non-public are never registered.
        Field[] fields = table.getClass().getFields();
        try {
            for (Field field : fields) {
                // Only fields declared as Column or Column[] are considered; other public fields
                // are ignored, and null field values are skipped below.
                if (field.getType().equals(Column.class) || field.getType().equals(Column[].class)) {
                    // A table nested as a private class elsewhere is not accessible from here.
                    field.setAccessible(true);
                    Object instance = field.get(table);
                    if (instance != null) {
                        if (instance.getClass().equals(Column.class)) {
                            Column ci = (Column) instance;
                            if (table.getAlias() != null) {
                                // Without an alias, qualifiedName keeps its current value, which
                                // the Column constructor leaves null.
                                ci.qualifiedName = table.getAlias() + "." + ci.name;
                            }
                            // The offset is added to the shared Column object itself; a column at
                            // index 2 registered with offset 5 becomes 7, and registering the same
                            // table twice adds the offset twice and lists the columns twice.
                            ci.index += offset;
                            table.addColumn(ci);
                        } else if (instance.getClass().equals(Column[].class)) {
                            for (Column ci : (Column[]) instance) {
                                if (table.getAlias() != null) {
                                    ci.qualifiedName = table.getAlias() + "." + ci.name;
                                }
                                ci.index += offset;
                                table.addColumn(ci);
                            }
                        }
                    }
                }
            }
            // Sorting after all fields are read makes the list follow index order rather than
            // reflection order, which Java does not specify.
            table.sortColumns();
        } catch (Exception e) {
            // A reflection failure is logged and stops registration, leaving the columns read so
            // far unsorted.
            Log.e("", "", e);
        }
    }

    protected void addColumn(@NonNull Column column) {
        columns.add(column);
    }

    public String getAlias() {
        return alias;
    }

    public String getQualifiedColumnList() {
        // Joins each column's qualifiedName in list order, which is index order once sorted, and
        // caches the result.
        if (qualifiedColumnListCache == null) {
            List<String> tmp = new ArrayList<>(columns.size());
            for (Column ci : (List<Column>) columns) {
                tmp.add(ci.qualifiedName);
            }

            qualifiedColumnListCache = TextUtils.join(",", tmp);
        }

        return qualifiedColumnListCache;
    }

    public String getColumnList() {
        if (columnListCache == null) {
            // TextUtils.join uses each Column's toString, which is its bare name; columns _id and
            // name give "_id,name".
            columnListCache = TextUtils.join(",", columns);
        }

        return columnListCache;
    }

    @NonNull
    public String getTableName() {
        return tableName;
    }

    public String getAliasedTable() {
        return aliasedTable;
    }

    public String getInsertSql() {
        if (insertSqlCache == null) {
            // Skips the first column, so columns _id, title, date give "INSERT INTO t (title,date)
            // VALUES (?,?); SELECT last_insert_rowid()". With no registered columns, subList(1, 0)
            // throws.
            List<Column> nonPrimaryKeyColumns = columns.subList(1, columns.size());
            List<String> sqlColune = new ArrayList<>(nonPrimaryKeyColumns.size());
            List<String> extras = new ArrayList<>(nonPrimaryKeyColumns.size());

            for (Column ci : nonPrimaryKeyColumns) {
                sqlColune.add(ci.name);
                extras.add("?");
            }

            insertSqlCache = String.format("INSERT INTO %s (%s) VALUES (%s); SELECT last_insert_rowid()",
                                           tableName,
                                           TextUtils.join(",", sqlColune),
                                           TextUtils.join(",", extras));
        }

        return insertSqlCache;
    }

    public String getInsertSqlWithId() {
        // Like getInsertSql, but keeps every column, so the caller binds the id as well.
        if (insertWithIdSqlCache == null) {
            List<String> sqlColune = new ArrayList<>(columns.size());
            List<String> extras = new ArrayList<>(columns.size());

            for (Column ci : (List<Column>) columns) {
                sqlColune.add(ci.name);
                extras.add("?");
            }

            insertWithIdSqlCache = String.format("INSERT INTO %s (%s) VALUES (%s); SELECT last_insert_rowid()",
                                           tableName,
                                           TextUtils.join(",", sqlColune),
                                           TextUtils.join(",", extras));
        }

        return insertWithIdSqlCache;
    }

    public String getInsertOrIgnoreSql() {
        // INSERT OR IGNORE makes SQLite skip a row that would break a uniqueness constraint
        // instead of failing.
        if (insertIgnoreSqlCache == null) {
            List<Column> nonPrimaryKeyColumns = columns.subList(1, columns.size());
            List<String> sqlColune = new ArrayList<>(nonPrimaryKeyColumns.size());
            List<String> extras = new ArrayList<>(nonPrimaryKeyColumns.size());

            for (Column ci : nonPrimaryKeyColumns) {
                sqlColune.add(ci.name);
                extras.add("?");
            }

            insertIgnoreSqlCache = String.format("INSERT OR IGNORE INTO %s (%s) VALUES (%s); SELECT last_insert_rowid()",
                                                 tableName,
                                                 TextUtils.join(",", sqlColune),
                                                 TextUtils.join(",", extras));
        }

        return insertIgnoreSqlCache;
    }

    public int getColumnCount() {
        return columns.size();
    }

    protected void sortColumns() {
        // Sorts the shared list in place, so later reads see columns in index order.
        Collections.sort((List<Column>) columns, (left, right) -> compareByIndex(left, right));
    }

    @Override
    public String toString() {
        return getColumnList();
    }


    public static class Fields {}
}
