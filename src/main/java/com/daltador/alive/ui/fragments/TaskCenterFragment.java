/*
 * Drives the daily sign-in and task reward screen from a TaskCenterViewModel. initControls binds
 * the views and obtains the view model. onViewReady then subscribes to the view model's LiveData
 * and requests the sign list and the sign status. Each LiveData feeds one handler: the sign list
 * fills the weekly grid and the streak list, sign-in and reward results open reward dialogs, and
 * the sign status toggles the sign entry and may open the sign-in dialog. The confirm result
 * leads, through SignConfirmListener, to loading a live room that opens in ActivityLivePlay.
 * Several LiveData are reset to null so that one result does not open a dialog twice.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTaskCenterContinuousItem;
import com.daltador.alive.adapters.AdapterTaskCenterSignIn;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterCompleteModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.RewardDialog;
import com.daltador.alive.ui.dialogs.SignConfirmDialog;
import com.daltador.alive.ui.dialogs.SignInDialog;

import app.intents.BrowserIntent;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterFragment extends ViewFragmentBase implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private TaskCenterViewModel viewModel;
    private View checkInButton;
    private TextView checkInText;
    private TextView signDaysText;
    private TextView nextRewardText;
    private FrameLayout signFrame;
    private ImageView redPointView;
    private AdapterTaskCenterSignIn checkInAdapter;
    private AdapterTaskCenterContinuousItem dailyAdapter;
    private RecyclerView checkInRecycler;
    private RecyclerView dailyRecycler;
    /**
     * Set when the sign entry is tapped, so that the next sign-status result opens the sign-in
     * dialog; handleSignStatus clears it after one use.
     */
    private boolean signPending = false;

    /**
     * Package-level accessor that lets SignConfirmListener reach the view model.
     */
    static TaskCenterViewModel getViewModel(TaskCenterFragment fragment) {
        return fragment.viewModel;
    }

    private void observeViewModel() {
        TaskCenterViewModel vm = viewModel;
        if (vm == null) return;
        vm.signListLiveData.observe(this, data -> showSignDays(data));
        // LiveData hands its current value to a new observer, so these two are cleared first;
        // otherwise a result the view model kept from earlier would reopen a reward dialog as soon
        // as observing starts.
        viewModel.signInLiveData.setValue(null);
        viewModel.signInLiveData.observe(this, data -> showSignRewardDialog(data));
        viewModel.signRewardLiveData.setValue(null);
        viewModel.signRewardLiveData.observe(this, data -> showDailyRewardDialog(data));
        viewModel.signInfoLiveData.observe(this, data -> handleSignStatus(data));
        viewModel.signConfirmLiveData.observe(this, data -> showSignConfirmDialog(data));
        viewModel.taskIntoLiveData.observe(this, data -> handleLiveInfo(data));
    }

    private void showSignDays(TaskCenterSignModule.DataBean bean) {
        if (bean == null) return;
        int continuousDay = bean.getSignContinuousDay();
        String fullStr = ContextHelper.getString(R.string.task_center_continuous_day);
        String displayStr = String.format(ContextHelper.getString(R.string.task_center_continuous_day), continuousDay);
        SpannableStringBuilder ssb = new SpannableStringBuilder(displayStr);
        // Highlight the day count where the "%d" placeholder sits in the template
        if (fullStr.indexOf("%d", 0) >= 0) {
            // The template text before the %d placeholder is copied unchanged, so its index in the
            // template is also where the number starts in the formatted text; for a streak of 12
            // days the spans cover two characters from that index.
            int start = fullStr.indexOf("%d", 0);
            int length = String.valueOf(continuousDay).length();
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#E242FF")), start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size is in dp because the second argument is true.
            ssb.setSpan(new AbsoluteSizeSpan(16, true), start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        signDaysText.setText(ssb);
        int remaining = bean.getRemainingDays();
        nextRewardText.setText(String.format(ContextHelper.getString(R.string.task_center_continuous_grand_reward), remaining));
        // Once the user has signed today, the button is greyed out and made unclickable, so
        // onClick cannot start signIn from it again.
        if (bean.isSign()) {
            checkInText.setText(ContextHelper.getString(R.string.task_center_signed));
            checkInText.setBackgroundResource(R.drawable.shape_btn_bg_normal_gray);
            checkInButton.setClickable(false);
        } else {
            checkInText.setText(ContextHelper.getString(R.string.sign_in));
            checkInText.setBackgroundResource(R.drawable.skin_guardian_action_bg);
            checkInButton.setClickable(true);
        }
        List<TaskCenterSignModule.WeekListBean> weekList = bean.getWeekList();
        // The week list feeds the seven-column grid and the continuous list feeds the streak
        // rewards list; each call replaces the adapter's previous data.
        checkInAdapter.setNewData(weekList);
        dailyAdapter.setNewData(bean.getContinuousList());
    }

    private void showSignRewardDialog(TaskCenterCompleteModule module) {
        if (module == null) return;
        // The rewards shown come from the cached sign list, not from the sign-in result, so no
        // dialog appears if that list has not loaded yet.
        TaskCenterSignModule.DataBean dataBean = viewModel.signListLiveData.getValue();
        if (dataBean == null) return;
        AdjustUtils.trackEvent(AdjustUtils.signSuccess);
        // getWeekNum is used as a zero-based index into the week list; the size check skips the
        // dialog when it is out of range, for example weekNum 7 with seven entries.
        int index = dataBean.getWeekNum();
        TaskCenterSignModule.WeekListBean weekList = null;
        if (dataBean.getWeekList() != null && dataBean.getWeekList().size() > index) {
            weekList = dataBean.getWeekList().get(index);
        }
        if (weekList != null && module.getData() != null) {
            // The subtitle reuses the grand-reward template, filled with the next-day count from
            // the sign-in result.
            RewardDialog rewardDialog = RewardDialog.newInstance(weekList.getRewards(), ContextHelper.getString(R.string.task_center_reward_title_sign), String.format(ContextHelper.getString(R.string.task_center_continuous_grand_reward), module.getData().getNextDay()));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), rewardDialog, "dialog_task_center_rewards");
        }
    }

    private void showDailyRewardDialog(TaskCenterCompleteModule module) {
        if (module == null) return;
        List<TaskCenterRewardBean> rewards = module.getRewardList();
        if (rewards == null) return;
        RewardDialog dialog = RewardDialog.newInstance(rewards, ContextHelper.getString(R.string.task_center_reward_title_daily), null);
        // Uses the same tag as the sign reward dialog.
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_task_center_rewards");
    }

    private void handleSignStatus(SignModule module) {
        if (module == null) return;
        // Status -1 hides the sign entry entirely; 1 hides the red dot; any other value shows the
        // red dot.
        if (module.getData().getSignInStatus() == -1) {
            signFrame.setVisibility(View.GONE);
        } else {
            if (module.getData().getSignInStatus() == 1) {
                redPointView.setVisibility(View.GONE);
            } else {
                redPointView.setVisibility(View.VISIBLE);
            }
            signFrame.setVisibility(View.VISIBLE);
        }
        // Only a status that was loaded after a tap on the sign entry opens the dialog; the load
        // started by onViewReady leaves signPending false.
        if (signPending) {
            signPending = false;
            showSignDialog(module);
        }
        // Clearing the value keeps a later observer from replaying this status; the null that is
        // then delivered returns early at the top of this method.
        viewModel.signInfoLiveData.postValue(null);
    }

    private void showSignConfirmDialog(SignConfirmModule module) {
        if (module == null) return;
        // The tag lookup keeps a second confirm dialog from stacking if the result arrives again
        // while one is already showing.
        SignConfirmDialog current = (SignConfirmDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_sign_confirm");
        if (current == null) {
            SignConfirmDialog dialog = SignConfirmDialog.newInstance(module);
            // Choosing use in the dialog calls loadTaskInto, and its result arrives in
            // handleLiveInfo.
            dialog.setListener(new SignConfirmListener(this));
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "dialog_sign_confirm");
        }
        viewModel.signConfirmLiveData.postValue(null);
    }

    private Intent createLivePlayIntent(LiveOneModule.InfoBean info, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(getContext(), info.getPlay_flv(), info.getUid(), info.getCover());
    }

    private void handleLiveInfo(LiveOneModule module) {
        if (module == null) return;
        LiveOneModule.InfoBean info = module.getInfo();
        if (info != null) {
            // The intent is built from the stream URL, user id and cover of the returned live
            // room.
            startActivityFromFunction(activity -> createLivePlayIntent(info, activity));
        }
        // Cleared so that a new observer does not reopen the live room.
        viewModel.taskIntoLiveData.postValue(null);
    }

    public static TaskCenterFragment newInstance() {
        new Bundle();
        return new TaskCenterFragment();
    }

    private void showHelpDialog(String url, String title) {
        BrowserIntent.launch(url, null, title, getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }

    private void showSignDialog(SignModule module) {
        SignInDialog current = (SignInDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_sign");
        if (current == null) {
            SignInDialog dialog = SignInDialog.newInstance(module);
            dialog.setCallback(new SignInDialog.SignInCallback() {
                @Override
                public void onCheckIn() {
                    // Confirming in the sign-in dialog asks the view model to submit the sign-in.
                    TaskCenterFragment.this.viewModel.confirmSignIn();
                }

                @Override
                public void onClose() {
                }
            });
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "dialog_sign");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_center_sign;
    }

    @Override
    protected void onViewReady() {
        observeViewModel();
        TaskCenterViewModel vm = viewModel;
        if (vm != null) vm.loadSignList();
        viewModel.loadSignInfo();
    }

    @Override
    protected void initControls(View view) {
        checkInButton = view.findViewById(R.id.viewCheckIn);
        checkInButton.setOnClickListener(this);
        checkInText = view.findViewById(R.id.tvCheckIn);
        signDaysText = view.findViewById(R.id.tvSignDays);
        nextRewardText = view.findViewById(R.id.tvSignNextReward);
        checkInRecycler = view.findViewById(R.id.recyclerViewCheckIn);
        // Seven columns place one week of sign-in days on each row.
        checkInRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        dailyRecycler = view.findViewById(R.id.recyclerViewDaily);
        signFrame = view.findViewById(R.id.ivSign);
        redPointView = view.findViewById(R.id.ivRedPoint);
        signFrame.setOnClickListener(this);
        dailyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        checkInAdapter = new AdapterTaskCenterSignIn(new ArrayList<>());
        checkInAdapter.bindToRecyclerView(checkInRecycler);
        dailyAdapter = new AdapterTaskCenterContinuousItem(new ArrayList<>());
        dailyAdapter.bindToRecyclerView(dailyRecycler);
        dailyAdapter.setOnItemChildClickListener(this);
        // The view model is obtained last; observeViewModel and the loads in onViewReady read this
        // field.
        viewModel = ViewModelHelper.getInstance().get(TaskCenterViewModel.class, this);
    }

    public void onContinuousItemSelected(TaskCenterSignModule.ContinuousListBean bean) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewCheckIn) {
            viewModel.signIn();
        } else if (id == R.id.ivTip) {
            String url = ShareSettingHelper.getInstance().getBeans();
            showHelpDialog(url, ContextHelper.getString(R.string.task_center));
        } else if (id == R.id.ivSign) {
            // Tapping the sign entry reloads the sign status and sets the flag, so
            // handleSignStatus opens the sign-in dialog with the fresh data.
            signPending = true;
            viewModel.loadSignInfo();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only child clicks from the streak list are handled. signType 0 claims that day's rewards
        // through the view model, 1 goes to onContinuousItemSelected, which does nothing, and
        // other values are ignored.
        if (adapter == dailyAdapter) {
            TaskCenterSignModule.ContinuousListBean item = dailyAdapter.getItem(position);
            if (item == null) return;
            int signType = item.getSignType();
            if (signType == 0) {
                viewModel.takeSignReward(item.getDay(), item.getRewards());
            } else if (signType == 1) {
                onContinuousItemSelected(item);
            }
        }
    }
}
