/*
 * Shows a centered tip dialog whose text is either the message given to newInstance or, when that
 * is empty, the data of the taskRule LiveData of an AnchorTaskViewModel that initControls creates
 * and asks to load. initData's observer reads that view model, so it works only if the base class
 * calls initControls before initData. Tapping the close button dismisses the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.mvvm.AnchorTaskViewModel;

public class AnchorTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView closeButton;
    private TextView messageView;
    /**
     * Starts empty, so a dialog built without newInstance, or one the system recreates, falls back
     * to loading the rule text.
     */
    private String message = "";
    private AnchorTaskViewModel tipViewModel;
    private TipListener tipListener;

    public interface TipListener {
    }
    private void observeTipData() {
        // Observing with the fragment as owner stops updates once it is destroyed; a null module
        // leaves the current text as it is.
        tipViewModel.taskRule.observe(this, tips -> showTipText(tips));
    }

    private void showTipText(ClubAddModule tipModule) {
        if (tipModule != null) {
            messageView.setText(tipModule.getData());
        }
    }

    public static AnchorTipDialog newInstance(String message) {
        AnchorTipDialog dialog=new AnchorTipDialog();
        // Kept only in a field, not in the arguments Bundle, so it does not survive recreation of
        // the fragment.
        dialog.message= message;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_illustrate_tip;
    }

    @Override
    protected void initData() {
        observeTipData();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    @Override
    protected void initControls(View rootView) {
        tipViewModel=new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        closeButton = rootView.findViewById(R.id.ivClose);
        messageView = rootView.findViewById(R.id.tvMsg);
        // A null or empty message starts loadTaskRule, and the result reaches the text view
        // through the observer set in initData.
        if (TextUtils.isEmpty(message)){
            tipViewModel.loadTaskRule();
        }else {
            messageView.setText(message);
        }
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

       if (id == R.id.ivClose||id == R.id.viewSure) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                // Full width and content height over a transparent window background, so only the
                // layout's own drawing is visible.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }
        }
    }
}
