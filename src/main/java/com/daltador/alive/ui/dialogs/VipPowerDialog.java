package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.medal.VipPowerPagerAdapter;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;

// Dialog to show VIP power privileges using ViewPager and TabLayout
public class VipPowerDialog extends BaseDialogFragment implements View.OnClickListener {
    private int position;
    private ArrayList privileges;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    // Set the selected tab position
    private void setCurrentTab() {
        viewPager.setCurrentItem(this.position);
    }

    // Factory method to create a new instance of VipPowerDialog
    public static VipPowerDialog newInstance(ArrayList privileges, int position) {
        Bundle args = new Bundle();
        // The list is stored as a Serializable, so its elements must be Serializable for the
        // arguments to be saved with the fragment state.
        args.putSerializable("Extra", privileges);
        args.putInt("Position", position);
        VipPowerDialog dialog = new VipPowerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_vip_power;
    }

    @Override
    protected void initData() {
        // Retrieve privileges and position from arguments
        if (getArguments() != null) {
            // Missing arguments leave privileges null and position 0, and the early return below
            // then builds no tabs or pages.
            this.privileges = (ArrayList) getArguments().getSerializable("Extra");
            this.position = getArguments().getInt("Position");
        }

        if (this.privileges == null) {
            return;
        }

        // Add tabs to TabLayout based on privileges
        Iterator it = this.privileges.iterator();
        while (it.hasNext()) {
            // Every element must be a RolePrivilege or this cast fails. Tabs are added in list
            // order, so tab i matches page i of the adapter.
            UserVipListModule.ListBean.RolePrivilege privilege = (UserVipListModule.ListBean.RolePrivilege) it.next();
            TabLayout.Tab tab = this.tabLayout.newTab();
            // Inflated without a parent because the view is handed to the tab rather than attached
            // here.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_v_power_tab_item, (ViewGroup) null);
            ImageView imageView = v.findViewById(R.id.ivImage);
            Glide.with(this).load(privilege.getIco()).into(imageView);
            tab.setCustomView(v);
            this.tabLayout.addTab(tab);
        }

        // Set up the ViewPager with an adapter
        VipPowerPagerAdapter adapter = new VipPowerPagerAdapter(this, this.privileges);
        this.viewPager.setAdapter(adapter);
        // Keeps every page alive so switching tabs never rebuilds one. An empty list keeps the
        // default, since ViewPager2 accepts only a limit of 1 or more, or its default value.
        if (adapter.getItemCount() > 0) {
            this.viewPager.setOffscreenPageLimit(adapter.getItemCount());
        }
        // Deferred to a later pass of the message loop so the jump to the start position runs
        // after the adapter is attached and the pager has laid out.
        this.viewPager.post(() -> {
            setCurrentTab();
        });

        // Synchronize ViewPager with TabLayout
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Forwards each scroll position and offset to the tab layout while the pager
                // moves.
                getTabLayout(VipPowerDialog.this).setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Set listener for tab selection changes
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Two of the three callbacks move the pager to the tab's page; the third is left
            // empty.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getViewPager(VipPowerDialog.this).setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                getViewPager(VipPowerDialog.this).setCurrentItem(tab.getPosition());
            }
        });
    }

    // Getter for ViewPager2 instance
    static ViewPager2 getViewPager(VipPowerDialog dialog) {
        return dialog.viewPager;
    }

    // Getter for TabLayout instance
    static TabLayout getTabLayout(VipPowerDialog dialog) {
        return dialog.tabLayout;
    }

    @Override
    protected void initControls(View view) {
        // Initialize UI components
        this.tabLayout = view.findViewById(R.id.tabs);
        this.viewPager = view.findViewById(R.id.viewPager);
        view.findViewById(R.id.ivExit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss the dialog on exit button click
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Configure dialog window properties
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // At the bottom. The transparent background and zero dim amount let the layout draw
        // its own frame over an undimmed screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        // Full width and content height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
