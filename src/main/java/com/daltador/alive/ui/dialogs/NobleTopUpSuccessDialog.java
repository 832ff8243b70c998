/*
 * A full-screen notice shown after a noble rank is activated. It reads a parcelled ListBean and an
 * optional description from its arguments. It loads the noble's icon, formats the activation and
 * expiry texts, and shows or hides a send line. A single action button closes it.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;

public class NobleTopUpSuccessDialog extends
        BaseDialogFragment implements View.OnClickListener {
    private TextView sendText;
    private TextView nobleText;
    private TextView expireText;
    private ImageView nobleIcon;

    /**
     * bean is parcelled under "Extra" and send under "Description"; both keys are read back in
     * initData.
     */
    public static NobleTopUpSuccessDialog newInstance(UserNobleListModule.ListBean bean,
                                                      String send) {
        Bundle args = new Bundle();
        NobleTopUpSuccessDialog fragment = new NobleTopUpSuccessDialog();
        args.putParcelable("Extra", bean);
        args.putString("Description", send);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_noble_top_up_success;
    }

    @Override
    protected void initData() {
        // With no arguments or no bean, nothing is filled in and the layout's defaults stay on
        // screen.
        if (getArguments() != null) {
            UserNobleListModule.ListBean bean =
                    getArguments().getParcelable("Extra");
            String send =
                    getArguments().getString("Description");

            if (bean != null) {
                // bean.getNoble() is expected to be non-null whenever bean is present, since its
                // icon and name are used directly.
                Glide.with(this)
                        .load(bean.getNoble().getIco())
                        .into(nobleIcon);

                // The rank name goes into noble_activated_success and the expiry value into
                // valid_till_format, each through String.format.
                nobleText.setText(String.format(ContextHelper.getString(R.string.noble_activated_success), bean.getNoble().getName()));
                expireText.setText(String.format(ContextHelper.getString(R.string.valid_till_format), bean.getExpire()));

                // Only whether send is empty matters: its text is never shown, it just decides
                // whether tvNobleSend is visible or gone.
                if (!TextUtils.isEmpty(send)) {
                    sendText.setVisibility(View.VISIBLE);
                } else {
                    sendText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns true for the base-class account-loading hook.
     */
    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    @Override
    protected void initControls(View view) {
        nobleText = view.findViewById(R.id.tvNobleText);
        expireText = view.findViewById(R.id.tvExpire);
        nobleIcon = view.findViewById(R.id.ivNoble);
        sendText = view.findViewById(R.id.tvNobleSend);
        view.findViewById(R.id.tvAction).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the current attributes and fills the whole screen in both directions,
        // centred.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setAttributes(window.getAttributes());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
