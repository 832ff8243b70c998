package com.daltador.alive.data_access_layer.data;

import app.locking.a_2;

public final class DataDB_Impl extends DataDB
{
	@Override
	protected a_2 a()
	{
		// Builds a new a_2 on each call from this and the names "user" and "action_data".
		return new a_2(this, "user", "action_data");
	}
}
