/*
 * Shows moments in tabbed ViewPager2 pages, with a create-moment button and a reload panel.
 * initControls creates a MomentListPresenter with this fragment as its view, binds the views and
 * styles tabs as they change selection. The presenter field is set only through setPresenter, and
 * onViewReady asks that presenter to loadData. Results come back through showMoments, which builds
 * the pager and tabs, or onError, which reveals the reload panel; that panel's action calls
 * loadData again. Avatar and tag taps open either the signed-in user's own profile or another
 * user's profile, and a GlobalData flag triggers a single reload after a moment is posted.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProfileCompletionHelper;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.mvp.presenter.MomentListPresenter;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityMomentCreate;
import com.daltador.alive.ui.activities.ActivityPostDetails;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.BaseMomentFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.contract.ClearView;
import app.contract.MomentListView;
import app.medal.MomentPagerAdapter;

import java.util.List;

public class MomentListFragment extends ViewFragmentBase implements MomentListView, BaseMomentFragment.PostListener, View.OnClickListener {
    private Button createMomentButton;
    private ViewPager2 viewPager;
    /**
     * Made visible by onError and hidden again by each showMoments.
     */
    private View reloadView;
    private TabLayout tabLayout;
    /**
     * Set only through attachPresenter; every loadData call depends on it.
     */
    private ClearView presenter;
    private TabLayoutMediator tabMediator;
    private View reloadActionView;

    public static MomentListFragment newInstance() {
        final Bundle arguments = new Bundle();
        final MomentListFragment fragment = new MomentListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showMoments(final List models) {
        this.reloadView.setVisibility(View.GONE);
        final MomentPagerAdapter adapter = new MomentPagerAdapter(this, models);
        this.viewPager.setAdapter(adapter);
        // ViewPager2 rejects a limit of 0, so an empty model list gets a limit of 1 instead; with
        // 3 models the limit is 3.
        this.viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
        (this.tabMediator = new TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> {
            bindTabView(adapter, tab, position);
        })).attach();
    }

    private void bindTabView(MomentPagerAdapter adapter, TabLayout.Tab tab, int position) {
        // The tab layout is inflated only the first time a tab is bound; later binds reuse the
        // existing custom view and only update its text.
        View customView = tab.getCustomView();
        if (customView == null) {
            customView = LayoutInflater.from(getContext()).inflate(R.layout.layout_big_tab_text, null);
            tab.setCustomView(customView);
        }
        ((TextView) customView.findViewById(R.id.tabTextView)).setText(adapter.getPageTitle(position));
    }

    @Override
    public void onCommentsClick(final ModelFeedCell cell) {
        // Opens the detail screen for the tapped moment's post id.
        this.startActivity(ActivityPostDetails.createIntent(this.getContext(), cell.getPostId()));
    }

    @Override
    protected void onAccountChanged(final UserSessionContext profile) {
        super.onAccountChanged(profile);
        // Logs under the "Lifecycle" tag with the text "onResume", although it runs from
        // onAccountChanged.
        LogUtils.verbose("Lifecycle", "onResume");
        // Reload the list once after a new moment has been posted
        if (GlobalData.getInstance().getBooleanOrDefault("createMomentSuccess", false)) {
            // The flag is cleared before loading, so later account changes do not reload again
            // until something sets it to true once more.
            GlobalData.getInstance().putBoolean("createMomentSuccess", false);
            this.presenter.loadData();
        }
    }

    @Override
    public void onTagSelected(final String s) {
        // Without an account session, every id goes to the other-user profile; with a session,
        // only the signed-in user's own id opens the plain profile screen.
        if (this.getAccountSession() != null && s.equals(this.getAccountSession().getAccount().getUserId())) {
            this.startActivityFromFunction(ActivityProfile::createIntent);
        }
        else {
            this.startActivityFromFunction(activity -> buildProfileIntent(s, activity));
        }
    }

    /**
     * Builds the profile intent for the given user id.
     */
    private static Intent buildProfileIntent(String s, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, s);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_list;
    }

    @Override
    public void onAvatarClick(final ProfileDetails profileDetails) {
        // A null profile is ignored; otherwise getId2 is passed on as the user id.
        if (profileDetails != null) {
            this.onTagSelected(profileDetails.getId2());
        }
    }

    @Override
    protected void onViewReady() {
        this.presenter.loadData();
    }

    @Override
    protected void initControls(final View view) {
        // The presenter receives the current account and this view; its reference is not stored
        // here.
        new MomentListPresenter(this.getAccount(), this);
        this.viewPager = view.findViewById(R.id.viewpager);
        this.tabLayout = view.findViewById(R.id.tabs);
        this.createMomentButton = view.findViewById(R.id.btnCreateMoment);
        this.reloadView = view.findViewById(R.id.viewReload);
        // The action view is looked up inside the reload panel, not in the whole layout.
        this.reloadActionView = this.reloadView.findViewById(R.id.viewAction);
        this.createMomentButton.setOnClickListener((View.OnClickListener)this);
        this.reloadActionView.setOnClickListener((View.OnClickListener)this);

        // Selected tabs get 22sp dark text and unselected tabs 18sp lighter text; reselecting a
        // tab changes nothing. Styling applies only when a tab's custom view is itself a TextView.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTextSize(22.0f);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTextSize(18.0f);
                    textView.setTextColor(Color.parseColor("#8B8DBE"));
                }
            }
        });

    }

    public void attachPresenter(final ClearView clearView) {
        this.getLifecycle().addObserver(this.presenter = clearView);
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        // Only the create button and the reload action are handled; clicks on any other view are
        // ignored.
        if(id != R.id.btnCreateMoment) {
            if(id == R.id.viewAction) {
                this.presenter.loadData();
                return;
            }
        }else {
            // A result of 0 opens the moment editor directly; any other value is passed to
            // ActivityChooseEdit instead.
            int info = ProfileCompletionHelper.getMissingProfileInfoForMoment(this.getAccount());
            if (info == 0) {
                this.startActivityFromFunction(ActivityMomentCreate::newIntent);
                return;
            }
            startActivityFromFunction(activity -> buildChooseEditIntent(info, activity));
        }

    }

    private static Intent buildChooseEditIntent(int info, Activity activity) {
        return ActivityChooseEdit.newIntent(activity, info);
    }

    @Override
    public void onError() {
        this.reloadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.verbose("Lifecycle", "onPause");
    }

    @Override
    public void setPresenter(final Object o) {
        this.attachPresenter((ClearView)o);
    }
}
