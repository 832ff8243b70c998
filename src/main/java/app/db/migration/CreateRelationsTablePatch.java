/*
 * Creates TRelations, which holds typed links between two users with uuid, date, state, protocol,
 * data and action fields, plus a unique key index; any failure is only logged.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.help_classes.LogHelper;

public class CreateRelationsTablePatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);

		try {
			db.execSQL("CREATE TABLE [TRelations] ([_id] INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE, [user_a] TEXT NOT NULL , [user_b] TEXT NOT NULL , [type] INTEGER NOT NULL , [uuid] TEXT NOT NULL , [date] TEXT NOT NULL , [state] INTEGER NOT NULL  DEFAULT 0, [protocol] INTEGER NOT NULL  DEFAULT 1, [data] TEXT NOT NULL  DEFAULT '', [action] INTEGER NOT NULL DEFAULT 0);");

			// One row per ordered user pair and type: a, b differs from b, a, but an insert that
			// repeats all three values fails.
			db.execSQL("CREATE UNIQUE INDEX [IX_TRelations_Key] ON [TRelations] ([user_a] ASC, [user_b] ASC, [type] ASC);");
		}
		catch (Exception ex) {
			LogHelper.error(ex);
		}
	}
}
