/*
 * Creates TFtsMessage as an FTS4 virtual table holding message text together with user, chat and
 * language columns, so the text can be queried with full-text MATCH.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class CreateFtsMessageTablePatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		// fts4
		executeSql(db, "CREATE VIRTUAL TABLE [TFtsMessage] USING fts4 ([_id] INTEGER NOT NULL, [user_id] INTEGER NOT NULL, " +
				"[chat_id] INTEGER NOT NULL, [lng] TEXT NOT NULL, [txt] TEXT NOT NULL)");
	}
}
