/*
 * Shows the signed-in user's avatar and nickname, up to three worn medals, and tabs of achievement
 * medals in a ViewPager2. onLoadContent binds the views, reads the LiveUid extra, asks
 * MedalViewModel to load the user's medals and observes its LiveData, which showWornMedals turns
 * into the three medal images. Tapping the wear strip opens a wear dialog whose closing reloads
 * the medals and posts a chat list event; the rules icon opens a tip dialog. Both dialogs are
 * looked up by tag first so a second tap does not add a duplicate.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;

public class ActivityMedal extends HPLifecycleActivityBase implements View.OnClickListener {

    private androidx.viewpager2.widget.ViewPager2 viewPager;
    private com.google.android.material.tabs.TabLayout tabLayout;
    private app.medal.AchievementMedalPagerAdapter pagerAdapter;
    private android.widget.LinearLayout wearLayout;
    private android.widget.ImageView rulesButton;
    private android.widget.ImageView medalImage1;
    private android.widget.ImageView medalImage2;
    private android.widget.ImageView medalImage3;
    private de.hdodenhof.circleimageview.CircleImageView avatarView;
    private android.widget.TextView nameView;
    private com.daltador.alive.mvvm.MedalViewModel viewModel;
    /**
     * Read from the "LiveUid" extra, 0 when absent, and passed on only to the wear dialog.
     */
    private int liveUid = 0;

    /**
     * Puts liveUid in the intent under the "LiveUid" key that onLoadContent reads back.
     */
    public static Intent createIntent(Context from, int liveUid) {
        Intent intent = new Intent(from, ActivityMedal.class);
        intent.putExtra("LiveUid", liveUid);
        return intent;
    }

    private void observeWearList() {
        // The observer is bound to this activity, so updates stop when it is destroyed; LiveData
        // also hands a new observer its latest value, so results loaded before this call are still
        // shown.
        viewModel.userMedalData.observe(this, medalWearListModule -> showWornMedals(medalWearListModule));
    }

    /**
     * Replies with ret other than 0, or a null reply, leave the images as they were. For ret 0,
     * all three slots are hidden first and then one is shown per list entry up to three: a list of
     * 2 shows slots 1 and 2 and leaves slot 3 hidden, and entries past the third are ignored.
     */
    private void showWornMedals(com.daltador.alive.common.retrofit.module.MedalWearListModule object) {
        if (object != null && object.getRet() == 0) {

            medalImage1.setVisibility(View.GONE);
            medalImage2.setVisibility(View.GONE);
            medalImage3.setVisibility(View.GONE);

            if (object.getData() != null && object.getData().getList() != null) {
                if (object.getData().getList().size() > 0) {
                    medalImage1.setVisibility(View.VISIBLE);
                    // A failed or slow image load shows the avatar placeholder drawable in the
                    // medal slot.
                    com.bumptech.glide.Glide.with(this).asBitmap()
                            .load(object.getData().getList().get(0).getImage())
                            .placeholder(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                            .error(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(medalImage1));
                }

                if (object.getData().getList().size() > 1) {
                    medalImage2.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(this).asBitmap()
                            .load(object.getData().getList().get(1).getImage())
                            .placeholder(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                            .error(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(medalImage2));
                }

                if (object.getData().getList().size() > 2) {
                    medalImage3.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(this).asBitmap()
                            .load(object.getData().getList().get(2).getImage())
                            .placeholder(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                            .error(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(medalImage3));
                }
            }
        }
    }

    /**
     * Tab titles come from the pager adapter, so tab text and page order stay in step.
     */
    private void configureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_medal);

        com.daltador.alive.help_live.StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) findViewById(R.id.viewTop).getLayoutParams()).topMargin = com.daltador.alive.help_live.SystemBarHelper.getStatusBarHeight(this);

        View ivBack = findViewById(R.id.ivBack);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);
        wearLayout = findViewById(R.id.llWear);
        rulesButton = findViewById(R.id.ivRules);
        avatarView = findViewById(R.id.ivAvatar);
        nameView = findViewById(R.id.tvName);
        medalImage1 = findViewById(R.id.ivMedal1);
        medalImage2 = findViewById(R.id.ivMedal2);
        medalImage3 = findViewById(R.id.ivMedal3);

        wearLayout.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rulesButton.setOnClickListener(this);

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.daltador.alive.mvvm.MedalViewModel.class);

        Intent intent = getIntent();
        liveUid = intent.getIntExtra("LiveUid", 0);

        // The adapter is bound to this activity, and the mediator below builds one tab per adapter
        // page.
        pagerAdapter = new app.medal.AchievementMedalPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(tab, position)).attach();

        // The header is filled only when a session holder and its profile exist; otherwise avatar
        // and name keep their layout defaults.
        if (CurrentSession.getCurrentSessionHolder() != null && CurrentSession.getCurrentSessionHolder().getProfile() != null) {
            com.bumptech.glide.Glide.with(this).asBitmap()
                    .load(CurrentSession.getCurrentSessionHolder().getProfile().getAvatar())
                    .placeholder(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                    .error(com.daltador.alive.R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(avatarView));
            nameView.setText(CurrentSession.getCurrentSessionHolder().getProfile().getNickname());
        }

        // Loading starts before observing; the observer still receives the result.
        viewModel.loadUserMedal();

        observeWearList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finishWithTransition();
        } else if (v.getId() == R.id.ivRules) {

            // A dialog already present under "dialog_medal_tip" is left as is, so repeated taps do
            // not stack copies.
            com.daltador.alive.ui.dialogs.MedalTipDialog dialog = (com.daltador.alive.ui.dialogs.MedalTipDialog) com.daltador.alive.help_live.FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_medal_tip");
            if (dialog == null) {
                dialog = com.daltador.alive.ui.dialogs.MedalTipDialog.newInstance();
                com.daltador.alive.help_live.FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_medal_tip");
            }
        } else if (v.getId() == R.id.llWear) {

            com.daltador.alive.ui.dialogs.MedalWearDialog dialog = (com.daltador.alive.ui.dialogs.MedalWearDialog) com.daltador.alive.help_live.FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_medal_info");
            if (dialog == null) {
                dialog = com.daltador.alive.ui.dialogs.MedalWearDialog.newInstance(liveUid);
                // Closing the wear dialog reloads the worn medals, which refreshes the three
                // images via the observer, and posts a ChatListState event on the default
                // EventBus.
                dialog.setDismissListener(new com.daltador.alive.ui.dialogs.MedalWearDialog.DismissListener() {
                    @Override
                    public void onClose() {
                        viewModel.loadUserMedal();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new app.common.ChatListState());
                    }
                });
                com.daltador.alive.help_live.FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_medal_info");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
