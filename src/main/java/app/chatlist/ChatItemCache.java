/*
 * Keeps chat items in a SortedList ordered by the given callback and reads them back by position.
 */
package app.chatlist;

import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.models.IChatItem;

class ChatItemCache
{
	private final SortedList items;

	public IChatItem getItem(int position)
	{
		return (IChatItem) items.get(position);
	}

	ChatItemCache(SortedList.Callback callback)
	{
		this.items = new SortedList(IChatItem.class, callback, 256);
	}
}
