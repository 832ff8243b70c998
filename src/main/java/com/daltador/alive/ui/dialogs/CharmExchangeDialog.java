/*
 * Shows a bottom sheet with the user's credit balance and a two-column grid of exchange offers,
 * both loaded through CharmExchangeViewModel. initControls finds the views, builds the adapter,
 * starts both loads and then observes the view model's two live values; each update redraws only
 * its own view. Tapping an offer opens CharmExchangeDialog2 as a child dialog with that offer's
 * credits and gold, and when that exchange succeeds this dialog closes. The close icon dismisses
 * the sheet.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptCharmExchange;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.CharmExchangeViewModel;

import java.util.ArrayList;
import java.util.List;

public class CharmExchangeDialog extends com.daltador.alive.ui.dialogs.BaseDialogFragment implements View.OnClickListener {
    private AdaptCharmExchange adapter;
    /**
     * Called from onClick when the clicked view has the viewSure id and a callback has been set.
     */
    private SureCallback callback;
    private ImageView closeView;
    private TextView balanceView;
    private RecyclerView recyclerView;


    private CharmExchangeViewModel viewModel;

    // 设置观察器
    private void observeViewModel() {
        // Both observers use this fragment as owner, so updates stop once it is destroyed; the raw
        // values are cast to their module types.
        viewModel.userWealth.observe(this, data -> updateBalance((UserWealthModule) data));
        viewModel.exchangeList.observe(this, data -> updateExchangeList((ExchangeListModule) data));
    }

    // 设置适配器
    private void setupAdapter() {
        // Two columns, so offers fill the grid two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new AdaptCharmExchange(new ArrayList());

        // Binding attaches the adapter to this RecyclerView, and the list starts empty until
        // updateExchangeList supplies data.
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeListModule.ListBean bean = (ExchangeListModule.ListBean) adapter.getItem(position);
                // The tag is checked in the child fragment manager first, so while one exchange
                // dialog is showing, further taps open no second copy.
                String tag = "DialogClubCancelApplication";

                CharmExchangeDialog2 fragment = (CharmExchangeDialog2) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), tag);

                if (fragment == null) {
                    // The tapped offer's credits and gold are passed to the new dialog.
                    fragment = CharmExchangeDialog2.newInstance(bean.getCredits(), bean.getGold());
                    fragment.setCallback(new CharmExchangeDialog2.ExchangeCallback() {
                        @Override
                        public void onExchangeSuccess() {
                            // Dismisses this outer sheet, which also removes the child dialog from
                            // its child fragment manager.
                            dismiss();
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, tag);
                }
            }
        });
    }


    // 更新用户余额UI
    private void updateBalance(UserWealthModule data) {
        // Only a ret of 0 updates the text; a null or non-zero response leaves the previous
        // balance shown.
        if (null != data && data.getRet() == 0) {
            balanceView.setText(StringUtils.formatNumberSplitDot(data.getData().getCredits()));
        }
    }

    /**
     * Reused on every update: cleared, refilled, then handed to the adapter again.
     */
    List exchangeList = new ArrayList();

    // 更新兑换列表UI
    private void updateExchangeList(ExchangeListModule data) {
        if (null != data && null != data.getList()) {
            exchangeList.clear();
            for (int i = 0; i < data.getList().size(); i++) {
                // Only offers of type 2 are kept; for example, items of types 1, 2 and 2 leave two
                // offers in the grid.
                if (((ExchangeListModule.ListBean) data.getList().get(i)).getType() == 2) {
                    exchangeList.add((ExchangeListModule.ListBean) data.getList().get(i));
                }
            }
            // Hands over the same list instance each time, after it has been refilled.
            adapter.setNewData(exchangeList);
        }
    }

    public static CharmExchangeDialog newInstance() {
        return new CharmExchangeDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_charm_exchange;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            getArguments();
        }
    }

    public void setCallback(SureCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initControls(View view) {
        // 初始化UI组件
        recyclerView = view.findViewById(R.id.rvData);
        balanceView = view.findViewById(R.id.tvCharmBalance);
        closeView = view.findViewById(R.id.ivClose);
        closeView.setOnClickListener(this);

        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(CharmExchangeViewModel.class);

        // 设置RecyclerView
        setupAdapter();

        // 加载兑换列表
        viewModel.loadExchangeList();

        // 加载用户余额
        viewModel.loadUserWealth();

        // 设置观察器
        observeViewModel();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the close icon is given this listener in initControls.
        if (viewId == R.id.ivClose) {
            dismiss();
        } else if (viewId == R.id.viewSure && callback != null) {
            callback.onSure();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so no window exists to
        // adjust.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Bottom sheet at full width and a fixed height of 500 dp, for
        // example 1500 px at density 3.0.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPixels(500));
    }


    public interface SureCallback {
        void onSure();
    }
}
