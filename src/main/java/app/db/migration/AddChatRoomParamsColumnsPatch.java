/*
 * Adds two text parameter columns to TChatRoom and a content_flags column to TChatRoomTUser, then
 * creates the TUploadAssets table and its type and id_a index if they are absent.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class AddChatRoomParamsColumnsPatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		// SQLite only accepts an added NOT NULL column with a non-null default, which also fills
		// existing rows: '' here, -1 for content_flags.
		executeSql(db, "ALTER TABLE [TChatRoom] ADD COLUMN  [params] TEXT NOT NULL DEFAULT ('')");
		executeSql(db, "ALTER TABLE [TChatRoom] ADD COLUMN  [local_params] TEXT NOT NULL DEFAULT ('')");
		executeSql(db, "ALTER TABLE [TChatRoomTUser] ADD COLUMN  [content_flags] INTEGER NOT NULL DEFAULT (-1)");
		
		// IF NOT EXISTS skips creation when the same table already exists, as
		// CreateUploadAssetsTablePatch creates it.
		executeSqlSafely(db, "CREATE TABLE IF NOT EXISTS [TUploadAssets] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, [record_date] DATETIME NOT NULL DEFAULT (CURRENT_TIMESTAMP), " +
				"[type] INTEGER NOT NULL DEFAULT (0), [id_a] INTEGER NOT NULL DEFAULT (0), " +
				"[id_b] INTEGER NOT NULL DEFAULT (0), [parameters] TEXT NOT NULL DEFAULT (''), " +
				"[use_count] INTEGER DEFAULT (0), [state] INTEGER DEFAULT (0), " +
				"[tag] TEXT NOT NULL DEFAULT (''), [data] TEXT NOT NULL DEFAULT ('')" +
				");");
		
		executeSqlSafely(db, "CREATE INDEX IF NOT EXISTS [IX_TUploadAssets_Type_IdA] ON [TUploadAssets] ([type] ASC, [id_a] ASC)");
	}
}
