/*
 * Bottom sheet for sending lucky bags: a two-tab pager with a tab indicator, the user's gold
 * balance and a recharge entry. initViews reads the user id and audio-room flag and wires the
 * clicks. initData asks LiveLuckyBagSendPresenter for the bag configuration and the gold balance,
 * and the answers come back through showLuckyBagConfig and showGold of LuckyBagView. The pager and
 * its indicator are built only once the configuration arrives, because the titles that the
 * indicator counts are set there.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.LuckyBagConfigModule;
import com.daltador.alive.databinding.DialogLuckyBagSendBinding;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPresenter;
import com.daltador.alive.utils.PagerIndicatorBinder;

import app.contract.LuckyBagView;
import events.RechargeEvent;
import app.medal.LuckyBagSendPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class LuckyBagSendDialog extends BasePresenterDialog<DialogLuckyBagSendBinding, LiveLuckyBagSendPresenter> implements LuckyBagView {
    private String userId;
    private List titles;
    private LuckyBagSendPagerAdapter pagerAdapter;
    /**
     * Passed on to the pager adapter; stays false when the argument is absent.
     */
    private boolean isAudioRoom = false;

    public LuckyBagSendDialog() {
    }

    private void initMagicIndicator() {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this.getContext());
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs while titles is still null, so the navigator stays empty until
                // showLuckyBagConfig sets the list.
                return LuckyBagSendDialog.this.titles == null ? 0 : LuckyBagSendDialog.this.titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                float lineHeight = My.Device.dpToPixels(31);
                float vMargin = My.Device.dpToPixels(1);
                // The pill is the 31-unit height less one margin above and one below: if the two
                // calls return 93 and 3, lineHeight becomes 93 - 6 = 87.
                lineHeight -= vMargin * 2.0F;
                indicator.setLineHeight(lineHeight);
                // A corner radius of half the height rounds the ends fully; with 87 that is 43.5.
                indicator.setRoundRadius(lineHeight / 2.0F);
                // Raises the pill off the bottom by one margin, leaving an equal gap above and
                // below it.
                indicator.setYOffset(vMargin);
                indicator.setColors(Color.parseColor("#FFFF9D29"), Color.parseColor("#FFFF6600"));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView(context);
                // The index comes from the navigator and ranges up to getCount, so it stays within
                // titles.
                titleView.setText((String) LuckyBagSendDialog.this.titles.get(index));
                titleView.setTextColor(Color.parseColor("#FF9B5251"));
                // Opaque white, used for the title text under the pill.
                titleView.setClipColor(Color.WHITE);
                // Tapping a title selects the matching pager page directly.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((DialogLuckyBagSendBinding) LuckyBagSendDialog.this.binding).vp2Content.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        ((DialogLuckyBagSendBinding) this.binding).magicIndicator.setNavigator(navigator);
        // Called after setNavigator, so the navigator is already in place when the indicator and
        // pager are passed in together.
        PagerIndicatorBinder.bind(((DialogLuckyBagSendBinding) this.binding).magicIndicator, ((DialogLuckyBagSendBinding) this.binding).vp2Content);
    }

    public static LuckyBagSendDialog newInstance(String userId, boolean isAudioRoom) {
        Bundle args = new Bundle();
        args.putString("UserId", userId);
        args.putBoolean("isAudioRoom", isAudioRoom);
        LuckyBagSendDialog fragment = new LuckyBagSendDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLuckyBagConfig(LuckyBagConfigModule module) {
        // Exactly two titles, so the indicator shows two tabs. The adapter receives the same list
        // plus the config data, the presenter's type and the audio-room flag.
        this.titles = Arrays.asList(this.getString(R.string.room_lucky_bag), this.getString(R.string.world_lucky_bags));
        this.pagerAdapter = new LuckyBagSendPagerAdapter(this, this.titles, module.getData(), ((LiveLuckyBagSendPresenter) this.presenter).getType(), this.isAudioRoom);
        ((DialogLuckyBagSendBinding) this.binding).vp2Content.setAdapter(this.pagerAdapter);
        ((DialogLuckyBagSendBinding) this.binding).vp2Content.setOffscreenPageLimit(this.pagerAdapter.getItemCount());
        // Built last because getCount and getTitleView read the titles set above.
        this.initMagicIndicator();
    }

    @Override
    protected void initData() {
        ((LiveLuckyBagSendPresenter) this.presenter).loadLuckyBagConfig();
        ((LiveLuckyBagSendPresenter) this.presenter).loadUserGold(this.userId);
    }

    @Override
    protected void initViews() {
        if (this.getArguments() != null) {
            // Falls back to an empty user id when the key is missing.
            this.userId = this.getArguments().getString("UserId", "");
            this.isAudioRoom = this.getArguments().getBoolean("isAudioRoom", false);
        }

        ((DialogLuckyBagSendBinding) this.binding).llCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only broadcasts a RechargeEvent. The dialog stays open and the recharge itself
                // is left to subscribers.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RechargeEvent());
            }
        });
        ((DialogLuckyBagSendBinding) this.binding).viewTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewTouch acts like the close button: a tap on it dismisses the sheet.
                LuckyBagSendDialog.this.dismiss();
            }
        });
        ((DialogLuckyBagSendBinding) this.binding).ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuckyBagSendDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            // Both outside taps and the back key cancel the sheet.
            this.getDialog().setCanceledOnTouchOutside(true);
            this.getDialog().setCancelable(true);
            Window window = this.getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Dims the content behind the sheet to half.
            layoutParams.dimAmount = 0.5F;
            layoutParams.verticalMargin = 0.0F;
            window.setAttributes(layoutParams);
            // Full width with content height; with bottom gravity this places the sheet along the
            // bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Display cutout mode is only available from API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutoutUtils.setCutoutMode(window.getAttributes(), 1);
            }

        }
    }

    @Override
    public void showGold(long gold) {
        ((DialogLuckyBagSendBinding) this.binding).tvGold.setText(StringUtils.formatNumberSplitDot(gold));
    }
}
