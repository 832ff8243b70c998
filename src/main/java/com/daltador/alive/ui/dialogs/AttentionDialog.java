/*
 * Shows a bottom-sheet dialog with a poster image, a text field and an apply button, and passes
 * user actions to a bound AttentionCallback presenter. The presenter must be bound through
 * setPresenter or bindPresenter before initData runs, because initData reads its attention info
 * without a null check. Tapping apply sends the typed text to the presenter, which answers through
 * showApplyError or onAttentionApplied. The action icon instead posts the stored attention setting
 * on the default EventBus.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import app.contract.AttentionCallback;
import app.contract.TextActionCallback;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import events.TextCarrier;

public class AttentionDialog extends BaseDialogFragment implements TextActionCallback , View.OnClickListener{
    private ImageView posterImage;
    private EditText inputEdit;
    private TextView applyView;
    private View actionView;
    private AttentionCallback presenter;

    /**
     * Serves as the cancel button's listener in the error dialog, and that button is the only way
     * to close it.
     */
    private static void onCancelClicked(DialogInterface dialog, int i) {
        dialog.cancel();
    }

    public static AttentionDialog newInstance() {
        Bundle data = new Bundle();
        AttentionDialog fragment = new AttentionDialog();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_attention;
    }

    /**
     * Relies on initControls having already assigned the views. The poster is loaded only when the
     * presenter has attention info; otherwise the image view keeps what the layout gives it.
     */
    @Override
    protected void initData() {
        applyView.setOnClickListener(this);
        actionView.setOnClickListener(this);
        if (presenter.getAttentionInfo()!=null) {
            Glide.with(getContext()).load(presenter.getAttentionInfo().getImage()).into(posterImage);
        }
    }

    /**
     * The error dialog ignores back presses and outside taps, so the user must press cancel. Only
     * that button gets a listener here.
     */
    @Override
    public void showApplyError(String data) {
        DialogContainer dialogContainer = Dialogs.createMessageDialog(getContext(), ContextHelper.getString(R.string.note), data,
                ContextHelper.getString(R.string.contact_waiter), null, null, null,ContextHelper.getString(R.string.app_cancel), (dialog,which) -> onCancelClicked(dialog,which));
        dialogContainer.setCancelable(false);
        dialogContainer.setCanceledOnTouchOutside(false);
        dialogContainer.show();
    }

    public void bindPresenter(AttentionCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * Uses the state-loss variant so the dialog can still close if this callback arrives after the
     * host has saved its state.
     */
    @Override
    public void onAttentionApplied() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void initControls(View view) {
        actionView= view.findViewById(R.id.ivAction);
        applyView=view.findViewById(R.id.tvApply);
        posterImage= view.findViewById(R.id.ivImage);
        inputEdit= view.findViewById(R.id.edInput);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    /**
     * Apply sends the text exactly as typed, including an empty string. No check is made here.
     */
    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id== R.id.tvApply) {
            presenter.submitApply(inputEdit.getText().toString());
        } else if (id == R.id.ivAction) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextCarrier(ShareSettingHelper.getInstance().getAttention()));
        } else if (id == R.id.ivBack) {
            dismiss();
        }
    }

    /**
     * Returns the bound presenter so it can observe this dialog's lifecycle. If no presenter has
     * been bound yet, this is null.
     */
    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditInput);
    }

    /**
     * Casts without a check, so an object that is not an AttentionCallback throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((AttentionCallback)presenter);
    }

    /**
     * Turns the dialog into a full-width bottom sheet with a transparent background and no
     * dimming, and its height follows the content. With no dialog or window, the defaults stay.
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
                WindowManager.LayoutParams param = window.getAttributes();
                param.dimAmount = 0.0f;
                window.setAttributes(param);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
