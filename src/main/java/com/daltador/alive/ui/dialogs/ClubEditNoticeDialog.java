/*
 * Shows a centered dialog for editing a club's notice. newInstance puts the club id and the
 * current notice into the arguments. initControls reads them, builds a ClubEditNoticePresenter
 * with this view and the id, and fills the input; initData then moves the cursor to the end. The
 * presenter field is set only through setPresenter, so it must arrive before the action button is
 * tapped. A tap checks the trimmed text with CheckContentHelper and, on success, asks the
 * presenter to save it; onNoticeUpdated then shows a toast, dismisses and hands the notice to the
 * listener.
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
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.mvp.presenter.ClubEditNoticePresenter;

import app.contract.DisposableView;
import contract.NoticeEditView;

public class ClubEditNoticeDialog extends BaseDialogFragment implements NoticeEditView, View.OnClickListener {
    /**
     * Typed as DisposableView, but onClick also calls editNotice and getDisposables on it, and
     * attachPresenter adds it as a lifecycle observer.
     */
    private DisposableView presenter;
    private EditText inputView;

    private EditNoticeListener listener;

    public static ClubEditNoticeDialog newInstance(int clubId, String notice) {
        Bundle args = new Bundle();
        ClubEditNoticeDialog fragment = new ClubEditNoticeDialog();
        args.putInt("Id", clubId);
        args.putString("Extra", notice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_club_edit_notice;
    }

    @Override
    protected void initControls(View view) {
        // Defaults used when no arguments exist: club id 0 and an empty notice.
        int clubId = 0;
        String notice = "";
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id", 0);
            notice = getArguments().getString("Extra");
        }
        // The presenter object is not stored here; the field is filled only when setPresenter is
        // called.
        new ClubEditNoticePresenter(this, clubId);
        inputView = view.findViewById(R.id.edInput);
        inputView.setText(notice);
        view.findViewById(R.id.viewAction).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String anc = getArguments().getString("Extra");
            if (!TextUtils.isEmpty(anc)) {
                inputView.setText(anc);
                // Puts the cursor after the last character, e.g. at 12 for a 12-character notice;
                // this is skipped when the notice is null or empty.
                inputView.setSelection(inputView.getText().toString().length());
            }
        }
    }

    public void setListener(EditNoticeListener listener) {
        this.listener = listener;
    }

    public void attachPresenter(DisposableView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onNoticeUpdated(String notice) {
        ContextHelper.showToastFromResource(R.string.club_edit_success_tip, Toast.LENGTH_LONG);
        // dismissAllowingStateLoss does not throw if the fragment's state is already saved, which
        // a late network result can hit; the listener is told after the dismiss call.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onResult(notice);
        }
    }

    @Override
    public void onClick(View view) {
        // Whitespace at both ends is trimmed before the check, so the text sent for saving has no
        // leading or trailing spaces.
        String apiString = inputView.getText().toString().trim();
        // The check's requests are registered with the presenter's disposables; a sensitive-text
        // result only shows a toast and leaves the dialog open for editing.
        CheckContentHelper.checkChatText(apiString, new CheckContentHelper.ICheckTextListener() {
            @Override
            public void onError(String errorMsg) {
                ContextHelper.showToastFromResource(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess() {
                presenter.editNotice(apiString);
            }
        }, presenter.getDisposables());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow() == null ? null : getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                window.setAttributes(layoutParams);
                // Width is 85% of the screen, e.g. 918 px on a 1080 px wide screen, and height
                // wraps the content.
                window.setLayout((int) (0.85 * My.Device.getScreenWidth()), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Accepts any object but casts it, so a presenter that is not a DisposableView throws
        // ClassCastException.
        attachPresenter((DisposableView) presenter);
    }

    public interface EditNoticeListener {
        void onResult(String notice);
    }
}
