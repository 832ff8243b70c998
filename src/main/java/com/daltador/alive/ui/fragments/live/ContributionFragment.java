/*
 * Shows contribution rankings as a row of head tabs above a ViewPager2, whose pages and TabLayout
 * titles come from a ContributionPagerAdapter. The presenter delivers the rank list to
 * showUserRank. That method pulls out the entry with id 7 to drive the over-all toggle, builds one
 * head tab per remaining entry, and loads the first entry's sub list into the pager. Clicking a
 * head tab highlights it and swaps in a new adapter for its sub list. The presenter must be bound
 * before the view is ready, because both tab setup paths return early without it. Clicks on the
 * over-all and back views are only posted on the EventBus.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.contract.ContributionPresenterContract;
import app.contract.ModuleRefreshView;
import events.ContributionBackEvent;
import events.NameHolder;
import app.medal.ContributionPagerAdapter;

public class ContributionFragment extends ViewFragmentBase implements ModuleRefreshView, View.OnClickListener {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * The toggle's checked state is set inverted from the all-rank flag, and it is clickable only
     * when the response held an entry with id 7.
     */
    private ImageWithTextView overAllView;
    private View backView;
    private LinearLayout headTabContainer;

    private ContributionPresenterContract presenter;
    /**
     * Passed to every adapter built here, including the one setupTabs builds from onViewReady.
     */
    private int type;

    /**
     * The type is stored under "Type" and read back only in showUserRank after a successful
     * response, so until then the type field stays 0.
     */
    public static ContributionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        ContributionFragment fragment = new ContributionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contribution;
    }

    @Override
    public void refreshOverAll(boolean check) {
        // Passes the negated flag, the same inversion showUserRank applies.
        overAllView.setCheck(!check);
    }

    @Override
    protected void onViewReady() {
        setupTabs();
    }


    @Override
    protected void initControls(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        overAllView = view.findViewById(R.id.viewOverAll);
        backView = view.findViewById(R.id.viewBack);
        headTabContainer = view.findViewById(R.id.headTabContainer);

        overAllView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }


    @Override
    public void showUserRank(LiveUserRankModule data) {
        // A failed response changes nothing, so the head tabs and pager keep what they showed
        // before.
        if (HttpStatusHelp.isSuccess(data)) {
            LiveUserRankModule module = data;
            type = getArguments().getInt("Type");
            boolean isAll = false;
            // The entry with id 7 is never shown as a head tab; its presence only marks the
            // all-rank option. Breaking right after the removal stops the for-each loop from
            // touching the changed list again. Example: ids [7, 1, 3] give isAll = true and head
            // tabs for 1 and 3.
            for (LiveUserRankModule.ListBean bean : module.getList()) {
                if (bean.getId() == 7) {
                    isAll = true;
                    module.getList().remove(bean);
                    break;
                }
            }
            // For type 2 the checked state follows the live module's is_rank_all flag instead of
            // isAll, inverted the same way; for example, is_rank_all true gives setCheck(false).
            if (type == 2) {
                overAllView.setCheck(!presenter.getLiveModule().getLive().isIs_rank_all());
            } else {
                overAllView.setCheck(!isAll);
            }
            // Without an id 7 entry the toggle cannot be clicked, whatever its checked state.
            overAllView.setClickable(isAll);

            addHeadTabs(module.getList());
            // An empty list leaves the head row empty and the pager on its previous adapter.
            if (!module.getList().isEmpty()) {
                // Highlight first tab
                highlightHeadTab(module.getList().get(0).getId());
                loadSubTabs(module.getList().get(0), module.getList().get(0).getSub_list(), type);
            }
        }
    }

    /**
     * Each click rebuilds the pager for that item's sub list, even when the same tab is clicked
     * again; type is the value read in showUserRank.
     */
    private void onHeadTabClicked(LiveUserRankModule.ListBean rankItem, View v) {
        highlightHeadTab(rankItem.getId());
        loadSubTabs(rankItem, rankItem.getSub_list(), type);
    }

    /**
     * Clears and rebuilds the head row with one bold, 30dp-high TextView per item, in list order.
     * The item id goes into the view tag so highlightHeadTab can match it.
     */
    private void addHeadTabs(List<LiveUserRankModule.ListBean> rankItems) {
        headTabContainer.removeAllViews();

        for (LiveUserRankModule.ListBean rankItem : rankItems) {
            TextView headTab = new TextView(getContext());
            headTab.setPaddingRelative((int) My.Device.dpToPixels(16), 0, (int) My.Device.dpToPixels(16), 0);
            headTab.setTextSize(15);
            headTab.setGravity(Gravity.CENTER);
            headTab.setTypeface(Typeface.DEFAULT_BOLD);
            headTab.setText(rankItem.getName());
            headTab.setTag(rankItem.getId());
            headTab.setOnClickListener(v -> onHeadTabClicked(rankItem, v));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) My.Device.dpToPixels(30));
            params.setMarginEnd((int) My.Device.dpToPixels(8));
            headTabContainer.addView(headTab, params);
        }
    }

    /**
     * Styles the child whose tag equals rankId as selected and every other tagged TextView as
     * normal; an id that is not present leaves all tabs normal.
     */
    public void highlightHeadTab(int rankId) {
        for (int i = 0; i < headTabContainer.getChildCount(); i++) {
            View child = headTabContainer.getChildAt(i);
            if (child == null || child.getTag() == null) continue;
            if (!(child instanceof TextView)) continue;

            // The tags were set from item ids, so this cast unboxes an Integer.
            int tabId = (int) child.getTag();
            if (tabId == rankId) {
                ((TextView) child).setTextColor(ContextHelper.getColor(R.color.lrp_red11));
                child.setBackgroundResource(R.drawable.btn_contribution_check);
            } else {
                ((TextView) child).setTextColor(ContextHelper.getColor(R.color.lrp_black11));
                child.setBackgroundResource(R.drawable.btn_contribution_normal);
            }
        }
    }

    private void setupTabs() {
        if (presenter == null) return;

        // Hands the adapter presenter::getLiveModule rather than the module itself, along with the
        // current type.
        ContributionPagerAdapter adapter = new ContributionPagerAdapter(this, type, presenter::getLiveModule);

        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all pages created, not only the neighbours of the
        // current one.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());

        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindTab(adapter, tab, position)
        ).attach();

        // Disable long click
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() == null) {
                // The TabLayout's first child is the strip that holds one view per tab in tab
                // order, so index i matches tab i. Only tabs without a custom view are touched,
                // and bindTab sets text only, so here that is each tab.
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                View tabView = tabStrip.getChildAt(i);
                tabView.setOnLongClickListener(v -> onTabLongClick(v));
            }
        }
    }

    // Reuse adapter for both main rank page and sub tabs
    private void loadSubTabs(LiveUserRankModule.ListBean rankItem, List subList, int type) {
        if (presenter == null) return;

        // Uses the adapter constructor that takes the selected rank item and its sub list, so the
        // pages now follow that item instead of the type-only set built in setupTabs.
        ContributionPagerAdapter subAdapter = new ContributionPagerAdapter(this, rankItem, subList, type, presenter::getLiveModule);

        viewPager.setAdapter(subAdapter);
        viewPager.setOffscreenPageLimit(subAdapter.getItemCount());

        // A new mediator is attached for the new adapter so the tab titles are rebuilt from its
        // page titles.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindSubTab(subAdapter, tab, position)
        ).attach();
    }

    // helpers for binding tabs
    private static void bindTab(ContributionPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    private static void bindSubTab(ContributionPagerAdapter subAdapter, TabLayout.Tab tab, int position) {
        tab.setText(subAdapter.getPageTitle(position));
    }

    private static boolean onTabLongClick(View v) {
        // Returning true reports the long click as handled, so the tab's default long-click
        // behaviour does not run.
        return true;
    }

    @Override
    public void onClick(View v) {
        // This fragment only posts the events; whatever subscribes to NameHolder or
        // ContributionBackEvent decides what over-all and back do.
        int id = v.getId();
        if (id == R.id.viewOverAll) {
            EventBus.getDefault().post(new NameHolder("over_all"));
        } else if (id == R.id.viewBack) {
            EventBus.getDefault().post(new ContributionBackEvent());
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((ContributionPresenterContract) presenter);
    }

    /**
     * The presenter is added as a lifecycle observer of this fragment. setPresenter casts to
     * ContributionPresenterContract, so any other type throws ClassCastException.
     */
    public void bindPresenter(ContributionPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
}
