/*
 * Shows a full-screen sign-in confirmation that lists the rewards from a SignConfirmModule in a
 * horizontal row. initControls finds the views and wires the three buttons. initData relies on
 * those views; it closes the dialog when no module is set, and otherwise tracks the sign-in event,
 * binds the rewards and underlines the "more" text. Close and use report to the listener first and
 * then dismiss, while "more" opens the task center and dismisses.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSignRet;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.ui.activities.ActivityTaskCenterNew;

import java.util.ArrayList;

/**
 * 签到确认弹窗
 */
public class SignConfirmDialog extends AbstractPresenterDialog implements View.OnClickListener {
    private ImageView closeView;
    private RecyclerView dataList;
    private TextView useButton;
    private TextView moreButton;
    /**
     * Set only by newInstance; when it is null, initData closes the dialog.
     */
    private SignConfirmModule signConfirmModule;
    private AdapterSignRet adapter;
    /**
     * Optional; each click checks it for null before calling it.
     */
    private SignConfirmListener listener;

    /**
     * signConfirmModule is held only in a field, so a dialog the system recreates has none and
     * closes at once.
     */
    public static SignConfirmDialog newInstance(SignConfirmModule signConfirmModule) {
        SignConfirmDialog signConfirmDialog = new SignConfirmDialog();
        signConfirmDialog.signConfirmModule = signConfirmModule;
        return signConfirmDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_confirm;
    }

    @Override
    protected void initData() {
        if (signConfirmModule == null) {
            dismiss();
            return;
        }
        // The sign-in success event is tracked every time initData runs with a module.
        AdjustUtils.trackEvent(AdjustUtils.signinSevenSuccess);
        // With nested scrolling off, the horizontal list does not start nested scrolls with its
        // parent.
        dataList.setNestedScrollingEnabled(false);
        dataList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new AdapterSignRet(new ArrayList<>());
        adapter.bindToRecyclerView(dataList);
        // Rewards come straight from the module's data list.
        adapter.setNewData(signConfirmModule.getData());

        SpannableString spannableString = new SpannableString(ContextHelper.getString(R.string.sign_to_use_more));
        // The underline covers the whole text, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        moreButton.setText(spannableString);
    }

    public void setListener(SignConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initControls(View view) {
        closeView = view.findViewById(R.id.ivClose);
        dataList = view.findViewById(R.id.rvData);
        useButton = view.findViewById(R.id.tvToUse);
        moreButton = view.findViewById(R.id.tvMore);
        closeView.setOnClickListener(this);
        useButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivClose) {
            // The listener hears onClose before the dismiss; with no listener the dialog still
            // closes.
            if (listener != null)
                listener.onClose();
            dismiss();
        } else if (viewId == R.id.tvToUse) {
            if (listener != null)
                listener.onUse();
            dismiss();
        } else if (viewId == R.id.tvMore) {
            // Opens the task center without notifying the listener.
            startSharedElementActivity(ActivityTaskCenterNew::newIntent);
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
                // The window fills the screen with a transparent background, so only what the
                // layout itself draws is visible.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public interface SignConfirmListener {
        void onUse();

        void onClose();
    }
}
