/*
 * Shows live-streaming earnings for a period: a header of summed totals above a paged list of
 * per-broadcaster rows, with pull-to-refresh, load-more and a name search. The period lives in
 * dateFrom/dateTo (range mode) or singleDate (day mode); every request goes through
 * ClubsLiveViewModel, and results come back through the observed LiveData into handleEarningsLog.
 * Before each request the code sets loadType, and the handler reads that shared field to decide
 * whether to replace the header and list or to append a page. A date-category dialog changes the
 * period, either directly or via loadSettleDate, whose result in handleSettleDate issues the
 * earnings request. initViews must run before observeViewModel and the first load, because the
 * handlers use the views it creates.
 */
package com.daltador.alive.ui.activities;

import android.app.DatePickerDialog;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptLiveStreaming;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.EarningsLogByLiveModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.EditableDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.dialogs.LiveDataChooseDialog;
import com.daltador.alive.ui.dialogs.LiveDateChooseDialog;
import com.daltador.alive.ui.view.live.LoadType;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ActivityLiveStreaming extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Shows the label of the current period and, when tapped, opens the date-category dialog.
     */
    TextView datelineText;

    private RecyclerView recyclerView;
    private ClubsLiveViewModel viewModel;

    private AdaptLiveStreaming adapter;
    private View headView;
    private TextView liveNumberText, effectiveBroadcasterText, liveDurationText, luckCharmText, guardingCharmText, charmLuxuryText, charmSpecialText, charmGameText, liveStreamingText;

    private SmartRefreshLayout refreshLayout;
    /**
     * Read when a result arrives, not when it was requested, so a response is handled according to
     * the latest value: TYPE_NONE or TYPE_REFRESH replaces the header and list, and any other
     * value appends.
     */
    LoadType loadType;

    // 跳转 ActivityLiveDetails 页面需要
    String dateFrom, dateTo, singleDate;

    private EditText searchEdit;
    private ImageView searchIcon;

    /**
     * Passed to LiveDataChooseDialog.newInstance when that dialog is first created, and falls back
     * to 0 when a chosen label matches no array entry.
     */
    private int liveDataType = 0; //live_data_array 中所选项的下标

    // 自定义日期对话框的上次选择
    private int dateChoice = 0;

    /**
     * Seeded with today in onLoadContent, reset by the "today" choice and overwritten by the date
     * picker; its month is zero-based, as Calendar.MONTH and DatePicker use it, and its fields
     * seed the picker's initial date.
     */
    private EditableDate selectedDate;

    /**
     * The two extras are read back in onLoadContent, shown as "from - to" and used for the first
     * load, so callers must pass both to start in range mode.
     */
    public static Intent newIntent(Context context, String dateFrom, String dateTo) {
        Intent intent = new Intent(context, ActivityLiveStreaming.class);
        intent.putExtra("DateFrom", dateFrom);
        intent.putExtra("DateTo", dateTo);
        return intent;
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Both streams use the activity as lifecycle owner; settlement periods lead to a new earnings
     * request, so both observers end up in handleEarningsLog.
     */
    private void observeViewModel() {
        viewModel.earningsLogs.observe(this, earningsLog -> {
            handleEarningsLog(earningsLog);
        });

        viewModel.settleDate.observe(this, settleDate -> {
            handleSettleDate(settleDate);
        });
    }

    private void initViews() {
        //头部
        headView = LayoutInflater.from(this).inflate(R.layout.layout_live_streaming_head, null);
        liveNumberText = headView.findViewById(R.id.tvLiveNumber);
        effectiveBroadcasterText = headView.findViewById(R.id.tvEffectiveBroadcaster);
        liveDurationText = headView.findViewById(R.id.tvLiveDuration);
        luckCharmText = headView.findViewById(R.id.tvLuckCharmGifts);
        guardingCharmText = headView.findViewById(R.id.tvGuardingCharm);
        charmLuxuryText = headView.findViewById(R.id.tvCharmLuxuryGifts);
        charmSpecialText = headView.findViewById(R.id.tvCharmSpecialGifts);
        charmGameText = headView.findViewById(R.id.tvCharmGame);
        liveStreamingText = headView.findViewById(R.id.tvLiveStreaming);

        // 配置 RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only through setNewData on a first page and addData on later
        // pages.
        adapter = new AdaptLiveStreaming(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setHeaderView(headView);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Re-runs the current range or day query as a refresh, so the result replaces the totals
        // and the list instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = LoadType.TYPE_REFRESH;
                loadCurrentQuery();
            }
        });

        // Routed through loadData so the next result is marked TYPE_LOAD and appended.
        refreshLayout.setOnLoadMoreListener(refresh -> {
            loadData(refresh);
        });

        // Details open only when a period is known: both range ends set, or a single day; the
        // row's uid and nickname go with the current dates.
        adapter.setOnItemClickListener((itemAdapter, v, position) -> {
            EarningsLogByLiveModule.LogByLiveListBean item = adapter.getItem(position);
            if ((!dateFrom.isEmpty() && !dateTo.isEmpty()) || !singleDate.isEmpty()) {
                startActivityWithTransition(activity -> {
                    return ActivityLiveDetails.createIntent(activity, item.getUid(), dateFrom, dateTo, singleDate, item.getNickname());
                });
            }
        });

        searchEdit = headView.findViewById(R.id.etName); // 获取搜索输入框
        searchIcon = headView.findViewById(R.id.ivSearch);
        searchIcon.setOnClickListener(this);
        // Search, Done or a hardware Enter all clear focus, hide the keyboard and then reuse the
        // search icon's click path; returning true consumes the action.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchEdit.clearFocus();
                InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
                searchIcon.performClick();
                return true;
            }

            return false;
        });
    }

    /**
     * 处理 EarningLog 数据
     */
    private void handleEarningsLog(EarningsLogByLiveModule model) {
        // A response without data is ignored, so neither the list nor the refresh indicators
        // change.
        if (model.getData() != null) {
            // Paging branch: a non-empty page is appended and load-more finishes normally; a
            // missing or empty list tells the footer there is no more data, so a page of 20 rows
            // is appended while a page of 0 stops further loading.
            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                if (model.getData().getDetailList() != null && model.getData().getDetailList().getList() != null
                        && !model.getData().getDetailList().getList().isEmpty()) {
                    adapter.addData(model.getData().getDetailList().getList());
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // First-page branch (initial load, date change, search or pull-to-refresh):
                // finishing the refresh is harmless when none was running, then the totals are
                // rewritten.
                refreshLayout.finishRefresh();
                if (model.getData().getSumInfo() != null) {
                    EarningsLogByLiveModule.SumInfoBean sumInfo = model.getData().getSumInfo();
                    // The empty-string concatenation turns the value into a String so setText
                    // takes it as text.
                    liveNumberText.setText("" + sumInfo.getLiveUsercounts());
                    effectiveBroadcasterText.setText("" + sumInfo.getLiveValidUsercounts());
                    liveDurationText.setText(TimeConverter.formatDuration(sumInfo.getValidMinute()));
                    luckCharmText.setText(StringUtils.formatNumber(sumInfo.getLuckyCredits(), 2));
                    guardingCharmText.setText(StringUtils.formatNumber(sumInfo.getGuardCredits(), 2));
                    charmLuxuryText.setText(StringUtils.formatNumber(sumInfo.getLuxuryCredits(), 2));
                    charmSpecialText.setText(StringUtils.formatNumber(sumInfo.getDeluxeCredits(), 2));
                    charmGameText.setText(StringUtils.formatNumber(sumInfo.getJiesuanWaterCredits(), 2));
                    liveStreamingText.setText(StringUtils.formatNumber(sumInfo.getGiftWater(), 2));
                }

                // Only a present list replaces the rows; if it is missing, the previous rows stay
                // on screen.
                if (model.getData().getDetailList() != null && model.getData().getDetailList().getList() != null) {
                    adapter.setNewData(model.getData().getDetailList().getList());
                }
            }
        }
    }

    /**
     * 处理 SettleDate
     */
    private void handleSettleDate(LiveSettleDateModule model) {
        // Only ret 0 is used. Type 1 takes the first period in the list and type 2 the second, so
        // type 2 needs at least two entries; otherwise nothing is loaded.
        if (model != null && model.getRet() == 0) {
            if (model.getType() == 1 && model.getList() != null && model.getList().size() >= 1) {
                dateFrom = StringUtils.subTimeString(model.getList().get(0).getDateline_from());
                dateTo = StringUtils.subTimeString(model.getList().get(0).getDateline_to());
                // Clearing singleDate and setting both range ends switches loadCurrentQuery into
                // range mode, and TYPE_NONE makes the result replace the list.
                singleDate = "";
                loadType = LoadType.TYPE_NONE;
                if (searchEdit.getText().toString().isEmpty()) {
                    viewModel.loadLiveEarnings(loadType, dateFrom, dateTo);
                } else {
                    viewModel.searchLiveEarnings(loadType, dateFrom, dateTo, searchEdit.getText().toString());
                }

            } else if (model.getType() == 2 && model.getList() != null && model.getList().size() >= 2) {
                dateFrom = StringUtils.subTimeString(model.getList().get(1).getDateline_from());
                dateTo = StringUtils.subTimeString(model.getList().get(1).getDateline_to());
                singleDate = "";
                loadType = LoadType.TYPE_NONE;
                if (searchEdit.getText().toString().isEmpty()) {
                    viewModel.loadLiveEarnings(loadType, dateFrom, dateTo);
                } else {
                    viewModel.searchLiveEarnings(loadType, dateFrom, dateTo, searchEdit.getText().toString());
                }
            }
        }
    }

    /**
     * 加载更多数据
     */
    private void loadData(RefreshLayout refresh) {
        // The refresh argument is not needed because loadCurrentQuery reads the period and search
        // text from fields.
        loadType = LoadType.TYPE_LOAD;
        loadCurrentQuery();
    }

    /**
     * Loads the list for the current mode (date range or single day) and search text, with the
     * current loadType.
     */
    private void loadCurrentQuery() {
        // Range mode needs both ends non-empty, and TextUtils.isEmpty treats null as empty;
        // otherwise day mode is used, and search text is not applied to a day query.
        if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)) {
            if (searchEdit.getText().toString().isEmpty()) {
                viewModel.loadLiveEarnings(loadType, dateFrom, dateTo);
            } else {
                viewModel.searchLiveEarnings(loadType, dateFrom, dateTo, searchEdit.getText().toString());
            }
        } else {
            viewModel.loadDayEarnings(loadType, singleDate);
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        // Views are looked up and wired first, then the view model is observed, and only then is
        // the first request sent.
        setContentView(R.layout.activity_live_streaming);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // 获取布局中的控件
        View topView = findViewById(R.id.viewTop);
        ImageView backView = findViewById(R.id.viewBack);

        refreshLayout = findViewById(R.id.refreshView);
        recyclerView = findViewById(R.id.rvData);
        datelineText = findViewById(R.id.tvDateline);

        // 顶部留出状态栏高度
        LinearLayout.LayoutParams headLayoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        // The status bar is made transparent above, so the top view is pushed down by its height
        // to avoid drawing under it.
        headLayoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        // 设置点击事件
        backView.setOnClickListener(this);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(ClubsLiveViewModel.class);

        // 初始化控件并观察数据
        initViews();
        // Registered after initViews because the handlers write to the adapter, refresh layout and
        // header views created there.
        observeViewModel();

        // Starts in range mode with the caller's dates; singleDate stays unset until a day is
        // chosen.
        dateFrom = getIntent().getStringExtra("DateFrom");
        dateTo = getIntent().getStringExtra("DateTo");
        datelineText.setText(dateFrom+ " - "+dateTo);

        loadType = LoadType.TYPE_NONE;
        // The search box is still empty here, so a plain range load is enough.
        viewModel.loadLiveEarnings(loadType, dateFrom, dateTo);

        datelineText.setOnClickListener(this::onDateClick);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Today's date, used as the date picker's starting point until the user picks another day.
        selectedDate = new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked: if it lands outside the focused EditText's on-screen
        // rectangle, the keyboard is hidden and focus is dropped. Raw coordinates are used because
        // getGlobalVisibleRect is in screen coordinates, and the event still goes to super so taps
        // elsewhere keep working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideKeyboard(view);
                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        // Back finishes with the base class's transition.
        if (view.getId() == R.id.viewBack) {
            finishWithTransition();
        } else if (view.getId() == R.id.ivSearch) {
            // Uses the current mode, as refresh does. With empty text, the unfiltered list is loaded.
            loadType = LoadType.TYPE_NONE;
            // TYPE_NONE makes the result replace the list and header instead of appending to them.
            loadCurrentQuery();
        }
    }

    /***********   以下为数据选择相关     ********************/
    /**
     * 点击日期
     */
    private void onDateClick(View view) {
        showDataChooseDialog();
    }

    /**
     * 数据分类选择
     */
    private void showDataChooseDialog() {
        // Looked up by tag so that a dialog already added, for example after recreation, is reused
        // instead of adding a second one.
        LiveDataChooseDialog dialog = (LiveDataChooseDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_data_choose_dialog");
        if (dialog == null) {
            dialog = LiveDataChooseDialog.newInstance(liveDataType);
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "live_data_choose_dialog");
        }

        // Set on every call, so a reused dialog also reports back to this activity.
        dialog.setOnSelectedListener(new LiveDataChooseDialog.OnSelectedListener() {
            @Override
            public void onSelected(String liveDataType) {
                // The selected label is mapped back to its index in live_data_array: a label equal
                // to the third entry gives 2, and a label that matches no entry leaves 0, the
                // today branch.
                String[] array = ContextHelper.getStringArray(R.array.live_data_array);
                setLiveDataType(0);
                for (int index = 0; index < array.length; index++) {
                    if (array[index].equals(liveDataType)) {
                        setLiveDataType(index);
                        break;
                    }
                }

                // 0 loads today as a single day, 1 and 2 fetch settlement periods whose result is
                // handled in handleSettleDate, 3 opens a date picker, and 4 opens the custom range
                // dialog.
                switch (getLiveDataType()) {
                    case 0: // 今天
                        try {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            // Resets the picker's starting date to today as well, so choosing the
                            // picker later starts from today.
                            setSelectedDate(new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
                            if (datelineText != null) {
                                datelineText.setText(liveDataType);
                            }
                            // Empty range ends put loadCurrentQuery into day mode, so refresh and
                            // load-more re-query this day.
                            dateFrom = "";
                            dateTo = "";
                            singleDate = TimeFormatter.formatDay(calendar.getTime());
                            loadType = LoadType.TYPE_NONE;
                            viewModel.loadDayEarnings(loadType, TimeFormatter.formatDay(calendar.getTime()));
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        // Only the label is set here; the dates change when the settlement period
                        // arrives in handleSettleDate.
                        datelineText.setText(liveDataType);
                        viewModel.loadSettleDate(1);
                        break;
                    case 2:
                        datelineText.setText(liveDataType);
                        viewModel.loadSettleDate(2);
                        break;
                    case 3: // 当天
                        // Opens on selectedDate, and onDateSet writes the pick back into it, so
                        // the next opening starts on the last chosen day.
                        DatePickerDialog dialog = new DatePickerDialog(Dialogs.wrapDialogContext(ActivityLiveStreaming.this), R.style.DialogPicker, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // 当用户选择日期后，更新选中的日期
                                getSelectedDate().setDay(day);
                                getSelectedDate().setMonth(month);
                                getSelectedDate().setYear(year);
                                // The EditableDate is turned into a Date that is both shown as
                                // month-day text and formatted as the single-day query key.
                                java.util.Date date = getSelectedDate().toCalendar().getTime();

                                if (datelineText != null) {
                                    datelineText.setText(TimeFormatter.formatMonthDay(date, Locale.getDefault()));
                                }

                                // Switches to day mode just as the today choice does.
                                dateFrom = "";
                                dateTo = "";
                                singleDate = TimeFormatter.formatDay(date);

                                loadType = LoadType.TYPE_NONE;
                                viewModel.loadDayEarnings(loadType, TimeFormatter.formatDay(date));
                            }
                        }, getSelectedDate().getYear(), getSelectedDate().getMonth(), getSelectedDate().getDay());

                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTime(new java.util.Date());

                        // 获取当前日期，并设置数据的最大日期
                        dialog.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());

                        // 获取当前日期，并设置数据的最小日期
                        mCalendar.add(Calendar.MONTH, -2);
                        // Calendar.add keeps the day of month where possible and otherwise clamps
                        // it, so from day 31 the earliest day becomes the last day of the month
                        // two months back, for example day 30.
                        dialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
                        dialog.show();
                        break;
                    case 4: // 自定义
                        // Reused by tag like the category dialog; a new one is seeded with the
                        // last stored dateChoice.
                        LiveDateChooseDialog chooseDateDialog = (LiveDateChooseDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_date_choose_dialog");
                        if (chooseDateDialog == null) {
                            chooseDateDialog = LiveDateChooseDialog.newInstance(getDateChoice());
                            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), chooseDateDialog, "live_date_choose_dialog");
                        }

                        chooseDateDialog.setListener(new LiveDateChooseDialog.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(String fromDate, String toDate, String dateline, int dateType) {
                                // Range mode with the dialog's ends; the search text is kept, so a
                                // name filter survives the period change.
                                datelineText.setText(dateline);

                                dateFrom = StringUtils.subTimeString(fromDate);
                                dateTo = StringUtils.subTimeString(toDate);
                                singleDate = "";

                                loadType = LoadType.TYPE_NONE;
                                if (searchEdit.getText().toString().isEmpty()) {
                                    viewModel.loadLiveEarnings(loadType, dateFrom, dateTo);
                                } else {
                                    viewModel.searchLiveEarnings(loadType, dateFrom, dateTo, searchEdit.getText().toString());
                                }
                                // Stored only after a custom range is chosen, so the next new
                                // dialog starts from that choice.
                                setDateChoice(dateType);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 设置 日期
     */
    private void setSelectedDate(EditableDate date) {
        selectedDate = date;
    }

    /**
     * 获取 日期
     */
    private EditableDate getSelectedDate() {
        return selectedDate;
    }

    /**
     * 设置 日期分类
     */
    private void setLiveDataType(int type) {
        liveDataType = type;
    }

    /**
     * 获取 日期分类
     */
    private int getLiveDataType() {
        return liveDataType;
    }


    /**
     * 设置自定义日期的选择
     */
    private void setDateChoice(int type) {
        // Holds the dateType reported by the custom range dialog; it stays 0 until a range has
        // been chosen once.
        dateChoice = type;
    }

    /**
     * 获取自定义日期的选择
     */
    private int getDateChoice() {
        return dateChoice;
    }
}
