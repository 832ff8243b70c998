/*
 * A bottom-sheet wheel picker over the string array live_data_array. The starting index comes in
 * through the "Position" argument. When the user confirms, the selected item's text is reported to
 * an optional listener and the dialog closes. Cancelling closes the dialog without calling the
 * listener.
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

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.WheelView;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveDataChooseDialog extends
        BaseDialogFragment implements View.OnClickListener {
    private WheelView wheelView;
    private OnSelectedListener selectListener;

    /**
     * position is an index into live_data_array and is stored under the "Position" key that
     * initData reads.
     */
    public static LiveDataChooseDialog newInstance(int position) {
        Bundle args = new Bundle();
        LiveDataChooseDialog fragment = new LiveDataChooseDialog();
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_data_choose;
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 when the key is missing, so a missing argument and a missing
        // bundle both start the wheel at the first item.
        int position = getArguments() != null ? getArguments().
                getInt("Position") : 0;
        // The items are copied into a new ArrayList before they are given to the wheel.
        ArrayList<String> items = new ArrayList<>(
                Arrays.asList(
                        ContextHelper.getStringArray(R.array.live_data_array)));
        // Items must be set before the selection, so that the index refers to the loaded list.
        wheelView.setItems(items);
        wheelView.setSelection(position);
    }

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectListener = selectedListener;
    }

    @Override
    protected void initControls(View view) {
        wheelView = view.findViewById(R.id.wheelView);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvSure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvSure) {
            if (selectListener != null) {
                // Reports the selected item's text, not its index; without a listener, confirming
                // just closes the dialog.
                selectListener.onSelected(wheelView.getSelection());
            }

            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            if (window != null) {
                // Bottom sheet: sheet animation, transparent background, no dimming, full width
                // with content height.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.dimAmount = 0.f;
                window.setAttributes(attr);

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * value is the text of the chosen entry from live_data_array.
     */
    public interface OnSelectedListener {
        void onSelected(String value);
    }
}
