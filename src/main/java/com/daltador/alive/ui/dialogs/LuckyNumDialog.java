/*
 * Shows a bottom-sheet lucky-number game for one game id and keeps it in step with the server.
 * initData registers on EventBus, takes the activity-scoped view model and asks it to load game
 * info. Each loaded Data goes through updateView, which shows a setup panel for status 1, 2 or 4,
 * a result panel for status 3, and closes the dialog for any other status. Room messages arriving
 * through onLuckyNumEvent either patch the join state directly or trigger a reload. The field
 * gameStatus is shared by the click guards, the countdown and the message handler; the Rx
 * countdown and the EventBus registration are both released in onDestroy.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.databinding.DialogLiveLuckyNumBinding;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.LuckyNumViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.entities.profile.CurrentSession;
import callbacks.DetailClickListener;
import events.RoomDataSlot;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class LuckyNumDialog extends BaseBindingDialog<DialogLiveLuckyNumBinding> implements View.OnClickListener {

    /**
     * Notified with onClosed(false) when the dialog is destroyed; may stay null.
     */
    private DetailClickListener stateCallback;
    private LuckyNumViewModel viewModel;
    /**
     * Read from the "Data" argument in initData; stays 0 when no arguments were set.
     */
    private long gameId = 0;
    private int myUid = 0; //自己ID
    /**
     * Last status taken from updateView, or set to 2 by a start message. Values 2 and 3 lock the
     * type and range choices, and 3 makes the end of the countdown reset the view to status 1.
     */
    private int gameStatus = 1; //默认未设置抽奖
    /**
     * Shown participant count: join messages only ever raise it, and an end message resets it to
     * 0.
     */
    private int userCount = 0;
    /**
     * Seconds the current countdown starts from, taken from the server's second field.
     */
    private int countDownSeconds = 0;
    /**
     * Non-null only while an interval countdown is running.
     */
    private Disposable countDownSubscription;

    /**
     * Parallel lists: index i of rangeItems is the clickable row and index i of rangeSelects is
     * its check mark, so range value i+1 maps to index i.
     */
    private List rangeItems;
    private List rangeSelects;

    /**
     * Passes the game id under the "Data" key, which initData reads back, also after the fragment
     * is recreated.
     */
    public static LuckyNumDialog newInstance(long gameId) {
        Bundle args = new Bundle();
        LuckyNumDialog fragment = new LuckyNumDialog();
        args.putLong("Data", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Both panels start hidden, so nothing shows until updateView picks one from the loaded
        // status.
        binding.viewStart.setVisibility(View.GONE);
        binding.viewResult.setVisibility(View.GONE);

        binding.ivClose.setOnClickListener(this);
        binding.ivHelp.setOnClickListener(this);
        binding.ivRecord.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.tvJoin.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.viewTypeItem1.setOnClickListener(this);
        binding.viewTypeItem2.setOnClickListener(this);
        binding.viewRangeItem1.setOnClickListener(this);
        binding.viewRangeItem2.setOnClickListener(this);
        binding.viewRangeItem3.setOnClickListener(this);

        rangeItems = new ArrayList<View>();
        rangeItems.add(binding.viewRangeItem1);
        rangeItems.add(binding.viewRangeItem2);
        rangeItems.add(binding.viewRangeItem3);

        rangeSelects = new ArrayList<View>();
        rangeSelects.add(binding.ivRangeSelect1);
        rangeSelects.add(binding.ivRangeSelect2);
        rangeSelects.add(binding.ivRangeSelect3);
    }

    /**
     * The type choice is read back from which check mark is visible: 1 when the first is shown,
     * otherwise 2.
     */
    private int getSelectedType() {
        return binding.ivTypeSelect1.getVisibility() == View.VISIBLE ? 1 : 2;
    }

    /**
     * Returns the 1-based position of the first visible range check mark, e.g. 2 when only the
     * second is shown, and 1 when none is visible.
     */
    private int getSelectedRange() {
        for (int i = 0; i < rangeSelects.size(); i++) {
            View size = (View) rangeSelects.get(i);
            if (size.getVisibility() == View.VISIBLE){
                return i + 1;
            }
        }
        return 1;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; onLuckyNumEvent only receives messages
        // between the two.
        EventBus.getDefault().register(this);
        // Scoped to the activity, so other screens using the same activity share this view model
        // and its loaded data.
        viewModel = ViewModelHelper.getInstance().get(LuckyNumViewModel.class, requireActivity());
        // Integer.parseInt throws NumberFormatException if the session's user id is not a plain
        // integer.
        myUid = Integer.parseInt(CurrentSession.getCurrentSessionHolder().getProfile().getUserId());
        if (getArguments() != null) {
            gameId = getArguments().getLong("Data");
        }
        observeData();
    }

    /**
     * Observation is tied to this dialog's lifecycle, and the load request is sent after the
     * observer is attached so its result is delivered here.
     */
    private void observeData() {
        if (viewModel != null) {
            viewModel.luckyNumInfo.observe(this, (info) -> {
                onDataReceived((LuckyNumInfoModule.Data) info);
            });
            viewModel.loadLuckyNumInfo(gameId);
        }
    }

    /**
     * Null data is ignored, leaving the current view as it is.
     */
    private void onDataReceived(LuckyNumInfoModule.Data data) {
        if (data != null) {
            updateView(data);
        }
    }

    public void setStateCallback(DetailClickListener stateCallback) {
        this.stateCallback = stateCallback;
    }

    /**
     * Restarts rather than stacks: any running countdown is disposed first. The interval emits 0,
     * 1, 2 and so on once per second, the first one immediately, on a new thread. Ticks are
     * handled on the main thread because they update views.
     */
    public void startCountDown() {
        if (countDownSubscription != null) {
            stopCountDown();
        }
        countDownSubscription = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread()) //指定运行线程
                .observeOn(AndroidSchedulers.mainThread())//观察者线程
                .subscribe(this::onCountDownTick, LogHelper::error);
    }

    public void stopCountDown() {
        if (countDownSubscription != null){
            countDownSubscription.dispose();
            countDownSubscription = null;
        }
    }

    /**
     * The tick value counts elapsed seconds, not remaining ones. With countDownSeconds 5, ticks 0
     * to 5 show 5s down to 0s, and tick 6 takes the first branch, which shows 0s and disposes the
     * interval.
     */
    private void onCountDownTick(Long secondsLeft) {
        if (secondsLeft > countDownSeconds) {
            binding.tvCountDown.setText("0s");
            binding.tvCountDownTarget.setText("0s");
            binding.tvCountDownResult.setText("0s");
            stopCountDown();

            // Only the result panel resets: an empty Data with status 1 brings back the setup
            // panel. Other statuses just stop at 0s.
            if (gameStatus == 3) {
                //结果倒计时结束，回到待抽奖状态
                LuckyNumInfoModule.Data data = new LuckyNumInfoModule.Data();
                data.setStatus(1);
                updateView(data);
            }
        } else {
            long s = countDownSeconds - secondsLeft;
            binding.tvCountDown.setText(s + "s");
            binding.tvCountDownTarget.setText(s + "s");
            binding.tvCountDownResult.setText(s + "s");
        }
    }

    /**
     * All three countdown labels get the full value at once. A positive value then starts the
     * ticking, while zero or less only stops any running countdown.
     */
    private void updateCountDownText() {
        binding.tvCountDown.setText(countDownSeconds + "s");
        binding.tvCountDownTarget.setText(countDownSeconds + "s");
        binding.tvCountDownResult.setText(countDownSeconds + "s");

        if (countDownSeconds > 0) {
            startCountDown();
        } else {
            stopCountDown();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styles the window as a full-width sheet at the bottom with a transparent background and
        // half-strength dimming; skipped while no dialog window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Start and join send their request through the view model and close the dialog right
        // away. Help and record open child dialogs on top of this one.
        if (id == R.id.ivClose || id == R.id.tvSure) {
            dismiss();
        } else if (id == R.id.ivHelp) {
            LuckyNumHelpDialog dialog = LuckyNumHelpDialog.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_lucky_num_help");
        } else if (id == R.id.ivRecord) {
            LuckyNumRecordDialog dialog = LuckyNumRecordDialog.newInstance(gameId);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_lucky_num_record");
        } else if (id == R.id.tvStart) {
            startGame();
            dismiss();
        } else if (id == R.id.tvJoin) {
            viewModel.joinLuckyNum(gameId);
            dismiss();
        } else if (id == R.id.viewRangeItem1) {
            onRangeClicked(1);
        } else if (id == R.id.viewRangeItem2) {
            onRangeClicked(2);
        } else if (id == R.id.viewRangeItem3) {
            onRangeClicked(3);
        } else if (id == R.id.viewTypeItem1) {
            onTypeClicked(1);
        } else if (id == R.id.viewTypeItem2) {
            onTypeClicked(2);
        }
    }

    private void onRangeClicked(int range) {
        // Range and type are locked while a game runs or its result shows, so the choices shown
        // there stay the server's.
        if (gameStatus == 2 || gameStatus == 3) {
            return;
        }
        selectRange(range);
    }

    private void onTypeClicked(int type) {
        if (gameStatus == 2 || gameStatus == 3) {
            return;
        }
        selectType(type);
    }

    //开始抽奖
    private void startGame() {
        // Does nothing while a game is already running; otherwise sends the range and type
        // currently marked in the view.
        if (gameStatus == 2) {
            return;
        }
        int range = getSelectedRange();
        int type = getSelectedType();
        viewModel.openLuckyNum(gameId, range, type);
    }

    private void updateView(LuckyNumInfoModule.Data info) {
        // Statuses outside 1 to 4 close the dialog. Status 4 looks the same as status 1, and only
        // status 3 shows the result panel.
        int status = info.getStatus();
        if (status < 1 || status > 4) {
            dismiss();
            return;
        }
        gameStatus = status;
        binding.viewStart.setVisibility((status == 1 || status == 2 || status == 4) ? View.VISIBLE : View.GONE);
        binding.viewResult.setVisibility(status == 3 ? View.VISIBLE : View.GONE);

        binding.tvTitle.setText(getString(R.string.lucky_number_title));
        // User status 2 counts as joined, but a joined user whose number is 0 still sees the join
        // button.
        boolean hasJoined = info.getUserStatus() == 2; //用户是否已加入
        if (status == 1 || status == 4) {
            //待抽奖
            binding.tvStart.setVisibility(View.VISIBLE);
            binding.tvJoin.setVisibility(View.GONE); //join隐藏
            binding.viewSelfInfo.setVisibility(View.GONE); //我的号码隐藏
            binding.viewUser.setVisibility(View.GONE); //用户人数隐藏
            binding.viewTargetNum.setVisibility(View.GONE); //目标数字隐藏

            binding.tvTopDesc.setText(getString(R.string.lucky_number_desc));
        } else if (status == 2) {
            //抽奖中
            binding.tvStart.setVisibility(View.GONE);
            if (hasJoined && info.getMyNumber() != 0) {
                //已加入
                binding.tvJoin.setVisibility(View.GONE);
                binding.viewSelfInfo.setVisibility(View.VISIBLE);
                binding.tvSelfNum.setText(info.getMyNumber() + "");
            } else {
                //未加入
                binding.tvJoin.setVisibility(View.VISIBLE); //join显示
                binding.viewSelfInfo.setVisibility(View.GONE); //我的号码隐藏
            }
            // Game type 1 shows the user count; any other type shows the target number instead.
            if (info.getGameType() == 1) {
                binding.viewUser.setVisibility(View.VISIBLE); //用户人数显示
                binding.viewTargetNum.setVisibility(View.GONE); //目标数字隐藏
            } else {
                binding.viewUser.setVisibility(View.GONE); //用户人数隐藏
                binding.viewTargetNum.setVisibility(View.VISIBLE); //目标数字显示
                binding.tvTargetNum.setText(info.getTargetNumber() + "");
            }

            // Marks the server's type and range, so the locked controls show what the running game
            // uses.
            selectType(info.getGameType());
            selectRange(info.getRangeType());

            // Each loaded Data restarts the countdown from its second value.
            countDownSeconds = info.getSecond();
            updateCountDownText();

            userCount = info.getUserCount();
            binding.tvUserCount.setText(userCount + "");
        } else {
            //已结束
            binding.tvTitle.setText(getString(R.string.lucky_number_title_end));
            if (info.getGameType() == 1) {
                binding.tvGameDesc.setText(getString(R.string.lucky_number_desc_type_1));
            } else {
                // Formats the target number into the text, then colours and bolds the first place
                // where that number's digits appear. For example, target 37 gives spans over the
                // two characters of "37".
                String resString = String.format(getString(R.string.lucky_number_desc_type_2), info.getTargetNumber());
                SpannableString spanStr = new SpannableString(resString);
                String numStr = String.valueOf(info.getTargetNumber());
                int startIndex = resString.indexOf(numStr);
                int endIndex = startIndex + numStr.length();
                ForegroundColorSpan normalSize = new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow1));
                spanStr.setSpan(normalSize, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan bold = new StyleSpan(Typeface.BOLD);
                spanStr.setSpan(bold, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvGameDesc.setText(spanStr);
            }
            //获奖者
            if (info.getWinner() != null) {
                binding.avatarFrameViewWinner.showAvatarWithFrameUrls(info.getWinner().getAvatar(), info.getWinner().getFrameWebp(), info.getWinner().getFrameImage());
                binding.tvNameWinner.setText(info.getWinner().getNickName() != null ? info.getWinner().getNickName() : "");
                binding.tvNumberWinner.setText(info.getWinnerNo() + "");
            }
            //未获奖者
            if (info.getLoser() != null) {
                binding.avatarFrameViewLoser.showAvatarWithFrameUrls(info.getLoser().getAvatar(), info.getLoser().getFrameWebp(), info.getLoser().getFrameImage());
                binding.tvNameLoser.setText(info.getLoser().getNickName() != null ? info.getLoser().getNickName() : "");
                binding.tvNumberLoser.setText(info.getLoserNo() + "");
            }
            countDownSeconds = info.getSecond();
            updateCountDownText();
        }
    }

    //选择抽取范围
    private void selectRange(int range) {
        // Range values are 1-based. A value outside 1 to 3 matches no row, leaving every check
        // mark hidden and every row unselected.
        int index = range - 1;
        for (int i = 0; i < rangeItems.size(); i++) {
            View select = (View) rangeSelects.get(i);
            select.setVisibility(i == index ? View.VISIBLE : View.GONE);
            View bg = (View) rangeItems.get(i);
            if (i == index) {
                bg.setBackgroundResource(R.drawable.shape_bg_lucky_num_item_selected);
            } else {
                bg.setBackgroundResource(R.drawable.shape_bg_lucky_num_range_item);
            }
        }
    }

    //选择游戏玩法
    private void selectType(int type) {
        // Any type other than 1 selects the second item.
        if (type == 1) {
            binding.ivTypeSelect1.setVisibility(View.VISIBLE);
            binding.viewTypeItem1.setBackgroundResource(R.drawable.shape_bg_lucky_num_item_selected);
            binding.ivTypeSelect2.setVisibility(View.GONE);
            binding.viewTypeItem2.setBackgroundResource(R.drawable.shape_bg_lucky_num_range_item);
        } else {
            binding.ivTypeSelect1.setVisibility(View.GONE);
            binding.viewTypeItem1.setBackgroundResource(R.drawable.shape_bg_lucky_num_range_item);
            binding.ivTypeSelect2.setVisibility(View.VISIBLE);
            binding.viewTypeItem2.setBackgroundResource(R.drawable.shape_bg_lucky_num_item_selected);
        }
    }

    private void handleLuckyNumMessage(ChatRoomData roomData) {
        // Null data and payloads that are not a LuckyNumInfo are ignored.
        if (roomData == null) {
            return;
        }
        Object object = roomData.getPayloadData();
        boolean fallback = (object instanceof LuckyNumInfo);
        if (!fallback) {
            return;
        }
        LuckyNumInfo info = (LuckyNumInfo) object;

        int msgType = roomData.getType();
        // This local status belongs to the message and shadows the field, which is written through
        // this.gameStatus.
        int gameStatus = info.getStatus();
        // Type 72 carrying status 4 shows a failure toast and resets to the setup panel without
        // reloading.
        if (msgType == 72 && gameStatus == 4) {
            //开奖异常
            ContextHelper.showToast(getString(R.string.lucky_number_live_fail), Toast.LENGTH_SHORT);
            LuckyNumInfoModule.Data data = new LuckyNumInfoModule.Data();
            data.setStatus(1);
            updateView(data);
            return;
        }
        boolean isMine = info.getUid() == myUid;
        if (msgType == 70) { //开始抽奖消息
            // Setting the field to 2 before the reload lets join messages that arrive before the
            // reload completes update the view in place.
            this.gameStatus = 2;
            viewModel.loadLuckyNumInfo(gameId);
        } else if (msgType == 71) { //参与消息
            // A join message seen outside a running game reloads full info instead of patching the
            // view.
            if (this.gameStatus != 2) {
                viewModel.loadLuckyNumInfo(gameId);
                return;
            }
            binding.tvStart.setVisibility(View.GONE); //隐藏开始按钮

            // Only a message about this user, with a non-zero number, reveals the own-number row.
            if (isMine && info.getMyNumber() != 0) { //已参与
                binding.tvJoin.setVisibility(View.GONE); //隐藏加入按钮
                binding.viewSelfInfo.setVisibility(View.VISIBLE); //显示自己的数字
                binding.tvSelfNum.setText(info.getMyNumber() + "");
            }
            // Math.max keeps the count from going down. For example, with 5 shown, a message
            // carrying 3 still leaves 5.
            userCount = Math.max(info.getUserCount(), userCount);
            binding.tvUserCount.setText(userCount + "");
        } else if (msgType == 72) { //结束抽奖消息
            // The reload brings the final state, and the count is cleared for the next game.
            viewModel.loadLuckyNumInfo(gameId);
            userCount = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps ticks from touching the views after the dialog is
        // gone.
        EventBus.getDefault().unregister(this);
        stopCountDown();
        if (stateCallback != null) {
            stateCallback.onClosed(false);
        }
    }

    /**
     * Delivered on the main thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyNumEvent(RoomDataSlot roomDataSlot) {
        ChatRoomData roomData = roomDataSlot.getRoomData();
        handleLuckyNumMessage(roomData);
    }
}
