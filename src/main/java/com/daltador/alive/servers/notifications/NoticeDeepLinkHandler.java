/*
 * Maps a deep link's subaction parameter to one screen. profile opens a user profile by id, notice
 * opens the notice list, and create opens moment creation. handle returns a one-item list, or null
 * when the subaction is empty or unknown, or when a profile link lacks an id.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.activities.ActivityMomentsCreate;
import com.daltador.alive.ui.activities.ActivityNotice;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import java.util.Collections;
import java.util.List;

public class NoticeDeepLinkHandler extends DeepLinkHandler
{

	/**
	 * Returns a raw List that holds at most one Intent, or null instead of an empty list.
	 */
	List handle(Context context, UrlQuerySanitizer parser)
	{
		Intent intent = subactionIntent(context, parser);
		return intent == null ? null : Collections.singletonList(intent);
	}

	private Intent subactionIntent(Context context, UrlQuerySanitizer parser)
	{
		String sub = parser.getValue("subaction");
		return buildIntent(context, parser, sub);
	}

	private Intent buildIntent(Context context, UrlQuerySanitizer parser, String sub)
	{
		// Guards the string switch below, which would throw on a null subaction.
		if (StringHelper.isEmpty(sub)) return null;
		Intent intent = null;
		switch (sub)
		{
			case "profile":
				intent = profileIntent(context, parser);
				break;
			case "notice":
				intent = noticeIntent(context, parser);
				break;
			case "create":
				intent = ActivityMomentsCreate.newIntent(context);
				break;
		}
		return intent;
	}

	private Intent noticeIntent(Context context, UrlQuerySanitizer parser)
	{
		// The loop stops at the first subaction1 parameter, and no value of it alters the result.
		// For example, subaction1=likes and no subaction1 both give ActivityNotice.newIntent.
		List<UrlQuerySanitizer.ParameterValuePair> params = parser.getParameterList();
		for (UrlQuerySanitizer.ParameterValuePair param : params)
		{
			if (!param.mParameter.equals("subaction1"))
				continue;
			switch (param.mValue)
			{
				case "likes":
				case "follows":
				case "comments":
					break;
			}
			break;
		}
		return ActivityNotice.newIntent(context);
	}

	private Intent profileIntent(Context context, UrlQuerySanitizer parser)
	{
		// An empty or missing id gives null, so handle returns null for such a profile link.
		String id = parser.getValue("id");
		if (!StringHelper.isEmpty(id))
			return ActivityProfile.createIntentWithUserId(context, id);
		return null;
	}
}
