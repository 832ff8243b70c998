/*
 * A panel, hidden by default, for a timed reward task, driven by a CountDownView that reports back
 * to it. bindTask reads the locally stored progress for this user and task and marks the task
 * complete once progress reaches task_number. It then shows one of four states: out of stock,
 * claimed, claimable or counting down. When the countdown finishes, onFinish records the task
 * count locally and rebinds, so progress is read again. claimReward shows a toast, marks the task
 * received and rebinds. Both need the task and profile stored by bindTask.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.LocalDataHelper;

public class AttentionTaskView extends FrameLayout implements CountDownView.CountDownListener {
    private CountDownView countDownView;
    private TextView rewardView;
    private TaskInfo task;
    private ProfileSource profileInfo;

    /**
     * Delegates to the three-argument constructor, which inflates the layout.
     */
    public AttentionTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, stays hidden until a task is bound, and registers for
     * countdown events.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_attention_task_view, this);
        setVisibility(GONE);
        rewardView = findViewById(R.id.tvReward);
        countDownView = findViewById(R.id.viewCountDown);
        countDownView.setObserver(this);
    }

    public void stopCountDown() {
        countDownView.stopTimer();
    }

    public void resetView() {
        setVisibility(GONE);
        countDownView.setProgressColor(ContextHelper.getColor(R.color.lrp_red17));
        countDownView.setProgress(0L);
        countDownView.stopTimer();
    }

    public void bindTask(TaskInfo taskInfo, ProfileSource info) {
        if (taskInfo == null) {
            return;
        }
        // A tag of "simpleUi" keeps the panel hidden while the rest of the binding still runs.
        if (getTag() == null || !String.valueOf(getTag()).equals("simpleUi")) {
            setVisibility(VISIBLE);
        }
        profileInfo = info;
        // info must be non-null, since its profile's user id selects the stored progress.
        int progress = LocalDataHelper.getTaskProgress(info.getProfile().getUserId(), taskInfo.getId());
        // Zero progress never counts as complete. Example: task_number 5 with progress 5 is
        // complete, and progress 3 is not.
        taskInfo.setIs_complete(progress != 0 && progress >= taskInfo.getTask_number());
        task = taskInfo;
        countDownView.setImage(taskInfo.getReward_image());
        // State precedence is out of stock, then claimed, then complete, then countdown, so a
        // claimed task that is out of stock shows out of stock.
        if (taskInfo.isIs_none()) {
            rewardView.setVisibility(VISIBLE);
            rewardView.setBackgroundResource(R.drawable.btn_gray_4);
            rewardView.setText(ContextHelper.getString(R.string.out_of_stock));
            countDownView.setProgressColor(ContextHelper.getColor(R.color.lrp_gray8));
            countDownView.setProgress(CountDownView.maxProgress);
            setClickable(false);
        } else if (taskInfo.isIs_receive()) {
            rewardView.setVisibility(VISIBLE);
            rewardView.setBackgroundResource(R.drawable.btn_gray_4);
            rewardView.setText(ContextHelper.getString(R.string.task_claimed));
            countDownView.setProgressColor(ContextHelper.getColor(R.color.lrp_gray8));
            countDownView.setProgress(CountDownView.maxProgress);
            setClickable(false);
        } else if (taskInfo.isIs_complete()) {
            rewardView.setVisibility(VISIBLE);
            rewardView.setBackgroundResource(R.drawable.btn_red3_bg);
            rewardView.setText(ContextHelper.getString(R.string.claim));
            countDownView.setProgressColor(ContextHelper.getColor(R.color.lrp_red17));
            countDownView.setProgress(CountDownView.maxProgress);
            setClickable(true);
        } else {
            // The maximum is scaled by 10; task_number 3 gives 30. Stopping the timer first makes
            // startTimer begin a fresh run.
            countDownView.setMaxProgress(taskInfo.getTask_number() * 10);
            rewardView.setVisibility(GONE);
            countDownView.stopTimer();
            countDownView.startTimer();
            setClickable(false);
        }
    }

    public void claimReward() {
        if (task != null) {
            // Reward type 1 uses the pouch message; any other type uses the coin message.
            if (task.getReward_type() == 1) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_pouch), task.getReward_number()), Toast.LENGTH_LONG);
            } else {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_coin), task.getReward_number()), Toast.LENGTH_LONG);
            }
            task.setIs_receive(true);
            bindTask(task, profileInfo);
        }
    }

    public TaskInfo getTask() {
        return task;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // The timer is only started in bindTask after task is set, which this callback relies on.
        LocalDataHelper.updateTaskCount(task.getId(), task.getTask_number());
        bindTask(task, profileInfo);
    }

    public AttentionTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
