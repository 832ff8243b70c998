package com.daltador.alive.common.data_access_layer.connection;

import android.database.sqlite.SQLiteStatement;

public abstract class Binder<T> {

	public abstract String getSql();

	/**
	 * Not required to define
	 */
	public void setRowId(Object binderValue, int rowId) {
	}

	/**
	 * Use it for insert and update
	 */
	public abstract void bindStatement(Object binderValue, SQLiteStatement statement);

}
