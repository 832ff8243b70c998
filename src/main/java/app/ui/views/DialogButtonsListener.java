/*
 * Click listener that attaches itself to the btnOk, btnCancel and txtReset views under a root,
 * where present, and forwards their clicks to onOk, onCancel and onReset. Subclasses must
 * implement onCancel; onOk and onReset do nothing unless overridden.
 */
package app.ui.views;

import android.view.View;

import com.daltador.alive.R;

public abstract class DialogButtonsListener implements View.OnClickListener {

    public DialogButtonsListener(View rootView) {
        View button = rootView.findViewById(R.id.btnOk);
        if (button != null) button.setOnClickListener(this);
        button = rootView.findViewById(R.id.btnCancel);
        if (button != null) button.setOnClickListener(this);
        button = rootView.findViewById(R.id.txtReset);
        if (button != null) button.setOnClickListener(this);
    }

    public abstract void onCancel();

    public void onOk() {
    }

    public void onReset() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtReset) {
            onReset();
        } else if (v.getId() == R.id.btnOk) {
            onOk();
        } else if (v.getId() == R.id.btnCancel) {
            onCancel();
        }
    }
}
