package com.daltador.alive.common.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

/**
 * Holds one dialog for the screens that show it: showing, closing, the listeners, and a result
 * the dialog's buttons may leave for the dismiss listener.
 */
public class DialogContainer {

    /** Told when the positive button of a shown alert dialog is pressed. */
    public interface IPositiveListener {
        void onPositive(DialogInterface dialog);
    }

    /** Told when the dialog is dismissed, whichever way. */
    public interface IDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    private final Dialog dialog;
    private Object result;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnDismissListener closeListener;

    public DialogContainer(Dialog dialog) {
        this.dialog = dialog;
        this.dialog.setOnDismissListener(this::onDismissed);
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (dismissListener != null) dismissListener.onDismiss(dialogInterface);
        if (closeListener != null) closeListener.onDismiss(dialogInterface);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void show() {
        dialog.show();
    }

    /** Shows the dialog and tells the listener when it is dismissed. */
    public void show(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void close() {
        dismiss();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setDismissListener(IDismissListener listener) {
        this.dismissListener = listener == null ? null : listener::onDismiss;
    }

    /** A second listener, told after the dismiss listener. */
    public void setOnCloseListener(DialogInterface.OnDismissListener listener) {
        this.closeListener = listener;
    }

    /**
     * Runs the listener when the positive button is pressed, then closes the dialog. Works on a
     * shown alert dialog (as Dialogs.showDialog gives); other dialogs have no such button.
     */
    public DialogContainer setOnPositiveListener(final IPositiveListener listener) {
        if (dialog instanceof AlertDialog) {
            View button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                button.setOnClickListener(v -> {
                    if (listener != null) listener.onPositive(dialog);
                    dialog.dismiss();
                });
            }
        }
        return this;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    /**
     * Builds an alert dialog, shows it and hands it over in a container (the callers of Dialogs'
     * create* methods show nothing themselves).
     */
    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        public DialogContainer build() {
            return new DialogContainer(builder.show());
        }
    }
}
