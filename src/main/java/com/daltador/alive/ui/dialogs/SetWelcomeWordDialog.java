/*
 * Centred dialog for editing a welcome word. The current word arrives in the arguments and fills
 * the input. The action view sends the trimmed text to the presenter. When the presenter reports
 * the saved word through showWelcomeWord, the dialog shows a success toast, closes, and hands the
 * word to the optional OnSaveListener.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import app.contract.TextCallback;
import app.contract.SetWelcomeWordView;

public class SetWelcomeWordDialog extends BaseDialogFragment implements SetWelcomeWordView, View.OnClickListener {
    private EditText inputView;
    /**
     * Optional; when it is null the result is only shown as a toast.
     */
    private OnSaveListener saveCallback;
    private TextCallback presenter;

    public static SetWelcomeWordDialog newInstance(String welcomeWord) {
        Bundle bundle = new Bundle();
        SetWelcomeWordDialog dialog = new SetWelcomeWordDialog();
        bundle.putString("Extra", welcomeWord);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_welcome_word;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String welcomeWord = getArguments().getString("Extra");
            // An empty or missing word leaves the input blank; otherwise the cursor is placed at
            // the end of the text.
            if (!TextUtils.isEmpty(welcomeWord)) {
                inputView.setText(welcomeWord);
                inputView.setSelection(inputView.getText().toString().length());
            }
        }
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    public void setSaveCallback(OnSaveListener listener) {
        saveCallback = listener;
    }

    public void bindPresenter(TextCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showWelcomeWord(String welcomeWord) {
        ContextHelper.showToastFromResource(R.string.setting_success, Toast.LENGTH_SHORT);
        // Dismissal comes before the callback, so the listener runs while the dialog is already
        // closing.
        dismissAllowingStateLoss();
        OnSaveListener onSaveListener = saveCallback;
        if (onSaveListener != null) {
            onSaveListener.onResult(welcomeWord);
        }
    }

    @Override
    protected void initControls(View container) {
        inputView = container.findViewById(R.id.edInput);
        container.findViewById(R.id.viewAction).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the action view has this listener, so every click submits; surrounding spaces are
        // trimmed, so "  hi " becomes "hi".
        presenter.submitText(inputView.getText().toString().trim());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Centred. The width is 85% of the screen, so 1080 px gives 918, and the
            // height wraps content.
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setAttributes(layoutParams);
            window.setLayout((int) (My.Device.getScreenWidth() * 0.85d), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast assumes a TextCallback; bindPresenter also registers it as a lifecycle
        // observer.
        bindPresenter((TextCallback) presenter);
    }

    /**
     * Receives the word exactly as the presenter reported it to showWelcomeWord.
     */
    public interface OnSaveListener {
        void onResult(String str);
    }
}
