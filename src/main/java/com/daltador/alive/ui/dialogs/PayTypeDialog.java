/*
 * Payment dialog that shows the amount to pay and offers one payment view. Tapping that view posts
 * an EventBus event chosen by the pay type and closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import events.DelayHolder;
import events.PageHolder;

public class PayTypeDialog extends BaseDialogFragment implements View.OnClickListener {
    private View googlePayView;
    private int payType;
    private TextView priceText;

    /**
     * extra is the numeric amount used when priceString is empty; the string is stored under the
     * key "Prize".
     */
    public static PayTypeDialog newInstance(float extra, String priceString) {
        Bundle args = new Bundle();
        PayTypeDialog fragment = new PayTypeDialog();
        args.putFloat("Extra", extra);
        args.putString("Prize", priceString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_type;
    }

    @Override
    protected void initData() {
        // Without arguments the dialog closes before touching any view.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        float extra = getArguments().getFloat("Extra");
        String priceString = getArguments().getString("Prize");
        // newInstance puts no "Type" key, so for dialogs built by it getInt returns 0.
        payType = getArguments().getInt("Type");
        if (!TextUtils.isEmpty(priceString)) {
            priceText.setText(String.format(ContextHelper.getString(R.string.need_pay_format), priceString));
        } else {
            // The fallback text joins the currency string with the float, e.g. extra 12.5 gives
            // that string followed by "12.5".
            priceText.setText(String.format(ContextHelper.getString(R.string.need_pay_format),
                    ContextHelper.getString(R.string.hkd) + extra));
        }
        // The payment view is made visible on every load, whatever the layout's default.
        googlePayView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initControls(View view) {
        googlePayView = view.findViewById(R.id.viewGooglePay);
        priceText = view.findViewById(R.id.tvPrice);
        googlePayView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewGooglePay) {
            // Pay type 0 posts PageHolder(3) and any other value posts DelayHolder(3); the dialog
            // then dismisses.
            if (payType == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PageHolder(3));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new DelayHolder(3));
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centers the window on a transparent background at full width and content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
