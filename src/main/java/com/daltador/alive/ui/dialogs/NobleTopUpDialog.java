/*
 * Shows a bottom sheet for buying one noble tier, with fees listed horizontally and the flagged
 * default preselected. newInstance packs the fee list, privilege count, name and id into
 * arguments, and initData reads them into the views found by initControls. initControls also
 * creates a NobleTopUpPresenter, which is then stored and registered as a lifecycle observer
 * through setPresenter. On purchase, the cached gold balance is compared with the selected fee:
 * enough gold opens a confirmation that calls purchaseNoble, and too little shows a toast and
 * opens recharge. On success, onNobleAdded notifies the listener, shows the success dialog once,
 * refreshes the balance, posts an event and dismisses.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNobleFeeList;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.NobleTopUpPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;

import app.contract.TextPairView;
import app.contract.UserNobleCallback;
import app.intents.BrowserIntent;
import events.SelfListHolder;

import java.util.ArrayList;

public class NobleTopUpDialog extends BaseDialogFragment implements UserNobleCallback, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_noble_top_up;
    }

    private TextView nobleText;
    private TextView powerText;
    private RecyclerView recyclerView;
    private TextPairView presenter;
    private AdapterNobleFeeList adapter;
    private TextView tipText;

    /**
     * Non-null while a confirmation dialog is open; this blocks a second one until the dismiss
     * listener clears it.
     */
    private DialogContainer dialogContainer;

    /**
     * Noble id from the arguments, sent with every purchase request.
     */
    private int nobleId;

    private OnPurchaseListener purchaseListener;

    /**
     * The raw list must hold Parcelable fee entries, which initData reads back as the adapter's
     * data; the keys Count, Extra, Name and Id are read in initData.
     */
    public static NobleTopUpDialog newInstance(ArrayList nobleFeeList, int privilegeCount, String name, int id) {
        Bundle args = new Bundle();
        args.putInt("Count", privilegeCount);
        args.putParcelableArrayList("Extra", nobleFeeList);
        args.putString("Name", name);
        args.putInt("Id", id);
        NobleTopUpDialog fragment = new NobleTopUpDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            nobleId = getArguments().getInt("Id");
            adapter = new AdapterNobleFeeList(getArguments().getParcelableArrayList("Extra"));
            nobleText.setText(String.format(ContextHelper.getString(R.string.noble_format), getArguments().getString("Name")));
            powerText.setText(String.format(ContextHelper.getString(R.string.noble_privileges_format), getArguments().getInt("Count")));
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(this);

            // The last entry flagged as default wins, and entry 0 is used when none is flagged.
            // Example: flags false, true, true give idx 2.
            int idx = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isIs_default()) {
                    idx = i;
                }
            }

            adapter.setSelectedPosition(idx);
            tipText.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldLoadAccount() {
        // Asks the base class to load the account, which initControls passes to the presenter
        // through getAccount.
        return true;
    }

    public void setPurchaseListener(OnPurchaseListener listener) {
        this.purchaseListener = listener;
    }

    public void bindPresenter(TextPairView presenter) {
        this.presenter = presenter;
        // Registers the presenter to follow this fragment's lifecycle.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // the presenter hands itself back through setPresenter
        new NobleTopUpPresenter(this, getAccount());
        recyclerView = view.findViewById(R.id.recyclerView);
        // Fee options scroll horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        nobleText = view.findViewById(R.id.tvNoble);
        powerText = view.findViewById(R.id.tvNoblePower);
        tipText = view.findViewById(R.id.tvBuyTip);

        view.findViewById(R.id.tvTermOfPurchase).setOnClickListener(this);
        view.findViewById(R.id.tvPurchase).setOnClickListener(this);
    }

    @Override
    public void onNobleAdded(UserNobleModule module, String globalPrivilegeHint) {
        // When the fragment is detached nothing happens, including the listener call and the
        // balance update.
        if (getActivity() != null) {
            if (purchaseListener != null) {
                purchaseListener.onPurchase(module.getInfo());
            }

            // The success dialog is looked up by tag first, so a repeated callback does not stack
            // a second copy; the unchecked add runs only when none is found.
            NobleTopUpSuccessDialog dialog = (NobleTopUpSuccessDialog) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_noble_top_up_success");
            if (dialog == null) {
                dialog = NobleTopUpSuccessDialog.newInstance(module.getInfo(), globalPrivilegeHint);
                FragmentAddUtils.addFragmentDialogUnCheck(getActivity().getSupportFragmentManager(), dialog, "dialog_noble_top_up_success");
            }

            // The returned gold becomes the cached balance that the purchase check compares
            // against, and the event broadcasts the updated self data with its pack list.
            HPChatContextHelper.getInstance().setChatTime(module.getSelf().getGold());
            org.greenrobot.eventbus.EventBus.getDefault().post(new SelfListHolder(module.getSelf(),module.getSelf().getUser_pack_list()));

            // Unlike dismiss, this does not throw if the activity has already saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tvTermOfPurchase) {
            openTermsPage(ShareSettingHelper.getInstance().getNobleUrl(), ContextHelper.getString(R.string.terms_of_noble));
        } else if (vid == R.id.tvPurchase) {
            // The cached balance is compared with the selected fee's gold. Example: balance 500
            // and fee 300 opens the confirmation, while balance 200 shows the lack-of-gold toast
            // and opens recharge.
            long currGold = HPChatContextHelper.getInstance().getChatTime();
            AdapterNobleFeeList adapterNobleFeeList = adapter;
            NobleListModule.ListBean.RateListBean currentFee = adapterNobleFeeList.getItem(adapterNobleFeeList.getSelectedPosition());
            if (currGold >= currentFee.getGold()) {
                showBuyDialog(ContextHelper.getString(R.string.tip), String.format(ContextHelper.getString(R.string.make_sure_to_buy), currentFee.getGold()), ContextHelper.getString(R.string.ok), this::onBuyConfirmed, ContextHelper.getString(R.string.app_cancel), null);
            } else {
                ContextHelper.showToastFromResource(R.string.lack_of_gold, Toast.LENGTH_SHORT);
                // Special channels open the native recharge screen; others open the web recharge
                // page built from the two configured URLs.
                if (ChannelUtil.isSpecialChannel()) {
                    startSharedElementActivity(ActivityRecharge::createRechargeIntent);
                } else {
                    String url1 = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl1());
                    String url2 = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl1_1());
                    startSharedElementActivity((activity) -> createRechargeIntent(url1, url2, activity));
                }
            }
        }
    }

    private void onBuyConfirmed(DialogInterface dialog, int which) {
        // Sends the selected fee id, that fee's send value and the noble id; this runs only from
        // the confirmation's OK button.
        presenter.purchaseNoble(adapter.getSelectedId(), adapter.getItem(adapter.getSelectedPosition()).getSend(), nobleId);
    }

    private void showBuyDialog(String title, String message, String okText, DialogInterface.OnClickListener okClick, String cancelText, DialogInterface.OnClickListener cancelClick) {
        // The confirmation attaches to the controller's current activity; nothing is shown when
        // there is no activity or a confirmation is already open.
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (dialogContainer == null && activity != null) {
            dialogContainer = Dialogs.showDialog(activity,
                    title,
                    message,
                    okText,
                    okClick,
                    null,
                    null,
                    cancelText,
                    cancelClick);
            // Clearing the field on dismiss allows the next purchase tap to open a new
            // confirmation.
            dialogContainer.setOnDismissListener(this::onDialogDismiss);
        }
    }

    private void onDialogDismiss(DialogInterface dialog) {
        dialogContainer = null;
    }

    private Intent createRechargeIntent(String url, String cacheKey, Activity activity) {
        return ActivitySimpleBrowser.createIntentWithRule(getContext(), url, ContextHelper.getString(R.string.recharge), cacheKey);
    }

    private void openTermsPage(String url, String title) {
        // The terms page opens in the browser in the session language.
        BrowserIntent.launch(url, null, title, getActivity(), LanguageUtils.getSessionLanguage());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection lives in the adapter, and notifyDataSetChanged redraws every item so the
        // old highlight is cleared.
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        tipText.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                // Bottom gravity, the sheet animation and zero dim make the dialog slide up as an
                // undimmed full-width sheet.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams attr = window.getAttributes();
                attr.dimAmount = 0;
                window.setAttributes(attr);
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Called by the presenter created in initControls; anything other than a TextPairView
        // throws ClassCastException.
        bindPresenter((TextPairView) presenter);
    }

    /**
     * Receives the new noble info before the success dialog is shown.
     */
    public interface OnPurchaseListener {
        void onPurchase(UserNobleListModule.ListBean listBean);
    }
}
