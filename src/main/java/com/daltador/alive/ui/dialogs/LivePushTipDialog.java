/*
 * Shows a centered tip card whose title, body text, button text and body height are chosen from a
 * numeric type given to newInstance. The type is stored in the arguments bundle under "Type" and
 * read back in onViewCreated after bindViews has found the views, so it is still available when
 * the fragment is recreated. The action button is the only view with a click listener, and
 * clicking it closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

public class LivePushTipDialog extends DialogFragment implements View.OnClickListener{

    public static LivePushTipDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        LivePushTipDialog fragment = new LivePushTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView actionView;
    private TextView textView;
    private TextView titleView;
    public void bindViews(View view) {
        actionView = view.findViewById(R.id.tvAction);
        textView = view.findViewById(R.id.tvText);
        titleView = view.findViewById(R.id.tvTitle);

        actionView.setOnClickListener(this);
    }

    /**
     * Types 1 to 4 each set their own strings and body height, and types 1 and 2 share the button
     * text. Any other value, including the 0 that getInt returns when "Type" is missing, matches
     * no case and keeps the layout's own texts and height.
     */
    public void showTip(int type) {
        actionView.setTag(type);
        // The height is written into the params object the view already holds, so no
        // setLayoutParams call is made afterwards.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        switch (type) {
            case 1:
                layoutParams.height = (int) My.Device.dpToPixels(220);
                titleView.setText(ContextHelper.getString(R.string.live_push_audit_title));
                textView.setText(ContextHelper.getString(R.string.live_push_audit_info));
                actionView.setText(ContextHelper.getString(R.string.live_push_tip_action_1));
                break;
            case 2:
                layoutParams.height = (int) My.Device.dpToPixels(130);
                titleView.setText(ContextHelper.getString(R.string.live_push_tip_title_1));
                textView.setText(ContextHelper.getString(R.string.live_push_tip_text_1));
                actionView.setText(ContextHelper.getString(R.string.live_push_tip_action_1));
                break;
            case 3:
                layoutParams.height = (int) My.Device.dpToPixels(130);
                titleView.setText(ContextHelper.getString(R.string.live_push_tip_title_3));
                textView.setText(ContextHelper.getString(R.string.live_push_tip_text_3));
                actionView.setText(ContextHelper.getString(R.string.live_push_tip_action_3));
                break;
            case 4:
                layoutParams.height = (int) My.Device.dpToPixels(300);
                titleView.setText(ContextHelper.getString(R.string.tip));
                textView.setText(ContextHelper.getString(R.string.live_push_tip_text_4));
                actionView.setText(ContextHelper.getString(R.string.live_push_tip_action_4));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_live_push_tip, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation); //設置動畫效果
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A dimAmount of 0 leaves the screen behind undimmed.
            attributes.dimAmount = 0f;
            window.setAttributes(attributes);
            // The width is 85% of My.Device.getScreenWidth(), so a value of 1080 gives 918. The
            // height wraps the content.
            window.setLayout((int) (My.Device.getScreenWidth() * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // getArguments() is non-null here only when the instance was created through newInstance.
        showTip(getArguments().getInt("Type"));
    }
}
