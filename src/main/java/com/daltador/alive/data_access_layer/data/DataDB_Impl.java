package com.daltador.alive.data_access_layer.data;

import androidx.room.InvalidationTracker;

public final class DataDB_Impl extends DataDB
{
	@Override
	protected InvalidationTracker createInvalidationTracker()
	{
		// Builds a new InvalidationTracker on each call from this and the names "user" and "action_data".
		return new InvalidationTracker(this, "user", "action_data");
	}
}
