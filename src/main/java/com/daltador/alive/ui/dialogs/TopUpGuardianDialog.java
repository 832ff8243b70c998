/*
 * Lets the user buy or renew a guardian tier from a horizontal list in a bottom sheet.
 * initControls creates a TopUpGuardianPresenter, and that presenter must come back through
 * setPresenter before onResume, which asks it without a null check to load the list delivered to
 * showGuardianList. initData fills the current guard's title and expiry from the
 * HPChatContextHelper singleton. Purchase compares the selected tier's gold with the live
 * channel's gold and either routes to recharge or asks the presenter to renew or add.
 * onGuardianChanged then posts update events, stores the new guard and chat background, shows a
 * toast and dismisses.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import com.daltador.alive.help_classes.TimeFormatter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTopUpGuardian;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.presenter.TopUpGuardianPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;

import org.greenrobot.eventbus.EventBus;
import app.contract.TopUpGuardianPresenterContract;
import app.contract.TopUpGuardianView;

import java.util.ArrayList;

import events.GuardianInfoHolder;
import events.ShowRechargeEvent;
import events.ChatRoomUserList;
import events.SelfListHolder;
import events.TimestampFlagHolder;

public class TopUpGuardianDialog extends BaseDialogFragment implements TopUpGuardianView, View.OnClickListener {
    private RecyclerView recyclerView;
    private AdapterTopUpGuardian adapter;
    /**
     * Set only through bindPresenter, and used without a null check in onResume and onClick.
     */
    private TopUpGuardianPresenterContract presenter;
    private TextView titleView;
    private TextView datelineView;
    private TextView purchaseButton;

    public static TopUpGuardianDialog newInstance(int liveUid) {
        Bundle args = new Bundle();
        TopUpGuardianDialog dialog = new TopUpGuardianDialog();
        args.putInt("LiveUid", liveUid);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_top_up_guardian;
    }


    @Override protected void initData() {
        adapter = new AdapterTopUpGuardian(new ArrayList<>());
        // Item taps only change the selection. Position 0 is preselected before any data is
        // loaded.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TopUpGuardianDialog.this.adapter.getSelectedPosition() != position)
                    TopUpGuardianDialog.this.adapter.setSelectedPosition(position);
            }
        });
        adapter.setSelectedPosition(0);
        // A guard in the stored guardian info means the user already holds one, so its name and
        // expiry are shown. Otherwise both lines are hidden.
        if (HPChatContextHelper.getInstance().getGuardianInfo() != null && null != HPChatContextHelper.getInstance().getGuardianInfo().getGuard()) {
            titleView.setVisibility(View.VISIBLE);
            datelineView.setVisibility(View.VISIBLE);
            titleView.setText(HPChatContextHelper.getInstance().getGuardName(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getId()));
            // The expiry is formatted by TimeFormatter.addMinuteFormat before it fills the
            // valid-till format.
            datelineView.setText(String.format(ContextHelper.getString(R.string.valid_till_format), TimeFormatter.addMinuteFormat(HPChatContextHelper.getInstance().getGuardianInfo().getExpire())));
        } else {
            titleView.setVisibility(View.GONE);
            datelineView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGuardianChanged(UserSelfModule m) {
        // Spreads the refreshed self data as separate events: the guard, self with its pack list,
        // the gold value, and self for the chat room user list.
        EventBus.getDefault().post(new GuardianInfoHolder(m.getSelf().getUser_guard()));
        EventBus.getDefault().post(new SelfListHolder(m.getSelf(), m.getSelf().getUser_pack_list()));
        EventBus.getDefault().post(new TimestampFlagHolder(m.getSelf().getGold()));
        EventBus.getDefault().post(new ChatRoomUserList(m.getSelf()));
        HPChatContextHelper.getInstance().setGuardianInfo(m.getSelf().getUser_guard());
        HPChatContextHelper.getInstance().setChatBgInfo(m.getSelf().getUser_chat_bg());
        // A non-null renew entry gives a long toast naming the renewed guard and its level.
        // Otherwise the short purchased toast is shown.
        if (m.getSelf().getUser_guard().getUser_guard_renew() != null) {
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.guardian_update_tip),
                    m.getSelf().getUser_guard().getUser_guard_renew().getGuard().getName(),
                    m.getSelf().getUser_guard().getUser_guard_renew().getLevel()),
                    Toast.LENGTH_LONG);
        } else ContextHelper.showToastFromResource(R.string.purchased, Toast.LENGTH_SHORT);
        // dismissAllowingStateLoss does not throw when the fragment state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showGuardianList(GuardianTopUpListModule module) {
        // Replaces the adapter's whole data set with the loaded list.
        adapter.setNewData(module.getList());
    }


    public void bindPresenter(TopUpGuardianPresenterContract presenter) {
        this.presenter = presenter;
        // Registering as an observer gives the presenter this dialog's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // Stays 0 when there are no arguments.
        int liveUid = 0;
        if (getArguments() != null)
            liveUid = getArguments().getInt("LiveUid");
        // The instance is not kept here. Only what comes back through setPresenter is stored.
        new TopUpGuardianPresenter(this, liveUid);
        recyclerView = view.findViewById(R.id.recyclerView);
        titleView = view.findViewById(R.id.tvTitle);
        datelineView = view.findViewById(R.id.tvDateline);
        purchaseButton = view.findViewById(R.id.tvPurchase);
        purchaseButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPurchase) {
            // Nothing is selected, so there is nothing to buy.
            if (adapter.getSelectedItem() == null) return;

            // Without live channel info the gold check is skipped and the purchase goes ahead.
            // With a balance of 500 and a tier costing 800, the dialog closes and recharge opens.
            if (HPChatContextHelper.getInstance().getLiveChannel() != null &&
                    HPChatContextHelper.getInstance().
                            getLiveChannel().
                            getGold() < adapter.getSelectedItem().getGold()) {
                dismiss();
                ContextHelper.showToastFromResource(R.string.guardian_gold_not_enough, Toast.LENGTH_SHORT);
                // Special channels start the recharge activity directly. Others post
                // ShowRechargeEvent instead.
                if (ChannelUtil.isSpecialChannel())
                    startActivity(ActivityRecharge.createRechargeIntent(getContext()));
                else EventBus.getDefault().post(new ShowRechargeEvent());
                return;
            }

            // The same held-guard test used in initData chooses renew over add.
            if (HPChatContextHelper.getInstance().
                    getGuardianInfo() != null &&
                    null != HPChatContextHelper.getInstance().getGuardianInfo().getGuard())
                presenter.renewGuardian(adapter.getSelectedItem().getId());
            else
                presenter.addGuardian(adapter.getSelectedItem().getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the dialog refreshes the list.
        presenter.loadGuardianList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes a full-width sheet at the bottom with the sheet animation style and a transparent
        // background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((TopUpGuardianPresenterContract) presenter);
    }
}
