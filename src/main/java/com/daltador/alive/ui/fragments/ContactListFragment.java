/*
 * Hosts a tabbed pager: a ViewPager2 filled by ContactPagerAdapter, with tab titles taken from the
 * adapter through TabLayoutMediator. The optional "Type" argument selects the adapter's type and
 * defaults to 0 when absent, as it is with newInstance. initControls finds the tab and pager views
 * that onViewReady then wires, and each page selection is posted as a RangeHolder event on the
 * default EventBus.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.ContactPagerAdapter;
import events.RangeHolder;

public class ContactListFragment extends ViewFragmentBase implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    public static ContactListFragment newInstance() {
        Bundle args = new Bundle();
        ContactListFragment fragment = new ContactListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the type under "Type", the key that onViewReady reads.
     */
    public static ContactListFragment newInstanceOfType(int newType) {
        Bundle args = new Bundle();

        ContactListFragment fragment = new ContactListFragment();
        args.putInt("Type", newType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used as the TabLayoutMediator strategy, so each tab's label matches the adapter's title for
     * the same position.
     */
    private static void bindTab(ContactPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected void onViewReady() {
        int type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }

        ContactPagerAdapter adapter = new ContactPagerAdapter(this, getAccount(), type);
        viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page alive once it has been
        // created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTab(adapter, tab, position)).attach();
        // Any listener on the default EventBus receives the index of the newly selected page,
        // starting at 0 for the first tab.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Broadcast the selected page index
                org.greenrobot.eventbus.EventBus.getDefault().post(new RangeHolder(position));
            }
        });
    }

    @Override
    protected void initControls(View root) {
        tabLayout = root.findViewById(R.id.tabs);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @Override
    public void onClick(View v) {

    }
}
