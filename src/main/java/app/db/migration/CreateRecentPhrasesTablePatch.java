package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class CreateRecentPhrasesTablePatch  extends AbstractPatch{

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		db.execSQL("CREATE TABLE [TRecentPhrases] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
				"[dorbeno] INTEGER NOT NULL , [category] INTEGER NOT NULL , [phrase] INTEGER NOT NULL )");

		// The unique index lets each dorbeno, category and phrase combination be stored only
		// once.
		db.execSQL("CREATE UNIQUE INDEX [IX_TRecentPhrases_Dorbeno] ON [TRecentPhrases] ([dorbeno] ASC, [category] ASC, [phrase] ASC)");
	}
}
