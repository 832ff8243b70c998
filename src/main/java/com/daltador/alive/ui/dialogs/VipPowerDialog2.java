/*
 * Shows a bottom sheet of VIP privileges: one tab per privilege with icon and name, a ViewPager2
 * page for each, and an activate button for the chosen fee plan. newInstance stores the privilege
 * list, fee item and start position in arguments. initData expects initControls to have found the
 * views; it builds the tabs and adapter and links tabs and pages both ways. Paging shows the
 * colored icon on the selected tab and grey icons on the rest. The activate button opens a
 * pay-type dialog when the fee item has a price, and otherwise a VIP top-up dialog; both are added
 * to the child fragment manager by tag.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.TopUpVipPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.medal.PrivilegePagerAdapter;

/**
 * VIP权限对应的功能
 */

public class VipPowerDialog2 extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 特权列表，来自身份信息
     */
    private ArrayList powerList;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Fee plan passed under Data; its price decides the activate button's text and which dialog
     * onClick opens.
     */
    private RoleFeeListModule.ListBean feeItem;
    /**
     * 选择的位置
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_power;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Elements are read as RolePrivilegeListBean below; list order sets both tab order and
            // page order.
            powerList = getArguments().getParcelableArrayList("Extra");
            position = getArguments().getInt("Position");
            //是否付费
            feeItem = getArguments().getParcelable("Data");
        }

        // Without a privilege list or a fee item nothing is built: no tabs, no pages, and the
        // activate button gets no text change or listener.
        if (powerList == null || feeItem == null) return;
        for (PreloadModule.Role2Bean.RolePrivilegeListBean item
                : (ArrayList<PreloadModule.Role2Bean.RolePrivilegeListBean>) powerList) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_power_tab_item, null);
            ImageView imageView = view.findViewById(R.id.ivImage);
            Glide.with(this).load(item.getIco()).into(imageView);
            TextView tvText = view.findViewById(R.id.tvText);
            tvText.setText(item.getName());
            tab.setCustomView(view);
            //添加到tabLayout中
            tabLayout.addTab(tab);
        }

        // Tab i and page i refer to the same list entry, which the page callback relies on when it
        // indexes powerList by tab position.
        PrivilegePagerAdapter adapter = new PrivilegePagerAdapter(this, powerList);
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen, e.g. 4 privileges give a limit of 4; ViewPager2
        // rejects a limit of 0, so an empty list skips the call.
        if (adapter.getItemCount() > 0) {
            viewPager.setOffscreenPageLimit(adapter.getItemCount());
        }
        //默认选择
        viewPager.post(this::selectInitialTab);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Example with three tabs and page 1 selected: tab 1 loads getIco, and tabs 0 and
                // 2 load getIco_grey. Tabs without a custom view are skipped.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab == null) continue;
                    View view = tab.getCustomView();
                    if (view == null) continue;
                    ImageView imageView = view.findViewById(R.id.ivImage);
                    if (i == position) {
                        Glide.with(VipPowerDialog2.this)
                                .load(((PreloadModule.Role2Bean.RolePrivilegeListBean) powerList.get(i)).getIco())
                                .into(imageView);
                    } else {
                        Glide.with(VipPowerDialog2.this)
                                .load(((PreloadModule.Role2Bean.RolePrivilegeListBean) powerList.get(i)).getIco_grey())
                                .into(imageView);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Moves the tab indicator with the swipe, e.g. position 0 at offset 0.5 puts it
                // halfway between tabs 0 and 1; passing true also updates the selected tab's text
                // state.
                tabLayout.setScrollPosition(position, positionOffset, true);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab also moves the pager back to that page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab clicks drive the pager, and the pager's onPageScrolled moves the indicator
                // back in step.
                viewPager.setCurrentItem(tab.getPosition());
            }
        });

        // Admin roles get INVISIBLE rather than GONE, so the button keeps its space in the layout.
        activateView.setVisibility(HPChatContextHelper.getInstance().isAdminRole()
                ? View.INVISIBLE : View.VISIBLE);
        //有价格时显示天数和价格，否则显示开通VIP
        if (!TextUtils.isEmpty(feeItem.getPrize())) {
            // The format string receives the validity days first, then the price.
            activateView.setText(String.format(ContextHelper.getString(R.string.activate_day_fee),
                    feeItem.getIndate(), feeItem.getPrize()));
        } else {
            activateView.setText(ContextHelper.getString(R.string.activate_vip));
        }
        activateView.setOnClickListener(this);
    }

    /**
     * Posted from initData so it runs after the pager has its adapter; by then the page callback
     * is registered, so the move to this page recolors the icons.
     */
    private void selectInitialTab() {
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void initControls(View view) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);
        // activateView is declared below but must be set here before initData uses it.
        activateView = view.findViewById(R.id.tvActivate);
    }

    /**
     * 激活按钮
     */
    private TextView activateView;

    /**
     * The list goes in as a parcelable array list, so its elements must be Parcelable; position is
     * the page opened first.
     */
    public static VipPowerDialog2 newInstance(ArrayList list, RoleFeeListModule.ListBean feeItem, int position) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("Extra", list);
        args.putParcelable("Data", feeItem);
        args.putInt("Position", position);
        VipPowerDialog2 fragment = new VipPowerDialog2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tvActivate) return;
        //有价格时选择支付方式
        if (feeItem != null && !TextUtils.isEmpty(feeItem.getPrize())) {
            showPayTypeDialog(feeItem.getFee(), feeItem.getPrize());
            return;
        }
        //充值
        VipTopUpDialog topUpDialog = (VipTopUpDialog) FragmentAddUtils.findFragmentByTag(
                getChildFragmentManager(), "dialog_top_up_vip");
        // A top-up dialog already in the child fragment manager under this tag is reused; only a
        // newly made one gets a TopUpVipPresenter built with it and the current user id.
        if (topUpDialog == null) {
            topUpDialog = VipTopUpDialog.newInstance();
            new TopUpVipPresenter(topUpDialog, getAccount().getProfile().getUserId());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), topUpDialog, "dialog_top_up_vip");
    }

    private void showPayTypeDialog(float fee, String prize) {
        // Reuses a pay-type dialog found under its tag, otherwise builds one from fee and prize;
        // the dialog added at the end is this one.
        PayTypeDialog payTypeDialog = (PayTypeDialog)
                FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_pay_type");
        if (payTypeDialog == null) {
            payTypeDialog = PayTypeDialog.newInstance(fee, prize);
        }
        Bundle bundle = payTypeDialog.getArguments();
        if (bundle == null) bundle = new Bundle();
        PayTypeDialog newPayTypeDialog = new PayTypeDialog();
        bundle.putFloat("Extra", fee);
        bundle.putString("Prize", prize);
        newPayTypeDialog.setArguments(bundle);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), payTypeDialog, "dialog_pay_type");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styles the window as an undimmed bottom sheet: full width, content height, transparent
        // background and the sheet animation.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //消除背景暗色调，去除后就无黑色背景了
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
