/*
 * Names one table column and holds a position, which is used both as the cursor index for reads
 * and as the default parameter index for binds. The bind methods without "At" use that stored
 * index; the "At" forms take an explicit position.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.sqlite.SQLiteStatement;

public class Column {
    public String name;
    public int index;
    /**
     * registerColumns sets this to alias.name when the table has an alias; the constructor leaves
     * it null.
     */
    public String qualifiedName;

    public Column(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * The column title gives "title=?".
     */
    public String getEqualsClause() {
        return name + "=?";
    }

    /**
     * Binds at the column's own index; SQLiteStatement parameter positions count from 1, while
     * Cursor positions count from 0.
     */
    public void bindInt(SQLiteStatement statement, int value) {
        bindIntAt(statement, index, value);
    }

    public void bindIntAt(SQLiteStatement statement, int index, int value) {
        statement.bindLong(index, value);
    }

    public void bindLongAt(SQLiteStatement statement, int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindStringAt(SQLiteStatement statement, int index, String value) {
        statement.bindString(index, value);
    }

    public void bindBlobAt(SQLiteStatement statement, int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void bindLong(SQLiteStatement statement, long value) {
        bindLongAt(statement, index, value);
    }

    public void bindString(SQLiteStatement statement, String value) {
        bindStringAt(statement, index, value);
    }

    public void bindBlob(SQLiteStatement statement, byte[] value) {
        bindBlobAt(statement, index, value);
    }

    @Override
    public String toString() {
        return name;
    }
}
