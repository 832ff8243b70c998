/*
 * Adds a non-unique index on TRelations over user_a then type, for queries filtering by both.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class CreateRelationsTypeIndexPatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);

		executeSqlSafely(db, "CREATE INDEX [IX_TRelations_Type] ON [TRelations] ([user_a] ASC, [type] ASC);");
	}
}
