/*
 * A bottom sheet of tabbed viewer lists backed by ViewerCountPagerAdapter, with TabLayoutMediator
 * tying the tabs to a ViewPager2. The "Id" argument chooses the starting tab. While the dialog is
 * alive, IntArrayHolder events from the EventBus update the adapter's titles and refresh the tab
 * labels. The sheet is three quarters of the screen tall.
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

import app.medal.ViewerCountPagerAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import events.IntArrayHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomUsersDialog extends BaseDialogFragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ViewerCountPagerAdapter pagerAdapter;

    /**
     * Each tab takes its label from the adapter's page title at the same index.
     */
    private void bindTab(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    public static RoomUsersDialog newInstance(int selectTab) {
        Bundle args = new Bundle();
        RoomUsersDialog fragment = new RoomUsersDialog();
        args.putInt("Id", selectTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_users;
    }

    @Override
    protected void initData() {
        // getInt returns 0 when "Id" is missing, and 0 is also used when there are no arguments.
        int selectTab = getArguments() != null ? getArguments()
                .getInt("Id") : 0;
        // pagerAdapter is created here, so updateTitle checks it for null in case an event arrives
        // first.
        pagerAdapter = new ViewerCountPagerAdapter(this, selectTab);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen so switching tabs does not rebuild them; ViewPager2
        // does not accept 0, so the adapter needs at least one item.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        new TabLayoutMediator(tabLayout,
                viewPager,
                (tab, position) ->
                        bindTab(tab,
                                position))
                .attach();
    }

    @Override
    protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy so title updates are received for the fragment's
        // whole life.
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
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.f;
            window.setAttributes(attr);
            // The height is 75% of the screen, e.g. a 2000px screen gives a 1500px sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (My.Device.getScreenHeight() * 0.75f));
        }
    }


    /**
     * Runs on the main thread because it changes tab views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitle(IntArrayHolder i) {
        if (pagerAdapter != null && i.getValues() != null) {
            for (int j = 0; j < i.getValues().length; j++) {
                int position;
                // Maps value index j to a page: 0 to 1, 1 to 2, 2 to 3, and any higher index to 0,
                // so several extra values overwrite page 0 in turn.
                switch (j) {
                    case 0:
                        position = 1;
                        break;
                    case 1:
                        position = 2;
                        break;
                    case 2:
                        position = 3;
                        break;
                    default:
                        position = 0;
                        break;
                }
                pagerAdapter.updateTitle(position, i.getValues()[j]);
                int tabPosition;
                // The tab to refresh: j 0 gives tab 0, 1 gives tab 2, 2 gives tab 1, higher j
                // gives tab j. With values [a, b, c], page 1 gets a and tab 0 is relabelled, page
                // 2 gets b and tab 2 is relabelled, and page 3 gets c and tab 1 is relabelled.
                switch (j) {
                    case 1:
                        tabPosition = 2;
                        break;
                    case 2:
                        tabPosition = 1;
                        break;
                    default:
                        tabPosition = j;
                        break;
                }
                TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
                // getTabAt returns null for an index past the last tab, so those updates change
                // the title without relabelling any tab.
                if (tab != null) {
                    tab.setText(pagerAdapter.getPageTitle(tabPosition));
                }
            }
        }
    }
}
