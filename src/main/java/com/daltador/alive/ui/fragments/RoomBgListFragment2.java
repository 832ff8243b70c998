/*
 * Shows room backgrounds in a two-column grid with pull-to-refresh. The "Extra" argument turns on
 * select mode. There, tapping an item's child view asks the presenter to use the item, or to stop
 * using it. Otherwise, tapping an item not yet owned opens a purchase dialog, checks gold, then
 * asks the presenter to buy it. The presenter reports back through onBackgroundsLoaded,
 * setBackgroundCount and setBackgroundIndex, which forward to showBgList, onBgBought and onBgUsed.
 * initControls builds the adapter before onViewReady starts the first load.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomBgListItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.LiveSeatView;
import app.contract.RoomBgListView;

public class RoomBgListFragment2 extends ViewFragmentBase
        implements RoomBgListView, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private AdapterRoomBgListItem adapter;
    /**
     * Stays false when there are no arguments.
     */
    private boolean selectMode;
    private SwipeRefreshLayout refreshLayout;
    private LiveSeatView presenter;
    
    /**
     * The swipe gesture calls this; TYPE_REFRESH makes showBgList replace the list and stop the
     * spinner.
     */
    private void refreshData() {
        presenter.load(LoadType.TYPE_REFRESH);
    }
    
    /**
     * @param selectMode 是否是选择模式
     */
    public static RoomBgListFragment2 newInstance(boolean selectMode) {
        Bundle args = new Bundle();
        RoomBgListFragment2 fragment = new RoomBgListFragment2();
        args.putBoolean("Extra", selectMode);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onBgBought(int position) {
        // Marks the item at the sent position as owned and redraws that row; a null item is
        // ignored.
        RoomBgListModule.BgBean bgBean = adapter.getItem(position);
        if (bgBean != null) {
            bgBean.setIs_have(true);
            adapter.notifyItemChanged(position);
        }
    }
    
    @Override
    public void onBgUsed(int position) {
        RoomBgListModule.BgBean bgBean = adapter.getItem(position);
        if (bgBean != null) {
            // A used item is simply switched off. Otherwise every item is matched by id, so only
            // the tapped one ends up in use. For example, with ids 3, 5 and 7 and 5 in use, using
            // 7 sets 7 on and 3 and 5 off, and the whole list is redrawn.
            if (bgBean.isIs_use()) {
                bgBean.setIs_use(false);
                adapter.notifyItemChanged(position);
            } else {
                for (RoomBgListModule.BgBean bgBeanTemp : adapter.getData()) {
                    if (bgBeanTemp.getId() == bgBean.getId()) {
                        bgBeanTemp.setIs_use(true);
                    } else {
                        bgBeanTemp.setIs_use(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void showBgList(RoomBgListModule data, LoadType loadType) {
        // Unsuccessful data is ignored. The first load and refresh stop the spinner and replace
        // the list; other types append.
        if (HttpStatusHelp.isSuccess(data)) {
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(data.getList());
            } else {
                adapter.addData(data.getList());
            }
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_bg_list;
    }
    
    @Override
    protected void onViewReady() {
        // TYPE_NONE replaces the adapter's empty list with the first result.
        presenter.load(LoadType.TYPE_NONE);
    }
    
    @Override
    protected void initControls(View root) {
    
        if (getArguments() != null) {
            selectMode = getArguments().getBoolean("Extra");
        }
    
        refreshLayout = root.findViewById(R.id.refreshView);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new AdapterRoomBgListItem(new ArrayList<>());
        // The adapter's edit mode mirrors select mode.
        adapter.setEditMode(selectMode);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(this::refreshData);
    }
    
    public void attachPresenter(LiveSeatView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
    
    /**
     * Compares the item's gold with the value from HPChatContextHelper.getTimestamp(). If the gold
     * is greater, it shows a recharge dialog and returns false; an equal value passes, so 100
     * against 100 is true and 101 against 100 is false.
     */
    public boolean checkGold(RoomBgListModule.BgBean user) {
        if (user.getGold() > HPChatContextHelper.getInstance().getTimestamp()) {
            Bundle args = new Bundle();
            args.putString("Message", ContextHelper.getString(R.string.lack_of_gold));
            args.putString("Sure", ContextHelper.getString(R.string.recharge));
            final MessageDialog dialog = MessageDialog.newInstance(args);
            dialog.setListener(new MessageDialog.ButtonClickListener() {
                @Override
                public void onSure() {
                    dialog.dismiss();
                    // The dialog is dismissed before the recharge screen starts.
                    startActivityFromFunction(ActivityRecharge::createRechargeIntent);
                }
            
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
            return false;
        }
        return true;
    }
    
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RoomBgListModule.BgBean del = this.adapter.getItem(position);
        if (selectMode) {
            // Sending id 0 is the request to stop using the current item; otherwise the item's own
            // id is sent. The position comes back through setBackgroundIndex.
            if (del.isIs_use()) {
                presenter.useBackground(0, position);
            } else {
                presenter.useBackground(del.getId(), position);
            }
        
        } else {
            // Items already owned do nothing outside select mode.
            if (!del.isIs_have()) {
                Bundle args = new Bundle();
                // A nonzero indate picks the message format that takes it as a third argument;
                // otherwise only gold and name are shown.
                if (del.getIndate() != 0) {
                    args.putString("Message", String.format(ContextHelper.getString(R.string.make_sure_to_buy_room_bg2),
                            del.getGold(), del.getName(), del.getIndate()));
                } else {
                    args.putString("Message", String.format(ContextHelper.getString(R.string.make_sure_to_buy_room_bg),
                            del.getGold(), del.getName()));
                }
                final MessageDialog dialog = MessageDialog.newInstance(args);
                dialog.setListener(new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        // The purchase request is sent only after confirming and passing
                        // checkGold; otherwise the recharge dialog is shown instead.
                        if (checkGold(del)) {
                            presenter.buyBackground(del.getId(), position);
                        }
                    }
                
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
            }
        }
    }
    
    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a LiveSeatView throws ClassCastException here.
        attachPresenter((LiveSeatView) presenter);
    }
    
    @Override
    public void onClick(View v) {
    
    }

    @Override
    public void onBackgroundsLoaded(RoomBgListModule roomBgListModule, LoadType loadType) {
        showBgList(roomBgListModule, loadType);
    }

    @Override
    public void setBackgroundCount(int count) {
        // The value is used as the adapter position of the bought item.
        onBgBought(count);
    }

    @Override
    public void setBackgroundIndex(int index) {
        // The value is used as the adapter position of the item whose use was toggled.
        onBgUsed(index);
    }
}
