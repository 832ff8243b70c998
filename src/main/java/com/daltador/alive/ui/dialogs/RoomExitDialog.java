/*
 * Dialog with two choices. Exit notifies RoomExitListener and then closes. Keep checks the overlay
 * permission on API 23 and above. Without that permission, keep opens the system overlay settings
 * screen; with it, keep posts EnabledHolder(true) on the EventBus. Both buttons close the dialog
 * afterwards.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import org.greenrobot.eventbus.EventBus;
import events.EnabledHolder;

public class RoomExitDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageWithTextView exitButton, keepButton;
    public interface RoomExitListener {
        void onExit();
    }

    public static RoomExitDialog newInstance() {

        Bundle args = new Bundle();

        RoomExitDialog dialog = new RoomExitDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_exit_action;
    }

    @Override
    protected void initData() {

    }

    private RoomExitListener exitListener;
    public void setListener(RoomExitListener listener) {
        exitListener = listener;
    }

    @Override
    protected void initControls(View view) {
        exitButton = view.findViewById(R.id.imgTxtExit);
        keepButton = view.findViewById(R.id.imgTxtKeep);

        keepButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgTxtExit) {
            // The listener runs before dismiss, while the dialog is still attached.
            if (exitListener != null) { exitListener.onExit(); }
            dismiss();
        } else if (id == R.id.imgTxtKeep) {
            // Below API 23 this whole check is skipped, so keep only dismisses and posts no event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With no context, nothing is started or posted, but the dialog is still
                // dismissed.
                if (getContext() != null) {
                    // Settings.canDrawOverlays exists from API 23 onward, which is why it sits
                    // inside the version check.
                    if (!Settings.canDrawOverlays(getContext())) {
                        Intent intent = new Intent();
                        // The intent carries only the overlay permission action, with no data
                        // attached, and is started from this dialog's context.
                        intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        getContext().startActivity(intent);
                    } else {
                        EventBus.getDefault().post(new EnabledHolder(true));
                    }
                }
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
