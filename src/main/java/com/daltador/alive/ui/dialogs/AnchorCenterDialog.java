/*
 * Shows a bottom-anchored dialog with an anchor's task progress in two tabs: support tasks and
 * extra tasks. initControls binds the views and builds two fragment-scoped ViewModels. It wires
 * the list adapters and observers, then starts both loads. The level-change observer shows a level
 * tip dialog or a toast, then clears its LiveData. The task-list observer calls renderTasks, which
 * picks the under-review or content layout, fills the support tab's level ladder and progress bar,
 * and fills the extra tab's coin progress. The supportTaskShown and extraTaskShown flags carry
 * what renderTasks found over to switchTab.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteLastWeekTask;
import com.daltador.alive.adapters.AdapteTask;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.AnchorLevelModule;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.mvvm.AnchorTaskViewModel;
import com.daltador.alive.ui.activities.DialogListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnchorCenterDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * taskListLayout and taskListItemProgress are hidden only when the support group may show
     * nothing but its extra bonus.
     */
    private View taskListLayout;
    private View taskListItemProgress;
    /**
     * Called from the ivBack click; while it is unset, that click does nothing.
     */
    private OnBackListener backListener;
    /**
     * underReviewLayout and notUnderReviewLayout are always toggled as a pair, one visible and one
     * gone; weekLayout and additionalLayout hold the support and extra tab bodies and are toggled
     * the same way.
     */
    private LinearLayout notUnderReviewLayout, underReviewLayout, lastWeekTaskLayout,
            weekLayout, additionalLayout;
    private ImageView backButton, illustrateButton, taskHelp;
    private ControlTextView supportTasks;
    private ControlTextView extraTasks;
    private ControlTextView weekLabel;
    private ControlTextView completedLevelExtra;
    private ControlTextView charismaNum;
    private ControlTextView coinTitleExtra;
    private ControlTextView progressExtraTip;
    private ControlTextView progressExtra;
    private ControlTextView coinFlowNumExtra;
    private ControlTextView progressNextTip;
    private ControlTextView rewardNum;
    private ControlTextView currentLevel;
    private ControlTextView nextLevel;
    private ControlTextView coinTitle;
    private ControlTextView coinFlowNum;
    private RecyclerView taskList, lastWeekTaskList;
    /**
     * Set true by renderTasks when a group of that kind arrives, and read by the post-render tab
     * choice and by switchTab to decide whether a tab shows content or the under-review layout.
     */
    private boolean supportTaskShown;
    private boolean extraTaskShown;
    private ProgressBar progressBar, progressBarExtra;
    private AdapteTask taskAdapter;
    private AdapteLastWeekTask lastWeekAdapter;
    private ControlTextView completedLevel;
    /**
     * Five slots each, filled in initControls in the order tvProgressLevel1..5 and
     * tvProgressValue1..5; renderTasks fills them from the last slot backwards, so index i of both
     * lists is one rung of the ladder.
     */
    private List<ControlTextView> levelViews = new ArrayList<>();
    private List<ControlTextView> valueViews = new ArrayList<>();
    private AnchorTaskViewModel taskViewModel;
    private AnchorEarningsViewModel earningsViewModel;

    /**
     * Arguments go in through setArguments, so they are kept with the fragment and restored when
     * it is recreated.
     */
    public static AnchorCenterDialog newInstance(Bundle bundle) {
        AnchorCenterDialog fragment = new AnchorCenterDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_center;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            getArguments().getString("Title");
        }
    }

    /**
     * Must be called by the host before the back button is pressed for the press to have any
     * effect.
     */
    public void setListener(OnBackListener listener) {
        this.backListener = listener;
    }

    public interface OnBackListener {
        void onBack();
    }

    /**
     * Order matters here: the views and ViewModels must exist before setupLists, and the adapters
     * must exist before any data reaches renderTasks.
     */
    @Override
    protected void initControls(View rootView) {

        supportTasks = rootView.findViewById(R.id.tvSupportTasks);
        extraTasks = rootView.findViewById(R.id.tvExtraTasks);
        underReviewLayout = rootView.findViewById(R.id.llUnderReview);
        notUnderReviewLayout = rootView.findViewById(R.id.llNotUnderReview);
        lastWeekTaskLayout = rootView.findViewById(R.id.llLastWeekTask);
        backButton = rootView.findViewById(R.id.ivBack);
        illustrateButton = rootView.findViewById(R.id.ivIllustrate);
        weekLayout = rootView.findViewById(R.id.llWeek);
        weekLabel = rootView.findViewById(R.id.tvWeek);
        taskList = rootView.findViewById(R.id.rvTask);
        additionalLayout = rootView.findViewById(R.id.llAdditional);
        rewardNum = rootView.findViewById(R.id.taskRewardNum);
        lastWeekTaskList = rootView.findViewById(R.id.rvLastWeekTask);
        charismaNum = rootView.findViewById(R.id.tvCharismaNum);
        coinTitle = rootView.findViewById(R.id.tvCoinTitle);
        coinFlowNum = rootView.findViewById(R.id.tvCoinFlowNum);
        coinTitleExtra = rootView.findViewById(R.id.tvCoinTitleExtra);
        coinFlowNumExtra = rootView.findViewById(R.id.tvCoinFlowNumExtra);
        progressBar = rootView.findViewById(R.id.progressBar);
        completedLevel = rootView.findViewById(R.id.tvCompletedLevel);
        progressNextTip = rootView.findViewById(R.id.tvProgressNextTip);
        taskListLayout = rootView.findViewById(R.id.ll_task_list);
        taskListItemProgress = rootView.findViewById(R.id.layout_task_list_item_progress);
        currentLevel = rootView.findViewById(R.id.tvCurrentLevel);
        nextLevel = rootView.findViewById(R.id.tvNextLevel);
        completedLevelExtra = rootView.findViewById(R.id.tvCompletedLevelExtra);
        progressExtra = rootView.findViewById(R.id.tvProgressExtra);
        progressExtraTip = rootView.findViewById(R.id.tvProgressExtraTip);
        progressBarExtra = rootView.findViewById(R.id.progressBarExtra);

        //等级
        levelViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressLevel1));
        levelViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressLevel2));
        levelViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressLevel3));
        levelViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressLevel4));
        levelViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressLevel5));

        //等级数值
        valueViews.add(rootView.findViewById(R.id.tvProgressValue1));
        valueViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressValue2));
        valueViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressValue3));
        valueViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressValue4));
        valueViews.add((ControlTextView) rootView.findViewById(R.id.tvProgressValue5));

        taskHelp = rootView.findViewById(R.id.ivTaskHelp);

        // 初始化ViewModel
        taskViewModel = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        // ViewModelProvider(this) ties both ViewModels to this fragment, so their LiveData lives
        // as long as the dialog.
        earningsViewModel = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);
        
        // 设置Adapter
        setupLists();
        
        // 订阅ViewModel数据
        observeViewModels();
        
        // 加载数据
        taskViewModel.loadTaskList(0);
        // These loads start only after setupLists and observeViewModels have run. That way
        // taskAdapter and lastWeekAdapter are ready when the first task list reaches renderTasks.
        earningsViewModel.loadLevelChange();

        //点击事件
        supportTasks.setOnClickListener(this);
        // Every listener set here is this fragment, and onClick tells the clicks apart by view id.
        extraTasks.setOnClickListener(this);
        lastWeekTaskLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        illustrateButton.setOnClickListener(this);
        taskHelp.setOnClickListener(this);
    }
    
    /**
     * 设置列表Adapter
     */
    private void setupLists() {
        // Both lists start empty; renderTasks fills them with setNewData once the task list
        // arrives.
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        taskAdapter = new AdapteTask(new ArrayList<>(), 1);
        taskAdapter.bindToRecyclerView(taskList);
        
        lastWeekTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        lastWeekAdapter = new AdapteLastWeekTask(new ArrayList<>());
        lastWeekAdapter.bindToRecyclerView(lastWeekTaskList);
    }
    
    /**
     * 订阅ViewModel数据
     */
    private void observeViewModels() {
        // 监听等级变化数据
        earningsViewModel.levelChange.observe(this, anchorLevelModule -> {
            // A null value is the cleared state posted below, so it is skipped.
            if (anchorLevelModule != null) {
                // A ret of 0 means success; any other value shows the module's message as a long
                // toast instead.
                if (anchorLevelModule.getRet() == 0) {
                    if (anchorLevelModule.getInfoBean() != null) {
                        // A level tip dialog opens only when the success result carries an info
                        // bean; its level is passed in together with the anchor_level_update
                        // string.
                        AnchorLevelTipDialog dialog = AnchorLevelTipDialog.newInstance(
                                anchorLevelModule.getInfoBean().getLevel(),
                                ContextHelper.getString(R.string.anchor_level_update), null, false
                        );
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_anchor_level_tip");
                    }
                } else {
                    ContextHelper.showToast(anchorLevelModule.getMsg(), Toast.LENGTH_LONG);
                }
                // LiveData hands its latest value to an observer that becomes active again.
                // Posting null marks the result as handled, so the dialog or toast is not shown a
                // second time.
                earningsViewModel.levelChange.postValue(null);
            }
        });
        
        // 监听任务列表数据
        taskViewModel.taskList.observe(this, resultData -> renderTasks(resultData));
    }
    
    /**
     * 渲染任务列表数据
     */
    private void renderTasks(TaskListNewModule.DataBean dataBean) {
        // With null data nothing is drawn, and the LiveData is set back to null.
        if (dataBean == null) {
            taskViewModel.taskList.postValue(null);
            return;
        }
        // During the audit period only the under-review layout shows, and no task group is
        // processed.
        if (dataBean.getMondayAuditTime()) {
            underReviewLayout.setVisibility(View.VISIBLE);
            notUnderReviewLayout.setVisibility(View.GONE);
        } else {
            underReviewLayout.setVisibility(View.GONE);
            notUnderReviewLayout.setVisibility(View.VISIBLE);
            // A null or empty group list falls through to the else at the end, which also shows
            // the under-review layout.
            if (dataBean.getTaskFatherList() != null && !dataBean.getTaskFatherList().isEmpty()) {
                for (TaskListNewModule.TaskListBean taskListBean : dataBean.getTaskFatherList()) {
                    // A fatherTaskType of 1 fills the support tab; every other type falls into the
                    // else branch below and fills the extra tab. If several groups share a kind,
                    // the last one processed wins.
                    if (taskListBean.getFatherTaskType() == 1) {
                        supportTaskShown = true;
                        supportTasks.setText(taskListBean.getFatherTaskName());
                        taskAdapter.setNewData(taskListBean.getUserTaskList());

                        //处理回血
                        TaskListNewModule.UserTaskBean coinBean = null;
                        // The first coin-flow entry is moved out of the user task list so its
                        // title and progress can fill the dedicated coin row. The break right
                        // after remove stops the for-each before its iterator moves on past a
                        // structural change.
                        for (TaskListNewModule.UserTaskBean bean : taskListBean.getUserTaskList()) {
                            if (bean.getTargetType() == GlobalDef.TARGET_TYPE_COIN_FLOW) {
                                coinBean = bean;
                                taskListBean.getUserTaskList().remove(bean);
                                break;
                            }
                        }

                        // With no coin-flow entry the coin row keeps its old text, and the
                        // progress computed below treats coin progress as 0.
                        if (coinBean != null) {
                            coinTitle.setText(coinBean.getTaskTitle());
                            coinFlowNum.setText("(" + StringUtils.formatNumberSplitDotUnLimit(coinBean.getProgress()) + ")");
                        }

                        if (taskListBean.getFatherExtraInfo() != null) {
                            // A cycle type of 1 labels the period as a week, with ",NR" added when
                            // the group is unresponsible; any other cycle type labels it as a day.
                            // The label is set only when fatherExtraInfo is present.
                            if (taskListBean.getFatherCycleType() == 1) {//周期 天/周
                                if (taskListBean.isUnResponsibility()) {
                                    weekLabel.setText(ContextHelper.getString(R.string.live_rank_title_week) + ",NR");
                                } else {
                                    weekLabel.setText(ContextHelper.getString(R.string.live_rank_title_week));
                                }
                            } else {
                                weekLabel.setText(ContextHelper.getString(R.string.live_rank_title_day));
                            }
                        }
                        //按照level升序处理
                        List<TaskListNewModule.TaskListBean.configBean> configBeanList = taskListBean.getConfigList();
                        // The position search below walks the configs in list order and stops at
                        // the first target above the current value. It therefore relies on
                        // getConfigList returning this list in the ascending level order set here.
                        Collections.sort(configBeanList, new LevelComparator());

                        // levelPos starts at the highest config and moves down one step per slot.
                        int levelPos = configBeanList.size() - 1;

                        // The ladder is filled from the rightmost slot. Example: with 3 configs,
                        // slots 4, 3 and 2 show configs 2, 1 and 0, and slots 1 and 0 are hidden.
                        // With 7 configs, only configs 6 down to 2 are shown.
                        for (int i = levelViews.size() - 1; i >= 0; i--) {
                            if (levelPos >= 0) {
                                levelViews.get(i).setVisibility(View.VISIBLE);
                                valueViews.get(i).setVisibility(View.VISIBLE);
                                levelViews.get(i).setText(configBeanList.get(levelPos).getLevelStr());
                                valueViews.get(i).setText("(" + StringUtils.formatNumber(configBeanList.get(levelPos).getTargetCharm(), 2) + ")");
                            } else {
                                levelViews.get(i).setVisibility(View.GONE);
                                valueViews.get(i).setVisibility(View.GONE);
                            }
                            levelPos--;
                        }

                        if (taskListBean.isUnResponsibility()) {//是否尽责

                            // In the unresponsible case, the value measured against the ladder is
                            // the larger of the responsibility progress and the responsibility
                            // target number.
                            long targetCharm = Math.max(taskListBean.getResponsibilityProgress(), taskListBean.getResponsibilityTargetNum());
                            int position = -1;
                            // position is the first config whose target is still above the value.
                            // It stays -1 when the value has reached every target.
                            for (int i = 0; i < taskListBean.getConfigList().size(); i++) {
                                if (targetCharm < taskListBean.getConfigList().get(i).getTargetCharm()) {
                                    position = i;
                                    break;
                                }
                            }

                            boolean onlyShowExtraBonus = false;
                            // Inside this branch isUnResponsibility is already true, so the flag
                            // depends only on isCanUpgradeBonus being false.
                            if (taskListBean.isUnResponsibility() && !taskListBean.isCanUpgradeBonus()) {
                                onlyShowExtraBonus = true;
                            }

                            //Unresponsible 显示最高级别
                            if (position == -1) {
                                // Every target has been reached, so the bar is full and the last
                                // config's level is shown as completed. The bonus is the group's
                                // target reward when only the extra bonus is shown, and the top
                                // config's host bonus otherwise.
                                progressBar.setProgress(100);
                                completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + taskListBean.getConfigList().get(taskListBean.getConfigList().size() - 1).getLevelStr());
                                completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                if (onlyShowExtraBonus && taskListBean.getFatherExtraInfo() != null) {
                                    charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(taskListBean.getFatherExtraInfo().getTaskTargetRewardNum()));
                                } else {
                                    charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(taskListBean.getConfigList().get(taskListBean.getConfigList().size() - 1).getExtraBonusHost()));
                                }
                                progressNextTip.setVisibility(View.GONE);
                            } else {
                                //默认显示下一级别
                                int level = 0;
                                // preCharm is the lower edge of the current tier: 0 below the
                                // first config, and the previous config's target otherwise.
                                long preCharm = 0;
                                int previousPostion = position - 1;

                                // level 0
                                if (previousPostion < 0) {
                                    level = 0;
                                    preCharm = 0;
                                    //belong to iteam middle range
                                } else {
                                    // Each tier takes 20 points of the 100-point bar, so level is
                                    // the offset where the current tier starts.
                                    level = position * 20;
                                    preCharm = taskListBean.getConfigList().get(previousPostion).getTargetCharm();
                                }

                                // Integer math maps the progress within a tier onto its 20-point
                                // slice. Example: with targets 1000, 5000 and 10000 and a value of
                                // 7000, position is 2, level is 40 and preCharm is 5000. That
                                // gives 100*2000/5000 = 40, then 40/5 = 8, so the bar shows 48.
                                int progress = (int) (100 * (targetCharm - preCharm) / (taskListBean.getConfigList().get(position).getTargetCharm() - preCharm) / 5) + level;
                                progressBar.setProgress(progress);

                                // A level of 0 means no config target has been reached yet, so the
                                // badge shows the incomplete style and no level name.
                                if (level == 0) {
                                    completedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                    completedLevel.setText(ContextHelper.getString(R.string.incomplete));
                                    completedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                } else {
                                    completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                    completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + taskListBean.getConfigList().get(previousPostion).getLevelStr());
                                    completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                }

                                // The bonus shown is the next config's host bonus, unless only the
                                // extra bonus may be shown and fatherExtraInfo exists.
                                if (onlyShowExtraBonus && taskListBean.getFatherExtraInfo() != null) {
                                    charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(taskListBean.getFatherExtraInfo().getTaskTargetRewardNum()));
                                } else {
                                    charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(taskListBean.getConfigList().get(position).getExtraBonusHost()));
                                }
                                progressNextTip.setVisibility(View.VISIBLE);
                                // The task_base_tip_low text is filled with the next config's
                                // level string, passed twice.
                                progressNextTip.setText(String.format(ContextHelper.getString(R.string.task_base_tip_low), taskListBean.getConfigList().get(position).getLevelStr(), taskListBean.getConfigList().get(position).getLevelStr()));
                            }

                            // When only the extra bonus may be shown, the task list, the progress
                            // row and the next-level tip are hidden after everything else has been
                            // filled in.
                            if (onlyShowExtraBonus) {
                                //目标任务完成，单独完成目标额外奖励(现在默认只展示额外奖励)
                                taskListLayout.setVisibility(View.GONE);
                                taskListItemProgress.setVisibility(View.GONE);
                                progressNextTip.setVisibility(View.GONE);
                            }
                        } else {
                            // In the responsible case, the value measured against the ladder is
                            // the coin-flow progress, or 0 when there is no coin-flow entry.
                            long targetCharm = (coinBean != null) ? coinBean.getProgress() : 0;
                            int position = -1;
                            for (int i = 0; i < taskListBean.getConfigList().size(); i++) {
                                if (targetCharm < taskListBean.getConfigList().get(i).getTargetCharm()) {
                                    position = i;
                                    break;
                                }
                            }

                            //显示最高级别
                            if (position == -1) {
                                progressBar.setProgress(100);
                                completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + taskListBean.getConfigList().get(taskListBean.getConfigList().size() - 1).getLevelStr());
                                completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                progressNextTip.setVisibility(View.GONE);
                                charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(taskListBean.getConfigList().get(taskListBean.getConfigList().size() - 1).getExtraBonusHost()));
                            } else {
                                //默认显示下一级别
                                int level = 0;
                                long preCharm = 0;
                                int previousPostion = position - 1;

                                // level 0
                                if (previousPostion < 0) {
                                    level = 0;
                                    preCharm = 0;
                                    // Below the first target, the tip names only the next level;
                                    // above it, task_base_tip names the reached level and then the
                                    // next level twice.
                                    progressNextTip.setText(String.format(ContextHelper.getString(R.string.task_base_tip_low), taskListBean.getConfigList().get(position).getLevelStr(), taskListBean.getConfigList().get(position).getLevelStr()));
                                    //belong to iteam middle range
                                } else {
                                    level = position * 20;
                                    preCharm = taskListBean.getConfigList().get(previousPostion).getTargetCharm();
                                    progressNextTip.setText(String.format(ContextHelper.getString(R.string.task_base_tip), taskListBean.getConfigList().get(previousPostion).getLevelStr(), taskListBean.getConfigList().get(position).getLevelStr(), taskListBean.getConfigList().get(position).getLevelStr()));
                                }

                                // step is the width of the current tier. It equals the next target
                                // minus the previous target, or the first target itself at the
                                // bottom.
                                long step = taskListBean.getConfigList().get(position).getTargetCharm() - preCharm;

                                // The same 20-points-per-tier mapping as in the unresponsible
                                // case. Example: with a coin progress of 1500 and targets 1000 and
                                // 5000, position is 1, the offset is 20, and 100*500/4000 = 12,
                                // then 12/5 = 2, so the bar shows 22.
                                int progress = (int) (100 * ((coinBean != null) ? coinBean.getProgress() - preCharm : 0) / step / 5) + level;
                                progressBar.setProgress(progress);

                                if (level == 0) {
                                    completedLevel.setBackgroundResource(R.drawable.background_task_incomplete_level);
                                    completedLevel.setText(ContextHelper.getString(R.string.incomplete));
                                    completedLevel.setTextColor(Color.parseColor("#B5A1B8"));
                                } else {
                                    completedLevel.setBackgroundResource(R.drawable.background_task_complete_level);
                                    completedLevel.setText(ContextHelper.getString(R.string.completed) + " " + taskListBean.getConfigList().get(previousPostion).getLevelStr());
                                    completedLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                                progressNextTip.setVisibility(View.VISIBLE);
                                charismaNum.setText(StringUtils.formatNumberSplitDotUnLimit(taskListBean.getConfigList().get(position).getExtraBonusHost()));
                            }
                        }
                    } else {
                        // Any group that is not type 1 lands here and fills the extra tab, using
                        // the last-week adapter for its user tasks.
                        extraTaskShown = true;
                        extraTasks.setText(taskListBean.getFatherTaskName());
                        lastWeekAdapter.setNewData(taskListBean.getUserTaskList());

                        //处理回血
                        TaskListNewModule.UserTaskBean coinBean = null;
                        // The coin-flow entry is pulled out just as in the support branch; the
                        // break again stops the loop right after the removal.
                        for (TaskListNewModule.UserTaskBean bean : taskListBean.getUserTaskList()) {
                            if (bean.getTargetType() == GlobalDef.TARGET_TYPE_COIN_FLOW) {
                                coinBean = bean;
                                taskListBean.getUserTaskList().remove(bean);
                                break;
                            }
                        }

                        if (coinBean != null) {
                            coinTitleExtra.setText(coinBean.getTaskTitle());
                            coinFlowNumExtra.setText("(" + StringUtils.formatNumberSplitDotUnLimit(coinBean.getProgress()) + ")");

                            // The percentage is integer and capped at 100. Example: a progress of
                            // 1500 against a target of 1000 gives 150, which is shown as 100,
                            // while the text below still reads 1500/1000.
                            int progress = (int) (coinBean.getProgress() * 100L / coinBean.getTargetValue());
                            if (progress > 100) {
                                progress = 100;
                            }
                            progressBarExtra.setProgress(progress);
                            progressExtra.setText(coinBean.getProgress() + "/" + coinBean.getTargetValue());
                        }

                        if (taskListBean.getFatherExtraInfo() != null) {
                            rewardNum.setText(StringUtils.formatNumberSplitDotUnLimit(taskListBean.getFatherExtraInfo().getTaskTargetRewardNum()));
                            // The completed level is one below the target level. Example: a target
                            // level of "3" shows level 2 as completed. A non-numeric targetLevel
                            // makes parseInt throw NumberFormatException.
                            int completedLevelInt = Integer.parseInt(taskListBean.getFatherExtraInfo().getTargetLevel()) - 1;
                            String levelFormat = ContextHelper.getString(R.string.task_completed_level);
                            completedLevelExtra.setText(String.format(levelFormat, completedLevelInt + ""));

                            String levelStr = ContextHelper.getString(R.string.level);
                            // Once all sub-tasks are done, the current level reads as the target
                            // level with "+" and the next level is hidden. Until then, it shows
                            // the completed level and the target level as the next one.
                            if (taskListBean.getFatherExtraInfo().getTaskCompleteNum() >= taskListBean.getFatherExtraInfo().getTaskTotalNum()) {
                                currentLevel.setText(levelStr + " " + taskListBean.getFatherExtraInfo().getTargetLevel() + "+");
                                nextLevel.setVisibility(View.GONE);
                            } else {
                                currentLevel.setText(levelStr + " " + completedLevelInt);
                                nextLevel.setVisibility(View.VISIBLE);
                                nextLevel.setText(levelStr + " " + taskListBean.getFatherExtraInfo().getTargetLevel());
                            }

                            String extraTipFormat = ContextHelper.getString(R.string.task_extra_tip);
                            progressExtraTip.setText(String.format(extraTipFormat, completedLevelInt + "", taskListBean.getFatherExtraInfo().getTargetLevel(), taskListBean.getFatherExtraInfo().getTargetLevel()));
                        }
                    }
                }

                // Tab choice after rendering: the support tab wins when present. Outside the audit
                // period, the extra tab is shown alone, with its button highlighted and the
                // support button hidden. If neither group is present, the under-review layout is
                // shown.
                if (supportTaskShown) {
                    weekLayout.setVisibility(View.VISIBLE);
                    additionalLayout.setVisibility(View.GONE);
                } else if (!dataBean.getMondayAuditTime()) {//周一直接默认是未开放
                    if (extraTaskShown) {
                        supportTasks.setVisibility(View.GONE);
                        extraTasks.setBackground(ContextHelper.getDrawable(R.drawable.icon_anchor_selected));
                        extraTasks.setTextColor(ContextHelper.getColor(R.color.white));
                        weekLayout.setVisibility(View.GONE);
                        additionalLayout.setVisibility(View.VISIBLE);
                    } else {
                        underReviewLayout.setVisibility(View.VISIBLE);
                        notUnderReviewLayout.setVisibility(View.GONE);
                    }
                } else {
                    // During the audit period the under-review layout set at the top is shown
                    // again.
                    underReviewLayout.setVisibility(View.VISIBLE);
                    notUnderReviewLayout.setVisibility(View.GONE);
                }
            } else {
                // No task groups came back, so nothing can be shown beyond the under-review
                // layout.
                underReviewLayout.setVisibility(View.VISIBLE);
                notUnderReviewLayout.setVisibility(View.GONE);
            }
        }
    }

    /**************************************
     * 上周任务
     ***************************************/
    public void showLastWeekTask() {
        // The child dialog is handed a listener that dismisses it, so the child can close itself
        // through this fragment.
        LastWeekTaskDialog lastWeekTaskDialog = LastWeekTaskDialog.newInstance(new Bundle());
        lastWeekTaskDialog.setListener(() -> dismissLastWeekDialog(lastWeekTaskDialog));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), lastWeekTaskDialog, "DialogLastWeekTask");
    }

    /**
     * Static, so the listener lambda holds the child dialog but not this fragment.
     */
    private static void dismissLastWeekDialog(LastWeekTaskDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the six ids given this listener in initControls are handled; any other id is
        // ignored.
        int id = v.getId();
        if (id == R.id.ivBack) {
            if (backListener != null) {
                backListener.onBack();
            }
        } else if (id == R.id.ivIllustrate) {
            AnchorTipDialog dialog = AnchorTipDialog.newInstance("");
            dialog.setTipListener(new DialogListenerAdapter(dialog));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogAnchorCenter");
        } else if (id == R.id.llLastWeekTask) {
            showLastWeekTask();

        } else if (id == R.id.tvSupportTasks) {
            // Tab 1 is the support tab; switchTab treats every value other than 1 as the extra
            // tab.
            switchTab(1);
        } else if (id == R.id.tvExtraTasks) {
            switchTab(2);
        }else if (id==R.id.ivTaskHelp){
            StreamerTaskFaqDialog streamerTaskFaqDialog = StreamerTaskFaqDialog.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), streamerTaskFaqDialog, "dialog_streamer_task_faq");
        }
    }

    /**
     * Restyles both tab buttons. The chosen tab's body is shown only if renderTasks has set its
     * flag; otherwise the under-review layout takes its place.
     */
    private void switchTab(int type) {
        if (type == 1) {
            supportTasks.setBackground(ContextHelper.getDrawable(R.drawable.icon_anchor_selected));
            supportTasks.setTextColor(ContextHelper.getColor(R.color.white));
            extraTasks.setBackground(ContextHelper.getDrawable(R.drawable.icon_anchor_not_selected));
            extraTasks.setTextColor(ContextHelper.getColor(R.color.color_b06a67));
            // Before any task list has been rendered, both flags are false, so either tab shows
            // the under-review layout.
            if (supportTaskShown) {
                underReviewLayout.setVisibility(View.GONE);
                notUnderReviewLayout.setVisibility(View.VISIBLE);
                weekLayout.setVisibility(View.VISIBLE);
                additionalLayout.setVisibility(View.GONE);
            } else {
                underReviewLayout.setVisibility(View.VISIBLE);
                notUnderReviewLayout.setVisibility(View.GONE);
            }
        } else {
            supportTasks.setBackground(ContextHelper.getDrawable(R.drawable.icon_anchor_not_selected));
            supportTasks.setTextColor(ContextHelper.getColor(R.color.color_b06a67));
            extraTasks.setBackground(ContextHelper.getDrawable(R.drawable.icon_anchor_selected));
            extraTasks.setTextColor(ContextHelper.getColor(R.color.white));
            if (extraTaskShown) {
                underReviewLayout.setVisibility(View.GONE);
                notUnderReviewLayout.setVisibility(View.VISIBLE);
                weekLayout.setVisibility(View.GONE);
                additionalLayout.setVisibility(View.VISIBLE);
            } else {
                underReviewLayout.setVisibility(View.VISIBLE);
                notUnderReviewLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window settings are applied here, in onStart, after the dialog and its window exist;
        // getDialog or getWindow can still be null, so both are checked.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {

                // Gravity is set both through setGravity and through the layout params written
                // back with setAttributes; either way the sheet sits at the bottom edge.
                window.setGravity(Gravity.BOTTOM);

                // A transparent window background lets the layout's own background and corners
                // show. The window then spans the full width and wraps its height.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                // 设置宽度和高度
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
