/*
 * Routes a settings deep link by its subaction parameter to one settings screen. Three subactions,
 * manageaccount, about and trustandcconfirm, read a further subaction1 parameter to choose a
 * nested screen. Each falls back to its section's main screen when subaction1 is absent or
 * unknown. handle wraps the intent in a one-item list, or returns null for an empty or
 * unrecognized subaction.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.ui.activities.ActivityRalteTix;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;

import java.util.Collections;
import java.util.List;

public class SettingsDeepLinkHandler extends DeepLinkHandler
{
	private final ProfileAccess user;

	public SettingsDeepLinkHandler(ProfileAccess user)
	{
		this.user = user;
	}

	List handle(Context context, UrlQuerySanitizer parser)
	{
		Intent intent = routeBySubaction(context, parser);
		return intent == null ? null : Collections.singletonList(intent);
	}

	private Intent routeBySubaction(Context context, UrlQuerySanitizer parser)
	{
		String sub = parser.getValue("subaction");
		return buildIntent(context, parser, sub);
	}

	private Intent buildIntent(Context context, UrlQuerySanitizer parser, String sub)
	{
		// An empty or missing subaction returns here, before the string switch that would throw on
		// null.
		if (StringHelper.isEmpty(sub)) return null;
		Intent intent = null;
		// Matching is exact and case-sensitive. A subaction that matches no case leaves the intent
		// null.
		switch (sub)
		{
			case "language":
				intent = languageIntent(context);
				break;
			case "trash_settings":
				intent = trashSettingsIntent(context);
				break;
			case "profile_settings":
				intent = ActivitySettings.profileIntent(context);
				break;
			case "manageaccount":
				intent = manageAccountIntent(context, parser);
				break;
			case "ignored_list":
				intent = ignoredListIntent(context);
				break;
			case "about":
				intent = aboutIntent(context, parser);
				break;
			case "trustandcconfirm":
				intent = trustAndConfirmIntent(context, parser);
				break;
			case "notifications":
				intent = notificationsIntent(context);
				break;
		}
		return intent;
	}

	private Intent manageAccountIntent(Context context, UrlQuerySanitizer parser)
	{
		// Only the first subaction1 parameter counts, because the loop breaks after it whether or
		// not its value matched. For example, subaction1=changemail opens ActivityRalteTix, while
		// subaction1=x opens account management.
		List<UrlQuerySanitizer.ParameterValuePair> params = parser.getParameterList();
		Intent intent = null;
		for (UrlQuerySanitizer.ParameterValuePair param : params)
		{
			if (!param.mParameter.equals("subaction1"))
				continue;
			switch (param.mValue)
			{
				case "changepassword":
					intent = ActivitySettings.changePasswordIntent(context);
					break;
				case "changemail":
					// The changemail link opens the same screen that emailverification opens in
					// the trust and confirmation section.
					intent = new Intent(context, ActivityRalteTix.class);
					break;
			}
			break;
		}
		// The fallback also covers links with no subaction1 at all, so manageaccount never yields
		// null.
		if (intent == null)
			intent = ActivitySettings.accountManagementIntent(context);
		return intent;
	}

	private Intent ignoredListIntent(Context context)
	{
		return ActivitySettings.blockIntent(context);
	}

	private Intent languageIntent(Context context)
	{
		return ActivitySettings.languageSettingsIntent(context);
	}

	/**
	 * The trash_settings subaction opens the chat settings screen.
	 */
	private Intent trashSettingsIntent(Context context)
	{
		return ActivitySettings.chatSettingsIntent(context);
	}

	private Intent notificationsIntent(Context context)
	{
		return ActivitySettings.notificationsIntent(context);
	}

	private Intent aboutIntent(Context context, UrlQuerySanitizer parser)
	{
		List<UrlQuerySanitizer.ParameterValuePair> params = parser.getParameterList();
		Intent intent = null;
		// As in manageAccountIntent, the first subaction1 decides. Only license changes the
		// screen, and any other value keeps the about screen.
		for (UrlQuerySanitizer.ParameterValuePair param : params)
		{
			if (!param.mParameter.equals("subaction1"))
				continue;
			switch (param.mValue)
			{
				case "license":
					intent = ActivitySettings.licenseAgreementIntent(context);
					break;
			}
			break;
		}
		if (intent == null)
			intent = ActivitySettings.aboutIntent(context);
		return intent;
	}

	private Intent trustAndConfirmIntent(Context context, UrlQuerySanitizer parser)
	{
		List<UrlQuerySanitizer.ParameterValuePair> params = parser.getParameterList();
		Intent intent = null;
		// The first subaction1 picks phone, email or document verification. Any other value, or no
		// subaction1, gives the trust and confirmation screen, so this method never returns null.
		for (UrlQuerySanitizer.ParameterValuePair param : params)
		{
			if (!param.mParameter.equals("subaction1"))
				continue;
			switch (param.mValue)
			{
				case "phoneverification":
					intent = new Intent(context, ActivityVerifyPhone.class);
					break;
				case "emailverification":
					intent = new Intent(context, ActivityRalteTix.class);
					break;
				case "docverification":
					intent = new Intent(context, ActivityVerifyDocument.class);
					break;
			}
			break;
		}
		if (intent == null)
			intent = ActivitySettings.trustAndConfirmationIntent(context);
		return intent;
	}
}
