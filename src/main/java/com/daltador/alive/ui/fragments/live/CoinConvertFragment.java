/*
 * Shows the user's gold and credit balances above a tabbed pager, and keeps them current through
 * an ExchangeViewModel. initControls binds the view fields, and onViewReady needs them because it
 * sets up the pager and tabs. onViewReady then registers LiveData observers, once per fragment
 * instance, and asks for the user's balance. Recharge and send results update both text views,
 * show a toast and post an ExchangeSelfHolder on the default EventBus, so other subscribers
 * receive the new balance.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvvm.ExchangeViewModel;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import events.ExchangeSelfHolder;
import app.medal.ConvertCoinsPagerAdapter;

public class CoinConvertFragment extends ViewFragmentBase implements View.OnClickListener {
    private TextView goldText;
    private TextView charmsText;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TabLayoutMediator tabMediator;
    /**
     * Null until the first onViewReady; from then on, a non-null value means the observers already
     * exist.
     */
    private ExchangeViewModel viewModel;

    public CoinConvertFragment() {
    }

    /**
     * Used as the TabLayoutMediator configuration callback; gives each tab the adapter's page
     * title for the same position.
     */
    private static void bindTabTitle(ConvertCoinsPagerAdapter adapterPager, TabLayout.Tab tab, int position) {
        tab.setText(adapterPager.getPageTitle(position));
    }

    /**
     * The tvCharms view shows the credits value and tvCoins shows the gold value, for both result
     * types.
     */
    private void showRechargeSuccess(ExchangeAddModule rechargeModule) {
        ContextHelper.showToast(ContextHelper.getString(R.string.recharge_success), Toast.LENGTH_LONG);
        charmsText.setText(String.valueOf(rechargeModule.getSelf().getCredits()));
        goldText.setText(String.valueOf(rechargeModule.getSelf().getGold()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExchangeSelfHolder(rechargeModule.getSelf()));
    }

    /**
     * Does the same work as showRechargeSuccess, but with the send-success message.
     */
    private void showSendSuccess(ExchangeAddModule rechargeModule) {
        ContextHelper.showToast(ContextHelper.getString(R.string.send_success), Toast.LENGTH_LONG);
        this.charmsText.setText(String.valueOf(rechargeModule.getSelf().getCredits()));
        this.goldText.setText(String.valueOf(rechargeModule.getSelf().getGold()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExchangeSelfHolder(rechargeModule.getSelf()));
    }

    /**
     * Refreshes both balances from a fresh user profile, with no toast and no event.
     */
    private void updateBalances(UserSelfModule userSelfModule) {
        goldText.setText(String.valueOf(userSelfModule.getSelf().getGold()));
        charmsText.setText(String.valueOf(userSelfModule.getSelf().getCredits()));
    }

    public static CoinConvertFragment newInstance() {
        Bundle bundle = new Bundle();
        CoinConvertFragment fragment = new CoinConvertFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_convert_coin;
    }

    @Override
    protected void onViewReady() {
        // Read before the provider call: on the first view, viewModel is still null, so this is
        // false; when the view is recreated on the same fragment it is true and registration is
        // skipped.
        final boolean observersAdded = this.viewModel != null;
        // ViewModelProvider scoped to this fragment returns the same ExchangeViewModel across view
        // recreations, so earlier observers still feed it.
        this.viewModel = new ViewModelProvider(this).get(ExchangeViewModel.class);
        final ConvertCoinsPagerAdapter adapter = new ConvertCoinsPagerAdapter(this);
        this.viewPager.setAdapter(adapter);
        // Keeps every page alive by setting the limit to the page count, so switching tabs does
        // not rebuild pages.
        this.viewPager.setOffscreenPageLimit(adapter.getItemCount());
        (this.tabMediator = new TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> {
            bindTabTitle(adapter, tab, position);
        })).attach();
        // The observers are registered once per fragment instance; the callbacks use the view
        // fields, which initControls sets again for each new view.
        if (!observersAdded) {
            this.viewModel.getRechargeResult().observe(this, value -> {
                showRechargeSuccess(value);
            });
            this.viewModel.getSendResult().observe(this, value -> {
                showSendSuccess(value);
            });
            this.viewModel.getUserSelf().observe(this, value -> {
                updateBalances(value);
            });
        }
        // Runs on every view creation, so balances refresh each time; the result arrives through
        // the getUserSelf observer.
        this.viewModel.loadUserSelf();
    }

    @Override
    protected void initControls(final View view) {
        this.viewPager = view.findViewById(R.id.viewPager);
        this.tabLayout = view.findViewById(R.id.tabs);
        this.charmsText = view.findViewById(R.id.tvCharms);
        this.goldText = view.findViewById(R.id.tvCoins);
    }

    @Override
    public void onClick(final View view) {
    }
}
