/*
 * Adds a NOT NULL integer notification column to TPieces; existing rows take the default 1, not 0.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class AddPieceNotificationColumnPatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);

		db.execSQL("ALTER TABLE [TPieces] ADD COLUMN [notification] INTEGER NOT NULL DEFAULT 1");
	}
}
