/*
 * Shows transaction records as tabs over a ViewPager2. initControls finds both views. onViewReady
 * then sets a RechargeHistoryPagerAdapter on the pager and links tab labels to it with
 * TabLayoutMediator. Any click routed to onClick finishes the host activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;

import app.medal.RechargeHistoryPagerAdapter;

/**
 * 交易记录
 */
public class TransactionFragment extends ViewFragmentBase implements View.OnClickListener {

    private @Nullable TabLayout tabLayout;

    /**
     * Each tab's label is the adapter's page title at the same position, applied whenever the
     * mediator builds the tabs.
     */
    private static void bindTab( RechargeHistoryPagerAdapter adapter,  TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    private @Nullable 
    ViewPager2 viewPager;

    /**
     * 新建实例
     */
    public static TransactionFragment newInstance() {
        Bundle args = new Bundle();
        TransactionFragment fragment = new TransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction;
    }

    @Override
    protected void onViewReady() {
        RechargeHistoryPagerAdapter adapter = new RechargeHistoryPagerAdapter(this);
        // No offscreen limit is set, so pages are created as the pager reaches them. The adapter
        // must be on the pager before the mediator attaches.
        viewPager.setAdapter(adapter);
        // use auto mediator to maintain ViewPager2 and TabLayout link
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTab(adapter, tab, position)).attach();
    }

    @Override
    protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
    }

    @Override
    public void onClick(View view) {
        // Finishes the host only while the fragment is attached to one.
        if (getHostActivity() != null) {
            this.getHostActivity().finish();
        }
    }
}
