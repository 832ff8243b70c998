/*
 * Creates the TUploadAssets table, whose rows carry a type, two integer ids, parameters, a use
 * count, state, tag and data, each with a default, plus an index on type then id_a.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class CreateUploadAssetsTablePatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		// record_date defaults to CURRENT_TIMESTAMP, so a row inserted without it gets the UTC
		// time of insertion.
		executeSqlSafely(db, "CREATE TABLE [TUploadAssets] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, [record_date] DATETIME NOT NULL DEFAULT (CURRENT_TIMESTAMP), " +
				"[type] INTEGER NOT NULL DEFAULT (0), [id_a] INTEGER NOT NULL DEFAULT (0), " +
				"[id_b] INTEGER NOT NULL DEFAULT (0), [parameters] TEXT NOT NULL DEFAULT (''), " +
				"[use_count] INTEGER DEFAULT (0), [state] INTEGER DEFAULT (0), " +
				"[tag] TEXT NOT NULL DEFAULT (''), [data] TEXT NOT NULL DEFAULT ('')" +
				");");
		
		executeSqlSafely(db, "CREATE INDEX [IX_TUploadAssets_Type_IdA] ON [TUploadAssets] ([type] ASC, [id_a] ASC)");
	}
}
