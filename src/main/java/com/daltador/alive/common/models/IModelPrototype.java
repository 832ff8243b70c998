/*
 * Contract for list models: report an integer type and accept a list position.
 */
package com.daltador.alive.common.models;

public interface IModelPrototype {
	int getType();
	void setPositionInList(int position);
}
