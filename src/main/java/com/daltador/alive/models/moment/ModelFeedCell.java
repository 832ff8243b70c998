/*
 * Model for one feed post row wrapping a Broadcast set through setData. It exposes the post's
 * counts, tags and first item of each content kind, shortens long text, and binds loaded post
 * state to its row. setView resets the row and starts ChatManager's post task once the profile
 * proxy exists. onLoadingComplete caches the PostOngoingState and binds it to whichever view is
 * attached at that point, so a recycled row can rebind from the cache without reloading.
 */
package com.daltador.alive.models.moment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import app.messages.FollowerBindable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.AbstractModelMoment;
import com.daltador.alive.models.IFeedEntry;

import app.vocab.spans.LinkSpan;

import app.feed.adapters.CommentListener;

import app.model2.IFeedItem;

import java.util.List;

import app.feed2.Broadcast;

import app.chatlist.ChatManager;

import app.ui.views.EmotionSetter;

import app.chat.smiles.SmileSpanCreator;

public class ModelFeedCell extends AbstractModelMoment implements EmotionSetter, IFeedEntry, ChatManager.PostLoadListener {
    private static final int MaxTextSymbols = 150;
    private LinkSpan _fullTextSpan;
    private boolean _isPostTextShortcut;
    private PostOngoingState _ongoingState;
    private CharSequence _textShort;

    protected ModelFeedCell(UserSessionContext profileSession) {
        super(profileSession);
    }

    private void applyOngoingState(CommentListener holder, PostOngoingState ongoingState) {
        // The null check covers a load that finishes after the view was detached.
        if (holder != null) holder.bindEntry(this, ongoingState);
    }

    public static ModelFeedCell createInstance(UserSessionContext profileSession, Broadcast dataEntry) {
        ModelFeedCell model = new ModelFeedCell(profileSession);
        model.setData(dataEntry);
        return model;
    }

    private ModelMomentDataAudio getContentAudio() {
        List<ModelMomentDataAudio> audios = getAudios();
        // Unlike the other content getters, this one returns null for a null or empty list; the
        // others take element 0 directly and throw when it is absent.
        return audios != null && audios.size() > 0 ? audios.get(0) : null;
    }

    private ModelMomentMultiPicture getContentImages() {
        return (ModelMomentMultiPicture) getPictures().get(0);
    }

    private IModelMomentContent getContentPhrases() {
        return (IModelMomentContent) getMessages().get(0);
    }

    private ModelMomentDataVideo getContentVideo() {
        return (ModelMomentDataVideo) getVideos().get(0);
    }

    private LinkSpan getFullTextSpan() {
        if (_fullTextSpan == null) {
            _fullTextSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_blue1));
        }
        return _fullTextSpan;
    }

    private boolean isExpandedPostText() {
        return getMoment().getMedia().isSelected();
    }

    public void expandPostText() {
        getMoment().getMedia().setSelected(true);
    }

    public List<String> getCategoriesMoments() {
        return getMoment().getTags();
    }

    public long getCommentsCount() {
        return getMoment().getStats().getCommentCount();
    }

    public IModelMomentContent getContentModel(int contentType) {
        // Each code maps to the first item of one content list: 8 audio, 16 messages, 2 pictures,
        // 128 video. Any other value gives null.
        switch (contentType) {
            case 8: {
                return getContentAudio();
            }
            case 16: {
                return getContentPhrases();
            }
            case 2: {
                return getContentImages();
            }
            case 128: {
                return getContentVideo();
            }
            default:
                return null;
        }
    }

    @Override
    public long getEntryId() {
        return getItemIDLong();
    }

    @Override
    public int getModelType() {
        return 0;
    }

    public String getPostId() {
        return getMoment().getSummary();
    }

    /**
     * Computed once and cached, so later calls return the first result whatever suffix they pass
     * and even if the text was expanded since. suffix must be non-null for a non-empty text.
     */
    public CharSequence getTextShort(String suffix) {
        if (_textShort == null) {
            CharSequence postText = getPostText();
            if (TextUtils.isEmpty(postText)) {
                _textShort = "";
                return _textShort;
            }
            int suffixDelta = MaxTextSymbols + suffix.length();
            // Shortens only when the text exceeds 150 plus the suffix length. With suffix "more"
            // (4), a 154-character text stays whole, while a 200-character one becomes its first
            // 150 characters plus "... " and "more", 158 characters in all.
            if (postText.length() > suffixDelta && !isExpandedPostText()) {
                // Joining yields a plain String, so spans on the original text are dropped; the
                // link span and SmileSpanCreator spans are then added afresh on the builder.
                _textShort = postText.subSequence(0, MaxTextSymbols) + "... " + suffix;
                SpannableStringBuilder ssb = new SpannableStringBuilder(_textShort);
                // The link span covers exactly the trailing suffix: offsets 154 to 158 in the
                // 158-character example.
                int offsetStart = ssb.length() - suffix.length();
                int offsetEnd = ssb.length();
                ssb.setSpan(getFullTextSpan(), offsetStart, offsetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextFormatter.applySpans(ssb, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                _textShort = ssb;
                _isPostTextShortcut = true;
                return _textShort;
            }
            _textShort = postText;
        }
        return _textShort;
    }

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public boolean isLocalized() {
        return false;
    }

    public boolean isPostDeleted() {
        return getMoment().getCommentCount() != 0;
    }

    public boolean isPostTextShortcut() {
        return _isPostTextShortcut;
    }

    @Override
    public void onLoadingComplete(PostOngoingState ongoingState) {
        _ongoingState = ongoingState;
        applyOngoingState((CommentListener) getView(), ongoingState);
    }

    @Override
    protected void onReceivedProxy(ProfileDetails result) {
        super.onReceivedProxy(result);
        // Starting the task here covers rows bound before the proxy arrived, which setView only
        // reset.
        ChatManager.startPostTask(getEnvironment(), this, this);
    }

    @Override
    public void setEmotion(int value) {
        IFeedItem dataEntry = getMoment();
        getEnvironment().getChatSessionManager().getStorage().sendEmotion(value, dataEntry, _likesListener);
        onLikesChanged();
    }

    @Override
    public void setView(FollowerBindable view) {
        // Unless both a proxy and a cached state exist, the holder is reset, so view must be a
        // non-null CommentListener. The load result arrives later through onLoadingComplete.
        super.setView(view);
        ProfileDetails proxy = getProxy();
        CommentListener holder = (CommentListener) view;
        if (proxy != null) {
            if (_ongoingState == null) {
                holder.reset();
                ChatManager.startPostTask(getEnvironment(), this, this);
            } else {
                applyOngoingState(holder, _ongoingState);
            }
        } else {
            holder.reset();
        }
    }
}
