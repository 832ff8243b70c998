/*
 * Shows a user's profile screen, either for the signed-in account or for another user, as decided
 * in initControls from the "UserId" argument. initControls finds the views, wires their click
 * handlers and adds the collapsing app-bar listener. onViewReady then builds the photo banner and
 * the tabbed pager and, for another user, asks the presenter for a video list. Profile data
 * arrives in showProfile from onAccountChanged or onVideoModule. showProfile fills the header from
 * either a UserSelfModule or a UserProfileModule and stores values that later click handlers read,
 * such as family ids, live stream fields, the party room and the block state. Follow and block
 * requests go to mPresenter, and their results return through onFollowChanged, onBlocked and
 * onUnblocked.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.VideoPlayerHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.UserProfilePresenter;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityProfileFans;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.ActivityVideoGallery;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.BannerController;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.utils.ClubRouter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.opensource.svgaplayer.SVGAImageView;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.LiveInputCallback;
import app.contract.VideoCallback;
import app.medal.ProfileMomentsPagerAdapter;
import app.ui.holder.BaseViewHolder2;
import errors.ActivityUtils;
import events.ModulePositionHolder;
import events.StringPairHolder;
import gallery2.SelectionListener;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter, as a listener for the banner and selection events, and as
 * the single click handler for every tappable view that initControls registers.
 */
public class ProfileFragment extends ViewFragmentBase implements SelectionListener,VideoCallback,BannerController.ItemClickListener, View.OnClickListener {

    private TextView titleText, idText, onlineText, locationText, followNumText, fansText,liveStateText,partyStateText,liveEnterText,partyEnterText;
    private TabLayout tabsLayout;


    private ImageWithTextView roomFab, followFab, chatFab;

    private Toolbar toolbar;
    private ImageView editIconView, backIconView, headerBottomView,partyOpenIcon,trustIcon,vipTagIcon,vipLevelIcon,webpWingView;
    private LinearLayout dotLayout;
    private ViewGroup bannerContainer;
    private View rootView;
    private View bottomView,liveStateView,partyStateView;
    private Drawable backDrawableWhite, backDrawableBlack, editDrawableWhite, editDrawableBlack;

    private BannerController bannerView;

    /**
     * Set from the response's is_black flag, set to true by onBlocked and cleared by onUnblocked.
     * createActionMenu reads it to label the block row as block or unblock.
     */
    private boolean isBlocked;
    private DialogContainer dialogContainer;
    private ViewPager2 viewPager;
    private MedalIcoLayout medalIcoLayout;
    /**
     * True only until the first onAccountChanged call. That call either renders a module handed in
     * earlier or starts a load, and later calls reload only for the own profile.
     */
    private boolean firstLoad = true;
    /**
     * Holds the last successful response passed to showProfile or setProfileModule. moduleProvider
     * reads it at call time, so pager pages see whatever response is newest.
     */
    private BaseModule module = null;
    private SpecialNicknameView ivNicknameGenderIcon;
    private SpecialIdLayout ivSpecialID;
    private GenderView genderView;
    private LiveLevelLayout levelLayout;
    private LiveIcoLayout icoLayout;
    private AppBarLayout abl;
    private ProfileMomentsPagerAdapter adapter;
    /**
     * Copied from the own profile's certification status and passed to the settings edit screen.
     * It stays 0 when the response has no certification block.
     */
    private int certificationStatus;
    /**
     * Avatar-only photo list from the own-profile response, passed on to the settings edit intent.
     * The other-user branch never assigns it.
     */
    private ArrayList userImages;
    private String nationality;
    private SVGAImageView wingSvgaView;

    /**
     * Resolved once in initControls. isSelfProfile compares it, and initPager and
     * createReportIntent parse it with Integer.parseInt, so it has to be numeric text.
     */
    private String userId;

    private AvatarFrameView avatarFrameView;

    /**
     * Assigned only through setPresenter and setPresenterImpl, and used for loading, follow and
     * block requests. It has to be set before onAccountChanged or any click that reaches it.
     */
    private LiveInputCallback mPresenter;
    /**
     * Seeded from sum_fans by showProfile and changed one step at a time by showSelected, which
     * never lets it fall below zero.
     */
    private int fansCount;

    private View videoContainer;
    private PlayerView playerView;
    /**
     * Created in showVideoList and released either by the close-video click or in onDestroy. Both
     * of those release paths set it back to null so later checks skip it.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * First entry of the loaded video list. A click on the video container hands it to the shared
     * player as a one-item playlist.
     */
    private VideoListModule.ListBean videoBean;
    private ImageView liveLabelView, liveOpenIcon;

    /**
     * Party room from the other-user response. The room button starts the permission chain only
     * while this is non-null.
     */
    private RoomInfo userParty;

    /**
     * liveFlvUrl, liveUid and liveCover are copied from the response's live bean whenever that
     * bean exists. createLivePlayIntent reads all three.
     */
    private String liveFlvUrl;

    private int liveUid;
    private String liveCover;
    private String nickname;
    /**
     * Set only by the own-profile branch of showProfile. goEdit copies its fields into the profile
     * update.
     */
    private UserSelfModule.SelfBean selfInfo;
    /**
     * Set only by the other-user branch of showProfile. The party click and the party
     * storage-permission callback read its user state.
     */
    private UserProfileModule.InfoBean profileInfo;

    /**
     * Both stay 0 until a family with status 100 arrives. The club click returns early while
     * either one is 0 or below.
     */
    private int familyUid, familyId;
    private LinearLayout clubLayout;

    private RoundedImageView clubIcon;

    private ControlTextView clubName;

    /**
     * The arguments Bundle is empty. initControls therefore finds no "UserId" and falls back to
     * the signed-in account, which makes this the own-profile entry point.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface ProfileModuleProvider {
        BaseModule getProfileModule();
    }

    /**
     * Lets ProfileMomentsPagerAdapter ask for the current module lazily instead of receiving a
     * copy when it is built. A page that queries it before any response arrives gets null.
     */
    ProfileModuleProvider moduleProvider = new ProfileModuleProvider() {
        @Override
        public BaseModule getProfileModule() {
            return ProfileFragment.this.getModule();
        }
    };

    /**
     * Builds a looping banner that turns pages on its own, and gives it a HolderProvider that
     * creates a CoverHolder for each page. The fragment is registered for item clicks and page
     * changes. Only the banner's root view is added to bannerContainer; the banner object itself
     * is kept in bannerView so showProfile can feed it data and onDestroy can stop auto-play.
     */
    private void initBanner() {
        BannerController.BannerConfig bannerConfig = BannerController.BannerConfig
                .builder()
                .setContext(getContext())
                .setCanLoop(true)
                .setManualLoop(false)
                .setAutoTurn(true)
                .build();
        bannerView = new BannerController(bannerConfig, new BannerController.HolderProvider() {
            @Override
            public BaseViewHolder2 createHolder(View itemView) {
                return new CoverHolder(itemView);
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
        bannerView.setOnPageChangeListener(this);
        bannerContainer.addView(bannerView.getRootView());
    }

    /**
     * Binds one banner page. bindView finds the cover image once, and bindData casts each item to
     * UserImageListBean, so every list given to bannerView.setData must hold only that type.
     */
    private static class CoverHolder extends BaseViewHolder2 {
        private ImageView ivCover;

        CoverHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindView(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void bindData(Object data) {
            bindCover((UserSelfModule.SelfBean.UserImageListBean) data);
        }

        /**
         * Local entries, such as the default cover that showProfile adds when there are no photos,
         * load by resource id; every other entry loads by its image URL. Both paths use the same
         * placeholder and error image, crop to fill the view and cache on disk with the ALL
         * strategy.
         */
        public void bindCover(UserSelfModule.SelfBean.UserImageListBean screen) {
            if (screen.isLocalRes()) {
                Glide.with(ivCover.getContext()).load(screen.getResId())
                        .placeholder(R.drawable.ic_cover_default)
                        .error(R.drawable.ic_cover_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(ivCover));
            } else {
                Glide.with(ivCover.getContext()).load(screen.getImage())
                        .placeholder(R.drawable.ic_cover_default)
                        .error(R.drawable.ic_cover_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(ivCover));
            }
        }
    }

    private BaseModule getModule() {
        return this.module;
    }

    /**
     * Rebuilds the page indicator from scratch on every call. A count of 0 or 1 leaves it empty,
     * because a single page needs no indicator.
     */
    private void updateDots(int count) {
        dotLayout.removeAllViews();
        if (count <= 1) {
            return;
        }
        // Each dot is an 8 dp square preceded by an 8 dp left margin. At a density of 3 that is 24
        // px, so three photos produce three 24 px dots with a 24 px gap before each.
        int size = (int) My.Device.dpToPixels(8);
        for (int index = 0; index < count; ++index) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.leftMargin = size;
            view.setBackgroundResource(R.drawable.bg_dot_white);
            dotLayout.addView(view, layoutParams);
        }
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    /**
     * Reads the "UserId" argument. A missing or empty value falls back to the signed-in account's
     * id, which is how the own profile is chosen.
     */
    @Override
    protected void initControls(View v) {
        if (getArguments() != null) {
            userId = getArguments().getString("UserId");
            if (TextUtils.isEmpty(userId)) {
                // 自己
                userId = this.getAccount().getProfile().getUserId();
            }
        } else {
            userId = this.getAccount().getProfile().getUserId();
        }
         // The presenter is created with this view, the account and the resolved userId, and is
         // not kept in a local variable. mPresenter is assigned only in setPresenterImpl.
         new UserProfilePresenter(this, this.getAccount(), userId);
        rootView = v;
        viewPager = v.findViewById(R.id.viewPager);
        tabsLayout = v.findViewById(R.id.tabs);
        toolbar = v.findViewById(R.id.toolbar);
        abl = v.findViewById(R.id.appbar);
        titleText = v.findViewById(R.id.tvTitle);
        locationText = v.findViewById(R.id.tvLocation);
        idText = v.findViewById(R.id.tvId);
        ivSpecialID = v.findViewById(R.id.vSpecialID);
        liveLabelView = v.findViewById(R.id.ivLiveLabel);
        liveLabelView.setOnClickListener(this);
        onlineText = v.findViewById(R.id.tvOnline);
        genderView = v.findViewById(R.id.viewGender);
        ivNicknameGenderIcon = v.findViewById(R.id.tvNickname);
        levelLayout = (LiveLevelLayout) v.findViewById(R.id.viewLevel);
        icoLayout = (LiveIcoLayout) v.findViewById(R.id.viewIco);
        editIconView = v.findViewById(R.id.ivEdit);
        backIconView = v.findViewById(R.id.viewBack);
        dotLayout = v.findViewById(R.id.viewDot);
        bannerContainer = v.findViewById(R.id.llBanner);
        bottomView = v.findViewById(R.id.viewBottom);
        chatFab = v.findViewById(R.id.tvChat);
        roomFab = v.findViewById(R.id.tvRoom);
        followFab = v.findViewById(R.id.tvFollow);
        trustIcon = v.findViewById(R.id.ivTrustIcon);

        avatarFrameView = (AvatarFrameView) v.findViewById(R.id.avatarFrameView);
        followNumText = v.findViewById(R.id.tvFollowNum);
        fansText = v.findViewById(R.id.tvFans);
        medalIcoLayout = v.findViewById(R.id.viewMedalIco);

        videoContainer = v.findViewById(R.id.videoContainer);
        playerView = v.findViewById(R.id.videoView);

        liveStateView = v.findViewById(R.id.viewLiveState);
        liveOpenIcon = v.findViewById(R.id.ivLiveOpen);
        liveStateText = v.findViewById(R.id.tvLiveState);
        liveEnterText = v.findViewById(R.id.tvLiveEnter);

        partyStateView = v.findViewById(R.id.viewPartyState);
        partyOpenIcon = v.findViewById(R.id.ivPartyOpen);
        partyStateText = v.findViewById(R.id.tvPartyState);
        partyEnterText = v.findViewById(R.id.tvPartyEnter);

        vipTagIcon = v.findViewById(R.id.ivTag);
        vipLevelIcon = v.findViewById(R.id.ivVipLevel);

        wingSvgaView = v.findViewById(R.id.svgaWing);
        webpWingView = v.findViewById(R.id.webpWing);

        clubLayout = v.findViewById(R.id.llClub);

        clubIcon = v.findViewById(R.id.ivClubImage);

        clubName = v.findViewById(R.id.tvClubName);

        headerBottomView = v.findViewById(R.id.viewHeaderBottom);


        partyEnterText.setOnClickListener(this);
        liveEnterText.setOnClickListener(this);
        backIconView.setOnClickListener(this);
        editIconView.setOnClickListener(this);
        chatFab.setOnClickListener(this);
        roomFab.setOnClickListener(this);
        followFab.setOnClickListener(this);
        clubLayout.setOnClickListener(this);
        fansText.setOnClickListener(this);
        videoContainer.setOnClickListener(this);
        v.findViewById(R.id.ivCloseVideo).setOnClickListener(this);
        // The chat, room and follow bar has no use on one's own profile, so it is removed from
        // layout there and shown for every other user.
        bottomView.setVisibility(isSelfProfile() ? View.GONE : View.VISIBLE);
        // The toolbar background starts fully transparent so the header image shows through.
        // mutate() gives this toolbar its own drawable state, so the alpha change does not reach
        // other views that share the same background resource.
        toolbar.getBackground().mutate().setAlpha(0);
        // The app bar has to scroll this far, 200 dp, before the toolbar is fully opaque.
        // onAppBarOffset scales the toolbar alpha across this distance.
        final int skipHeight = (int) (My.Device.dpToPixels(200));
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar is made taller by the status bar height and padded down by the same amount,
        // so its 44 dp content sits below the status bar. For example, at density 3 with a 72 px
        // status bar the height becomes 132 + 72 = 204 px.
        if (this.getContext() != null)
        {
            int statusBarHeight = SystemBarHelper.getStatusBarHeight(this.getContext());
            layoutParams.height = (int) (My.Device.dpToPixels(44) + statusBarHeight);
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
        abl.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
        {
            onAppBarOffset(skipHeight, appBarLayout, verticalOffset);
        });
        // Starts with the white icons that match the transparent toolbar over the header.
        updateHeaderIcons(false);
    }


    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses. Inside the fade distance the title stays hidden, the icons stay white and alpha
     * is 255 * -offset / skipHeight. For example, with skipHeight 600 px and offset -300, 255 *
     * 300 / 600 gives 127. The multiplication happens before the integer division, so the alpha
     * does not truncate to 0 early. Once the app bar has scrolled past skipHeight, the title
     * shows, the icons turn black and alpha stays at 255.
     */
    private void onAppBarOffset(final int skipHeight, AppBarLayout appBarLayout, int verticalOffset)
    {
        if (verticalOffset > -skipHeight)
        {
            if (this.titleText.getVisibility() == View.VISIBLE)
            {
                this.titleText.setVisibility(View.GONE);
            }
            updateHeaderIcons(false);
            toolbar.getBackground().mutate().setAlpha(255 * -verticalOffset / skipHeight);
        }
        else
        {
            if (this.titleText.getVisibility() == View.GONE)
            {
                this.titleText.setVisibility(View.VISIBLE);
            }
            updateHeaderIcons(true);
            toolbar.getBackground().mutate().setAlpha(255);
        }
    }

    /**
     * complex true picks the black icons for the opaque toolbar, and false picks the white ones
     * for the transparent header. Each drawable is loaded once and then cached in its field. The
     * edit slot shows a 20 dp edit icon on the own profile and a 24 dp more icon for other users.
     * Layout params change only when a drawable is first created, which gives both colour variants
     * the same size for a given profile. The cast requires editIconView to sit inside a
     * FrameLayout.
     */
    private void updateHeaderIcons(boolean complex)
    {
        if (complex)
        {
            if (backDrawableBlack == null)
            {
                backDrawableBlack = ContextHelper.getDrawable(R.drawable.ic_back_black2);
            }
            backIconView.setImageDrawable(backDrawableBlack);
            if (editDrawableBlack == null)
            {
                if (isSelfProfile())
                {
                    editDrawableBlack = ContextHelper.getDrawable(R.drawable.ic_user_profile_edit_black);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editIconView.getLayoutParams();
                    layoutParams.width = (int) (My.Device.dpToPixels(20));
                    layoutParams.height = (int) (My.Device.dpToPixels(20));
                    editIconView.setLayoutParams(layoutParams);
                }
                else
                {
                    editDrawableBlack = ContextHelper.getDrawable(R.drawable.ic_user_profile_more_black);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editIconView.getLayoutParams();
                    layoutParams.width = (int) (My.Device.dpToPixels(24));
                    layoutParams.height = (int) (My.Device.dpToPixels(24));
                    editIconView.setLayoutParams(layoutParams);
                }
            }
            editIconView.setImageDrawable(editDrawableBlack);
        }
        else
        {
            if (backDrawableWhite == null)
            {
                backDrawableWhite = ContextHelper.getDrawable(R.drawable.ic_back_white);
            }
            backIconView.setImageDrawable(backDrawableWhite);
            if (editDrawableWhite == null)
            {
                if (isSelfProfile())
                {
                    editDrawableWhite = ContextHelper.getDrawable(R.drawable.ic_user_profile_edit_white);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editIconView.getLayoutParams();
                    layoutParams.width = (int) (My.Device.dpToPixels(20));
                    layoutParams.height = (int) (My.Device.dpToPixels(20));
                    editIconView.setLayoutParams(layoutParams);
                }
                else
                {
                    editDrawableWhite = ContextHelper.getDrawable(R.drawable.ic_user_profile_more_white);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editIconView.getLayoutParams();
                    layoutParams.width = (int) (My.Device.dpToPixels(24));
                    layoutParams.height = (int) (My.Device.dpToPixels(24));
                    editIconView.setLayoutParams(layoutParams);
                }
            }
            editIconView.setImageDrawable(editDrawableWhite);
        }
    }

    /**
     * userId has to be set first, so this is only valid after initControls has run. The comparison
     * is against the account's current user id at the time of the call.
     */
    private boolean isSelfProfile() {
        return this.userId.equals(this.getAccount().getProfile().getUserId());
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle
     * events. The presenter type therefore has to be accepted by addObserver.
     */
    public void setPresenterImpl(LiveInputCallback presenter) {
        mPresenter = presenter;
        this.getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static so that it fits startActivityFromFunction as a method reference. It opens the gallery
     * with its flag set to false.
     */
    private static Intent createGalleryIntent(Activity activity) {
        return ActivityVideoGallery.createGalleryIntent(activity,false);
    }

    /**
     * On the first call, a module handed in earlier through setProfileModule renders immediately
     * without a request; otherwise the presenter loads the profile. Later account changes only
     * refresh the own profile, since another user's data does not depend on the signed-in account.
     */
    @Override
    protected void onAccountChanged(UserSessionContext profile) {
        super.onAccountChanged(profile);
        if (this.firstLoad) {
            this.firstLoad = false;
            if (this.module != null) {
                this.showProfile(module);
            } else {
                mPresenter.loadProfile();
            }
        } else {
            if (isSelfProfile()) {
                mPresenter.loadProfile();
            }
        }
    }


    /**
     * Dispatches every registered click by view id. Several branches read state that showProfile
     * stores, so their behaviour depends on the last response.
     */
    @Override
    public void onClick(View v) {
         if (v.getId() == R.id.llClub) {
            if (familyId <= 0 || familyUid <= 0) {
                return;
            }
            ClubRouter.openClubPage(this.getContext(), familyUid, this.getAccount().getProfile().getUserId(), familyId, PowerConfig.getInstance().getFamilyId());
        } else if (v.getId() == R.id.ivTrustIcon) {
            if (isSelfProfile()) {
                startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
            }
        } else if (v.getId() == R.id.tvFans) {
            if (isSelfProfile()) {
                startActivityFromFunction(ActivityProfileFans::createIntent);
            }
        } else if (v.getId() == R.id.viewBack) {
            if (this.getHostActivity() != null) {
                ActivityUtils.finish(this.getHostActivity());
            }
        } else if (v.getId() == R.id.ivEdit) {
            if (isSelfProfile()) {
                goEdit();
            } else {
                View view = createActionMenu();
                if (view != null) {
                    showMenuDialog(view);
                }
            }
        } else if (v.getId() == R.id.tvFollow) {
             // This sends the opposite of the current checked state. The button flips only when
             // onFollowChanged reports success.
             mPresenter.follow(userId, !followFab.isChecked());
        } else if (v.getId() == R.id.tvChat) {
            // When the sound flag is set, the chat partner is posted on the EventBus as a
            // StringPairHolder of id and nickname, and the host screen closes. No chat screen is
            // opened from here in that case.
            if (HPChatContextHelper.getInstance().isSound()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new StringPairHolder(userId, nickname));
                if (this.getHostActivity() != null) {
                    ActivityUtils.finish(this.getHostActivity());
                }
            } else {
                startActivityFromFunction(this::createChatIntent);
            }
        } else if (v.getId() == R.id.ivLiveLabel || v.getId() == R.id.tvLiveEnter) {
             // Live playback opens only when neither the VIP flag nor the sound flag is set.
             // Otherwise the user sees the not-supported toast.
             if (!HPChatContextHelper.getInstance().isVipFlag() && !HPChatContextHelper.getInstance().isSound()) {
                 startActivityFromFunction(this::createLivePlayIntent);
            } else {
                 ContextHelper.showToastFromResource(R.string.operation_not_supported, Toast.LENGTH_SHORT);
            }
        } else if (v.getId() == R.id.tvPartyEnter) {
            // This uses the same condition that shows the party panel. profileInfo is set only by
            // the other-user branch of showProfile.
            if (profileInfo.getUser_state().getTrace_roomid() > 0 && profileInfo.getUser_state().getTrace_type() == 2) {
                if (!HPChatContextHelper.getInstance().isSound() && !HPChatContextHelper.getInstance().isVipFlag()) {
                    // Entering the party room needs two permissions in a row.
                    // onPartyAudioPermission asks for storage after audio is granted, and
                    // onRoomStoragePermission finally opens the room.
                    ProgramControllerHelper.getController().getPermissionExecutor().request(this.getHostActivity(), EPermission.RECORD_AUDIO, this::onPartyAudioPermission);
                } else {
                    ContextHelper.showToastFromResource(R.string.operation_not_supported, Toast.LENGTH_SHORT);
                }
            }
        } else if (v.getId() == R.id.tvRoom) {
                // The room entry follows the same flag rule as the party entry. It additionally
                // needs userParty from the response, and then runs the audio and storage chain
                // that ends in onRoomEnterStoragePermission.
                if (!HPChatContextHelper.getInstance().isSound() && !HPChatContextHelper.getInstance().isVipFlag()) {
                    if (null != userParty) {
                        ProgramControllerHelper.getController().getPermissionExecutor().request(this.getHostActivity(), EPermission.RECORD_AUDIO, this::onRoomAudioPermission);
                    }
                } else {
                    ContextHelper.showToastFromResource(R.string.operation_not_supported, Toast.LENGTH_SHORT);
                }
        } else if (v.getId() == R.id.ivCloseVideo) {
            // The player is detached from the view before it is stopped and released. It is then
            // set to null so that onDestroy does not release it a second time.
            if (mPlayer != null) {
                videoContainer.setVisibility(View.GONE);
                playerView.setPlayer(null);
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } else if (v.getId() == R.id.videoContainer) {
            if (videoBean != null){
                // The shared VideoPlayerHelper gets a one-item playlist that starts at index 0 and
                // begins playing before the gallery screen opens over this fragment.
                List<VideoListModule.ListBean> list = new ArrayList<>();
                list.add(videoBean);
                VideoPlayerHelper.getInstance().initPlayer();
                VideoPlayerHelper.getInstance().setPlaylist(list,0);
                VideoPlayerHelper.getInstance().startPlayback();
                startActivityFromFunction(ProfileFragment::createGalleryIntent);
            }
        }
    }

    /**
     * Report type 2 is sent together with the numeric userId. Integer.parseInt throws
     * NumberFormatException if userId is not a plain integer.
     */
    private Intent createReportIntent(Activity activity) {
         return ActivityUserReport.createIntent(activity, 2, Integer.parseInt(userId));
    }

    /**
     * Builds the intent from the fields saved from the last live bean and uses the fragment's
     * context instead of the activity argument. Those fields are still null or 0 if no live bean
     * has arrived.
     */
    private Intent createLivePlayIntent(Activity activity) {
         return ActivityLivePlay.createLivePlayIntentWithFlags5(this.getContext(), liveFlvUrl, liveUid, liveCover, false, false, false, false, true);
    }

    private Intent createChatIntent(Activity activity) {
         return ActivityChatMessage.newIntentWithName(activity, userId, nickname);
    }

    /**
     * Only goEdit reaches this, on one's own profile, where userImages, nationality and
     * certificationStatus come from the own-profile response.
     */
    private Intent createSettingsIntent(Activity activity) {
         return ActivitySettings.personalDataEditIntent(activity, userImages, nationality, certificationStatus);
    }

    /**
     * Inflates the action menu for another user's profile. The two report rows share
     * onActionMenuClick, which tells them apart by the MenuAction tag; every other row gets its
     * own handler. The follow and block rows show the opposite of the current state, so a followed
     * user sees unfollow and a blocked user sees unblock.
     */
    private View createActionMenu() {
         View.OnClickListener listener = this::onActionMenuClick;
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_profile_details_action_menu, null, false);
        ItemViewBinder.bindTextItem(v, R.id.itemReportUser, MenuAction.PROFILE_DETAILS_REPORT, R.string.report_user, listener);
        ItemViewBinder.bindTextItem(v, R.id.itemReportContent, MenuAction.PROFILE_DETAILS_REPORT_CONTENT, R.string.report_content, listener);
        ItemViewBinder.bindTextItem(v, R.id.itemHideUser, MenuAction.PROFILE_DETAILS_HIDE, R.string.hide, this::onHideClick);
        ItemViewBinder.bindTextItem(v, R.id.itemRemoveUser, MenuAction.PROFILE_DETAILS_REMOVE, R.string.remove, this::onRemoveClick);
        if (followFab.isChecked()) {
            ItemViewBinder.bindTextItem(v, R.id.itemFollowUser, MenuAction.PROFILE_DETAILS_FOLLOW, R.string.unfollow_room, this::onUnfollowClick);
        } else {
            ItemViewBinder.bindTextItem(v, R.id.itemFollowUser, MenuAction.PROFILE_DETAILS_FOLLOW, R.string.follow, this::onFollowClick);
        }
        if (isBlocked) {
            ItemViewBinder.bindTextItem(v, R.id.itemBlockItemUser, MenuAction.PROFILE_DETAILS_BLOCK, R.string.unblock_user, this::onUnblockClick);
        } else {
            ItemViewBinder.bindTextItem(v, R.id.itemBlockItemUser, MenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, this::onBlockClick);
        }
        return v;
    }

    /**
     * The MenuAction is read back from the clicked view's tag. Any failure, including a tag of
     * another type, is logged rather than thrown.
     */
    private void onActionMenuClick(View view) {
        try {
            hideMenu();
            MenuAction menuAction = (MenuAction) view.getTag();
            handleMenuAction(menuAction);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Blocking asks for confirmation first. Yes leads to onBlockConfirmed, and no only closes the
     * dialog because its listener is null.
     */
    private void showBlockDialog() {

         this.showDialog(ContextHelper.getString(R.string.tip),
                             ContextHelper.getString(R.string.sure_block_user),
                             ContextHelper.getString(R.string.yes), this::onBlockConfirmed,
                             ContextHelper.getString(R.string.no), null);
    }

    private void onHideClick(View view) {
        hideMenu();
         // Block type 1 means hide and 2 means remove; onBlockConfirmed uses 0. onBlocked
         // picks its toast by the same numbers.
         mPresenter.blockUser(userId, 1);
    }

    /**
     * Type 2 asks the presenter to remove the user, and onBlocked then shows the remove toast.
     */
    private void onRemoveClick(View view) {
        hideMenu();
         mPresenter.blockUser(userId, 2);
    }

    /**
     * The unfollow and follow rows send the same toggled request. Only the label that
     * createActionMenu chose differs between them.
     */
    private void onUnfollowClick(View view) {
        hideMenu();
         mPresenter.follow(userId, !followFab.isChecked());
    }

    private void onFollowClick(View view) {
        hideMenu();
         mPresenter.follow(userId, !followFab.isChecked());
    }

    /**
     * Unblocking needs no confirmation and goes straight to the unblock request.
     */
    private void onUnblockClick(View view) {
        hideMenu();
         requestBlockUser();
    }

    private void onBlockClick(View view) {
        hideMenu();
         showBlockDialog();
    }

    /**
     * Type 0 falls into onBlocked's default branch, which shows the block toast and closes the
     * screen.
     */
    private void onBlockConfirmed(DialogInterface dialog, int which) {
         mPresenter.blockUser(userId, 0);
    }

    /**
     * Stops if the fragment is detached or has no host activity, because the report screen needs
     * one. Only the two report actions are handled here; every other menu row has its own
     * listener.
     */
    private void handleMenuAction(MenuAction menuAction) {
        if (isDetached()) {
            return;
        }
        if (this.getHostActivity() == null) {
            return;
        }
        if (menuAction == MenuAction.PROFILE_DETAILS_REPORT || menuAction == MenuAction.PROFILE_DETAILS_REPORT_CONTENT) {
             openReport();
        }
    }

    private void openReport() {
         startActivityFromFunction(this::createReportIntent);
    }


    /**
     * Clearing the reference lets the next showDialog call create a new dialog.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        dialogContainer = null;
    }

    /**
     * Only one dialog can be open at a time, and it is attached to the controller's current
     * activity rather than the host. Nothing is shown while a dialog is already open or when there
     * is no current activity. The neutral button is left empty.
     */
    private void showDialog(String title, String message, String yesButton, DialogInterface.OnClickListener yesListener, String noButton, DialogInterface.OnClickListener noListener) {
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (dialogContainer == null && activity != null) {
            dialogContainer = Dialogs.createMessageDialog(activity, title, message, yesButton, yesListener, null, null, noButton, noListener);
            dialogContainer.setOnDismissListener(this::onDialogDismissed);
        }
    }

    /**
     * Asks the presenter to unblock the user. On success onUnblocked clears isBlocked, so the next
     * menu offers block again.
     */
    private void requestBlockUser() {
         mPresenter.unblockUser(userId);
    }

    /**
     * selfInfo is filled only by the own-profile branch of showProfile, and the edit icon calls
     * this only on one's own profile. A null birthday becomes an empty string before the update is
     * passed to CurrentSession.removeItem. The settings screen then opens for a result with
     * request code 11.
     */
    @Override
    public void goEdit() {
        ProfileUpdate profile = CurrentSession.toProfile(getAccountSession());
        if (profile != null) {
            profile.setNickname(selfInfo.getNickname());
            profile.setAvatar(selfInfo.getAvatar());
            profile.setBirthday(selfInfo.getBday() == null ? "" : selfInfo.getBday());
            profile.setSign(selfInfo.getSign());
            profile.setGender(selfInfo.getGender());
            profile.setNationality(selfInfo.getNationality());
            profile.setJob(selfInfo.getJob());
            CurrentSession.removeItem(profile);
        }
        startSceneActivityForResultFromFunction(11, this::createSettingsIntent);
    }

    /**
     * The banner and the pager have to exist before showProfile runs, because it feeds bannerView
     * and calls updateSumMoment on the adapter. The video preview is only requested for other
     * users.
     */
    @Override
    protected void onViewReady() {
        initBanner();
        initPager();
        if (!isSelfProfile()) {
            mPresenter.loadVideoList();
        }
    }

    /**
     * The adapter gets the numeric user id and moduleProvider, so its pages can read the current
     * response. Setting the off-screen limit to the page count keeps every page alive. Selecting a
     * page slides the bottom bar back into view if its scroll behaviour had hidden it.
     */
    private void initPager() {
        ProfileMomentsPagerAdapter adapter = new ProfileMomentsPagerAdapter(this, Integer.parseInt(userId), moduleProvider);
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(this.adapter.getItemCount());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomView.getLayoutParams();
                if (layoutParams.getBehavior() instanceof HideBottomViewOnScrollBehavior) {
                    ((HideBottomViewOnScrollBehavior) layoutParams.getBehavior()).slideUp(bottomView);
                }
            }
        });
        // The mediator keeps tabs and pages in step, and bindTabTitle labels each tab from the
        // adapter.
        new TabLayoutMediator(tabsLayout, viewPager, this::bindTabTitle).attach();
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    /**
     * Failed responses are ignored and leave the screen as it was. A successful one is stored and
     * shared through HPChatContextHelper, then a UserSelfModule fills the own-profile header. Any
     * other module type is cast to UserProfileModule for the other-user header, and that cast
     * fails for any other type. Both branches end by posting a ModulePositionHolder event.
     */
    @Override
    public void showProfile(BaseModule module) {

        if (HttpStatusHelp.isSuccess(module)) {
            this.module = module;
            HPChatContextHelper.getInstance().setBaseModule(module);
            if (module instanceof UserSelfModule) {
                UserSelfModule.SelfBean info = ((UserSelfModule) module).getSelf();
                List<UserSelfModule.SelfBean.UserImageListBean> userPhoto = info.getUser_image_list();
                selfInfo = info;
                updateSumMoment(info.getSum_moment());
                nickname = selfInfo.getNickname();

                // 处理头像垂直展示栏
                if (userPhoto != null) {
                    // Only photos marked as avatars go into the banner. For example, five photos
                    // of which two are avatars give two pages and two dots.
                    ArrayList newUserPhotos = new ArrayList<>();
                    for (int i = 0; i < userPhoto.size(); i++) {
                        if (userPhoto.get(i).isIs_avatar()) {
                            newUserPhotos.add(userPhoto.get(i));
                        }
                    }
                    // 没有头像时显示默认头像
                    if (newUserPhotos.size() == 0) {
                        UserSelfModule.SelfBean.UserImageListBean footImg = new UserSelfModule.SelfBean.UserImageListBean();
                        footImg.setResId(R.drawable.ic_cover_default);
                        footImg.setLocalRes(true);
                        newUserPhotos.add(footImg);
                    }

                    // After new data, the indicator is rebuilt and the first dot highlighted,
                    // matching the banner's first page. With the single default cover, updateDots
                    // draws no dots and selectDot(0) finds nothing to change.
                    bannerView.setData(newUserPhotos, LoadType.TYPE_NONE);

                    updateDots(newUserPhotos.size());

                    selectDot(0);

                    // Kept so that createSettingsIntent can pass the same avatar list to the
                    // editor.
                    userImages = newUserPhotos;
                }

                // A non-empty special id URL switches to the decorated id view; otherwise the
                // plain id text is shown through the id_format string.
                if (info.getUidxUrl() != null && !info.getUidxUrl().isEmpty()) {
                    this.ivSpecialID.setVisibility(View.VISIBLE);
                    idText.setVisibility(View.GONE);
                    this.ivSpecialID.setSpecialId(info.getUidx(), info.getUidxUrl());
                } else {
                    this.ivSpecialID.setVisibility(View.GONE);
                    idText.setVisibility(View.VISIBLE);
                    idText.setText(String.format(ContextHelper.getString(R.string.id_format), info.getUidx()));
                }

                ivNicknameGenderIcon.setText(info.getNickname());
                titleText.setText(info.getNickname());

                // A role id above 0 colours the nickname and starts its shine. It also loads the
                // VIP tag and title images that PowerConfig maps to that role. Without a role both
                // icons are hidden.
                if (info.getUser_role() != null && info.getUser_role().getRole_id() > 0) {
                    ivNicknameGenderIcon.setTextColor(PowerConfig.getInstance().getColorful_name_color(info.getUser_role().getRole_id()));
                    ivNicknameGenderIcon.startShine();
                    Glide.with(this).load(PowerConfig.getInstance().getVipTag(info.getUser_role().getRole_id()))
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(vipTagIcon);
                    vipTagIcon.setVisibility(View.VISIBLE);
                    Glide.with(this).load(PowerConfig.getInstance().getVipTitle(info.getUser_role().getRole_id()))
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(vipLevelIcon);
                    vipLevelIcon.setVisibility(View.VISIBLE);
                } else {
                    vipLevelIcon.setVisibility(View.GONE);
                    vipTagIcon.setVisibility(View.GONE);
                }

                nationality = info.getNationality();
                // Seeds the counter that showSelected later moves up or down by one.
                fansCount = info.getSum_fans();
                fansText.setText(String.valueOf(info.getSum_fans())); // 粉丝数
                followNumText.setText(String.valueOf(info.getSum_follow()));
                avatarFrameView.showSelfAvatar(info.getAvatar(), info.getUser_frame());

                // showWing is only called when a frame exists. Without one, the wing views keep
                // whatever visibility they had before.
                if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null) {
                    showWing(info.getUser_frame().getFrame().getCard_wing());
                }

                // Without a certification block the status keeps its previous value, which is 0 if
                // it was never set.
                if (info.getCertification() != null) {
                    certificationStatus = info.getCertification().getStatus();
                }
                if (!TextUtils.isEmpty(info.getCountry())) {
                    locationText.setVisibility(View.VISIBLE);

                    // With city display on, the parts are joined by tabs, for example country,
                    // then a tab, province, a tab and city; otherwise only the country is used.
                    if (info.getSetting() != null && info.getSetting().isIs_city()) {
                        locationText.setText(info.getCountry() + "\t" + info.getProvince() + "\t" + info.getCity());
                    } else {
                        locationText.setText(info.getCountry());
                    }
                } else {
                    locationText.setVisibility(View.GONE);
                }
                locationText.setVisibility(View.GONE);

                // A stealthy user is shown as offline without asking the IM service.
                if (info.getSetting() != null && info.getSetting().isIs_stealthy()) {
                    onlineText.setText(ContextHelper.getString(R.string.offline));
                } else {
                    // 可以获取在线离线状态 ,返回1在线，返回0离线
                    IMHelp.getInstance().getUserStatus(String.valueOf(info.getUid()), new RequestCallback() {
                        @Override
                        public void onFailure(Object result) {
                            int status = (int) result;

                            onlineText.setText(getOnlineStatusText(status));
                        }

                        @Override
                        public void onSuccess(Object result) {
                            RequestHelper.requestObject(this, result);
                        }

                        @Override
                        public void onMessage(String message) {
                            RequestHelper.requestText(this, message);
                        }

                        @Override
                        public void onErrorCode(int errorCode) {
                        }
                    });
                }

                genderView.setGenderAndAge(info.getGender(), info.getAge());

                levelLayout.setGrade(info.getGrade());
                icoLayout.setIcons(info.getIco_list());

                // The task medal takes priority over the binding score. Without the medal, a score
                // of 180 or more shows the bound icon, so 200 shows it and 150 hides the trust
                // icon.
                if (info.isIs_task_medal_3()) {
                    trustIcon.setVisibility(View.VISIBLE);
                    trustIcon.setImageResource(R.drawable.ic_verify_complete);
                } else if (info.getBinding() != null && info.getBinding().getScore() >= 180) {
                    trustIcon.setVisibility(View.VISIBLE);
                    trustIcon.setImageResource(R.drawable.ic_verify_bound);
                } else {
                    trustIcon.setVisibility(View.GONE);
                }
                this.medalIcoLayout.setMedals(info.getUser_medal_list_new());

                // The live-state panel is never shown on one's own profile.
                this.liveStateView.setVisibility(View.GONE);

                // The club row appears and its ids are stored only for a family with status 100.
                // Any other status hides the row, and the stored ids keep their previous values.
                if (info.getFamily() != null && info.getFamily().getStatus() == 100) {
                    familyId = info.getFamily().getId();
                    familyUid = info.getFamily().getUid();
                    clubLayout.setVisibility(View.VISIBLE);
                    clubName.setText(info.getFamily().getName());
                    Glide.with(this)
                            .asBitmap()
                            .load(info.getFamily().getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(clubIcon));
                } else {
                    clubLayout.setVisibility(View.GONE);
                }

                // The card gradient uses the frame's from and to colours, each prefixed with "#",
                // and both have to be non-empty. Color.parseColor throws IllegalArgumentException
                // for text that is not a valid colour.
                if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null
                        && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_from())
                        && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_to())) {
                    int[] colors = {Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_from()), Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_to())};//颜色数组
                    GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    // GradientDrawable reads the array as x and y radius pairs for top-left,
                    // top-right, bottom-right and bottom-left. The four 25s round only the two top
                    // corners by 25 px, and the zeros keep the bottom corners square.
                    float[] outerR = new float[]{20 + 5, 20 + 5, 20 + 5, 20 + 5, 0, 0, 0, 0};//四个角的半径
                    gradientDrawable.setCornerRadii(outerR);
                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    headerBottomView.setBackground(gradientDrawable);
                } else {
                    // Without frame colours a fixed pair is used, drawn left to right instead of
                    // top to bottom.
                    int[] colors = {Color.parseColor("#F9F5FF"), Color.parseColor("#EFFBFF")};//颜色数组
                    GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    float[] outerR = new float[]{20 + 5, 20 + 5, 20 + 5, 20 + 5, 0, 0, 0, 0};//四个角的半径
                    gradientDrawable.setCornerRadii(outerR);
                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    headerBottomView.setBackground(gradientDrawable);
                }

            } else {
                // Other-user branch. It shows every photo instead of only avatars and also reads
                // live, party, block, follow and family data.
                UserProfileModule pm = (UserProfileModule) module;
                UserProfileModule.InfoBean info = pm.getInfo();
                profileInfo = info;
                updateSumMoment(info.getSum_moment());
                List<UserSelfModule.SelfBean.UserImageListBean> userPhoto = info.getUser_image_list();
                if (userPhoto != null) {

                    // 没有头像时显示默认头像
                    if (userPhoto.size() == 0) {
                        UserSelfModule.SelfBean.UserImageListBean footImg = new UserSelfModule.SelfBean.UserImageListBean();
                        footImg.setResId(R.drawable.ic_cover_default);
                        footImg.setLocalRes(true);
                        userPhoto.add(footImg);
                    }

                    bannerView.setData(userPhoto, LoadType.TYPE_NONE);

                    updateDots(userPhoto.size());

                    selectDot(0);
                } else {
                    // A missing list also gets a fresh single-entry list with the default cover.
                    List<UserSelfModule.SelfBean.UserImageListBean> newUserPhotos = new ArrayList<>();
                    UserSelfModule.SelfBean.UserImageListBean footImg = new UserSelfModule.SelfBean.UserImageListBean();
                    footImg.setResId(R.drawable.ic_cover_default);
                    footImg.setLocalRes(true);
                    newUserPhotos.add(footImg);

                    bannerView.setData(newUserPhotos, LoadType.TYPE_NONE);

                    updateDots(newUserPhotos.size());

                    selectDot(0);
                }
                UserProfileModule.LiveBean live = pm.getLive();

                if (live != null) {
                    // The stream fields are saved whenever a live bean exists, even when the panel
                    // itself stays hidden.
                    liveFlvUrl = live.getPlay_flv();
                    liveCover = live.getCover();
                    liveUid = live.getUid();
                    // The panel relates to this profile only when the live bean's uid matches the
                    // profile's uid. For role id 1 the panel shows in both states, with the
                    // streaming or not-streaming text. Any other role sees it only while the
                    // stream is open.
                    if (live.getUid() == info.getUid()) {
                        if(pm.getInfo().getUserRoleId() == 1){
                            liveStateView.setVisibility(View.VISIBLE);
                            liveStateView.setBackgroundResource(R.drawable.skin_profile_live_open_bg);
                            liveEnterText.setBackgroundResource(R.drawable.skin_profile_live_open_enter_bg);
                            if (live.isIs_open()) {
                                liveOpenIcon.setVisibility(View.VISIBLE);
                                // FitCenter is applied to both static images and animated WebP
                                // frames, so the label keeps its proportions in either form.
                                com.bumptech.glide.load.resource.bitmap.FitCenter transformation = new com.bumptech.glide.load.resource.bitmap.FitCenter();
                                Glide.with(this)
                                        .load(R.drawable.ic_profile_live_open_label_webp)
                                        .optionalTransform(transformation)
                                        .optionalTransform(WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(transformation))
                                        .into(liveOpenIcon);
                                liveStateText.setText(ContextHelper.getString(R.string.streaming_now));
                            } else {
                                liveOpenIcon.setVisibility(View.GONE);
                                liveStateText.setText(ContextHelper.getString(R.string.not_streaming));

                            }
                        }else if(live.isIs_open()){
                            liveStateView.setVisibility(View.VISIBLE);
                            liveStateView.setBackgroundResource(R.drawable.skin_profile_live_open_bg);
                            liveEnterText.setBackgroundResource(R.drawable.skin_profile_live_open_enter_bg);

                            liveOpenIcon.setVisibility(View.VISIBLE);
                            com.bumptech.glide.load.resource.bitmap.FitCenter transformation = new com.bumptech.glide.load.resource.bitmap.FitCenter();
                            Glide.with(this)
                                    .load(R.drawable.ic_profile_live_open_label_webp)
                                    .optionalTransform(transformation)
                                    .optionalTransform(WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(transformation))
                                    .into(liveOpenIcon);
                            liveStateText.setText(ContextHelper.getString(R.string.streaming_now));
                        }else{
                            liveStateView.setVisibility(View.GONE);
                        }
                    } else {
                        liveStateView.setVisibility(View.GONE);
                    }
                } else {
                    liveStateView.setVisibility(View.GONE);
                }

                // The party panel needs a positive trace id and room id and a trace type of 2.
                // When shown it hides the live panel, so a party takes precedence over a live
                // stream.
                if (null != info.getUser_state() && info.getUser_state().getTrace_id() > 0) {
                    if (info.getUser_state().getTrace_roomid() > 0 && info.getUser_state().getTrace_type() == 2){
                        partyStateView.setVisibility(View.VISIBLE);
                        liveStateView.setVisibility(View.GONE);
                        partyStateView.setBackgroundResource(R.drawable.skin_profile_party_open_bg);
                        partyOpenIcon.setVisibility(View.VISIBLE);
                        partyOpenIcon.setImageResource(R.drawable.ic_profile_party_enter);
                        partyStateText.setText(ContextHelper.getString(R.string.party_now));
                        partyEnterText.setBackgroundResource(R.drawable.skin_profile_party_open_enter_bg);
                    } else {
                        partyStateView.setVisibility(View.GONE);
                    }
                }else{
                    partyStateView.setVisibility(View.GONE);
                }

                // The live label is hidden for other users. Live entry goes through the state
                // panel's enter button instead.
                liveLabelView.setVisibility(View.GONE);

                isBlocked = pm.isIs_black();
                if (info.getUidxUrl() != null && !info.getUidxUrl().isEmpty()) {
                    this.ivSpecialID.setVisibility(View.VISIBLE);
                    idText.setVisibility(View.GONE);
                    this.ivSpecialID.setSpecialId(info.getUidx(), info.getUidxUrl());
                } else {
                    this.ivSpecialID.setVisibility(View.GONE);
                    idText.setVisibility(View.VISIBLE);
                    idText.setText(String.format(ContextHelper.getString(R.string.id_format), info.getUidx()));
                }

                ivNicknameGenderIcon.setText(info.getNickname());
                // Flags the exclusive nickname style, which the own-profile branch does not set.
                ivNicknameGenderIcon.setSpecialName(info.isIs_exclusive_nickname());
                titleText.setText(info.getNickname());

                nationality = info.getNationality();
                fansCount = info.getSum_fans();
                fansText.setText(String.valueOf(info.getSum_fans())); // 粉丝数
                followNumText.setText(String.valueOf(info.getSum_follow()));


                // Stored for the room button's permission chain, although the button itself is
                // hidden right after.
                userParty = pm.getUser_party();

                roomFab.setVisibility(View.GONE);

                avatarFrameView.showUserProfileAvatar(info.getAvatar(), info.getUser_frame());

                if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null) {
                    showWing(info.getUser_frame().getFrame().getCard_wing());
                }

                if (info.getUser_frame() != null && info.getUser_frame().getFrame() != null
                        && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_from())
                        && !TextUtils.isEmpty(info.getUser_frame().getFrame().getCard_color_to())) {
                    int[] colors = {Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_from()), Color.parseColor("#" + info.getUser_frame().getFrame().getCard_color_to())};//颜色数组
                    GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    float[] outerR = new float[]{20 + 5, 20 + 5, 20 + 5, 20 + 5, 0, 0, 0, 0};//四个角的半径
                    gradientDrawable.setCornerRadii(outerR);
                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    headerBottomView.setBackground(gradientDrawable);
                } else {
                    int[] colors = {Color.parseColor("#F9F5FF"), Color.parseColor("#EFFBFF")};//颜色数组
                    GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    float[] outerR = new float[]{20 + 5, 20 + 5, 20 + 5, 20 + 5, 0, 0, 0, 0};//四个角的半径
                    gradientDrawable.setCornerRadii(outerR);
                    gradientDrawable.setColors(colors);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    headerBottomView.setBackground(gradientDrawable);
                }

                UserProfileModule.FamilyBean familyBean = pm.getFamily();
                // Matches the own-profile rule: the club row appears and the ids are stored only
                // for status 100.
                if (familyBean != null && familyBean.getStatus() == 100) {
                    clubLayout.setVisibility(View.VISIBLE);
                    clubName.setText(familyBean.getName());
                    familyId = familyBean.getId();
                    familyUid = familyBean.getUid();
                    Glide.with(this)
                            .asBitmap()
                            .load(familyBean.getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(clubIcon));
                } else {
                    clubLayout.setVisibility(View.GONE);
                }

                if (info.getUser_role() != null && info.getUser_role().getRole_id() > 0) {
                    ivNicknameGenderIcon.setTextColor(PowerConfig.getInstance().getColorful_name_color(info.getUser_role().getRole_id()));
                    ivNicknameGenderIcon.startShine();
                    Glide.with(this).load(PowerConfig.getInstance().getVipTag(info.getUser_role().getRole_id()))
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(vipTagIcon);
                    vipTagIcon.setVisibility(View.VISIBLE);
                    Glide.with(this).load(PowerConfig.getInstance().getVipTitle(info.getUser_role().getRole_id()))
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(vipLevelIcon);
                    vipLevelIcon.setVisibility(View.VISIBLE);
                } else {
                    vipLevelIcon.setVisibility(View.GONE);
                    vipTagIcon.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(info.getCountry())) {
                    locationText.setVisibility(View.VISIBLE);

                    if (info.getSetting() != null && info.getSetting().isIs_city()) {
                        locationText.setText(info.getCountry() + "\t" + info.getProvince() + "\t" + info.getCity());
                    } else {
                        locationText.setText(info.getCountry());
                    }
                } else {
                    locationText.setVisibility(View.GONE);
                }
                // Mirrors the own-profile branch for the location and online status.
                locationText.setVisibility(View.GONE);

                if (info.getSetting() != null && info.getSetting().isIs_stealthy()) {
                    onlineText.setText(ContextHelper.getString(R.string.offline));
                } else {
                    // 可以获取在线离线状态 ,返回1在线，返回0离线
                    IMHelp.getInstance().getUserStatus(String.valueOf(info.getUid()), new RequestCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            RequestHelper.requestObject(this, result);
                        }

                        @Override
                        public void onMessage(String message) {
                            RequestHelper.requestText(this, message);
                        }

                        @Override
                        public void onFailure(Object result) {
                            int status = (int) result;

                            onlineText.setText(getOnlineStatusText(status));
                        }

                        @Override
                        public void onErrorCode(int errorCode) {
                        }
                    });
                }

                // The follow button is set from the server. Local toggles only come through
                // onFollowChanged.
                followFab.setCheck(pm.isIs_follow());

                // Gender, level, icons, trust badge and medals follow the same rules as in the
                // own-profile branch.
                genderView.setGenderAndAge(info.getGender(), info.getAge());
                levelLayout.setGrade(info.getGrade());
                icoLayout.setIcons(info.getIco_list());

                if (info.isIs_task_medal_3()) {
                    trustIcon.setVisibility(View.VISIBLE);
                    trustIcon.setImageResource(R.drawable.ic_verify_complete);
                } else if (info.getBinding() != null && info.getBinding().getScore() >= 180) {
                    trustIcon.setVisibility(View.VISIBLE);
                    trustIcon.setImageResource(R.drawable.ic_verify_bound);
                } else {
                    trustIcon.setVisibility(View.GONE);
                }
                this.medalIcoLayout.setMedals(info.getUser_medal_list_new());
            }
            // Posted after either branch, so subscribers learn about every successful response,
            // the own profile included.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ModulePositionHolder(module, 1));
        }
    }

    /**
     * Only a status of exactly 1 counts as online. 0 and any other value, such as -1, show as
     * offline.
     */
    public static String getOnlineStatusText(int onlineStatus) {
        if (onlineStatus == 1) {
            return ContextHelper.getString(R.string.online);
        } else {
            return ContextHelper.getString(R.string.offline);
        }
    }

    /**
     * A position outside the existing dots is ignored, for example 0 when a single photo produced
     * no dots. The selected dot gets full alpha 255 and every other dot 127, roughly half.
     */
    private void selectDot(int position) {
        if (position >= 0 && position < dotLayout.getChildCount()) {
            for (int i = 0; i < dotLayout.getChildCount(); ++i) {
                if (i == position) {
                    dotLayout.getChildAt(i).getBackground().setAlpha(255);
                } else {
                    dotLayout.getChildAt(i).getBackground().setAlpha(127);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * Keeps the indicator in step with the banner by highlighting the dot at the given position.
     */
    @Override
    public void onItemSelected(int position) {
        this.selectDot(position);
    }

    /**
     * Also shown as a toast, reusing the unblock label string.
     */
    @Override
    public void onUnblocked() {
        isBlocked = false;
        ContextHelper.showToastFromResource(R.string.unblock_user, Toast.LENGTH_LONG);
    }

    /**
     * An empty list hides the preview. Otherwise the first video starts muted-track style with the
     * renderer at index 1 disabled, plays as soon as it is ready and repeats. Repeat mode 1 is
     * ExoPlayer's REPEAT_MODE_ONE. The media comes from the item's video_url through a progressive
     * source, and the player is attached to playerView last.
     */
    @Override
    public void showVideoList(VideoListModule module) {
        if (!module.getList().isEmpty()) {
            videoContainer.setVisibility(View.VISIBLE);
            videoBean = module.getList().get(0);


            DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(getContext());
            parametersBuilder.setRendererDisabled(1, true);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
            trackSelector.setParameters(parametersBuilder.build());
            mPlayer = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
            mPlayer.setPlayWhenReady(true);
            mPlayer.setRepeatMode(1);
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(ContextHelper.getContext(),"demoapp/user/profile/video");
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(module.getList().get(0).getVideo_url()));
            mPlayer.prepare(videoSource);
            playerView.setPlayer(mPlayer);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Must be called before the first onAccountChanged if it is to take effect; that call then
     * renders the module without a network request. On its own it only stores the module and
     * shares it through HPChatContextHelper, without drawing anything.
     */
    public void setProfileModule(BaseModule profileModule) {
        this.module = profileModule;
        HPChatContextHelper.getInstance().setBaseModule(profileModule);
    }

    public void setProfileModule2(UserSelfModule.SelfBean.UserImageListBean imageListBean, int position) {

    }

    @Override
    public void onItemClick(Object mediaModel, int position) {
        setProfileModule2((UserSelfModule.SelfBean.UserImageListBean) mediaModel, position);
    }

    /**
     * Moves the fan count by one in either direction and never shows a negative value. For
     * example, 0 followed by a minus gives -1, which is clamped back to 0.
     */
    @Override
    public void showSelected(boolean plus) {
        fansCount = plus ? fansCount + 1 : fansCount - 1;
        if (fansCount < 0) {
            fansCount = 0;
        }
        fansText.setText(String.valueOf(fansCount)); // 粉丝数
    }

    @Override
    public void onFollowChanged() {
        // The button flips only after the presenter reports success. The new state is then posted
        // on the EventBus with type 2 and chooses the follow or unfollow toast.
        followFab.setCheck(!followFab.isChecked());
        org.greenrobot.eventbus.EventBus.getDefault().post(new ModulePositionHolder(2, followFab.isChecked()));

        ContextHelper.showToastFromResource(followFab.isChecked() ? R.string.follow_success : R.string.unfollow_success, Toast.LENGTH_SHORT);
    }

    /**
     * Block, hide and remove all mark the user as blocked and then close the host screen. The type
     * only picks the toast: 1 means hide, 2 means remove and anything else means block.
     */
    @Override
    public void onBlocked(int type) {
        isBlocked = true;
        if (type == 1) {
            ContextHelper.showToastFromResource(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (type == 2) {
            ContextHelper.showToastFromResource(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
        }
        if (this.getHostActivity() != null) {
            ActivityUtils.finish(this.getHostActivity());
        }
    }

    /**
     * The second step of the party chain runs only if audio was fully granted. A partial or denied
     * result ends the chain without a message.
     */
    private void onPartyAudioPermission(EPermission permission, boolean full, boolean showRequest) {
        if (permission == EPermission.RECORD_AUDIO && full) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(this.getHostActivity(), EPermission.STORAGE, this::onRoomStoragePermission);
        }
    }

    /**
     * Opens the room from the trace id and trace room id in profileInfo, the same values the party
     * click checked before.
     */
    private void onRoomStoragePermission(EPermission permission, boolean full, boolean showRequest) {
        if (permission == EPermission.STORAGE && full) {
            startActivity(ActivityRoom.createRoomIntent(getHostActivity(), profileInfo.getUser_state().getTrace_id(), profileInfo.getUser_state().getTrace_roomid()));
        }
    }

    /**
     * The room button's chain asks for storage after audio, just like the party chain, but ends in
     * a different callback.
     */
    private void onRoomAudioPermission(EPermission permission, boolean full, boolean showRequest) {
        if (permission == EPermission.RECORD_AUDIO && full) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(this.getHostActivity(), EPermission.STORAGE, this::onRoomEnterStoragePermission);
        }
    }

    /**
     * Enters the room stored in userParty by its id and room id.
     */
    private void onRoomEnterStoragePermission(EPermission permission, boolean full, boolean showRequest) {
        if (permission == EPermission.STORAGE && full) {
            startActivity(ActivityRoom.createRoomIntent(this.getContext(), userParty.getId(), userParty.getRoomid()));
        }
    }

    /**
     * Releases the preview player in the same order as the close click, detaching it first. It
     * also stops the banner's auto-play.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPlayer != null) {
            playerView.setPlayer(null);
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (bannerView != null) {
            bannerView.stopAutoPlay();
        }
    }

    /**
     * An empty URI hides both wing views. Otherwise the view is chosen by a substring match
     * anywhere in the URI, so a URI ending in wing.svga followed by a query string still counts as
     * SVGA. An SVGA file is decoded asynchronously from the URL, and a decoding error hides its
     * view. A malformed URL throws and is caught, which hides both views. Any other URI, WebP
     * included, is loaded into the image view through Glide.
     */
    public void showWing(String uri) {
        if (TextUtils.isEmpty(uri)) {
            wingSvgaView.setVisibility(View.GONE);
            webpWingView.setVisibility(View.GONE);
        } else {
            try {

                if (uri.contains(".svga")) {
                    wingSvgaView.setVisibility(View.VISIBLE);
                    webpWingView.setVisibility(View.GONE);
                    SVGAParser svgaParser = new SVGAParser(this.getContext());
                    URL resUrl = new URL(uri);
                    svgaParser.decodeFromURL(resUrl, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
                            Drawable drawable = new SVGADrawable(videoItem);
                            wingSvgaView.setImageDrawable(drawable);
                            wingSvgaView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            wingSvgaView.setVisibility(View.GONE);
                        }
                    });
                } else if (uri.contains(".webp")) {
                    wingSvgaView.setVisibility(View.GONE);
                    webpWingView.setVisibility(View.VISIBLE);

                    new com.bumptech.glide.load.resource.bitmap.FitCenter();
                    Glide.with(webpWingView.getContext())
                            .load(uri)
                            .into(webpWingView);
                } else {
                    wingSvgaView.setVisibility(View.GONE);
                    webpWingView.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(uri)
                            .into(webpWingView);
                }

            } catch (Exception e) {
                wingSvgaView.setVisibility(View.GONE);
                webpWingView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Casts the presenter and registers it. A presenter that is not a LiveInputCallback throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        setPresenterImpl((LiveInputCallback) presenter);
    }

    /**
     * initPager has to run first, since this needs the adapter and an existing tab at index 1. The
     * adapter recomputes that tab's title from the moment count, and the tab text is refreshed
     * from it.
     */
    private void updateSumMoment(int sumMoment) {
        adapter.updateMomentsTitle(sumMoment);
        tabsLayout.getTabAt(1).setText(adapter.getPageTitle(1));
    }

    @Override
    public void onVideoList(VideoListModule module) {
        showVideoList(module);
    }

    /**
     * A module delivered through the video callback goes through the same rendering as a profile
     * load.
     */
    @Override
    public void onVideoModule(BaseModule module) {
        showProfile(module);
    }

    @Override
    public void onVideoShow() {
        videoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoHide() {
        videoContainer.setVisibility(View.GONE);
    }

    @Override
    public void setVideoEnabled(boolean flag) {
        videoContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmpty() {
        onVideoHide();
    }

    @Override
    public void onVideoCount(int viewerCount) {
        // A positive count shows the video container, and 0 or less hides it.
        setVideoEnabled(viewerCount > 0);
    }
}
