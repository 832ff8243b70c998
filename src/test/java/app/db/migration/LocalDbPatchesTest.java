package app.db.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upgrading an old local database keeps its rows and gives them the new columns' defaults. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbPatchesTest {

    @Test
    public void oldChatRoomsGetTheNewColumnsAndUploadTableOnce() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE [TChatRoom] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [chat_id] INTEGER)");
        db.execSQL("CREATE TABLE [TChatRoomTUser] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [user_id] INTEGER)");
        db.execSQL("CREATE TABLE [TMessage] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [text] TEXT)");
        db.execSQL("INSERT INTO TChatRoom (chat_id) VALUES (5)");
        db.execSQL("INSERT INTO TChatRoomTUser (user_id) VALUES (9)");
        db.execSQL("INSERT INTO TMessage (text) VALUES ('hi')");

        // In the order the local database applies them: the upload table is made before the
        // chat-room patch tries to make it again.
        new CreateUploadAssetsTablePatch().applyPatch(db);
        new AddHiddenColumnPatch().applyPatch(db);
        new AddChatRoomParamsColumnsPatch().applyPatch(db);

        try (Cursor c = db.rawQuery("SELECT chat_id, params, local_params FROM TChatRoom", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(5, c.getInt(0));
            assertEquals("", c.getString(1));
            assertEquals("", c.getString(2));
        }
        try (Cursor c = db.rawQuery("SELECT content_flags FROM TChatRoomTUser", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(-1, c.getInt(0));
        }
        try (Cursor c = db.rawQuery("SELECT hidden FROM TMessage", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        db.execSQL("INSERT INTO TUploadAssets (type, id_a) VALUES (1, 2)");
        try (Cursor c = db.rawQuery("SELECT use_count, tag, record_date IS NOT NULL FROM TUploadAssets", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
            assertEquals("", c.getString(1));
            assertEquals(1, c.getInt(2));
        }
        db.close();
    }
}
