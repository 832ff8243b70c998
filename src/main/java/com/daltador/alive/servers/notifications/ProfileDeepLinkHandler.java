/*
 * Opens a profile screen from a deep link's id parameter. It does so only when the owner parameter
 * is empty or equals the current user's session key. Any other owner, or an empty id, makes handle
 * return null, and nothing is thrown.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import java.util.Collections;
import java.util.List;

public class ProfileDeepLinkHandler extends DeepLinkHandler
{

	private final ProfileAccess user;

	public ProfileDeepLinkHandler(ProfileAccess user)
	{
		this.user = user;
	}

	List handle(Context context, UrlQuerySanitizer parser)
	{
		Intent intent = buildIntent(context, parser);
		return intent == null ? null : Collections.singletonList(intent);
	}

	private Intent buildIntent(Context context, UrlQuerySanitizer sanitizer)
	{
		String owner = sanitizer.getValue("owner");
		// For example, with session key K, owner=K&id=7 opens profile 7, id=7 alone also opens it,
		// and owner=J&id=7 gives null.
		if (StringHelper.isEmpty(owner) || owner.equals(user.getSessionKey()))
		{
			String id = sanitizer.getValue("id");
			if (!StringHelper.isEmpty(id))
				return ActivityProfile.createIntentWithUserId(context, id);
		}
		return null;
	}
}
