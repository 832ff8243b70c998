/*
 * Shows the signed-in user's personal center: a profile header, follow and moment counts, coin and
 * charm balances, a four-column grid of feature entries and a list of settings rows, each opening
 * another screen. initControls finds the views, fills the grid with seven fixed entries and
 * creates a PersonalMainPresenter. onViewReady then routes every clickable view to onClick, resets
 * the bound ContentView and starts observing the task, medal and app-update view models. Each
 * successful module passed to onModuleSaved refreshes the header, caches role, agent, city and
 * score fields, and adds or removes the invite, BD and medal grid entries. onClick and
 * onEnterItemClick read those cached fields when they build intents, so a screen opened before the
 * first successful load gets the field defaults.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.view.ContentView;
import app.profile.view.RoomView;
import app.throttle.ThrottleGuard;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPersonalEnter;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.common.retrofit.module.PersonalMainEnterModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.MedalViewModel;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAgencyIncome;
import com.daltador.alive.ui.activities.ActivityClubAssociation;
import com.daltador.alive.ui.activities.ActivityClubList;
import com.daltador.alive.ui.activities.ActivityContactUs;
import com.daltador.alive.ui.activities.ActivityFansClubList;
import com.daltador.alive.ui.activities.ActivityFeedback;
import com.daltador.alive.ui.activities.ActivityGradeCenter;
import com.daltador.alive.ui.activities.ActivityMedal;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.ActivityPacket;
import com.daltador.alive.ui.activities.ActivityPrivacy;
import com.daltador.alive.ui.activities.ActivityProfileFans;
import com.daltador.alive.ui.activities.ActivityRoomCreate;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ActivityStreamsCenter;
import com.daltador.alive.ui.activities.ActivityTaskCenterNew;
import com.daltador.alive.ui.activities.ActivityUserMoments;
import com.daltador.alive.ui.activities.ActivityVipCenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalMainPresenter;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.view.SettingsItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.utils.NetworkUtils;

import glidetargets.CircleImageTarget;

import wrapper.Flag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import android.widget.Toast;

public class PersonalMainFragment extends ViewFragmentBase implements View.OnClickListener, RoomView {

    /**
     * Set from getHostActivity in onViewReady; when it is null, onViewReady returns before any
     * listener, view model or observer is set up.
     */
    private FragmentActivity hostActivity;

    //  item
    private SettingsItem followingItem;
    private SettingsItem followersItem;
    private SettingsItem momentsItem;

    //  vip
    private ImageView vipIcon;

    private ImageView vipTagIcon, vipLevelIcon;

    private View sellLayout, fansClubLayout;

    // 钻石 魅力值
    private View earningsView, coinsView;
    private TextView charmsText, coinsText;

    //  sub item
    private SubItemMenu languageItem, certificationItem, disturbItem, settingItem, aboutItem;
    private SubItemMenu feedbackItem, contactUsItem;
    private ImageView aboutRedDot;

    private View avatarLayout;
    private ControlTextView idText;
    private AvatarFrameView avatarFrame;
    private ImageView countryFlag;
    private LiveLevelLayout levelLayout;
    private LiveIcoLayout icoLayout;
    private MedalIcoLayout medalIcoLayout;
    private SpecialNicknameView nicknameView;
    private SpecialIdLayout specialIdLayout;
    private View copyView;

    /**
     * Assigned only through setPresenter or bindPresenter. onViewReady, hideLoading and
     * onAccountChanged call it without a null check, so a presenter must be bound before any of
     * them runs.
     */
    private ContentView presenter;

    private RoomInfo roomInfo;
    /**
     * Module-level role from onModuleSaved. onClick sends the earnings row to the streams center
     * only when it is 1, and a value above 0 makes the invite entry eligible.
     */
    private int userRole = 0;
    private boolean isAgent = false;
    private boolean isBd = false;
    private boolean showWithdraw = false;

    /**
     * Role id from the user's own role object, or 0 when that object is missing;
     * createContactUsIntent passes it on.
     */
    private int roleId = 0;

    /**
     * Read by createSettingsIntent together with scoreTip; both keep their defaults (false and 0)
     * until a successful onModuleSaved.
     */
    private boolean isCity;

    private int scoreTip;

    private String nickname = "", avatar = "";

    private RecyclerView enterRecycler;
    private AdapterPersonalEnter enterAdapter;

    /**
     * Scoped to this fragment through ViewModelProvider(this) in onViewReady, so it stays null if
     * onViewReady returns early; onAccountChanged checks for that.
     */
    private MedalViewModel medalViewModel;
    /**
     * Fetched from the shared ViewModelHelper rather than scoped to this fragment, and checked for
     * null at every use.
     */
    private MainViewModel mainViewModel;

    /**
     * Shows the About red dot only for a store version the user has not yet acknowledged. The
     * version last acknowledged from the About row is saved under "store_version_red"; if it
     * equals the store version, the method returns and leaves the dot as it is. Otherwise the dot
     * is shown when the app's own version compares below the store version.
     */
    private void refreshAppUpdateRedDot() {
        if (mainViewModel != null && mainViewModel.appUpdateData != null) {
            AppUpdateModule module = mainViewModel.appUpdateData.getValue();
            if (module == null || module.getData() == null) return;
            String storeVersionRed = SaveGlobalHelper.getInstance().get("store_version_red", "");
            String storeVersion = module.getData().getVersion();
            // A match means the user already opened About while the dot pointed at this same store
            // version, so the dot stays hidden.
            if (storeVersionRed.equals(storeVersion)) return;
            Version currentVersion = Version.parse(My.Application.getVersionName());
            Version storeVersionObj = Version.parse(storeVersion);
            // Example: nothing stored yet (""), store version "2.3.0" and installed "2.2.9" give a
            // negative comparison, so the dot becomes visible; an installed "2.3.0" compares equal
            // and hides it.
            aboutRedDot.setVisibility(currentVersion.compareTo(storeVersionObj) < 0
                    ? View.VISIBLE : View.GONE);
            // The tag is set even when the dot is hidden, but onClick saves it only while the dot
            // is visible.
            aboutRedDot.setTag(storeVersion);
        }
    }

    private void onAppUpdateChanged(AppUpdateModule module) {
        if (module != null) {
            refreshAppUpdateRedDot();
        }
    }

    /**
     * Seven fixed entries, which fill one full row of four and three cells of a second row. The
     * BD, invite and medal entries are added or removed later by onModuleSaved.
     */
    private List createEnterModules() {
        List modules = new ArrayList();
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_grade, R.string.grade, GlobalDef.j));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_noble, R.string.noble, GlobalDef.k));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_pouch, R.string.live_gift_tab_second, GlobalDef.l));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_club, R.string.club, GlobalDef.m));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_profile_vip, R.string.vip, GlobalDef.n));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_shop, R.string.shop, GlobalDef.o));
        modules.add(new PersonalMainEnterModule(R.drawable.ic_user_profile_task, R.string.sign_in, GlobalDef.p));
        return modules;
    }

    /**
     * Observers use the fragment itself as lifecycle owner. Callers must run this after
     * medalViewModel is assigned, because that field is dereferenced without a check.
     */
    private void observeViewModels(){
        TaskCenterViewModel taskCenterViewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
        // ViewModelHelper may hand back null for the task view model, in which case the sign-in
        // red point is never updated.
        if (taskCenterViewModel != null){
            taskCenterViewModel.redPointLiveData.observe(this, o -> onTaskRedPointChanged(o));
        }
        medalViewModel.redStatusData.observe(this, o -> onMedalWearChanged(o));
        if (mainViewModel != null && mainViewModel.appUpdateData != null) {
            mainViewModel.appUpdateData.observe(this, o -> onAppUpdateChanged(o));
        }
    }

    private void onTaskRedPointChanged(TaskCenterRedPointModule module){
        // Marks the red point on the sign-in entry, which uses the task icon, with whatever flag
        // the module carries.
        if (module != null){
            enterAdapter.setRedPointByResId(R.drawable.ic_user_profile_task, module.getRedPoint());
        }
    }

    private void onMedalWearChanged(MedalWearListModule medalWearListModule) {
        // Only ret 0 is acted on. A showRed of 1 or more sets the medal red point, and 0 or a
        // negative value clears it.
        if (medalWearListModule != null && medalWearListModule.getRet() == 0) {
            if (medalWearListModule.getData().getShowRed() > 0) {
                enterAdapter.setRedPointByResId(R.drawable.ic_user_profile_medal, true);
            } else {
                enterAdapter.setRedPointByResId(R.drawable.ic_user_profile_medal, false);
            }
        }
    }

    /**
     * Does nothing unless HttpStatusHelp reports success. It then caches the fields that later
     * intents need, posts the city flag, updates the agent and dynamic grid entries, and redraws
     * the avatar, name, id, level, icons, medals, counts and balances from the user's own data.
     */
    @Override
    public void onModuleSaved(BaseModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // The cast assumes every successful module delivered here is a UserSelfModule; any
            // other type would throw ClassCastException.
            UserSelfModule selfModule = (UserSelfModule) module;
            UserSelfModule.SelfBean self = selfModule.getSelf();
            // Stored before the page-URL checks below, which read back through the same
            // ShareSettingHelper instance.
            ShareSettingHelper.getInstance().setSetting(selfModule.getSetting());
            scoreTip = self.getBinding().getScore_tip();
            isCity = self.getSetting().isIs_city();
            // Broadcasts the city setting on the default EventBus so that subscribers elsewhere
            // receive the value just loaded.
            EventBus.getDefault().post(new Flag(isCity));
            // roleId falls back to 0 when the user has no role object, whereas userRole comes from
            // the module itself and has no fallback.
            roleId = self.getUser_role() != null ? self.getUser_role().getRole_id() : 0;
            userRole = selfModule.getUser_role();
            showWithdraw = selfModule.isIs_show_withdraw();
            PowerConfig.getInstance().putUserRole(selfModule.getUser_role());
            nickname = self.getNickname();
            avatar = self.getAvatar();
            isAgent = selfModule.getSelf().isIs_agent();
            // The sell row appears only for agents outside the special channel; an agent on the
            // special channel still has it hidden.
            if (isAgent && !ChannelUtil.isSpecialChannel()) {
                sellLayout.setVisibility(View.VISIBLE);
            } else
                sellLayout.setVisibility(View.GONE);
            isBd = selfModule.getSelf().isIs_bd();
            // The BD entry needs both a configured page URL 8_1 and the BD flag. An empty URL
            // removes the entry even for a BD user.
            if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl8_1())) {
                enterAdapter.removeByResId(R.drawable.ic_user_profile_bd);
            } else if (isBd) {
                enterAdapter.addItem(new PersonalMainEnterModule(R.drawable.ic_user_profile_bd, R.string.bd_page_title, GlobalDef.r));
            } else {
                enterAdapter.removeByResId(R.drawable.ic_user_profile_bd);
            }
            // Added on every successful load, whatever the user's role.
            enterAdapter.addItem(new PersonalMainEnterModule(R.drawable.ic_user_profile_medal, R.string.medal, GlobalDef.s));
            avatarFrame.setBorderShow(false);
            avatarFrame.showSelfAvatar(self.getAvatar(), self.getUser_frame());
            // getContext is null once the fragment is detached, so the flag image is loaded only
            // while it is attached. It is loaded even when the VIP branch below hides it.
            if (getContext() != null) {
                Glide.with(getContext()).load(self.getFlag_circle()).into(new CircleImageTarget(countryFlag));
            }
            if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl6_1())) {
                enterAdapter.removeByResId(R.drawable.ic_user_profile_invite);
            } else if (isAgent || userRole > 0) {
                enterAdapter.addItem(new PersonalMainEnterModule(R.drawable.ic_user_profile_invite, R.string.invite_title, GlobalDef.q));
            } else {
                enterAdapter.removeByResId(R.drawable.ic_user_profile_invite);
            }
            // A role id above 0 swaps the country flag for the VIP tag and level images and gives
            // the nickname a role color and shine. Without a role, the flag is shown and both VIP
            // images are hidden.
            if (self.getUser_role() != null && self.getUser_role().getRole_id() > 0) {
                nicknameView.setTextColor(PowerConfig.getInstance().getColorful_name_color(self.getUser_role().getRole_id()));
                nicknameView.startShine();
                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTag(self.getUser_role().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(vipTagIcon);
                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTitle(self.getUser_role().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(vipLevelIcon);
                vipLevelIcon.setVisibility(View.VISIBLE);
                vipTagIcon.setVisibility(View.VISIBLE);
                countryFlag.setVisibility(View.GONE);
            } else {
                vipLevelIcon.setVisibility(View.GONE);
                vipTagIcon.setVisibility(View.GONE);
                countryFlag.setVisibility(View.VISIBLE);
            }
            // vipIcon is only ever written here, so when the role icon is empty the view keeps
            // whatever it showed before.
            if (self.getUser_role() != null && !TextUtils.isEmpty(self.getUser_role().getRole().getIco())) {
                Glide.with(getContext()).load(self.getUser_role().getRole().getIco()).into(vipIcon);
            }
            nicknameView.setText(self.getNickname());
            // A special-id URL switches to the special id layout and hides the copy button. Either
            // branch stores the raw id as a view tag, and onClick copies that tag to the
            // clipboard.
            if (!TextUtils.isEmpty(self.getUidxUrl())) {
                copyView.setVisibility(View.GONE);
                specialIdLayout.setVisibility(View.VISIBLE);
                specialIdLayout.setSpecialId(self.getUidx(), self.getUidxUrl());
                specialIdLayout.setTag(self.getUidx());
            } else {
                copyView.setVisibility(View.VISIBLE);
                specialIdLayout.setVisibility(View.GONE);
                // "Beautiful" ids are drawn in red and others in gray; the text comes from the
                // id_format string resource.
                if (self.isBeautiful()) {
                    idText.setTextColor(ContextHelper.getColor(R.color.lrp_red11));
                } else {
                    idText.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
                }
                idText.setText(String.format(ContextHelper.getString(R.string.id_format), self.getUidx()));
                idText.setTag(self.getUidx());
            }
            UserSelfModule.SelfBean.GradeBean gradeBean = self.getGrade();
            // grade
            levelLayout.setGrade(gradeBean);
            icoLayout.setIcons(self.getIco_list());
            medalIcoLayout.setMedals(self.getUser_medal_list_new());
            followingItem.setTvAbove(self.getSum_follow());
            followersItem.setTvAbove(self.getSum_fans());
            momentsItem.setTvAbove(self.getSum_moment());
            // Gold and credits go through two different StringUtils formatters.
            String gold = StringUtils.formatNumberSplitDotUnLimit(self.getGold());
            coinsText.setText(gold);
            charmsText.setText(StringUtils.formatNumberSplitDot(self.getCredits()));
        }
    }

    @Override
    public void onModuleLoaded(BaseModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // A successful load opens the room-creation screen.
            startActivityFromFunction(ActivityRoomCreate::createIntent);
        }
    }

    /**
     * Opens the screen for a grid entry, matched by its icon resource id, which is how the adapter
     * reports clicks. Every branch first passes through NetworkUtils.runIfNetworkAvailable, and an
     * id with no matching branch is ignored.
     */
    public void onEnterItemClick(int resId) {
        if (resId == R.drawable.ic_user_profile_grade) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityFromFunction(ActivityGradeCenter::createIntent);
                }
            });
        } else if (resId == R.drawable.ic_user_profile_noble) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityFromFunction(ActivityNobleCenter::newIntent);
                }
            });
        } else if (resId == R.drawable.ic_user_profile_pouch) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityFromFunction(ActivityPacket::createIntent);
                }
            });
        } else if (resId == R.drawable.ic_user_profile_club) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityFromFunction(ActivityClubList::createIntent);
                }
            });
        } else if (resId == R.drawable.ic_profile_vip) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityFromFunction(ActivityVipCenter::createVipIntent);
                }
            });
        } else if (resId == R.drawable.ic_user_profile_shop) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                private Intent createShopIntent(String h5, String url, Activity activity) {
                    return ActivitySimpleBrowser.createIntentWithRule(
                            getContext(), h5, ContextHelper.getString(R.string.shop), url);
                }
                @Override
                public void run() {
                    // Both shop URLs are built at click time, so they use whatever page settings
                    // the latest onModuleSaved stored.
                    String h5 = HPChatContextHelper.getInstance().buildRechargeUrl(
                            ShareSettingHelper.getInstance().getPageUrl5());
                    String h5_1 = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl5_1());
                    startActivityFromFunction(activity -> createShopIntent(h5, h5_1, activity));
                }
            });
        } else if (resId == R.drawable.ic_user_profile_task) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityFromFunction(ActivityTaskCenterNew::newIntent);
                }
            });
        } else if (resId == R.drawable.ic_user_profile_invite) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                private Intent createInviteIntent(String h5, Activity activity) {
                    // Opens the invite page in the simple browser, using page URL 6_1, the same
                    // setting that decides in onModuleSaved whether this entry is shown.
                    return ActivitySimpleBrowser.createIntent(
                            getContext(), h5, ContextHelper.getString(R.string.invite_title));
                }

                @Override
                public void run() {
                    String h5 = HPChatContextHelper.getInstance().buildRechargeUrl(
                            ShareSettingHelper.getInstance().getPageUrl6_1());
                    startActivityFromFunction(activity -> createInviteIntent(h5, activity));
                }
            });
        } else if (resId == R.drawable.ic_user_profile_bd) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                private Intent createBdIntent(String h5, Activity activity) {
                    // The BD page opens with an empty title, unlike the shop and invite pages.
                    return ActivitySimpleBrowser.createIntent(getContext(), h5, "");
                }

                @Override
                public void run() {
                    String h5 = HPChatContextHelper.getInstance().buildRechargeUrl(
                            ShareSettingHelper.getInstance().getPageUrl8_1());
                    startActivityFromFunction(activity -> createBdIntent(h5, activity));
                }
            });
        } else if (resId == R.drawable.ic_user_profile_medal) {
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                private Intent createMedalIntent(Activity activity) {
                    // Opens the medal screen with a fixed argument of 0.
                    return ActivityMedal.createIntent(getContext(), 0);
                }

                @Override
                public void run() {
                    startActivityFromFunction(activity -> createMedalIntent(activity));
                }
            });
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The incoming object must be a ContentView, or the cast throws ClassCastException.
        bindPresenter((ContentView) presenter);
    }

    public void bindPresenter(ContentView p) {
        this.presenter = p;
        // Registers the presenter as an observer of this fragment's lifecycle, so it receives the
        // fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void onAccountChanged(UserSessionContext newAccount) {
        super.onAccountChanged(newAccount);
        // After an account switch the presenter is reset and the medal red status reloaded. The
        // view model can still be null if onViewReady returned early.
        presenter.reset();
        if (medalViewModel!=null) medalViewModel.loadRedStatus();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state is handled by resetting the presenter, the same call
        // onViewReady and onAccountChanged make.
        presenter.reset();
    }

    @Override
    public void showRoom(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_main;
    }

    @Override
    protected void onViewReady() {
        // Everything below depends on a host activity; without one, no clicks are wired and no
        // view model is created or observed.
        hostActivity = getHostActivity();
        if (hostActivity == null) return;

        medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);

        // event
        avatarLayout.setOnClickListener(this);
        // All rows and panels share this fragment as listener, and onClick tells them apart by
        // view id. This relies on initControls having already found every view.
        settingItem.setOnClickListener(this);
        momentsItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        followingItem.setOnClickListener(this);
        followersItem.setOnClickListener(this);
        languageItem.setOnClickListener(this);
        certificationItem.setOnClickListener(this);
        disturbItem.setOnClickListener(this);
        contactUsItem.setOnClickListener(this);
        coinsView.setOnClickListener(this);
        earningsView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        sellLayout.setOnClickListener(this);
        specialIdLayout.setOnClickListener(this);
        fansClubLayout.setOnClickListener(this);
        // title
        aboutItem.setTip(ContextHelper.getString(R.string.personal_about));
        settingItem.setTip(ContextHelper.getString(R.string.settings));

        // The presenter is reset and its content hidden before the medal red status is requested
        // and the observers are attached.
        presenter.reset();
        presenter.hideContent();
        medalViewModel.loadRedStatus();
        // Observers are attached last, after both view models are assigned.
        observeViewModels();
    }

    @Override
    protected void initControls(View root) {
        avatarLayout = root.findViewById(R.id.rlAvatar);
        avatarFrame = root.findViewById(R.id.avatarFrameView);
        countryFlag = root.findViewById(R.id.ivCountry);
        nicknameView = root.findViewById(R.id.tvMyName);
        levelLayout = root.findViewById(R.id.levelFortune);
        icoLayout = root.findViewById(R.id.viewIco);
        medalIcoLayout = root.findViewById(R.id.viewMedalIco);
        idText = root.findViewById(R.id.tvMyId);

        momentsItem = root.findViewById(R.id.siMoments);
        followingItem = root.findViewById(R.id.siFollowing);
        followersItem = root.findViewById(R.id.siFollowers);

        aboutItem = root.findViewById(R.id.simAbout);
        feedbackItem = root.findViewById(R.id.simFeedback);
        contactUsItem = root.findViewById(R.id.simContactUs);
        settingItem = root.findViewById(R.id.simSetting);

        languageItem = root.findViewById(R.id.simLanguage);
        certificationItem = root.findViewById(R.id.simCertification);
        disturbItem = root.findViewById(R.id.simDisturb);

        vipIcon = root.findViewById(R.id.ivVip);
        specialIdLayout = root.findViewById(R.id.vSpecialID);
        // agent
        sellLayout = root.findViewById(R.id.clSell);
        fansClubLayout = root.findViewById(R.id.clFansClub);

        aboutRedDot = root.findViewById(R.id.ivAboutRedDot);
        // Hidden until refreshAppUpdateRedDot finds a newer store version.
        aboutRedDot.setVisibility(View.GONE);

        // user role
        earningsView = root.findViewById(R.id.viewEarnings);
        coinsView = root.findViewById(R.id.viewCoins);
        charmsText = root.findViewById(R.id.tvCharms);
        coinsText = root.findViewById(R.id.tvCoins);
        copyView = root.findViewById(R.id.viewCopy);

        vipTagIcon = root.findViewById(R.id.ivTag);
        vipLevelIcon = root.findViewById(R.id.ivVipLevel);

        enterRecycler = root.findViewById(R.id.recycler_view_enter);

        // Four columns, so the seven initial entries take two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        enterRecycler.setLayoutManager(layoutManager);
        enterAdapter = new AdapterPersonalEnter(createEnterModules());
        enterAdapter.bindToRecyclerView(enterRecycler);
        // Grid taps go through onEnterItemClick with the tapped entry's icon id.
        enterAdapter.setEnterClickListener(new AdapterPersonalEnter.OnEnterClickListener() {
            @Override
            public void onEnter(int iconId) {
                onEnterItemClick(iconId);
            }
        });
        enterRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 16 raw pixels below every grid cell; the value is not converted from dp.
                outRect.bottom = 16;
            }
        });

        // The new presenter is not kept here. The presenter field is filled only through
        // setPresenter or bindPresenter.
        new PersonalMainPresenter(this, getAccount());
    }

    private Intent createBrowserIntent(String h5, Activity activity) {
        return ActivitySimpleBrowser.createIntent(getContext(),h5, "");
    }

    private Intent createMomentsIntent(Activity activity) {
        // The profile uid must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException.
        return ActivityUserMoments.createIntent(activity,
                Integer.parseInt(getAccount().getProfile().getUid()));
    }

    private static Intent createFollowingIntent(Activity activity) {
        return ActivityClubAssociation.createIntent(activity, 1);
    }

    private Intent createSettingsIntent(Activity activity){
        // Uses isCity and scoreTip from the last successful onModuleSaved, or false and 0 before
        // one arrives.
        return ActivitySettings.settingsIntent(activity, isCity, scoreTip);
    }

    private Intent createContactUsIntent(Activity activity) {
        // Passes roleId and the numeric uid; the uid has the same integer-string requirement as
        // createMomentsIntent.
        return ActivityContactUs.createIntentWithUser(activity, roleId,
                Integer.parseInt(getAccount().getProfile().getUid()));
    }

    private Intent createStreamsCenterIntent(Activity activity) {
        return ActivityStreamsCenter.newIntent(activity, userRole, showWithdraw);
    }

    private Intent createAgencyIncomeIntent(Activity activity) {
        // Also passes the agent flag cached by onModuleSaved.
        return ActivityAgencyIncome.newIntent(activity, userRole, isAgent, showWithdraw);
    }

    private Intent createRechargeIntent(String h5, String url, Activity activity) {
        return ActivitySimpleBrowser.createIntentWithRule(
                getContext(), h5, ContextHelper.getString(R.string.recharge),url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRoomLoaded(RoomInfoModule roomInfoModule) {
        this.roomInfo = roomInfoModule.getInfo();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ThrottleGuard reports as throttled are dropped before any dispatch.
        if (ThrottleGuard.isThrottled()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rlAvatar:
                // The avatar is the only onClick target that waits for a network check; every
                // other case opens its screen directly.
                NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        startActivityFromFunction(ActivityProfile::createIntent);
                    }
                });
                break;
            case R.id.siMoments:
                startActivityFromFunction(activity -> createMomentsIntent(activity));
                break;
            case R.id.siFollowing:
                startActivityFromFunction(activity -> createFollowingIntent(activity));
                break;
            case R.id.siFollowers:
                startActivityFromFunction(ActivityProfileFans::createIntent);
                break;
            case R.id.simSetting:
                startActivityFromFunction(activity -> createSettingsIntent(activity));
                break;
            case R.id.simContactUs:
                startActivityFromFunction(activity -> createContactUsIntent(activity));
                break;
            case R.id.viewEarnings:
                // Only userRole 1 goes to the streams center. Any other value, including the
                // default 0 before data loads, opens agency income.
                if (userRole == 1) {
                    //台主
                    startActivityFromFunction(activity -> createStreamsCenterIntent(activity));
                } else {
                    //经纪人
                    startActivityFromFunction(activity -> createAgencyIncomeIntent(activity));
                }
                break;
            case R.id.viewCoins:
                // The special channel opens the transaction screen instead of the recharge page.
                // Otherwise two recharge URLs built from page URLs 1 and 1_1 are passed to the
                // browser.
                if (ChannelUtil.isSpecialChannel()){
                    startActivityFromFunction(ActivitySettings::transactionIntent);
                }else {
                    String h5 = HPChatContextHelper.getInstance().buildRechargeUrl(
                            ShareSettingHelper.getInstance().getPageUrl1());
                    String h5_1 = HPChatContextHelper.getInstance().buildRechargeUrl(
                            ShareSettingHelper.getInstance().getPageUrl1_1());
                    startActivityFromFunction(activity -> createRechargeIntent(h5, h5_1,activity));
                }
                break;
            case R.id.simAbout:
                startActivityFromFunction(ActivitySettings::aboutIntent);
                // Opening About while the dot is visible counts as acknowledging that store
                // version. The version kept in the tag is saved, so later refreshAppUpdateRedDot
                // calls return early for it.
                if (aboutRedDot.getVisibility() == View.VISIBLE) {
                    aboutRedDot.setVisibility(View.GONE);
                    SaveGlobalHelper.getInstance().put("store_version_red",
                            (String) aboutRedDot.getTag());
                }
                break;
            case R.id.simLanguage:
                // Started for a result with request code 10.
                startSceneActivityForResultFromFunction(10,
                        ActivitySettings::languagesIntent);
                break;
            case R.id.simCertification:
                startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
                break;
            case R.id.simDisturb:
                startActivityFromFunction(ActivityPrivacy::createIntent);
                break;
            case R.id.viewCopy:
                // The tag stays null until onModuleSaved fills the plain id, so a tap before then
                // copies nothing and shows no toast.
                if (idText.getTag() != null) {
                    ContextHelper.showToastFromResource(R.string.copy_to_clipboard, Toast.LENGTH_SHORT);
                    ClipboardManager clipboard = (ClipboardManager) ContextHelper.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, idText.getTag().toString());
                    clipboard.setPrimaryClip(clip);
                }
                break;
            case R.id.vSpecialID:
                // Same as the plain id, but copies the tag that onModuleSaved set on the special
                // id layout.
                if (specialIdLayout.getTag() != null) {
                    ContextHelper.showToastFromResource(R.string.copy_to_clipboard, Toast.LENGTH_SHORT);
                    ClipboardManager clipboard = (ClipboardManager) ContextHelper.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, specialIdLayout.getTag().toString());
                    clipboard.setPrimaryClip(clip);
                }
                break;
            case R.id.simFeedback:
                startActivityFromFunction(ActivityFeedback::createIntent);
                break;
            case R.id.clSell:
                // The sell page URL comes from page URL 4 and is built at click time.
                String h5 = HPChatContextHelper.getInstance().buildRechargeUrl(
                        ShareSettingHelper.getInstance().getPageUrl4());
                startActivityFromFunction(activity -> createBrowserIntent(h5,activity));
                break;
            case R.id.clFansClub:
                startActivityFromFunction(ActivityFansClubList::createIntent);
                break;
        }
    }
}
