/*
 * Hosts the bottom-tab home screen: five tab buttons switch nested fragments by tag, and the
 * selected tab's icon, badges and root background are brought into line whenever a fragment is
 * shown or restored. Startup runs in onLoadContent, which registers with EventBus, wires the view
 * models and starts loads, then onPostCreate handles notification permission, local cache and
 * location upload; onDestroy undoes the registration, view-model attachment, busy flag and refresh
 * timer. Results posted to MainViewModel LiveData drive a chain of popups: app update dialog,
 * sign-in, main ad banner, then the live recommendation card, with the sign, ad and card steps
 * each limited to once a day per account by a date stored in SaveGlobalHelper. Main-thread
 * EventBus subscribers react to badge, tab, account, block, audit, chat-message and language
 * events.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.apollo.ApolloConfig;
import app.common.DateStrings;
import app.common.LiveEvent;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.MainTabFragmentFactory;
import events.LanguageChangedEvent;
import app.model.ChatItem;
import app.sdk.SdkManager;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.entities.event.LocationSuccessEvent;
import com.daltador.alive.common.entities.event.LoginFirstSuccessEvent;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.entities.event.RoomEnterEvent;
import com.daltador.alive.common.entities.event.SaveDataEvent;
import com.daltador.alive.common.entities.event.SignIsShowEvent;
import com.daltador.alive.common.entities.event.VipLevelEvent;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.BlockEvent;
import com.daltador.alive.common.retrofit.FreezeEvent;
import com.daltador.alive.common.retrofit.NeedCerEvent;
import com.daltador.alive.common.retrofit.OverSpendingEvent;
import com.daltador.alive.common.retrofit.RetErrorReceiveEvent;
import com.daltador.alive.common.retrofit.TokenInvalidEvent;
import com.daltador.alive.common.retrofit.UpdateAccountEvent;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.retrofit.module.PopBannerModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VipLevelBodyModel;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ImageItem;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.ThrottleGate;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_live.AssetDownUtils;
import com.daltador.alive.help_live.BlockLogoutUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.PushConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.UploadLocationHelper;
import com.daltador.alive.mvvm.AnchorTaskViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;
import com.daltador.alive.ui.dialogs.AbstractPresenterDialog;
import com.daltador.alive.ui.dialogs.AppUpdateDialog;
import com.daltador.alive.ui.dialogs.MainBannerDialog;
import com.daltador.alive.ui.dialogs.NeedCertificationDialog;
import com.daltador.alive.ui.dialogs.OverSpendingDialog;
import com.daltador.alive.ui.dialogs.SignConfirmDialog;
import com.daltador.alive.ui.dialogs.SignInDialog;
import com.daltador.alive.ui.dialogs.TipSureCancelDialog;
import com.daltador.alive.ui.dialogs.VipLevelTipDialog;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.LogListFragment;
import com.daltador.alive.ui.fragments.SettingsParentFragment;
import com.daltador.alive.utils.AliOssUtils;
import com.daltador.alive.utils.JumpUtils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import events.BadgeCountEvent;
import events.FlagCallbackHolder;
import events.FlagCallbackPairHolder;
import events.LevelHolder;
import events.PublicTextHolder;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends HPActivityBase
        implements SettingsParentFragment.SettingsParentListener, ControlConnectionState.ConnectionListener {

    /**
     * Maps each tab tag to its TabItem. The same strings are the fragment tags given to
     * showFragment and the tag stored on each icon view, so all three must stay in step. The map
     * is raw, so every lookup casts to TabItem.
     */
    private Map tabs;
    /**
     * Shared instance from ViewModelHelper, set in onLoadContent; the observers, popup chain and
     * event handlers all go through it.
     */
    private MainViewModel mainViewModel;
    /**
     * Scoped to this activity through ViewModelProvider, unlike mainViewModel; it loads the power
     * list and tasks at startup and reloads tasks on audit results.
     */
    private AnchorTaskViewModel anchorTaskViewModel;
    /**
     * Created on the first log click and reused after that; LogCloseListener reads it through
     * getLogFragment to hide it.
     */
    private LogListFragment logFragment;
    /**
     * Root panel whose background updateTabSelection swaps between the party background and the
     * default one.
     */
    private View rootPanel;

    /**
     * Gates leaving the app from the default tab; onBackPressed only exits when isWithinInterval
     * reports true.
     */
    private final ThrottleGate exitGuard = new ThrottleGate(3000);
    /**
     * Registered in the constructor because AndroidX requires activity result launchers to be
     * registered before the activity is created; its result is only unboxed.
     */
    private final ActivityResultLauncher permissionLauncher;
    private View.OnClickListener tabClickListener;
    private final View.OnClickListener logClickListener;
    /**
     * Created lazily by getProgress, so one instance serves the activity's whole life.
     */
    private IFullScreenProgress progress;
    /**
     * Lets onResumeWithEnvironment skip the requested location upload on the first resume; from
     * the second resume on the flag is honoured.
     */
    private boolean firstResume = true;
    /**
     * Bound to the main looper, so the OSS token refresh runs on the UI thread.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper());
    private static final long REFRESH_INTERVAL = 30 * 60 * 1000L; // 30分钟刷新一次
    /**
     * Re-posts itself after every run, so once started in onLoadContent it repeats until onDestroy
     * removes it.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A null first argument and true second argument, the same call
            // onResumeWithEnvironment makes on every resume.
            AliOssUtils.requestOssTokenOrCached(null, true);
            refreshHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    /**
     * The listeners are method references bound to this instance, made once so every tab button
     * shares one listener object.
     */
    public MainActivity() {
        this.tabClickListener = this::onTabClicked;
        this.logClickListener = this::onLogClicked;
        permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), result -> unboxBoolean(result));
    }

    /**
     * Static accessors let the package helper classes LogCloseListener and MainSignConfirmListener
     * reach private state without holding more than the activity reference.
     */
    static MainViewModel getMainViewModel(MainActivity activity) {
        return activity.mainViewModel;
    }

    static void openLiveRecommendCard(MainActivity activity) {
        activity.showLiveRecommendCard();
    }

    static LogListFragment getLogFragment(MainActivity activity) {
        return activity.logFragment;
    }

    /**
     * Asks for confirmation with a yes/no dialog; only the yes button has a handler,
     * onLogoutConfirmed, and no closes the dialog with no other effect.
     */
    @Override
    public void onSettingsClosed() {
        Dialogs.createMessageDialog(this,
                null,
                ContextHelper.getString(R.string.logout_confirmation),
                this.getResources().getString(R.string.yes),
                this::onLogoutConfirmed,
                null,
                null, this.getResources().getString(R.string.no),
                null
        );
    }

    /**
     * Stores the current account id through CurrentSession when an environment exists; any
     * exception is logged so a failure cannot crash the dialog callback.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int button){
        try {
            UserSessionContext env = this.getEnvironment();
            if(env != null){
                String cur = env.getAccountId();
                CurrentSession.storeAccountId(cur);
            }
        }
        catch (Exception ex){
            LogHelper.error(ex);
        }
    }
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }
    /**
     * Connect and retry from the connection control both restart services the same way.
     */
    @Override
    public void onConnectRequested() {
        this.startServices();
    }
    @Override
    public void onRetryRequested() {
        this.startServices();
    }
    /**
     * Reads the room fields into locals first so the lambda handed to startActivityWithTransition
     * only captures plain values, not the LiveListData object.
     */
    public void onRoomEnter(LiveListData data){
        String flv = data.getPlay_flv();
        int uid = data.getUid();
        String url = data.getCover();
        boolean is_play = data.isIs_play();
        this.startActivityWithTransition(activity -> startLivePlay(flv, uid, url, is_play, activity));
    }
    /**
     * Builds the play intent against this activity with both fixed options false and the online
     * flag taken from the room's play state.
     */
    private Intent startLivePlay(String play_flv, int uid, String cover, boolean isOnline, Activity activity){
        return ActivityLivePlay.createLivePlayIntentWithFlags3(this, play_flv, uid, cover, false, false, isOnline);
    }

    /**
     * Builds one TabItem per bottom button; each constructor tags the icon view with the tab id
     * and shows the inactive icon, so every tab starts unselected until a fragment is shown.
     */
    protected void initTabs() {
        this.tabs = new HashMap();
        this.tabs.put("tabMainLives", new TabItem("tabMainLives", this.findViewById(R.id.btnTabLives), R.drawable.ic_menu_live, R.drawable.ic_menu_live_active,R.color.lrp_white));
        this.tabs.put("tabMainParty", new TabItem("tabMainParty", this.findViewById(R.id.btnTabParty), R.drawable.ic_menu_party, R.drawable.ic_menu_party_active,R.color.lrp_white));
        this.tabs.put("tabMainMoments", new TabItem("tabMainMoments", this.findViewById(R.id.btnTabMoments), R.drawable.ic_menu_moments, R.drawable.ic_menu_moments_active,R.color.lrp_white));
        this.tabs.put("tabMainChat", new TabItem("tabMainChat", this.findViewById(R.id.btnTabChat), R.drawable.ic_menu_chat, R.drawable.ic_menu_chat_active,R.color.lrp_white));
        this.tabs.put("tabMainSettings", new TabItem("tabMainSettings", this.findViewById(R.id.btnTabSettings), R.drawable.ic_menu_me, R.drawable.ic_menu_me_active,R.color.lrp_white));
        Iterator iterator = this.tabs.values().iterator();

        // Every icon shares tabClickListener, which turns the clicked view's tag back into a tab
        // id.
        while (iterator.hasNext()) {
            TabItem tab = (TabItem) iterator.next();
            tab.icon.setOnClickListener(this.tabClickListener);
        }

        // The log view starts hidden; its click listener only takes effect once something makes
        // the view visible.
        TextView logView = (TextView) this.findViewById(R.id.tvLog);
        logView.setVisibility(View.GONE);
        logView.setOnClickListener(this.logClickListener);
        rootPanel = this.findViewById(R.id.pnlRoot);

    }

    @Override
    protected TimedAction createStarter() {
        // Combines a wall-clock timer and a CPU timer over the same environment into one startup
        // action.
        return new CompositeAction(this.getEnvironment(), new WallTimer(this.getEnvironment()), new CpuTimer(this.getEnvironment()));
    }


    @Override
    protected IFullScreenProgress getProgress() {
        // Lazy creation means the progress view is built only when the base class first asks for
        // it.
        if (this.progress == null) {
            this.progress = new FullScreenProgressImpl(this);
        }

        return this.progress;
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        // Tab fragments are created by MainTabFragmentFactory on the support fragment manager,
        // keyed by the same tag strings as the tabs map.
        return new MainTabFragmentFactory(this.getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        // setContentView must come before initTabs, which finds the tab buttons by id, and the
        // EventBus registration and view models must exist before the loads below post results or
        // events.
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        this.setContentView(R.layout.activity_main);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ViewModelHelper.getInstance().attach(this);
        this.anchorTaskViewModel = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        this.mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        this.initTabs();
        CatalogsService.initCatalogs();
        // A default tab is chosen only on a fresh start, with no saved state, and only when the
        // launch intent did not already pick a fragment. Home index 2 selects the lives tab, any
        // other value the moments tab, matching defaultTabTag.
        if (savedInstanceState == null && !handleFragmentIntent(getIntent())) {
            if (HPChatContextHelper.getInstance().getHomeIndex() == 2) {
                showFragment("tabMainLives");
            } else {
                showFragment("tabMainMoments");
            }
        }

        // Observers are attached before loadUserSelf and claimNewGuyGift are issued, so their
        // results reach the handlers below.
        this.observeViewModels();
        ApolloConfig.getInstance().fetchConfig();
        PowerConfig.with(getBaseContext());
        this.anchorTaskViewModel.initPowerList();
        this.anchorTaskViewModel.initTask();
        this.mainViewModel.loadUserSelf();
        this.refreshMainData();
        // The Action extra defaults to -1 when absent, so only a launch carrying an action of 0 or
        // more is forwarded to JumpUtils together with its Result and Title extras.
        if (this.getIntent().getIntExtra("Action", -1) >= 0) {
            JumpUtils.handleAction(this.getIntent().getIntExtra("Action", -1), this.getIntent().getStringExtra("Result"), this.getIntent().getStringExtra("Title"), this.getBaseContext());
        }
        // The first repeat comes one interval after start; earlier refreshes come from
        // onResumeWithEnvironment.
        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);

    }
    @Override
    protected void onPostCreate() {
        // Runs once content is loaded: the permission prompt, then account-dependent cache and
        // location work that needs the current account id.
        this.requestNotificationPermission();
        String currentAccountId = this.getAccount().getProfile().getId2();
        // Marked busy here and cleared in onDestroy, so the flag spans this activity's life.
        HPChatContextHelper.getInstance().setBusy(true);
        SdkManager.getSdk().loadModel(StoragePaths.getTempDir());
        // Local data saved for a different account is cleared before startRefresh reloads it.
        if (LocalDataHelper.isOtherUser(currentAccountId)) {
            LocalDataHelper.clearCache();
        }

        // A pending index above 0 opens the club detail screen once; resetting it to 0 keeps a
        // later start from opening it again.
        if (HPChatContextHelper.getInstance().getSortIndex() > 0) {
            this.startActivity(ActivityClubDetailInfo.createIntent(this, HPChatContextHelper.getInstance().getSortIndex(), ""));
            HPChatContextHelper.getInstance().setSortIndex(0);
        }

        LocalDataHelper.startRefresh();
        // needsLocationUpload is true only on the special channel with no recorded location
        // success; in that case the upload is not made here and LOCATION_UPLOAD_DEFERRED is set
        // instead.
        if (this.needsLocationUpload()) {
            GlobalData.getInstance().putBoolean(GlobalDef.LOCATION_UPLOAD_DEFERRED, true);
        } else {
            UploadLocationHelper.getInstance().uploadLocation(this, currentAccountId);
        }

        OTFMessageHandler messageHandler = OTFMessageHandler.instance;
        // A pending message is shown after two seconds on a handler bound to the current (main)
        // thread's looper.
        if (messageHandler.hasPending()) {
            (new Handler()).postDelayed(() -> showOtfMessage(this, messageHandler), 2000L);
        }

    }
    /**
     * The delayed runnable may run after the activity has started finishing, so it shows nothing
     * then; exceptions from showNext are logged rather than thrown.
     */
    private static void showOtfMessage(HPActivityBase activity, OTFMessageHandler messageHandler){
        try {
            if (!activity.isFinishing()) {
                messageHandler.showNext(activity);
            }
        }
        catch (Exception ex){
            LogHelper.error(ex);
        }
    }
    /**
     * Example: a normal channel returns false at once; a special channel returns true until the
     * LOCATION_SUCCEEDED preference has been stored as true.
     */
    private boolean needsLocationUpload() {
        if (!ChannelUtil.isSpecialChannel()) {
            return false;
        } else {
            boolean hasSucLoc = ContextHelper.getPrefs().getBoolean(GlobalDef.LOCATION_SUCCEEDED, false);
            return !hasSucLoc;
        }
    }

    /**
     * Only acts when PushConfig's number is above 2. On SDK levels above 34 it shows a tip dialog
     * that opens the app's notification settings if the permission is not granted; on 33 and 34 it
     * requests the permission directly and ignores the result; below 33 it does nothing. Example:
     * SDK 35 with the permission missing shows the dialog; SDK 33 triggers a request.
     */
    private void requestNotificationPermission() {
        if (PushConfig.getInstance().getNumber() > 2) {
            int vCode = Build.VERSION.SDK_INT;
            if (vCode > 34) {
                EPermission key = EPermission.POST_NOTIFICATIONS;
                if (!ProgramControllerHelper.getController().getPermissionExecutor().isGranted(key)) {
                    TipSureCancelDialog dialog = TipSureCancelDialog.newInstanceWithSure(ContextHelper.getString(R.string.notification_tip), ContextHelper.getString(R.string.notification_go));
                    dialog.setSureListener(this::openNotificationSettings);
                    FragmentAddUtils.addFragmentDialog(this.getSupportFragmentManager(), dialog, "dialog_tip_sure_cancel");
                }
            } else if (vCode >= 33) {
                EPermission key = EPermission.POST_NOTIFICATIONS;
                ProgramControllerHelper.getController().getPermissionExecutor().request(this, key, MainActivity::onPermissionResult);
            }
        }

    }

    /**
     * Opens the system notification settings screen for this package, identified by the package
     * extra.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
        this.startActivity(intent);
    }

    private static void onPermissionResult(EPermission permissionKey, boolean isGranted, boolean isDenied) {
    }

    private static void unboxBoolean(Boolean b) {
        b.booleanValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recreates the activity only when request code and result code are both 10; any other
        // result is left to the base class.
        if (requestCode == 10 && resultCode == 10) {
            this.recreate();
        }

    }

    /**
     * The current fragment gets first chance at back. If it does not consume it and is not the
     * default tab, back switches to the default tab instead of leaving; on the default tab it
     * exits only when exitGuard reports isWithinInterval, and otherwise shows the press-again
     * toast.
     */
    @Override
    public void onBackPressed() {
        BaseNestedFragment current = this.getCurrentFragment();
        if (!current.onLocalBack()) {
            String defTag = defaultTabTag();
            if (!defTag.equals(current.getTag())) {
                this.showFragment(defTag);
            } else if (this.exitGuard.isWithinInterval()) {
                super.onBackPressed();
            } else {
                Toast toast = ContextHelper.makeToast(this, ContextHelper.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT);
                toast.show();
            }

        }
    }

    /**
     * The tag is the tab id set on the icon by the TabItem constructor.
     */
    private void onTabClicked(View view) {
        String tag = (String) view.getTag();
        this.showFragment(tag);
    }

    /**
     * The first click creates the fragment with a LogCloseListener; later clicks reload its logs.
     * The replace puts it into the log container under tag "log", and the show reverses any
     * earlier hide from LogCloseListener.
     */
    private void onLogClicked(View view) {
        if (this.logFragment == null) {
            this.logFragment = new LogListFragment(new LogCloseListener(this));
        } else {
            this.logFragment.reloadLogs();
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flLog, this.logFragment, "log");
        transaction.show(this.logFragment);
        transaction.commit();
    }

    /**
     * Restored fragments update the tab bar too, so icons and background match after state
     * restoration as well as after normal switches.
     */
    @Override
    protected void onFragmentRestored(BaseNestedFragment fragment) {
        super.onFragmentRestored(fragment);
        this.updateTabSelection(fragment);
    }

    /**
     * The tab whose id equals the fragment's tag gets the active icon loaded through Glide; every
     * other tab is reset to its static icon, so a tag matching no tab leaves all icons inactive.
     * The party tab also gets the party background; every other tag restores the default
     * background.
     */
    private void updateTabSelection(BaseNestedFragment fragment) {

        String tag = fragment.getTag();
        Iterator iterator = this.tabs.values().iterator();

        while (iterator.hasNext()) {
            TabItem tab = (TabItem) iterator.next();
            if (tab.tabId.equals(tag)) {
                tab.loadIcon();
            } else {
                tab.resetIcon();
            }
        }
        if ("tabMainParty".equals(tag)) {
            rootPanel.setBackgroundResource(R.drawable.background_live_party);
        }
        else {
            rootPanel.setBackgroundResource(R.drawable.background);
        }

    }

    @Override
    protected void onFragmentShown(BaseNestedFragment fragment) {
        super.onFragmentShown(fragment);
        updateTabSelection(fragment);
    }

    /**
     * Used by onBackPressed to find the fallback tab; it must agree with the default chosen in
     * onLoadContent.
     */
    public static String defaultTabTag() {
        return HPChatContextHelper.getInstance().getHomeIndex() == 2 ? "tabMainLives" : "tabMainMoments";
    }

    /**
     * Builds a MainActivity intent with a fixed flag set given as a single integer.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        int flags = 67141632;
        intent.setFlags(flags);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagderCountChange(BadgeCountEvent event) {
        // Only badge events of type 0 apply here, and they go to the chat tab; other types are
        // ignored.
        if (event.getType() == 0) {
            this.updateTabBadge("tabMainChat", event.getCount(), event.hasDot());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        // The confirm action does nothing, and the dialog shares its tag with the notification tip
        // dialog.
        TipSureCancelDialog dialog = TipSureCancelDialog.newInstanceExtra(event.getData());
        dialog.setSureListener(MainActivity::onCommonTipConfirmed);
        FragmentAddUtils.addFragmentDialog(this.getSupportFragmentManager(), dialog, "dialog_tip_sure_cancel");
    }

    private static void onCommonTipConfirmed() {
    }

    /**
     * The tab id must be a key in tabs. The number shows only when count is above 0, and the dot
     * only when count is 0 and hasDot is true. Example: count 3 with a dot shows "3" and hides the
     * dot; count 0 with a dot shows only the dot.
     */
    private void updateTabBadge(String tabId, int count, boolean hasDot) {
        ((TabItem) this.tabs.get(tabId)).setBadgeCount(count);
        ((TabItem) this.tabs.get(tabId)).setDotVisible(count, hasDot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEnterEvent(RoomEnterEvent event) {
        this.onRoomEnter(event.getData());
    }

    /**
     * The event text is used directly as the tab tag to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelect(PublicTextHolder selectTabEvent){
        String id = selectTabEvent.getText();
        this.showFragment(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationSuccessEvent event) {
        // A successful location fix leads to refreshLocation, which checks for an app update and
        // so starts the popup chain.
        this.refreshLocation(this.getAccount().getProfile().getId2());
    }

    /**
     * Clears the window, sets the connected flag and stores the current account id through
     * CurrentSession.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(TokenInvalidEvent event) {
        HPChatContextHelper.getInstance().removeWindow();
        HPChatContextHelper.getInstance().setConnected(true);
        CurrentSession.storeAccountId(this.getAccount().getProfile().getId2());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitChatList(LoginFirstSuccessEvent event) {

        // Switches to the chat tab and straight back to the tab that was current, so the chat
        // fragment is shown once; when no tab was current, chat stays selected. The OSS token is
        // then refreshed.
        String currentTag = this.getCurrentFragmentTag();
        this.showFragment("tabMainChat");
        if (currentTag != null) {
            this.showFragment(currentTag);
        }

        AliOssUtils.refreshOssToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipLevelHoist(VipLevelEvent event) {
        // A null model is ignored. The dialog is shown on whatever activity is current, not
        // necessarily this one, and only if that activity is a FragmentActivity.
        VipLevelBodyModel tempModel = event.getVipLevelBodyModel();
        if (tempModel == null) {
            return;
        }
        Activity currentActivity = ProgramControllerHelper.getController().getCurrentActivity();
        if (!(currentActivity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;
        if (fragmentActivity == null) {
            return;
        } else {
            VipLevelTipDialog dialog = VipLevelTipDialog.newInstance(tempModel.getVip());
            FragmentAddUtils.addFragmentDialog(fragmentActivity.getSupportFragmentManager(), dialog, "dialog_vip_level_tip");
        }
   }

    /**
     * The app update check runs only when the account and its profile are present; its result
     * arrives through appUpdateData and goes to handleAppUpdate.
     */
    private void refreshLocation(String currentAccountId) {
        if(this.getAccount() != null && this.getAccount().getProfile() != null){
            this.mainViewModel.checkAppUpdate(currentAccountId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIsShow(SignIsShowEvent event) {
        // Only data -1 starts the alternate sign-in load; the value 1 that handleSignPopup posts
        // is not acted on here.
        if (event.getData() == -1) {
            this.mainViewModel.loadSevenDaySignInAlt();
        }
    }



    /**
     * Every observer is bound to this activity's lifecycle. The main model block is skipped if the
     * model is null, and the task model's red point is observed only when ViewModelHelper returns
     * one.
     */
    private void observeViewModels() {
        if (this.mainViewModel != null) {
            this.mainViewModel.userSelfData.observe(this, result -> {
                // The payload goes to saveUserSelf, which returns without changes when it is null.
                MainActivity.saveUserSelf(result);
            });
            this.mainViewModel.popBannerData.observe(this, result -> {
                MainActivity.this.handlePopBanner(result);
            });
            this.mainViewModel.appUpdateData.observe(this, result -> {
                MainActivity.this.handleAppUpdate(result);
            });
            this.mainViewModel.newGuyGiftData.observe(this, result -> {
                PurchaseResponseModule module = (PurchaseResponseModule) result;
                MainActivity.onPurchaseResponse(module);
            });
            this.mainViewModel.signInfoData.observe(this, result -> {
                MainActivity.this.handleSignResult(result);
            });
            this.mainViewModel.sevenDaySignInfoData.observe(this, result -> {
                MainActivity.this.handleSignPopup(result);
            });
            this.mainViewModel.signConfirmData.observe(this, result -> {
                MainActivity.this.showSignConfirmDialog(result);
            });
            this.mainViewModel.liveOneData.observe(this, result -> {
                MainActivity.this.handleLiveOne(result);
            });
        }

        TaskCenterViewModel taskVm = ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
        if (taskVm != null) {
            taskVm.redPointLiveData.observe(this, result -> {
                MainActivity.this.handleTaskRedPoint(result);
            });
        }
    }

    /**
     * Stores the shown count under the user's uid, the family id when it is above 0 (otherwise 0,
     * also when self or family is missing) and the user role. Example: a self with family id 12
     * stores 12; a self with no family stores 0.
     */
    private static void saveUserSelf(UserSelfModule data) {
        if(data != null){
            if(data.getSelf() != null){
                HPChatContextHelper.getInstance().setShownCount(data.getSelf().getUid());
            }
            if(data.getSelf() != null && data.getSelf().getFamily() != null && data.getSelf().getFamily().getId() > 0){
                PowerConfig.getInstance().putFamilyId(data.getSelf().getFamily().getId());
            }
            else{
                PowerConfig.getInstance().putFamilyId(0);
            }

            PowerConfig.getInstance().putUserRole(data.getUser_role());

        }
    }

    private static void onPurchaseResponse(PurchaseResponseModule module) {
    }

    /**
     * No banners goes straight to the recommendation card; otherwise the ad dialog shows first and
     * the card follows from its callback.
     */
    private void handlePopBanner(PopBannerModule module) {
        if (module == null || module.getData() == null || module.getData().isEmpty()) {
            this.showLiveRecommendCard();
        } else {
            this.showAdDialog(module);
        }
    }

    /**
     * Loads banners at most once a day per account: the key is the user id plus "_main_ad" and
     * holds the last date used. When it differs from today the load is issued and today is stored
     * at once, before any response; on a repeat the same day, the card step runs instead.
     */
    private void checkMainAd() {
        String userId = this.getAccount().getProfile().getId2();
        SaveGlobalHelper gSave = SaveGlobalHelper.getInstance();
        String notValue = "";
        String gRule = gSave.get(userId + "_main_ad", notValue);
        String today = DateStrings.todayDate();
        if (!gRule.equals(today)) {
            this.mainViewModel.loadPopBanners(userId);
            gSave = SaveGlobalHelper.getInstance();
            gSave.put(this.getAccount().getProfile().getId2() + "_main_ad", today);
        } else {
            this.showLiveRecommendCard();
        }
    }

    /**
     * The data is checked again, and an existing dialog found by tag prevents a second one.
     */
    private void showAdDialog(PopBannerModule module) {
        if (module.getData() != null && !module.getData().isEmpty()) {
            MainBannerDialog oldPop = (MainBannerDialog) FragmentAddUtils.findFragmentByTag(this.getSupportFragmentManager(), "dialog_ad_main");
            if (oldPop == null) {
                AbstractPresenterDialog notice = MainBannerDialog.newInstance();
                notice.bindPresenter(this::afterAdDialog);
                FragmentAddUtils.addFragmentDialogUnCheck(this.getSupportFragmentManager(), notice, "dialog_ad_main");
            }
        }
    }

    /**
     * The card follows only when the dialog's presenter reports true.
     */
    private void afterAdDialog(boolean isConnect) {
        if (isConnect) {
            this.showLiveRecommendCard();
        }
    }

    private void handleAppUpdate(AppUpdateModule module) {
        if (module != null) {
            this.checkAppVersion(module);
        }
    }

    private void checkAppVersion(AppUpdateModule appUpdate) {
        String oldv;
        String newv;
        // The version check runs when status is 1 or the stored store_version differs from the
        // server version. The dialog appears only if the installed version parses lower than the
        // server version and none is already showing; the return then leaves the sign flow to
        // afterUpdateDialog. Every other path, including a parse failure, falls through to the
        // sign flow directly.
        if (appUpdate.getData() != null) {
            oldv = SaveGlobalHelper.getInstance().get("store_version", "");
            newv = appUpdate.getData().getVersion();
            if (appUpdate.getData().getStatus() == 1 || !oldv.equals(newv)) {
                try {
                    Version nowv = Version.parse(My.Application.getVersionName());
                    Version nextv = Version.parse(newv);
                    if (nowv.compareTo(nextv) < 0) {
                        AppUpdateDialog old = (AppUpdateDialog) FragmentAddUtils.findFragmentByTag(this.getSupportFragmentManager(), "dialog_app_update");
                        if (old == null) {
                            AbstractPresenterDialog notice = AppUpdateDialog.newInstance();
                            notice.bindPresenter(this::afterUpdateDialog);
                            FragmentAddUtils.addFragmentDialogUnCheck(this.getSupportFragmentManager(), notice, "dialog_app_update");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        this.showSignPopupFlow();
    }

    /**
     * Whatever the dialog reports, the chain continues with the sign flow.
     */
    private void afterUpdateDialog(boolean isConnect) {
        this.showSignPopupFlow();
    }

    /**
     * Once a day per account, keyed by the user id plus "_main_sign", it requests sign status and
     * stores today at once. On a later call the same day it loads the seven-day sign info and
     * moves on to the ad check.
     */
    private void showSignPopupFlow() {
        String userId = this.getAccount().getProfile().getId2();
        SaveGlobalHelper gSave = SaveGlobalHelper.getInstance();
        String notValue = "";
        String gRule = gSave.get(userId + "_main_sign", notValue);
        String today = DateStrings.todayDate();
        if (!gRule.equals(today)) {
            this.requestSignStatus();
            gSave = SaveGlobalHelper.getInstance();
            gSave.put(this.getAccount().getProfile().getId2() + "_main_sign", today);
        } else {
            this.mainViewModel.loadSevenDaySignIn();
            this.checkMainAd();
        }
    }

    /**
     * Status 0 shows the sign dialog; any other status, or missing data, moves on to the ad check.
     * Posting null afterwards clears the value so it is not handled again, and the resulting null
     * delivery is skipped by the null check.
     */
    private void handleSignResult(SignModule result) {
        if (result != null) {
            if (result.getData() != null && result.getData().getSignInStatus() == 0) {
                this.showSignDialog(result);
            } else {
                this.checkMainAd();
            }

            this.mainViewModel.signInfoData.postValue(null);
        }

    }

    /**
     * Only one sign dialog at a time, found by tag. Check-in confirms the seven-day sign-in, and
     * closing moves on to the recommendation card.
     */
    private void showSignDialog(SignModule module) {
        SignInDialog old = (SignInDialog) FragmentAddUtils.findFragmentByTag(this.getSupportFragmentManager(), "dialog_sign");
        if (old == null) {
            SignInDialog notice = SignInDialog.newInstance(module);
            notice.setCallback(new SignInDialog.SignInCallback() {
                @Override
                public void onCheckIn() {
                    MainActivity.this.mainViewModel.confirmSevenDaySignIn();
                }

                @Override
                public void onClose() {
                    MainActivity.this.showLiveRecommendCard();
                }
            });
            FragmentAddUtils.addFragmentDialogUnCheck(this.getSupportFragmentManager(), notice, "dialog_sign");
        }

    }

    private void handleSignPopup(SignModule result) {
        if (result != null) {
            // Status 0 announces the sign popup through a SignIsShowEvent with data 1; the value
            // is then cleared as in handleSignResult.
            if (result.getData() != null && result.getData().getSignInStatus() == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SignIsShowEvent(1));
            }

            this.mainViewModel.sevenDaySignInfoData.postValue(null);
        }

    }

    /**
     * The value is cleared even when a dialog already exists, so a repeat value never stacks
     * dialogs.
     */
    private void showSignConfirmDialog(SignConfirmModule module) {
        if (module != null) {
            SignConfirmDialog dialog = (SignConfirmDialog) FragmentAddUtils.findFragmentByTag(this.getSupportFragmentManager(), "dialog_sign_confirm");
            if (dialog == null) {
                dialog = SignConfirmDialog.newInstance(module);
                dialog.setListener(new MainSignConfirmListener(this));
                FragmentAddUtils.addFragmentDialogUnCheck(this.getSupportFragmentManager(), dialog, "dialog_sign_confirm");
            }

            this.mainViewModel.signConfirmData.postValue(null);
        }

    }

    /**
     * Last step of the chain: once a day per account, keyed by the id plus "_main_live_recommend",
     * it posts a ReadyPopupCardEvent with type 2 and stores today; later calls that day do
     * nothing.
     */
    private void showLiveRecommendCard() {
        String accountId = this.getAccount().getProfile().getId2();
        SaveGlobalHelper gSave = SaveGlobalHelper.getInstance();
        String notValue = "";
        String gKey = gSave.get(accountId + "_main_live_recommend", notValue);
        String today = DateStrings.todayDate();
        if (!gKey.equals(today)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReadyPopupCardEvent(2));
            gSave = SaveGlobalHelper.getInstance();
            gSave.put(this.getAccount().getProfile().getId2() + "_main_live_recommend", today);
        }

    }

    /**
     * A result without info opens nothing but is still cleared, so the next loadLiveOne result is
     * handled fresh.
     */
    private void handleLiveOne(LiveOneModule result) {
        if (result != null) {
            LiveOneModule.InfoBean info = result.getInfo();
            if (info != null) {
                this.startActivityWithTransition(activity -> startLivePlayFromInfo(info, activity));
            }

            this.mainViewModel.liveOneData.postValue(null);
        }

    }

    private Intent startLivePlayFromInfo(LiveOneModule.InfoBean info, Activity activity) {
        int uid = info.getUid();
        String playUrl = info.getPlay_flv();
        String coverUrl = info.getCover();
        // Uses the basic play intent with only the play URL, uid and cover from the info.
        return ActivityLivePlay.createLivePlayIntentBasic(this, playUrl, uid, coverUrl);
    }

    private void handleTaskRedPoint(TaskCenterRedPointModule result) {
        if (result != null) {
            // A count of 0 lets setDotVisible show the dot on the settings tab whenever the red
            // point flag is true.
            this.updateTabBadge("tabMainSettings", 0, result.getRedPoint());
        }

    }

    /**
     * Every LiveEvent triggers the gift resource download and the user's live asset download
     * (gift, reward and liang frames the room's animation views read), whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDownloadResult(LiveEvent liveEvent) {
        AssetDownUtils.giftResource(this);
        AssetDownUtils.getAssetList(this, this.getAccount().getProfile().getId2());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCerNeedEvent(NeedCerEvent retErrorReceiveEvent) {
        // Shown on the current activity only if it is a FragmentActivity; an existing dialog with
        // the same tag stops a duplicate.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        NeedCertificationDialog dialog;
        FragmentManager queryFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment queryNeedCerFragment = queryFragmentManager.findFragmentByTag("dialog_need_cer");
        if (queryNeedCerFragment != null) {
            return;
        }
        dialog = NeedCertificationDialog.newInstance();
        FragmentAddUtils.addFragmentDialogUnCheck(queryFragmentManager, dialog, "dialog_need_cer");
    }

    @Override
    protected void onDestroy() {
        // Undoes the startup steps: busy flag cleared, EventBus and ViewModelHelper detached, and
        // the refresh runnable removed so it stops re-posting itself on the main looper.
        super.onDestroy();
        HPChatContextHelper.getInstance().setBusy(false);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        ViewModelHelper.getInstance().detach(this);
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverSpendingEvent(OverSpendingEvent retErrorReceiveEvent) {
        // Same pattern as the certification dialog: current FragmentActivity only, one dialog per
        // tag.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        OverSpendingDialog dialog;
        FragmentManager queryFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment queryOverFragment = queryFragmentManager.findFragmentByTag("dialog_over_spending");
        if (queryOverFragment != null) {
            return;
        }
        dialog = OverSpendingDialog.newInstance();
        FragmentAddUtils.addFragmentDialogUnCheck(queryFragmentManager, dialog, "dialog_over_spending");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running instance can still select a fragment, since the
        // default-tab logic in onLoadContent only runs on creation.
        handleFragmentIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreeze(FreezeEvent event) {
        // Freeze and block events hand logout to BlockLogoutUtils with the current environment.
        BlockLogoutUtils.freezeLogout(event.getDay(), event.getMsg(), this.getEnvironment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlock(BlockEvent event) {
        BlockLogoutUtils.blockLogout(this.getEnvironment());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRcvAuditResult(LiveAuditEvent event) {
        // A new audit result reloads the anchor tasks.
        this.anchorTaskViewModel.initTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveDate(SaveDataEvent event) {
        // Types 1 and 2 follow the same path and differ only in the holder posted back,
        // FlagCallbackHolder or FlagCallbackPairHolder. Only custom-element messages are handled;
        // their bytes become text with the platform default charset, update the stored message
        // text and travel on with the event's dot flag. Other types do nothing.
        int type = event.getType();
        if(type == 1){
            V2TIMMessage item = event.getMessage();
            if(item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                V2TIMCustomElem customElem = item.getCustomElem();
                String itemText = new String(customElem.getData());
                ChatItem chatItem = LocalDataHelper.updateMessageText(itemText, item.getMsgID());
                FlagCallbackHolder holder = new FlagCallbackHolder(event.isHasDot(), chatItem);
                org.greenrobot.eventbus.EventBus.getDefault().post(holder);
            }
        }
        else if(type == 2){
            V2TIMMessage item = event.getMessage();
            if(item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                V2TIMCustomElem customElem = item.getCustomElem();
                String itemText = new String(customElem.getData());
                ChatItem chatItem = LocalDataHelper.updateMessageText(itemText, item.getMsgID());
                FlagCallbackPairHolder holder = new FlagCallbackPairHolder(event.isHasDot(), chatItem);
                org.greenrobot.eventbus.EventBus.getDefault().post(holder);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageNotify(LanguageChangedEvent lang) {
        // Recreating reloads every view and string for the new language.
        this.recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClubList(LevelHolder levelHolder) {
        // Only level 1 reloads the user's own data; saveUserSelf then stores the new family and
        // role values.
        if (levelHolder.getLevel() == 1) {
            this.mainViewModel.loadUserSelf();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetErrorReceive(RetErrorReceiveEvent retErrorReceiveEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccount(UpdateAccountEvent event) {
        // Copies nationality, gender and birthday (an empty string when null) from the login
        // module into the session profile. Images are replaced only when the new list is not
        // empty; the for loop's update clause adds each ImageItem after the body builds it, so
        // every image yields one item. The profile is then passed to CurrentSession.removeItem.
        if (event.getModule() != null) {
            LoginModule module = event.getModule();
            ProfileUpdate profile = CurrentSession.toProfile(this.getEnvironment());
            if (profile != null) {
                profile.setNationality(module.getSelf().getNationality());
                profile.setBirthday(module.getSelf().getBday() == null ? "" : module.getSelf().getBday());
                profile.setGender(module.getSelf().getGender());
                if (module.getSelf().getUser_image_list() != null && !module.getSelf().getUser_image_list().isEmpty()) {
                    List imgs = new ArrayList();

                    ImageItem imgitem;
                    for (Iterator iterator = module.getSelf().getUser_image_list().iterator(); iterator.hasNext(); imgs.add(imgitem)) {
                        LoginModule.SelfBean.UserImageListBean item = (LoginModule.SelfBean.UserImageListBean) iterator.next();
                        imgitem = new ImageItem(item.getImage(), 0, 0, 0);
                    }
                    profile.setImages(imgs);
                }

                CurrentSession.removeItem(profile);
            }

        }
    }

    private void requestSignStatus() {
        // Sign status comes from the alternate seven-day load, whose result arrives through
        // signInfoData.
        this.mainViewModel.loadSevenDaySignInAlt();
    }

    private void refreshMainData() {
        // The gift result arrives through newGuyGiftData, whose handler takes no action.
        this.mainViewModel.claimNewGuyGift(this.getAccount().getProfile().getId2());
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext env) {
        super.onResumeWithEnvironment(env);
        // Stored dismissed and mic flags trigger block or freeze logout on every resume, not just
        // on events.
        if(HPChatContextHelper.getInstance().isDismissed())
            BlockLogoutUtils.blockLogout(this.getEnvironment());
        if(HPChatContextHelper.getInstance().isMicEnabled())
            BlockLogoutUtils.freezeLogout(HPChatContextHelper.getInstance().getUserLevel(), HPChatContextHelper.getInstance().getChannelId(), this.getEnvironment());
        AliOssUtils.requestOssTokenOrCached(null, true);
        // A location upload requested while away runs on a later resume; the flag is cleared first
        // so it runs once. The first resume is skipped.
        if (!firstResume && GlobalData.getInstance().getBooleanOrDefault(GlobalDef.LOCATION_UPLOAD_REQUESTED, false)) {
            GlobalData.getInstance().putBoolean(GlobalDef.LOCATION_UPLOAD_REQUESTED, false);
            UploadLocationHelper.getInstance().uploadLocation(this, this.getAccount().getProfile().getId2());
        }
        firstResume = false;
        MainViewModel mainVm = ViewModelHelper.getInstance().get(MainViewModel.class);
        // Failure reloads the task red point when that model exists. Inside this anonymous class,
        // this is the RequestCallback itself, so RequestHelper receives the callback, not the
        // activity.
        mainVm.loadUserLoginInfoWithCallback(new RequestCallback() {
            @Override
            public void onFailure(Object result) {
                TaskCenterViewModel taskVm = ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
                if (taskVm != null) {
                    taskVm.loadRedPoint();
                }
            }

            @Override
            public void onMessage(String message) {
                RequestHelper.requestText(this, message);
            }

            @Override
            public void onErrorCode(int errCode) {
            }

            @Override
            public void onSuccess(Object result) {
                RequestHelper.requestObject(this, result);
            }
        });
    }

    /**
     * Holds one bottom button's views, found inside its root view, and its inactive and active
     * icon resources.
     */
    private static class TabItem {
        final String tabId;
        final ImageView icon;
        final ControlTextView badge;
        final View dot;
        final int iconRes;
        final int activeIconRes;
        final int tintColor;

        /**
         * The icon view is tagged with the tab id so onTabClicked can map a click back to its tab,
         * and resetIcon starts the tab inactive.
         */
        TabItem(String tabId, View root, int iconRes, int activeIconRes,int colorId) {
            this.tabId = tabId;
            this.icon = root.findViewById(R.id.imgAva);
            this.badge = root.findViewById(R.id.txtBadge);
            this.dot = root.findViewById(R.id.viewDot);
            this.icon.setTag(tabId);
            this.iconRes = iconRes;
            this.activeIconRes = activeIconRes;
            this.tintColor = ContextHelper.getColor(colorId);
            this.resetIcon();
        }

        private void transformIcon(WebpDrawable view, int playCount){
            view.setLoopCount(playCount);
        }
        /**
         * Loads the active icon, with the inactive one as placeholder. CenterInside is applied to
         * plain images and wrapped for animated WebP, and skipMemoryCache makes each selection
         * decode again instead of reusing a cached drawable. Both listener callbacks return false,
         * so Glide still sets the result or failure on the view itself.
         */
        void loadIcon() {

            com.bumptech.glide.load.resource.bitmap.CenterInside point = new com.bumptech.glide.load.resource.bitmap.CenterInside();
            com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation wrappedTransformation = new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(point);
            Glide.with(this.icon)
                    .load(this.activeIconRes)
                    .placeholder(this.iconRes)
                    .optionalTransform(point)
                    .optionalTransform(WebpDrawable.class, wrappedTransformation)
                    .skipMemoryCache(true)
                    // The listener is raw, so it comes last before into.
                    .listener(new com.bumptech.glide.request.RequestListener(){
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            return this.handleReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        }
                        private boolean handleReady(Drawable resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFromFirstInQueue) {
                            // Only an animated WebP icon has a loop count; other drawables show as they are.
                            if (resource instanceof WebpDrawable) {
                                TabItem.this.transformIcon((WebpDrawable) resource, 1);
                            }
                            return false;
                        }
                    })
                    .into(this.icon);
        }


        /**
         * Clearing first cancels a pending active-icon load, so a late result cannot replace the
         * inactive icon set next.
         */
        void resetIcon() {
            Glide.with(this.icon).clear(this.icon);
            this.icon.setImageResource(this.iconRes);

        }

        void setBadgeCount(int count) {
            // The text is updated even when the badge is hidden, so it is current when it next
            // appears.
            this.badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            this.badge.setText(String.valueOf(count));
        }

        void setDotVisible(int count, boolean hasDot) {
            // Example: count 0 with the dot flag set shows the dot; any count above 0 hides it,
            // since the badge number takes its place.
            this.dot.setVisibility(hasDot && count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
