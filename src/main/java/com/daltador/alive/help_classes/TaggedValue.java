/*
 * Immutable pair of an int tag and any value; the class neither checks nor interprets either.
 */
package com.daltador.alive.help_classes;

public class TaggedValue {

	private final int type;
	private final Object value;

	public TaggedValue(int type, Object value) {
		this.type = type;
		this.value = value;
	}
	public Object getValue() {
		return value;
	}

	public int getType() {
		return type;
	}

}
