/*
 * Drives the live home screen: a tab pager built from home tags, a go-live button, search, rank,
 * sign-in and new-user gift entry points, and a once-a-day recommended live card.
 * HomeLivePresenter is built in initControls and arrives through setPresenter. The presenter calls
 * back through the LiveCenterView methods: showHomeTags, startLive, showLiveOne, showFamilyApply,
 * showAnchorVerify and showPopupCard. The go-live button runs a chain of permission requests, one
 * after another, before asking the presenter to check the family. Gift visibility comes from
 * MainViewModel's newGuyGiftData LiveData. Sign and recharge updates arrive as EventBus events
 * between onCreate and onDestroy.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.NewGuyShowEvent;
import com.daltador.alive.common.entities.event.RechargeSuccessEvent;
import com.daltador.alive.common.entities.event.SignIsShowEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ProfileCompletionHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.HomeLivePresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ActivityRank;
import com.daltador.alive.ui.activities.ActivityRating;
import com.daltador.alive.ui.activities.ActivityUserFind;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.NewGuyGiftDialog;
import com.daltador.alive.ui.dialogs.RecommendLiveCardDialog;
import com.daltador.alive.ui.view.live.FirstTopUpNewView;
import com.daltador.alive.utils.NetworkStatusUtils;
import com.daltador.alive.utils.NetworkUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.HomeTagPagerAdapter;
import app.contract.LiveCenterView;
import app.contract.HomeLivePresenterContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LiveCenterFragment extends ViewFragmentBase implements LiveCenterView, View.OnClickListener {
    private ViewPager2 viewPager;
    private TabLayoutMediator tabLayoutMediator;
    private TabLayout tabLayout;
    private Button enterLivePushButton;
    private FirstTopUpNewView newGuyGiftView;
    private View reloadView;
    private View reloadActionView;
    private HomeLivePresenterContract presenter;
    private View rankView;
    private View searchView;
    private MainViewModel viewModel;
    private FrameLayout signView;

    /**
     * The Handler is created on the thread that builds the fragment. It only holds the delayed
     * recommend-live check, which is cancelled in restoreStateRecursive, isNavigationEnabled and
     * onDestroy.
     */
    private Handler handler = new Handler();
    private Runnable recommendLiveTask;
    /**
     * Both flags are set only by showPopupCard and are never reset. The 15 s recommend check is
     * posted only once both are true.
     */
    private boolean firstLoadDone = false;
    private boolean secondLoadDone = false;

    /**
     * Second step of the go-live chain, after camera. Storage is requested only when record audio
     * is granted. A denial ends the chain silently, so checkFamily is never reached.
     */
    private void onRecordAudioPermissionResult(EPermission permission, boolean allow, boolean canRequestAgain) {
        if (allow && permission == EPermission.RECORD_AUDIO) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, this::onStoragePermissionResult);
        }
    }

    /**
     * First step of the go-live chain, started from onClick. Each step continues only if the
     * granted permission matches the one expected.
     */
    private void onCameraPermissionResult(EPermission permission, boolean allow, boolean canRequestAgain) {
        if (allow && permission == EPermission.CAMERA) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO, this::onRecordAudioPermissionResult);
        }
    }

    /**
     * Bluetooth connect is a runtime permission only from Android 12 (API 31, VERSION_CODES.S).
     * Older devices go straight to checkFamily after storage, and newer ones add one more request
     * first.
     */
    private void onStoragePermissionResult(EPermission permission, boolean allow, boolean canRequestAgain) {
        if (allow && permission == EPermission.STORAGE) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                presenter.checkFamily();
            } else {
                ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.BLUETOOTH_CONNECT, this::onBluetoothPermissionResult);
            }
        }
    }

    private void onBluetoothPermissionResult(EPermission permission, boolean allow, boolean canRequestAgain) {
        if (allow && permission == EPermission.BLUETOOTH_CONNECT) {
            presenter.checkFamily();
        }
    }

    /**
     * These static builders let onClick and the view callbacks pass an intent factory to
     * startActivityFromFunction, which supplies the Activity.
     */
    private static Intent createChooseEditIntent(int aInt, Activity activity) {
        return ActivityChooseEdit.newIntent(activity, aInt);
    }

    private static Intent createAddClubIntent(int aInt, String string, int aInt2, int aInt3, Activity activity) {
        return ActivityAddClub.createIntent(activity, aInt, string, aInt2, aInt3);
    }

    public static LiveCenterFragment newInstance() {
        Bundle args = new Bundle();
        LiveCenterFragment fragment = new LiveCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing happens until the gift view holds data. The tag lookup means a second tap while the
     * dialog is already added under that tag does not add another.
     */
    private void showNewGuyGiftDialog() {
        if (newGuyGiftView.getData() != null) {
            NewGuyGiftDialog dialog = (NewGuyGiftDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_new_guy_gift");
            if (dialog == null) {
                dialog = NewGuyGiftDialog.newInstance(newGuyGiftView.getData(), -1);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_new_guy_gift");
            }
        }
    }

    /**
     * The card is requested only when location is granted, or when the global location flag is
     * set. It is also skipped when the saved RecommendLiveTime falls on today. With no saved time,
     * the lookup passes 0 to isToday.
     */
    private void checkRecommendLive() {
        if (ProgramControllerHelper.getController().getPermissionExecutor().isGranted(EPermission.LOCATION) || GlobalData.getInstance().getBoolean(GlobalDef.locationKey)) {
            if (!TimeFormatter.isToday(ContextHelper.getPrefs().getLong("RecommendLiveTime", 0))) {
                presenter.loadLiveOne();
            }
        }
    }

    /**
     * The observer is bound to this fragment's lifecycle and receives each purchase result. It
     * only hides the gift view and never shows it again.
     */
    private void observePurchase() {
        if (viewModel != null) {
            viewModel.newGuyGiftData.observe(this, module -> {
                onPurchaseResponse((PurchaseResponseModule) module);
            });
        }
    }

    private void onPurchaseResponse(PurchaseResponseModule module) {
        // A null module or null data leaves the view as it is. Any buy state other than 0 hides
        // the gift entry.
        if (module != null) {
            if (module.getData() != null) {
                if (module.getData().getBuyState() != 0) {
                    newGuyGiftView.setVisibility(View.GONE);
                }
            }
        }
    }



    @Override
    public void showAnchorVerify(int matchCount, int clubApplyId) {
        startActivityFromFunction(activity -> createRatingIntent(matchCount, clubApplyId, activity));
    }

    private static Intent createRatingIntent(int matchCount, int clubApplyId, Activity activity) {
        return ActivityRating.createRatingIntent(activity, matchCount, clubApplyId);
    }

    @Override
    public void showFamilyApply(int id, String name, int matchCount, int applyCount) {
        startActivityFromFunction(activity -> createAddClubIntent(id, name, matchCount, applyCount, activity));
    }

    @Override
    public void startLive(LiveCheckModule module) {
        // Nothing starts unless the response succeeded and has a check block. The returned setting
        // is saved to shared settings before the live-push intent is built. A missing
        // certification is passed as status 0.
        if (HttpStatusHelp.isSuccess(module)) {
            final LiveCheckModule liveCheckModule = module;
            if (liveCheckModule.getCheck() == null) return;
            ShareSettingHelper.getInstance().setSetting(liveCheckModule.getSetting());
            Intent intent = ActivityLivePush.createIntent(
                    getContext(),
                    liveCheckModule.getCheck().isIs_first(),
                    liveCheckModule.getCheck().isIs_china(),
                    liveCheckModule.getCheck().isIs_certification(),
                    liveCheckModule.getCheck().isIs_face(),
                    liveCheckModule.getSelf().getCertification() == null ? 0 : liveCheckModule.getSelf().getCertification().getStatus(),
                    liveCheckModule.getSelf().getSetting().getLive_quality(),
                    liveCheckModule.getCheck().getLang_count(),
                    liveCheckModule.getCheck().getLiveTitle(),
                    liveCheckModule.getCheck().getLiveCover(),
                    liveCheckModule.getCheck().getCoverState(),
                    false);
            startActivity(intent);
        }
    }

    @Override
    public void showLiveOne(LiveOneModule module) {
        // The dialog is added only if none exists under its tag. The time is saved whenever info
        // is present, even when a dialog was already showing, which makes checkRecommendLive skip
        // for the rest of that day.
        if (HttpStatusHelp.isSuccess(module)) {
            LiveOneModule.InfoBean bean = module.getInfo();
            if (bean != null) {
                RecommendLiveCardDialog dialog = (RecommendLiveCardDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_recommend_live_card");
                if (dialog == null) {
                    dialog = RecommendLiveCardDialog.newInstance(bean);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_recommend_live_card");
                }
                SharedPreferences.Editor editor = ContextHelper.getPrefs().edit();
                editor.putLong("RecommendLiveTime", System.currentTimeMillis());
                editor.apply();
            }

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_center;
    }

    @Override
    protected void onViewReady() {
        // Clears this user's first-open-live flag the first time the screen is ready, then starts
        // loading the tags and begins watching purchase results.
        if (SaveGlobalHelper.getInstance().isFirstOpenLive(getAccount().getProfile().getUid())) {
            SaveGlobalHelper.getInstance().setFirstOpenLive(getAccount().getProfile().getUid(), false);
        }
        HPChatContextHelper.getInstance().refreshPreload();
        presenter.loadHomeTags();
        observePurchase();
    }

    /**
     * showPopupCard(0) changes no flag. If both loads had already finished, it posts the 15 s check
     * again. Removing the pending task first therefore restarts the delay instead of queuing a
     * second copy.
     */
    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        handler.removeCallbacks(recommendLiveTask);
        showPopupCard(0);
        super.restoreStateRecursive(savedInstanceState);
    }

    @Override
    protected void initControls(View view) {
        // All views must be looked up before the listeners below are attached. reloadActionView is
        // searched inside reloadView, not in the whole layout.
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        enterLivePushButton = view.findViewById(R.id.btnEnterLivePush);
        newGuyGiftView = view.findViewById(R.id.btnNewGuyGift);
        reloadView = view.findViewById(R.id.viewReload);
        searchView = view.findViewById(R.id.llSearch);
        reloadActionView = reloadView.findViewById(R.id.viewAction);
        rankView = view.findViewById(R.id.ivRank);
        signView = view.findViewById(R.id.ivSign);
        enterLivePushButton.setOnClickListener(this);
        reloadActionView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        rankView.setOnClickListener(this);
        newGuyGiftView.setOnClickListener(this);
        signView.setOnClickListener(this);
        updateRank();
        // The presenter is built with the account and this view, but it is not kept here. The
        // field is filled by setPresenter.
        new HomeLivePresenter(getAccount(), this);
        viewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        // Selected tabs get 21 sp dark text and unselected tabs 16 sp lighter text. The styling
        // only applies when the tab's custom view is itself a TextView.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setTextSize(21);
                        textView.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setTextSize(16);
                        textView.setTextColor(Color.parseColor("#8B8DBE"));
                    }
                }
            }
        });
        // The task is created here, so the removeCallbacks calls elsewhere and the post in
        // showPopupCard all refer to this one Runnable instance.
        recommendLiveTask = () -> checkRecommendLive();
        AdjustUtils.trackEvent(AdjustUtils.enterHomepage);
    }

    @Override
    public void updateRank() {
        rankView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean show) {
        progress(show);
    }

    @Override
    public void showRoleRestricted() {
        ContextHelper.showToastFromResource(R.string.livestreamed, Toast.LENGTH_LONG);
    }

    @Override
    public void showHomeTags(HomeTagModule module) {
        // On failure the reload view is shown, and tapping its action calls loadHomeTags again.
        if (HttpStatusHelp.isSuccess((module))) {
            reloadView.setVisibility(View.GONE);
            final HomeTagModule tagModule = module;
            HomeTagPagerAdapter adapter = new HomeTagPagerAdapter(this, tagModule.getList());
            viewPager.setAdapter(adapter);
            // ViewPager2 rejects an offscreen limit of 0, so an empty tag list still passes 1.
            // Otherwise every tag page is kept alive, for example 4 tags gives a limit of 4.
            viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTabView(adapter, tab, position));
            tabLayoutMediator.attach();
            // Each tag flagged as default moves the pager to it, so if several are flagged the
            // last one wins. If none is flagged, the pager stays on page 0.
            for (int i = 0; i < tagModule.getList().size(); i++) {
                if (tagModule.getList().get(i).isIs_default()) {
                    viewPager.setCurrentItem(i);
                }
            }
        } else {
            onError();
        }
    }

    /**
     * Called by TabLayoutMediator for each tab. An existing custom view is reused; otherwise the
     * big-tab layout is inflated once and set on the tab. The title comes from the adapter
     * position.
     */
    private void bindTabView(HomeTagPagerAdapter adapter, TabLayout.Tab tab, int position) {
        View view = tab.getCustomView();
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_big_tab_text, null);
            tab.setCustomView(view);
        }
        TextView textView = view.findViewById(R.id.tabTextView);
        textView.setText(adapter.getPageTitle(position));
    }

    @Override
    public void setNoticeDot(boolean visibility) {

    }

    public void attachPresenter(HomeLivePresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnEnterLivePush) {
            // A second tap within 1000 ms of the last one is ignored.
            if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.btnEnterLivePush, 1000)) {
                return;
            }

            // Going live needs both an IM login and a network connection. Either one missing shows
            // the same no-connection toast.
            if (!IMHelp.getInstance().isLoggedIn() || !NetworkStatusUtils.isNetworkConnected(requireContext())) {
                ContextHelper.showToastFromResource(R.string.no_internet_connection, Toast.LENGTH_LONG);
                return;
            }

            if (getHostActivity() != null) {
                // Code 0 means the profile has what going live needs, so the permission chain
                // starts. Any other code is passed to the edit screen.
                int code = ProfileCompletionHelper.getMissingProfileInfoForLive(getAccount());
                if (code == 0)
                    ProgramControllerHelper.getController().getPermissionExecutor().request(this.getHostActivity(),
                            EPermission.CAMERA, this::onCameraPermissionResult);
                else {
                    startActivityFromFunction((activity) -> createChooseEditIntent(code, activity));
                }
            }
        } else if (v.getId() == R.id.viewAction) {
            presenter.loadHomeTags();
        } else if (v.getId() == R.id.llSearch) {
            // Search opens only if runIfNetworkAvailable decides the network is available.
            NetworkUtils.runIfNetworkAvailable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityFromFunction(ActivityUserFind::createIntent);
                }
            });
        } else if (v.getId() == R.id.ivRank) {
            startActivityFromFunction(ActivityRank::createRankIntent);
        } else if (v.getId() == R.id.btnNewGuyGift) {
            showNewGuyGiftDialog();
        } else if (v.getId() == R.id.ivSign) {
            // This fragment also receives the event in onSignIsShow. There, -1 matches neither 1
            // nor 2, so the sign view's visibility does not change here.
            EventBus.getDefault().post(new SignIsShowEvent(-1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe methods receive events only between this register and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending check stops checkRecommendLive from running after the fragment is
        // destroyed.
        handler.removeCallbacks(recommendLiveTask);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError() {
        reloadView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGuyGiftShow(NewGuyShowEvent event) {
        // The gift view is refreshed only while it is hidden, and a visible gift view ignores the
        // event.
        if (newGuyGiftView.getVisibility() == View.GONE) {
            refreshNewGuyGift();
        }
    }

    public void refreshNewGuyGift(){
        // When the ViewModel and LiveData exist, the method returns after this block. A null or
        // failed module leaves visibility unchanged. Only a missing ViewModel or LiveData reaches
        // the hide at the end.
        if (viewModel != null) {
            if (viewModel.newGuyGiftData != null) {
                PurchaseResponseModule module = (PurchaseResponseModule) viewModel.newGuyGiftData.getValue();
                if (module != null && module.isSuccess() && module.getData() != null) {
                    int state = module.getData().getBuyState();
                    long endTime = module.getEndTime();
                    long time = System.currentTimeMillis();
                    // The gift is shown only while unbought (state 0), with a nonzero countdown
                    // and an end time still ahead. The countdown is reset to the whole seconds
                    // left. For example, an end time 90 500 ms ahead gives 90.
                    if (state == 0 && module.getData().getCountdown() != 0 && endTime > time) {
                        module.getData().setCountdown((int) (endTime - time) / 1000);
                        newGuyGiftView.setData(module.getData());
                    } else {
                        newGuyGiftView.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }

        newGuyGiftView.setVisibility(View.GONE);
    }

    /**
     * Value 1 marks the first load as done and 2 marks the second. Any other value only re-checks.
     * The flags are never cleared here. For example, showPopupCard(1) and then showPopupCard(2)
     * posts the check 15 000 ms after the second call.
     */
    @Override
    public void showPopupCard(int i) {
        if (i == 1)
            firstLoadDone = true;
        if (i == 2)
            secondLoadDone = true;
        // once both loads are done, check for a recommended live after a delay
        if (firstLoadDone && secondLoadDone) {
            handler.postDelayed(recommendLiveTask, 15000l);
        }
    }

    @Override
    protected boolean isNavigationEnabled() {
        // Each time the base class asks this, any pending recommend check is cancelled before the
        // inherited answer is returned.
        handler.removeCallbacks(recommendLiveTask);
        return super.isNavigationEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccess(RechargeSuccessEvent event) {
        // Only this product id records the new-user gift flag, as the int 1 under hasNewGuyGift.
        if (event.getProductId().equals("new_user_gift_2025")) {
            SharedPreferences.Editor editor = ContextHelper.getPrefs().edit();
            editor.putInt("hasNewGuyGift", 1);
            editor.apply();

            //新购买礼包成功
            AdjustUtils.trackEvent(AdjustUtils.buyPackSuccessfully);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIsShow(SignIsShowEvent event){
        // Value 1 shows the sign view and 2 hides it. Any other value, such as the -1 posted by
        // the sign click, leaves it unchanged.
        if (event.getData() == 1){
            signView.setVisibility(View.VISIBLE);
        } else if (event.getData() == 2){
            signView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything that is not a HomeLivePresenterContract throws ClassCastException.
        this.attachPresenter((HomeLivePresenterContract) presenter);

    }

}
