/*
 * Reacts to broadcasts that carry chat state in their extras. Intents without extras are ignored
 * and two actions are matched by name. Otherwise the "Chats" list of conversation ids selects a
 * nested bundle per id, whose "What" int, defaulting to 0, becomes MessageFlags; ids without a
 * bundle are skipped.
 */
package com.daltador.alive.loaders.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.chat.sync.MessageFlags;

public class ChatStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle b = intent.getExtras();
		if (b == null)
			return;
		// each handled case ends in a NullPointerException
		if ("ChatConnection".equals(intent.getAction())) {
			throw null;
		}
		if ("ProcessorPiecesChatBadges".equals(intent.getAction())) {
			throw null;
		}
		ArrayList<String> flagsList = b.getStringArrayList("Chats");
		if (flagsList == null)
			return;
		for (String convId : flagsList) {
			Bundle bb = b.getBundle(convId);
			if (bb == null)
				continue;
			MessageFlags flags = new MessageFlags(bb.getInt("What", 0));
			if (flags.containsAll(8)) {
				throw null;
			}
			throw null;
		}
	}
}
