/*
 * Shows a two-part tabbed pager. initControls finds the ViewPager2 and TabLayout in the inflated
 * layout. onViewReady then puts a BillingPagerAdapter on the pager and links the tabs to it with
 * TabLayoutMediator. onViewReady dereferences both views, so it relies on initControls having run
 * first.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;

import app.medal.BillingPagerAdapter;

/**
 * 提现流水
 */
public class BillingFragment
        extends
        ViewFragmentBase
        implements
        View.OnClickListener {

    private @Nullable TabLayout tabLayout;

    /**
     * Each tab's label is the adapter's page title at the same position. The mediator calls this
     * each time it builds the tabs.
     */
    private static void bindTab(BillingPagerAdapter adapter,  TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    private @Nullable
    ViewPager2 viewPager;

    /**
     * 新建实例
     */
    public static BillingFragment newInstance() {
        Bundle args = new Bundle();
        BillingFragment fragment = new BillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_billing;
    }

    @Override
    protected void onViewReady() {
        BillingPagerAdapter adapter = new BillingPagerAdapter(this);
        // The offscreen limit is set to the page count, so every page is created and kept once the
        // pager is shown; with three pages, all three stay attached. ViewPager2 accepts only
        // values of 1 or more here, apart from its default constant, so the adapter must report at
        // least one page.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // The adapter has to be on the pager before the mediator attaches, because attach throws
        // when the pager has no adapter.
        viewPager.setAdapter(adapter);
        // use auto mediator to maintain ViewPager2 and TabLayout link
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTab(adapter, tab, position)).attach();
    }

    @Override
    protected void initControls(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabs);
    }

    @Override
    public void onClick(View view) {
    }
}
