/*
 * Shows a centred, full-width message dialog whose text is supplied to newInstance, and closes it
 * when the confirm view is tapped. initControls looks up the views and initData then fills the
 * message and wires the click, so initControls has to run before initData.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;

public class DialogAuditFail extends BaseDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audit_fail;
    }

    private TextView msgView;
    private TextView titleView;

    private TextView sureView;

    private String msg;

    /**
     * The message is stored directly in a field. When it is null, initData leaves whatever text
     * the layout gives tvMsg.
     */
    public static DialogAuditFail newInstance(String msg) {
        DialogAuditFail fragment = new DialogAuditFail();
        fragment.msg = msg;
        return fragment;
    }

    @Override
    protected void initData() {
        if (msg != null)
            msgView.setText(msg);
        sureView.setOnClickListener(this);
    }

    @Override
    protected void initControls(View rootView) {
        msgView = rootView.findViewById(R.id.tvMsg);
        titleView = rootView.findViewById(R.id.tvTitle);
        sureView = rootView.findViewById(R.id.viewSure);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSure)
            dismiss();
    }

    /**
     * Does nothing when there is no dialog or window yet. The transparent background lets the
     * layout draw its own shape, the width fills the screen and the height follows the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
