/*
 * AdvancedModel subtype holding a text label plus its gravity, font and bold flag. The gravity,
 * font and bold setters return this for chaining, while text can only be set through ofText, which
 * builds a new instance.
 */
package com.daltador.alive.common.models;

import android.view.Gravity;

import com.daltador.alive.common.help_classes.FontHelper;

public class AdvancedModelInfo extends AdvancedModel {
	private String text = null;
	private int gravity = Gravity.CENTER;
	private FontHelper.EFont font = FontHelper.EFont.ROBOTO_REGULAR;
	private boolean bold;

	public AdvancedModelInfo(int type) {
		super(type);
	}

	private AdvancedModelInfo setText(String text) {
		this.text = text;
		
		return this;
	}

	/**
	 * The new model keeps only the type. Gravity, font and bold go back to CENTER, ROBOTO_REGULAR
	 * and false, and this instance is left unchanged.
	 */
	public AdvancedModelInfo ofText(String text) {
		AdvancedModelInfo model = new AdvancedModelInfo(getType());
		
		return model.setText(text);
	}

	public FontHelper.EFont getFont() {
		return font;
	}

	public int getGravity() {
		return gravity;
	}

	public boolean getBold() {
		return bold;
	}

	public AdvancedModelInfo setBold(boolean bold) {
		this.bold = bold;
		
		return this;
	}

	public AdvancedModelInfo setFont(FontHelper.EFont font) {
		this.font = font;
		
		return this;
	}

	public String getText() {
		return text;
	}

	public AdvancedModelInfo setGravity(int alignment) {
		this.gravity = alignment;
		
		return this;
	}
}
