/*
 * A Room database at schema version 1 that creates the tables user and action_data, each holding
 * only an integer primary key id. The invalidation tracker watches these same two tables.
 */
package com.daltador.alive.data_access_layer.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DataDB_Impl extends DataDB
{
	@Override
	protected InvalidationTracker createInvalidationTracker()
	{
		// Builds a new InvalidationTracker on each call from this and the names "user" and "action_data".
		return new InvalidationTracker(this, "user", "action_data");
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config)
	{
		// The two tables the tracker watches, each row keyed by its id.
		final SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1)
		{
			@Override
			public void onCreate(SupportSQLiteDatabase db)
			{
				// IF NOT EXISTS makes creation a no-op if the tables are already there.
				db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `action_data` (`id` INTEGER PRIMARY KEY)");
			}

			@Override
			public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion)
			{
			}
		};
		// The helper is built from the configuration's own factory, database name and the callback
		// above.
		return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name).callback(callback).build());
	}

	@Override
	public void clearAllTables()
	{
		// Room's check throws if this runs on the main thread, because the deletes block.
		assertNotMainThread();
		final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
		// Deletes every row but keeps the tables and their schema.
		db.execSQL("DELETE FROM `user`");
		db.execSQL("DELETE FROM `action_data`");
	}
}
