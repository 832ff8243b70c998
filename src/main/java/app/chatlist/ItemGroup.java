/*
 * Groups a plain item list with four SortedItemList slots and a loaded flag, all set by callers,
 * and can sum the unread counts of its items.
 */
package app.chatlist;

import java.util.List;

public class ItemGroup extends TimestampedBase
{
	private SortedItemList top;

	private List items;

	private SortedItemList bottom;

	private SortedItemList first;

	private SortedItemList second;

    private boolean loaded;

	public SortedItemList getTop()
	{
		return top;
	}

	public List getItems()
	{
		return items;
	}

	public SortedItemList getBottom()
	{
		return bottom;
	}

	public SortedItemList getFirst()
	{
		return this.first;
	}

	public SortedItemList getSecond()
	{
		return second;
	}

    public boolean isLoaded()
    {
        return loaded;
    }

	public void setTop(SortedItemList top)
	{
		this.top = top;
	}

	public void setItems(List items)
	{
		this.items = items;
	}

	public void setBottom(SortedItemList bottom)
	{
		this.bottom = bottom;
	}

	public void setFirst(SortedItemList unread)
	{
		this.first = unread;
	}


	public void setSecond(SortedItemList above)
	{
		this.second = above;
	}

	// last computed sum of the items' unread counts
    private volatile int cachedCount = 0;

    /**
     * Example: items with unread counts 2, 0 and 5 give 7, and a null list gives 0. Each item must
     * be a ChatItem. The sum is also stored in the volatile field so other threads see the latest
     * value.
     */
    int computeCount()
    {
        if(items == null)
        {
            return cachedCount = 0;
        }

        int count = 0;
        for(ChatItem item: (List<ChatItem>) items)
        {
            count += item.getUnreadCount();
        }

        return cachedCount = count;
    }
}
