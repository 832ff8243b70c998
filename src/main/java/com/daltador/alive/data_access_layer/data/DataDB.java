package com.daltador.alive.data_access_layer.data;

import androidx.room.RoomDatabase;

/**
 * DataDB_Impl supplies the InvalidationTracker through createInvalidationTracker().
 */
public abstract class DataDB extends RoomDatabase
{
	private static final Object lock = new Object();
}
