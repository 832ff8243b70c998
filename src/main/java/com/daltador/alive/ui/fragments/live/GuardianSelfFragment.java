/*
 * Shows a two-tab screen whose tab headers and a ViewPager2 stay in step. initControls looks up
 * the header views and wires their clicks, and onViewReady then builds the pager adapter and page
 * callback, so it needs those views already assigned. A header click, a page swipe and the initial
 * setup all go through selectTab, which restyles both headers and moves the pager. Values reported
 * through OnValueChangeListener are written into the matching header's number text.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.medal.LiveSettingsPagerAdapter;

public class GuardianSelfFragment extends ViewFragmentBase implements View.OnClickListener {
    private LinearLayout guardianToMeLayout;
    private LinearLayout guardianToLayout;
    private TextView guardianToMeText;
    private TextView guardianToText;
    private TextView guardianToMeLabel;
    private TextView guardianToLabel;
    private ViewPager2 pager;

    public static GuardianSelfFragment newInstance() {
        Bundle args = new Bundle();
        GuardianSelfFragment mFragment = new GuardianSelfFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guardian_self;
    }

    @Override
    protected void onViewReady() {
        // Tab 0 writes into the "to me" number and any other tab index writes into the "to"
        // number; for example onValueChanged(1, 5) sets guardianToText to "5".
        LiveSettingsPagerAdapter pagerAdapter = new LiveSettingsPagerAdapter(this, new OnValueChangeListener() {
            @Override
            public void onValueChanged(int tab, int value) {
                if(tab==0){
                    guardianToMeText.setText(String.valueOf(value));
                }else {
                    guardianToText.setText(String.valueOf(value));
                }
            }
        });
        // Keeps up to two neighbouring pages on each side alive, so off-screen pages are retained
        // rather than recreated when swiping back.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);

        // Swipes restyle the headers through selectTab, whose own setCurrentItem then targets the
        // page already selected.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
            }
        });
        // Applies the tab 0 styling at start, before any header click or swipe.
        selectTab(0);
    }

    @Override
    protected void initControls(View rootView) {
        guardianToLayout = rootView.findViewById(R.id.viewGuardianTo);
        guardianToMeLayout = rootView.findViewById(R.id.viewGuardianToMe);

        guardianToText = rootView.findViewById(R.id.tvGuardianTo);
        guardianToMeText = rootView.findViewById(R.id.tvGuardianToMe);
        pager = rootView.findViewById(R.id.viewPager);
        guardianToLabel = rootView.findViewById(R.id.tvGuardianToLabel);
        guardianToMeLabel = rootView.findViewById(R.id.tvGuardianToMeLabel);

        guardianToLayout.setOnClickListener(this);
        guardianToMeLayout.setOnClickListener(this);
    }

    // Tab 0 is "guardians of me", tab 1 is "guarded by me"
    public void selectTab(int position) {

        // Any position other than 1, such as 0 or an out-of-range value, gets the tab 0 styling,
        // while setCurrentItem still receives the raw position.
        if (position == 1) {
            guardianToLayout.setBackgroundResource(R.drawable.ic_guardian_self_tab_select_bg);
            // Resource id 0 clears the unselected header's background.
            guardianToMeLayout.setBackgroundResource(0);
            guardianToText.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
            guardianToMeText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));

            guardianToMeLabel.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            guardianToLabel.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
        } else {
            guardianToMeLayout.setBackgroundResource(R.drawable.ic_guardian_self_tab_select_bg);
            guardianToLayout.setBackgroundResource(0);
            guardianToMeText.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
            guardianToText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));

            guardianToLabel.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            guardianToMeLabel.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
        }
        // The pager moves only after the header styling is set, so clicks and direct calls leave
        // headers and page matching.
        pager.setCurrentItem(position);
    }


    @Override
    public void onClick(View v) {
        // Only the two header layouts register this listener, and any other id is ignored.
        if (v.getId() == R.id.viewGuardianToMe) {
            selectTab(0);
        } else if (v.getId() == R.id.viewGuardianTo) {
            selectTab(1);
        }
    }

    /**
     * Callback handed to LiveSettingsPagerAdapter, where the first argument picks the tab whose
     * number text is replaced by the second.
     */
    public interface OnValueChangeListener {
        void onValueChanged(int pos, int min);
    }


}
