package com.daltador.alive.common.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The content of the app's own dialogs: an optional title, the content view and a row of
 * buttons. Dialogs.createDialog puts it in a dialog and calls setAlertDialog and initialize; a
 * button click runs its listener and then closes the dialog.
 */
public class DialogView extends LinearLayout {

    public enum EColorScheme {
        White, WhiteVocabs, Transparent
    }

    public enum EButtonsOrientation {
        Horizontal, Vertical
    }

    private final TextView titleView;
    private final FrameLayout container;
    private final LinearLayout buttonsPanel;
    private Dialog dialog;
    private EColorScheme colorScheme = EColorScheme.White;

    public DialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(16);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(context);
        container.setPadding(padding, padding, padding, padding);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonsPanel = new LinearLayout(context);
        buttonsPanel.setOrientation(HORIZONTAL);
        buttonsPanel.setGravity(Gravity.END);
        buttonsPanel.setVisibility(GONE);
        addView(buttonsPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyColorScheme();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setContent(View view) {
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
    }

    public void setContentView(View view) {
        setContent(view);
    }

    public void setListView(ListView listView) {
        setContent(listView);
    }

    public void setContainerPadding(int padding) {
        container.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        container.setForegroundGravity(gravity);
    }

    public void setColorScheme(EColorScheme scheme) {
        colorScheme = scheme;
        applyColorScheme();
    }

    private void applyColorScheme() {
        boolean transparent = colorScheme == EColorScheme.Transparent;
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        titleView.setTextColor(Color.BLACK);
    }

    public void setButtonsOrientation(EButtonsOrientation orientation) {
        buttonsPanel.setOrientation(orientation == EButtonsOrientation.Vertical ? VERTICAL : HORIZONTAL);
    }

    /** Adds a button with the given id; a click runs the listener, if any, and closes the dialog. */
    public Button addButton(int id, String text, final View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        buttonsPanel.addView(button);
        buttonsPanel.setVisibility(VISIBLE);
        return button;
    }

    public void setAlertDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog getAlertDialog() {
        return dialog;
    }

    /** Called once the dialog is set: a dialog without buttons closes on an outside touch. */
    public void initialize() {
        if (dialog != null && buttonsPanel.getChildCount() == 0) dialog.setCanceledOnTouchOutside(true);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void close() {
        dismiss();
    }

    /** Lets go of the content and of the dialog. */
    public void release() {
        container.removeAllViews();
        dialog = null;
    }

    public void destroy() {
        dismiss();
        release();
    }
}
