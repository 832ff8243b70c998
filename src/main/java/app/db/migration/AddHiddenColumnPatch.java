/*
 * Adds a NOT NULL integer hidden column to TMessage, with existing rows set to 0 by the default.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class AddHiddenColumnPatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		db.execSQL("ALTER TABLE [TMessage] ADD COLUMN [hidden] INTEGER NOT NULL  DEFAULT 0");
	}
}
