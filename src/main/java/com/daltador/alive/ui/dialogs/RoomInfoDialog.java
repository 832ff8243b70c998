/*
 * Shows a bottom sheet with a title, tabbed pages from RoomDetailPagerAdapter and a report icon.
 * initData reads the room id, title and playback flag from the arguments and hides the report icon
 * during playback. It also passes a RoomInfoListener to the adapter so that its pages can move the
 * selection or close the sheet. Tapping the report icon starts ActivityUserReport for this room
 * through startSharedElementActivity.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.medal.RoomDetailPagerAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class RoomInfoDialog extends BaseDialogFragment implements View.OnClickListener {
    private TabLayout tabLayout;
    private RoomDetailPagerAdapter pagerAdapter;
    /**
     * Holds the last position reported through RoomInfoListener.onPositionChanged.
     */
    private int selectedPosition;
    /**
     * Read from the "Id" argument, which newInstance fills from its userId parameter; sent with
     * the report intent.
     */
    private int roomId;
    private ViewPager2 viewPager;
    private View reportView;
    private TextView titleView;

    /**
     * Callbacks the adapter receives: a position change is stored and pushed back into the
     * adapter, and a close request dismisses the sheet.
     */
    public interface RoomInfoListener {
        void onPositionChanged(int position);

        void onCloseRequested();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    /**
     * Builds the report intent for startSharedElementActivity, which supplies the activity.
     */
    private Intent createReportIntent(Activity activity) {
        return ActivityUserReport.createIntent(activity, 6, roomId);
    }

    /**
     * isPlayback is stored as "Extra"; during playback the report icon is hidden.
     */
    public static RoomInfoDialog newInstance(String title, int userId, boolean isPlayback) {
        Bundle args = new Bundle();
        RoomInfoDialog fragment = new RoomInfoDialog();
        args.putInt("Id", userId);
        args.putString("Title", title);
        args.putBoolean("Extra", isPlayback);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_info;
    }

    @Override
    protected void initData() {
        String title = "";
        boolean isPlayback = false;
        if (getArguments() != null) {
            isPlayback = getArguments().getBoolean("Extra");
            roomId = getArguments().getInt("Id");
            title = getArguments().getString("Title");
        }

        if (isPlayback) {
            reportView.setVisibility(View.GONE);
        }
        else {
            reportView.setVisibility(View.VISIBLE);
        }

        pagerAdapter = new RoomDetailPagerAdapter(this, roomId, isPlayback, new RoomInfoListener() {
            @Override
            public void onPositionChanged(int position) {
                selectedPosition = position;
                pagerAdapter.setPosition(position);
            }

            @Override
            public void onCloseRequested() {
                dismiss();
            }
        });
        titleView.setText(title);
        viewPager.setAdapter(pagerAdapter);
        // Every page stays alive offscreen, so the adapter must have at least one page; attach
        // below needs the adapter already set.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
    }

    @Override
    protected void initControls(final View view) {
        reportView = view.findViewById(R.id.ivReport);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);
        titleView = view.findViewById(R.id.tvTitle);

        reportView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivReport) {
            startSharedElementActivity(this::createReportIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);

            // No background drawable is set, so the theme's window background stays; dimAmount 0
            // leaves the screen behind undimmed.
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            // The height is fixed at 400dp, for example 1200px at
            // density 3.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPixels(400));
        }
    }
}
