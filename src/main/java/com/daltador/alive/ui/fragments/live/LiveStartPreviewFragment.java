/*
 * Hosts the setup screen shown before a live stream starts. It takes the start options from its
 * arguments, passes them all to a LiveStreamPagerAdapter, and shows that adapter's pages in a
 * ViewPager2. A TabLayoutMediator links the tab strip to the pager, but the strip itself is
 * hidden. newInstance is what fills the argument keys that onViewReady reads back. initControls
 * must find both views before onViewReady runs.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.medal.LiveStreamPagerAdapter;

public class LiveStartPreviewFragment extends ViewFragmentBase {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    private LiveStreamPagerAdapter pagerAdapter;
    /**
     * Raw list of page titles passed to the adapter. onViewReady refills it with exactly one
     * entry.
     */
    private List tabTitles = new ArrayList<String>();

    private boolean liveFirst;
    private boolean liveChina;
    private int liveQuality;
    private boolean liveFace;
    private boolean liveCertification;
    private int state;
    private int count;
    private int coverState;
    private String liveTitle;
    private String liveCover;
    private boolean isAudioRoom;

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    /**
     * Packs every option into the arguments under the keys that onViewReady reads back.
     * stickerCount is stored under "Count".
     */
    public static LiveStartPreviewFragment newInstance(boolean liveChina, boolean liveCertification,
                                                       boolean liveFirst, boolean liveFace,
                                                       int state, int quality, int stickerCount,
                                                       String liveTitle, String liveCover,
                                                       int coverState, boolean isAudioRoom) {
        Bundle args = new Bundle();
        LiveStartPreviewFragment fragment = new LiveStartPreviewFragment();
        args.putInt("State", state);
        args.putInt("LiveQuality", quality);
        args.putBoolean("LiveCertification", liveCertification);
        args.putBoolean("LiveFirst", liveFirst);
        args.putBoolean("LiveFace", liveFace);
        args.putBoolean("LiveChina", liveChina);
        args.putInt("Count", stickerCount);
        args.putString("LiveTitle", liveTitle);
        args.putString("LiveCover", liveCover);
        args.putInt("CoverState", coverState);
        args.putBoolean("isAudioRoom", isAudioRoom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_start_mode_preview;
    }

    @Override protected void onViewReady() {
        // Without arguments, liveFirst stays false and the other fields keep Java defaults, so
        // liveQuality is 0 there. If arguments exist but lack the key, liveQuality is 1.
        this.liveFirst = false;
        if (getArguments() != null) {
            liveFirst = getArguments().getBoolean("LiveFirst", false);
            liveChina = getArguments().getBoolean("LiveChina", false);
            liveQuality = getArguments().getInt("LiveQuality", 1);
            liveFace = getArguments().getBoolean("LiveFace", false);
            liveCertification = getArguments().getBoolean("LiveCertification", false);
            state = getArguments().getInt("State", 0);
            count = getArguments().getInt("Count", 0);
            liveTitle = getArguments().getString("LiveTitle", "");
            liveCover = getArguments().getString("LiveCover", "");
            coverState = getArguments().getInt("CoverState", 0);
            isAudioRoom = getArguments().getBoolean("isAudioRoom", false);
        }

        // Clearing first keeps titles from piling up if onViewReady runs again on the same
        // instance. Both branches add one title, so the list holds exactly one.
        tabTitles.clear();
        if(isAudioRoom) {
            tabTitles.add("");
        }
        else {
            tabTitles.add("");
        }

        pagerAdapter = new LiveStreamPagerAdapter(getHostActivity(), tabTitles, liveFirst,
                liveChina, liveCertification, liveFace, state, liveQuality, count, liveTitle, liveCover, coverState, isAudioRoom);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays created. ViewPager2 throws for a
        // limit below 1 other than -1, so the adapter must report at least one page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // The strip is hidden, but the mediator below is still attached, so tabs keep their titles
        // from pagerAdapter.getPageTitle.
        tabLayout.setVisibility(View.GONE);
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> this.configureTab(tab, position)).attach();
    }

    @Override protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        // The pager is found through findChildView and cast, so that view must be a ViewPager2.
        viewPager = (ViewPager2) findChildView(R.id.viewPager);
    }
}
