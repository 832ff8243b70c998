/*
 * Hold-to-record dialog. Pressing the action text asks for the audio permission, then storage, and
 * recording starts through the presenter only if the finger is still down when storage is granted.
 * While the finger moves, setCancelState is told whether it has left the text, and setClosed
 * switches between the recording view and the cancel view with the matching tip. Lifting or
 * cancelling the touch sends the final state and closes the dialog. setVolumeLevel lights the
 * eight-bar level meter, and onRecordingLimitReached closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.utils.TouchUtils;

import app.contract.CloseableView;
import app.contract.CounterView;

public class MomentAudioRecordDialog extends BaseDialogFragment implements CounterView, View.OnClickListener, View.OnTouchListener {
    private CloseableView presenter;
    private View recordView, recordCancelView;
    private LinearLayout amplitudeContainer;
    private ImageView exitIcon;
    private TextView actionText, tipText;
    // True from ACTION_DOWN until the touch is lifted or cancelled.
    private boolean isPressing;

    // Eight bars, the top one widest, each 4dp high and spaced by 4dp.
    private void buildAmplitudeBars() {
        // Clears old bars so a repeated call does not stack them. Widths come from dpToPixels(9 +
        // 3 * i), so the first bar added uses 30 and the last uses 9.
        amplitudeContainer.removeAllViews();
        for (int i = 7; i >= 0; i--) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) My.Device.dpToPixels(9 + 3 * i), (int) My.Device.dpToPixels(4));
            // The first bar added gets no top margin.
            if (i != 7)
                layoutParams.topMargin = (int) My.Device.dpToPixels(4);
            view.setLayoutParams(layoutParams);
            amplitudeContainer.addView(view);
        }
    }

    private void onStoragePermissionResult(EPermission permission, boolean isGranted, boolean isPermanentlyDenied) {
        // Checking isPressing means a finger lifted while the permission prompts were up does not
        // start a recording; a denial does nothing.
        if (permission == EPermission.STORAGE && isGranted && isPressing) presenter.startRecording();
    }

    // Recording needs the storage permission as well, asked for once audio is granted.
    private void onRecordPermissionResult(EPermission permission, boolean isGranted, boolean isPermanentlyDenied) {
        if (permission == EPermission.RECORD_AUDIO && isGranted)
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.STORAGE, (permission1, isGranted1, isPermanentlyDenied1) -> onStoragePermissionResult(permission1, isGranted1, isPermanentlyDenied1));
    }

    public static MomentAudioRecordDialog newInstance() {
        Bundle bundle = new Bundle();
        MomentAudioRecordDialog fragment = new MomentAudioRecordDialog();
        // Empty arguments; nothing needs to be passed in.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moment_audio_record;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // Gives the base class the bound presenter as its lifecycle observer; it is null until
        // bindPresenter has run.
        return presenter;
    }

    @Override
    protected void initData() {
        buildAmplitudeBars();
    }

    public void bindPresenter(CloseableView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setVolumeLevel(int count) {
        // Lights the bottom count bars. Loop index i maps to child childCount-1-i, so i=0 is the
        // last, narrowest bar. With count 3, i=0..2 reach children 7, 6 and 5, which turn white
        // while the other five dim. A count of 0 dims all bars and 8 or more lights all of them.
        for (int i = amplitudeContainer.getChildCount() - 1; i >= 0; i--) {
            View childAt = amplitudeContainer.getChildAt(amplitudeContainer.getChildCount() - 1 - i);
            if (i > count - 1)
                childAt.setBackgroundColor(getResources().getColor(R.color.lrp_white_transparency4));
            else
                childAt.setBackgroundColor(getResources().getColor(R.color.lrp_white));
        }
    }

    @Override
    protected void initControls(View view) {
        recordView = view.findViewById(R.id.viewRecord);
        recordCancelView = view.findViewById(R.id.viewRecordCancel);
        amplitudeContainer = view.findViewById(R.id.containerAmplitude);
        exitIcon = view.findViewById(R.id.ivExit);
        actionText = view.findViewById(R.id.tvAction);
        tipText = view.findViewById(R.id.tvTip);
        // Only the action text takes the press gesture; the exit icon is a plain click.
        actionText.setOnTouchListener(this);
        exitIcon.setOnClickListener(this);
    }

    @Override
    public void onRecordingLimitReached() {
        // Detaches the touch listener first, so the finger's later ACTION_UP does not send another
        // cancel state or dismiss again.
        actionText.setOnTouchListener(null);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivExit) {
            // The presenter is told to close before the dialog goes away.
            presenter.close();
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            // Zero dim leaves the screen behind undarkened; the window fills the whole screen over
            // a transparent background.
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isPressing = true;
            // Every press starts the permission chain again; recording itself begins only in
            // onStoragePermissionResult.
            ProgramControllerHelper.getController().getPermissionExecutor().request(getHostActivity(), EPermission.RECORD_AUDIO, (permission1, isGranted1, isPermanentlyDenied1) -> onRecordPermissionResult(permission1, isGranted1, isPermanentlyDenied1));
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            isPressing = false;
            // The final cancel state is whether the finger ended outside the text, as
            // TouchUtils.isTouchOutside reports.
            presenter.setCancelState(TouchUtils.isTouchOutside(v, event));
            // Removing the listener makes the closing dialog ignore any further touches.
            actionText.setOnTouchListener(null);
            dismiss();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Updates the cancel state live as the finger moves in and out of the text.
            presenter.setCancelState(TouchUtils.isTouchOutside(v, event));
        }
        // Consuming every event, ACTION_DOWN included, keeps the MOVE, UP and CANCEL events coming
        // to this listener.
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not a CloseableView.
        bindPresenter((CloseableView) presenter);
    }

    @Override
    public void setClosed(boolean show) {
        // true shows the cancel view and the release tip; false restores the recording view and
        // the slide-up tip.
        if (show) {
            recordCancelView.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.GONE);
            tipText.setText(ContextHelper.getString(R.string.release_finger_to_cancel));
        } else {
            recordCancelView.setVisibility(View.GONE);
            recordView.setVisibility(View.VISIBLE);
            tipText.setText(ContextHelper.getString(R.string.slip_up_to_cancel));
        }
    }
}
