/*
 * Shows a bottom sheet of tabbed pages from PvpPagerAdapter, plus a button that opens
 * MultiPkSettingDialog. Both receive this dialog's argument bundle, which initControls requires.
 * initData wires the pager, the tabs and a page listener that resizes the pager: 228dp for the
 * first page and 360dp for every other page.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import app.medal.PvpPagerAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class PkMainDialog extends BaseDialogFragment implements View.OnClickListener {
    private TabLayout tabLayout;
    private PvpPagerAdapter pagerAdapter;
    private ViewPager2 viewPager;

    /**
     * Tab labels come from the adapter's page titles, position for position.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    private void showSettingDialog() {
        // Looks up the tag in the child fragment manager first, so repeated taps do not stack a
        // second settings dialog.
        MultiPkSettingDialog dialog = (MultiPkSettingDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_multi_pk_setting");
        if (dialog == null) {
            dialog = MultiPkSettingDialog.newInstance(getArguments());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_multi_pk_setting");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_main;
    }

    @Override
    protected void initData() {
        pagerAdapter = new PvpPagerAdapter(this, getArguments());
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive offscreen. ViewPager2 rejects a limit below 1 other than its
        // default, so the adapter must have at least one page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // attach() needs the adapter already set on the pager, so it must come after setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The params are changed in place, and only requestLayout makes the new height
                // take effect. Example: at density 3 the first page gets 684px and the others get
                // 1080px.
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                if (position == 0) {
                    params.height = (int) My.Device.dpToPixels(228);
                    viewPager.requestLayout();
                }
                else {
                    params.height = (int) My.Device.dpToPixels(360);
                    viewPager.requestLayout();
                }
            }
        });
    }

    @Override
    protected void initControls(final View view) {
        // Without arguments the sheet closes at once and the views stay unbound.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager2);

        view.findViewById(R.id.viewSetting).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewSetting) {
            showSettingDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
