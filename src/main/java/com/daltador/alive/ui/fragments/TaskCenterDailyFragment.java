/*
 * Lists the user's daily task-center tasks and lets them claim rewards for finished ones.
 * initControls fetches the views and the view model; onViewReady then sets up the list, subscribes
 * to the task-list and reward LiveData, and asks the view model to load tasks. Loaded tasks
 * replace the adapter data, a tap on an item child can claim its reward, and a reward result opens
 * a reward dialog.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTaskCenterItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskCenterCompleteModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.RewardDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterDailyFragment extends ViewFragmentBase implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private AdapterTaskCenterItem taskAdapter;

    private TaskCenterViewModel viewModel;
    /**
     * Arguments are an empty bundle; nothing is read from them.
     */
    public static TaskCenterDailyFragment newInstance() {
        Bundle args = new Bundle();
        TaskCenterDailyFragment fragment = new TaskCenterDailyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_center_daily;
    }

    @Override
    protected void onViewReady() {
        setupRecycler();
        bindViewModelObservers();
        viewModel.loadTaskList();
    }

    @Override
    protected void initControls(View root) {
        recyclerView = root.findViewById(R.id.recyclerViewDaily);

        viewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class, this);
    }

    @Override
    public void onClick(View v) {

    }

    private void bindViewModelObservers() {
        viewModel.taskListLiveData.observe(this, dataBean -> onTaskDataLoaded(dataBean));
        // LiveData hands its current value to a new observer, so clearing it first stops an
        // earlier reward result from reopening the dialog on subscribe; showRewardDialog ignores
        // the null.
        viewModel.taskRewardLiveData.setValue(null);
        viewModel.taskRewardLiveData.observe(this, taskCenterCompleteModule -> showRewardDialog(taskCenterCompleteModule));
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts empty; rows arrive through setNewData once the list loads.
        taskAdapter = new AdapterTaskCenterItem(new ArrayList<>());
        taskAdapter.bindToRecyclerView(recyclerView);
        taskAdapter.setOnItemChildClickListener(this);
    }

    private void onTaskDataLoaded(TaskCenterTaskModule.DataBean taskList) {
        // A null result leaves the current rows as they are.
        if (taskList != null) {
            taskAdapter.setNewData(taskList.getUserTaskList());
        }
    }

    private void openTaskAction(TaskCenterTaskModule.UserTaskListBean task) {
        // Intentionally does nothing.
    }

    private void showRewardDialog(TaskCenterCompleteModule complete) {
        if (complete != null) {
            List<TaskCenterRewardBean> rewardList = complete.getRewardList();
            // A result with no reward list opens no dialog.
            if (rewardList != null) {
                RewardDialog rewardDialog = RewardDialog.newInstance(rewardList, ContextHelper.getString(R.string.task_center_reward_title_daily), null);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), rewardDialog, "dialog_task_center_rewards");
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from this fragment's adapter are handled. Tasks with a reward status other
        // than 0 are ignored; with status 0, a complete status of 1 claims the reward by task id,
        // and any other value goes to openTaskAction.
        if (adapter == taskAdapter) {
            TaskCenterTaskModule.UserTaskListBean item = taskAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.getRewardStatus() == 0) {
                if (item.getCompleteStatus() == 1) {
                    viewModel.takeTaskReward(item.getSysId(), item.getRewardList());
                } else {
                    openTaskAction(item);
                }
            }
        }
    }
}
