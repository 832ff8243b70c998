/*
 * Adds a NOT NULL text column version_marker to TUser; its default fills the existing rows, as
 * SQLite requires.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class AddVersionMarkerColumnPatch  extends AbstractPatch{

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		db.execSQL("ALTER TABLE [TUser] ADD COLUMN [version_marker] TEXT NOT NULL DEFAULT('')");
	}
}
