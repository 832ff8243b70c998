/*
 * Static helpers that run SQL through an IRepositoryConnection's writable database and wrap any
 * failure in DBaseException. The batch methods compile the binder's SQL once, then bind and
 * execute it for each object inside one transaction, reporting each row back through setRowId. The
 * transaction is marked successful only after every object is processed, so any failure rolls all
 * of them back.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.exceptions.DBaseException;

import java.util.Collection;

import lombok.SneakyThrows;

public class DbRepository {

	public static void execSql(String sql, IRepositoryConnection con) throws DBaseException {
		try {
			con.getWritableDb().execSQL(sql);
		} catch (Exception e) {
			throw new DBaseException(e);
		}
	}

	public static void execSqlWithArgs(String sql, String[] bindArgs, IRepositoryConnection con) throws DBaseException {
		try {
			con.getWritableDb().execSQL(sql, bindArgs);
		} catch (Exception e) {
			throw new DBaseException(e);
		}
	}

	public static <T> void insertAll(Iterable<T> objects, Binder<T> binder, SQLiteDatabase db) throws DBaseException {
		SQLiteStatement stmt;
		db.beginTransaction();
		try {
			stmt = db.compileStatement(binder.getSql());
			if (stmt != null) {
				// The one statement is reused for every object, so the binder must bind every
				// parameter each time, or earlier bindings stay in place.
				for (Object u : objects) {
					binder.bindStatement(u, stmt);
					long rowId = stmt.executeInsert();
					// executeInsert returns the new row id, or -1 when the insert fails, and the
					// value is narrowed to int.
					binder.setRowId(u, (int) rowId);
				}
				stmt.close();
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			throw new DBaseException(e);
		} finally {
			db.endTransaction();
		}
	}

	public static <T> void insertAllConnected(Iterable<T> objects, Binder<T> binder, IRepositoryConnection con) throws DBaseException {
		SQLiteDatabase db = con.getWritableDb();
		insertAll(objects, binder, db);
	}

	/**
	 * Checks object parameters for validation. If object is valid, this object will be inserted using binder.
	 */
	public static <T> void insertAllIfValid(Iterable<T> objects, BinderCheck<T> binder, IRepositoryConnection con) throws DBaseException {
		SQLiteStatement stmt;
		SQLiteDatabase db = con.getWritableDb();
		db.beginTransaction();
		try {
			stmt = db.compileStatement(binder.getSql());
			if (stmt != null) {
				for (Object u : objects) {
					// Rejected objects are neither inserted nor passed to setRowId.
					if (binder.bindIfValid(u, stmt)) {
						long rowId = stmt.executeInsert();
						binder.setRowId(u, (int) rowId);
					}
				}
				stmt.close();
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			throw new DBaseException(e);
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The returned cursor belongs to the caller, who must close it.
	 */
	public static Cursor rawQuery(String sql, String[] selectionArgs, IRepositoryConnection con) throws DBaseException {
		try {
			return con.getWritableDb().rawQuery(sql, selectionArgs);
		} catch (Exception e) {
			throw new DBaseException(e);
		}
	}

	/**
	 * SneakyThrows lets the checked DBaseException propagate without a throws clause.
	 */
	@SneakyThrows
	public static <T> void updateAll(Collection<T> objects, Binder<T> binder, IRepositoryConnection con) {
		SQLiteDatabase db = con.getWritableDb();

		db.beginTransaction();
		try {
			SQLiteStatement stmt = db.compileStatement(binder.getSql());
			if (stmt != null) {
				for (Object u : objects) {
					binder.bindStatement(u, stmt);
					int rowId = stmt.executeUpdateDelete();
					// Here setRowId receives the number of rows the update changed, not a row id.
					binder.setRowId(u, rowId);
				}
				stmt.close();
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			throw new DBaseException(e);
		} finally {
			db.endTransaction();
		}
	}

}
