/*
 * A concrete item list with no behaviour beyond ItemListBase.
 */
package app.chatlist;

import java.util.List;

public class ItemList extends ItemListBase
{
	public ItemList(List bundles)
	{
		super(bundles);
	}
}
