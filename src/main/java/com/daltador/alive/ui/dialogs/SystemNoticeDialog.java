/*
 * Shows a system notice as a centered, full-width dialog, built either from a parcelled
 * SystemNoticeModule or from a tip module whose localized texts are resolved into plain arguments.
 * Both factories write to the argument bundle, and initData reads it back, with the parcelled
 * module taking precedence. When a countdown in seconds is given, a 100 ms interval counts down in
 * tenths of a second. When it runs out, it takes the same path as tapping the confirm button, and
 * sureClicked lets that path notify the listener and dismiss only once.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.entities.SystemNoticePopupTipModule;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;
import com.daltador.alive.databinding.DialogSystemNoticeBinding;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SystemNoticeDialog extends BaseBindingDialog<DialogSystemNoticeBinding> implements View.OnClickListener {

    /**
     * Notified from the confirm path just before dismissal; may stay null.
     */
    private OnSureListener listener;
    private Disposable countdown;
    /**
     * Holds the argument value in seconds until startCountDown multiplies it by ten, after which
     * it is a count of 100 ms ticks.
     */
    private int heightencountdown;
    /**
     * Guards the confirm path so a manual tap and the automatic expiry cannot both notify the
     * listener.
     */
    private boolean sureClicked = false;

    /**
     * Module notices are made non-cancelable. The content is formatted only when its placeholder
     * count matches the available times: one "%s" with a positive end time, or two with positive
     * start and end times, so "from %s to %s" gets both. Any other case shows the raw content,
     * placeholders included.
     */
    private void bindModule(SystemNoticeModule systemNoticeModule) {
        setCancelable(false);
        binding.tvTitle.setText(systemNoticeModule.getData().getTitle());
        // 根据后台配置有效性内容的占位符个数做判断
        int times = StringHelper.countOccurrences(systemNoticeModule.getData().getContent(), "%s");
        String content = systemNoticeModule.getData().getContent();
        if (times == 1 && systemNoticeModule.getData().getEndTime() > 0) {
            content = String.format(systemNoticeModule.getData().getContent(), StringHelper.formatTime(systemNoticeModule.getData().getEndTime()));
        } else if (times == 2 && systemNoticeModule.getData().getStartTime() > 0 && systemNoticeModule.getData().getEndTime() > 0) {
            content = String.format(systemNoticeModule.getData().getContent(), StringHelper.formatTime(systemNoticeModule.getData().getStartTime()), StringHelper.formatTime(systemNoticeModule.getData().getEndTime()));
        }
        binding.tvContent.setText(content);
        binding.tvSure.setText(systemNoticeModule.getData().getButtonText());
        binding.ivIcon.setVisibility(View.VISIBLE);
        binding.ivIcon.setImageResource(R.drawable.ic_system_notice_icon);
    }

    private void onTick(Long aLong) {
        // aLong is the zero-based tick index. With a 5 s countdown (50 ticks), tick 0 shows
        // "(5s)", tick 1 shows 49/10 = "(4s)", tick 50 shows "(0s)", and tick 51 ends the
        // countdown and confirms.
        if (aLong > heightencountdown) {
            updateCountDownText(0);
            stopCountDown();
            onClick(binding.viewSure);
        } else {
            updateCountDownText(heightencountdown - aLong);
        }
    }

    /**
     * The Indonesian texts are used when the app language is "id", and English otherwise; only
     * button type 0 keeps the countdown. Placeholders are filled from the first entries of times
     * only when it holds at least as many as there are "%s". So two placeholders and three times
     * use the first two, while two placeholders and one time leave the content unformatted.
     */
    public static SystemNoticeDialog newInstanceFromTipModule(SystemNoticePopupTipModule tipModule) {
        String title = tipModule.getTitleEn();
        String content = tipModule.getContentEn();
        String buttonText = tipModule.getBtnTextEn();
        if (HPChatContextHelper.getInstance().getLanguage().equals("id")) {
            title = tipModule.getTitleId();
            content = tipModule.getContentId();
            buttonText = tipModule.getBtnTextId();
        }
        int countdown = tipModule.getCountdown();
        // 0:确定按钮(带倒计时)
        if (tipModule.getBtnType() != 0) {
            countdown = 0;
        }

        // 内容根据times（数组）动态填充
        int placesCount = StringHelper.countOccurrences(content, "%s");
        Object[] placeObjects = null;
        if (placesCount > 0 && tipModule.getTimes().size() >= placesCount) {
            Object[] os = new Object[placesCount];
            for (int i = 0; i < placesCount; i++) {
                os[i] = StringHelper.formatTime(tipModule.getTimes().get(i));
            }
            placeObjects = os;
            content = String.format(content, placeObjects);
        }

        SystemNoticeDialog dialog = new SystemNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Content", content);
        bundle.putString("Sure", buttonText);
        bundle.putInt("CountDown", countdown);
        bundle.putInt("Icon", R.drawable.ic_system_notice_icon);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The whole module is parcelled, so initData takes the bindModule path and ignores countdown
     * and icon arguments.
     */
    public static SystemNoticeDialog newInstanceFromModule(SystemNoticeModule m) {
        SystemNoticeDialog dialog = new SystemNoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Data", m);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * count is in tenths of a second; integer division truncates, so 49 shows "(4s)".
     */
    private void updateCountDownText(long count) {
        int time = (int) (count / 10);
        binding.tvCountDown.setText("(" + time + "s)");
    }

    @Override
    protected void initData() {
        // The parcelled module path returns early. Otherwise, each field is applied only when
        // present, and the layout keeps its own text when the title or content is null or the
        // button text is empty.
        if (getArguments() != null) {
            SystemNoticeModule module = getArguments().getParcelable("Data");
            if (module != null) {
                bindModule(module);
                return;
            }

            String title = getArguments().getString("Title");
            if (title != null) {
                binding.tvTitle.setText(title);
            }

            String content = getArguments().getString("Content");
            if (content != null) {
                binding.tvContent.setText(content);
            }

            String btnTitle = getArguments().getString("Sure", "");
            if (!TextUtils.isEmpty(btnTitle)) {
                binding.tvSure.setText(btnTitle);
            }

            heightencountdown = getArguments().getInt("CountDown", 0);
            if (heightencountdown > 0) {
                startCountDown();
            }

            int icon = getArguments().getInt("Icon", 0);
            if (icon != 0) {
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageResource(icon);
            }
        }
    }

    @Override
    protected void initViews() {
        binding.viewSure.setOnClickListener(this);
    }

    public void setOnSureListener(OnSureListener listener) {
        this.listener = listener;
    }

    /**
     * Expects heightencountdown in seconds, and each call multiplies it by ten. Any earlier
     * subscription is disposed before the new one starts. Ticks begin at once on a new thread and
     * are observed on the main thread, so onTick can update views; errors go to LogHelper.
     */
    public void startCountDown() {
        heightencountdown = heightencountdown * 10;
        binding.tvCountDown.setVisibility(View.VISIBLE);
        updateCountDownText(heightencountdown);
        if (countdown != null) {
            stopCountDown();
        }
        countdown = Flowable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                // 相当于onNext()方法
                .subscribe(this::onTick, LogHelper::error);
    }

    public void stopCountDown() {
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposing first keeps a late tick from calling onClick on a dismissed dialog.
        stopCountDown();
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSure) {
            // Later confirm attempts, including the automatic one, are ignored.
            if (sureClicked) {
                return;
            }
            sureClicked = true;
            if (listener != null) {
                listener.onSure();
            }
            dismiss();
        } else if (v.getId() == R.id.viewCancel) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called at most once per dialog, whether confirmation comes from a tap or from expiry.
     */
    public interface OnSureListener {
        void onSure();
    }
}
