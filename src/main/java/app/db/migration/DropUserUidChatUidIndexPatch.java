/*
 * Removes the index TChatRoomTUser_UserUID_ChatUID; IF EXISTS makes this a no-op when it is
 * already gone.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class DropUserUidChatUidIndexPatch extends AbstractPatch{

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		executeSqlSafely(db, "DROP INDEX IF EXISTS TChatRoomTUser_UserUID_ChatUID ");
	}
}
