/*
 * Shows a bottom sheet with tabs over a ViewPager2 whose pages come from
 * LiveViewerCountPagerAdapter for one live uid. The tabs get their titles from the adapter through
 * a TabLayoutMediator. The dialog is registered on the default EventBus from onCreate to
 * onDestroy. Each IntArrayHolder event updates the adapter's counts and redraws the matching tab
 * titles on the main thread.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.medal.LiveViewerCountPagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

import events.IntArrayHolder;

public class LiveUsersDialog extends BaseDialogFragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private LiveViewerCountPagerAdapter pagerAdapter;

    public static LiveUsersDialog newInstance(int liveUid) {
        Bundle args = new Bundle();
        LiveUsersDialog fragment = new LiveUsersDialog();
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_users;
    }

    @Override
    protected void initData() {
        // Without arguments, the pager is built for uid 0.
        int liveUid = 0;
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }
        pagerAdapter = new LiveViewerCountPagerAdapter(this, liveUid);
        viewPager.setAdapter(pagerAdapter);
        // Using the item count as the offscreen limit keeps every page alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTab(tab, position)).attach();
    }

    @Override
    protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the views exist, which is why updateTitle checks
        // pagerAdapter for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (0.75f * My.Device.getScreenHeight()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitle(IntArrayHolder holder) {
        if (pagerAdapter == null || holder.getValues() == null) return;
        for (int i = 0; i < holder.getValues().length; i++) {
            // Event values fill count slots 1..3; tabs 1 and 2 are shown in swapped order.
            int index = 0;
            switch (i) {
                case 0:
                    index = 1;
                    break;
                case 1:
                    index = 2;
                    break;
                case 2:
                    index = 3;
            }
            pagerAdapter.updateCount(index, holder.getValues()[i]);
            int tabIndex = i;
            // Values {a, b, c} go to slot 1 on tab 0, slot 2 on tab 2 and slot 3 on tab 1.
            if (tabIndex == 1) tabIndex = 2;
            else if (tabIndex == 2) tabIndex = 1;
            TabLayout.Tab tabAt = tabLayout.getTabAt(tabIndex);
            // getTabAt returns null for a position beyond the tab count, so such values update
            // only the adapter.
            if (tabAt != null) tabAt.setText(pagerAdapter.getPageTitle(tabIndex));
        }
    }

    private void bindTab(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }
}
