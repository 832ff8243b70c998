/*
 * Centered dialog for editing the user's nickname, prefilled from the loaded account. Tapping the
 * action view sends the trimmed text to the NicknamePresenter bound through setPresenter, while a
 * blank entry shows a toast instead. The presenter reports back through the NicknameView
 * callbacks. showNickname closes the dialog, and onRewardGranted notifies the NameSetListener if
 * one is set.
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
import android.widget.EditText;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import app.contract.NicknamePresenter;
import app.contract.NicknameView;

public class SetSpecialNameDialog extends BaseDialogFragment implements NicknameView, View.OnClickListener {
    private EditText etName;
    private NameSetListener nameListener;
    private NicknamePresenter presenter;

    public static SetSpecialNameDialog newInstance() {
        Bundle bundle = new Bundle();
        SetSpecialNameDialog setNicknameDialog = new SetSpecialNameDialog();
        setNicknameDialog.setArguments(bundle);
        return setNicknameDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_special_name;
    }

    @Override
    protected void initData() {
        // Reads the account that shouldLoadAccount opts in to loading.
        etName.setText(getAccount().getProfile().getNickname());
        // The cursor goes after the last character, so typing continues the existing name.
        etName.setSelection(etName.getText().toString().length());
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    public void setNameListener(NameSetListener nameListener) {
        this.nameListener = nameListener;
    }

    public void bindPresenter(NicknamePresenter presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showNickname(String nickname) {
        // Allowing state loss lets the dismiss go through even when the callback arrives after the
        // host's state has been saved, where a plain dismiss would throw.
        this.dismissAllowingStateLoss();
    }

    @Override
    protected void initControls(View v) {
        etName = v.findViewById(R.id.edInput);
        v.findViewById(R.id.viewAction).setOnClickListener(this);
    }

    @Override
    public void onRewardGranted() {
        if (nameListener != null) {
            // The listener receives an empty string, not the entered name.
            nameListener.onNameSet("");
        }
    }

    @Override
    public void onClick(View v) {
        // Only viewAction has this listener, so no id check is made. Whitespace-only input such as
        // "   " trims to empty and gets the toast, while "  Ann " is saved as "Ann".
        if (!TextUtils.isEmpty(etName.getText().toString().trim()))
            presenter.saveNickname(etName.getText().toString().trim());
        else
            ContextHelper.showToastFromResource(R.string.nickname_invail, Toast.LENGTH_SHORT);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setAttributes(params);
        // Width is 85% of the screen, for example 918 px on a 1080 px screen; height follows the
        // content.
        dialogWindow.setLayout((int) (My.Device.getScreenWidth() * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws if the Object is not a NicknamePresenter.
        bindPresenter((NicknamePresenter) presenter);
    }

    public interface NameSetListener {
        void onNameSet(String nickname);
    }
}
