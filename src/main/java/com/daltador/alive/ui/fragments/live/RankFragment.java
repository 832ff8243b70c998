/*
 * Ranking screen whose tabs and pages come from RankPagerAdapter. onViewReady builds pages from
 * the account alone and links the tab titles to the pager. On a successful response, onRankLoaded
 * replaces the adapter with one built from the loaded list and links the titles again. Selecting a
 * tab recolors the tab text and passes the position to an optional listener, and the back view
 * finishes the host activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.RankPagerAdapter;

import com.daltador.alive.mvp.presenter.RankPresenter;
import app.contract.RankView;

public class RankFragment extends ViewFragmentBase implements RankView, View.OnClickListener {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private View rootView;
    private RankPresenter presenter;
    private RankTabListener tabListener;

    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void onViewReady() {
        setupTabs();
    }

    private void setupTabs() {
        RankPagerAdapter adapter = new RankPagerAdapter(this, getAccount());
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen, so switching tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // Tab titles come from the adapter's getPageTitle for each position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener is optional. Colors always change. A tab.getPosition() of 1 picks the second
                // color pair. 0 and every other value use the first pair, as in the else branch.
                if (tabListener != null) tabListener.onTabSelected(tab.getPosition());
                if (tab.getPosition() == 0) {
                    tabLayout.setTabTextColors(Color.parseColor("#826C99"), getResources().getColor(R.color.white));
                } else if (tab.getPosition() == 1) {
                    tabLayout.setTabTextColors(Color.parseColor("#AC8E83"), getResources().getColor(R.color.white));
                } else {
                    tabLayout.setTabTextColors(Color.parseColor("#826C99"), getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initControls(View rootView) {
        this.rootView = rootView.findViewById(R.id.viewRoot);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tabs);
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    @Override
    public void onRankLoaded(BaseModule res) {
        // Responses that HttpStatusHelp does not treat as success are ignored and the current
        // pages stay; a successful one is cast to RankModule.
        if (HttpStatusHelp.isSuccess(res)) {
            RankModule rankModule = (RankModule) res;
            RankPagerAdapter adapter = new RankPagerAdapter(this, rankModule.getList(), getAccount());
            viewPager.setAdapter(adapter);
            // ViewPager2 rejects an offscreen limit of 0, so an empty list still passes 1, and 4
            // pages give a limit of 4.
            viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
            // A new mediator is attached for the new adapter, and the tab selection listener added
            // in setupTabs stays on tabLayout.
            new TabLayoutMediator(tabLayout,viewPager,(tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
        }
    }

    /**
     * May be left unset, since onTabSelected checks for null.
     */
    public void setTabListener(RankTabListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Receives the position of each newly selected tab before the tab colors change.
     */
    public interface RankTabListener {
        void onTabSelected(int position);
    }

    /**
     * Only viewBack has this listener, so any click finishes the host activity with its exit
     * transition when one is attached.
     */
    @Override
    public void onClick(View v) {
        if (getHostActivity() != null) androidx.core.app.ActivityCompat.finishAfterTransition(getHostActivity());
    }

    /**
     * Stores the presenter and adds it as an observer of this fragment's lifecycle.
     */
    public void bindPresenter(RankPresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * The cast throws ClassCastException for objects that are not a RankPresenter.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((RankPresenter)presenter);
    }

}
