/*
 * Task center screen: a tab pager whose tabs use a custom view with a title and a red-dot badge.
 * initTabs builds the pager and tabs and colours the selected title. observeRedPoint then listens
 * to the task center view model and turns each tab's badge on or off by position. The tip icon
 * opens a help page in the in-app browser, and the back view closes the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.intents.BrowserIntent;
import app.medal.SignInTabsPagerAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class ActivityTaskCenterNew extends HPLifecycleActivityBase implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityTaskCenterNew.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext account) {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        setContentView(R.layout.activity_task_center_new);

        findViewById(R.id.viewBack).setOnClickListener(this);
        findViewById(R.id.ivTip).setOnClickListener(this);

        initTabs();

        observeRedPoint();
    }

    /**
     * Inflated with no parent, since TabLayout attaches the custom view itself.
     */
    private View createTabView(String title) {
        View tabView = getLayoutInflater().inflate(R.layout.layout_task_center_custom_tab_item, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tvTabTitle);
        textView.setText(title);
        return tabView;
    }

    private void observeRedPoint() {
        // The helper may return null, in which case no badge is ever updated.
        TaskCenterViewModel viewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class, this);
        if (viewModel != null) {
            viewModel.redPointLiveData.observe(this, module -> {
                handleRedPointModule(module);
            });
        }
    }

    private void attachTabView(SignInTabsPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setCustomView(createTabView(adapter.getPageTitle(position)));
    }

    /**
     * Entry i of the response drives the badge on tab i. Entries past the last tab are skipped
     * because getTabAt returns null for them.
     */
    private void handleRedPointModule(TaskCenterRedPointModule module) {
        if (module == null) {
            return;
        }

        List<TaskCenterRedPointModule.DataBean> dataBeans = module.getData();

        for (int i = 0; i < dataBeans.size(); i++) {
            boolean redPoint = dataBeans.get(i).isRedRot();
            updateRedPoint(i, redPoint);
        }
    }

    private void openTaskTips(String url, String title) {
        BrowserIntent.launch(url, null, title, this, LanguageUtils.getUserLanguage(getEnvironment()));
    }

    /**
     * Selected titles are black and unselected ones grey; a tab without a custom view is left
     * unchanged.
     */
    private void updateTabTextColor(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();

        if (customView != null) {
            TextView tabTitle = customView.findViewById(R.id.tvTabTitle);
            if (selected) {
                tabTitle.setTextColor(Color.parseColor("#000000"));
                return;
            }
            tabTitle.setTextColor(Color.parseColor("#8C8B8C"));
        }
    }

    private void updateRedPoint(int pos, boolean isVisible) {
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                customView.findViewById(R.id.viewRedPoint).setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

    protected void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager2) findViewById(R.id.viewPager);

        // The adapter receives the session, and its item count sets both the page count and how
        // many pages stay alive off screen.
        SignInTabsPagerAdapter pagerAdapter = new SignInTabsPagerAdapter(this, getAccount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        TabLayoutMediator tabLayoutMediator =
                new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                    attachTabView(pagerAdapter, tab, position);
                });
        tabLayoutMediator.attach();

        // This listener is added after attach, so it does not fire for the tab that was already
        // selected then; that tab is coloured by hand below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextColor(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextColor(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 is the selected tab at start, so its title is made black to match.
        updateTabTextColor(tabLayout.getTabAt(0), true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        } else if (id == R.id.ivTip) {
            // The help page URL comes from the beans setting and opens with the task center title
            // in the user's language.
            String beans = ShareSettingHelper.getInstance().getBeans();
            String title = ContextHelper.getString(R.string.task_center);
            openTaskTips(beans, title);
        }
    }
}
