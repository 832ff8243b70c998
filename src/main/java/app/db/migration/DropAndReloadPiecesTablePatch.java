/*
 * Drops TPieces and rebuilds it by running the SQL lines of the pieces raw resource. If the drop
 * fails, the error is logged and no reload happens. If a line fails while loading, the error is
 * logged through LogWriter and later lines are not run. The reader is closed in either case.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DropAndReloadPiecesTablePatch extends AbstractPatch {

	@Override
	public void applyPatch(SQLiteDatabase db) {
		super.applyPatch(db);
		
		try {
			db.execSQL("DROP TABLE [TPieces]");
			
			loadSqlLines(db, R.raw.pieces);
		}
		catch (Exception ex) {
			LogHelper.error(ex);
		}
	}
	
	// executes every line of the raw resource as a separate SQL statement
	private void loadSqlLines(SQLiteDatabase db, int id) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(ProgramControllerHelper.getController().getResources().openRawResource(id)));
			String line = null;
			// Each line must hold one whole statement, because a statement split across lines
			// fails and stops the loop.
			while ((line = reader.readLine()) != null) {
				db.execSQL(line);
			}
		}
		catch (Exception ex) {
			LogWriter.logError(ex);
		}
		finally {
			try {
				if (reader != null) {
					reader.close();
				}
			}
			catch (IOException ex) {
			}
		}
	}
}
