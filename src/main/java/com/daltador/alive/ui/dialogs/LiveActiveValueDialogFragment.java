/*
 * Shows a room's heat values in a bottom sheet as tabs over a ViewPager2, with pages and tab
 * titles both coming from one HeatsPagerAdapter. setLiveHeatsData must be called before initData,
 * which builds the adapter from those fields; the values live only in fields, not in the arguments
 * Bundle.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.HeatsPagerAdapter;

public class LiveActiveValueDialogFragment extends BaseDialogFragment {
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TabLayoutMediator tabMediator;
    private ChatRoomData.LiveHeatsBean liveHeats;
    private String roomName;
    private String roomCode;
    private int heatType;
    public LiveActiveValueDialogFragment() {
    }

    /**
     * Tab text comes from the adapter, so titles and pages share one source.
     */
    private static void bindTabTitle(HeatsPagerAdapter pagerAdapter, TabLayout.Tab tab, int position)
    {
        tab.setText(pagerAdapter.getTabTitle(position));
    }

    public static LiveActiveValueDialogFragment newInstance() {
        Bundle args = new Bundle();
        LiveActiveValueDialogFragment fragment = new LiveActiveValueDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_live_active_value;
    }
    @Override
    protected void initData()
    {
        HeatsPagerAdapter adapter = new HeatsPagerAdapter(this, liveHeats, roomName, roomCode, heatType);
        viewPager.setAdapter(adapter);
        // Keeps every page alive, e.g. 3 pages give a limit of 3; ViewPager2 rejects 0, so the
        // adapter must report at least one page.
        viewPager.setOffscreenPageLimit(adapter.getItemCount());
        tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindTabTitle(adapter, tab, position));
        // attach requires the adapter already set on the pager, which the lines above ensure.
        tabMediator.attach();
    }

    /**
     * Stores the data for initData; values set after initData do not reach the adapter.
     */
    public void setLiveHeatsData(ChatRoomData.LiveHeatsBean data, String roomName, String roomCode, int heatType)
    {
        liveHeats = data;
        this.roomName=roomName;
        this.roomCode=roomCode;
        this.heatType = heatType;
    }

    @Override
    public void initControls(View view)
    {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.0f;
            window.setAttributes(attr);
            // Height follows the content; width spans the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}
