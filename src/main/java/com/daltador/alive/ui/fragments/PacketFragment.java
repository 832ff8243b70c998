/*
 * Hosts a tabbed pager of packet pages. PacketPagerAdapter is built from packetId and tabIndex,
 * and TabLayoutMediator links its pages to the tab strip, taking each title from the adapter. Both
 * values are read only when onViewReady builds the adapter, so setTabIndex and setPacketId take
 * effect only if called before then. If never set, both stay 0.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import packet.PacketPagerAdapter;

public class PacketFragment extends ViewFragmentBase {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private int tabIndex;
    private long packetId;

    private static void bindTab(PacketPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getTabTitle(position));
    }

    public static PacketFragment newInstance() {
        Bundle bundle = new Bundle();
        PacketFragment fragment = new PacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_packet;
    }

    @Override
    protected void onViewReady() {
        PacketPagerAdapter adapter = new PacketPagerAdapter(packetId, tabIndex, this);
        viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page created, so switching
        // tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());

        TabLayoutMediator tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindTab(adapter, tab, position));
        // Until attach is called, the tab strip stays empty and does not follow the pager.
        tabMediator.attach();
    }

    @Override
    protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setPacketId(long packetId) {
        this.packetId = packetId;
    }
}
