/*
 * Shows award pages in a bottom sheet with a tab strip of award icons. newInstance stores the
 * award list and a starting index in the arguments; initData reads them, adds one tab per award
 * with its grey icon, gives the list to TaskAwardPagerAdapter and, after the pager is laid out,
 * moves to the starting page. While the pager scrolls, a page callback moves the tab indicator,
 * and on each selection it loads the colored icon for the selected tab and the grey icon for the
 * rest; tapping a tab changes the page. onDismiss tells an optional DismissCallback.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.medal.TaskAwardPagerAdapter;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

// Dialog to display grade award information
public class GradeAwardDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Holds TaskAwardListModule.ListBean items read from the arguments; it stays null when the
     * arguments lack the list.
     */
    private ArrayList awards;
    /**
     * Starting page index; getInt gives 0 when the key is absent.
     */
    private int position;
    private DismissCallback dismissListener;

    private TabLayout tabLayout;
    private ViewPager2 viewPager;


    /**
     * Static accessors that the anonymous pager and tab callbacks use to reach this dialog's
     * fields.
     */
    static ArrayList getAwards(GradeAwardDialog dialog) {
        return dialog.awards;
    }

    static TabLayout getTabLayout(GradeAwardDialog dialog) {
        return dialog.tabLayout;
    }

    static ViewPager2 getViewPager(GradeAwardDialog dialog) {
        return dialog.viewPager;
    }

    // Converts dp to pixels
    private int dpToPx(int dp) {
        // The result is truncated. For example, 260 dp at density
        // 2.75 gives 715 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    // Selects the current tab based on position
    private void selectCurrentTab() {
        this.viewPager.setCurrentItem(this.position);
    }

    // Creates a new instance of GradeAwardDialog
    public static GradeAwardDialog newInstance(ArrayList awards, int position) {
        Bundle args = new Bundle();
        // putParcelableArrayList needs each element to be Parcelable, and initData later casts
        // each one to TaskAwardListModule.ListBean.
        args.putParcelableArrayList("Extra", awards);
        args.putInt("Position", position);
        GradeAwardDialog dialog = new GradeAwardDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grade_award;
    }

    @Override
    protected void initData() {
        // Retrieve awards and position from arguments
        if (getArguments() != null) {
            this.awards = getArguments().getParcelableArrayList("Extra");
            this.position = getArguments().getInt("Position");
        }

        // Without awards no tabs, adapter or callbacks are set up, and the sheet shows empty.
        if (this.awards == null) {
            return;
        }

        // Add tabs to TabLayout based on awards
        for (Object item : this.awards) {
            TaskAwardListModule.ListBean award = (TaskAwardListModule.ListBean) item;
            TabLayout.Tab tab = this.tabLayout.newTab();
            // Inflated with no parent; TabLayout sizes the custom view when it is set on the tab.
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.layout_grade_award_tip_tab_item, (ViewGroup) null);
            ImageView imageView = customView.findViewById(R.id.ivImage);
            // Every tab starts grey; onPageSelected swaps in the colored icon for the selected
            // page.
            Glide.with(this).load(award.getIco_grey()).into(imageView);
            tab.setCustomView(customView);
            this.tabLayout.addTab(tab);
        }

        // Set up the ViewPager with an adapter
        TaskAwardPagerAdapter adapter = new TaskAwardPagerAdapter(this, this.awards);
        this.viewPager.setAdapter(adapter);
        // The limit equals the page count, so all pages stay built; with five awards the limit is
        // five.
        this.viewPager.setOffscreenPageLimit(adapter.getItemCount());
        // Posted so the jump to the starting page runs after the pager has been laid out with its
        // adapter.
        this.viewPager.post(() -> selectCurrentTab());

        // Synchronize ViewPager with TabLayout
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                super.onPageScrolled(position, offset, offsetPixels);
                // Passing true also updates the selected tab's text state as the indicator slides
                // between tabs.
                getTabLayout(GradeAwardDialog.this).setScrollPosition(position, offset, true);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Tab i matches award i because tabs were added in list order; every tab is
                // reloaded on each selection, so at most one shows the colored icon.
                for (int i = 0; i < getTabLayout(GradeAwardDialog.this).getTabCount(); i++) {
                    TabLayout.Tab tab = getTabLayout(GradeAwardDialog.this).getTabAt(i);
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        if (customView != null) {
                            ImageView imageView = customView.findViewById(R.id.ivImage);
                            if (i == position) {
                                Glide.with(GradeAwardDialog.this).load(((TaskAwardListModule.ListBean) getAwards(GradeAwardDialog.this).get(i)).getIco())
                                        .into(imageView);
                            } else {
                                Glide.with(GradeAwardDialog.this).load(((TaskAwardListModule.ListBean) getAwards(GradeAwardDialog.this).get(i)).getIco_grey())
                                        .into(imageView);
                            }
                        }
                    }
                }
            }
        });

        // Set listener for tab selection changes
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap sets the pager page, whose onPageSelected then recolors the icons; a
                // reselect does the same.
                getViewPager(GradeAwardDialog.this).setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                getViewPager(GradeAwardDialog.this).setCurrentItem(tab.getPosition());
            }
        });
    }

    public void setDismissListener(DismissCallback listener) {
        this.dismissListener = listener;
    }

    @Override
    protected void initControls(View view) {
        // Initialize UI components
        this.tabLayout = view.findViewById(R.id.tabs);
        this.viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    public void onClick(View v) {
        // Dismiss the dialog on click
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener set through setDismissListener is notified only when one is present.
        super.onDismiss(dialog);
        // Notify listener on dialog dismissal
        if (this.dismissListener != null) {
            // The listener receives a fixed string argument.
            this.dismissListener.notifyDismissed("hello");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Configure dialog window properties
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // The sheet height is the screen height minus 260 dp; for example, 2400 px at density 2.75
        // gives 2400 − 715 = 1685 px.
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int topPadding = dpToPx(260);
        // The sheet slides in with the shared MaterialDialogSheetAnimation style.
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width in pixels rather than MATCH_PARENT.
        params.width = screenWidth;
        params.height = screenHeight - topPadding;
        // A dim amount of zero leaves the screen behind undimmed.
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    public interface DismissCallback {
        void notifyDismissed(String data);
    }
}
