/*
 * Holds the list given at construction and substitutes an empty list for null, so getItems and
 * isEmpty never see null.
 */
package app.chatlist;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListBase extends TimestampedBase
{
	private final List items;

	public List getItems()
	{
		return items;
	}

	public boolean isEmpty()
	{
		return items.isEmpty();
	}

	public ItemListBase(List bundles)
	{
        this.items = bundles != null ? bundles : new ArrayList();
	}
}
