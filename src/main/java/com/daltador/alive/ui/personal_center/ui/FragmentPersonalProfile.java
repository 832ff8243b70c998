/*
 * Shows the signed-in user's own profile page. A successful fetch reaches onModuleFetched, which
 * fills the header, the verification block, the avatar banner, nationality, interests, languages
 * and the latest moment. onViewReady relies on the views that initControls looks up, and it wires
 * the click handlers, the scroll-driven header fade and the banner. The language and interest
 * sections first check that their catalog is loaded; if it isn't, they request it and call
 * themselves again on success. Values kept from the fetch (selfBean, userImages, nationality,
 * certificationStatus and the three JSON strings) are read later by the click handlers that build
 * intents for the language, interests, settings and moments screens.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ExperienceFormatter;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityUserMoments;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.view.NestedScrollViewExtend;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gallery.Media;
import gallery.MediaItem;

import glidetargets.CircleImageTarget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.catalog.LanguageItem;
import app.catalog.StatusItem;

import app.profile.view.DataResetView;
import app.profile.view.EmptyView;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalProfilePresenter;

import app.dialog.VerifyHintDialog;

import app.search3.SearchResults;

import app.chat.smiles.SmileSpanCreator;

import app.throttle.ThrottleGuard;

import app.ui.holder.BaseViewHolder2;

import app.ui.views.ChipCloud;
import app.ui.views.ChipFactory;

import errors.ActivityUtils;

import personaldata.PersonalDataConfig;

import catalog.CatalogItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fragment that is at once the data-reset view for its presenter, the listener for the nested
 * scroll view, the click handler for every tappable view it registers and the item-click listener
 * for the avatar banner.
 */
@Deprecated
public class FragmentPersonalProfile extends ViewFragmentBase implements DataResetView,
        NestedScrollViewExtend.OnScrollChangedListener,
        View.OnClickListener, BannerController.ItemClickListener {
    private NestedScrollViewExtend scrollView;
    private AppBarLayout appBar;
    private ImageView backButton;
    private LinearLayout bannerLayout;
    private TextView nameText;
    private TextView idText;
    private LiveIcoLayout icoLayout;
    private SpecialIdLayout specialIdLayout;
    private GenderView genderView;   // 性别年龄
    // 国家
    private ImageView nationalityIcon;
    private TextView nationalityText;
    private LiveLevelLayout levelLayout;    //财富等级
    private TextView declareText;
    private LinearLayout infoLayout;
    private ControlTextView ageText;
    private ControlTextView occupationText;   // 职业
    private ImageView trustIcon;
    private TextView verifiedStatusText;//认证状态
    private View mobileVerifiedView;//手机认证
    private View emailVerifiedView;//邮箱认证
    private View idcardVerifiedView;//身份认证
    private TextView levelText;
    private TextView joinedTimeText;
    private TextView followText;
    private TextView fansText;
    private TextView signatureText;
    private ImageView speakingIcon;
    private ControlTextView speakingText;
    private RatingBar ratingBar;
    private ControlTextView experienceText;
    private ImageView learningIcon;
    private ControlTextView learningText;
    private LinearLayout valuesLayout;
    private RelativeLayout bottomBar;
    private ImageView editButton;
    private ImageView moreSpeakIcon;
    private ControlTextView moreLearnText;
    private ImageView moreInterestsIcon;
    private LinearLayout learnLayout;
    private LinearLayout interestLayout;
    private LinearLayout momentsParent;
    private LinearLayout momentsLayout;
    private ControlTextView momentsCountText;
    private ImageView momentsEnterIcon;
    /**
     * Raw JSON from the last fetch, kept so getNativeLanguageIntent can pass exactly what was
     * displayed to ActivityLanguage; the next two fields do the same for learning languages and
     * interests.
     */
    private String nativeLanguageJson;
    private String learningLanguageJson;
    private String interestsJson;
    /**
     * Set once by the global layout listener; onScrolled is only registered after that, so the
     * fade always has a measured height to divide by.
     */
    private int headerHeight;
    /**
     * Last successfully fetched profile; the edit button copies its nickname, avatar, birthday,
     * sign, gender, nationality and job into the profile update, and it stays null until a fetch
     * succeeds.
     */
    private UserSelfModule.SelfBean selfBean;
    /**
     * Compared against each country's short name in onModuleFetched to pick the nationality label
     * and flag, and passed on to the settings screen.
     */
    private String nationality;
    /**
     * Keeps its previous value (0 at first) when the fetched profile has no certification object.
     */
    private int certificationStatus;
    /**
     * Filled only through setPresenter, which also registers it as a lifecycle observer.
     */
    private EmptyView presenter;
    /**
     * Holds only the avatar-flagged images, in the same order as the banner data, so a banner
     * position indexes this list directly.
     */
    private ArrayList userImages;
    private BannerController bannerView;
    /**
     * A non-null value means the score dialog was already created for this view, so
     * showScoreDialog does nothing; onDestroyView clears it.
     */
    private VerifyHintDialog scoreDialog;
    /**
     * Host activity captured in onViewReady; showMoments and the language intents use it instead
     * of the lambda's activity parameter.
     */
    private FragmentActivity activity;

    /**
     * Integer.parseInt throws NumberFormatException if the stored user id is not a plain decimal
     * number.
     */
    private Intent getMomentsIntent(Activity activity) {
        return ActivityUserMoments.createIntent(activity,
                Integer.parseInt(getAccount().getProfile().getUserId()));
    }

    /**
     * Converts each element of the array, in order, into a SortableItem; a JSONException from a
     * non-object element propagates up to the catch in showLanguages, which logs it and abandons
     * the rest of the language display.
     */
    private List parseLanguages(JSONArray array) throws JSONException
    {
        List list = new ArrayList();
        for (int i = 0; i < array.length(); ++i)
        {
            list.add(SortableItem.fromJson(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Creates and attaches the dialog at most once while the reference is held. Result code 0
     * opens the safety-verification screen, result code 1 stores the boolean carried in data as
     * the don't-show-again flag that onModuleFetched checks, and any other code is ignored.
     */
    private void showScoreDialog(int score_tip, int score_idcard, int score_email, int score_mobile) {
        if (null == scoreDialog) {
            scoreDialog = VerifyHintDialog.newInstance(String.valueOf(score_tip), score_idcard, score_email, score_mobile);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                    scoreDialog,
                    null);
            scoreDialog.setListener(new VerifyHintDialog.Listener() {
                @Override
                public void onResult(int resultCode, Object data) {
                    switch (resultCode) {
                        case 0:
                            startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
                            break;
                        case 1:
                            PersonalDataConfig.getInstance().setDataNotShowAgain((boolean) data);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Maps userImages to gallery media in the same order, so index i here is the image at banner
     * position i; it expects userImages to have been set by onModuleFetched.
     */
    private List buildImageList()
    {
        List list = new ArrayList();
        for (UserSelfModule.SelfBean.UserImageListBean image : (ArrayList<UserSelfModule.SelfBean.UserImageListBean>) userImages)
        {
            list.add(MediaItem.createImage(image.getImage(), null));
        }
        return list;
    }

    /**
     * Configures a looping, auto-turning banner with the two radius drawables as page indicators,
     * centred horizontally; every page is built by BannerHolder, and clicks come back to
     * onItemClick.
     */
    private void initBanner() {
        BannerController.BannerConfig config = BannerController.BannerConfig.builder()
                .setContext(getContext())
                .setCanLoop(true)
                .setPageIndicator(new int[]
                        {
                                R.drawable.white_radius,
                                R.drawable.gray_radius
                        })
                .setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setAutoTurn(true)
                .setIndicatorVisible(true)
                .build();
        bannerView = new BannerController(config, new BannerController.HolderProvider() {
            @Override
            public BaseViewHolder2 createHolder(View itemView) {
                return new BannerHolder(itemView);
            }

            @Override
            public int getPageCount() {
                return R.layout.personal_banner_item;
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_live_ad_view;
            }
        });
        bannerView.setOnItemClickListener(this);
    }

    private void setupHeaderLayoutListener() {
        // Measure the app bar once it is laid out, then start tracking scroll to fade its background
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run only once, on the first layout
                // pass, rather than on every later layout change.
                appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight = appBar.getHeight();
                // Registered only now, so scroll callbacks can't arrive while headerHeight is
                // still 0.
                scrollView.setOnScrollChangedListener(FragmentPersonalProfile.this);
            }
        });
    }
    /**
     * Ignores its parameter and builds the intent from the stored host activity, with mode
     * argument 0 and the native-language JSON; the next two methods pass 1 with the learning JSON
     * and -1 with the interests JSON.
     */
    private Intent getNativeLanguageIntent(Activity activity)
    {
        return ActivityLanguage.newIntent(this.activity,
                0,
                nativeLanguageJson);
    }

    private Intent getLearningLanguageIntent(Activity activity)
    {
        return ActivityLanguage.newIntent(this.activity,
                1,
                learningLanguageJson);
    }
    private Intent getInterestsIntent(Activity activity)
    {
        return ActivityLanguage.newIntent(this.activity, -1, interestsJson);
    }

    /**
     * Hands the settings screen the avatar list, the nationality code and the certification
     * status; onClick starts it with request code 11.
     */
    private Intent getSettingsIntent(Activity activity)
    {
        return ActivitySettings.personalDataEditIntent(activity,
                userImages, nationality, this.certificationStatus);
    }

    /**
     * Fades the app bar from transparent to white across the first headerHeight pixels of the
     * first argument. For example, with headerHeight 200 and l = 50, alpha is 0.25 and the colour
     * is argb(63, 255, 255, 255). Past the header, it switches to the solid white resource.
     */
    @Override
    public void onScrolled(int l, int t) {
        if (l <= 0) {
            appBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (l <= headerHeight) {
            float alpha = (float) l / (float) headerHeight;
            appBar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
        } else {
            appBar.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Only position is used: it picks the matching media from a freshly built list and returns
     * silently when there is no item at that index, so the gallery opens with the full image set
     * and the tapped one selected.
     */
    public void openImageGallery(UserSelfModule.SelfBean.UserImageListBean image, int position)
    {
        List images = buildImageList();
        Media selectedImage = (Media) Functions.getOrNull(images, position);
        if(selectedImage == null)
        {
            return;
        }
        startActivity(ActivityImageGallery.createIntent(getHostActivity(), images, selectedImage));
    }

    /**
     * Delegates to the presenter, which hides the profile content.
     */
    @Override
    public void onDataReset()
    {
        presenter.hideContent();
    }

    /**
     * Rebuilds the moments row from scratch on each call and previews only the first moment. An
     * empty list shows a grey "no moments" line and a count of 0. Otherwise the count shows
     * sumMoments, and the first moment is shown as a video cover, an audio duration, up to three
     * thumbnails, or its text, checked in that order.
     */
    public void showMoments(List moments, int sumMoments) {
        if (momentsLayout.getChildCount() != 0) {
            momentsLayout.removeAllViews();
        }

        if (moments.size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_fragment_header_orange, null);
            TextView txt = (TextView) view.findViewById(R.id.txtHeader);
            txt.setTextColor(activity.getResources().getColor(R.color.suva_grey));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txt.setText(R.string.there_are_no_moments_who_match_your_filter);
            momentsLayout.addView(view);
            momentsCountText.setText("0");
        } else {
            momentsEnterIcon.setVisibility(View.VISIBLE);
            momentsCountText.setText(String.valueOf(sumMoments));
            MomentInfo momentInfo = (MomentInfo) moments.get(0);
            if (!TextUtils.isEmpty(((MomentInfo) moments.get(0)).getVideo_url())) {//如果第一个是视频
                View view = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_video, momentsLayout, false);
                View viewUnderReview = view.findViewById(R.id.viewUnderReview);
                ImageView video = (ImageView) view.findViewById(R.id.ivCover);
                // Status 1 shows the under-review overlay and status 100 hides it; any other
                // status leaves the layout's default visibility. The audio branch below uses the
                // same rule.
                if (momentInfo.getStatus() == 1) {
                    viewUnderReview.setVisibility(View.VISIBLE);
                } else if (((MomentInfo) moments.get(0)).getStatus() == 100) {
                    viewUnderReview.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(momentInfo.getVideo_image())) {
                    Glide.with(getContext()).load(momentInfo.getVideo_image()).centerCrop().placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(video);
                }
                momentsLayout.addView(view);
            } else if (!TextUtils.isEmpty(momentInfo.getAudio_url())) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_audio, momentsLayout, false);
                View viewUnderReview = view.findViewById(R.id.viewUnderReview);
                TextView tvDuring = (TextView) view.findViewById(R.id.tvDuring);
                if (momentInfo.getStatus() == 1) {
                    viewUnderReview.setVisibility(View.VISIBLE);
                } else if (((MomentInfo) moments.get(0)).getStatus() == 100) {
                    viewUnderReview.setVisibility(View.GONE);
                }
                // The duration is rounded to whole seconds and followed by a double-quote mark as
                // the seconds symbol.
                tvDuring.setText(TimeFormatter.roundToSeconds(momentInfo.getAudio_duration()) + "\"");
                momentsLayout.addView(view);
            } else {
                List<MomentInfo.ImageBean> momentImageList = momentInfo.getMoment_image_list();
                int count = 0;
                if (momentImageList != null && momentImageList.size() > 0) {
                    // Caps the preview at three thumbnails: five images give count 3, two images
                    // give count 2.
                    if (momentImageList.size() < 3) {
                        count = momentImageList.size();
                    } else {
                        count = 3;
                    }
                    for (int i = 0; i < count; i++) {
                        ImageView image = new ImageView(activity);
                        image.setLayoutParams(new LinearLayout.LayoutParams((int) My.Device.dpToPixels(84), (int) My.Device.dpToPixels(84)));
                        Glide.with(getContext()).load(momentImageList.get(i).getImage())
                                .centerCrop().placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder).into(image);
                        momentsLayout.addView(image);
                    }
                } else {
                    if (momentsLayout.getChildCount() == 0) {
                        String text = momentInfo.getText();
                        // Text of 12 characters or more is cut to its first 12 and gets "..."
                        // appended, so "Hello wonderful world" becomes "Hello wonder..."; smiley
                        // tags are then turned into spans on the shortened text.
                        if (text.length() >= 12) {
                            text = text.substring(0, 12) + "...";
                        }
                        SpannableStringBuilder headerText = new SpannableStringBuilder(text);
                        TextFormatter.applySpans(headerText, SmileSpanCreator.tagPattern, new SmileSpanCreator());

                        TextView txt = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_fragment_header_orange, null)
                                .findViewById(R.id.txtHeader);
                        txt.setTextColor(activity.getResources().getColor(R.color.suva_grey));
                        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        txt.setText(headerText);
                        momentsLayout.addView(txt);
                    }
                }
            }
        }
    }

    /**
     * Stores both JSON strings before any early return, so the "more" buttons always pass the
     * latest data. Nothing is displayed without an account session and account. If the language
     * catalog has no model, it requests the catalog and calls itself again on success; a failed
     * request leaves the section as it was. Any parsing or lookup exception is logged and ends the
     * update.
     */
    public void showLanguages(final String nativeLanguageJson, final String learningLanguageJson)
    {
        try
        {
            this.nativeLanguageJson = nativeLanguageJson;
            this.learningLanguageJson = learningLanguageJson;

            if(getAccountSession() == null)
            {
                return;
            }

            if(getAccountSession().getAccount() == null)
            {
                return;
            }

            if (CatalogsService.getService(LanguageService.class).setFilter(new ArrayList()).getModel() == null) {
                CatalogsService.getService(LanguageService.class).getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults results) {
                        showLanguages(nativeLanguageJson, learningLanguageJson);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
                return;
            }
            String userLanguage = LanguageUtils.getUserLanguage(getAccountSession());

            if(!TextUtils.isEmpty(nativeLanguageJson))
            {
                JSONArray jsonArray = new JSONArray(nativeLanguageJson);
                // Entries are sorted and de-duplicated before the first one is taken, so the
                // displayed native language and its rating come from whichever item sorts first.
                List list = LanguageUtils.removeDuplicateLanguages(
                        LanguageUtils.sortLanguages(parseLanguages(jsonArray)));
                // With no usable native language, only the rating bar is hidden; the speaking text
                // and icon keep whatever they showed before.
                if (list == null || list.size() == 0) {
                    ratingBar.setVisibility(View.GONE);
                } else {
                    SortableItem languageItem = (SortableItem) list.get(0);
                    LanguageItem langItem = CatalogsService.getService(LanguageService.class).getJson(languageItem.getLocale());
                    ModelLanguage languageForShow = ModelLanguage.newInstance(langItem, false, userLanguage);
                    speakingText.setText(LanguageUtils.getItemText(langItem, true));
                    languageForShow.bindImage(speakingIcon);
                    ratingBar.setRating(languageItem.getRating());
                    experienceText.setText(ExperienceFormatter.format(languageItem.getRating(), activity));
                    ratingBar.setVisibility(View.VISIBLE);
                }
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            // The learning section shows only the first language's name and icon; unlike the
            // native section, it has no rating.
            if(TextUtils.isEmpty(learningLanguageJson))
            {
                return;
            }

            JSONArray jsonArray = new JSONArray(learningLanguageJson);
            List list = LanguageUtils.removeDuplicateLanguages(LanguageUtils.sortLanguages(parseLanguages(jsonArray)));
            if(list == null || list.size() == 0)
            {
                return;
            }
            SortableItem languageItem = (SortableItem) list.get(0);
            LanguageItem langItem = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList()).getJson(languageItem.getLocale());
            ModelLanguage languageForShow = ModelLanguage.newInstance(langItem, false, userLanguage);
            learningText.setText(LanguageUtils.getItemText(langItem, true));
            languageForShow.bindImage(learningIcon);
        }
        catch (Exception error)
        {
            LogHelper.error(error);
        }
    }

    /**
     * Stores the JSON for the interests screen, then makes sure the interest catalog is loaded,
     * requesting it and retrying on success when it's missing or empty. The JSON is read as a list
     * of id strings: null or empty hides the section, at most the first four ids are looked up,
     * and ids missing from the catalog are skipped. Exceptions are logged.
     */
    public void showInterests(final String json) {
        this.interestsJson = json;

        final InterestsService interestsService = CatalogsService.getService(InterestsService.class);
        try
        {
            if (interestsService.getModel() == null || interestsService.getModel().isEmpty()) {
                interestsService.getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults results) {
                        showInterests(json);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
                return;
            }
            List<ModelInterest> list = new ArrayList<>();
            Gson gson = new Gson();
            List<String> ids = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            if (ids == null || ids.isEmpty()) {
                valuesLayout.setVisibility(View.GONE);
                return;
            }
            valuesLayout.setVisibility(View.VISIBLE);
            // For example, six ids give len 4, and three ids give len 3.
            int len = ids.size() > 4 ? 4 : ids.size();
            for (int i = 0; i < len; i++) {
                StatusItem item = interestsService.getJson(ids.get(i));
                if (item != null) {
                    list.add(new ModelInterest(getAccountSession(), item));
                }
            }
            ChipCloud chipCloud = new ChipFactory(valuesLayout);

            View interestChips = chipCloud.getView();
            valuesLayout.removeAllViews();
            valuesLayout.addView(interestChips);
            // Chips are keyed by interest name in a HashMap, so two interests sharing a name yield
            // one chip, and chip order does not follow the id order.
            Map<String, ModelInterest> interests = new HashMap<>();
            for (ModelInterest interest : list) {
                interests.put(interest.getName(), interest);
            }
            chipCloud.setItems(interests);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * After the base class handles the switch, the shown profile is hidden and the empty state is
     * shown until new data arrives.
     */
    @Override
    protected void onAccountChanged(UserSessionContext newAccount) {
        super.onAccountChanged(newAccount);
        presenter.hideContent();
        presenter.showEmpty();
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_personal_data;
    }

    /**
     * A presenter is created here with this fragment as its view and is not stored locally. If the
     * host activity is already gone, the method returns before any listeners, the header fade or
     * the banner are set up.
     */
    @Override
    protected void onViewReady() {
        new PersonalProfilePresenter(this, getAccount());
        SystemBarHelper.setPadding(getContext(), appBar);
        activity = getHostActivity();
        if (activity == null) {
            return;
        }
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        moreSpeakIcon.setOnClickListener(this);
        moreLearnText.setOnClickListener(this);
        moreInterestsIcon.setOnClickListener(this);
        momentsParent.setOnClickListener(this);
        learnLayout.setOnClickListener(this);
        interestLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);

        bottomBar.setVisibility(View.GONE);

        editButton.setBackgroundResource(R.drawable.ic_club_info_edit);
        moreLearnText.setText(R.string.personal_add_more);

        // The header fade and the banner are set up only after the click listeners; bannerView
        // must exist before onModuleFetched, which feeds it data.
        setupHeaderLayoutListener();

        initBanner();
    }

    /**
     * Ignores unsuccessful modules entirely, so the previous content stays. A successful one
     * replaces selfBean and refreshes every section, then hands the hobby JSON, the language JSON
     * and the moment list to their show methods.
     */
    @Override
    public void onModuleFetched(BaseModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            UserSelfModule userSelfModule = (UserSelfModule) module;
            selfBean = userSelfModule.getSelf();
            UserSelfModule.SelfBean.BindingBean binding = selfBean.getBinding();
            UserSelfModule.SelfBean.SettingsBean settings = selfBean.getSetting();
            if (binding != null) {
                int score_tip = binding.getScore_tip();
                int score = binding.getScore();
                // The hint dialog opens when the verification score is below the tip threshold and
                // the user hasn't opted out. For example, with score 120 and tip 150 it opens, the
                // level shows as average, and the status reads verified because the score is not
                // 0.
                if (score < score_tip && !PersonalDataConfig.getInstance().isDataNotShowAgain()) {
                    showScoreDialog(score_tip, binding.getScore_idcard(), binding.getScore_email(),
                            binding.getScore_mobile());
                }
                // Only a score of exactly 180 gets the perfect-level text, blue colour and trust
                // icon; every other score gets the average level in grey.
                if (score == 180) {
                    levelText.setText(ContextHelper.getString(R.string.perfect_level));
                    levelText.setTextColor(ContextHelper.getColor(R.color.lrp_blue15));
                    trustIcon.setVisibility(View.VISIBLE);
                } else {
                    levelText.setText(ContextHelper.getString(R.string.average_level));
                    levelText.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
                    trustIcon.setVisibility(View.GONE);
                }
                verifiedStatusText.setText(ContextHelper.getString(
                        score == 0 ? R.string.not_verified : R.string.has_verified));
                mobileVerifiedView.setVisibility(binding.isIs_mobile() ? View.VISIBLE : View.GONE);
                emailVerifiedView.setVisibility(binding.isIs_email() ? View.VISIBLE : View.GONE);
                idcardVerifiedView.setVisibility(binding.isIs_idcard() ? View.VISIBLE : View.GONE);
            }
            if (!TextUtils.isEmpty(selfBean.getRegdate())) {
                joinedTimeText.setText(selfBean.getRegdate());
            }
            // Only images flagged as avatars go to the banner and userImages; with no image list
            // at all, both keep their previous contents.
            List<UserSelfModule.SelfBean.UserImageListBean> imageList = selfBean.getUser_image_list();
            if(imageList!= null) {
                List<UserSelfModule.SelfBean.UserImageListBean> list = new ArrayList<>();
                for(int i=0; i < imageList.size(); i++) {
                    boolean is_avatar = imageList.get(i).isIs_avatar();
                    if (is_avatar) {
                        list.add(imageList.get(i));
                    }
                }
                bannerView.setData(list, LoadType.TYPE_NONE);
                bannerLayout.removeAllViews();
                bannerLayout.addView(bannerView.getRootView());
                userImages = (ArrayList) list;
            }
            nameText.setText(selfBean.getNickname());

            // A non-empty special-id URL shows the special id layout instead of the plain numeric
            // id.
            if (selfBean.getUidxUrl() != null && !selfBean.getUidxUrl().isEmpty()) {
                specialIdLayout.setVisibility(View.VISIBLE);
                idText.setVisibility(View.GONE);
                specialIdLayout.setSpecialId(selfBean.getUidx(), selfBean.getUidxUrl());
            } else {
                specialIdLayout.setVisibility(View.GONE);
                idText.setVisibility(View.VISIBLE);
                idText.setText(String.valueOf(selfBean.getUidx()));
            }
            icoLayout.setIcons(selfBean.getIco_list());
            // When the icon row is hidden, the id text gets a 16dp left margin.
            if (icoLayout.getVisibility() == View.GONE) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        idText.getLayoutParams();
                params.leftMargin = (int) My.Device.dpToPixels(16);
            }
            nationality = selfBean.getNationality();
            if (selfBean.getCertification() != null) {
                certificationStatus = selfBean.getCertification().getStatus();
            }

            // Finds the catalog country whose short name equals nationality; when none matches or
            // the request fails, the nationality text and icon are left unchanged.
            CatalogsService.getService(CountryService.class).getReserve(new BaseService.ICatalogsCallback() {

                private Boolean matchesCountry(CatalogItem catalogItem) {
                    return ( (ModelCountry) catalogItem ).getShortName().
                            equals(nationality);
                }

                @Override
                public void onSuccess(SearchResults results) {
                    CatalogItem country = (CatalogItem) Functions.find(
                            results.getItems(),
                            item -> matchesCountry((CatalogItem) item));
                    if (country != null) {
                        nationalityText.setText(country.getName());
                        nationalityIcon.setVisibility(View.VISIBLE);
                        country.bindImage(nationalityIcon);
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                }
            });
            genderView.setGenderAndAge(selfBean.getGender(), selfBean.getAge());
            showInterests(selfBean.getHobby());
            showLanguages(selfBean.getLang_native(), selfBean.getLang_learning());
            // Density is truncated to an int before scaling, so 2.75 becomes 2 and the level icon
            // is 60 by 40 pixels, while 1.5 becomes 1 and gives 30 by 20.
            int density = (int) (activity.getResources().getDisplayMetrics().density);
            levelLayout.setIconSize(30 * density, 20 * density);
            levelLayout.setGrade(selfBean.getGrade());

            if (!TextUtils.isEmpty(selfBean.getCountry())) {
                declareText.setVisibility(View.VISIBLE);
            } else {
                declareText.setVisibility(View.GONE);
            }
            // With the city setting on, country, province and city are joined with tab characters;
            // otherwise only the country is shown.
            if (settings.isIs_city()) {
                declareText.setText(selfBean.getCountry() + "\t" + selfBean.getProvince() + "\t" + selfBean.getCity());
            } else {
                declareText.setText(selfBean.getCountry());
            }
            followText.setText(selfBean.getSum_follow() + "");
            fansText.setText(selfBean.getSum_fans() + "");
            ageText.setText(selfBean.getAge() + "");
            if (!TextUtils.isEmpty(selfBean.getSign())) {
                signatureText.setText(selfBean.getSign());
            } else {
                signatureText.setText(ContextHelper.getString(R.string.improve_your_introduction));
            }

            occupationText.setText(selfBean.getJob());
            showMoments(userSelfModule.getMoment_list(),selfBean.getSum_moment());
        }
    }

    /**
     * Forwards the banner click; the gallery uses only the position, which lines up with
     * userImages.
     */
    @Override
    public void onItemClick(Object data, int position) {
        openImageGallery((UserSelfModule.SelfBean.UserImageListBean)data, position);
    }

    /**
     * Binds the views by id from the inflated layout.
     */
    @Override
    protected void initControls(View view)
    {
        scrollView = (NestedScrollViewExtend) view.findViewById(R.id.nestedScrollView);
        appBar = (AppBarLayout) view.findViewById(R.id.appbar);
        backButton = (ImageView) view.findViewById(R.id.ivBack);
        bannerLayout = (LinearLayout) view.findViewById(R.id.llBanner);
        nameText = (TextView) view.findViewById(R.id.tvName);
        idText = (TextView) view.findViewById(R.id.tvId);
        icoLayout = (LiveIcoLayout) view.findViewById(R.id.viewIco);
        nationalityIcon = (ImageView) view.findViewById(R.id.ivNationality);
        nationalityText = (TextView) view.findViewById(R.id.tvNationality);
        levelLayout = (LiveLevelLayout) view.findViewById(R.id.levelFortune);
        declareText = (TextView) view.findViewById(R.id.tvDeclare);
        this.specialIdLayout = (SpecialIdLayout) view.findViewById(R.id.vSpecialID);

        signatureText = (TextView) view.findViewById(R.id.tvThirdSignature);
        speakingText = (ControlTextView) view.findViewById(R.id.tvSpeaking);
        experienceText = (ControlTextView) view.findViewById(R.id.txtLanguageExperience);
        learningText = (ControlTextView) view.findViewById(R.id.tvLeaning);
        valuesLayout = (LinearLayout) view.findViewById(R.id.pnlValues);
        bottomBar = (RelativeLayout) view.findViewById(R.id.rlBottom);
        editButton = (ImageView) view.findViewById(R.id.ivEdit);
        joinedTimeText = (TextView) view.findViewById(R.id.tvJoinedTime);
        ratingBar = (RatingBar) view.findViewById(R.id.viewRating);
        moreSpeakIcon = (ImageView) view.findViewById(R.id.ivCheckMoreISpeak);
        moreLearnText = (ControlTextView) view.findViewById(R.id.tvCheckMoreILearn);
        moreInterestsIcon = (ImageView) view.findViewById(R.id.ivCheckMoreInterests);
        occupationText = ((ControlTextView) view.findViewById(R.id.tvSixOccupation));
        momentsLayout = (LinearLayout) view.findViewById(R.id.pnlValuesMoments);
        momentsCountText = (ControlTextView) view.findViewById(R.id.tvFourMomentsCount);
        momentsEnterIcon = (ImageView) view.findViewById(R.id.ivMomentsEnter);
        momentsParent = (LinearLayout) view.findViewById(R.id.llFourParent);
        genderView = (GenderView) view.findViewById(R.id.genderView);
        trustIcon = (ImageView) view.findViewById(R.id.ivTrustIcon);
    }

    @Override
    public void onClick(final View view)
    {
        // Rapid repeated taps are dropped while the throttle is active.
        if (ThrottleGuard.isThrottled())
        {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivBack) {
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
        } else if (id == R.id.ivCheckMoreISpeak) {
            startActivityFromFunction(this::getNativeLanguageIntent);
        } else if (id == R.id.tvCheckMoreILearn) {
            startActivityFromFunction(this::getLearningLanguageIntent);
        } else if (id == R.id.ivCheckMoreInterests) {
            startActivityFromFunction(this::getInterestsIntent);
        } else if (id == R.id.ivEdit) {
            // Copies the fetched profile values over a profile update built from the session,
            // using an empty string for a missing birthday, and passes it to
            // CurrentSession.removeItem before opening the settings screen.
            ProfileUpdate profileUpdate = CurrentSession.toProfile(getAccountSession());
            if (profileUpdate != null) {
                profileUpdate.setNickname(selfBean.getNickname());
                profileUpdate.setAvatar(selfBean.getAvatar());
                profileUpdate.setBirthday(selfBean.getBday() == null ? "" : selfBean.getBday());
                profileUpdate.setSign(selfBean.getSign());
                profileUpdate.setGender(selfBean.getGender());
                profileUpdate.setNationality(selfBean.getNationality());
                profileUpdate.setJob(selfBean.getJob());
                CurrentSession.removeItem(profileUpdate);
            }

            startSceneActivityForResultFromFunction(11, this::getSettingsIntent);
        } else if (id == R.id.llFourParent) {
            startActivityFromFunction(this::getMomentsIntent);
        }
    }

    /**
     * Stops the banner's automatic paging and forgets the dialog reference, so a recreated view
     * can create its score dialog again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bannerView.stopAutoPlay();
        if (scoreDialog != null) {
            scoreDialog = null;
        }
    }

    /**
     * Banner page holder: bindView finds the cover image once, and bindData loads the avatar URL
     * into it as a circle, with placeholder and error drawables and full disk caching.
     */
    private static class BannerHolder extends BaseViewHolder2
    {
        private ImageView coverImage;

        BannerHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        protected void bindView(View itemView) {
            coverImage = (ImageView) itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void bindData(Object data) {
            bindImage((UserSelfModule.SelfBean.UserImageListBean)data);
        }

        public void bindImage(final UserSelfModule.SelfBean.UserImageListBean image) {
            Glide.with(coverImage.getContext())
                    .load(image.getImage())
                    .placeholder(R.drawable.icon_profile_empty_avatar)
                    .error(R.drawable.icon_profile_loading_fail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new CircleImageTarget(coverImage));
        }
    }

    /**
     * The argument must be an EmptyView, or the cast throws ClassCastException; registering it as
     * a lifecycle observer lets it follow this fragment's lifecycle events.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (EmptyView) presenter;
        getLifecycle().addObserver(this.presenter);
    }
}
