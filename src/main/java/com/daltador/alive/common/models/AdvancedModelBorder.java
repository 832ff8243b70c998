/*
 * AdvancedModel subtype whose border flag is always true; copy builds a fresh instance keeping
 * only the type.
 */
package com.daltador.alive.common.models;

public class AdvancedModelBorder extends AdvancedModel {
	private boolean border = true;

	public AdvancedModelBorder(int type) {
		super(type);
	}

	public AdvancedModelBorder copy() {
		AdvancedModelBorder border = new AdvancedModelBorder(getType());
		
		return border;
	}

	public boolean getBorder() {
		return border;
	}
}
