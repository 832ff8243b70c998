/*
 * Holds the database name and directory path for IDbContext, and creates that directory, including
 * parents, when it is constructed.
 */
package com.daltador.alive.common.data_access_layer.connection;

import java.io.File;

public abstract class DbContext implements IDbContext {

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public String getName() {
		return name;
	}

	private String path;
	private String name;

	protected DbContext(String name, String path) {
		this.name = name;
		this.path = path;
		File fi = new File(path);
		if (!fi.exists()) {
			fi.mkdirs();
		}
	}
}
