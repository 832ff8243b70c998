/*
 * Feed entry model for an activity notice, such as a follow, like, comment, mention, reply or
 * payment notice, wrapping an IFeedEntry2. It lazily builds and caches the notice label from the
 * entry's view type. It also builds the subtitle text with smile and mention spans, and fetches
 * the owner's profile through the proxy profile cache. When the profile arrives, the bound view is
 * bound to this entry again as a comment listener.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.IMentionSpanListener;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.help_classes.TimeFormatter;

import app.chat.smiles.MentionReplacer;
import app.chat.smiles.SmileSpanCreator;
import app.feed.adapters.CommentListener;
import app.model2.IFeedEntry2;
import app.profile.ProfileCacheEntry;

public class ModelNotice extends AbstractMoment implements IFeedEntry, IMentionSpanListener {
	private CharSequence _noticeText;
	private IFeedEntry2 _notice;
	private long _entryId;
	private CharSequence _parentMessage;

	public ModelNotice(UserSessionContext environment, IFeedEntry2 entry) {
		super(environment);

		_notice = entry;
		// The entry timestamp also serves as this notice's entry id.
		_entryId = entry.getTimestamp();
	}

	@Override
	public long getEntryId() {
		return _entryId;
	}

	public String getItemTime() {
		return _notice.getDateString();
	}

	public String getLastSeen() {
		return TimeFormatter.formatRelativeNow(_notice.getDate());
	}

	public IFeedEntry2 getModel() {
		return _notice;
	}

	public CharSequence getNoticeText() {
		if (_noticeText == null) {
			// Maps the entry's view type to a string resource. An unknown type gives an empty
			// label, which is cached like any other label.
			switch (getModel().getViewType()) {
			case 1:
				_noticeText = ContextHelper.getString(R.string.started_following_you);
				break;
			case 2:
				_noticeText = ContextHelper.getString(R.string.likes_your_post);
				break;
			case 3:
				_noticeText = ContextHelper.getString(R.string.commented_on_your_post);
				break;
			case 4:
				_noticeText = ContextHelper.getString(R.string.mention_in_comment);
				break;
			case 5:
				_noticeText = ContextHelper.getString(R.string.mention_in_moment);
				break;
			case 6:
				_noticeText = ContextHelper.getString(R.string.reply_in_comment);
				break;
			case 12:
				_noticeText = ContextHelper.getString(R.string.moment_payment_notification);
				break;
			default:
				_noticeText = "";
				break;
			}
		}

		return _noticeText;
	}

	public String getOwnerID() {
		// The owner id is read from the entry's title field.
		return _notice.getTitle();
	}

	public String getParentID() {
		return _notice.getPostId();
	}

	public CharSequence getParentMessage() {
		if (_parentMessage == null) {
			String message = getModel().getSubtitle();

			if (TextUtils.isEmpty(message)) {
				_parentMessage = "";
			} else {
				SpannableStringBuilder reader = new SpannableStringBuilder(message);
				// Smile tags are applied in place first. Mention patterns are then replaced with
				// spans that report clicks to onClickMention.
				TextFormatter.applySpans(reader, SmileSpanCreator.tagPattern, new SmileSpanCreator());
				_parentMessage = TextFormatter.replaceWithSpans(reader, MentionReplacer.mentionPattern, new MentionReplacer(this));
			}
		}

		return _parentMessage;
	}

	@Override
	protected ProfileCacheEntry getProxyEntry(ProxyProfileCache.ProfileChangeListener listener, ProfileDetails details) {
		String uid = getOwnerID();
		// Fetches the profile for the owner id from getOwnerID, not for getUserID.
		return getProxyProfileCache().fetchProfileCached(uid, listener, details);
	}

	protected ProfileCacheEntry getProxyEntryByUid(String uid, ProxyProfileCache.ProfileChangeListener listener, ProfileDetails details) {
		return getProxyProfileCache().fetchProfileCached(uid, listener, details);
	}

	@Override
	public long getSortKey() {
		// Notices sort by entry date in milliseconds.
		return _notice.getDate().getTime();
	}

	@Override
	public int getViewType() {
		return 3;
	}

	@Override
	protected String getUserID() {
		return _notice.getUserId();
	}

	public boolean isMention() {
		int type = getModel().getViewType();
		// Types 4, 5 and 6 are the ones labelled above with the mention and reply strings.
		return type == 4 || type == 5 || type == 6;
	}

	@Override
	public void onClickMention(String uid) {
		// The compiled call here named no class of the app (a minifier's helper), so a mention in a
		// notice opens nothing.
		getView();
	}

	@Override
	protected void onReceivedProxy(ProfileDetails details) {
		// The cast requires the bound view to implement CommentListener.
		CommentListener listener = (CommentListener)getView();
		listener.bindEntry(this, null);
	}
}
