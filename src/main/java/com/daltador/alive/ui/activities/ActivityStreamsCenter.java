/*
 * Shows the signed-in streamer's earnings header above a tabbed pager, and routes header taps to
 * browser pages, the earnings screen and the club page. onLoadContent binds the views, reads the
 * launch extras written by newIntent, wires the pager, tabs and click handlers, then asks the view
 * model for a level change and starts observing it. onStart asks for earnings statistics up to the
 * current moment whenever the screen starts. The two LiveData observers then fill the header or
 * show a level-up dialog. Each handler clears its LiveData after use, and the club ids it stores
 * are read later by onClick.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorLevelModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.ui.dialogs.AnchorLevelTipDialog;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;
import com.daltador.alive.utils.ClubRouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.hdodenhof.circleimageview.CircleImageView;

import errors.ActivityUtils;

import glidetargets.AvatarImageTarget;

import java.util.Calendar;
import java.util.Date;

import app.medal.ProfileTabsPagerAdapter;

public class ActivityStreamsCenter extends HPLifecycleActivityBase implements View.OnClickListener {

    private ViewPager2 viewPager;
    private TabLayout tabs;
    private ProfileTabsPagerAdapter pagerAdapter;
    private int userRole;
    /**
     * Set from the latest successful earnings response and passed to the club page on tap; both
     * stay 0 until such a response arrives.
     */
    private int familyUid;
    private int familyId;
    /**
     * Whether the withdraw button is shown; read from the IsShowWithdraw extra, false when the
     * extra is absent.
     */
    private boolean showWithdraw = false;
    private CircleImageView avatarView;
    private ControlTextView nicknameView, clubNameView, clubIdView, creditsView, levelView, exchangeView, withdrawView,
            userIdView;
    private ConstraintLayout clubView;
    private LinearLayout levelLayout;
    private TextView expenseDetailsView;
    private ImageView bgLeftView, bgRightView, bgMiddleView;
    private LiveItemStreamerLevelViewNoBg anchorLevelView;
    private AnchorEarningsViewModel viewModel;

    /**
     * Titles come from the pager adapter by position, so tab i always matches page i as paired by
     * TabLayoutMediator.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    /**
     * The extra keys written here must match the ones read back in onLoadContent, or the defaults
     * (role 0, withdraw hidden) apply.
     */
    public static Intent newIntent(Context context, int userRole, boolean isShowWithdraw) {
        final Intent intent = new Intent(context, ActivityStreamsCenter.class);
        intent.putExtra("UserRole", userRole);
        intent.putExtra("IsShowWithdraw", isShowWithdraw);
        return intent;
    }

    /**
     * Factory handed to startActivityWithTransition: it opens the given URL in the simple browser
     * under the charm details title.
     */
    private Intent buildCharmDetailsIntent(String url, Activity activity) {
        return ActivitySimpleBrowser.createIntent(this,url, ContextHelper.getString(R.string.charm_details));
    }

    /**
     * Opens the withdraw page in the simple browser with a formatted title and a separate rule
     * page URL.
     */
    private Intent buildWithdrawIntent(String url, String content, String ruleUrl, Activity activity) {
        return ActivitySimpleBrowser.createIntentWithRule(this, url,StringHelper.formatText(content), ruleUrl);
    }

    /**
     * Both observers are tied to this activity's lifecycle, so updates arrive only while it is at
     * least started and stop when it is destroyed.
     */
    private void observeViewModel() {
        viewModel.earnings.observe(this, module ->
                handleEarningsModule(module)
        );

        viewModel.levelChange.observe(this, module -> handleAnchorLevelModule(module));
    }

    /**
     * Fills the header from an earnings response. A ret of 0 counts as success and the info bean,
     * if present, drives every header field. Any other ret shows the server message as a long
     * toast.
     */
    private void handleEarningsModule(AnchorEarningsModule module) {
        // Null is the cleared state posted at the end of this method, so it is skipped rather than
        // treated as an error.
        if (module == null) {
            return;
        }

        if (module.getRet() == 0) {
            if (module.getInfoBean() != null) {

                AnchorEarningsModule.InfoBean infoBean = module.getInfoBean();

                // An empty level hides the whole level row. Otherwise the level is uppercased
                // before display, so "lv5" is shown as "LV5".
                if(infoBean.getAnchor_level().isEmpty()){
                    levelLayout.setVisibility(View.GONE);
                }else{
                    levelLayout.setVisibility(View.VISIBLE);
                    String value = infoBean.getAnchor_level();
                    value = value.toUpperCase();
                    anchorLevelView.setLevel(value);
                }

                // The placeholder shows while the avatar loads, and the same image stays if the
                // load fails.
                Glide.with(this)
                        .asBitmap()
                        .load(infoBean.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new AvatarImageTarget(avatarView));

                nicknameView.setText(infoBean.getNickname());

                userIdView.setText("ID:" + infoBean.getUid());

                clubNameView.setText(infoBean.getFamily_name());
                // Appending an empty string turns the int id into text, so the String form of
                // setText is used.
                clubIdView.setText(infoBean.getFamily_id() + "");

                creditsView.setText(StringUtils.formatNumberSplitDot(infoBean.getCredits()));

                // Kept for the club tap in onClick.
                familyUid = infoBean.getFamilyUId();
                familyId = infoBean.getFamily_id();
            }
        } else {
            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
        }
        // Clearing the value stops LiveData from handing this same response again to a recreated
        // activity that observes the retained view model, which would repeat the toast or header
        // fill.
        viewModel.earnings.postValue(null);
    }

    /**
     * Shows a level-up dialog when the server reports a level change; a non-zero ret shows the
     * server message instead. Like the earnings handler, it skips null and clears the value
     * afterwards, so a recreated activity does not show the dialog again.
     */
    private void handleAnchorLevelModule(AnchorLevelModule module) {
        if (module == null) {
            return;
        }

        if (module.getRet() == 0) {
            if (module.getInfoBean() != null) {
                String content = com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.anchor_level_update);

                // The dialog gets the new level and the level-update text, and is added under a
                // fixed tag.
                FragmentAddUtils.addFragmentDialog(
                        getSupportFragmentManager(),
                        AnchorLevelTipDialog.newInstance(module.getInfoBean().getLevel(), content, null, false),
                        "dialog_anchor_level_tip"
                );
            }
        } else {
            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
        }
        viewModel.levelChange.postValue(null);
    }

    /**
     * The view model is assigned only here, which is why onStart checks it for null before
     * loading.
     */
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext account) {
        setContentView(R.layout.activity_streams_center);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        viewModel = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);

        // With a transparent status bar the content draws under it, so the top view is pushed down
        // by the status bar height.
        ConstraintLayout.LayoutParams topViewParams = (ConstraintLayout.LayoutParams) findViewById(R.id.viewTop)
                .getLayoutParams();
        topViewParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        View viewBack = findViewById(R.id.ivBack);

        userRole = getIntent().getIntExtra("UserRole", 0);
        showWithdraw = getIntent().getBooleanExtra("IsShowWithdraw", false);

        levelLayout = (LinearLayout) findViewById(R.id.llLevel);
        viewPager = findViewById(R.id.viewPager);
        avatarView = findViewById(R.id.ivAvatar);
        nicknameView = findViewById(R.id.tvNickname);
        userIdView = findViewById(R.id.tvUserId);
        clubNameView = findViewById(R.id.club_name);
        clubIdView = findViewById(R.id.club_id);
        creditsView = findViewById(R.id.tvCredits);
        anchorLevelView = findViewById(R.id.ivAnchorLevel);
        levelView = findViewById(R.id.tvLevel);
        exchangeView = findViewById(R.id.tvExchange);
        withdrawView = findViewById(R.id.tvWd);
        withdrawView.setText(StringHelper.formatText(ContextHelper.getString(R.string.new_wd)));
        clubView = findViewById(R.id.viewClub);
        bgLeftView = findViewById(R.id.ivBgLeft);
        bgRightView = findViewById(R.id.ivBgRight);
        bgMiddleView = findViewById(R.id.ivBgMiddle);
        tabs = findViewById(R.id.tabs);
        expenseDetailsView = findViewById(R.id.tvExpenseDetails);

        viewBack.setOnClickListener(this);
        exchangeView.setOnClickListener(this);
        clubView.setOnClickListener(this);
        withdrawView.setOnClickListener(this);

        if (showWithdraw) {
            withdrawView.setVisibility(View.VISIBLE);
        } else {
            withdrawView.setVisibility(View.GONE);
        }

        // The expense details link is shown only when getPageUrl9_1 is non-empty, since a tap on
        // it builds its target from that URL.
        if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl9_1())) {
            expenseDetailsView.setVisibility(View.GONE);
        } else {
            expenseDetailsView.setVisibility(View.VISIBLE);
        }

        expenseDetailsView.setOnClickListener(this);

        pagerAdapter = new ProfileTabsPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the item count keeps every page alive, so switching tabs does not
        // rebuild pages.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // Shows the header background that belongs to the selected page
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Page 0 shows the left background, page 1 the middle one, and any later page the
                // right one.
                if (position == 0) {
                    bgLeftView.setVisibility(View.VISIBLE);
                    bgRightView.setVisibility(View.GONE);
                    bgMiddleView.setVisibility(View.GONE);
                } else if (position == 1) {
                    bgLeftView.setVisibility(View.GONE);
                    bgRightView.setVisibility(View.GONE);
                    bgMiddleView.setVisibility(View.VISIBLE);
                } else {
                    bgLeftView.setVisibility(View.GONE);
                    bgRightView.setVisibility(View.VISIBLE);
                    bgMiddleView.setVisibility(View.GONE);
                }
            }
        });

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabs, viewPager, (tab, position) -> {
            bindTabTitle(tab, position);
        });
        // attach creates one tab per adapter item and keeps tab and page selection in step.
        tabLayoutMediator.attach();

        // The level check is requested before observing; LiveData still hands its latest value to
        // the observer once it is attached and active, so an early result is not lost.
        viewModel.loadLevelChange();
        observeViewModel();
    }

    /**
     * Routes taps by view id. Each browser target is built from a page URL setting passed through
     * buildRechargeUrl.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finishWithTransition();
        } else if (v.getId() == R.id.tvExpenseDetails) {
            String rechargeUrl = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl9_1());
            startActivityWithTransition(activity -> buildCharmDetailsIntent(rechargeUrl, activity));
        } else if (v.getId() == R.id.tvExchange) {
            startActivityWithTransition(ActivityEarnings::createIntent);
        } else if (v.getId() == R.id.viewClub) {
            // The club page gets the club owner uid and club id stored from the earnings response
            // (0 before one arrives), the signed-in user's id and the family id held by
            // PowerConfig.
            ClubRouter.openClubPage(
                    this,
                    familyUid,
                    getAccount().getProfile().getUserId(),
                    familyId,
                    PowerConfig.getInstance().getFamilyId()
            );
        } else if (v.getId() == R.id.tvWd) {
            String rechargeUrl = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl3());
            String ruleUrl = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl3_1());
            String title = ContextHelper.getString(R.string.new_wd);
            startActivityWithTransition(activity -> buildWithdrawIntent(rechargeUrl,title,ruleUrl, activity));
        }
    }

    /**
     * Reloads earnings each time the screen starts, using the current moment in ISO UTC form as
     * the end time.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // No request is made until onLoadContent has assigned the view model.
        if (viewModel == null) {
            return;
        }

        try {
            // The Calendar is set to the current time, so the end time sent is simply now.
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(new Date());
            viewModel.loadEarningStatis(TimeFormatter.formatIsoUtc(endTime.getTime()));
        } catch (Exception ex) {
            ActivityUtils.handleException(this);
        }
    }
}
