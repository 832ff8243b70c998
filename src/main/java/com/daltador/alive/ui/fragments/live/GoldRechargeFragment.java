/*
 * Lists the exchange items of one type from the user-self data held by an ExchangeViewModel, and
 * lets the user start an exchange from that list. onViewReady reads the type from the arguments
 * and picks the adapter: type 2 gets a FormattedGoldRechargeAdapter whose clicks open a text-input
 * dialog, and any other type gets a GoldRechargeAdapter whose clicks open a confirm bottom sheet.
 * Both paths end in viewModel.exchange, with the typed text or with null. Each change to the
 * observed user-self data filters the list again and replaces the adapter items.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.FormattedGoldRechargeAdapter;
import com.daltador.alive.adapters.GoldRechargeAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.ExchangeViewModel;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.InputDialog;

import app.ui.BottomSheets;

import java.util.ArrayList;
import java.util.List;

public class GoldRechargeFragment extends ViewFragmentBase implements View.OnClickListener {


    private RecyclerView recyclerView;

    private GoldRechargeAdapter adapter;
    /**
     * Exchange-list type that items must match to be shown. It stays 0 when there are no
     * arguments.
     */
    private int type;
    private ExchangeViewModel viewModel;

    private void exchange(long exchangeId, String text) {
        viewModel.exchange(exchangeId, text);
    }

    /**
     * Reuses a dialog already added under the tag "dialog_convert_to_input" rather than adding a
     * second one. The message is built from text only when the dialog is first created, so a
     * reused dialog keeps its old message.
     */
    private void showConvertDialog(long exchangeId, long text) {
        InputDialog inputDialog = (InputDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager()
                , "dialog_convert_to_input");
        if (inputDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", String.format(ContextHelper
                    .getString(R.string.coins_card_format), text));
            inputDialog = InputDialog.newInstance(bundle);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), inputDialog
                    , "dialog_convert_to_input");
        }
        // The callback is set on both new and reused dialogs, so the input always goes with the
        // exchangeId of the latest click.
        inputDialog.setCallback(input -> exchange(exchangeId, input));
    }

    private void onCancelExchange(View view) {
        this.hideMenu();
    }

    /**
     * The confirm path sends no input, so the exchange is requested with null text.
     */
    private void onConfirmExchange(long exchangeId, View view) {
        this.hideMenu();
        viewModel.exchange(exchangeId, null);
    }

    private void showExchangeConfirm(long exchangeId, long text) {
        BottomSheets.Builder builder = new BottomSheets.Builder(this.getContext());
        builder.setTitle(ContextHelper
                .getString(R.string.tip)).setMessage(ContextHelper
                .getString(R.string.is_confirm_the_exchange)).setPositiveText(ContextHelper
                .getString(R.string.ok)).setNegativeText(ContextHelper
                .getString(R.string.app_cancel)).setNegativeListener(view ->
                this.onCancelExchange(view)).setPositiveListener(view ->
                this.onConfirmExchange(exchangeId, view));
        this.showMenuDialog(builder.show());
    }

    /**
     * Builds a new list from the items whose type equals the field. For example, item types [1, 2,
     * 1] with type 1 give two items. If the exchange list is null the adapter keeps its current
     * items, and if nothing matches it is given an empty list.
     */
    private void updateExchangeList(UserSelfModule module) {
        if (module.getSelf().getExchange_list() != null) {
            List<UserSelfModule.SelfBean.ExchangeListBean> data = new ArrayList<>();
            for (UserSelfModule.SelfBean.ExchangeListBean item : module.getSelf().getExchange_list()) {
                if (item.getType() == type) {
                    data.add(item);
                }
            }
            adapter.updateItems(data);
        }
    }

    public static GoldRechargeFragment newInstance(int type) {
        Bundle args = new Bundle();
        GoldRechargeFragment fragment = new GoldRechargeFragment();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gold_recharge;
    }

    @Override
    protected void onViewReady() {
        if (this.getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        // The view model is scoped to the parent fragment, so other children of that parent that
        // ask for ExchangeViewModel get the same instance and the same user-self data.
        viewModel = new ViewModelProvider(requireParentFragment()).get(ExchangeViewModel.class);
        // recyclerView must already be set by initControls before this runs.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (this.type == 2) {
            this.adapter = new FormattedGoldRechargeAdapter(new ArrayList<>(), (exchangeId, text) ->
                    this.showConvertDialog(exchangeId, text));
        } else {
            this.adapter = new GoldRechargeAdapter(new ArrayList<>(), (exchangeId, text) ->
                    this.showExchangeConfirm(exchangeId, text));
        }

        this.recyclerView.setAdapter(this.adapter);
        // Observing with this fragment as the lifecycle owner stops updates once the fragment is
        // destroyed.
        viewModel.getUserSelf().observe(this, module -> updateExchangeList(module));
    }

    @Override
    protected void initControls(View view) {
        this.recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onClick(View v) {

    }
}
