/*
 * Shows a user's gift summary: a header with nickname, avatar frame, level and optional VIP
 * images, above a tabbed pager of gift records. createIntent passes the user id and the received
 * and sent totals as extras. onLoadContent reads those extras, takes the shared module from
 * HPChatContextHelper, then calls initViews before bindUserInfo. The module holds either the
 * signed-in user's own data (UserSelfModule) or another user's profile, and both fill the same
 * header views. Switching tabs recolours the tab titles and swaps the header between the received
 * total and the sent total.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.medal.GiftRecordPagerAdapter;

public class ActivityGiftDetail extends HPLifecycleActivityBase implements View.OnClickListener {
    private SpecialNicknameView nicknameView;
    private LiveLevelLayout levelLayout;
    private ImageView tagIcon;
    private ImageView vipLevelIcon;
    private AvatarFrameView avatarFrame;
    private TextView giftTitle;
    private TextView giftCount;
    /**
     * Read from the "UserId" extra and handed to GiftRecordPagerAdapter when the pages are built.
     */
    private String userId;

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private GiftRecordPagerAdapter pagerAdapter;
    /**
     * Taken from HPChatContextHelper on load; when it is null, bindUserInfo returns early and the
     * header stays as laid out.
     */
    private BaseModule userModule;
    /**
     * The header shows receiveTotal for every tab except the one at index 1, which shows
     * sendTotal.
     */
    private long receiveTotal = 0;
    private long sendTotal = 0;

    /**
     * Extras "Data1" and "Data2" carry the totals; onLoadContent reads them back with 0 as the
     * default.
     */
    public static Intent createIntent(Context context, String userId, long receiveTotal, long sendTotal) {
        Intent i = new Intent(context, ActivityGiftDetail.class);
        i.putExtra("UserId", userId);
        i.putExtra("Data1", receiveTotal);
        i.putExtra("Data2", sendTotal);
        return i;
    }

    /**
     * Inflating with a null parent drops the root layout params of the tab item; the TabLayout
     * sizes the custom view itself.
     */
    private View createTabView(String title) {
        View tab = getLayoutInflater().inflate(R.layout.layout_task_center_custom_tab_item, null);
        TextView tvTabTitle = tab.findViewById(R.id.tvTabTitle);
        tvTabTitle.setText(title);
        return tab;
    }

    /**
     * Needs initViews to have run first, because it writes into the views initViews looks up.
     */
    private void bindUserInfo() {
        if (userModule == null) {
            return;
        }

        // The self branch reads SelfBean and uses showSelfAvatar; any other module is read as a
        // UserProfileModule through InfoBean and showUserProfileAvatar.
        if (userModule instanceof UserSelfModule) {
            UserSelfModule.SelfBean self = ((UserSelfModule) userModule).getSelf();
            nicknameView.setText(self.getNickname());
            avatarFrame.showSelfAvatar(self.getAvatar(), self.getUser_frame());
            // A role id above 0 selects the name colour, tag image and title image from
            // PowerConfig for that id; for example, role 3 loads PowerConfig's tag and title for
            // 3. A null role or id 0 hides both images and leaves the nickname colour unchanged.
            if (self.getUser_role() != null && self.getUser_role().getRole_id() > 0) {
                nicknameView.setTextColor(PowerConfig.getInstance().getColorful_name_color(self.getUser_role().getRole_id()));
                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTag(self.getUser_role().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(tagIcon);
                tagIcon.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTitle(self.getUser_role().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(vipLevelIcon);
                vipLevelIcon.setVisibility(View.VISIBLE);
            } else {
                vipLevelIcon.setVisibility(View.GONE);
                tagIcon.setVisibility(View.GONE);
            }
            levelLayout.setGrade(self.getGrade());
        } else {
            UserProfileModule.InfoBean info = ((UserProfileModule) userModule).getInfo();
            nicknameView.setText(info.getNickname());
            avatarFrame.showUserProfileAvatar(info.getAvatar(), info.getUser_frame());
            if (info.getUser_role() != null && info.getUser_role().getRole_id() > 0) {
                nicknameView.setTextColor(PowerConfig.getInstance().getColorful_name_color(info.getUser_role().getRole_id()));
                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTag(info.getUser_role().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(tagIcon);
                tagIcon.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(PowerConfig.getInstance().getVipTitle(info.getUser_role().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(vipLevelIcon);
                vipLevelIcon.setVisibility(View.VISIBLE);
            } else {
                vipLevelIcon.setVisibility(View.GONE);
                tagIcon.setVisibility(View.GONE);
            }
            levelLayout.setGrade(info.getGrade());
        }
    }

    /**
     * TabLayoutMediator calls this for each page position, giving each tab a custom view titled
     * with the adapter's page title.
     */
    private void setTabCustomView(TabLayout.Tab tab, int position) {
        tab.setCustomView(createTabView(pagerAdapter.getPageTitle(position)));
    }

    /**
     * Runs for both the newly selected tab and the one just unselected, and each call rewrites the
     * header. The header therefore ends up matching whichever tab the last call was for.
     */
    private void updateTabTextColor(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tvTabTitle = view.findViewById(R.id.tvTabTitle);
            if (selected) {
                tvTabTitle.setTextColor(Color.parseColor("#000000"));
            } else {
                tvTabTitle.setTextColor(Color.parseColor("#8C8B8C"));
            }
        }

        // Example: when the second tab (index 1) is passed, the header shows the sent-total title
        // with sendTotal; index 0 or any other index shows the received total.
        if (tab == tabLayout.getTabAt(1)) {
            giftTitle.setText(R.string.user_profile_gift_send_total);
            giftCount.setText(String.valueOf(sendTotal));
        } else {
            giftTitle.setText(R.string.user_profile_gift_receive_total);
            giftCount.setText(String.valueOf(receiveTotal));
        }
    }

    /**
     * 主逻辑区
     */
    protected void initViews() {
        avatarFrame = findViewById(R.id.viewAvatar);
        nicknameView = findViewById(R.id.tvNickname);
        levelLayout = findViewById(R.id.viewLevel);
        tagIcon = findViewById(R.id.ivTag);
        vipLevelIcon = findViewById(R.id.ivVipLevel);
        giftTitle = findViewById(R.id.tvGiftTitle);
        giftCount = findViewById(R.id.tvGiftCount);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);


        pagerAdapter = new GiftRecordPagerAdapter(this, userId);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen, so switching tabs does not rebuild pages; with two
        // pages the limit is 2.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // Attaching the mediator creates the tabs from the adapter. It must follow setAdapter and
        // come before getTabAt(0) below, which would find no tab otherwise.
        new TabLayoutMediator(tabLayout, viewPager, this::setTabCustomView).attach();
        // 添加 Tab 切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中时变黑
                updateTabTextColor(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中时变灰
                updateTabTextColor(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 初始化默认状态（第一个 tab选中）
        updateTabTextColor(tabLayout.getTabAt(0), true);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        setContentView(R.layout.activity_gift_detail);
        userId = getIntent().getStringExtra("UserId");
        // Missing totals default to 0, so the header then shows "0".
        receiveTotal = getIntent().getLongExtra("Data1", 0);
        sendTotal = getIntent().getLongExtra("Data2", 0);
        userModule = HPChatContextHelper.getInstance().getBaseModule();
        findViewById(R.id.viewBack).setOnClickListener(this);
        findViewById(R.id.ivTip).setOnClickListener(this);
        // initViews must come before bindUserInfo, which fills the views that initViews looks up.
        initViews();
        bindUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
