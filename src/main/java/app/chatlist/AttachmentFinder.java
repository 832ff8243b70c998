/*
 * Finds items of the inherited list by numeric type, returning the first match in list order, or
 * null when no item has that type.
 */
package app.chatlist;

import app.follow.ProfileRelation;

import java.util.Collection;
import java.util.List;

public class AttachmentFinder extends ItemListBase
{
	public AttachmentFinder(List bundles)
	{
		super(bundles);
	}

	/**
	 * This is a linear scan, and every element must be a ProfileRelation or the cast throws.
	 */
	private static ProfileRelation findByType(Collection items, int flag)
	{
		for(ProfileRelation item : (Collection<ProfileRelation>) items)
		{
			if(item.getType() == flag)
			{
				return item;
			}
		}

		return null;
	}

	public ProfileRelation getCallItem()
	{
		return findByType(getItems(), 3);
	}

	public ProfileRelation getPhotoItem()
	{
		return findByType(getItems(), 1);
	}
}
