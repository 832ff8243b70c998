/*
 * Shows rank categories as tabs over a ViewPager2, with a back button and a tip icon that opens a
 * popup describing the current category. onViewReady asks the presenter, which is set only through
 * setPresenter, to loadData. The result returns to showRankTags; on success it stores the list,
 * builds a RankTabPagerAdapter and the tabs, and shows the tip icon only while the current
 * category has a non-empty description. The page callback and the popup both index rankList by
 * pager position, so the list order must match the adapter's pages.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.contract.ModuleCallback;
import app.contract.SimpleCallback;
import errors.ActivityUtils;
import app.medal.RankTabPagerAdapter;

import java.util.List;

public class RoomRankFragment extends ViewFragmentBase implements ModuleCallback, View.OnClickListener {
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * Null until a successful showRankTags; read by the page callback and by showTipPopup.
     */
    private List rankList;
    private SimpleCallback presenter;
    private View tipView;
    private PopupWindow tipPopup;
    private TextView tipText;

    public static RoomRankFragment newInstance() {
        Bundle args = new Bundle();
        RoomRankFragment fragment = new RoomRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void bindTabTitle(RankTabPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_rank;
    }

    @Override
    protected void onViewReady() {
        presenter.loadData();
    }

    @Override
    protected void initControls(final View contentView) {
        // Without a context, the method returns before binding any view, so every view field stays
        // null.
        if(this.getContext() == null) {
            return;
        }
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)contentView.findViewById(R.id.pnlHeader).getLayoutParams();
        // Pushes the header below the status bar; the header's parent must be a LinearLayout, or
        // this cast fails.
        layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this.getContext());
        this.viewPager = contentView.findViewById(R.id.viewpager);
        this.tabLayout = contentView.findViewById(R.id.tabs);
        this.tipView = contentView.findViewById(R.id.viewTip);
        contentView.findViewById(R.id.viewBack).setOnClickListener(this);
        this.tipView.setOnClickListener(this);
    }

    public void attachPresenter(SimpleCallback presenter) {
        this.getLifecycle().addObserver(this.presenter = presenter);
    }

    public void setTipVisible(final boolean setVisible) {
        this.tipView.setVisibility(setVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRankTags(RankModule module) {
        // Responses that are not a success are ignored, which leaves the pager empty and the tip
        // icon as it was.
        if (HttpStatusHelp.isSuccess(module)) {
            RankModule rankModule = module;
            this.rankList = rankModule.getList();
            RankTabPagerAdapter adapter = new RankTabPagerAdapter(this, rankModule.getList(), this.getAccount());
            viewPager.setAdapter(adapter);
            // Skipped for an empty list, because ViewPager2 rejects a limit of 0.
            if (adapter.getItemCount() > 0) {
                viewPager.setOffscreenPageLimit(adapter.getItemCount());
            }
            final TabLayoutMediator mediator = new TabLayoutMediator(this.tabLayout, viewPager, (tab, position) -> {
                bindTabTitle(adapter, tab, position);
            });
            mediator.attach();
            this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(final int position) {
                    super.onPageSelected(position);
                    // Guards against an empty list before indexing it by position.
                    if(rankList == null || rankList.isEmpty()) {
                        return;
                    }
                    // Example: if the entry at position 2 has an empty or null description, the
                    // icon is hidden while page 2 is shown.
                    RoomRankFragment.this.setTipVisible(!TextUtils.isEmpty(((RankModule.ListBean)rankList.get(position)).getDescribe()));
                }
            });
            // Sets the icon state for the first page directly, since the new adapter starts on
            // position 0.
            if (this.rankList != null && !this.rankList.isEmpty()) {
                this.setTipVisible(!TextUtils.isEmpty(((RankModule.ListBean)this.rankList.get(0)).getDescribe()));
            }
        }
    }

    private void showTipPopup() {
        // The popup is built once and then reused: 200dp wide, wrapping its height, and dismissed
        // by a tap outside it.
        if(this.tipPopup == null) {
            final View tipView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_room_rank_tip, null);
            this.tipText = tipView.findViewById(R.id.tvText);
            this.tipPopup = new PopupWindow(tipView, (int)My.Device.dpToPixels(200), ViewGroup.LayoutParams.WRAP_CONTENT);
            this.tipPopup.setOutsideTouchable(true);
            this.tipPopup.setFocusable(true);
            this.tipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The text is refreshed on every open from the entry for the page currently shown.
        this.tipText.setText(((RankModule.ListBean)rankList.get(this.viewPager.getCurrentItem())).getDescribe());
        // Mirror the horizontal offset for right-to-left layouts
        int xOffset = (int)My.Device.dpToPixels(8);
        if(My.Device.isRtl()) {
            xOffset = -xOffset;
        }
        // Shown 8dp below the tip icon; the horizontal offset is +8dp in left-to-right layouts and
        // -8dp in right-to-left layouts.
        this.tipPopup.showAsDropDown(this.tipView, xOffset, (int)My.Device.dpToPixels(8), 8388613);
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if(id == R.id.viewTip) {
            this.showTipPopup();
        }
        else if(id == R.id.viewBack && getActivity() != null) {
            ActivityUtils.finishActivity(getActivity());
        }
    }

    @Override
    public void setPresenter(final Object o) {
        // Throws ClassCastException if the object is not a SimpleCallback.
        this.attachPresenter((SimpleCallback)o);
    }
}
