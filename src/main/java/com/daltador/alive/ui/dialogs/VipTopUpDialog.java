/*
 * Shows a bottom-sheet dialog for buying VIP. It lists fee options in a horizontal list, shows the
 * days and any bean reward for the selected option, and links the renewal terms and purchase terms
 * to web pages. The presenter is injected through setPresenter and is also returned as the
 * dialog's lifecycle observer. The presenter delivers the options to showFeeList, receives the
 * chosen product when Purchase is tapped, and gets the first chance at activity results. It must
 * therefore be set before the base class asks for the observer and before any tap or result
 * arrives. Changing the selection updates the list highlight and the reward text together.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

import app.intents.BrowserIntent;
import app.vocab.spans.LinkSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVipFeeList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.help_classes.SpanLinkMovementMethod;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;

import java.util.ArrayList;

import app.contract.ActivityTaskView;
import app.contract.ResultView;

public class VipTopUpDialog extends BaseDialogFragment implements ActivityTaskView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Null until setPresenter or setPresenterImpl is called. It is used for purchase clicks and
     * activity results.
     */
    private ResultView presenter;
    private TextView rewardText;
    private RecyclerView recyclerView;
    private AdapterVipFeeList adapter;

    public static VipTopUpDialog newInstance() {

        Bundle args = new Bundle();

        VipTopUpDialog fragment = new VipTopUpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_top_up_vip;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initControls(View root) {
        rewardText = root.findViewById(R.id.tvActivateReward);

        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The list starts empty and is filled by showFeeList once the presenter has the fee
        // options.
        adapter = new AdapterVipFeeList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);

        TextView tvTip = root.findViewById(R.id.tvTip);
        String text = ContextHelper.getString(R.string.activating_vip_tip);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        String protocol = ContextHelper.getString(R.string.automatic_renewal_terms);
        // Finds the terms phrase inside the tip. If the translated tip does not contain it, the
        // tip is shown without a link.
        int start = text.indexOf(protocol);
        if (start != -1) {
            int end = start + protocol.length();
            LinkSpan span = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            span.setListener(this::onProtocolClick);
            ssb.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The movement method is needed for taps on the LinkSpan to reach onProtocolClick.
        tvTip.setMovementMethod(SpanLinkMovementMethod.getInstance());
        tvTip.setText(ssb);

        root.findViewById(R.id.tvPurchase).setOnClickListener(this);
        root.findViewById(R.id.tvTermOfPurchase).setOnClickListener(this);
    }

    private void onProtocolClick(LinkSpan span, View view) {
        openWebPage(ShareSettingHelper.getInstance().getSubscriptionProtocol(), ContextHelper.getString(R.string.automatic_renewal_terms));
    }

    private void openWebPage(String url, String title) {
        BrowserIntent.launch(url, null, title, getHostActivity(),
                LanguageUtils.getSessionLanguage());
    }

    @Override
    public void onVipConfirmed() {

    }

    @Override
    public void showFeeList(BaseModule result) {
        // The result must be a RoleFeeListModule, or the cast fails.
        RoleFeeListModule module = (RoleFeeListModule) result;
        // Selects the first item flagged as default. The selection is set before the new data
        // arrives, so the first bind already highlights it. If no item is flagged, the adapter
        // keeps its previous selection.
        for (int i = 0; i < module.getList().size(); i++) {
            if (module.getList().get(i).isIs_default()) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
        adapter.setNewData(module.getList());
        // Scrolls the horizontal list so the selected option is visible.
        recyclerView.scrollToPosition(adapter.getSelectedPosition());
        updateRewardText();
    }

    private void updateRewardText() {
        RoleFeeListModule.ListBean item = adapter.getItem(adapter.getSelectedPosition());
        // Nothing changes while no item is at the selected position, for example before any
        // options have loaded.
        if (item == null) {
            return;
        }
        // With a bean reward, both the days text and the beans text are coloured red. Each span
        // runs from the first occurrence of its formatted text for the length of that text. For
        // example, if "30 days" starts at index 8, the span covers 8 to 15.
        if (item.getDou() > 0) {
            String reward = String.format(ContextHelper.getString(R.string.vip_top_up_reward),
                    String.format(ContextHelper.getString(R.string.days), item.getIndate()),
                    String.format(ContextHelper.getString(R.string.hello_bean_format), item.getDou()));
            final SpannableStringBuilder ssb = new SpannableStringBuilder(reward);
            ssb.setSpan(new ForegroundColorSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_red39)),
                    reward.indexOf(String.format(ContextHelper.getString(R.string.days), item.getIndate())),
                    reward.indexOf(String.format(ContextHelper.getString(R.string.days), item.getIndate())) + String.format(ContextHelper.getString(R.string.days), item.getIndate()).length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new ForegroundColorSpan(com.daltador.alive.common.help_classes.ContextHelper.getColor(R.color.lrp_red39)),
                    reward.indexOf(String.format(ContextHelper.getString(R.string.hello_bean_format), item.getDou())),
                    reward.indexOf(String.format(ContextHelper.getString(R.string.hello_bean_format), item.getDou())) + String.format(ContextHelper.getString(R.string.hello_bean_format), item.getDou()).length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            rewardText.setText(ssb);
        } else {
            // Without beans, only the days text is coloured, using the same indexOf range method.
            String reward = String.format(ContextHelper.getString(R.string.vip_top_up),
                    String.format(ContextHelper.getString(R.string.days), item.getIndate()));
            final SpannableStringBuilder ssb = new SpannableStringBuilder(reward);
            ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red39)),
                    reward.indexOf(String.format(ContextHelper.getString(R.string.days), item.getIndate())),
                    reward.indexOf(String.format(ContextHelper.getString(R.string.days), item.getIndate())) + String.format(ContextHelper.getString(R.string.days), item.getIndate()).length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            rewardText.setText(ssb);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the presenter returns true it has consumed the result, and only unhandled results
        // reach the base implementation.
        if (presenter.handleActivityResult(requestCode, resultCode, data)) {

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private PayTypeDialog payDialog;

    public void setPresenterImpl(ResultView presenter) {
        this.presenter = presenter;
    }

    /**
     * The argument must be a ResultView, or the cast fails.
     */
    @Override
    public void setPresenter(Object presenter) {
        setPresenterImpl((ResultView) presenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPurchase){
            // The product id and subscription flag are handed to the presenter before the pay
            // dialog opens, so it knows the selected option when payment continues.
            presenter.setProductId(adapter.getSelectedProductId());
            presenter.setSubscribed(adapter.isSelectedSubscribed());
            showPayDialog(adapter.getSelectedFee(), adapter.getSelectedPrize());
        } else if (v.getId() == R.id.tvTermOfPurchase) {
            openWebPage(ShareSettingHelper.getInstance().getRole(), ContextHelper.getString(R.string.terms_of_purchase));
        }
    }

    private void showPayDialog(float extra, String prize) {
        // The pay dialog is built once, from the first fee and prize, and the same instance is
        // re-added on later taps. The current values are written under "Extra" and "Prize" in the
        // argument bundle.
        if (payDialog == null) {
            payDialog = PayTypeDialog.newInstance(extra, prize);
        }
        Bundle arguments = payDialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        Fragment fragment = new PayTypeDialog();
        arguments.putFloat("Extra", extra);
        arguments.putString("Prize", prize);
        fragment.setArguments(arguments);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                payDialog, "dialog_pay_type");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Changing the selection rebinds the whole list to move the highlight, then refreshes the
        // reward text for the new option.
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        updateRewardText();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The window exists only once the dialog is created, so the styling is skipped before
        // that.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);//底部弹出动画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;//设置背景透明度
        window.setAttributes(params);
        // Full width with wrapped height, anchored to the bottom with the sheet animation and no
        // dimming behind it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
