/*
 * Binds one feed comment into a list row: its text with an optional translation, attachment views,
 * a gift chip, the author's name and flag, and a date. bindComment runs each part in turn for a
 * visible comment and hides the row otherwise, while updateState and bindEntry later refresh the
 * date and profile from an ongoing state object. Clicks go through onClick to the CommentActions
 * object stored as the holder's tag. The comment model is given this holder through setView during
 * binding, and resetView hands the holder back through compareAndResetView before the next bind.
 */
package app.chat2;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.messages.AudioMessageViewHolder;
import app.messages.MomentCallbacks;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFeedComment;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.models.moment.ProfileOngoingState;
import com.daltador.alive.ui.custom.ImageViewAnimator;

import app.chat2.FeedCellViewHolder.FeedCellListener;
import app.feed.adapters.CommentListener;
import app.feed.adapters.MomentCellAdapter;
import app.feed.adapters.MomentFeedCellFactory;
import app.model2.IFeedItem;
import app.ui.views.CountryImageHolder;

import tortevik.MomentContentView;

import java.util.List;

public class CommentViewHolder extends BaseFeedViewHolder implements CommentListener, MomentCallbacks, View.OnClickListener
{
	/**
	 * Type of the tag object that onClick casts to; it adds nothing, so onAvatarClick,
	 * showMenuDialog and onTranslateRequest all come from FeedCellListener.
	 */
	public interface CommentActions extends FeedCellListener {

	}

	private ImageView avatarView;
	private TextView nameView;
	private TextView postView;
	private View menuButton;
	private ImageView expandButton;
	private View translatePanel;
	private ImageView smallTranslateButton;
	private View smallTranslatePanel;
	private ImageViewAnimator translateProgress;
	private View translateActions;
	private View smallTranslateProgress;
	private GiftChipView giftChip;
	private TextView translationView;
	private TextView dateView;
	private CountryImageHolder nationalityFlag;
	/**
	 * Set by setInteractive; when false, the row gets a plain white background and row clicks are
	 * not handled.
	 */
	private boolean interactive;
	/**
	 * Pairs of content-type key and MomentContentView, built once by bindContentViews and kept for
	 * the holder's lifetime; the list is raw, so each element is cast where it is used.
	 */
	private List contentViews;

	public CommentViewHolder(ViewGroup parent, int resId, MomentCellAdapter presenter) {
		super(parent, resId, presenter);
	}

	@Override
	protected void setupViews(View parent) {
		super.setupViews(parent);
		// Loads the three loading frames for the large translation progress indicator, whose
		// animation bindTranslation starts and stops.
		translateProgress.setFrames(500, new int[]{R.drawable.ic_loading_left, R.drawable.ic_loading_centre, R.drawable.ic_loading_right});
		// Uses interactive as it stands when this runs; applyStyle makes the same choice again on
		// every bind of a visible comment, so a later setInteractive takes effect from then on.
		if (interactive) {
			parent.setBackgroundResource(R.drawable.skin_white_gray_btn);
			parent.setOnClickListener(this);
		} else {
			parent.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
			parent.setOnClickListener(null);
		}
		avatarView.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		smallTranslatePanel.setOnClickListener(this);
		expandButton.setOnClickListener(this);
		// setMovementMethod switches focus and click handling on for the TextView, so these three
		// calls must follow it to switch them back off while link spans still react through the
		// movement method.
		postView.setMovementMethod(SpanLinkMovementMethod.getInstance());
		postView.setFocusable(false);
		postView.setClickable(false);
		postView.setLongClickable(false);
	}

	@Override
	protected void initViews(View parent)
	{
		super.initViews(parent);
		// setupViews dereferences every field looked up here, so it relies on this lookup having
		// run first.
		avatarView = (ImageView)parent.findViewById(R.id.imgAva);
		nameView = (TextView)parent.findViewById(R.id.txtName);
		postView = (TextView)parent.findViewById(R.id.txtPost);
		dateView = (TextView)parent.findViewById(R.id.txtDate);
		menuButton = parent.findViewById(R.id.btnContextMenu);
		nationalityFlag = new CountryImageHolder((ImageView)parent.findViewById(R.id.imgNationality));
		nationalityFlag.getImageView().setScaleType(ImageView.ScaleType.FIT_END);
		expandButton = (ImageView)parent.findViewById(R.id.btnTranslateExpand);
		translatePanel = parent.findViewById(R.id.pnlTranslate);
		translationView = (TextView)parent.findViewById(R.id.txtTranslate);
		translateProgress = (ImageViewAnimator)parent.findViewById(R.id.progressTranslate);
		translateActions = parent.findViewById(R.id.pnlTranslateActions);
		smallTranslateButton = (ImageView)parent.findViewById(R.id.btnSmallTranslate);
		smallTranslatePanel = parent.findViewById(R.id.pnlSmallTranslate);
		smallTranslateProgress = parent.findViewById(R.id.prgrsSmallTranslate);
		// The chip is found by id and wrapped once; bindGift shows or hides it for each comment.
		giftChip = new GiftChipView(parent.findViewById(R.id.chipGift));
	}

	@Override
	protected void onBind(IModelBase item) {
		// This holder only handles ModelFeedComment, which bindComment casts the entry to.
		bindComment((IFeedEntry) item);
	}

	/**
	 * Returns this so the call can be chained after construction.
	 */
	public CommentViewHolder setInteractive(boolean interactive) {
		this.interactive = interactive;
		return this;
	}

	protected void bindComment(IFeedEntry entity) {
		ModelFeedComment comment = (ModelFeedComment)entity;
		View mainView = getView();
		// Any non-zero visible state collapses the row to GONE and skips all binding, so the views
		// keep whatever the previous comment left in them.
		if (comment.getVisibleState() != 0) {
			mainView.setVisibility(View.GONE);
			return;
		}
		mainView.setVisibility(View.VISIBLE);
		// Registers this holder on the model before the parts are bound; resetView later passes it
		// back through compareAndResetView.
		comment.setView(this);
		applyStyle(comment);
		bindTranslation(comment);
		bindContentViews(comment);
		bindGift(comment);
	}

	@Override
	public void onClick(View view) {
		// Both the bound model and the tag listener must be present; a click arriving without
		// either is dropped.
		final ModelFeedComment comment = (ModelFeedComment)getModel();
		if (comment == null) {
			return;
		}
		CommentActions commentActions = (CommentActions)getTag();
		if (commentActions == null) {
			return;
		}
		// Views are matched by id; the row root and the menu button both open the menu that the
		// adapter helper builds for this comment.
		if (view.getId() == avatarView.getId()) {
			if (!handleRemovedComment(comment)) {
				commentActions.onAvatarClick(comment.getProxy());
			}
		} else if (view.getId() == getView().getId() || view.getId() == menuButton.getId()) {
			commentActions.showMenuDialog(getAdapterHelper().buildActionMenu(getContext(), comment));
		} else if (view.getId() == expandButton.getId()) {
			toggleTranslation();
		} else if (view.getId() == smallTranslatePanel.getId()) {
			// With no translation yet, the tap asks the listener to fetch one; once a translation
			// exists, the same panel only expands or collapses it.
			if (TextUtils.isEmpty(comment.getPostTranslation())) {
				commentActions.onTranslateRequest(comment);
			} else {
				toggleTranslation();
			}
		}
	}

	/**
	 * Returns true and shows a short toast when the comment's author was removed or banned, so the
	 * caller skips opening the profile.
	 */
	private boolean handleRemovedComment(ModelFeedComment comment) {
		if (comment.isRemovedOrBanned()) {
			ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}

	private void toggleTranslation() {
		ModelFeedComment comment =  (ModelFeedComment)getModel();
		comment.expandCollapseTranslation(!comment.isExpandedTranslation());
		bindTranslation(comment);
	}

	/**
	 * Styles 1 and 2 pick fixed colours; any other value falls back to the interactive or plain
	 * background. For example, style 2 on an interactive row gets the lrp_heske colour but still
	 * receives clicks, because the listener is set after the switch.
	 */
	private void applyStyle(ModelFeedComment comment) {
		View view = getView();
		switch (comment.getStyle()) {
			case 1:
				view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_grunlack));
				break;
			case 2:
				view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_heske));
				break;
			default:
				if (interactive) {
					view.setBackgroundResource(R.drawable.skin_white_gray_btn);
				} else {
					view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));
				}
		}
		view.setOnClickListener(interactive ? this : null);
	}

	private void setDate(String date) {
		dateView.setText(date);
	}

	/**
	 * Chooses one display state from the model: no text, translating, translation ready (expanded
	 * or collapsed), or no translation yet.
	 */
	private void bindTranslation(ModelFeedCell moment) {
		if (moment == null) {
			return;
		}
		// The flag passed to getCommentText is true when the moment author's gift is non-empty.
		CharSequence text = moment.getCommentText(!moment.getMoment().getAuthor().getGift().isEmpty());
		CharSequence translation = moment.getPostTranslation();
		boolean isTranslating = moment.isTranslationInProgress();
		// Empty text hides every translation control, stops the animation and clears the post
		// text.
		if (TextUtils.isEmpty(text)) {
			smallTranslateProgress.setVisibility(View.GONE);
			smallTranslateButton.setVisibility(View.GONE);
			smallTranslatePanel.setVisibility(View.GONE);
			translateProgress.setVisibility(View.GONE);
			translateProgress.stopAnimation();
			translateActions.setVisibility(View.GONE);
			translatePanel.setVisibility(View.GONE);
			postView.setVisibility(View.GONE);
			postView.setText("");
		} else {
			postView.setVisibility(View.VISIBLE);
			postView.setText(text);
			// While translating, the small panel shows its progress in place of the button, the
			// large panel and the expand button are hidden, and the large progress animates.
			if (isTranslating) {
				smallTranslateProgress.setVisibility(View.VISIBLE);
				smallTranslateButton.setVisibility(View.GONE);
				smallTranslatePanel.setVisibility(View.VISIBLE);
				translatePanel.setVisibility(View.GONE);
				translateActions.setVisibility(View.VISIBLE);
				expandButton.setVisibility(View.GONE);
				translateProgress.setVisibility(View.VISIBLE);
				translateProgress.startAnimation();
			} else {
				// A ready translation is written to translationView in both cases: expanded shows
				// the panel and the expand button, while collapsed hides the panel and puts the
				// translate icon on the small button.
				if (translation != null && translation.length() > 0) {
					if (moment.isExpandedTranslation()){
						translatePanel.setVisibility(View.VISIBLE);
						expandButton.setVisibility(View.VISIBLE);
					} else {
						translatePanel.setVisibility(View.GONE);
						ImageLoader.showResource(smallTranslateButton, R.drawable.ic_translate);
					}
					smallTranslateProgress.setVisibility(View.GONE);
					smallTranslateButton.setVisibility(View.VISIBLE);
					smallTranslatePanel.setVisibility(View.VISIBLE);
					translationView.setText(translation);
				} else {
					smallTranslateProgress.setVisibility(View.GONE);
					smallTranslateButton.setVisibility(View.VISIBLE);
					smallTranslatePanel.setVisibility(View.VISIBLE);
					ImageLoader.showResource(smallTranslateButton, R.drawable.ic_translate);
					translatePanel.setVisibility(View.GONE);
					translateActions.setVisibility(View.GONE);
				}
				// Whichever branch ran above, the non-translating path hides the translate actions
				// and stops the large progress animation.
				translateActions.setVisibility(View.GONE);
				translateProgress.setVisibility(View.GONE);
				translateProgress.stopAnimation();
			}
		}

	}

	/**
	 * Shows the chip only when the author's gift amount is non-null and non-empty; an amount of
	 * "5" with currency "usd" displays 5 and USD.
	 */
	private void bindGift(ModelFeedComment comment) {
		IFeedItem currentMoment = comment.getMoment();
		String countString = currentMoment.getAuthor().getGift().getAmount();
		String currency = currentMoment.getAuthor().getGift().getCurrency();
		boolean isGift = !StringHelper.isNullOrEmpty(countString);
		giftChip.setVisibilityState(isGift ? View.VISIBLE: View.GONE);
		if (isGift) {
			giftChip.setGift(countString, currency.toUpperCase());
		}

	}

	/**
	 * The presenter given to the constructor is cast to MomentFeedCellFactory, which builds the
	 * action menu and the attachment holders.
	 */
	MomentFeedCellFactory getAdapterHelper() {
		return (MomentFeedCellFactory)getPresenter();
	}

	@Override
	protected void onPreBind(IModelBase model) {
		resetView((IFeedEntry)model);
	}

	/**
	 * Runs before binding and passes this holder to the outgoing model's compareAndResetView, the
	 * counterpart of setView in bindComment; a null model is skipped.
	 */
	protected void resetView(IFeedEntry feed) {
		ModelFeedComment moment = (ModelFeedComment)feed;

		if (moment != null) {
			moment.compareAndResetView(this);
		}

	}

	/**
	 * Attachment holders are created once, from the content type of the first comment bound to
	 * this holder, and added to pnlData; every later bind reuses them and only rebinds their
	 * content.
	 */
	private void bindContentViews(ModelFeedCell moment) {
		if (contentViews == null) {
			LinearLayout contentPanel = (LinearLayout)getView().findViewById(R.id.pnlData);
			contentViews = getAdapterHelper().createAttachmentHolders(contentPanel, moment.getContentType());
			for (Object object: contentViews) {
				Pair<Integer, MomentContentView> pair = (Pair<Integer, MomentContentView>)object;
				contentPanel.addView(pair.second.getView());
			}
		}
		for (Object object: contentViews) {
			Pair<Integer, MomentContentView> pair = (Pair<Integer, MomentContentView>)object;
			// pair.first is the key used to fetch the matching content model from the comment.
			pair.second.bindContent(moment.getContentModel(pair.first));
		}
	}

	@Override
	public void reset() {

	}

	/**
	 * Ignores a state for any model other than the one currently bound, so an update for an
	 * earlier comment can't overwrite this row.
	 */
	public void updateState(ModelFeedCell moment, PostOngoingState state) {
		if (!moment.equals(getModel())) {
			return;
		}
		// PostOngoingState is passed to bindProfile as a ProfileOngoingState, so the name and flag
		// are refreshed along with the date.
		setDate(state.LastActivity);
		bindProfile(state);
	}

	@Override
	public void bindEntry(IFeedEntry momentCell, PostOngoingState state) {
		updateState((ModelFeedCell)momentCell, state);
	}

	@Override
	public ImageView getImageView() {
		return avatarView;
	}

	private void bindProfile(ProfileOngoingState state) {
		if (state == null) {
			return;
		}
		nameView.setText(state.FirstName);
		nationalityFlag.setCountry(state.Nationality);

	}

	/**
	 * Forwards the message id to the tag listener's onTagSelected; without a listener nothing
	 * happens.
	 */
	@Override
	public void onError(String messageId) {
		Object tag = getTag();
		if (tag == null) {
			return;
		}
		FeedCellListener actions = (FeedCellListener)tag;
		actions.onTagSelected(messageId);
	}

	/**
	 * Redraws the translation from the model's current flags, so the progress shown for a
	 * cancelled request is replaced.
	 */
	@Override
	public void onCancel() {
		ModelFeedComment myModel = (ModelFeedComment)getModel();
		if (myModel != null) {
			bindTranslation(myModel);
		}
	}

	@Override
	public void onRetry() {

	}

	/**
	 * Only the first payload is examined; when it equals LIKE_KEY, the date is reformatted
	 * relative to the moment's creation time.
	 */
	@Override
	public void onPayloads(List payloads) {
		ModelFeedComment myModel = (ModelFeedComment)getModel();
		if (myModel == null) {
			return;
		}
		if (LIKE_KEY.equals(payloads.get(0))) {
			setDate(TimeFormatter.formatRelativeSince(myModel.getMoment().getCreatedDate(), 1));
		}
	}

	/**
	 * Stops playback in the first attachment holder when the row is recycled, so audio does not
	 * continue from a reused row.
	 */
	@Override
	public void onRecycle() {
		if (contentViews == null || contentViews.isEmpty()) {
			return;
		}
		// Content type 8 is the audio player, which always comes first.
		Pair pair = (Pair)contentViews.get(0);
		if (pair != null && Integer.valueOf(8).equals(pair.first)) {
			AudioMessageViewHolder holder = (AudioMessageViewHolder)pair.second;
			if (holder != null) {
				holder.stopPlayback();
			}
		}
	}
}
