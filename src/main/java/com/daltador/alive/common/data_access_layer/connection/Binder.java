/*
 * Base for the per-type SQL binders that DbRepository uses. getSql supplies one statement,
 * bindStatement fills its parameters for each object, and setRowId receives each row's result.
 */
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
	 * Use it for insert and update. Binds the value through bind, unless a binder binds the raw
	 * value itself by overriding this.
	 */
	@SuppressWarnings("unchecked")
	public void bindStatement(Object binderValue, SQLiteStatement statement) {
		// The cast is unchecked, so a value of the wrong type fails with ClassCastException only
		// when a typed override of bind is reached.
		bind((T) binderValue, statement);
	}

	/**
	 * Binds one typed value; binders that override bindStatement need not define it.
	 */
	public void bind(T value, SQLiteStatement statement) {
	}

}
