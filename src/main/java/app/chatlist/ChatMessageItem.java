/*
 * Models one chat row built from a message source and a profile. The row sorts by its date,
 * matches other rows by message id, and takes its view type and its sortable and muted state from
 * the source flags. Its ProfileInfo is loaded lazily: when a hidden screen detaches a row that has
 * none, the screen refreshes and a task is queued. That task's onResult stores the profile and
 * binds it to whatever view is bound at that moment.
 */
package app.chatlist;

import app.chat2.TextInvalidatable;
import chat.message.ChatView;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LogHelper;

import java.util.Date;

public class ChatMessageItem extends ProfileItemBase implements ChatManager.LoadCallback
{
	private ProfileInfo profile;

	private long messageId;

	private final ChatView languages;

	private final Date date;

	ChatMessageItem(MessageSource source, UserProfileData profile2, ChatView languages, Date date, long messageId)
	{
		super(source, profile2);

		this.messageId = messageId;
		this.languages = languages;

		this.date = date;
	}

	private void bindScreen(ChatListScreen source, ProfileInfo info)
	{
		if(source != null)
		{
			source.bind(this, info);
		}
	}

	@Override
	public boolean isSameAs(ChatItem builder)
	{
		ChatMessageItem item = (ChatMessageItem) builder;
		return this.messageId == item.messageId;
	}

	@Override
	public void detachFrom(ChatEvents events)
    {
		super.detachFrom(events);

		if(events.isHidden())
		{
			ChatListScreen source = (ChatListScreen) events;
			ProfileInfo info = this.profile;

			if(info == null)
			{
				source.refresh();

				ChatManager.executeTask(this, this);
			}
			else
			{
				this.bindScreen(source, info);
			}
		}
    }

	@Override
	protected ChatView getParentItem()
	{
		return languages;
	}

	@Override
	public void onResult(ProfileInfo card)
	{
		this.profile = card;
		ChatListScreen screen = (ChatListScreen) getBoundView();
		this.bindScreen(screen, card);
	}

	@Override
	public long getSortKey()
	{
		return date.getTime();
	}

	@Override
	public int getViewType()
	{
		if(isPrimary())
		{
			return getCount() != 4 ? 100 : 101;
		}
		else
		{
			return hasFlag16() ? 12 : 13;
		}
	}

	@Override
	public void invalidateText()
	{
		TextInvalidatable source = (ChatEvents) this.getBoundView();

		if(source != null)
		{
			source.invalidateText();
		}
	}

	ChatView getPinned()
	{
		return this.getSource().getPinnedItem();
	}

	@Override
	public int getUnreadCount()
	{
		return getSource().getCount();
	}

	Date getDate()
	{
		return date;
	}

	/**
	 * Requires a parent item. Example: flags 0 and 32 pass directly, 4 and 36 pass the mask test
	 * (36 & 0x1c is 4), and 12 fails it (12 & 0x1c is 12).
	 */
	public boolean isPrimary()
	{
		int flags = this.getSource().getFlags();
		return this.getParentItem() != null && (flags == 0
				|| flags == 32
				|| (flags & 0x1c) == 4);
	}

	@Override
	public void resetProfileState()
	{
		// Before the profile has loaded, there is nothing to update.
		ProfileInfo state = this.profile;

		if(state != null)
		{
			state.learningLanguages = getLearningLanguages();
			state.nativeLanguages = getNativeLanguages();
			state.nationality = getNationality();
		}
	}

	/**
	 * Rows of chats that are neither blocked (8) nor muted (16) take part in the sorted list.
	 */
	public boolean isSortable()
	{
		return isPrimary();
	}

	public boolean isMuted()
	{
		return hasFlag16();
	}

	public boolean isUnread()
	{
		return getUnreadCount() > 0;
	}

	public boolean hasFlag16()
	{
		return this.getParentItem() != null && (this.getSource().getFlags() & 0x10) != 0;
	}

	public boolean hasFlag8()
	{
		return this.getParentItem() != null && (this.getSource().getFlags() & 8) != 0;
	}

	void refreshAvatar()
	{
		try
		{
			getAvatarUrl();
		}
		catch (Exception ex)
		{
            LogHelper.error(ex);
		}
	}
}
