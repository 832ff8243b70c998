package com.daltador.alive.ui.fragments.live;

import android.content.SharedPreferences;
import com.daltador.alive.help_classes.TimeFormatter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.PartyCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.RecommendAudioDialog;
import com.daltador.alive.utils.NetworkStatusUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.medal.HomeTagFragmentPagerAdapter;

/**
 * Party tag pager with an enter-audio button and a reload view. After a ready popup card of type
 * 3, it shows the recommend audio dialog on a 15 second delay, at most once a day.
 */
public class PartyCenterFragment extends ViewFragmentBase implements View.OnClickListener {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private Button enterAudioButton;
    private View reloadView;
    private View actionView;

    /**
     * This is the TabLayoutMediator used to connect
     * the TabLayout and ViewPager2.
     */
    private TabLayoutMediator tabLayoutMediator;

    /**
     * the ViewModel for the screen
     */
    private PartyCenterViewModel viewModel;

    /**
     * the adapter for view pager
     */
    private HomeTagFragmentPagerAdapter tagAdapter;

    /**
     * Handler that runs the recommend audio check after a delay
     */
    private Handler handler = new Handler();

    /**
     * the delayed recommend audio check
     * this will be run after 15 seconds
     */
    private Runnable autoRefreshTask;

    /**
     * set once a ready popup card event of type 3 arrives;
     * from then on the delayed check gets scheduled
     */
    private boolean readyPopupShown = false;

    private boolean hasLoaded = false;

    /**
     * create new instance for screen, the screen use this to create new instance
     */
    public static PartyCenterFragment newInstance() {
        Bundle args = new Bundle();
        PartyCenterFragment fragment = new PartyCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_party_center;
    }

    /**
     * on screen ready and the layout initialized
     * we init ViewModel and start observing its data here
     */
    @Override
    protected void onViewReady() {
        // The view model is fetched with the activity as its owner. Observers are attached before
        // the first load is requested.
        viewModel = ViewModelHelper.getInstance().get(PartyCenterViewModel.class, requireActivity());
        observeViewModel();
        retryLoad();
    }

    /**
     * init the views/controls in the screen
     */
    @Override
    protected void initControls(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        enterAudioButton = view.findViewById(R.id.btnEnterAudio);
        reloadView = view.findViewById(R.id.viewReload);
        actionView = reloadView.findViewById(R.id.viewAction);
        enterAudioButton.setOnClickListener(this);
        actionView.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    ((TextView) view).setBackgroundResource(R.drawable.shape_bg_party_tag_select_item);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    ((TextView) view).setBackgroundResource(R.drawable.shape_bg_party_tag_normal_item);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        autoRefreshTask =() -> loadRecommendAudio();
    }

    /**
     * this is click event for controls
     * this is handled for btnEnterAudio and viewAction (Screen retry button)
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnEnterAudio) { // handle for enter audio button
            // A second click on this button within 1000 ms is ignored.
            if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.btnEnterAudio, 1000))
                return;

            // Needs both an IM login and a network connection; if either is missing, the same
            // no-internet toast is shown.
            if (!(IMHelp.getInstance().isLoggedIn() && NetworkStatusUtils.isNetworkConnected(requireContext()))) {
                ContextHelper.showToastFromResource(R.string.no_internet_connection, Toast.LENGTH_LONG);
                return;
            }

            AdjustUtils.trackEvent(AdjustUtils.clickVoice);
            // The result arrives through the liveCheck observer, which leads to startLivePush.
            viewModel.checkLive();
        } else if (id == R.id.viewAction) { // handle the reload button
            retryLoad();
        }
    }

    /**
     * When the fragment is created, we register the EventBus here
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * this is called when the fragment is destroyed
     * this removes the pending task and unregisters the EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending check so it cannot run after the fragment is destroyed.
        handler.removeCallbacks(autoRefreshTask);
        EventBus.getDefault().unregister(this);
    }

    /**
     * handle the Ready Popup Card event from EventBus
     * with the type of the card
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadyPopupCard(ReadyPopupCardEvent event) {
        scheduleAutoRefresh(event.getType());
    }

    /**
     * show the recommend audio dialog for the given live
     */
    public void showRecommendAudioDialog(LiveListData liveItem) {
        // get the dialog based on the tag
        RecommendAudioDialog dialog = (RecommendAudioDialog)
                FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_recommend_audio");

        // If a dialog with this tag already exists it is kept and liveItem is not used, but the
        // time is still saved below.
        if (dialog == null) { // if dialog not existing, create new instance
            dialog = RecommendAudioDialog.newInstance(liveItem);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_recommend_audio");
        }

        // remember when the dialog was last shown
        SharedPreferences.Editor prefs = ContextHelper.getPrefs().edit();
        // loadRecommendAudio reads this time so the dialog appears at most once a day.
        prefs.putLong("RecommendAudioTime", System.currentTimeMillis());
        prefs.apply();
    }

    /**
     * schedules the recommend audio check in 15 seconds,
     * once a ready popup card of type 3 has been reported
     */
    public void scheduleAutoRefresh(int readyPopupType) {
        // type 3 enables the delayed check
        if (readyPopupType == 3) readyPopupShown = true;

        // Once the flag is set, every call posts another run, whatever the type. An earlier
        // pending run is not cancelled here; restoreStateRecursive removes it first.
        if (readyPopupShown) {
            handler.postDelayed(autoRefreshTask, 15000);
        }
    }


    /**
     * we make sure there are not any pending tasks
     * and schedule the task again
     */
    @Override
    protected void restoreStateRecursive(Bundle savedState) {
        handler.removeCallbacks(autoRefreshTask); // prevent duplicate
        // 4 is not 3, so this only reschedules if a type 3 event already set the flag.
        scheduleAutoRefresh(4);
        super.restoreStateRecursive(savedState);
    }

    /**
     * we remove the pending task
     */
    @Override
    protected boolean isNavigationEnabled() {
        // Each call cancels a pending recommend audio check.
        handler.removeCallbacks(autoRefreshTask);
        return super.isNavigationEnabled();
    }


    /**
     * when there is an error, show reload view
     */
    private void onError() {
        reloadView.setVisibility(View.VISIBLE);
    }

    /**
     * trigger screen to load again when onError occurs or retry button clicked
     */
    private void retryLoad() {
        // Failure shows the reload view through onError; successful tags arrive through the
        // audioTags observer.
        viewModel.loadAudioTag(this::onError);
    }

    /**
     * Called when tags data is loaded.
     * This is used to update the UI with the tags data.
     */
    private void onTagsLoaded(HomeTagModule tags) {
        if (tags != null) setupTagTabs(tags);
    }

    /**
     * Called when LiveCheckModule data is loaded.
     * This is used to update the UI with the LiveCheckModule data.
     */
    private void onLiveCheckLoaded(LiveCheckModule liveCheckModule) {
        if (liveCheckModule != null)
            startLivePush(liveCheckModule);
    }

    /**
     * opens the live push screen with the values from the check response
     */
    private void startLivePush(LiveCheckModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // Without check data the push screen is not opened and the settings are not saved.
            if (module.getCheck() == null) {
                return;
            }
            // The settings are stored before the push screen starts.
            ShareSettingHelper.getInstance().setSetting(module.getSetting());
            startActivity(ActivityLivePush.createIntent(getContext(), module.getCheck().isIs_first(),
                    module.getCheck().isIs_china(), module.getCheck().isIs_certification(),
                    module.getCheck().isIs_face(),
                    module.getSelf().getCertification() == null ? 0 : module.getSelf().getCertification().getStatus(),
                    module.getSelf().getSetting().getLive_quality(), module.getCheck().getLang_count(),
                    module.getCheck().getLiveTitle(), module.getCheck().getLiveCover(),
                    module.getCheck().getCoverState(), true));
        }
    }

    /**
     * pick one random live in the first tab
     * then show recommend audio dialog
     */
    private void loadRecommendAudio() {
        // only when location permission is granted or stored,
        // and the dialog has not been shown today
        if (ProgramControllerHelper.getController().getPermissionExecutor().isGranted(EPermission.LOCATION) ||
                GlobalData.getInstance().getBoolean(GlobalDef.locationKey)) {
            // When no time has been saved, the default 0 is not today, so the dialog is allowed.
            if (!TimeFormatter.isToday(ContextHelper.getPrefs().getLong("RecommendAudioTime", 0))) {
                // Only the first tag's page is used; if its fragment is not available, nothing is
                // shown.
                PartyItemFragment itemFragment = tagAdapter == null ? null : tagAdapter.getFragment(0);
                if (itemFragment != null) {
                    LiveListData liveItem = itemFragment.pickRandomLive(); // pick one live
                    if(liveItem != null) showRecommendAudioDialog(liveItem); // show recommendation dialog
                }
            }
        }
    }

    /**
     * Sets up the TabLayout and ViewPager with the tags data.
     * @param tags the tags data
     */
    private void setupTagTabs(HomeTagModule tags) {
        if (HttpStatusHelp.isSuccess(tags)) {
            reloadView.setVisibility(View.GONE); // hide the reload view
            tagAdapter = new HomeTagFragmentPagerAdapter(this, tags.getList()); // init adapter
            viewPager.setAdapter(tagAdapter); // set the fragments from adapter to viewpager
            // A limit equal to the tag count keeps every tag page created, so getFragment(0) can
            // find the first page later. ViewPager2 rejects a limit of 0, so the limit is at least
            // one.
            viewPager.setOffscreenPageLimit(Math.max(1, tagAdapter.getItemCount()));

            // binding the tabs with viewpager
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, this::bindTabView);
            tabLayoutMediator.attach();

            // select the default tag from the response
            for (int i = 0; i < tags.getList().size(); i++) {
                if (tags.getList().get(i).isIs_default()) {
                    viewPager.setCurrentItem(i);
                }
            }
        } else onError(); // show the reload view on failure
    }

    /**
     * Binds the tab view with the fragment.
     */
    private void bindTabView(TabLayout.Tab tab, int position) {
        // check if tab has already a customView, if not - inflate and save it
        View customView = tab.getCustomView();
        // The mediator can rebind the same tab, so an existing custom view is reused instead of
        // inflating another one.
        if (customView == null) {
            customView = getLayoutInflater().inflate(R.layout.layout_custom_tab_party_tag_item, null);
            tab.setCustomView(customView); // Save the custom view in the tab right away
        }

        TextView tabTitle = customView.findViewById(R.id.tvTabTitle);
        tabTitle.setText(tagAdapter.getPageTitle(position));
    }

    /**
     * Observes the data changes in the ViewModel.
     */
    private void observeViewModel() {
        if (viewModel == null) return;
        // observe for tags from model class
        // if there is new data set, trigger onTagsLoaded()
        viewModel.audioTags.observe(this, data -> onTagsLoaded(data));
        viewModel.liveCheck.observe(this, data -> onLiveCheckLoaded(data));
    }

}
