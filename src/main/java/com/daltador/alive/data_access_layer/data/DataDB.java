package com.daltador.alive.data_access_layer.data;

import app.locking.b_2;

/**
 * DataDB_Impl supplies the a_2 instance through a().
 */
public abstract class DataDB extends b_2
{
	private static final Object lock = new Object();
}
