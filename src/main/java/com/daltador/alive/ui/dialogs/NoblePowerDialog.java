/*
 * Shows a bottom sheet with one tab and one ViewPager2 page per noble privilege, opening at a
 * chosen index. newInstance stores the parcelable list and the start position in the arguments.
 * initData reads them, builds a custom tab with a Glide-loaded icon for each item, and binds a
 * NoblePowerPagerAdapter over the same list. Two listeners keep tabs and pages in step: page
 * scrolling moves the tab indicator, and tab taps set the pager item. The only view given this
 * click listener is the exit icon, and a click dismisses the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.google.android.material.tabs.TabLayout;

import pager.NoblePowerPagerAdapter;

import java.util.ArrayList;

public class NoblePowerDialog extends BaseDialogFragment implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Raw list. Each element is cast to NobleListModule.ListBean.PrivilegeListBean when the tabs
     * are built.
     */
    private ArrayList powerList;
    /**
     * Start page index read from the arguments and applied once by selectInitialPage.
     */
    private int position;

    private void selectInitialPage() {
        viewPager.setCurrentItem(position);
    }

    /**
     * The list's elements must be Parcelable, because it is stored with putParcelableArrayList.
     */
    public static NoblePowerDialog newInstance(ArrayList list, int pos) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("Extra", list);
        args.putInt("Position", pos);
        NoblePowerDialog dialog = new NoblePowerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return   R.layout.dialog_noble_power;
    }



    @Override
    protected void initData() {
        // Uses tabLayout and viewPager, so it relies on initControls having run first.
        if (getArguments() != null) {
            powerList = getArguments().getParcelableArrayList("Extra");
            position = getArguments().getInt("Position");
        }
        // With no list, the dialog gets no tabs, no adapter and no listeners.
        if (null == powerList) return;
        for (Object noblePower : powerList) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with a null parent, so the inflater does not apply the item root's layout
            // params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_noble_power_tab_item, null);
            ImageView imageView = view.findViewById(R.id.ivImage);
            com.bumptech.glide.Glide.with(this).load(((NobleListModule.ListBean.PrivilegeListBean) noblePower).getIco()).into(imageView);
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        NoblePowerPagerAdapter adapter = new NoblePowerPagerAdapter(this, powerList);
        viewPager.setAdapter(adapter);
        // Keeps every page alive, so 4 privileges give a limit of 4. The max with 1 avoids passing
        // 0 for an empty list, which ViewPager2 rejects.
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
        // Posted so the jump happens after the pager has been laid out with its adapter.
        viewPager.post(this::selectInitialPage);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Moves the indicator with the swipe offset, so page 1 at offset 0.5 puts it
                // halfway between tabs 1 and 2.
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int state) {
                super.onPageSelected(state);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab also sets the pager to that tab's page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);
        view.findViewById(R.id.ivExit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
