/*
 * Runs a task screen with a main task section (a level progress bar with up to five level labels)
 * and an additional bonus section with its own progress bar and list. initControls finds every
 * view and creates AnchorTaskViewModel. onViewReady builds the two list adapters, asks the view
 * model to load with argument 0 and then observes its taskList LiveData. Each emitted DataBean
 * goes through bindData, which chooses among the under-review, no-data and normal layouts and
 * fills both sections from the father tasks. Clicks open a last-week task dialog or an FAQ dialog,
 * with repeated taps on the same view filtered out.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteLastWeekTask;
import com.daltador.alive.adapters.AdapteTask;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.AnchorTaskViewModel;
import com.daltador.alive.ui.activities.ActivityInsUpload;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.LastWeekTaskDialog;
import com.daltador.alive.ui.dialogs.StreamerTaskFaqDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each view field is assigned in initControls, so every method that touches them, bindData above
 * all, must run only after initControls.
 */
public class TaskFragment extends ViewFragmentBase implements View.OnClickListener {
    private RecyclerView taskList, lastWeekList;
    private AdapteTask taskAdapter;
    private AdapteLastWeekTask lastWeekAdapter;
    private LinearLayout lastWeekLayout,newLastWeekLayout, noDataLayout,underReviewLayout,notUnderReviewLayout, weekLayout,additionalLayout;
    private ControlTextView taskTitle, weekText, charismaNum;
    private ControlTextView coinTitle, coinFlowNum;
    private ControlTextView coinTitleExtra, coinFlowNumExtra;
    private ProgressBar progressBar;
    private ProgressBar progressBarExtra;
    private ControlTextView completedLevel;
    private ControlTextView nextTipText,extraTipText;
    private View taskListLayout, itemProgressLayout;

    private ControlTextView bonusTitle,rewardNum,currentLevel,nextLevel,completedLevelExtra,progressExtra;


    /**
     * Index 0 holds tvProgressLevel1 and index 4 holds tvProgressLevel5, matching valueViews index
     * for index; bindData fills both lists from the end backwards.
     */
    private List<ControlTextView> levelViews = new ArrayList<>();
    private List<ControlTextView> valueViews = new ArrayList<>();

    private ImageView helpIcon;
    private ControlTextView extraTip;

    private AnchorTaskViewModel viewModel;

    /**
     * The arguments Bundle is attached empty; no state is passed in through it.
     */
    public static TaskFragment newInstance() {
        Bundle args = new Bundle();
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task;
    }

    /**
     * This relies on initControls having already created viewModel and found the RecyclerViews,
     * since both are used here without null checks.
     */
    @Override
    protected void onViewReady() {
        // Adapters are created before observing, so bindData never receives data while taskAdapter
        // or lastWeekAdapter is still null.
        setupLists();
        viewModel.loadTaskList(0);
        // Observing with the fragment as owner delivers the current value once the fragment is
        // started and every later value; the load started on the line above can finish before or
        // after this call.
        observeTaskData();
    }


    private void setupLists() {
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; real rows arrive only through setNewData in bindData.
        taskAdapter = new AdapteTask(new ArrayList<>(), 0);
        taskAdapter.bindToRecyclerView(taskList);
        taskAdapter.setOnTaskClickListener(new AdapteTask.OnTaskClickListener() {
            @Override
            public void onTaskClick(TaskListNewModule.UserTaskBean bean) {
                // Progress and target are turned into strings by concatenation with an empty
                // string before they go into the upload screen's intent.
                startActivityFromFunction(activity -> ActivityInsUpload.createIntent(
                        activity,
                        bean.getProgress() + "",
                        bean.getTargetValue() + ""
                ));
            }
        });

        // The bonus section's user tasks are shown through this list.
        lastWeekList.setLayoutManager(new LinearLayoutManager(getContext()));
        lastWeekAdapter = new AdapteLastWeekTask(new ArrayList<>());
        lastWeekAdapter.bindToRecyclerView(lastWeekList);
    }

    private void observeTaskData() {
        viewModel.taskList.observe(this, this::bindData);
    }



    /**
     * Routes one DataBean to the layouts. When the Monday audit flag is set, only the under-review
     * layout is shown. An empty or missing father list shows the no-data layout. Otherwise each
     * father task fills one of two sections by its type. A father with the same type as an earlier
     * one overwrites that section's views.
     */
    private void bindData(TaskListNewModule.DataBean dataBean) {
        if (dataBean != null) {

            // Under review wins over everything: the task list is not read at all in this case.
            if (dataBean.getMondayAuditTime()){
                this.underReviewLayout.setVisibility(View.VISIBLE);
                notUnderReviewLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
            }else {
                this.underReviewLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                notUnderReviewLayout.setVisibility(View.VISIBLE);
                // A null list and an empty list both end here, so the no-data layout replaces the
                // normal one.
                if (dataBean.getTaskFatherList() == null || dataBean.getTaskFatherList().isEmpty()||dataBean.getTaskFatherList().size()<=0) {
                    this.underReviewLayout.setVisibility(View.GONE);
                    notUnderReviewLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }else {
                    for (TaskListNewModule.TaskListBean task : dataBean.getTaskFatherList()) {
                        // Any type other than 1 fills the additional bonus section; type 1 fills
                        // the main section in the else branch.
                        if (task.getFatherTaskType() != 1) {
                            TaskListNewModule.UserTaskBean removeBean = null;
                            // With a null user list the removal is skipped, but the section below
                            // is still shown and setNewData receives null.
                            if (task.getUserTaskList() != null)
                            for (TaskListNewModule.UserTaskBean ts : task.getUserTaskList()) {
                                if (ts.getTargetType() == GlobalDef.smallCodeU) {
                                    removeBean = ts;
                                    // The entry is removed from the list handed to the adapter, so
                                    // it shows only in the summary row and never as a list row;
                                    // the break right after remove keeps the for-each iterator
                                    // from throwing ConcurrentModificationException.
                                    task.getUserTaskList().remove(ts);
                                    break;
                                }
                            }

                            // Without an entry of that target type the extra title, number and
                            // progress bar keep whatever they showed before.
                            if (removeBean != null) {
                                coinTitleExtra.setText(removeBean.getTaskTitle());
                                coinFlowNumExtra.setText("(" + StringUtils.formatNumberSplitDotUnLimit(removeBean.getProgress()) + ")");

                                // The 100L makes the product a long before dividing; progress 750
                                // of target 500 gives 150, which is capped to 100 below.
                                int progress = (int) (removeBean.getProgress() * 100L / removeBean.getTargetValue());
                                if (progress > 100) {
                                    progress = 100;
                                }
                                progressBarExtra.setProgress(progress);
                                progressExtra.setText(removeBean.getProgress() + "/" + removeBean.getTargetValue());
                            }

                            // The section becomes visible even when getFatherExtraInfo is null, in
                            // which case the reward and level texts are left as they were.
                            additionalLayout.setVisibility(View.VISIBLE);
                            bonusTitle.setText(task.getFatherTaskName());
                            // This list gets the bonus task's user tasks with the summary entry
                            // already removed.
                            lastWeekAdapter.setNewData(task.getUserTaskList());
                            if (task.getFatherExtraInfo() != null) {
                                rewardNum.setText(StringUtils.formatNumberSplitDotUnLimit(task.getFatherExtraInfo().getTaskTargetRewardNum()));
                                String compText = ContextHelper.getString(R.string.task_completed_level);
                                // getTargetLevel must be a decimal integer string, since parseInt
                                // throws on anything else; target "3" gives the completed level
                                // "2".
                                String level = (Integer.parseInt(task.getFatherExtraInfo().getTargetLevel()) - 1) + "";
                                completedLevelExtra.setText(String.format(compText, level));
                                String levelText = ContextHelper.getString(R.string.level);
                                // For example, with target level "3": 5 completed of 5 shows the
                                // level text with "3+" and hides the next level, while 3 of 5
                                // shows current "2" and next "3".
                                if (task.getFatherExtraInfo().getTaskCompleteNum() >= task.getFatherExtraInfo().getTaskTotalNum()) {
                                    currentLevel.setText(levelText + " " + task.getFatherExtraInfo().getTargetLevel() + "+");
                                    nextLevel.setVisibility(View.GONE);
                                } else {
                                    currentLevel.setText(levelText + " " + level);
                                    nextLevel.setVisibility(View.VISIBLE);
                                    nextLevel.setText(levelText + " " + task.getFatherExtraInfo().getTargetLevel());
                                }
                                String extraText = ContextHelper.getString(R.string.task_extra_tip);
                                // The format string receives the completed level once and the
                                // target level twice.
                                extraTipText.setText(String.format(extraText, level, task.getFatherExtraInfo().getTargetLevel(), task.getFatherExtraInfo().getTargetLevel()));
                            }
                        } else {


                            // A null user list hides the whole main section (the else branch at
                            // the end).
                            if (task.getUserTaskList() != null) {
                                TaskListNewModule.UserTaskBean removeBean = null;
                                for (TaskListNewModule.UserTaskBean ts : task.getUserTaskList()) {
                                    if (ts.getTargetType() == GlobalDef.smallCodeU) {
                                        removeBean = ts;
                                        task.getUserTaskList().remove(ts);
                                        break;
                                    }
                                }


                                weekLayout.setVisibility(View.VISIBLE);

                                taskTitle.setText(task.getFatherTaskName());
                                // The list rows exclude the removed summary entry, which drives
                                // the progress bar below when the task is not marked
                                // unresponsibility.
                                taskAdapter.setNewData(task.getUserTaskList());

                                if (task.getFatherExtraInfo() != null) {

                                    // Cycle type 1 gets the week title and the tip text; any other
                                    // cycle type gets the day title and leaves extraTip unchanged.
                                    // Nothing here runs when getFatherExtraInfo is null.
                                    if (task.getFatherCycleType() == 1) {
                                        // In the unresponsibility case ",NR" is appended to the
                                        // week title, and the tip depends on whether the bonus can
                                        // still be upgraded.
                                        if (task.isUnResponsibility()) {
                                            if (task.isCanUpgradeBonus()){
                                                extraTip.setText(ContextHelper.getString(R.string.task_complete_title));
                                            }else {
                                                extraTip.setText(ContextHelper.getString(R.string.week_estimate));
                                            }
                                            weekText.setText(ContextHelper.getString(R.string.live_rank_title_week) + ",NR");
                                        } else {
                                            extraTip.setText(ContextHelper.getString(R.string.task_complete_title));
                                            weekText.setText(ContextHelper.getString(R.string.live_rank_title_week));
                                        }
                                    } else
                                    {
                                        weekText.setText(ContextHelper.getString(R.string.live_rank_title_day));
                                    }
                                }


                                // Sorts the list in place by ascending level, so index 0 is the
                                // lowest level; both the label fill and the target search below
                                // depend on this order.
                                Collections.sort(task.getConfigList(), new LevelComparator());
                                // Labels fill from the right. With 3 configs, views 4, 3 and 2 get
                                // configs 2, 1 and 0, and views 1 and 0 are hidden. With more than
                                // 5 configs only the highest five are shown.
                                int index = task.getConfigList().size() - 1;
                                for (int i = levelViews.size() - 1; i >= 0; i--) {
                                    if (index >= 0) {
                                        levelViews.get(i).setVisibility(View.VISIBLE);
                                        valueViews.get(i).setVisibility(View.VISIBLE);
                                        levelViews.get(i).setText(task.getConfigList().get(index).getLevelStr());
                                        valueViews.get(i).setText("(" + StringUtils.formatNumber(task.getConfigList().get(index).getTargetCharm(), 2) + ")");
                                    } else {
                                        levelViews.get(i).setVisibility(View.GONE);
                                        valueViews.get(i).setVisibility(View.GONE);
                                    }
                                    // index keeps counting down past -1, which just hides the
                                    // remaining left-hand views.
                                    index--;
                                }


                                // Two ways to measure progress: the responsibility progress of the
                                // father task, or the removed summary entry in the else branch.
                                if (task.isUnResponsibility()) {
                                    // The level search uses the larger of progress and target, so
                                    // progress 50 with target 200 is placed as if 200, while the
                                    // text shows the real 50.
                                    long progress = Math.max(task.getResponsibilityProgress(), task.getResponsibilityTargetNum());
                                    coinFlowNum.setText("(" + StringUtils.formatNumberSplitDotUnLimit(task.getResponsibilityProgress()) + ")");
                                    index = -1;
                                    // index becomes the first level whose target is still above
                                    // progress; -1 means every target has been reached.
                                    for (int i = 0; i < task.getConfigList().size(); i++) {
                                        if (progress < task.getConfigList().get(i).getTargetCharm()) {
                                            index = i;
                                            break;
                                        }
                                    }

                                    boolean isEndBonus = false;

                                    // Inside this branch isUnResponsibility is already true, so
                                    // the flag equals !isCanUpgradeBonus(); it switches the shown
                                    // reward to getTaskTargetRewardNum.
                                    if (task.isUnResponsibility() && !task.isCanUpgradeBonus()) {
                                        isEndBonus = true;
                                    } else {
                                        isEndBonus = false;
                                    }
                                    // All levels reached: the bar is full and the highest level is
                                    // shown as completed.
                                    if (index == -1) {
                                        progressBar.setProgress(100);
                                        completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                        completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + task.getConfigList().get(task.getConfigList().size() - 1).getLevelStr());
                                        completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        if (isEndBonus) {
                                            charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(task.getFatherExtraInfo().getTaskTargetRewardNum()));
                                        } else {
                                            charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(task.getConfigList().get(task.getConfigList().size() - 1).getExtraBonusHost()));
                                        }
                                        nextTipText.setVisibility(View.GONE);
                                    } else {
                                        // With no level completed (index 0), the segment starts at
                                        // 0 and the bar starts at 0 percent.
                                        long oldNum = 0;
                                        int finishPercent = 0;
                                        int num = index - 1;
                                        if (num >= 0) {
                                            oldNum = task.getConfigList().get(num).getTargetCharm();
                                            // 每个已完成等级占进度条的 20%
                                            finishPercent = index * 20;
                                        }
                                        long max = task.getConfigList().get(index).getTargetCharm() - oldNum;
                                        long progress2 = progress - oldNum;
                                        // Targets 100, 200, 400, 800 and 1600 with progress 300
                                        // give index 2, oldNum 200, max 200 and progress2 100, so
                                        // 100*100/200/5 = 10 plus finishPercent 40 puts the bar at
                                        // 50.
                                        int value = (int) (progress2 * 100 / (max) / 5) + finishPercent;
                                        progressBar.setProgress(value);
                                        // finishPercent is 0 only when index is 0, which means no
                                        // level is done yet, so the incomplete style is used.
                                        if (finishPercent == 0) {
                                            completedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                            completedLevel.setText(ContextHelper.getString(R.string.incomplete));
                                            completedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                        } else {
                                            completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                            completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + task.getConfigList().get(index - 1).getLevelStr());
                                            completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        }
                                        // The reward shown is the father's total target reward in
                                        // the end-bonus case, otherwise the bonus of the next
                                        // level still to reach.
                                        if (isEndBonus) {
                                            charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(task.getFatherExtraInfo().getTaskTargetRewardNum()));
                                        } else {
                                            charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(task.getConfigList().get(index).getExtraBonusHost()));
                                        }
                                        nextTipText.setVisibility(View.VISIBLE);
                                        String tipStr = String.format(ContextHelper.getString(R.string.task_base_tip_low), task.getConfigList().get(index).getLevelStr(), task.getConfigList().get(index).getLevelStr());
                                        nextTipText.setText(tipStr);
                                    }
                                    // In the end-bonus case the task list, item progress and tip
                                    // are hidden after being filled, whichever level branch ran.
                                    if (isEndBonus) {
                                        taskListLayout.setVisibility(View.GONE);
                                        itemProgressLayout.setVisibility(View.GONE);
                                        nextTipText.setVisibility(View.GONE);
                                    }

                                } else {

                                    // Without a summary entry the number text keeps its old value,
                                    // while progress below is treated as 0.
                                    if (removeBean!=null)coinFlowNum.setText("(" + StringUtils.formatNumberSplitDotUnLimit(removeBean.getProgress()) + ")");


                                    long progress = 0;
                                    if (removeBean!=null){
                                        progress = removeBean.getProgress();
                                    }else {
                                        progress = 0;
                                    }
                                    //获取合适的等级
                                    index = -1;
                                    // Same first-unreached-target search as above, but on the
                                    // summary entry's own progress with no lower bound from a
                                    // target number.
                                    for (int i = 0; i < task.getConfigList().size(); i++) {
                                        if (progress < task.getConfigList().get(i).getTargetCharm()) {
                                            index = i;
                                            break;
                                        }
                                    }


                                    // Unlike the unresponsibility branch, the reward here is
                                    // always the top level's bonus.
                                    if (index == -1) {

                                        progressBar.setProgress(100);
                                        completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                        completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + task.getConfigList().get(task.getConfigList().size() - 1).getLevelStr());
                                        completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        nextTipText.setVisibility(View.GONE);
                                        charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(task.getConfigList().get(task.getConfigList().size() - 1).getExtraBonusHost()));
                                    } else {

                                        long oldNum = 0;
                                        int finishPercent = 0;
                                        int num = index - 1;
                                        // Once a level is done, the tip names the last completed
                                        // level and the next one; at index 0 the low tip names
                                        // only the first level.
                                        if (num >= 0) {
                                            oldNum = task.getConfigList().get(num).getTargetCharm();
                                            String tipStr = String.format(ContextHelper.getString(R.string.task_base_tip), task.getConfigList().get(num).getLevelStr(), task.getConfigList().get(index).getLevelStr(), task.getConfigList().get(index).getLevelStr());
                                            nextTipText.setText(tipStr);
                                            finishPercent = index * 20;
                                        } else {
                                            String tipStr = String.format(ContextHelper.getString(R.string.task_base_tip_low), task.getConfigList().get(index).getLevelStr(), task.getConfigList().get(index).getLevelStr());
                                            nextTipText.setText(tipStr);
                                        }

                                        long max = task.getConfigList().get(index).getTargetCharm() - oldNum;
                                        long progress2 = 0;
                                        if (removeBean!=null){
                                            progress2 = removeBean.getProgress() - oldNum;
                                        }else {
                                            progress2 = 0;
                                        }


                                        // Same segment formula: each completed level adds 20, and
                                        // progress inside the current segment adds up to 20 more.
                                        int value = (int) (progress2 * 100 / (max) / 5) + finishPercent;
                                        progressBar.setProgress(value);
                                        if (finishPercent == 0) {
                                            completedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                            completedLevel.setText(ContextHelper.getString(R.string.incomplete));
                                            completedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                        } else {
                                            completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                            completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + task.getConfigList().get(index - 1).getLevelStr());
                                            completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                        }
                                        nextTipText.setVisibility(View.VISIBLE);
                                        charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(task.getConfigList().get(index).getExtraBonusHost()));
                                    }

                                }


                            } else {
                                weekLayout.setVisibility(View.GONE);
                            }


                        }
                    }


                }
            }
        } else if (viewModel.taskList.getValue() != null) {
            // A null arriving while the LiveData already holds a non-null value posts null, which
            // clears the held value; postValue applies it later on the main thread and calls
            // observers again with null, and that call only takes this branch if a non-null value
            // has been set again in between.
            viewModel.taskList.postValue(null);
        }
    }

    /**
     * Sorting with this comparator in bindData puts configList index 0 at the lowest level.
     */
    class LevelComparator implements Comparator<TaskListNewModule.TaskListBean.configBean> {

        public int compare(TaskListNewModule.TaskListBean.configBean o1,
                           TaskListNewModule.TaskListBean.configBean o2) {
            //按等级从小到大排序
            return o1.getLevel() - o2.getLevel();
        }
    }


    /**
     * Besides finding the views, this creates the view model, so it must run before onViewReady.
     */
    @Override
    protected void initControls(View rootView) {
        taskList = rootView.findViewById(R.id.rvTask);
        lastWeekList = rootView.findViewById(R.id.rvLastWeekTask);
        lastWeekLayout = rootView.findViewById(R.id.llLastWeekTask);
        noDataLayout = rootView.findViewById(R.id.llNoData);
        taskTitle = rootView.findViewById(R.id.tvTaskTitle);
        weekText = rootView.findViewById(R.id.tvWeek);
        charismaNum = rootView.findViewById(R.id.tvCharismaNum);
        coinTitle = rootView.findViewById(R.id.tvCoinTitle);
        coinFlowNum = rootView.findViewById(R.id.tvCoinFlowNum);

        coinTitleExtra = rootView.findViewById(R.id.tvCoinTitleExtra);
        coinFlowNumExtra = rootView.findViewById(R.id.tvCoinFlowNumExtra);
        progressBar = rootView.findViewById(R.id.progressBar);
        completedLevel = rootView.findViewById(R.id.tvCompletedLevel);
        nextTipText = rootView.findViewById(R.id.tvProgressNextTip);


        taskListLayout = rootView.findViewById(R.id.ll_task_list);
        itemProgressLayout = rootView.findViewById(R.id.layout_task_list_item_progress);

        bonusTitle = rootView.findViewById(R.id.tvAdditionalBonusTitle);
        rewardNum = rootView.findViewById(R.id.taskRewardNum);
        currentLevel = rootView.findViewById(R.id.tvCurrentLevel);
        nextLevel = rootView.findViewById(R.id.tvNextLevel);
        completedLevelExtra = rootView.findViewById(R.id.tvCompletedLevelExtra);
        progressExtra = rootView.findViewById(R.id.tvProgressExtra);
        extraTipText = rootView.findViewById(R.id.tvProgressExtraTip);
        progressBarExtra = rootView.findViewById(R.id.progressBarExtra);
        underReviewLayout = rootView.findViewById(R.id.llUnderReview);
        notUnderReviewLayout = rootView.findViewById(R.id.llNotUnderReview);
        newLastWeekLayout = rootView.findViewById(R.id.llNewLastWeekTask);
        weekLayout = rootView.findViewById(R.id.llWeek);
        additionalLayout = rootView.findViewById(R.id.llAdditional);
        helpIcon = rootView.findViewById(R.id.ivTaskHelp);

        extraTip = rootView.findViewById(R.id.tvExtraTip);
        // The order of adds fixes which view gets which config: the last view gets the highest
        // level.
        levelViews.add(rootView.findViewById(R.id.tvProgressLevel1));
        levelViews.add(rootView.findViewById(R.id.tvProgressLevel2));
        levelViews.add(rootView.findViewById(R.id.tvProgressLevel3));
        levelViews.add(rootView.findViewById(R.id.tvProgressLevel4));
        levelViews.add(rootView.findViewById(R.id.tvProgressLevel5));

        valueViews.add(rootView.findViewById(R.id.tvProgressValue1));
        valueViews.add(rootView.findViewById(R.id.tvProgressValue2));
        valueViews.add(rootView.findViewById(R.id.tvProgressValue3));
        valueViews.add(rootView.findViewById(R.id.tvProgressValue4));
        valueViews.add(rootView.findViewById(R.id.tvProgressValue5));

        // Both last-week layouts open the same dialog; the help icon opens the FAQ.
        lastWeekLayout.setOnClickListener(this);
        newLastWeekLayout.setOnClickListener(this);
        helpIcon.setOnClickListener(this);

        // The ViewModel is scoped to this fragment, so it survives configuration changes together
        // with its taskList value.
        viewModel = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
    }

    /**
     * The IDs are compared in an if chain rather than a switch.
     */
    @Override
    public void onClick(View v) {
        // A second tap on the same view ID within 1000 ms is dropped before any dialog is added.
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(v.getId(), 1000)) {
            return;
        }

        if (v.getId() == R.id.llLastWeekTask || v.getId() == R.id.llNewLastWeekTask) {
            showLastWeekDialog();
        }else if (v.getId() == R.id.ivTaskHelp){
            StreamerTaskFaqDialog faqDialog = StreamerTaskFaqDialog.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), faqDialog, "dialog_streamer_task_faq");
        }
    }

    /**
     * A new dialog with an empty Bundle is added under the fixed tag "DialogLastWeekTask" in the
     * child fragment manager on each call.
     */
    public void showLastWeekDialog() {
        LastWeekTaskDialog lastWeekTaskDialog = LastWeekTaskDialog.newInstance(new Bundle());
        // The dialog's listener only closes the dialog; no task data is reloaded afterwards.
        lastWeekTaskDialog.setListener(() -> dismissDialog(lastWeekTaskDialog));

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), lastWeekTaskDialog, "DialogLastWeekTask");
    }

    /**
     * Static so that the lambda above captures only the dialog and not the fragment.
     */
    private static void dismissDialog(LastWeekTaskDialog lastWeekTaskDialog) {
        lastWeekTaskDialog.dismiss();
    }
}
