/*
 * Creates TUserBlock, which holds block state, reason, timestamp and data per user and block type;
 * the composite primary key allows one row per user_id and type pair.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class CreateUserBlockTablePatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		executeSqlSafely(db, "CREATE TABLE [TUserBlock] ([user_id] TEXT NOT NULL, [type] INTEGER NOT NULL, [state] INTEGER NOT NULL," +
				" [reason] INTEGER NOT NULL, [time_stamp] TEXT NOT NULL, [data] TEXT NOT NULL," +
				" PRIMARY KEY([user_id],[type]))");
	}
}
