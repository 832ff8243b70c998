/*
 * Context wrapper that redirects database files into nested sub-directories of the default
 * database directory. Opening and deleting both resolve the name through getDatabasePath, so every
 * access uses the same file.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class CustomDbContext extends ContextWrapper {

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		// Supplies the default error handler so both overloads open through the same path
		// resolution.
		return openOrCreateDatabase(name, mode, factory, new DefaultDatabaseErrorHandler());
	}

	private String[] pathSegments;

	@Override
	public boolean deleteDatabase(String name) {
		return super.deleteDatabase(getDatabasePath(name).getAbsolutePath());
	}

	// Places the database inside the configured nested sub-directories, if any
	@Override
	public File getDatabasePath(String name) {
		if (pathSegments == null || pathSegments.length == 0) {
			return super.getDatabasePath(name);
		} else {
			// Example: segments {"a","b"} with name "x.db" give the default database path of "a",
			// then b/x.db inside it, creating a/b when missing.
			File file = super.getDatabasePath(pathSegments[0]);
			for (int i = 1; i < pathSegments.length; i++) {
				file = new File(file, pathSegments[i]);
			}
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(file, name);
			return file;
		}
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
	}

	protected CustomDbContext() {
		super(null);
	}
}
