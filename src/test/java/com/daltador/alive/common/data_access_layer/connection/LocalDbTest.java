package com.daltador.alive.common.data_access_layer.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.provider.DatabaseContext;
import app.db.provider.EmptyDbConnection;
import app.db.schema.MessageTable;

/** The local chat database: per-user file, schema from res/raw, rows written through the schema classes. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {

    @Test
    public void messageIsStoredInThePerUserDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseContext userContext = new DatabaseContext(app, Arrays.asList("u42", "chat"));
        ContextHelper.init(app);
        DbConnection connection = new EmptyDbConnection(userContext, new LocalDbContext("local.db", null), 1);

        SQLiteDatabase db = connection.getWritableDb();
        File file = new File(new File(app.getDatabasePath("u42"), "chat"), "local.db");
        assertEquals(file.getAbsolutePath(), db.getPath());
        connection.executeScriptFromRaw(db, R.raw.localdb);

        MessageTable table = MessageTable.create("TMessage", "m");
        SQLiteStatement insert = db.compileStatement(table.getInsertSql());
        table.messageId.bindLong(insert, 7L);
        table.text.bindString(insert, "hello");
        table.msgUid.bindString(insert, "uid-7");
        table.hidden.bindLong(insert, 1L);
        long rowId = insert.executeInsert();

        try (Cursor c = db.rawQuery("SELECT " + table.getColumnList() + " FROM TMessage WHERE _id=?",
                new String[] {String.valueOf(rowId)})) {
            assertTrue(c.moveToFirst());
            assertEquals(7L, c.getLong(table.messageId.index));
            assertEquals("hello", c.getString(table.text.index));
            assertEquals("uid-7", c.getString(table.msgUid.index));
            assertEquals(1, c.getInt(table.hidden.index));
        }

        assertTrue(connection.deleteDb());
        assertFalse(file.exists());
    }
}
