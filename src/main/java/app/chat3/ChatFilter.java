/*
 * Holds one page of list items with hasMore, loaded and complete flags; the setters return this
 * for chaining, but only items and hasMore have setters.
 */
package app.chat3;

import java.util.List;

public class ChatFilter {

	private boolean complete;
	private List items;
	private boolean loaded;
	private boolean hasMore;

	public ChatFilter setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		return this;
	}

	public List getItems() {

		return items;
	}

	public ChatFilter setItems(List items) {

		this.items = items;
		return this;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public boolean isLoaded() {
		return loaded;
	}
}
