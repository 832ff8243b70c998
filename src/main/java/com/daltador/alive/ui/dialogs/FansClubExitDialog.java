/*
 * Shows a confirmation dialog for leaving the fans club of one live uid. The uid comes from the
 * fragment arguments, and the ViewModel loads exit info whose days, intimacy and level fill three
 * text views. The confirm button stays disabled during a five-second countdown that starts in
 * onStart. Confirming asks the ViewModel to cancel the membership, dismisses the dialog and posts
 * FansClubExitSuccessEvent on the default EventBus, while cancel only dismisses. onStart and
 * onDestroyView share the timer field, so one countdown is built per view and stopped when that
 * view is destroyed.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.FansClubExitSuccessEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.FansClubExitInfoModule;
import com.daltador.alive.mvvm.FansClubViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝团申请取消对话框
 */
public class FansClubExitDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView timeText;
    private TextView intimacyText;
    private TextView levelText;
    /**
     * Non-null from the first onStart until onDestroyView. The null check in onStart keeps a later
     * restart from resetting a countdown that is already running.
     */
    private CountDownTimer countDownTimer;
    private int liveUid;
    private FansClubViewModel viewModel;

    /**
     * Stores the uid under the "LiveUid" key, which initControls reads back, so the value travels
     * with the fragment's arguments bundle.
     */
    public static FansClubExitDialog newInstance(int liveUid) {
        Bundle args = new Bundle();
        FansClubExitDialog fragment = new FansClubExitDialog();
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_exit_tip;
    }

    @Override
    protected void initControls(View view) {
        // Without arguments liveUid stays 0, and that 0 is what loadExitInfo and cancelFansClub
        // receive.
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }
        cancelButton = view.findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.tvConfirm);
        confirmButton.setOnClickListener(this);
        timeText = view.findViewById(R.id.tvTime);
        intimacyText = view.findViewById(R.id.tvIntimacy);
        levelText = view.findViewById(R.id.tvLevel);
    }

    @Override
    protected void initData() {
        // Scoped to this dialog fragment. Loading uses liveUid, so it relies on initControls
        // having read the arguments first.
        viewModel = new ViewModelProvider(this).get(FansClubViewModel.class);
        viewModel.exitInfo.observe(this, given -> showExitInfo(given));
        viewModel.loadExitInfo(liveUid);
    }

    private void showExitInfo(FansClubExitInfoModule module) {
        // A null module or any non-zero ret leaves the three texts as the layout defines them.
        // Only ret 0 is treated as success.
        if (module != null && module.getRet() == 0) {
            String timeString = ContextHelper.getString(R.string.fans_club_exit_time_info);
            timeText.setText(String.format(timeString, module.getData().getFlowDays()));

            String intimacyString = ContextHelper.getString(R.string.fans_club_exit_intimacy_info);
            intimacyText.setText(String.format(intimacyString, module.getData().getIntimacyNum()));

            String levelString = ContextHelper.getString(R.string.fans_club_exit_level_info);
            // The same level value fills both format arguments, so level 3 puts 3 into each slot
            // the string uses.
            levelText.setText(String.format(levelString, module.getData().getLevel(), module.getData().getLevel()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvConfirm) {
            // viewModel is set in initData. If it is still null, the tap does nothing and the
            // dialog stays open.
            if (viewModel != null) {
                viewModel.cancelFansClub(liveUid);
                dismiss();
                // Posted right after cancelFansClub is called, without looking at any result of
                // that call.
                EventBus.getDefault().post(new FansClubExitSuccessEvent(liveUid));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onViewReady(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further onTick and onFinish calls against the destroyed view. Clearing
        // the field lets the next onStart build a fresh countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centres the window and gives it a transparent background so the layout's own shape
        // shows. The width is the screen width minus 74dp in total, and the height wraps the
        // content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(My.Device.getScreenWidth() - My.Device.dpToPixelsInt(74.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (countDownTimer == null) {
            // Confirm stays locked with the disabled background until onFinish runs.
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_btn_del_account_tag));
            // Runs for 5000 ms with 1000 ms ticks. onFinish restores the plain label, enables the
            // button and switches to the enabled background.
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onFinish() {
                    if (confirmButton != null) {
                        confirmButton.setText(ContextHelper.getString(R.string.yes));
                        confirmButton.setEnabled(true);
                        confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.skin_video_chat_agree));
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Adds one so the label never shows 0 while ticking. With 4999 ms left it
                    // shows 4+1=5, and with 999 ms left it shows 0+1=1.
                    int timer = (int) ((millisUntilFinished / 1000) + 1);
                    if (confirmButton != null) {
                        confirmButton.setText(ContextHelper.getString(R.string.yes) + "(" + timer + ")");
                    }
                }
            };
            countDownTimer.start();
        }
    }
}
