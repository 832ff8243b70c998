/*
 * Shows another user's profile from a UserProfileModule that setProfileData hands in before the
 * view is ready. onViewReady wires the click listeners, measures the header, builds the banner
 * and, when arguments exist, runs bindProfile and then presenter.onLoaded. bindProfile fills the
 * header, trust and banner views itself and passes interests, languages and moments to
 * bindInterests, bindLanguages and bindMoments. Clicks go through onClick, which either starts
 * another screen from one of the create*Intent factories or asks the presenter to follow, block or
 * unblock. The presenter's callbacks (onSuccess, onReady, onDone, hideDialog, showTitle) then
 * update the views and the module's flags, so the presenter must be set through attachPresenter or
 * setPresenter before the view is ready.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.DialogInterface;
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
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ExperienceFormatter;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityUserMoments;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalProfileOtherPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityLanguage;
import com.daltador.alive.ui.personal_center.view.NestedScrollViewExtend;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.TagFlowLayout;

import gallery.Media;
import gallery.MediaItem;

import app.catalog.LanguageItem;
import app.catalog.StatusItem;
import app.ui.holder.BaseViewHolder2;
import glidetargets.CircleImageTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.profile.view.ReadyView;
import app.profile.view.UserCardView;
import app.chat.smiles.SmileSpanCreator;
import app.throttle.ThrottleGuard;
import app.chat2.MenuAction;
import app.search3.SearchResults;
import app.anim.ItemViewBinder;
import app.ui.views.ChipCloud;
import app.ui.views.ChipFactory;
import errors.ActivityUtils;
import catalog.CatalogItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the scroll listener, the click listener for every button, the banner's
 * item listener and the view the presenter calls back, so all these callbacks share the fields
 * below.
 */
@Deprecated
public class FragmentPersonalProfileOther extends ViewFragmentBase implements ReadyView, NestedScrollViewExtend.OnScrollChangedListener, View.OnClickListener, BannerController.ItemClickListener {

    private AppBarLayout appBar;
    private ImageView backIcon;
    private LinearLayout bannerLayout;
    private BannerController bannerView;
    private TextView nameText;
    private TextView idText;
    private LiveIcoLayout icoLayout;
    private ImageView cameraIcon;
    private ImageView nationalityIcon;
    private TextView nationalityText;
    private LiveLevelLayout fortuneLevelLayout;
    private ImageView clubLiveIcon;
    private TextView declareText;
    private SpecialIdLayout specialIdLayout;
    private TextView signatureText;
    private ControlTextView momentsCountText;
    private ControlTextView speakingText;
    private ControlTextView languageExperienceText;
    private ControlTextView learningText;
    private ImageView nativeLangFlag;
    private ImageView learningLangFlag;
    private LinearLayout momentsParent;
    private LinearLayout momentsPanel;
    private RatingBar ratingBar;
    private ControlTextView moreSpeakText;
    private ControlTextView moreLearnText;
    private LinearLayout interestsPanel;
    private ImageView momentsEnterIcon;
    private ControlTextView moreInterestsText;
    private ImageView editIcon;
    private NestedScrollViewExtend scrollView;

    /**
     * Stays 0 until observeHeaderHeight records the measured app bar height after the first layout
     * pass.
     */
    private int headerHeight;

    private ImageWithTextView followButton;
    private ImageWithTextView chatButton;
    private ControlTextView occupationText;
    private ControlTextView ageText;
    private TextView fansText;
    private TextView followingText;
    private ImageView trustIcon;
    private TextView levelText;
    private View mobileIcon;
    private View emailIcon;
    private View idCardIcon;
    private TextView verifiedText;
    private TextView joinedTimeText;
    private ControlTextView localTimeText;
    private LinearLayout localTimeLayout;

    /**
     * Set by setProfileData and read by binding, the follow counter, the action menu and the
     * report and block flows; onReady and onDone flip its is_black flag so the next menu shows the
     * matching label.
     */
    private UserProfileModule profileModule;
    private FragmentActivity activity;
    /**
     * Passed to Integer.parseInt for the follow call and the moments screen, so it must hold a
     * decimal integer or those clicks throw NumberFormatException.
     */
    private String userId;
    /**
     * The raw JSON strings are kept so the "more" screens get the full lists, while the profile
     * shows only the first language and up to four interests.
     */
    private String nativeLangJson;
    private String learningLangJson;
    private String interestsJson;
    private GenderView genderView;
    /**
     * Filled from the LiveBean in bindProfile; if the profile has no live data they stay null and
     * 0 when the camera click builds the live-play intent.
     */
    private String playUrl;
    private String coverUrl;
    private int liveUid;

    private UserCardView presenter;
    /**
     * Non-null while a confirm dialog exists; showConfirmDialog builds a new one only when this is
     * null, and the dismiss listener clears it.
     */
    private DialogContainer dialog;
    /**
     * Holds the same list object that was given to the banner, so gallery indexes line up with
     * banner pages.
     */
    private ArrayList bannerImages;

    /**
     * Turns each banner ImageListBean into an image MediaItem in the same order, so a banner index
     * is also a gallery index; bannerImages is only filled by bindProfile, so this must run after
     * binding.
     */
    private List buildBannerImages() {
        List mediaItems = new ArrayList();
        for (UserProfileModule.ImageListBean imageBean : (ArrayList<UserProfileModule.ImageListBean>) bannerImages) {
            mediaItems.add(MediaItem.createImage(imageBean.getImage(), null));
        }
        return mediaItems;
    }

    private void initBanner() {
        // The banner loops and turns its pages automatically, with a centered page indicator drawn
        // from two drawables.
        BannerController.BannerConfig bannerConfig = BannerController.BannerConfig.builder().setContext(getContext()).setCanLoop(true).setPageIndicator(new int[]{R.drawable.white_radius, R.drawable.gray_radius}).setIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setIndicatorVisible(true).setAutoTurn(true).build();
        // The provider supplies one ProfileBannerHolder per page, and each page is bound with one
        // ImageListBean from the list passed to setData.
        bannerView = new BannerController(bannerConfig, new BannerController.HolderProvider() {
            @Override
            public BaseViewHolder2 createHolder(View itemView) {
                return new ProfileBannerHolder(itemView);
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
        // Page taps come back to onItemClick with the bound item and its index.
        bannerView.setOnItemClickListener(this);
    }

    /**
     * bindView caches the cover ImageView once, and bindData then expects each page item to be an
     * ImageListBean.
     */
    private static class ProfileBannerHolder extends BaseViewHolder2 {

        private ImageView avatarImage;

        ProfileBannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(View itemView) {
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void bindData(Object data) {
            UserProfileModule.ImageListBean imageBean = (UserProfileModule.ImageListBean) data;
            loadAvatar(imageBean);
        }

        /**
         * Shows the empty-avatar drawable while the image loads and the load-fail drawable if it
         * fails, caches with Glide's automatic disk strategy, and draws through a
         * CircleImageTarget.
         */
        public void loadAvatar(UserProfileModule.ImageListBean imageBean) {
            int placeholder = R.drawable.icon_profile_empty_avatar;
            int error = R.drawable.icon_profile_loading_fail;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(avatarImage.getContext()).load(imageBean.getImage()).placeholder(placeholder)).error(error)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(new CircleImageTarget(avatarImage));
        }
    }

    /**
     * A null module leaves every view untouched, but getInfo is used without a check, so a
     * non-null module must carry its info part.
     */
    private void bindProfile(UserProfileModule profileModule) {
        if (profileModule == null) {
            return;
        }
        UserProfileModule.InfoBean infoBean = profileModule.getInfo();
        UserProfileModule.LiveBean liveBean = profileModule.getLive();
        UserProfileModule.InfoBean.BindingBean bindingBean = infoBean.getBinding();

        // The banner gets its own list, which is empty when the profile has no images, rather than
        // the module's list.
        List list = new ArrayList();
        if (profileModule.getImage_list() != null) {
            list.addAll(profileModule.getImage_list());
        }

        if (liveBean != null) {
            playUrl = liveBean.getPlay_flv();
            coverUrl = liveBean.getCover();
            liveUid = liveBean.getUid();
            // The camera icon is only ever made visible here; when the live room is not open it
            // keeps the visibility set in the layout.
            if (liveBean.isIs_open()) {
                cameraIcon.setVisibility(View.VISIBLE);
            }
        }

        if (bindingBean != null) {
            int minRate = bindingBean.getScore_tip();
            int trust = bindingBean.getScore();
            // A score below the score_tip threshold goes to handleScoreTip with that threshold;
            // scores at or above it skip the call.
            if (trust < minRate) {
                handleScoreTip(minRate);
            }

            // Only a score of exactly 180 gets the perfect label, blue color and trust icon; any
            // other value, for example 179, shows the gray average label and hides the icon.
            if (trust == 180) {
                levelText.setText(ContextHelper.getString(R.string.perfect_level));
                levelText.setTextColor(ContextHelper.getColor(R.color.lrp_blue15));
                trustIcon.setVisibility(View.VISIBLE);
            } else {
                levelText.setText(ContextHelper.getString(R.string.average_level));
                levelText.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
                trustIcon.setVisibility(View.GONE);
            }

            // A score of 0 reads as not verified, and every other value, negative ones included,
            // reads as verified.
            int verifyText = 0 == trust ? R.string.not_verified : R.string.has_verified;
            verifiedText.setText(ContextHelper.getString(verifyText));

            // Each binding flag controls only its own icon: VISIBLE when true, GONE when false.
            mobileIcon.setVisibility(bindingBean.isIs_mobile() ? View.VISIBLE : View.GONE);
            emailIcon.setVisibility(bindingBean.isIs_email() ? View.VISIBLE : View.GONE);
            idCardIcon.setVisibility(bindingBean.isIs_idcard() ? View.VISIBLE : View.GONE);
        }

        if (!TextUtils.isEmpty(infoBean.getRegdate())) {
            joinedTimeText.setText(infoBean.getRegdate());
        }

        // The data is set before the banner's root view is added into the banner container.
        bannerView.setData(list, LoadType.TYPE_NONE);
        bannerLayout.addView(bannerView.getRootView());
        bannerImages = (ArrayList) list;

        nameText.setText(infoBean.getNickname());

        // If uidxUrl is null or empty, the plain numeric id text is shown; otherwise the
        // special-id layout gets both the id and the url, and the plain text is hidden.
        if (infoBean.getUidxUrl() == null || infoBean.getUidxUrl().isEmpty()) {
            specialIdLayout.setVisibility(View.GONE);
            idText.setVisibility(View.VISIBLE);
            idText.setText(String.valueOf(infoBean.getUidx()));
        } else {
            specialIdLayout.setVisibility(View.VISIBLE);
            idText.setVisibility(View.GONE);
            specialIdLayout.setSpecialId(infoBean.getUidx(), infoBean.getUidxUrl());
        }

        List vipList = infoBean.getIco_list();
        icoLayout.setIcons(vipList);

        // When setIcons leaves the icon row GONE, the id text's left margin is set to 16dp through
        // the RelativeLayout params it already has.
        if (icoLayout.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) idText.getLayoutParams();
            params.leftMargin = (int) My.Device.dpToPixels(16);
        }

        genderView.setGenderAndAge(infoBean.getGender(), infoBean.getAge());

        // Visibility depends only on country, while the text set further down joins country,
        // province and city.
        if (!TextUtils.isEmpty(infoBean.getCountry())) {
            declareText.setVisibility(View.VISIBLE);
        } else {
            declareText.setVisibility(View.GONE);
        }

        // The nationality code is captured for the asynchronous country-catalog lookup. On failure
        // nothing changes, so the nationality icon and text keep their layout state.
        final String nationality = infoBean.getNationality();
        CatalogsService.getService(CountryService.class).getReserve(new BaseService.ICatalogsCallback() {

            @Override
            public void onSuccess(SearchResults results) {
                // Picks the catalog item whose short name equals the profile's nationality; with
                // no match, the views stay as they were.
                CatalogItem item = (CatalogItem) Functions.find(results.getItems(), candidate -> FragmentPersonalProfileOther.matchesShortName(nationality, (CatalogItem) candidate));
                if (item != null) {
                    nationalityText.setText(item.getName());
                    nationalityIcon.setVisibility(View.VISIBLE);
                    item.bindImage(nationalityIcon);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

        // Density is cut to an int before scaling, so at density 2.75 the icon is 50*2 by 25*2 =
        // 100x50 px, and at 1.5 it is 50x25 px.
        int displayWith = (int) activity.getResources().getDisplayMetrics().density;
        fortuneLevelLayout.setIconSize(50 * displayWith, 25 * displayWith);
        fortuneLevelLayout.setGrade(infoBean.getGrade());
        // Each present part is followed by a tab and missing parts are skipped, so country "A", a
        // null province and city "C" give "A\tC".
        String country = infoBean.getCountry() == null ? "" : infoBean.getCountry() + "\t";
        String province = infoBean.getProvince() == null ? "" : infoBean.getProvince() + "\t";
        String city = infoBean.getCity() == null ? "" : infoBean.getCity();
        declareText.setText(country + province + city);
        // The counts are turned into strings by appending "" so setText gets text rather than an
        // int resource id.
        followingText.setText(infoBean.getSum_follow() + "");
        fansText.setText(infoBean.getSum_fans() + "");
        ageText.setText(infoBean.getAge() + "");
        bindInterests(infoBean.getHobby());
        bindLanguages(infoBean.getLang_native(), infoBean.getLang_learning());

        // An empty or null signature falls back to the nickname followed by the not-filled-in
        // string.
        if (!TextUtils.isEmpty(infoBean.getSign())) {
            signatureText.setText(infoBean.getSign());
        } else {
            signatureText.setText(infoBean.getNickname() + " " + ContextHelper.getString(R.string.not_filled_in));
        }

        occupationText.setText(infoBean.getJob());
        // The local time goes to the presenter rather than straight into a view.
        presenter.showName(infoBean.getLocal_time());
        followButton.setCheck(profileModule.isIs_follow());
        // bindMoments calls size() on the list, so the module must supply a non-null moment list.
        bindMoments(profileModule.getMoment_list(), profileModule.getInfo().getSum_moment());
    }

    /**
     * Casts the catalog item to ModelCountry and compares the short name with String.equals, which
     * is case-sensitive, against the nationality.
     */
    private static Boolean matchesShortName(String nationality, CatalogItem item1) {
        return ((ModelCountry) item1).getShortName().equals(nationality);
    }

    private void handleScoreTip(int minRate) {

    }

    /**
     * The listener removes itself on its first call, records the app bar height and only then
     * registers for scroll changes, so onScrolled runs only after a height has been measured.
     */
    private void observeHeaderHeight() {
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight = appBar.getHeight();
                scrollView.setOnScrollChangedListener(FragmentPersonalProfileOther.this);
            }
        });
    }

    // Fades the app bar background in while the header scrolls away.
    @Override
    public void onScrolled(int dx, int dy) {
        // The first callback argument is used as the scroll position. With headerHeight 400 and a
        // position of 100, scale is 0.25 and alpha is 63.75, which becomes 63; a position of 0 or
        // less gives full transparency, and anything past 400 gives the opaque white resource.
        int y = dx;
        if (y <= 0) {
            appBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y <= headerHeight) {
            float scale = (float) y / headerHeight;
            float alpha = (255 * scale);
            appBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            appBar.setBackgroundResource(R.color.white);
        }
    }

    /**
     * The unblock request succeeded, so the flag is cleared and the next action menu offers Block
     * again.
     */
    @Override
    public void onReady() {
        profileModule.setIs_black(false);
        ContextHelper.showToastFromResource(R.string.unblock_user, Toast.LENGTH_LONG);
    }

    /**
     * The block request succeeded, so the flag is set and the next action menu offers Unblock.
     */
    @Override
    public void onDone() {
        profileModule.setIs_black(true);
        ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
    }

    /**
     * Only shows a server-problem toast; no dialog field is touched here.
     */
    @Override
    public void hideDialog() {
        ContextHelper.showToastFromResource(R.string.temporary_problem_with_server_please_try_again, Toast.LENGTH_SHORT);
    }

    /**
     * The gallery opens on the media at the banner index, and the bean argument is not used. If
     * nothing comes back for that index, nothing is started.
     */
    public void openImageGallery(UserProfileModule.ImageListBean imageBean, int index) {
        List mediaItems = buildBannerImages();
        Media media = (Media) Functions.getOrNull(mediaItems, index);
        if (media == null) {
            return;
        }
        startActivity(ActivityImageGallery.createIntent(getHostActivity(), mediaItems, media));
    }

    /**
     * Must be called before onViewReady, because bindProfile reads the stored module there; any
     * BaseModule that is not a UserProfileModule fails the cast.
     */
    public void setProfileData(BaseModule profileModule, String userId) {
        this.profileModule = (UserProfileModule) profileModule;
        this.userId = userId;
    }

    @Override
    protected void onAccountChanged(UserSessionContext newSession) {
        super.onAccountChanged(newSession);
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle
     * events.
     */
    public void attachPresenter(UserCardView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    /**
     * The raw strings are stored before any parsing, so the "more" screens still get them if
     * parsing fails. Each list is parsed, sorted and de-duplicated, and only its first entry is
     * shown. Any exception is logged and skips the remaining steps, so malformed native JSON also
     * leaves the learning language unbound.
     */
    public void bindLanguages(String nativeLang, String learningLang) {

        try {
            nativeLangJson = nativeLang;
            learningLangJson = learningLang;
            String locale = LanguageUtils.getUserLanguage(getAccountSession());

            if (!TextUtils.isEmpty(nativeLang)) {
                JSONArray jsonarray = new JSONArray(nativeLang);
                List<SortableItem> languages = parseLanguages(jsonarray);
                languages = LanguageUtils.sortLanguages(languages);
                languages = LanguageUtils.removeDuplicateLanguages(languages);
                // The rating bar and experience text belong to the native language only, and the
                // bar is hidden when no native language survives parsing.
                if (languages != null && languages.size() > 0) {
                    SortableItem item0 = languages.get(0);
                    LanguageService service = CatalogsService.getService(LanguageService.class);
                    String name = item0.getLocale();
                    // Looks up the catalog entry for the first language's locale after setting an
                    // empty filter on the language service.
                    LanguageItem item = service.setFilter(new ArrayList()).getJson(name);
                    ModelLanguage lang = ModelLanguage.newInstance(item, false, locale);
                    speakingText.setText(LanguageUtils.getItemText(item, true));
                    lang.bindImage(nativeLangFlag);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setRating(item0.getRating());
                    String speaking = ExperienceFormatter.format(item0.getRating(), activity);
                    languageExperienceText.setText(speaking);
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
            } else {
                ratingBar.setVisibility(View.GONE);
            }

            // The learning language shows no rating; when the string is empty or the list ends up
            // empty, the learning text and flag stay as they were.
            if (!TextUtils.isEmpty(learningLang)) {
                JSONArray jsonarray = new JSONArray(learningLang);
                List<SortableItem> languages = parseLanguages(jsonarray);
                languages = LanguageUtils.sortLanguages(languages);
                languages = LanguageUtils.removeDuplicateLanguages(languages);
                if (languages != null && languages.size() > 0) {
                    SortableItem item0 = languages.get(0);
                    LanguageService service = CatalogsService.getService(LanguageService.class);
                    String name = item0.getLocale();
                    LanguageItem item = service.setFilter(new ArrayList()).getJson(name);
                    ModelLanguage lang = ModelLanguage.newInstance(item, false, locale);
                    learningText.setText(LanguageUtils.getItemText(item, true));
                    lang.bindImage(learningLangFlag);
                }
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Each array element must be a JSON object; anything else throws JSONException, which
     * bindLanguages catches.
     */
    private List parseLanguages(JSONArray arr) throws JSONException {
        List languages = new ArrayList();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.getJSONObject(i);
            SortableItem sortItem = SortableItem.fromJson(item);
            languages.add(sortItem);
        }
        return languages;
    }

    /**
     * The panel is cleared first so a rebind does not stack previews. Only the first moment is
     * previewed: a video URL wins over an audio URL, audio wins over images, and text is the
     * fallback.
     */
    public void bindMoments(List momentsList, int sum_moment) {
        if (momentsPanel.getChildCount() != 0) {
            momentsPanel.removeAllViews();
        }
        // With no moments, the panel shows a gray 14sp "no moments" line, the count reads "0", and
        // the enter arrow is not made visible.
        if (momentsList.size() == 0) {
            View momentsView = LayoutInflater.from(activity).inflate(R.layout.layout_fragment_header_orange, null);
            TextView momentsText = (TextView) momentsView.findViewById(R.id.txtHeader);
            momentsText.setTextColor(activity.getResources().getColor(R.color.suva_grey));
            momentsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            momentsText.setText(R.string.there_are_no_moments_who_match_your_filter);

            momentsPanel.addView(momentsView);
            momentsCountText.setText("0");
            return;
        }
        momentsEnterIcon.setVisibility(View.VISIBLE);
        // The counter shows the server's total sum_moment, not the size of the preview list.
        momentsCountText.setText(String.valueOf(sum_moment));
        MomentInfo moment = (MomentInfo) momentsList.get(0);

        if (!TextUtils.isEmpty(moment.getVideo_url())) {
            View momentsView = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_video, momentsPanel, false);
            View viewUnderReview = momentsView.findViewById(R.id.viewUnderReview);
            ImageView thumbnail = (ImageView) momentsView.findViewById(R.id.ivCover);
            // Status 1 shows the under-review marker and status 100 hides it; any other status
            // leaves the marker as the layout sets it.
            if (moment.getStatus() == 1) {
                viewUnderReview.setVisibility(View.VISIBLE);
            } else if (moment.getStatus() == 100) {
                viewUnderReview.setVisibility(View.GONE);
            }
            String imageUrl = moment.getVideo_image();
            // The cover is only loaded when a video image URL exists, and it is center-cropped
            // with the live placeholder used for both loading and errors.
            if (!TextUtils.isEmpty(imageUrl)) {
                String url = moment.getVideo_image();
                int placeholder = R.drawable.ic_live_placeholder;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(url).centerCrop()).placeholder(placeholder)).error(placeholder)).into(thumbnail);
            }
            momentsPanel.addView(momentsView);
            return;
        }

        if (!TextUtils.isEmpty(moment.getAudio_url())) {
            View momentsView = LayoutInflater.from(getContext()).inflate(R.layout.control_moment_audio, momentsPanel, false);
            View vIndicator = momentsView.findViewById(R.id.viewUnderReview);
            TextView audioTime = (TextView) momentsView.findViewById(R.id.tvDuring);
            if (moment.getStatus() == 1) {
                vIndicator.setVisibility(View.VISIBLE);
            } else if (moment.getStatus() == 100) {
                vIndicator.setVisibility(View.GONE);
            }
            // The duration is rounded to seconds and followed by a double-quote mark as the
            // seconds sign.
            audioTime.setText(TimeFormatter.roundToSeconds(moment.getAudio_duration()) + "\"");
            momentsPanel.addView(momentsView);
            return;
        }

        List<MomentInfo.ImageBean> images = moment.getMoment_image_list();
        int limit = 0;
        if (images != null && images.size() > 0) {
            // Up to three thumbnails are shown: two images give two, five images give three.
            if (images.size() < 3) {
                limit = images.size();
            } else {
                limit = 3;
            }


            for (int i = 0; i < limit; i++) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                ImageView image = new ImageView(activity);

                // Each thumbnail is made an 84dp square and then center-cropped into it.
                lp.width = TagFlowLayout.dip2px(activity, 84);
                lp.height = TagFlowLayout.dip2px(activity, 84);
                image.setLayoutParams(lp);

                MomentInfo.ImageBean imageBean = images.get(i);
                String url = imageBean.getImage();

                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(url).centerCrop()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)).error(R.drawable.ic_head_portrait_placeholder_figure)).into(image);

                momentsPanel.addView(image);

            }
        } else {

            // The panel was emptied at the start of this method and nothing is added before this
            // branch, so the text preview is built here.
            if (momentsPanel.getChildCount() == 0) {

                String momentText = moment.getText();

                // Only the first 12 characters of a text moment are previewed.
                if (momentText.length() >= 12) {
                    // A length of exactly 12 also gets the ellipsis, so a 12-character text
                    // becomes those 12 plus "..."; an 11-character text is left whole.
                    momentText = momentText.substring(0, 12) + "...";
                }

                SpannableStringBuilder momentBuilder = new SpannableStringBuilder(momentText);
                // Smile tags are turned into spans after the text is cut to its preview length.
                TextFormatter.applySpans(momentBuilder, SmileSpanCreator.tagPattern, new SmileSpanCreator());

                View momentsView = LayoutInflater.from(activity).inflate(R.layout.layout_fragment_header_orange, null);

                TextView momentsText = (TextView) momentsView.findViewById(R.id.txtHeader);
                momentsText.setTextColor(activity.getResources().getColor(R.color.suva_grey));
                momentsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                momentsText.setText(momentBuilder);

                momentsPanel.addView(momentsText);
            }

        }

    }

    /**
     * Runs after a follow toggle succeeds: the button flips first and the fan count then moves
     * with the new state. For example, 10 fans while not following becomes checked, 11 fans and
     * the follow-success toast.
     */
    @Override
    public void onSuccess() {
        followButton.setCheck(!followButton.isChecked());
        profileModule.getInfo().setSum_fans(profileModule.getInfo().getSum_fans() + (!followButton.isChecked() ? -1 : 1));
        fansText.setText(profileModule.getInfo().getSum_fans() + "");
        int resId = followButton.isChecked() ? R.string.follow_success : R.string.follow_cancel;
        ContextHelper.showToastFromResource(resId, Toast.LENGTH_SHORT);
    }

    /**
     * Stores the JSON first so the interests screen gets it, and returns without binding if there
     * is no account session.
     */
    public void bindInterests(String jsonStr) {
        this.interestsJson = jsonStr;
        if (getAccountSession() == null) {
            return;
        }
        InterestsService service = CatalogsService.getService(InterestsService.class);

        try {
            // Catalog not loaded yet: load it and bind again afterwards.
            if (service.getModel() == null || service.getModel().isEmpty()) {
                service.getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(SearchResults result) {
                        FragmentPersonalProfileOther.this.bindInterests(jsonStr);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
                return;
            }

            List list = new ArrayList();
            TypeToken typeToken = new TypeToken<List<String>>() {
            };
            Gson gson = new Gson();
            // A null, empty or JSON "[]" string yields no ids and hides the panel.
            List<String> itemIds = gson.fromJson(jsonStr, typeToken.getType());
            if (itemIds == null || itemIds.isEmpty()) {
                interestsPanel.setVisibility(View.GONE);
                return;
            }

            interestsPanel.setVisibility(View.VISIBLE);
            // At most the first four ids are looked up, and ids missing from the catalog are
            // skipped, so four ids with one unknown give three chips.
            int limit = 0;
            if (itemIds.size() < 4) {
                limit = itemIds.size();
            } else {
                limit = 4;
            }
            StatusItem item = null;
            for (int i = 0; i < limit; i++) {
                String id = itemIds.get(i);
                item = service.getJson(id);
                if (item != null) {
                    list.add(new ModelInterest(getAccountSession(), item));
                }
            }

            // The panel's old children are removed before the new chip view is added, so a rebind
            // replaces the chips instead of stacking them.
            ChipCloud chipCloud = new ChipFactory(interestsPanel);
            View chipView = chipCloud.getView();
            interestsPanel.removeAllViews();
            interestsPanel.addView(chipView);
            // Chips are keyed by name in a HashMap, so two interests with the same name collapse
            // into one and the id order is not kept.
            Map map = new HashMap();
            for (ModelInterest model : (List<ModelInterest>) list) {
                map.put(model.getName(), model);
            }
            chipCloud.setItems(map);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    public void showTitle(String city) {
        localTimeText.setText(city);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_data;
    }

    /**
     * Returns before wiring anything if there is no host activity. observeHeaderHeight and
     * initBanner run before bindProfile because binding uses bannerView, and binding plus
     * presenter.onLoaded happen only when an arguments bundle is present.
     */
    @Override
    protected void onViewReady() {
        SystemBarHelper.setPadding(getContext(), appBar);
        activity = getHostActivity();
        if (activity == null) {
            return;
        }
        followButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        moreSpeakText.setOnClickListener(this);
        moreLearnText.setOnClickListener(this);
        moreInterestsText.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
        momentsParent.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        // The edit icon is given the "more" drawable, and its click opens the report and block
        // action menu.
        editIcon.setBackgroundResource(R.drawable.ic_moments_more_nor);
        localTimeLayout.setVisibility(View.VISIBLE);
        observeHeaderHeight();
        initBanner();
        if (getArguments() != null) {
            // A PersonalProfileOtherPresent is built with this fragment and the current account;
            // it is not kept in a field here.
            new PersonalProfileOtherPresent(this, this.getAccount());
            bindProfile(profileModule);
            presenter.onLoaded();
        }
    }

    @Override
    public void onItemClick(Object item, int index) {
        openImageGallery((UserProfileModule.ImageListBean) item, index);
    }

    /**
     * Looks up each view by id; every cast must match the type declared in fragment_personal_data.
     */
    @Override
    protected void initControls(View rootView) {
        scrollView = (NestedScrollViewExtend) rootView.findViewById(R.id.nestedScrollView);
        appBar = (AppBarLayout) rootView.findViewById(R.id.appbar);
        backIcon = (ImageView) rootView.findViewById(R.id.ivBack);
        bannerLayout = (LinearLayout) rootView.findViewById(R.id.llBanner);
        nameText = (TextView) rootView.findViewById(R.id.tvName);
        idText = (TextView) rootView.findViewById(R.id.tvId);
        icoLayout = (LiveIcoLayout) rootView.findViewById(R.id.viewIco);
        cameraIcon = (ImageView) rootView.findViewById(R.id.ivCamera);
        nationalityIcon = (ImageView) rootView.findViewById(R.id.ivNationality);
        nationalityText = (TextView) rootView.findViewById(R.id.tvNationality);
        fortuneLevelLayout = (LiveLevelLayout) rootView.findViewById(R.id.levelFortune);
        clubLiveIcon = (ImageView) rootView.findViewById(R.id.ivClubLive);
        declareText = (TextView) rootView.findViewById(R.id.tvDeclare);
        specialIdLayout = (SpecialIdLayout) rootView.findViewById(R.id.vSpecialID);
        signatureText = (TextView) rootView.findViewById(R.id.tvThirdSignature);
        momentsCountText = (ControlTextView) rootView.findViewById(R.id.tvFourMomentsCount);
        speakingText = (ControlTextView) rootView.findViewById(R.id.tvSpeaking);
        languageExperienceText = (ControlTextView) rootView.findViewById(R.id.txtLanguageExperience);
        learningText = (ControlTextView) rootView.findViewById(R.id.tvLeaning);
        interestsPanel = (LinearLayout) rootView.findViewById(R.id.pnlValues);
        chatButton = (ImageWithTextView) rootView.findViewById(R.id.tvChat);
        followButton = (ImageWithTextView) rootView.findViewById(R.id.tvFollow);
        editIcon = (ImageView) rootView.findViewById(R.id.ivEdit);
        ratingBar = (RatingBar) rootView.findViewById(R.id.viewRating);
        moreSpeakText = (ControlTextView) rootView.findViewById(R.id.ivCheckMoreISpeak);
        moreLearnText = (ControlTextView) rootView.findViewById(R.id.tvCheckMoreILearn);
        moreInterestsText = (ControlTextView) rootView.findViewById(R.id.ivCheckMoreInterests);
        occupationText = (ControlTextView) rootView.findViewById(R.id.tvSixOccupation);
        momentsPanel = (LinearLayout) rootView.findViewById(R.id.pnlValuesMoments);
        momentsParent = (LinearLayout) rootView.findViewById(R.id.llFourParent);
        momentsEnterIcon = (ImageView) rootView.findViewById(R.id.ivMomentsEnter);
        localTimeLayout = (LinearLayout) rootView.findViewById(R.id.llLocalTime);
        localTimeText = (ControlTextView) rootView.findViewById(R.id.tvLocalTime);
        joinedTimeText = (TextView) rootView.findViewById(R.id.tvJoinedTime);
        genderView = (GenderView) rootView.findViewById(R.id.genderView);
        trustIcon = (ImageView) rootView.findViewById(R.id.ivTrustIcon);
    }

    /**
     * Clicks that ThrottleGuard reports as throttled are dropped before any dispatch.
     */
    @Override
    public void onClick(View v) {
        if (ThrottleGuard.isThrottled()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivBack) {
            if (getHostActivity() != null) {
                ActivityUtils.finishActivity(getHostActivity());
            }
        } else if (id == R.id.ivCheckMoreISpeak) {
            startActivityFromFunction(FragmentPersonalProfileOther.this::createSpeakIntent);
        } else if (id == R.id.tvCheckMoreILearn) {
            startActivityFromFunction(FragmentPersonalProfileOther.this::createLearnIntent);
        } else if (id == R.id.ivCheckMoreInterests) {
            startActivityFromFunction(FragmentPersonalProfileOther.this::createInterestsIntent);
        } else if (id == R.id.ivCamera) {
            startActivityFromFunction(FragmentPersonalProfileOther.this::createLiveIntent);
        } else if (id == R.id.tvFollow) {
            // Sends the opposite of the button's current state, so an unchecked button asks to
            // follow; the button and fan count change only when onSuccess is called back.
            presenter.showUserCard(getAccount(), Integer.parseInt(userId), liveUid, !followButton.isChecked());
        } else if (id == R.id.tvChat) {
            startActivityFromFunction(FragmentPersonalProfileOther.this::createChatIntent);
        } else if (id == R.id.ivEdit) {
            // The popup is only shown when createActionMenu returns a view.
            View popup = createActionMenu();
            if (popup != null) {
                showMenuDialog(popup);
            }
        } else if (id == R.id.llFourParent) {
            startActivityFromFunction(FragmentPersonalProfileOther.this::createMomentsIntent);
        }
    }

    /**
     * The second argument chooses the list the screen opens: -1 here for interests, 0 for spoken
     * languages and 1 for learning, each with the JSON saved while binding.
     */
    private Intent createInterestsIntent(Activity activity) {
        return ActivityLanguage.newUserIntent(FragmentPersonalProfileOther.this.activity, -1, userId, interestsJson, true);
    }

    /**
     * Uses the stream URL, live uid and cover stored by bindProfile.
     */
    private Intent createLiveIntent(Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), playUrl, liveUid, coverUrl);
    }

    private Intent createChatIntent(Activity activity) {
        return ActivityChatMessage.newIntentWithName(activity, userId, profileModule.getInfo().getNickname());
    }

    private Intent createMomentsIntent(Activity activity) {
        return ActivityUserMoments.createIntent(activity, Integer.parseInt(userId));
    }

    private Intent createSpeakIntent(Activity activity) {
        return ActivityLanguage.newUserIntent(FragmentPersonalProfileOther.this.activity, 0, userId, nativeLangJson, true);
    }

    private Intent createLearnIntent(Activity activity) {
        return ActivityLanguage.newUserIntent(FragmentPersonalProfileOther.this.activity, 1, userId, learningLangJson, true);
    }

    /**
     * Both report items share onMenuItemClick, which reads the MenuAction from each item; the
     * block item's label and handler depend on the current is_black flag.
     */
    private View createActionMenu() {
        View.OnClickListener onClick = v -> onMenuItemClick(v);
        View popup = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_details_action_menu, null, false);
        ItemViewBinder.bindTextItem(popup, R.id.itemReportUser, MenuAction.PROFILE_DETAILS_REPORT, R.string.report_user, onClick);
        ItemViewBinder.bindTextItem(popup, R.id.itemReportContent, MenuAction.PROFILE_DETAILS_REPORT_CONTENT, R.string.report_content, onClick);
        if (profileModule.isIs_black()) {
            ItemViewBinder.bindTextItem(popup, R.id.itemBlockItemUser, MenuAction.PROFILE_DETAILS_BLOCK, R.string.unblock_user, v -> onUnblockClick(v));
        } else {
            ItemViewBinder.bindTextItem(popup, R.id.itemBlockItemUser, MenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, v -> onBlockClick(v));
        }
        return popup;
    }

    /**
     * Any exception from hiding the menu, reading the tag or handling the action is dropped
     * without logging.
     */
    private void onMenuItemClick(View v) {
        try {
            hideMenu();
            MenuAction action = (MenuAction) v.getTag();
            handleMenuAction(action);
        } catch (Exception ex) {
        }
    }

    /**
     * Only the two report actions are acted on, and only while the fragment is attached with a
     * host activity; the block item has its own handlers instead.
     */
    private void handleMenuAction(final MenuAction action) {
        if (!isDetached()) {
            FragmentActivity activity = getHostActivity();
            if (activity == null) {
                return;
            }
            if (MenuAction.PROFILE_DETAILS_REPORT == action || MenuAction.PROFILE_DETAILS_REPORT_CONTENT == action) {
                handleReport(activity);
                return;
            }
        }
    }

    /**
     * Unblocking needs no confirmation; the flag changes only when onReady is called back.
     */
    private void onUnblockClick(View unused) {
        hideMenu();
        unblockUser();
    }

    private void onBlockClick(View unused) {
        hideMenu();
        showBlockConfirm();
    }

    private void handleReport(final Activity activity) {
        startReport();
    }

    private void startReport() {
        startActivityFromFunction(FragmentPersonalProfileOther.this::createReportIntent);
    }

    /**
     * Opens the report screen with type code 2 and the profile owner's uid.
     */
    private Intent createReportIntent(Activity activity) {
        return ActivityUserReport.createIntent(activity, 2, profileModule.getInfo().getUid());
    }

    /**
     * A dialog is built only when none exists and a current activity is available; the dismiss
     * listener clears the field so a later call can build a new one.
     */
    private void showConfirmDialog(String header, String message, String yesText, DialogInterface.OnClickListener yesListener, String noText, DialogInterface.OnClickListener noListener) {
        final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if ((dialog == null) && (activity != null)) {
            dialog = Dialogs.createMessageDialog(activity, header, message, yesText, yesListener, null, null, noText, noListener);
            dialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
        }
    }

    private void onDialogDismiss(DialogInterface dialog) {
        this.dialog = null;
    }

    /**
     * The uid is read before the dialog is built, and the No button gets a null listener.
     */
    private void showBlockConfirm() {
        final int uid = profileModule.getInfo().getUid();
        showConfirmDialog(ContextHelper.getString(R.string.tip), ContextHelper.getString(R.string.sure_block_user), ContextHelper.getString(R.string.yes), (dialog, which) -> onBlockConfirmed(uid, dialog, which), ContextHelper.getString(R.string.no), null);
    }

    /**
     * The Yes button passes the uid on to the presenter; is_black itself changes only in onDone.
     */
    private void onBlockConfirmed(int uid, DialogInterface dialog, int which) {
        presenter.setState(uid);
    }

    private void unblockUser() {
        presenter.setCount(profileModule.getInfo().getUid());
    }

    /**
     * Banner auto-play is stopped once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bannerView.stopAutoPlay();
    }

    /**
     * Any presenter that is not a UserCardView fails the cast; a valid one is attached and
     * registered as a lifecycle observer.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.attachPresenter((UserCardView) presenter);
    }
}
