/*
 * Shows the VIP center. The full-screen fragment is shown first while the view model loads the VIP
 * list. When the LiveData delivers a non-null list, the vip_center_fragment is shown with that
 * list and the intent's "Id" (default 0). Fragment tags are resolved by the navigator from
 * createNestedFragmentController.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.VipFragmentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.VipContentViewModel;

public class ActivityVipCenter extends HPLifecycleActivityBase
{
    private VipContentViewModel viewModel;


    public static Intent createVipIntent(Context context)
    {
        return new Intent(context, ActivityVipCenter.class);
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController()
    {
        return new VipFragmentFactory(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment)
    {
        setContentView(R.layout.activity_fragment_no_title_tab);
        // Status bar settings are applied after setContentView, and process() applies them.
        StatusBarUtil.from(this)
            .setLightStatusBar(false)
            .setTransparentStatusbar(true)
            .process();
        // The provider scopes the view model to this activity, so it outlives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(VipContentViewModel.class);
            showFragment("full_screen_fragment");
        viewModel.loadVipList();
        observeVipList();
    }

    private void observeVipList()
    {
        // Observing with this activity as lifecycle owner delivers values only while it is at
        // least started and stops on destroy.
        viewModel.vipListLiveData.observe(this, new Observer()
        {
            @Override
            public void onChanged(Object data)
            {
                showVipList((UserVipListModule)data);
            }

            public void showVipList(UserVipListModule userVipListModule)
            {
                if (userVipListModule != null)
                {
                    Bundle bundle = new Bundle();
                    // The "Id" extra is read from the launching intent, and 0 is used when it is
                    // absent.
                    bundle.putInt("Id", getIntent().getIntExtra("Id", 0));
                    bundle.putSerializable("Extra", userVipListModule);
                    showFragmentWithArgs("vip_center_fragment", bundle);
                }
                else
                {
                    viewModel.vipListLiveData.postValue(null);
                }
            }
        });
    }
}
