/*
 * Lets the user enter a room fee as a whole number within a min-max range and returns it through
 * FeeCallback. While typing, the input is held to digits not above the maximum. The minimum is
 * checked only on confirm. There, a value out of range is replaced by the nearest bound and the
 * user has to confirm again.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoomFeeEditDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView confirmView;
    private EditText feeEdit;
    private TextView limitText;
    /**
     * Optional: with no callback, confirming only dismisses the dialog.
     */
    private FeeCallback callback;
    private int minFee;
    private int maxFee;

    /**
     * Returning "" rejects the typed text and returning source accepts it. An empty source is a
     * deletion, and returning "" keeps it working. Non-digits are rejected. The candidate is the
     * current text with source put in place of dstart-dend, e.g. "5" plus "0" at the end gives 50,
     * which is rejected when above
     * maxFee. Values past the int range make parseInt throw and are rejected too.
     */
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        Pattern p = Pattern.compile("[0-9]*"); //正则规则
        Matcher m = p.matcher(source);
        if (!m.matches()) {
            return "";
        }
        try {
            int percent = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            // Only the maximum can be enforced while typing. A prefix such as 1 on the way to 15
            // would be below a minimum of 10.
            if (percent > maxFee) {
                return "";
            }
            return source;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The bundle is filled after setArguments. This still works because the fragment holds that
     * same Bundle object.
     */
    public static RoomFeeEditDialog newInstance(int min, int max, int fee) {
        Bundle data = new Bundle();
        RoomFeeEditDialog fragment = new RoomFeeEditDialog();
        fragment.setArguments(data);
        data.putInt("Min", min);
        data.putInt("Max", max);
        data.putInt("Extra", fee);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_fee_edit;
    }

    @Override
    protected void initData() {
        // A fee of zero or below leaves the field empty rather than showing a starting value.
        int fee = 0;
        if (getArguments() != null) {
            minFee = getArguments().getInt("Min");
            maxFee = getArguments().getInt("Max");
            fee = getArguments().getInt("Extra");
        }

        if (fee > 0) {
            feeEdit.setText(String.valueOf(fee));
            feeEdit.setSelection(feeEdit.length());
        }
        // Builds the label, a space, then the range, e.g. "10-100" for min 10 and max 100.
        limitText.setText(ContextHelper.getString(R.string.membership_fee) + " " + minFee + "-" + maxFee);
        confirmView.setOnClickListener(this);
    }

    public interface FeeCallback {
        void onConfirm(int price);
    }

    public void setCallback(FeeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initControls(View view) {
        confirmView = view.findViewById(R.id.tvAction);
        feeEdit = view.findViewById(R.id.edInput);
        limitText = view.findViewById(R.id.tvFeeLimit);
        feeEdit.setFilters(new InputFilter[]{(src, start, end, dest, dstart, dend) -> {
            return filterInput(src, start, end, dest, dstart, dend);
        }});

    }

    /**
     * Worked with min 10 and max 100: 5 is replaced by 10 and waits for another tap, 0 passes both
     * checks and is confirmed as 0, and 60 is confirmed as 60. Empty or unparsable text throws and
     * is also confirmed as 0.
     */
    @Override
    public void onClick(View v) {
        try {
            int feeForPreview = Integer.parseInt(this.feeEdit.getText().toString());
            if (feeForPreview < minFee && feeForPreview > 0) {
                this.feeEdit.setText(String.valueOf(minFee));
                feeEdit.setSelection(feeEdit.length());
                return;
            }
            // Values above maxFee are normally stopped by the input filter; this clamps any that
            // still reach here.
            if (feeForPreview > maxFee) {
                this.feeEdit.setText(String.valueOf(maxFee));
                feeEdit.setSelection(feeEdit.length());
                return;
            }
            if (this.callback != null) {
                this.callback.onConfirm(feeForPreview);
            }
            dismiss();
        } catch (Exception ignored) {
            if (this.callback != null) {
                this.callback.onConfirm(0);
            }
            dismiss();
        }
    }

    /**
     * setGravity puts the window at the bottom, but the gravity written into the attributes right
     * after replaces it. The dialog therefore ends up centred and 75 percent of the screen width,
     * e.g. 810 px on a 1080 px screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams param = window.getAttributes();
            param.gravity = Gravity.CENTER;
            window.setAttributes(param);
            window.setLayout((int) (My.Device.getScreenWidth() * 0.75f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
