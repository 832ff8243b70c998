/*
 * A singleton receiver that queues one-time messages parsed from server JSON and shows them one at
 * a time as dialogs, only in MainActivity. addMessages deduplicates by guid against both the
 * in-memory map and the guids saved as already read in preferences. showNext pops a guid and
 * builds a dialog. Dismissing that dialog saves the guid as read, drops it from the map, clears
 * the dialog field and calls showNext again, so queued messages appear in sequence. A local
 * "ChatOtf" broadcast with flag 32 also triggers showNext.
 */
package com.daltador.alive.help_classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JOTFMessage;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.dialogs.DialogsStatistic;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.servers.notifications.DeepLinkNavigator;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import app.auth.MaintenanceManager;
import app.chat.sync.MessageFlags;
import app.ui.views.VoicePlayer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OTFMessageHandler extends BroadcastReceiver {

	public static final OTFMessageHandler instance = new OTFMessageHandler();

	/**
	 * Lets JsonHelper.toList build one JOTFMessage for each JSON entry into an ArrayList.
	 */
	private static class OtfListCreator implements JsonEntry.IListCreator {

		@Override
		public List newList() {
			return new ArrayList<>();
		}

		@Override
		public JOTFMessage newItem(String name, JSONObject data) {
			return new JOTFMessage(data);
		}
	}

	private final OtfListCreator listCreator = new OtfListCreator();
	/**
	 * Ascending by sort key; for keys 5 and 2 the result is 3, so the message with key 2 comes
	 * first.
	 */
	private final Comparator messageComparator = (Comparator<JOTFMessage>)(OTFMessageHandler::compareBySortKey);

	/**
	 * The queue holds guids in arrival order (sorted within each batch), and the map holds the
	 * message for each guid. Both are emptied only by clear, or entry by entry as messages are
	 * shown and dismissed.
	 */
	private final Queue pendingQueue = new ConcurrentLinkedQueue();
	private final Map messagesByRefName = new HashMap<>();
	private final Set activityClassNames = new HashSet();
	/**
	 * Non-null from creation until dismissal; showDialog does nothing while it is set.
	 */
	private DialogContainer dialog;

	private OTFMessageHandler() {
		activityClassNames.add(MainActivity.class.getName());
	}

	private String getLanguage(){
		return LanguageUtils.getSessionLanguage();
	}

	@SuppressWarnings("ConstantConditions")
	private List<Pair<String, String>> parseEntries(EntriesText text, String lang) {
		List<Pair<String, String>> data = new ArrayList<>();
		try {
			String json = text.getText(lang);
			//noinspection ConstantConditions
			json = TextUtils.isEmpty(json) ? text.getDefaultText() : json;

			if (!TextUtils.isEmpty(json)) {
				JSONObject obj = new JSONObject(json);
				Iterator<String> it = obj.keys();
				while (it.hasNext()) {
					String k = it.next();
					data.add(new Pair<>(k, obj.optString(k)));
				}
			}
		} catch (Exception e) {
			data = null;
			LogHelper.error(e);
		}
		return data;
	}

	/**
	 * Falls back to the default text when the text for the language is empty.
	 */
	private String getText(EntriesText text, String lang) {
		if (text == null) {
			return null;
		}
		String res = text.getText(lang);
		return TextUtils.isEmpty(res) ? text.getDefaultText() : res;
	}

	private static int compareBySortKey(JOTFMessage m1, JOTFMessage m2) {
		return (m1.getSortKey() - m2.getSortKey());
	}

	/**
	 * Deep links are routed inside the app and other URLs are opened as pages. The dialog is
	 * dismissed even when that fails, so the dismiss listener still marks the message read.
	 */
	private void onOptionClicked(final Pair<String, String> opt, final ProfileSource profile, final HPActivityBase activity, View view) {
		String url = opt.second;
		try {
			if (DeepLinkNavigator.isDeepLink(url)) {
				new DeepLinkNavigator(profile.getSession()).handleUriString(activity, url);
			} else {
				ActivityLauncher.openUrlInActivity(activity, url);
			}
		} catch (Exception e) {
			LogHelper.error(e);
		}
		dialog.dismiss();
	}

	private List<JOTFMessage> parseMessages(JSONArray data) {
		List<JOTFMessage> messages = JsonHelper.toList(data, listCreator);
		Collections.sort(messages, messageComparator);
		return messages;
	}

	private void showDialog(final ProfileSource profile, final HPActivityBase activity, final String refName, String title, final String txt, final List<Pair<String, String>> options) {
		if (dialog == null) {
			DialogView dialogView = new DialogView(activity);
			dialogView.setButtonsOrientation(DialogView.EButtonsOrientation.Vertical);
			dialogView.setTitle(title);

			@SuppressLint("InflateParams")
			View content = LayoutInflater.from(activity).inflate(R.layout.layout_otf_text, null);
			TextView txtText = content.findViewById(com.daltador.alive.R.id.txt);
			txtText.setText(txt);
			dialogView.setContent(content);

			if (options != null && !options.isEmpty()) {
				for (final Pair<String, String> o : options) {
					dialogView.addButton(3, o.first, view -> onOptionClicked(o, profile, activity, view));
				}
			}
			dialogView.addButton(2, ContextHelper.getString(com.daltador.alive.R.string.ok), null);

			dialog = Dialogs.createDialog(activity, dialogView);
			// Not cancelable, so only a button closes it and the read-marking dismiss listener
			// runs.
			dialog.setCancelable(false);

			dialog.setOnDismissListener(dialog -> {
				profile.getSession().getPreferences().addOtfGuid(refName);
				messagesByRefName.remove(refName);
				OTFMessageHandler.this.dialog = null;
				showNext(activity);
			});
		}
	}

	/**
	 * Leaves any open dialog alone; only queued and known messages are dropped.
	 */
	public void clear() {
		this.pendingQueue.clear();
		this.messagesByRefName.clear();
	}

	public void addMessages(UserSessionContext session, JSONArray data) {
		if (data == null || session == null) {
			return;
		}

		try {
			List<JOTFMessage> messages = parseMessages(data);
			// Messages with an empty guid, a guid already queued or a guid already read are
			// skipped. Messages added before an exception stay queued.
			if (messages != null && messages.size() > 0) {
				Set<String> readIds = session.getPreferences().getOtfGuids();
				for (JOTFMessage msg : messages) {
					if (!TextUtils.isEmpty(msg.getGuid())) {
						if (!messagesByRefName.containsKey(msg.getGuid()) && !readIds.contains(msg.getGuid())) {
							LogHelper.debug2("Added = " + msg.getGuid());
							messagesByRefName.put(msg.getGuid(), msg);
							this.pendingQueue.add(msg.getGuid());
						}
					}
				}
			}
		} catch (Exception e) {
			LogHelper.error(e);
		}
	}

	public boolean hasPending() {
		return !pendingQueue.isEmpty();
	}

	public void register(LocalBroadcastManager bs) {
		bs.registerReceiver(this, new IntentFilter("ChatOtf"));
	}

	public void showNext(HPActivityBase activity) {
		// Every check below returns without polling, so the guid stays queued for a later call.
		if (activity == null || !hasPending() || !activity.equals(ProgramControllerHelper.getController().getCurrentActivity())) {
			return;
		}

		if (DialogsStatistic.instance.getCount() != 0) {
			return;
		}

		if (VoicePlayer.playing) {
			return;
		}

		if (MaintenanceManager.hasRule()){
			return;
		}

		if (!activityClassNames.contains(activity.getClass().getName())) {
			return;
		}

		final ProfileSource profile = activity.getAccount();
		// poll removes the guid from the queue. If the map lacks it, the recursion moves on until
		// a message is found or the queue is empty.
		String ref = (String) this.pendingQueue.poll();
		final JOTFMessage message = (JOTFMessage) messagesByRefName.get(ref);
		if (message != null) {
			Map map = new HashMap<>();
			map.put("RefName", message.getGuid());
			ServiceCallbacks.logWithExtras("Show OTF", map);

			String lang = getLanguage();
			String title = getText(message.getHdTexts(), lang);
			String text = getText(message.getMsgTexts(), lang);
			// A null list means the dialog gets only the OK button.
			List<Pair<String, String>> entries = message.getData().hasButtons() ? parseEntries(message.getData().getButtons(), lang) : null;
			showDialog(profile, activity, message.getGuid(), title, text, entries);
		} else {
			showNext(activity);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extra = intent.getExtras();
		if (extra == null) {
			return;
		}

		MessageFlags flags = new MessageFlags(extra.getInt("What", 0));
		// Only the bit value 32 in the "What" flags triggers a show; other flags are ignored.
		if (flags.containsAll(32)) {
			Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
			if (activity instanceof HPActivityBase) {
				showNext((HPActivityBase) activity);
			}
		}
	}
}
