/*
 * A bottom-sheet dialog where the user picks a VIP fee package for another user and starts the
 * purchase. The presenter delivers the fee list through showFeeList, which preselects the default
 * package and fills in the receiver name and day count. Tapping a package moves the selection and
 * refreshes those texts. Tapping purchase first hands the selected product id to the presenter and
 * then opens a payment-type dialog with the selected fee and prize. Activity results go to the
 * presenter before the default handling.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVipFeeList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.help_live.FragmentAddUtils;

import java.util.ArrayList;

import app.contract.ActivityModuleView;
import app.contract.GiftVipPresenterContract;

/**
 * Bound to a GiftVipPresenterContract through setPresenter; createLifecycleObserver returns that
 * same field, so it is null unless setPresenter ran first.
 */
public class GaveVipDialog extends BaseDialogFragment implements ActivityModuleView,View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private GiftVipPresenterContract vipPresenter;

    private TextView nicknameText;
    private TextView daysText;
    private RecyclerView recyclerView;
    private AdapterVipFeeList feeAdapter;
    /**
     * Created on the first purchase tap and then kept, so later taps show the same PayTypeDialog
     * instance.
     */
    private PayTypeDialog prizeDialog;

    public static GaveVipDialog newInstance() {

        Bundle args = new Bundle();

        GaveVipDialog fragment = new GaveVipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gave_vip;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return vipPresenter;
    }

    /**
     * Reads the adapter's current selection. The null check skips both texts when there is no item
     * at that position, for example while the list is still empty.
     */
    private void updateDaysText() {
        int pos = feeAdapter.getSelectedPosition();
        RoleFeeListModule.ListBean vip = feeAdapter.getItem(pos);
        if (vip != null) {
            nicknameText.setText(vipPresenter.getReceiverName());
            // The package's indate value is put into the localized days format string.
            daysText.setText(String.format(ContextHelper.getString(R.string.days), vip.getIndate()));
        }
    }

    @Override
    protected  void initData() {

    }

    @Override
    public void onVipActivated() {

    }

    @Override
    public void showFeeList(BaseModule result) {
        RoleFeeListModule moduleResult = (RoleFeeListModule) result;

        // Stops at the first item flagged as default, so with [A, B(default), C(default)] the
        // selection becomes 1. If no item is flagged, the adapter's earlier selection stays as it
        // was.
        for (int i = 0; i < moduleResult.getList().size(); i++) {

            if (moduleResult.getList().get(i).isIs_default()) {
                feeAdapter.setSelectedPosition(i);
                break;
            }
        }

        // The selection is set before the data is swapped in, so the new rows are drawn with it
        // already applied; the texts are then filled from the selected item.
        feeAdapter.setNewData(moduleResult.getList());
        updateDaysText();
    }

    @Override
    protected void initControls(View view) {
        daysText = view.findViewById(R.id.tvDays);
        nicknameText = view.findViewById(R.id.tvNickname);
        recyclerView = view.findViewById(R.id.recyclerView);

        // Packages scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        feeAdapter = new AdapterVipFeeList(new ArrayList<>());
        feeAdapter.bindToRecyclerView(recyclerView);
        feeAdapter.setOnItemClickListener(this);

        view.findViewById(R.id.tvPurchase).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets the result first, and the fragment's own handling runs only when the
        // presenter returns false.
        if (!vipPresenter.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPurchase) {
            // The presenter is told the chosen product before the payment dialog opens, so it
            // already knows the product when a payment type is picked.
            vipPresenter.selectProduct(feeAdapter.getSelectedProductId());
            showPrizeDialog(feeAdapter.getSelectedFee(), feeAdapter.getSelectedPrize());
        }
    }

    /**
     * Creates the payment dialog lazily from the first fee and prize, then writes the current fee
     * and prize into its arguments bundle under the keys Extra and Prize.
     */
    private void showPrizeDialog(float fee, String prize) {
        if (prizeDialog == null)
            prizeDialog = PayTypeDialog.newInstance(fee, prize);
        Bundle bundle = prizeDialog.getArguments();
        if (bundle == null)
            bundle = new Bundle();
        Fragment fragment = new PayTypeDialog();
        bundle.putFloat("Extra", fee);
        bundle.putString("Prize", prize);
        fragment.setArguments(bundle);

        // Shown through the child fragment manager under the tag dialog_pay_type.
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), prizeDialog, "dialog_pay_type");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A full refresh lets both the old and the new selected rows redraw before the texts
        // follow the new choice.
        feeAdapter.setSelectedPosition(position);
        feeAdapter.notifyDataSetChanged();

        updateDaysText();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a GiftVipPresenterContract.
        assignPresenter((GiftVipPresenterContract) presenter);
    }

    public void assignPresenter(GiftVipPresenterContract presenter) {
        vipPresenter = presenter;
    }

    /**
     * Window settings are applied in onStart because the dialog window exists by then. The sheet
     * sits at the bottom, fills the width, is 278dp high, and has a transparent background with no
     * dimming.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0;
                window.setAttributes(layoutParams);

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPixels(278));
            }
        }
    }
}
