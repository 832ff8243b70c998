/*
 * Shows recharge reward tasks in two lists, cycle type 2 in the day view and cycle type 3 in the
 * month view, with coin totals, and claims a task's reward when its row child is tapped. Data
 * comes from a TaskCenterViewModel. After the adapters exist, the fragment observes the task list
 * and reward LiveData and asks the view model to load the list. Task data fills both adapters, and
 * a claim result opens a reward dialog.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.RewardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 充币奖励任务
 */
public class TaskCenterRechargeFragment extends ViewFragmentBase implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView dayRecyclerView;
    private RecyclerView monthRecyclerView;
    /**
     * Each adapter is bound to its own RecyclerView, and onItemChildClick tells the two apart by
     * reference.
     */
    private AdapterTaskCenterItem dayAdapter,monthAdapter;

    private TextView totalCoinDayText, totalCoinMonthText;

    private TaskCenterViewModel viewModel;

    private void onUncompletedTaskClick(TaskCenterTaskModule.UserTaskListBean bean) {}

    private void observeViewModel() {
        // Both observers use this fragment as their lifecycle owner and write to the adapters and
        // text views, so initAdapters and initControls must have run first.
        viewModel.secondTaskListLiveData.observe(this, value -> showTaskSummary(value));
        // Clearing the reward value before observing means a reward left from an earlier claim
        // arrives as null and opens no dialog.
        viewModel.secondTaskRewardLiveData.setValue(null);
        viewModel.secondTaskRewardLiveData.observe(this, value -> showRewardDialog(value));
    }

    private void initAdapters() {
        dayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dayAdapter = new AdapterTaskCenterItem(new ArrayList<>());
        dayAdapter.bindToRecyclerView(dayRecyclerView);
        dayAdapter.setOnItemChildClickListener(this);

        monthRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        monthAdapter = new AdapterTaskCenterItem(new ArrayList<>());
        monthAdapter.bindToRecyclerView(monthRecyclerView);
        monthAdapter.setOnItemChildClickListener(this);
    }

    private void showTaskSummary(TaskCenterTaskModule.DataBean value) {
        if (value != null) {
            totalCoinDayText.setText(StringUtils.formatNumberSplitDot(value.getCommonFatherInfo().getDayCoinsNum()));
            totalCoinMonthText.setText(StringUtils.formatNumberSplitDot(value.getCommonFatherInfo().getMonthCoinsNum()));

            List<TaskCenterTaskModule.UserTaskListBean> firstList = new ArrayList<>();
            List<TaskCenterTaskModule.UserTaskListBean> secondList = new ArrayList<>();

            // Cycle type 2 goes to the day list and 3 to the month list; all others are dropped.
            // For types 2, 3, 1, 2, the day list gets two rows, the month list gets one, and the
            // type-1 task is not shown.
            for (TaskCenterTaskModule.UserTaskListBean bean : value.getUserTaskList()) {
                if (bean.getCycleType() == 2) {
                    firstList.add(bean);
                } else if (bean.getCycleType() == 3) {
                    secondList.add(bean);
                }
            }

            // setNewData replaces each list, so a reload does not stack old rows.
            dayAdapter.setNewData(firstList);
            monthAdapter.setNewData(secondList);
        }
    }

    private void showRewardDialog(TaskCenterCompleteModule module) {
        if (module != null) {
            List<TaskCenterRewardBean> rewardList = module.getRewardList();
            // A null module or a null reward list shows nothing; the dialog is added under a fixed
            // tag through the child fragment manager.
            if (rewardList != null) {
                RewardDialog dialog = RewardDialog.newInstance(rewardList, ContextHelper.getString(R.string.task_center_reward_title_recharge), null);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_task_center_rewards");
            }
        }
    }

    public static TaskCenterRechargeFragment newInstance() {
        Bundle args = new Bundle();

        TaskCenterRechargeFragment fragment = new TaskCenterRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_center_recharge;
    }

    @Override
    protected void onViewReady() {
        initAdapters();
        observeViewModel();
        // The order matters: adapters first, then observers, then the load, so results find
        // adapters to fill.
        viewModel.loadSecondTaskList();

    }

    @Override
    protected void initControls(View content) {
        totalCoinDayText = content.findViewById(R.id.tvTotalCoinDay);
        totalCoinMonthText = content.findViewById(R.id.tvTotalCoinMonth);
        dayRecyclerView = content.findViewById(R.id.recyclerViewRechargeDay);
        monthRecyclerView = content.findViewById(R.id.recyclerViewRechargeMonth);

        // The view model is fetched here so that onViewReady can observe and load from it.
        viewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class, this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == dayAdapter) {
            TaskCenterTaskModule.UserTaskListBean item = dayAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // A claim is sent only when rewardStatus is 0 and completeStatus is 1, passing the
            // task's sysId and reward list. rewardStatus 0 with any other completeStatus goes to
            // onUncompletedTaskClick, and any other rewardStatus does nothing.
            if (item.getRewardStatus() == 0) {
                if (item.getCompleteStatus() == 1) {
                    viewModel.takeSecondTaskReward(item.getSysId(), item.getRewardList());
                } else {
                    onUncompletedTaskClick(item);
                }
            }
        } else if (adapter == monthAdapter) {
            // The month branch follows the same rules as the day branch above.
            TaskCenterTaskModule.UserTaskListBean item = monthAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (item.getRewardStatus() == 0) {
                if (item.getCompleteStatus() == 1) {
                    viewModel.takeSecondTaskReward(item.getSysId(), item.getRewardList());
                } else {
                    onUncompletedTaskClick(item);
                }
            }
        }
    }
}
