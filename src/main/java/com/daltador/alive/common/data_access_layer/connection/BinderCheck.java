/*
 * Binder variant for DbRepository.insertAllIfValid: bindIfValid both checks and binds each object,
 * and only accepted objects are inserted and passed to setRowId.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.database.sqlite.SQLiteStatement;

public abstract class BinderCheck<T> {

	public abstract String getSql();

	/**
	 * Not required to define
	 */
	public void setRowId(Object binderValue, int rowId) {
	}

	/**
	 * Binds the value for insert; returns false if it should be skipped
	 */
	public abstract boolean bindIfValid(Object binderValue, SQLiteStatement statement);

}
