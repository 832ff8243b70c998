/*
 * Lists room backgrounds and lets the user apply or buy one, or open the full list for an entry.
 * initControls sets up the views and the adapter, whose BgActionListener routes use and buy
 * requests here. The presenter comes from setPresenter, and loadBgList runs on account change and
 * on pull-to-refresh. Results come back through showBg or showBackground, which replace the rows.
 * A purchase first shows a confirmation dialog, then checks the price with checkGoldEnough, and
 * only then reaches the presenter. The adapter's callback is passed to the presenter so the row
 * can reflect the result.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomBg;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivityRoomBgList;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;

import java.util.ArrayList;

import app.contract.RoomBackgroundView;
import app.contract.RoomBgView;

public class RoomBgListFragment extends ViewFragmentBase implements RoomBgView, BaseQuickAdapter.OnItemChildClickListener {
    private AdapterRoomBg adapter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private RoomBackgroundView presenter;

    /**
     * Pull-to-refresh reloads the whole list. showBg replaces the adapter data and stops
     * the spinner.
     */
    private void refreshBgList() {
        presenter.loadBgList();
    }

    /**
     * The adapter position and its callback go straight to the presenter, which applies the
     * background.
     */
    private void onReplaceListener(int position, AdapterRoomBg.ActionCallback callback) {
        presenter.useBackground(position, callback);
    }

    private void onBuyListener(final RoomBgModule.BgBean bean, final AdapterRoomBg.ActionCallback callback) {
        String message;
        // A non-zero indate selects the message that also shows that value. With indate 0 the
        // message shows only the price and the name.
        if (bean.getIndate() != 0) {
            message = String.format(ContextHelper.getString(R.string.make_sure_to_buy_room_bg2), bean.getGold(), bean.getName(), bean.getIndate());
        }
        else {
            message = String.format(ContextHelper.getString(R.string.make_sure_to_buy_room_bg), bean.getGold(), bean.getName());
        }

        Bundle bundle = new Bundle();
        bundle.putString("Message", message);
        final MessageDialog dialog = MessageDialog.newInstance(bundle);

        dialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {
                // The confirmation dialog is dismissed first. If gold is short, checkGoldEnough
                // shows a separate recharge dialog, and the callback is never invoked.
                dialog.dismiss();
                if(checkGoldEnough(bean)) {
                    presenter.buyBackground(bean.getId(), callback);
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
    }

    public static RoomBgListFragment newInstance() {
        Bundle args = new Bundle();
        RoomBgListFragment fragment = new RoomBgListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBg(RoomBgModule response) {
        // Only a successful response stops the refresh spinner and replaces all rows.
        if (HttpStatusHelp.isSuccess(response)) {
            refreshLayout.setRefreshing(false);
            adapter.setNewData(response.getList());
        }
    }

    /**
     * The list is reloaded whenever the account changes. The list is loaded only here and on
     * pull-to-refresh, because onViewReady does nothing.
     */
    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        presenter.loadBgList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void initControls(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled by showBg.
        adapter = new AdapterRoomBg(new ArrayList<>());
        // Handles clicks on child views such as viewMore. Use and buy requests go through
        // BgActionListener instead.
        adapter.setOnItemChildClickListener(this);
        adapter.setBgActionListener(new AdapterRoomBg.BgActionListener() {
            @Override
            public void onUseRequested(int position, AdapterRoomBg.ActionCallback callback) {
                onReplaceListener(position, callback);
            }

            @Override
            public void onBuyRequested(RoomBgModule.BgBean bean, AdapterRoomBg.ActionCallback callback) {
                onBuyListener(bean, callback);
            }

        });
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(() -> refreshBgList());
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (RoomBackgroundView) presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Compares the price with HPChatContextHelper's getTimestamp value. A price above it shows a
     * dialog offering recharge and returns false. An equal value passes; for example, 100 against
     * 100 returns true.
     */
    public boolean checkGoldEnough(RoomBgModule.BgBean bean) {
        if(bean.getGold() > HPChatContextHelper.getInstance().getTimestamp()) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.lack_of_gold));
            bundle.putString("Sure", ContextHelper.getString(R.string.recharge));
            final MessageDialog dialog = MessageDialog.newInstance(bundle);
            dialog.setListener(new MessageDialog.ButtonClickListener() {
                @Override
                public void onSure() {
                    dialog.dismiss();
                    startActivityFromFunction((activity) -> ActivityRecharge.createRechargeIntent(activity));
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            // Uses the same "dialog_container" tag as the purchase confirmation, in the child
            // fragment manager.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
            return false;
        }
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.viewMore) {
            startActivityFromFunction(activity -> buildBgListIntent(position, activity));
        }
    }

    private Intent buildBgListIntent(final int position, Activity activity) {
        // Passes the presenter's id together with the tapped entry's id, its is_my flag and its
        // name.
        return ActivityRoomBgList.createIntent(activity, presenter.getId(),
                adapter.getItem(position).getId(),
                adapter.getItem(position).isIs_my(),
                adapter.getItem(position).getName());
    }

    @Override
    public void showBackground(RoomBgModule roomBgModule) {
        // Both view callbacks share the same handling.
        showBg(roomBgModule);
    }
}
