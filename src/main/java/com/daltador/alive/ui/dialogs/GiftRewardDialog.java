/*
 * Shows a centered popup that reports the reward a gift earned, with the formatted reward total
 * drawn in a highlight color. The caller passes the reward bean through setData. initControls
 * binds the text view and the close button, and initData builds the message, so it needs
 * rewardText from initControls and rewardBean from setData. The dialog cannot be cancelled by back
 * press or an outside touch, so its button is the only way to close it.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.help_live.StringUtils;

public class GiftRewardDialog extends BaseDialogFragment implements View.OnClickListener {

    private GiftRewardListener giftRewardListener;

    private LiveSendGiftModule.UserGiftRewardBean rewardBean;

    private TextView rewardText;

    /**
     * The arguments bundle is empty, so all content comes from setData, which must be called on
     * the returned instance before it is shown.
     */
    public static GiftRewardDialog newInstance() {
        Bundle args = new Bundle();
        GiftRewardDialog fragment = new GiftRewardDialog();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_reward;
    }

    @Override
    protected void initData() {
        // Throws a NullPointerException if setData was not called first. The total is formatted
        // the same way here and in the span below, so indexOf finds the exact substring.
        String text = String.format(ContextHelper.getString(R.string.reward_dialog_text), rewardBean.getGift_number(), rewardBean.getGift_name(),StringUtils.formatNumberSplitDotUnLimit(rewardBean.getReward_total()));
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The text view is filled only when the formatted total appears in the message. The span
        // covers its first occurrence: for example, a 7-character total found at index 20 is
        // colored over characters 20 to 27.
        if (text.contains(StringUtils.formatNumberSplitDotUnLimit(rewardBean.getReward_total()))) {
            style.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow29)), text.indexOf(StringUtils.formatNumberSplitDotUnLimit(rewardBean.getReward_total())), text.indexOf(StringUtils.formatNumberSplitDotUnLimit(rewardBean.getReward_total())) + StringUtils.formatNumberSplitDotUnLimit(rewardBean.getReward_total()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rewardText.setText(style);
        }
    }


    public void setData(LiveSendGiftModule.UserGiftRewardBean rewardBean, GiftRewardListener listener) {
        this.giftRewardListener = listener;
        this.rewardBean = rewardBean;
    }


    public interface GiftRewardListener {
    }

    @Override
    protected void initControls(View view) {
        rewardText = view.findViewById(R.id.tvText);
        view.findViewById(R.id.viewDo).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        dismiss();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        getDialog().setCancelable(false);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }
}
