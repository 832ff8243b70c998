/*
 * Adds integer column deleted_to_msg_number to TChatRoom; the default 0 fills existing rows, as
 * SQLite requires for NOT NULL.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class AddDeletedToMsgNumberColumnPatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		db.execSQL("ALTER TABLE [TChatRoom] ADD COLUMN [deleted_to_msg_number] INTEGER NOT NULL  DEFAULT 0");
	}
}
