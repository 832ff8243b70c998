/*
 * Builds the intent that opens a chat screen from a parsed deep-link query. handle reads the
 * action parameter and wraps the single intent in a list. It returns null only when both owner and
 * id are empty.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.ui.activities.ActivityDialogues;

import java.util.Collections;
import java.util.List;

public class ChatDeepLinkHandler extends DeepLinkHandler
{
	private final ProfileAccess user;

	public ProfileAccess getUser() {
		return user;
	}

	public ChatDeepLinkHandler(ProfileAccess user)
	{
		this.user = user;
	}

	List handle(Context context, UrlQuerySanitizer parser) throws DeepLinksException
	{
		String sub = parser.getValue("action");
		Intent intent = buildIntent(context, parser, sub);
		return intent == null ? null : Collections.singletonList(intent);
	}

	private Intent buildIntent(Context context, UrlQuerySanitizer parser, String sub) throws DeepLinksException
	{
		String ownerIdStr = parser.getValue("owner");
		String chatId = parser.getValue("id");
		if (StringHelper.isEmpty(ownerIdStr) && StringHelper.isEmpty(chatId))
			return null;
		// A present owner must equal the user's session key, or error type 1 is thrown. An empty
		// owner skips this check.
		if (!StringHelper.isEmpty(ownerIdStr) && !getUser().getSessionKey().equals(ownerIdStr))
			throw newDeepLinkException(1);
		int code = 0;
		// A missing action leaves the code at 0. Only "game" changes the
		// code, to 4.
		switch (sub == null ? "" : sub)
		{
			case "game":
				code = 4;
				break;
		}

		Intent intent = null;
		if (StringHelper.isEmpty(chatId))
		{
			// With no id, the chatid parameter is used instead and the chat opens without a code.
			// For example, chatid=5&action=game opens chat 5 and ignores the game code.
			chatId = parser.getValue("chatid");
			if (!StringHelper.isEmpty(chatId))
				intent = ActivityDialogues.createIntent(context, chatId);
		} else
			intent = ActivityDialogues.createIntentWithCode(context, chatId, code);
		// Reached null when an owner or id was given but no chat id could be found. For example,
		// owner=K alone, with K matching the session key, throws error type 2.
		if (intent == null)
			throw newDeepLinkException(2);
		return intent;
	}
}
