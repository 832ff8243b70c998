/*
 * SQLiteOpenHelper that opens the database named by an IDbContext and upgrades it by applying
 * patches. The app Context passed in is kept for raw resources and deletion. The IDbContext only
 * supplies the name and is handed back through getContext. Database errors are logged with the
 * failing file's path.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.common.log.LogWriter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DbConnection extends SQLiteOpenHelper implements IRepositoryConnection {

	private final IDbContext context;
	private Context appContext;

	public DbConnection(Context context, IDbContext container, int dbVersion) {
		super(context, container.getName(), null, dbVersion, DbConnection::logDatabasePath);
		this.context = container;
		this.appContext = context;
	}

	// Database error handler: logs the path of the failing database
	private static void logDatabasePath(SQLiteDatabase db) {
		String path = db.getPath();
		LogWriter.logErrorMessage(path);
	}

	@Override
	public synchronized void close() {
		super.close();
	}

	@Override
	public IDbContext getContext() {
		return context;
	}

	@Override
	public SQLiteDatabase getWritableDb() {
		return this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Applies every patch from index oldVersion - 1 to the end of the list, whatever
		// newVersion is. For example, upgrading from 2 with three patches applies indices 1 and 2.
		List<AbstractPatch> patches = getPatches();
		for (int i = oldVersion - 1; i < patches.size(); i++) {
			patches.get(i).applyPatch(db);
		}
	}

	protected List<AbstractPatch> getPatches() {
		return new ArrayList<AbstractPatch>();
	}

	/**
	 * Runs a raw resource one line at a time, so each line must hold one complete SQL statement.
	 * Any failure is logged and rethrown unchecked.
	 */
	protected synchronized void executeScriptFromRaw(SQLiteDatabase db, int resourceId) {
		try {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.appContext.getResources().openRawResource(resourceId)))) {
				String sqlLine;
				while ((sqlLine = reader.readLine()) != null) {
					db.execSQL(sqlLine);
				}
			}
		} catch (Exception e) {
			LogWriter.logError(e);
			throw new RuntimeException(e);
		}
	}

	public boolean deleteDb() {
		close();
		return appContext.deleteDatabase(getDatabaseName());
	}

}
