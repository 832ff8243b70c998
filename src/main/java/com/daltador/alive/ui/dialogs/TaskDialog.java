/*
 * Bottom sheet listing tasks and their reward states, driven by an AccountCallback presenter
 * supplied through setPresenter or bindPresenter. The lifecycle observer, the introduction link
 * and item clicks all use that presenter. initControls lays out the list, initData creates the
 * adapter and wires the clicks, and the presenter pushes tasks in through showTasks. Tapping an
 * item's child either claims its reward or closes the sheet and posts a TaskGuideEvent. A
 * successful claim comes back through onTaskCompleted, which shows a toast and marks the row
 * received.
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
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTask;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.TaskProgressManager;

import app.contract.AccountCallback;
import app.contract.ListSelectCallback;
import events.TaskGuideEvent;
import app.intents.BrowserIntent;

import java.util.ArrayList;
import java.util.List;

public class TaskDialog extends BaseDialogFragment implements ListSelectCallback, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private AdapterTask adapter;
    /**
     * Assigned only in bindPresenter and also returned as the lifecycle observer.
     */
    private AccountCallback presenter;

    private RecyclerView taskList;
    private View introView;

    public static TaskDialog newInstance() {
        Bundle args = new Bundle();
        TaskDialog fragment = new TaskDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void openIntroduction(String url, String title) {
        // The page language comes from the presenter's user profile, so this needs a bound
        // presenter.
        BrowserIntent.launch(url, null, title, getHostActivity(), LanguageUtils.getUserLanguage(presenter.getUserProfile()));
    }

    @Override
    public void showTasks(List tasks) {
        // Tasks that arrive before initData has built the adapter are dropped.
        if (adapter != null) {
            adapter.setNewData(tasks);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // Returns null if no presenter has been bound yet.
        return this.presenter;
    }

    @Override
    protected void initData() {
        adapter = new AdapterTask(new ArrayList<>());
        adapter.bindToRecyclerView(taskList);
        adapter.setOnItemChildClickListener(this);
        introView.setOnClickListener(this);
    }

    public void bindPresenter(AccountCallback p) {
        this.presenter = p;
    }

    @Override
    protected void initControls(View view) {
        introView = view.findViewById(R.id.viewIntroduce);
        taskList = view.findViewById(R.id.recyclerView);
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onClick(View view) {
        // Only introView registers this listener, so any click here opens the introduction page
        // whose URL comes from ShareSettingHelper.
        openIntroduction(ShareSettingHelper.getInstance().getTaskIntroduce(), ContextHelper.getString(R.string.introduce));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A received task does nothing. A complete but unreceived task claims its reward. An
        // incomplete, unreceived task closes the sheet and posts a TaskGuideEvent with its task
        // type.
        if (!this.adapter.getItem(position).isIs_receive() && this.adapter.getItem(position).isIs_complete()) {
            // The position travels with the claim so that onTaskCompleted can find the same row.
            presenter.completeTask(this.adapter.getItem(position).getId(), position);
        } else if (!this.adapter.getItem(position).isIs_receive() && !this.adapter.getItem(position).isIs_complete()) {
            // Closes the sheet first, then posts the task type for whichever subscriber handles
            // the guide.
            dismiss();
            org.greenrobot.eventbus.EventBus.getDefault().post(new TaskGuideEvent(this.adapter.getItem(position).getTask_type()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // No dimming behind the sheet.
                layoutParams.dimAmount = 0f;
                window.setAttributes(layoutParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((AccountCallback) presenter);
    }

    @Override
    public void onTaskCompleted(int index) {
        // getItem yields null for an index no longer in the list, and the check below skips that
        // case.
        TaskInfo taskInfo = adapter.getItem(index);
        if (taskInfo != null) {
            // Reward type 1 uses the pouch message and every other type the coin message; both are
            // formatted with the reward number.
            if (taskInfo.getReward_type() == 1) {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_pouch),
                        taskInfo.getReward_number()), Toast.LENGTH_LONG);
            } else {
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.task_reward_coin),
                        taskInfo.getReward_number()), Toast.LENGTH_LONG);
            }

            // Marking the task received locally puts its row in the do-nothing case on the next
            // tap; notifyDataSetChanged then redraws it.
            taskInfo.setIs_receive(true);
            TaskProgressManager.getInstance().receiveTaskReward(taskInfo.getTask_type());
            adapter.notifyDataSetChanged();
        }
    }
}
