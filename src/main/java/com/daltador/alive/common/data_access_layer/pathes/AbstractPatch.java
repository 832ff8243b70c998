/*
 * Base for database patches: a subclass overrides applyPatch to run its SQL on an open connection,
 * either letting errors propagate or, through executeSqlSafely, logging them and continuing.
 */
package com.daltador.alive.common.data_access_layer.pathes;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.log.LogWriter;

public abstract class AbstractPatch {

    protected static void executeSql(SQLiteDatabase db, String script) {
        db.execSQL(script);
    }

    /**
     * Any exception from the statement is logged and swallowed, so the later steps of a patch
     * still run.
     */
    protected static void executeSqlSafely(SQLiteDatabase db, String script) {
        try {
            executeSql(db, script);
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    /**
     * Применение набора изменений к базе
     * @param db    Соединение с базой
     */
    public void applyPatch(SQLiteDatabase db) {
    }
}
