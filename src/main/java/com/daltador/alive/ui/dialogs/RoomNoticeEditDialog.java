/*
 * Edits a live room's notice text in a centred dialog at 80% of the screen width. The input is
 * prefilled from the arguments, and a counter shows the length against 120. Saving sends the text
 * to the presenter, which is attached through setPresenter. When the presenter returns the room
 * info in showRoomInfo, the dialog posts it on the EventBus as a RoomInfoHolder and closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.entities.RoomInfo;

import app.contract.NoticeEditContract;
import app.contract.RoomNoticeEditView;
import events.RoomInfoHolder;
import org.greenrobot.eventbus.EventBus;

public class RoomNoticeEditDialog extends BaseDialogFragment implements RoomNoticeEditView, View.OnClickListener {
    private TextView limitView;
    private EditText inputView;
    private TextView actionView;
    private NoticeEditContract presenter;

    public static RoomNoticeEditDialog newInstance(String notice) {
        Bundle args = new Bundle();
        RoomNoticeEditDialog fragment = new RoomNoticeEditDialog();
        args.putString("Extra", notice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_notice_edit;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String notice = getArguments().getString("Extra");
            // An empty or missing notice leaves the input blank; otherwise the cursor is placed at
            // the end of the text.
            if (!TextUtils.isEmpty(notice)) {
                inputView.setText(notice);
                inputView.setSelection(inputView.length());
            }
        }
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count; for example, 15 characters show as "15/120".
                limitView.setText(s.length() + "/120");
            }
        });
        // The prefill above ran before the watcher was added, so the counter is set here once for
        // the starting text.
        limitView.setText(inputView.length() + "/120");
    }

    public void attachPresenter(NoticeEditContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        inputView = view.findViewById(R.id.edInput);
        limitView = view.findViewById(R.id.tvLimit);
        actionView = view.findViewById(R.id.tvAction);
        actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Text that is only whitespace is rejected with a toast, but the untrimmed text is what
        // gets saved.
        if (!TextUtils.isEmpty(inputView.getText().toString().trim())) {
            presenter.saveNotice(inputView.getText().toString());
        } else {
            ContextHelper.showToastFromResource(R.string.live_chat_input_hint, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) return;

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The width is 80% of the screen, for example 864 px on a 1080 px screen.
        window.setLayout((int) (My.Device.getScreenWidth() * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((NoticeEditContract) presenter);
    }

    @Override
    public void showRoomInfo(RoomInfo notice) {
        // Other screens learn of the saved room info through the event; the state-loss dismissal
        // still closes the dialog if its state is already saved.
        EventBus.getDefault().post(new RoomInfoHolder(notice));
        dismissAllowingStateLoss();
    }
}
