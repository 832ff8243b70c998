/*
 * Binds a ModelFeedCell feed entry into a post cell and routes the cell's clicks back to a
 * listener. onBind fills the post text, translation controls, attachments, likes, style and gift
 * tag. bindState later fills the date, profile, categories, location and gift button from a
 * PostOngoingState, but only if that model is still the one bound. Clicks and long presses go to
 * the FeedCellListener stored as the holder's tag. The presenter, cast to MomentFeedCellFactory,
 * supplies attachment holders, the profile and the context menu. Fields such as currentStyle,
 * currentGender and contentViews are cached per holder, so they carry over when the holder is
 * reused for another entry.
 */
package app.chat2;

import android.content.Context;
import com.daltador.alive.help_classes.TimeFormatter;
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

import app.feed.adapters.CommentListener;
import app.feed.adapters.MomentCellAdapter;
import app.feed.adapters.MomentFeedCellFactory;
import app.feed.adapters.MomentCellListener;
import app.feed.adapters.MomentFeedListener;

import app.anim.ViewAnimator;
import app.content.ChatCellLayouts;
import app.feed2.PriceEntry;
import app.model2.IFeedItem;
import app.ui.views.ArcMenuPositioner;
import app.ui.views.CountryImageHolder;
import app.ui.views.EmotionSetter;

import tortevik.MomentContentView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.AbstractModelMoment;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.models.moment.ProfileOngoingState;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import com.daltador.alive.ui.custom.ThumbIconMapper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedCellViewHolder extends BaseFeedViewHolder implements CommentListener, MomentCallbacks, View.OnClickListener, View.OnLongClickListener {


    private View likeButtonPanel;
    private ImageView likeIcon;
    private View contextMenuButton;
    private TextView nameText;
    private LinearLayout likesImagesContainer;
    /**
     * These are pixel sizes read from dimension resources in both constructors. addLikeIcon uses
     * them for every summary icon and for the gap between icons.
     */
    private final int likeIconSize;
    private final int likeIconMargin;


    /**
     * Opens the arc emotion menu over the like icon. It keeps at most one menu at a time: menu is
     * set when shown and cleared only in onStop.
     */
    private static class LikeHudHelper implements ArcMenuPositioner.ArcMenuListener {

        FeedCellViewHolder owner;
        private ArcMenuPositioner menu;

        LikeHudHelper(FeedCellViewHolder owner) {
            this.owner = owner;
        }

        void show() {
            // Does nothing while the program controller reports that it is blocked.
            if (ProgramControllerHelper.getController().isBlocked(true)) {
                return;
            }
            ModelFeedCell store = (ModelFeedCell) owner.getModel();
            if (store == null) {
                return;
            }
            // A second long press while a menu is still open is ignored, because menu stays
            // non-null until onStop clears it.
            if (menu == null) {
                // The menu is attached to the HUD root found in the window, anchored to the like
                // icon, and reports back to this helper.
                menu = new ArcMenuPositioner((HudRootView) ViewAnimator.findViewByIdInWindow(owner.getView(), R.id.pnlHudRoot), store, owner.likeIcon, this);
                menu.showMenu();
            }
        }

        public void onEmotionSelected(int id, ModelFeedCell model) {

        }

        /**
         * The EmotionSetter handed back is cast to ModelFeedCell, so the menu must have been built
         * with one (show passes the bound ModelFeedCell).
         */
        @Override
        public void onEmotionSelected(int id, EmotionSetter model) {
            onEmotionSelected(id, (ModelFeedCell) model);
        }

        @Override
        public void onStop() {
            // Clearing the reference lets the next show build a new menu.
            menu = null;
        }
    }

    private View actionsPanel;
    private View ageRoot;
    private TextView ageText;
    private ImageView genderIcon;
    private TextView dateText;
    private TextView postText;

    /**
     * Decides whether the default style uses the pressable background or plain white, and whether
     * applyStyle makes this holder the root view's click listener.
     */
    private boolean showClickable = true;
    /**
     * -1 means no style has been applied yet, so the first applyStyle runs unless the model's
     * style is itself -1.
     */
    private int currentStyle = -1;
    private View answersPanel;
    private TextView answersText;
    private View likesPanel;
    private TextView likesCountText;

    private ImageView avatarImage;
    private ImageView avatarExpandButton;
    private View translateButtonPanel;
    private View translationProgress;
    private View translationActionsPanel;
    private View bodyContainer;
    private ImageViewAnimator progressAnimator;

    private TextView translatedText;
    private TagListHolder categoryTags;

    private ImageView privilegeIcon;
    private CountryImageHolder nationalityView;

    private View locationPanel;
    private TextView locationText;

    /**
     * Both constructors repeat the same setup: resolve the like icon sizes, find the views, then
     * attach the listeners. bindClickListeners reads fields that bindViews sets, so that order
     * must hold.
     */
    public FeedCellViewHolder(Context context, View view, MomentCellAdapter presenter, boolean isFullTextMode) {
        super(context, view, presenter);
        this.isFullTextMode = isFullTextMode;
        likeIconSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.ic_moment_like_size);
        likeIconMargin = ContextHelper.getResources().getDimensionPixelSize(R.dimen.ic_moment_like_left_margin);
        bindViews(getView());
        bindClickListeners();
    }

    private ImageView giftImage;
    private View giftPanel;
    private TextView giftTagText;

    /**
     * When true, bindText asks the model for short text built with the full_text string instead of
     * the whole post text.
     */
    private boolean isFullTextMode;

    /**
     * Holds the last gender whose icon was set. It is null until the first setGender, so the first
     * call always sets an icon.
     */
    private ChatCellLayouts.Gender currentGender = null;

    private ViewGroup tagsContainer;
    /**
     * Raw list of (content index, MomentContentView) pairs. It is created on the first
     * bindContentModels and reused for every later entry, and it stays null until then.
     */
    private List contentViews;

    /**
     * Styles 1 to 3 pick fixed background colors, and any other value uses the default background.
     * Binding style 2 twice in a row returns at once the second time, leaving the background and
     * click listener as they were.
     */
    private void applyStyle(ModelFeedCell model) {
        View v = getView();
        int style = model.getStyle();
        if (currentStyle == style) return;
        currentStyle = style;
        switch (style) {
            case 1:
                v.setBackgroundColor(ContextHelper.getColor(R.color.lrp_grunlack));
                break;
            case 2:
                v.setBackgroundColor(ContextHelper.getColor(R.color.lrp_heske));
                break;
            case 3:
                v.setBackgroundColor(ContextHelper.getColor(R.color.old_lace_style));
                break;
            default:
                if (showClickable)
                    v.setBackgroundResource(R.drawable.skin_white_gray_btn);
                else
                    v.setBackgroundColor(ContextHelper.getColor(R.color.lrp_white));

        }
        // The root click listener is reset here as well. With showClickable false, tapping the
        // cell body would no longer reach onClick.
        v.setOnClickListener(showClickable ? this : null);

    }

    /**
     * Returns the first key of the user's own likes that parses as an integer, following the map's
     * iteration order. It returns -1 when the map is empty or no key parses; for example
     * {"x":1,"3":1} gives 3 if "x" comes first.
     */
    private int findMyLikeId(ModelFeedCell model) {
        Map<String, Integer> likes = model.getMyLikes();
        int like = -1;
        if (likes.size() > 0) {
            Set<String> keys = likes.keySet();
            for (String key : keys) {
                try {
                    return Integer.valueOf(key);
                } catch (Exception ex) {
                    // not a numeric like id, try the next key
                }
            }
        }
        return like;
    }


    private LikeHudHelper getLikeHelper() {
        if (likeHud == null) {
            likeHud = new LikeHudHelper(this);
        }
        return likeHud;
    }

    private LikeHudHelper likeHud;

    /**
     * The profile is read through getListener, so this needs the presenter to be set.
     */
    private UserSessionContext getSelfProfile() {
        return getListener().getProfile();
    }


    /**
     * The animator is looked up and given its three loading frames once, then cached for every
     * later bindText.
     */
    private ImageViewAnimator getProgressAnimator() {
        if (progressAnimator == null) {
            progressAnimator = (ImageViewAnimator) getView().findViewById(R.id.progressNotesTranslate);
            progressAnimator.setFrames(500, new int[]{R.drawable.ic_loading_left, R.drawable.ic_loading_centre, R.drawable.ic_loading_right});
        }
        return progressAnimator;
    }

    /**
     * Every source gets this holder as its listener, and onClick tells them apart by view id. Only
     * the like panel also handles long presses.
     */
    private void bindClickListeners() {
        likeButtonPanel.setOnClickListener(this);

        likeButtonPanel.setOnLongClickListener(this);
        translateButtonPanel.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        translateButtonPanel.setOnClickListener(this);
        likeButtonPanel.setOnClickListener(this);
        contextMenuButton.setOnClickListener(this);
        translateButtonPanel.setOnClickListener(this);
        giftPanel.setOnClickListener(this);
        avatarExpandButton.setOnClickListener(this);
        // The root view also reaches onClick, where any id without its own branch opens the
        // comments.
        getView().setOnClickListener(this);

    }

    /**
     * Caches view references once per holder. It also wraps the nationality image and the tags
     * container in helper holders. Finally it makes this holder the click listener of both action
     * panels and the comments button.
     */
    private void bindViews(View view) {
        avatarImage = (ImageView) view.findViewById(R.id.imgAva);
        nameText = (TextView) view.findViewById(R.id.txtName);
        privilegeIcon = (ImageView) view.findViewById(R.id.imgPrivilege);
        likeIcon = (ImageView) view.findViewById(R.id.imgMyLike);
        likeButtonPanel = view.findViewById(R.id.pnlBtnLike);
        postText = (TextView) view.findViewById(R.id.txtPost);
        dateText = (TextView) view.findViewById(R.id.txtDate);
        genderIcon = (ImageView) view.findViewById(R.id.imgGender);
        ageRoot = view.findViewById(R.id.pnlAgeRoot);
        ageText = (TextView) view.findViewById(R.id.txtAge);

        answersPanel = view.findViewById(R.id.pnlAnswers);
        answersText = (TextView) view.findViewById(R.id.txtAnswers);
        likesPanel = view.findViewById(R.id.pnlLikes);
        likesCountText = (TextView) view.findViewById(R.id.txtLikes);

        contextMenuButton = view.findViewById(R.id.btnContextMenu);
        translateButtonPanel = view.findViewById(R.id.pnlTranslate);
        translationProgress = view.findViewById(R.id.prgrsTranslate);
        likesImagesContainer = (LinearLayout) view.findViewById(R.id.pnlLikesImages);

        nationalityView = new CountryImageHolder((ImageView) view.findViewById(R.id.imgNationality));
        nationalityView.getImageView().setScaleType(ImageView.ScaleType.FIT_END);

        avatarExpandButton = (ImageView) view.findViewById(R.id.btnNotesTranslateExpand);
        bodyContainer = view.findViewById(R.id.pnlNotesTranslate);
        translatedText = (TextView) view.findViewById(R.id.txtNotesTranslate);
        translationActionsPanel = view.findViewById(R.id.pnlNotesTranslateActions);

        locationPanel = view.findViewById(R.id.pnlLocation);
        locationText = (TextView) view.findViewById(R.id.txtLocation);
        tagsContainer = (ViewGroup) view.findViewById(R.id.pnlTags);
        categoryTags = new TagListHolder(tagsContainer);

        actionsPanel = view.findViewById(R.id.pnlActions1);
        giftImage = (ImageView) view.findViewById(R.id.imgGift);
        giftPanel = view.findViewById(R.id.pnlGift);
        giftTagText = (TextView) view.findViewById(R.id.tVGiftTag);
        actionsPanel.setOnClickListener(this);
        view.findViewById(R.id.pnlActions2).setOnClickListener(this);
        view.findViewById(R.id.pnlButtonComments).setOnClickListener(this);

    }


    /**
     * Shows a short toast and returns true when the model reports removed or banned, so the caller
     * skips its action.
     */
    private boolean checkRemovedOrBanned(ModelFeedCell model) {
        if (model.isRemovedOrBanned()) {
            Toast toast = ContextHelper.makeToast(ContextHelper.getAppContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT);
            toast.show();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Flips the model's expanded flag, then reruns bindText, which reads that flag to show or hide
     * the translation body.
     */
    private void toggleTranslation(ModelFeedCell model) {
        model.expandCollapseTranslation();
        bindText(model);
    }

    /**
     * The caller must pass a non-null gender, because equals is called on it; bindProfile checks
     * this. MALE and FEMALE get their own icons, and any other value gets the no-gender icon.
     */
    private void setGender(ChatCellLayouts.Gender gender) {
        if (gender.equals(currentGender)) return;
        currentGender = gender;
        int icon;
        if (gender == ChatCellLayouts.Gender.MALE)
            icon = R.drawable.ic_gender_boy;
        else if (gender == ChatCellLayouts.Gender.FEMALE)
            icon = R.drawable.ic_gender_girl;
        else
            icon = R.drawable.ic_settings_no_gender;
        genderIcon.setImageResource(icon);
    }

    /**
     * Only switches the tag from GONE to VISIBLE. Hiding goes through hideGiftTag, which only
     * switches from VISIBLE.
     */
    private void setGiftTagVisible(boolean value) {
        if (value) {
            if (giftTagText.getVisibility() == View.GONE)
                giftTagText.setVisibility(View.VISIBLE);
        } else
            hideGiftTag();
    }

    /**
     * On the first call the presenter builds attachment holders for this model's content type, and
     * their views are added to pnlData. Every call then binds each holder to the model content at
     * its index. Because the holders are built from the first bound model, later entries reuse
     * them whatever their own content type.
     */
    private void bindContentModels(ModelFeedCell model) {
        if (contentViews == null) {
            LinearLayout containerView = (LinearLayout) getView().findViewById(R.id.pnlData);
            contentViews = getListener().createAttachmentHolders(containerView, model.getContentType());
            for (Pair<Integer, MomentContentView> content : (List<Pair<Integer, MomentContentView>>) contentViews)
                containerView.addView(content.second.getView());
        }

        for (Pair<Integer, MomentContentView> content : (List<Pair<Integer, MomentContentView>>) contentViews) {
            IModelMomentContent lineModel = model.getContentModel(content.first);
            content.second.bindContent(lineModel);
        }
    }

    /**
     * A null or empty Geo hides the panel and clears the text.
     */
    private void bindLocation(PostOngoingState model) {
        String loc = model.Geo;
        boolean show = !TextUtils.isEmpty(loc);
        locationPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        locationText.setText(show ? loc : "");

    }

    /**
     * The gift button shows only when the moment is expanded. It is disabled when the environment
     * user id equals the moment title. The active icon needs both HasWallet and a post that is not
     * the user's own.
     */
    private void bindGift(ModelFeedCell store, PostOngoingState model) {
        IFeedItem moment = store.getMoment();
        boolean showGiftButton = moment.isExpanded();
        giftPanel.setVisibility(showGiftButton ? View.VISIBLE : View.GONE);
        boolean owner = store.getEnvironment().getUserId().equals(moment.getTitle());
        giftImage.setEnabled(!owner);
        giftImage.setImageResource(model.HasWallet && !owner ? R.drawable.ic_gift_active : R.drawable.ic_gift);
    }

    /**
     * Shows the first payment as amount plus upper-cased currency, so amount 5 with "usd" gives "5
     * USD". This happens only when payments exist and the moment title differs from the session
     * user id; otherwise the tag is hidden.
     */
    private void bindGiftTag(ModelFeedCell store) {
        IFeedItem moment = store.getMoment();
        String amount = null;

        List<PriceEntry> prices = moment.getStats().getPayments();
        boolean found = prices != null && prices.size() > 0;
        if (found && !moment.getTitle().equals(getSelfProfile().getUserId())) {
            setGiftTagVisible(true);
            PriceEntry entry = prices.get(0);
            amount = String.format("%s %s", entry.getAmount(), entry.getCurrency().toUpperCase());

            giftTagText.setText(amount);
            return;
        }
        setGiftTagVisible(false);
    }

    /**
     * Rebuilds the summary icons on every call. Types are checked in the order 1, 3, 2, 4, 5, so
     * icons appear in that order, and count adds up their values. For example, {"1":2,"5":1,"7":4}
     * gives icons 1 and 5 and a count of 3, because keys outside 1 to 5 are never counted.
     */
    private void bindLikes(ModelFeedCell model) {
        likesImagesContainer.removeAllViews();

        int myLikeId = findMyLikeId(model);

        // The own-like icon shows the id from findMyLikeId, or -1 when there is none.
        ThumbIconMapper.INSTANCE.setNormalIcon(likeIcon, myLikeId);

        Map<String, Integer> likes = model.getLikes();
        int count = 0;
        if (likes.size() > 0) {
            Integer value = likes.get(String.valueOf(1));
            if (value != null && value > 0) {
                count += value;
                addLikeIcon(likesImagesContainer, 1);
            }
            value = likes.get(String.valueOf(3));
            if (value != null && value > 0) {
                count += value;
                addLikeIcon(likesImagesContainer, 3);
            }
            value = likes.get(String.valueOf(2));
            if (value != null && value > 0) {
                count += value;
                addLikeIcon(likesImagesContainer, 2);
            }
            value = likes.get(String.valueOf(4));
            if (value != null && value > 0) {
                count += value;
                addLikeIcon(likesImagesContainer, 4);
            }
            value = likes.get(String.valueOf(5));
            if (value != null && value > 0) {
                count += value;
                addLikeIcon(likesImagesContainer, 5);
            }
            // A non-empty map with no positive count for types 1 to 5 still shows the panel, with
            // a single -1 placeholder icon and a count of 0.
            if (likesImagesContainer.getChildCount() == 0) {
                addLikeIcon(likesImagesContainer, -1);
            }
            likesCountText.setText(String.valueOf(count));
            likesPanel.setVisibility(View.VISIBLE);
        } else {
            likesPanel.setVisibility(View.GONE);
        }
        // The comments panel is hidden at zero; otherwise the count is formatted through
        // mask_comments.
        long countAnswers = model.getCommentsCount();
        if (countAnswers > 0) {
            answersText.setText(String.format(ContextHelper.getString(R.string.mask_comments), String.valueOf(countAnswers)));
            answersPanel.setVisibility(View.VISIBLE);
        } else {
            answersPanel.setVisibility(View.GONE);

        }


    }

    private void setDateText(String date) {
        dateText.setText(date);
    }

    /**
     * With a null gender the age panel goes INVISIBLE rather than GONE, so it keeps its space, and
     * the age text is left as it was.
     */
    private void bindProfile(ProfileOngoingState state) {
        nameText.setText(state.FirstName);
        if (state.WithPrivileges) {
            ImageLoader.showResource(privilegeIcon, R.drawable.ic_staruser_meda);
            privilegeIcon.setVisibility(View.VISIBLE);
        } else
            privilegeIcon.setVisibility(View.GONE);

        nationalityView.setCountry(state.Nationality);
        if (state.Gender == null) {
            ageRoot.setVisibility(View.INVISIBLE);
        } else {
            ageText.setText(state.Age);
            setGender(state.Gender);
            ageRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty category list hides the container, but the tags are still passed to the holder.
     */
    private void bindCategories(PostOngoingState model) {
        List<String> category = model.Categories;
        tagsContainer.setVisibility(Functions.isEmpty(category) ? View.GONE : View.VISIBLE);
        categoryTags.setTags(category);
    }

    /**
     * The translation controls have four cases. With no text, everything is hidden. With a
     * translation in progress, the progress views and animation show. With a non-empty
     * translation, the translate button shows, plus the body when expanded. Otherwise only the
     * translate button shows. The in-progress check comes before the existing-translation check,
     * so a new request hides a translation that is already shown.
     */
    private void bindText(ModelFeedCell model) {
        CharSequence text;
        if (this.isFullTextMode()) {
            String more = ContextHelper.getString(R.string.full_text);
            text = model.getTextShort(more);
        } else {
            text = model.getPostText();
        }

        if (TextUtils.isEmpty(text)) {
            postText.setVisibility(View.GONE);
        } else {
            postText.setText(text, TextView.BufferType.SPANNABLE);
            postText.setVisibility(View.VISIBLE);
        }

        CharSequence translation = model.getPostTranslation();

        boolean isInProgress = model.isTranslationInProgress();
        ImageViewAnimator progressIcon = getProgressAnimator();

        if (TextUtils.isEmpty(text)) {
            translationProgress.setVisibility(View.GONE);
            translateButtonPanel.setVisibility(View.INVISIBLE);
            progressIcon.setVisibility(View.GONE);
            progressIcon.stopAnimation();
            translationActionsPanel.setVisibility(View.GONE);
            bodyContainer.setVisibility(View.GONE);

        } else if (isInProgress) {
            translationProgress.setVisibility(View.VISIBLE);
            translateButtonPanel.setVisibility(View.VISIBLE);
            bodyContainer.setVisibility(View.GONE);
            translationActionsPanel.setVisibility(View.VISIBLE);
            // The expand button is hidden while translating and shown again only in the expanded
            // branch.
            avatarExpandButton.setVisibility(View.GONE);
            progressIcon.setVisibility(View.VISIBLE);
            progressIcon.startAnimation();
        } else if (TextUtils.isEmpty(text) || translation != null && translation.length() > 0) {
            if (model.isExpandedTranslation()) {
                bodyContainer.setVisibility(View.VISIBLE);
                translationActionsPanel.setVisibility(View.VISIBLE);
                avatarExpandButton.setVisibility(View.VISIBLE);
            } else {
                bodyContainer.setVisibility(View.GONE);
                translationActionsPanel.setVisibility(View.GONE);
            }
            translationProgress.setVisibility(View.GONE);
            translateButtonPanel.setVisibility(View.VISIBLE);
            translatedText.setText(translation);
            progressIcon.setVisibility(View.GONE);
            progressIcon.stopAnimation();
        } else {
            translationProgress.setVisibility(View.GONE);
            translateButtonPanel.setVisibility(View.VISIBLE);
            bodyContainer.setVisibility(View.GONE);
            translationActionsPanel.setVisibility(View.GONE);
            progressIcon.setVisibility(View.GONE);
            progressIcon.stopAnimation();
        }
    }

    private boolean isFullTextMode() {
        return this.isFullTextMode;
    }

    /**
     * Same setup as the context constructor, except that BaseHolder gets the parent and a layout
     * resource.
     */
    public FeedCellViewHolder(ViewGroup view, int layout, MomentCellAdapter presenter, boolean isFullTextMode) {
        super(view, layout, presenter);
        this.isFullTextMode = isFullTextMode;
        likeIconSize = ContextHelper.getResources().getDimensionPixelSize(R.dimen.ic_moment_like_size);
        likeIconMargin = ContextHelper.getResources().getDimensionPixelSize(R.dimen.ic_moment_like_left_margin);
        bindViews(getView());
        bindClickListeners();
    }

    /**
     * Called from onBind. It attaches this holder to the model (onUnbindEntry detaches it) and
     * then binds the per-entry parts. The profile, date, categories, location and gift button
     * arrive separately through bindState.
     */
    protected void onBindEntry(IFeedEntry entry) {
        super.onBind(entry);
        ModelFeedCell model = (ModelFeedCell) entry;
        model.setView(this);
        bindText(model);
        bindContentModels(model);
        bindLikes(model);
        applyStyle(model);
        bindGiftTag(model);
    }

    /**
     * Ignores state for any model other than the one currently bound, so a late result for a
     * reused holder does not overwrite another entry's cell.
     */
    public void bindState(ModelFeedCell store, PostOngoingState model) {
        if (!store.equals(getModel())) return;

        setDateText(model.LastActivity);
        bindProfile(model);
        bindCategories(model);
        bindLocation(model);
        bindGift(store, model);
    }

    /**
     * Runs through onPreBind before a new entry is bound. A null entry is skipped.
     */
    protected void onUnbindEntry(IFeedEntry entry) {
        super.onPreBind(entry);
        if (entry != null)
            ((ModelFeedCell) entry).compareAndResetView(this);
    }

    /**
     * This is the presenter cast to MomentFeedCellFactory. It is separate from the
     * FeedCellListener taken from the tag.
     */
    MomentFeedCellFactory getListener() {
        return (MomentFeedCellFactory) super.getPresenter();
    }

    /**
     * Each icon after the first gets a left margin, so three icons have two gaps.
     */
    private void addLikeIcon(LinearLayout container, int type) {
        android.content.Context context = getView().getContext();
        ImageView likeIcon = new ImageView(context);
        likeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ThumbIconMapper.INSTANCE.setWhiteIcon(likeIcon, type);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(likeIconSize, likeIconSize);
        if (container.getChildCount() > 0) {
            layoutParams.leftMargin = likeIconMargin;
        }
        container.addView(likeIcon, layoutParams);
    }

    public void hideGiftTag() {
        if (giftTagText.getVisibility() == View.VISIBLE)
            giftTagText.setVisibility(View.GONE);
    }

    /**
     * Only the first content holder is checked, and if its type is 8 its audio playback is
     * stopped. Any exception, including one from a holder that has never bound an entry, is logged
     * instead of thrown.
     */
    @Override
    public void onRecycle() {
        try {
            // content type 8 is an audio player that has to stop
            if (contentViews.size() > 0) {
                Pair<Integer, MomentContentView> content = (Pair<Integer, MomentContentView>) contentViews.get(0);
                if (content != null) {
                    if (content.first == 8) {
                        AudioMessageViewHolder view = (AudioMessageViewHolder) content.second;
                        if (view != null)
                            view.stopPlayback();
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.fatal2(ex);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void bindEntry(IFeedEntry item, PostOngoingState state) {
        bindState((ModelFeedCell) item, state);
    }

    /**
     * Rebinding the text redraws the translation controls from the model's current state.
     */
    @Override
    public void onCancel() {
        ModelFeedCell store = (ModelFeedCell) getModel();
        if (store != null)
            bindText(store);
    }

    @Override
    protected void onBind(IModelBase result) {
        onBindEntry((IFeedEntry) result);
    }

    /**
     * Passes the error string to the tag listener's onTagSelected, and does nothing when there is
     * no listener.
     */
    @Override
    public void onError(String error) {
        FeedCellListener listener = (FeedCellListener) getTag();
        if (listener == null) return;
        listener.onTagSelected(error);
    }

    @Override
    public ImageView getImageView() {
        return avatarImage;
    }

    @Override
    protected void onPreBind(IModelBase data) {
        onUnbindEntry((IFeedEntry) data);
    }

    /**
     * Only the first payload is checked. LIKE_KEY refreshes the relative date from the moment's
     * creation date and leaves the rest of the cell as it is.
     */
    @Override
    public void onPayloads(List payloads) {
        AbstractModelMoment store = (ModelFeedCell) getModel();
        if (store == null) return;
        Object payload = payloads.get(0);
        if (LIKE_KEY.equals(payload)) {
            setDateText(TimeFormatter.formatRelativeSince(store.getMoment().getCreatedDate(), 1));
        }
    }

    /**
     * Rebuilds the like icons and counts from the current model.
     */
    @Override
    public void onRetry() {
        ModelFeedCell store = (ModelFeedCell) getModel();
        if (store != null)
            bindLikes(store);
    }

    /**
     * Needs both a bound model and a FeedCellListener tag. It routes by view id, and any id
     * without its own branch, such as the root or the action panels, opens the comments.
     */
    @Override
    public void onClick(View view) {
        ModelFeedCell store = (ModelFeedCell) getModel();
        if (store == null) {
            return;
        }
        FeedCellListener listener = (FeedCellListener) getTag();
        if (listener == null) return;
        int id = view.getId();

        if (id == R.id.pnlButtonComments) {
            listener.onCommentsClick(store);
        } else if (id == R.id.imgAva) {
            if (!checkRemovedOrBanned(store))
                listener.onAvatarClick(store.getProxy());
        } else if (id == R.id.pnlBtnLike) {
            // A plain tap on the like panel sets emotion 1 directly, while a long press opens the
            // menu.
            if (!checkRemovedOrBanned(store))
                store.setEmotion(1);
        } else if (id == R.id.pnlGift) {
            listener.onGiftClick(store);
        } else if (id == R.id.btnNotesTranslateExpand) {
            toggleTranslation(store);
        } else if (id == R.id.pnlTranslate) {
            // With no translation yet, a request is sent only if the feature is available;
            // otherwise the existing translation is toggled.
            if (TextUtils.isEmpty(store.getPostTranslation())) {
                if (VersionFeatures.isTranslationAvailable())
                    listener.onTranslateRequest(store);
            } else
                toggleTranslation(store);
        } else if (id == R.id.btnContextMenu) {
            // The menu view is built by the factory presenter but shown through the tag listener.
            View menu = getListener().buildActionMenu(getContext(), store);
            listener.showMenuDialog(menu);
        } else {
            listener.onCommentsClick(store);
        }
    }

    /**
     * Consumes long presses on the like panel even when the removed-or-banned toast stops the
     * menu. Every other view returns false.
     */
    @Override
    public boolean onLongClick(View view) {

        FeedCellListener callback = (FeedCellListener) getTag();
        if (callback == null) {
            return false;
        }
        ModelFeedCell store = (ModelFeedCell) getModel();
        if (store == null) {
            return false;
        }
        if (view.getId() == likeButtonPanel.getId()) {
            if (!checkRemovedOrBanned(store))
                getLikeHelper().show();
            return true;
        }
        return false;
    }

    /**
     * Callbacks the cell expects from the object stored as the holder's tag. onClick, onLongClick
     * and onError cast the tag to this type.
     */
    public interface FeedCellListener extends MomentFeedListener {
        void onGiftClick(ModelFeedCell model);

        void onTranslateRequest(ModelFeedCell model);

        void onCommentsClick(ModelFeedCell model);

        void onTagSelected(String value);

        void onAvatarClick(ProfileDetails data);

        void hideMenu();

        void showMenuDialog(View menu);

        void onMenuItem(MenuAction action, ModelFeedCell model);
    }


}
