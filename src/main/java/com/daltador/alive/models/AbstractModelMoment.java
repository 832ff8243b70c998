/*
 * Presents one Broadcast feed item to the moment and comment views: text with smiley and mention
 * spans, attached media, likes, translation state, sort order and the actions the current user may
 * take. setData must run before the other accessors, since they read the wrapped item. Media lists
 * and formatted texts are built on first access and cached in the fields; setData does not clear
 * them. View updates go through the attached view cast to MomentCallbacks. Translations are stored
 * on the item's media, keyed by the account language.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;
import com.daltador.alive.help_classes.TimeFormatter;
import android.text.TextUtils;
import android.util.Pair;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.IMentionSpanListener;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelMomentDataAudio;
import com.daltador.alive.models.moment.ModelMomentDataVideo;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;
import com.daltador.alive.servers.translation.LocalizedTranslatable;
import com.daltador.chat.entities.EntryChatMessage;

import app.profile.ProfileCacheEntry;

import chat.message.MessageEntry;

import app.feed.FeedManager;
import app.feed.FeedType;

import app.chat.smiles.MentionReplacer;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.SmileTextMapper;

import app.model2.BaseTaskListener;
import app.model2.IFeedItem;
import app.model2.IJsonFeedEntry;

import app.feed2.AudioClip;
import app.feed2.Broadcast;
import app.feed2.VideoItem;

import app.messages.MomentCallbacks;

import app.chat5.ChatMessageContainer;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class AbstractModelMoment extends AbstractMoment implements LocalizedTranslatable, IMentionSpanListener {

	/**
	 * Values returned by getModelType; isMoment and isComment compare against them.
	 */
	public static final int ModelTypeMoment = 0;
	public static final int ModelTypeComment = 1;

	public abstract int getModelType();

	private List<ModelMomentDataAudio> _audios;
	private List<IModelMomentContent> _messages;
	private Broadcast _moment;
	private ModelMomentMultiPicture _pictures;
	private CharSequence _postText;
	private CharSequence _postTranslation;
	private List<ModelMomentDataVideo> _videos;
	/**
	 * Stays -1 until setData computes it from the creation time.
	 */
	private long _sortKey = -1;

	/**
	 * Runs the base listener's handling first, then asks the view to refresh through
	 * onLikesChanged.
	 */
	protected final BaseTaskListener _likesListener = new BaseTaskListener() {
		@Override
		public void onReceive(List data) {
			super.onReceive(data);
			onLikesChanged(); // like list changed
		}
	};

	public AbstractModelMoment(UserSessionContext session) {
		super(session);
	}

	/**
	 * Flips the selected flag stored on the item's media, which isExpandedTranslation reads.
	 */
	public void expandCollapseTranslation() {
		expandCollapseTranslation(!isExpandedTranslation());
	}

	/**
	 * Built once; a null or empty author list yields an empty list, which is cached too.
	 */
	protected List<ModelMomentDataAudio> getAudios() {
		if (_audios == null) {
			_audios = new ArrayList<>();
			List<AudioClip> audios = _moment.getAuthor().getAudios();
			if (audios != null && !audios.isEmpty()) {
				for (AudioClip audio : audios) {
					_audios.add(new ModelMomentDataAudio(getEnvironment(), audio));
				}
			}
		}
		return _audios;
	}

	public int getCommentLevel() {
		return _moment.getLevel();
	}

	/**
	 * Shares the _postText cache with getPostText, so whichever runs first fixes the text for
	 * both. The gift text is preferred. When it is empty and useOnlyOnForOldPost is true, the
	 * method returns null without caching; otherwise it falls back to the author text.
	 */
	public CharSequence getCommentText(boolean useOnlyOnForOldPost) {
		if (_postText == null) {
			var spring = _moment.getAuthor().getGift();
			String comment = spring.getText();
			if (StringHelper.isNullOrEmpty(comment)) {
				if (useOnlyOnForOldPost)
					return _postText;
				comment = _moment.getAuthor().getText();
			}
			if (TextUtils.isEmpty(comment)) {
				_postText = "";
			} else {
				SpannableStringBuilder ssb = new SpannableStringBuilder(comment);
				// smiles decorator
				TextFormatter.applySpans(ssb, SmileSpanCreator.tagPattern, new SmileSpanCreator());
				// mentions decorator
				_postText = TextFormatter.replaceWithSpans(ssb, MentionReplacer.mentionPattern, new MentionReplacer(this));
			}
		}
		return _postText;
	}

	public int getContentType() {
		return _moment.getContentType();
	}

	/**
	 * Smiley tags are mapped back to text first, then mentions are replaced with no click
	 * listener, giving a plain string for copying.
	 */
	public String getCopyText() {
		String t = getText();

		t = TextFormatter.replaceMapped(SmileSpanCreator.tagPattern, t, SmileTextMapper.instance);
		final SpannableStringBuilder ssb = new SpannableStringBuilder(t);
		return TextFormatter.replaceWithSpans(ssb, MentionReplacer.mentionPattern, new MentionReplacer(null)).toString();
	}

	public String getItemID() {
		return _moment.getGuid();
	}

	/**
	 * Long.valueOf throws NumberFormatException when the guid is not a decimal number.
	 */
	public long getItemIDLong() {
		return Long.valueOf(_moment.getGuid());
	}

	public String getLastSeen() {
		return TimeFormatter.formatRelativeSince(_moment.getCreatedDate(), 1);
	}

	public Map<String, Integer> getLikes() {
		return getMoment().getStats().getLikes();
	}

	@Override public String getLocalizedText() { return ""; }

	protected FeedManager getManager() {
		return getEnvironment().getChatSessionManager().getStorage();
	}

	/**
	 * Each JSON message is parsed into a chat entry and wrapped. One that fails to parse is logged
	 * and left out, so the list can be shorter than the source.
	 */
	public List<IModelMomentContent> getMessages() {
		if (_messages == null) {
			_messages = new ArrayList<>();
			List<JSONObject> messages = _moment.getAuthor().getMessages();
			if (messages != null && !messages.isEmpty()) {
				for (JSONObject message : messages) {
					try {
						EntryChatMessage msg = EntryChatMessage.fromJSON(new MessageEntry(message));
						var container = new ChatMessageContainer(msg);
						ModelMomentMultiText textModel = new ModelMomentMultiText(container, getEnvironment());
						_messages.add(textModel);
					} catch (Exception e) {
						LogHelper.error(e);
					}
				}
			}
		}
		return _messages;
	}

	public IFeedItem getMoment() {
		return _moment;
	}

	public Map<String, Integer> getMyLikes() {
		return getMoment().getStats().getMyLikes();
	}

	/**
	 * The owner id is the item's title; getUserID and isRelative rely on it.
	 */
	public String getOwnerID() {
		return _moment.getTitle();
	}

	/**
	 * Unlike the other media getters, nothing is cached when there are no images, so the check
	 * repeats on each call.
	 */
	protected List<ModelMomentMultiPicture> getPictures() {
		if (_pictures == null) {
			List pics = _moment.getAuthor().getImages();
			if (pics != null && !pics.isEmpty()) {
				_pictures = new ModelMomentMultiPicture(getEnvironment(), pics);
			}
		}
		return Functions.toList(_pictures);
	}

	public CharSequence getPostText() {
		if (_postText == null) {
			String tempText = _moment.getAuthor().getText();
			if (TextUtils.isEmpty(tempText)) {
				_postText = "";
			} else {
				SpannableStringBuilder ssb = new SpannableStringBuilder(tempText);
				// smiles decorator
				TextFormatter.applySpans(ssb, SmileSpanCreator.tagPattern, new SmileSpanCreator());
				// mentions decorator
				_postText = TextFormatter.replaceWithSpans(ssb, MentionReplacer.mentionPattern, new MentionReplacer(this));
			}
		}
		return _postText;
	}

	/**
	 * Looks up the translation stored for the account language. Only a non-empty text is formatted
	 * and cached, so the method returns null until a translation arrives and picks it up on a
	 * later call.
	 */
	public CharSequence getPostTranslation() {
		if (_postTranslation == null) {
			String tempText;
			final var locale = LanguageUtils.getAccountLanguage(getEnvironment());
			var tm = getMoment().getMedia();
			var tran = tm.getAttribute(locale);
			tempText = (tran == null) ? null : tran.getRawText();
			if (!TextUtils.isEmpty(tempText)) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(tempText);
				// smiles decorator
				TextFormatter.applySpans(ssb, SmileSpanCreator.tagPattern, new SmileSpanCreator());
				// mentions decorator
				_postTranslation = TextFormatter.replaceWithSpans(ssb, MentionReplacer.mentionPattern, new MentionReplacer(this));
			}
		}
		return _postTranslation;
	}

	/**
	 * The profile is fetched from the local proxy cache by the owner id, with the listener and
	 * details passed through.
	 */
	@Override
	protected ProfileCacheEntry getProxyEntry(final ProxyProfileCache.ProfileChangeListener llListener, final ProfileDetails details) {
		ProxyProfileCache cache = getProxyProfileCache();
		final String id = getUserID();
		return cache.fetchProfileLocal(id, llListener, details);
	}

	public long getSortKey() {
		return _sortKey;
	}

	public int getStyle() {
		return _moment.getAuthor().getStyle();
	}

	/**
	 * Never returns null: a missing or empty text becomes the empty string.
	 */
	public String getText() {
		String text = getMoment().getAuthor().getText();
		if (TextUtils.isEmpty(text)) text = "";
		return text;
	}

	/**
	 * Only mentions are replaced here; smiley tags stay as raw text.
	 */
	@Override public String getTranslateText() {
		String text = getText();
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		return TextFormatter.replaceWithSpans(ssb, MentionReplacer.mentionPattern, new MentionReplacer(null)).toString();
	}

	@Override
	protected String getUserID() {
		return getOwnerID();
	}

	protected List<ModelMomentDataVideo> getVideos() {
		if (_videos == null) {
			_videos = new ArrayList<>();
			List<VideoItem> videos = _moment.getAuthor().getVideos();
			if (videos != null && !videos.isEmpty()) {
				for (VideoItem video : videos) {
					_videos.add(new ModelMomentDataVideo(getEnvironment(), video));
				}
			}
		}
		return _videos;
	}

	/**
	 * Returns the item's comment count; setData tests its 0x40 bit.
	 */
	public int getVisibleState() {
		return getMoment().getCommentCount();
	}

	public boolean isComment() {
		return getModelType() == ModelTypeComment;
	}

	public boolean isExpandedTranslation() {
		return getMoment().getMedia().isSelected();
	}

	@Override
	public boolean isLocalized() {
		return false;
	}

	public boolean isMoment() {
		return getModelType() == ModelTypeMoment;
	}

	/**
	 * True when the owner id equals the session profile id. The support methods below use it, so
	 * only the owner may delete an item, and only others may reply to or report it.
	 */
	public boolean isRelative() {
		return getOwnerID().equals(getEnvironment().getProfileId());
	}

	/**
	 * False when no translation exists yet for the account language.
	 */
	public boolean isTranslationInProgress() {
		final var tm = getMoment().getMedia();
		final var locale = LanguageUtils.getAccountLanguage(getEnvironment());
		var tran = tm.getAttribute(locale);
		return tran != null && tran.isInProgress();
	}

	@Override
	public void onClickMention(String username) {
		// A null view means nothing is shown, and the mention is then ignored.
		MomentCallbacks callbacks = (MomentCallbacks) getView();
		if (callbacks != null) {
			callbacks.onError(username);
		}
	}

	protected void onLikesChanged() {
		MomentCallbacks callbacks =(MomentCallbacks) getView();
		if (callbacks != null) {
			callbacks.onRetry();
		}
	}

	/**
	 * Delegates to the feed manager's unhideMoment for this item under the given filter, with no
	 * callback.
	 */
	public void remove(FeedType feedFilter) {
		getManager().unhideMoment(_moment, feedFilter, null);
	}

	/**
	 * _moment is assigned first because getVisibleState reads through it. Example: a count of 0x41
	 * has bit 0x40 set, so the key is the creation time plus 31,536,000,000 ms.
	 */
	public AbstractModelMoment setData(Broadcast moment) {
		_moment = moment;
		// moments with flag 0x40 are sorted one year ahead
		if ((getVisibleState() & 0x40) != 0) {
			_sortKey = moment.getCreatedDate().getTime() + TimeUnit.DAYS.toMillis(365);
		} else {
			_sortKey = moment.getCreatedDate().getTime();
		}
		return this;
	}

	/**
	 * Expands the translation, stores pt under its own locale, then notifies the view through
	 * onCancel.
	 */
	@Override
	public void setTranslation(ModelTranslation pt) {
		expandCollapseTranslation(true);
		getMoment().getMedia().putAttribute(pt.getLocale(), pt);
		MomentCallbacks callbacks = (MomentCallbacks) getView();
		if (callbacks != null) {
			callbacks.onCancel();
		}
	}

	public boolean supportDelete() {
		return isRelative();
	}

	public boolean supportReply() {
		return !isRelative() && !isRemovedOrBanned();
	}

	public boolean supportReport() {
		return !isRelative();
	}

	/**
	 * Delegates to the feed manager's hideMoment for this item under the given filter.
	 */
	public void unFlag(FeedType feedFilter) {
		getManager().hideMoment(_moment, feedFilter, null);
	}

	public void expandCollapseTranslation(boolean flag) {
		final var tm = getMoment().getMedia();
		tm.setSelected(flag);
	}

	@Override
	public Pair<Boolean, String> getLocalizedText(String language) {
		return new Pair<>(false, "");
	}
}
