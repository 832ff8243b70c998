/*
 * Shows a centered tip with a message, a streamer level badge and an optional congratulation
 * title, closed by its confirm view. newInstance writes each value both into fields and into the
 * arguments Bundle. initData reads the values back from the arguments, which Android keeps when it
 * recreates a fragment while plain fields are lost. initData uses the views found in initControls,
 * so those must already be bound when it runs. onStart then sizes the window to full width and
 * content height.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

/**
 * Centered tip that shows a streamer level. newInstance passes its values through arguments.
 */
public class AnchorLevelTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private String level;
    private String message;
    private String note;
    private TextView tvMsg;
    private TextView viewSure;
    private TextView tvTitle;
    private LiveItemStreamerLevelViewNoBg levelView;
    private boolean showCongratulation;

    /**
     * The button argument is the text that initData later puts into tvMsg as the message.
     */
    public static AnchorLevelTipDialog newInstance(String levelCode, String button, String note, boolean showCongratulation) {
        AnchorLevelTipDialog dialog = new AnchorLevelTipDialog();
        dialog.message = button;
        dialog.level = levelCode;
        dialog.note = note;
        dialog.showCongratulation = showCongratulation;
        Bundle args = new Bundle();
        args.putString("level", levelCode);
        args.putString("message", button);
        args.putString("note", note);
        args.putBoolean("showCongratulation", showCongratulation);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_level_tip;
    }

    @Override
    protected void initData() {
        // Arguments take priority over the fields. Without arguments, the values that newInstance
        // put into the fields are used.
        Bundle args = getArguments();
        if (args != null) {
            level = args.getString("level");
            message = args.getString("message");
            note = args.getString("note");
            showCongratulation = args.getBoolean("showCongratulation");
        }
        tvMsg.setText(message);
        // When the flag is false, tvTitle keeps whatever title the layout defines.
        if (showCongratulation){
            tvTitle.setText(ContextHelper.getString(R.string.live_level_congratulation));
        }
        // The level view always receives the lowercased code, so a mixed-case code is shown the
        // same as its lowercase form.
        String level = this.level.toLowerCase();
        levelView.setLevel(level);
        viewSure.setOnClickListener(this);
    }

    @Override
    protected void initControls(View v) {
        tvMsg = v.findViewById(R.id.tvMsg);
        tvTitle = v.findViewById(R.id.tvTitle);
        viewSure = v.findViewById(R.id.viewSure);
        levelView = v.findViewById(R.id.ivAnchorLevel);
        // The badge text size is fixed here, before initData sets the level.
        levelView.setTextSize(40);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSure) {
            this.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A transparent window background means only the layout's own background is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        // Width fills the screen and height follows the content.
        dialogWindow.setLayout((int) (ViewGroup.LayoutParams.MATCH_PARENT),
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
