/*
 * Shows paged profile search results with a filter bar, a back button and an optional hint banner.
 * loadPage runs a ProfileSearchTask on a pool executor, using a page size of 20, an offset of
 * loadedCount and the token of the last result, and it is guarded by isBusy. onSearchResult
 * receives each result, ends the init state and stores the result. It then either shows a single
 * dialog that reloads on close, or adds the profiles to the adapter with a footer. Scrolling down
 * near the end requests the next page, while a changed filter is saved per screen name and
 * restarts the search from scratch. The inner TrustScoreHint picks one of two hint texts from
 * feature state, account tip flags and account thresholds, and records a dismissal in those tip
 * flags.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ProgressFooterAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ConfigCache;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.help_classes.InitializationState;
import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollUtils;
import com.daltador.alive.ui.custom.ScrollDirectionListener;

import app.content.ChatCellLayouts;
import app.core.ExecutorPools;
import app.feed.adapters.ProfileCell;
import app.feed.adapters.ProfileItemFactory;
import app.feed.adapters.ProfileMenuListener;
import app.listing.ProfileSearchTask;
import app.chat2.MenuAction;
import app.ui.views.SearchFilterView;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports profile opens, profile actions and back navigation to the parent through
 * FindPalCallbacks.
 */
public class FindPalFragment extends BaseAccountFragment implements View.OnClickListener, ProfileMenuListener, SearchFilterView.FilterListener {
    /**
     * Tracks whether a search is running; beginInit and endInit change it, and isBusy reads it
     * through isCheckPassed.
     */
    private InitLifecycle presenter = new InitializationState();
    private View btnBack;
    private AttractionsRecyclerView listProfiles;
    private ProgressFooterAdapter resultAdapter;
    private SearchFilterView profileListController;
    private TrustScoreHint trustHint;
    /**
     * The latest search result, whose token is sent with the next page request. Null means the
     * next request is sent with an empty token.
     */
    private ProfileSearchTask.SearchResult currentSearch;
    /**
     * Non-null while the dialog opened by onSearchResult is showing, which prevents a second one
     * from being opened.
     */
    private DialogContainer obsoleteDialog;
    /**
     * Offset of the next page; it grows by 20 only when a result reports more pages.
     */
    private int loadedCount = 0;
    /**
     * Fires only while scrolling down and while the last result reports more pages.
     */
    private ScrollDirectionListener scrollListener = new ScrollDirectionListener() {
        @Override
        protected void onPositionChanged(RecyclerView view, int firstPosition, int lastPosition) {
            if (!this.isScrollingUp() && FindPalFragment.this.currentSearch != null && FindPalFragment.this.currentSearch.hasMore()) {
                int itemCount = view.getLayoutManager().getItemCount();
                // load the next page when close to the end of the list
                if (itemCount - 1 > 0 && lastPosition >= itemCount - 4) {
                    FindPalFragment.this.loadPage(false);
                }
            }

        }
    };

    public FindPalFragment() {
    }

    /**
     * At the top of the list, the parent handles back and the event is consumed. Otherwise the
     * list smooth-scrolls towards position 0 and the base class's result is returned.
     */
    @Override
    public boolean onLocalBack() {
        AttractionsRecyclerView listView;
        if ((listView = this.getListView()) != null) {
            if (RecyclerScrollUtils.getFirstVisiblePosition(listView) == 0) {
                this.getParentListener().onListAction(this);
                return true;
            }

            RecyclerScrollUtils.smoothScrollToPosition(listView, 0, 10);
        }

        return super.onLocalBack();
    }

    /**
     * Clears the dialog reference first so a later result can open a new dialog, logs the reload
     * and restarts the search from the first page.
     */
    private void onReloadTimer(final DialogInterface dialog) {
        this.obsoleteDialog = null;
        Map params;
        (params = new HashMap()).put("Action", "Reload by timer");
        ServiceCallbacks.logWithExtras("Action Find Pals", params);
        this.loadPage(true);
    }

    protected ProfileCell createAdapterSource() {
        return new ProfileItemFactory(this.getAccountSession(), this, ChatCellLayouts.FriendsListType.FindPal);
    }

    /**
     * Filters are stored in the config cache, keyed by getScreenName.
     */
    public UserSearchFilter buildFilterState() {
        return this.getAccountSession().getConfigCache().getSettings(this.getScreenName());
    }

    private AttractionsRecyclerView getListView() {
        return this.listProfiles;
    }

    /**
     * A filter that matches the stored one is ignored, so resubmitting the same filter does not
     * reload.
     */
    public void applyFilter(UserSearchFilter filter) {
        ConfigCache cache = this.getAccountSession().getConfigCache();
        if (!cache.getSettings(this.getScreenName()).matches(filter)) {
            cache.putSettings(this.getScreenName(), filter);
            this.loadPage(true);
        }

    }

    /**
     * Calls made while a search is busy are dropped. A reset clears the offset, the token and the
     * shown items before the new request. The page size of 20 matches the step added to
     * loadedCount in onSearchResult.
     */
    protected void loadPage(boolean reset) {
        if (!this.isBusy()) {
            this.beginInit();
            if (reset) {
                this.loadedCount = 0;
                this.currentSearch = null;
                this.resultAdapter.clearItems();
            }

            UserSearchFilter filter;
            (filter = this.buildFilterState()).setEnabled(ProfileUtils.isAboveThreshold(this.getAccountSession().getAccount()));
            ProfileSearchTask task;
            (task = new ProfileSearchTask(this, this.getAccountSession())).executeOnExecutor(ExecutorPools.poolExecutor, new ProfileSearchTask.SearchParams[]{new ProfileSearchTask.SearchParams(this.currentSearch != null ? this.currentSearch.getToken() : "", filter, 20, this.loadedCount)});
        }
    }

    /**
     * Uses views found in bindViews, so it must run after that method, as onViewCreated does.
     */
    protected void initControls(View view) {
        this.btnBack.setOnClickListener(this);
        this.resultAdapter = new ProgressFooterAdapter(this.createAdapterSource());
        this.listProfiles.setLayoutManager(new LinearLayoutManager(this.listProfiles.getContext()));
        this.listProfiles.addOnScrollListener(this.scrollListener);
        this.listProfiles.setEmptyView(view.findViewById(R.id.txtInfo));
        this.listProfiles.setAdapter(this.resultAdapter);
        this.refreshAccount(this.getAccountSession(), this.profileListController);
        this.profileListController.setFilter(this.buildFilterState());
    }

    private void bindViews(View view) {
        this.btnBack = view.findViewById(R.id.btnBack);
        this.listProfiles = (AttractionsRecyclerView) view.findViewById(R.id.listProfiles);
        this.trustHint = new TrustScoreHint((ViewStub) view.findViewById(R.id.viewStubTsFindPal));
        this.profileListController = new SearchFilterView(view, this.getAccountSession(), this);
        TextView header = (TextView) view.findViewById(R.id.txtHeader);
        header.setText(ContextHelper.getString(R.string.find_a_pal));
    }

    /**
     * Refreshes the session and the filter view, and does nothing when the filter view is null.
     */
    private void refreshAccount(UserSessionContext profile, SearchFilterView filterView) {
        if (filterView != null) {
            profile.refresh();
            filterView.refresh();
        }

    }

    @Override
    public void showPicker(View view, Bundle savedInstanceState) {

        this.showView(view, savedInstanceState);
    }

    public String getScreenName() {
        return "FragmentFindPal";
    }

    /**
     * The callback target must implement FindPalCallbacks, or the cast throws ClassCastException.
     */
    public FindPalFragment.FindPalCallbacks getParentListener() {
        return (FindPalCallbacks) super.getCallbackTarget();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before the parent is told to leave this list.
        if (view.getId() == this.btnBack.getId()) {
            this.profileListController.hideKeyboard();
            this.getParentListener().onListAction(this);
        }

    }

    public boolean isBusy() {
        return this.presenter.isCheckPassed();
    }

    @Override
    public void refresh() {
        this.hideMenu();
    }

    public void beginInit() {
        this.presenter.beginInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_findpal, container, false);
    }

    /**
     * Order matters here: find the views, wire the controls, evaluate the hint, then load the
     * first page with a reset.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindViews(view);
        this.initControls(view);
        this.trustHint.updateFor(this.getAccountSession());
        this.loadPage(true);
    }

    public void endInit() {
        this.presenter.endInit();
    }

    @Override
    public void onProfileMenuAction(MenuAction action, ModelFindProfile profile) {
    }

    @Override
    public void submitFilter(UserSearchFilter filter) {
        this.applyFilter(filter);
    }

    /**
     * endInit runs before either branch, and the result is stored in both, so its token drives the
     * next page. When isOk() is true, a dialog is shown only if none is open and the activity
     * exists, and closing it triggers a full reload. Otherwise the profiles go into the adapter
     * with the footer state taken from hasMore. The list scrolls to the returned position only for
     * the first page, where loadedCount is 0. For example, two pages that both report more take
     * loadedCount from 0 to 20 and then to 40.
     */
    public void onSearchResult(ProfileSearchTask.SearchResult result) {
        this.endInit();
        this.currentSearch = result;
        if (result.isOk()) {
            FragmentActivity activity = this.getHostActivity();
            if (this.obsoleteDialog == null && activity != null) {
                this.obsoleteDialog = Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.search_result_is_obsolete), this.getResources().getString(R.string.ok), null, null, null, null, null);
                this.obsoleteDialog.setOnCloseListener((dialog) -> {
                    this.onReloadTimer(dialog);
                });
            }
        } else {
            int position = this.resultAdapter.replaceWithFooter(result.getProfiles(), result.hasMore());
            if (this.loadedCount == 0) {
                this.listProfiles.scrollToPosition(position);
            }

            if (result.hasMore()) {
                this.loadedCount += 20;
            }
        }

    }

    @Override
    public void onProfileOpen(ProfileDetails profile) {
        this.getParentListener().onUserUpdated(profile);
    }

    @Override
    public void onProfileAction(ProfileDetails profile, int action) {
        this.getParentListener().onItemAction(profile, action);
    }

    public interface FindPalCallbacks {
        void onUserUpdated(ProfileDetails profile);

        void onItemAction(ProfileDetails profile, int action);

        void onListAction(BaseNestedFragment fragment);

    }

    /**
     * Controls a banner inflated on demand from a ViewStub, re-evaluated when version info
     * changes, that opens settings when tapped and can be dismissed.
     */
    private class TrustScoreHint implements VersionInfoHandler.Listener, View.OnClickListener {
        private View hintView;
        private TextView hintText;
        private View closeButton;
        /**
         * The last state passed to showHint; onClick uses it to choose which tip flag to set.
         */
        private int hintState = 0;
        private ViewStub viewStub;

        TrustScoreHint(ViewStub viewStub) {
            this.viewStub = viewStub;
        }

        private void updateFor(UserSessionContext profile) {
            this.evaluateHint(profile);
        }

        /**
         * Runs only for a non-null session and only when VersionInfoHandler.addListener returns
         * true. When the feature is inactive, state 2 is chosen unless its tip flag is already
         * set, server flag 16 is absent or the account is above the threshold. When the feature is
         * active, state 1 is chosen unless its tip flag is set or the account has a high trust
         * score. For example, an active feature, a clear flag and a low score give state 1.
         */
        private void evaluateHint(UserSessionContext profile) {
            if (profile != null) {
                if (VersionInfoHandler.instance.addListener(this)) {
                    FullProfileDetails account = profile.getAccount();
                    // 0 = no hint, 1 = trust score hint, 2 = low users hint
                    byte state;
                    if (!VersionFeatures.isActive()) {
                        state = 2;
                        if ((account.getTipsFlags() & ToolTipType.FIND_PAL_LOW_USERS) != 0) {
                            state = 0;
                        }

                        if (state == 2 && !VersionInfoHandler.instance.hasServerFlag(16)) {
                            state = 0;
                        }

                        if (state == 2 && ProfileUtils.isAboveThreshold(account)) {
                            state = 0;
                        }
                    } else {
                        state = 1;
                        if ((account.getTipsFlags() & ToolTipType.FIND_PAL_TRUST_SCORE) != 0) {
                            state = 0;
                        }

                        if (state == 1 && ProfileUtils.hasHighTrustScore(account)) {
                            state = 0;
                        }
                    }

                    this.showHint(state, account);
                }
            }
        }

        /**
         * The stub is inflated only once, and both states share that view, so the text is set only
         * at the first inflation. State 1 is shown only when the account is not above the
         * threshold. State 0 hides a view that has already been inflated.
         */
        private void showHint(int state, FullProfileDetails account) {
            this.hintState = state;
            if (state == 2) {
                if (this.hintView == null) {
                    this.hintView = this.viewStub.inflate();
                    this.hintText = (TextView) this.hintView.findViewById(R.id.txt);
                    this.closeButton = this.hintView.findViewById(R.id.btnClose);
                    this.hintText.setText(ContextHelper.getString(R.string.your_results_doesn_t_include_low_users));
                    this.hintView.setOnClickListener(this);
                    this.closeButton.setOnClickListener(this);
                }

                this.hintView.setVisibility(View.VISIBLE);
            } else if (state == 1) {
                if (!ProfileUtils.isAboveThreshold(account)) {
                    if (this.hintView == null) {
                        this.hintView = this.viewStub.inflate();
                        this.hintView.setOnClickListener(this);
                        this.hintText = (TextView) this.hintView.findViewById(R.id.txt);
                        this.closeButton = this.hintView.findViewById(R.id.btnClose);
                        this.hintText.setText(ContextHelper.getString(R.string.trust_score_than_more_users_can_find_increase));
                        this.closeButton.setOnClickListener(this);
                    }

                    this.hintView.setVisibility(View.VISIBLE);
                }
            } else if (this.hintView != null) {
                this.hintView.setVisibility(View.GONE);
            }

        }

        /**
         * Opens the trust and confirmation settings screen, but only while the fragment has a host
         * activity.
         */
        private void openSettings() {
            if (FindPalFragment.this.getHostActivity() != null) {
                FindPalFragment.this.startActivityFromFunction(ActivitySettings::trustAndConfirmationIntent);
            }

        }

        /**
         * Called by VersionInfoHandler, it re-runs the hint decision against the current session.
         */
        @Override
        public void onChanged() {
            UserSessionContext profile = FindPalFragment.this.getAccountSession();
            this.evaluateHint(profile);
        }

        /**
         * The close button sets the tip flag that matches hintState, saves the profile through
         * CurrentSession.updateItem and hides the banner, so evaluateHint will not show it again.
         * A tap anywhere else on the banner opens settings.
         */
        @Override
        public void onClick(View view) {
            UserSessionContext profile;
            if ((profile = FindPalFragment.this.getAccountSession()) != null) {
                FullProfileDetails account = profile.getAccount();
                if (view.getId() == this.closeButton.getId()) {
                    ProfileUpdate update = CurrentSession.toProfileObject(account);
                    if (this.hintState == 2) {
                        update.setTipsFlags(update.getTipsFlags() | ToolTipType.FIND_PAL_LOW_USERS);
                        CurrentSession.updateItem(update);
                        this.showHint(0, account);
                    } else if (this.hintState == 1) {
                        update.setTipsFlags(update.getTipsFlags() | ToolTipType.FIND_PAL_TRUST_SCORE);
                        CurrentSession.updateItem(update);
                        this.showHint(0, account);
                    }
                } else if (view.getId() == this.hintView.getId()) {
                    this.openSettings();
                }
            }

        }
    }
}
