/*
 * Holds a named entry with an order value, a color fixed at the shared default, and text that
 * starts empty and is changed in place by withText.
 */
package app.chat.smiles;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.dorbeno.EDorbeNoContentOrder;
import com.daltador.alive.common.help_classes.ContextHelper;

public class DorbeNoEntry {
	private final String name;
	private int color;
	/**
	 * Resolved once, when the class is first loaded, so ContextHelper must already be able to
	 * supply colors at that point.
	 */
	private final static int DEFAULT_COLOR = ContextHelper.getColor(R.color.lrp_red2);
	private final EDorbeNoContentOrder order;
	private String text;

	public DorbeNoEntry(String name, EDorbeNoContentOrder order) {
		this.color = DEFAULT_COLOR;
		this.text = "";
		this.name = name;
		this.order = order;
	}

	public int getColor() {
		return this.color;
	}

	public String getName() {
		return this.name;
	}

	public EDorbeNoContentOrder getOrder() {
		return order;
	}

	public String getText() {
		return this.text;
	}

	public DorbeNoEntry withText(String text) {
		this.text = text;
		return this;
	}
}
