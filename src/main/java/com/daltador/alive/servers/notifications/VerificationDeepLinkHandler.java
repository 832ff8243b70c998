/*
 * Maps a deep link's action parameter straight to a screen: phone, email or document verification,
 * or a moment opened by its postId. It reads action rather than subaction and keeps no user.
 * handle wraps the result in a one-item list, or returns null when no screen applies.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.activities.ActivityRalteTix;
import com.daltador.alive.ui.activities.ActivityPostDetails;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;

import java.util.Collections;
import java.util.List;

public class VerificationDeepLinkHandler extends DeepLinkHandler
{

	/**
	 * Returns a raw List holding at most one Intent, or null.
	 */
	List handle(Context context, UrlQuerySanitizer parser)
	{
		Intent intent = routeByAction(context, parser);
		return intent == null ? null : Collections.singletonList(intent);
	}

	private Intent routeByAction(Context context, UrlQuerySanitizer parser)
	{
		String sub = parser.getValue("action");
		return buildIntent(context, parser, sub);
	}

	private Intent buildIntent(Context context, UrlQuerySanitizer parser, String sub)
	{
		Intent intent = null;
		// A missing action gives null. Unknown actions give
		// null.
		if (sub == null)
			return null;
		// An empty action passes the null check but matches no case, so it also gives null.
		switch (sub)
		{
			case "phoneverification":
				intent = verifyPhoneIntent(context);
				break;
			case "emailverification":
				// The emailverification action opens ActivityRalteTix, the same screen the
				// settings handler uses for emailverification.
				intent = ralteTixIntent(context);
				break;
			case "docverification":
				intent = verifyDocumentIntent(context);
				break;
			// A moment link needs a non-empty postId. For example, action=moment&postId=12 opens
			// post 12, while action=moment alone gives null.
			case "moment":
				intent = postIntent(context, parser);
				break;
		}
		return intent;
	}

	private Intent postIntent(Context context, UrlQuerySanitizer parser)
	{
		String postId = parser.getValue("postId");
		if (!StringHelper.isEmpty(postId))
			return ActivityPostDetails.createIntent(context, postId);
		return null;
	}

	private Intent verifyPhoneIntent(Context context)
	{
		return new Intent(context, ActivityVerifyPhone.class);
	}

	private Intent ralteTixIntent(Context context)
	{
		return new Intent(context, ActivityRalteTix.class);
	}

	private Intent verifyDocumentIntent(Context context)
	{
		return new Intent(context, ActivityVerifyDocument.class);
	}
}
