package app.common;

import java.util.List;

/**
 * The holder of a list of items
 */
public class ItemListHolder {

	private List items;                                // the items stored in the holder

	/**
	 * Keeps the given list reference. getItems returns that same list.
	 */
	public ItemListHolder(List items) {
		this.items = items;
	}

	public List getItems() {
		return items;
	}
}
