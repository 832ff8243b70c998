/*
 * Turns stored chat messages into lowercase full-text-search rows. The public entry point filters
 * by message type flags, wraps the message in a ChatMessageContainer and hands it to exactly one
 * parse method, chosen by flag priority. Each parse method returns (language, text) pairs, where
 * an empty language means none. The private list builder then stamps every pair with the message's
 * user, chat and message ids. A second entry point builds one row from a MessageDecorator's
 * default text, and FtsMessage is the plain mutable row that the builders fill through
 * package-level static helpers.
 */
package com.daltador.alive.models;

import android.text.TextUtils;
import android.util.Pair;

import com.daltador.alive.common.serialization.models.Comments;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryTranslation;
import com.daltador.chat.entities.MessageDecorator;

import chat.message.ChatMessage;
import chat.message.MessageFlags;

import app.chat.entries.ChatEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.chat5.ChatMessageContainer;

public class FtsUtil
{
	/**
	 * One row of the search index: one text in one language for one message; a single message can
	 * yield several rows that share the same three ids.
	 */
	public static class FtsMessage
	{
		private int _id;
		private int _userId;
		private int _chatId;
		private String _lng;
		private String _txt;

		public int getChatId()
		{
			return _chatId;
		}

		public int getId()
		{
			return _id;
		}

		public String getLng()
		{
			return _lng;
		}

		public String getTxt()
		{
			return _txt;
		}

		public int getUserId()
		{
			return _userId;
		}

		public void setChatId(int id)
		{
			_chatId = id;
		}

		public void setId(int id)
		{
			_id = id;
		}

		public void setLng(String lng)
		{
			_lng = lng;
		}

		public void setTxt(String txt)
		{
			_txt = txt;
		}

		public void setUserId(int id)
		{
			_userId = id;
		}

		static void assignChatId(FtsMessage message, int chatId)
		{
			message._chatId = chatId;
		}

		static void assignId(FtsMessage message, int id)
		{
			message._id = id;
		}

		static void assignLng(FtsMessage message, String lng)
		{
			message._lng = lng;
		}

		static void assignTxt(FtsMessage message, String txt)
		{
			message._txt = txt;
		}

		static void assignUserId(FtsMessage message, int userId)
		{
			message._userId = userId;
		}
	}

	/**
	 * Returns null for types outside message and advertisement, but an empty list for the other
	 * skips: a container needing retry that already has a read receipt, unsupported flags, or no
	 * texts found.
	 */
	public static List<FtsMessage> create(EntryChatMessage dbMessage, UserSessionContext environment)
	{
		// Only regular and advertisement messages are indexed; other types yield null
		if ((dbMessage.getType() & MessageFlags.TYPE_MESSAGE) == MessageFlags.TYPE_MESSAGE || (dbMessage.getType() & MessageFlags.TYPE_ADVERTISEMENT) == MessageFlags.TYPE_ADVERTISEMENT)
		{
			List<FtsMessage> list = new ArrayList<>();
			final ChatMessageContainer container = new ChatMessageContainer(dbMessage);
			if (container.needsRetry() && container.hasReadReceipt())
			{
				return list;
			}
			final MessageFlags flags = new MessageFlags(dbMessage.getType());
			if (!flags.isSupported())
			{
				return list;
			}
			List<Pair<String, String>> texts;
			// Branch order sets priority when several flags are set; for example, a type with both
			// the multi-text and audio bits goes to parseFromMultiText because that check comes
			// first.
			if (flags.hasFlag(MessageFlags.TYPE_ADVERTISEMENT))
			{
				texts = parseFromAdvertisement(container, environment);
			}
			else if (flags.hasFlag(MessageFlags.TYPE_MULTI_TEXT_AUDIO) || flags.hasFlag(MessageFlags.TYPE_MULTI_TEXT_TRANSLATION))
			{
				texts = parseFromMultiTextAudio(container);
			}
			else if (flags.hasFlag(MessageFlags.TYPE_MULTI_TEXT) || flags.hasFlag(MessageFlags.TYPE_TITLED_TEXT))
			{
				texts = parseFromMultiText(container);
			}
			else if (flags.hasFlag(MessageFlags.TYPE_AUDIO))
			{
				texts = parseFromAudio(container);
			}
			else
			{
				texts = parseFromText(container);
			}
			// The private builder returns null when there are no pairs, hence the check before
			// copying.
			List<FtsMessage> messages = FtsUtil.create(container, texts);
			if (messages != null && messages.size() > 0)
			{
				list.addAll(messages);
			}
			return list;
		}
		return null;
	}

	private static FtsMessage create(int userId, int chatId, int messageId, String lng, String txt)
	{
		FtsMessage ftsMessage = new FtsMessage();
		FtsMessage.assignId(ftsMessage, messageId);
		FtsMessage.assignUserId(ftsMessage, userId);
		FtsMessage.assignChatId(ftsMessage, chatId);
		FtsMessage.assignLng(ftsMessage, lng);
		FtsMessage.assignTxt(ftsMessage, txt);
		return ftsMessage;
	}

	/**
	 * Every second value must be non-null since it is lowercased; the parse methods add only
	 * non-empty texts. Each row gets the same user, chat and message id, so three pairs give three
	 * rows that differ only in language and text.
	 */
	private static List<FtsMessage> create(ChatMessageContainer container, List<Pair<String, String>> texts)
	{
		if (texts.size() <= 0)
		{
			return null;
		}
		List<FtsMessage> list = new ArrayList<>();
		ChatMessage message = container.getMessage();
		for (Pair<String, String> pair : texts)
		{
			FtsMessage ftsMessage = FtsUtil.create(message.getUserId(), message.getChatId(), message.getId(), pair.first, pair.second.toLowerCase());
			list.add(ftsMessage);
		}
		return list;
	}

	/**
	 * Keys the single row by the decorator's parent id rather than its own, with an empty
	 * language; returns null when the default text is null or empty.
	 */
	public static FtsMessage create(MessageDecorator message)
	{
		String text = message.getDataModel(false).getTexts().getDefaultText();
		if (!TextUtils.isEmpty(text))
		{
			return create(message.getUserId(), message.getChatId(), message.getParentId(), "", text.toLowerCase());
		}
		return null;
	}

	/**
	 * Collects up to four pairs in fixed order: header in the user's language, header default,
	 * body in the user's language, body default. Defaults get an empty language, and nothing is
	 * deduplicated, so identical user-language and default text is indexed twice.
	 */
	private static List<Pair<String, String>> parseFromAdvertisement(ChatMessageContainer message, UserSessionContext account)
	{
		List<Pair<String, String>> list = new ArrayList<>();
		String userLanguage = LanguageUtils.getUserLanguage(account);
		EntriesText header = message.getDataModel(false).getHeaders();
		String savedText = header.getText(userLanguage);
		if (!TextUtils.isEmpty(savedText))
		{
			list.add(new Pair<>(userLanguage, savedText));
		}
		String defaultText = header.getDefaultText();
		if (!TextUtils.isEmpty(defaultText))
		{
			list.add(new Pair<>("", defaultText));
		}
		EntriesText texts = message.getDataModel(false).getTexts();
		savedText = texts.getText(userLanguage);
		if (!TextUtils.isEmpty(savedText))
		{
			list.add(new Pair<>(userLanguage, savedText));
		}
		defaultText = texts.getDefaultText();
		if (!TextUtils.isEmpty(defaultText))
		{
			list.add(new Pair<>("", defaultText));
		}
		return list;
	}

	/**
	 * Reads both the texts and comments maps; each non-empty value becomes a pair under its map
	 * key, except the value under the map's default key, which is tagged "en". Example: texts
	 * {"de":"Hallo", default "d":"Hello"} gives ("de","Hallo") and ("en","Hello") in map iteration
	 * order.
	 */
	private static List<Pair<String, String>> parseFromAudio(ChatMessageContainer message)
	{
		int comp;
		List<Pair<String, String>> list = new ArrayList<>();
		ChatEntry chatEntry = message.getDataModel();
		EntriesText texts = chatEntry.getTexts();
		EntriesText comments = chatEntry.getComments();
		Map<String, String> map = texts.getMap();
		if (map != null && map.size() > 0)
		{
			for (Map.Entry<String, String> entry : map.entrySet())
			{
				if (TextUtils.isEmpty(entry.getValue()))
				{
					continue;
				}
				comp = entry.getKey().compareTo(texts.getDefaultKey());
				if (comp != 0)
				{
					list.add(new Pair<>(entry.getKey(), entry.getValue()));
					continue;
				}
				list.add(new Pair<>("en", entry.getValue()));
			}
		}
		if ((map = comments.getMap()) != null && map.size() > 0)
		{
			for (Map.Entry<String, String> entry : map.entrySet())
			{
				if (TextUtils.isEmpty(entry.getValue()))
				{
					continue;
				}
				comp = entry.getKey().compareTo(comments.getDefaultKey());
				if (comp != 0)
				{
					list.add(new Pair<>(entry.getKey(), entry.getValue()));
					continue;
				}
				list.add(new Pair<>("en", entry.getValue()));
			}
		}
		return list;
	}

	/**
	 * Title entries are keyed by language; a non-empty title text is added under its key and null
	 * titles are skipped. Comments are looked up with the titles map's keys, so titles {en, fr}
	 * with comments {en, de} add only the en comment, once per title.
	 */
	private static List<Pair<String, String>> parseFromMultiText(ChatMessageContainer message)
	{
		List<Pair<String, String>> list = new ArrayList<>();
		ChatEntry chatEntry = message.getDataModel();
		Map<String, JTitle> map = chatEntry.getTitles().getMap();
		for (Map.Entry<String, JTitle> entry : map.entrySet())
		{
			JTitle title = entry.getValue();
			if (title == null)
			{
				continue;
			}
			String text = title.getText();
			if (!TextUtils.isEmpty(text))
			{
				list.add(new Pair<>(entry.getKey(), text));
			}
			Comments comm = title.getComments();
			if (comm == null)
			{
				continue;
			}
			Map<String, String> commentsMap = comm.getComments();
			if (commentsMap.size() <= 0)
			{
				continue;
			}
			for (String key : map.keySet())
			{
				String comment = commentsMap.get(key);
				if (!TextUtils.isEmpty(comment))
				{
					list.add(new Pair<>(key, comment));
				}
			}
		}
		return list;
	}

	/**
	 * Adds the message's own text with an empty language, then the translation's source text
	 * tagged with getTo(), or with an empty language when that is empty.
	 */
	private static List<Pair<String, String>> parseFromMultiTextAudio(ChatMessageContainer message)
	{
		List<Pair<String, String>> list = new ArrayList<>();
		ChatEntry baseChat5DataModel = message.getDataModel();
		String text = message.getMessage().getText();
		if (!TextUtils.isEmpty(text))
		{
			list.add(new Pair<>("", text));
		}
		EntryTranslation tr = baseChat5DataModel.getTranslation();
		String sourceText = tr.getSource();
		if (!TextUtils.isEmpty(sourceText))
		{
			String lng = tr.getTo();
			list.add(new Pair<>(TextUtils.isEmpty(lng) ? "" : lng, sourceText));
		}
		return list;
	}

	/**
	 * A plain text message gives at most one pair, with an empty language.
	 */
	private static List<Pair<String, String>> parseFromText(ChatMessageContainer message)
	{
		List<Pair<String, String>> list = new ArrayList<>();
		ChatMessage chatMessage = message.getMessage();
		String text = chatMessage.getText();
		if (!TextUtils.isEmpty(text))
		{
			list.add(new Pair<>("", text));
		}
		return list;
	}
}
