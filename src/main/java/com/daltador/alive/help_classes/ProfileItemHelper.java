/*
 * Turns a profile link's paths into help sections, one per path in the same order, each looked up
 * in the session's content repository.
 */
package com.daltador.alive.help_classes;

import java.util.ArrayList;
import java.util.List;

import app.minevo.HelpSection;
import app.catalog2.ContentRepository;
import com.daltador.alive.entities.profile.ProfileLink;
import com.daltador.alive.entities.profile.UserSessionContext;

public abstract class ProfileItemHelper
{
	public static List createItemList(UserSessionContext model, ProfileLink link)
	{
		List list = new ArrayList(link.getPaths().size());

		final ContentRepository repository = model.getContentRepository();

		// While the repository isn't ready, the empty presized list is returned, so callers get no
		// sections.
		if (!repository.isReady())
			return list;

		for (int i=0;i<link.getPaths().size();i++)
		{
			list.add(new HelpSection(model, repository.findHelp((String) link.getPaths().get(i))));
		}
		
		return list;
	}
}
