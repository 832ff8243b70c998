/*
 * Shows an anchor's live-streaming earnings summary in a list header, with that anchor's live
 * session records as list rows below it, for either one day or a date range. The anchor id, name
 * and starting dates come from the extras written by createIntent. Requests go to
 * ClubsLiveViewModel, and the replies come back through three observed LiveData fields into
 * showEarnings, showRecords and handleSettleDate. The fields dateFrom, dateTo and date decide what
 * is queried: refresh and load-more use the range when both ends are non-empty and otherwise use
 * the single date. Every date choice sets loadType to TYPE_NONE before it requests data, so the
 * next records reply replaces the list instead of appending to it.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptLiveDetails;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.widget.Toast;

public class ActivityLiveDetails extends HPLifecycleActivityBase implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View headerView;

    TextView dateText;
    private TextView nameText;
    private TextView idText;
    private TextView effectiveDurationText;
    private TextView totalDurationText;
    private TextView guardingCharmText;
    private TextView allCharmText;
    private TextView luckyGiftCharmText;
    private TextView luxuryGiftCharmText;
    private TextView specialGiftCharmText;
    private TextView gameCharmText;
    private TextView effectiveDayText;
    private TextView supportCharmText;
    private TextView extraCharmText;
    private TextView liveStreamingText;
    private EditableDate selectedDate;

    private ClubsLiveViewModel viewModel;
    /**
     * Set just before each records request and read by showRecords when the reply arrives, where
     * it chooses between replacing the list (TYPE_NONE, TYPE_REFRESH) and appending to it
     * (TYPE_LOAD).
     */
    LoadType loadType;

    /**
     * Range bounds of the current query. When both are non-empty, refresh and load-more query by
     * range; otherwise they query by date. Each date choice clears the pair it does not use,
     * writing "" to it.
     */
    String dateFrom;
    String dateTo;
    String date;
    int anchorId = 0;
    String liveName;
    private int dataType = 0;//0 今天，1 上期，2上上期，3日期,4 直播日期
    /**
     * Passed to LiveDateChooseDialog.newInstance, so that dialog reopens on the entry picked last
     * time.
     */
    private int dateIndex = 0;//点击的直播日期类型

    private AdaptLiveDetails adapter;

    /**
     * The extra keys here must match the ones read back in onLoadContent. A null date or an empty
     * date makes the screen start with the range instead.
     */
    public static Intent createIntent (Context context,int anchorId, String dateFrom, String dateTo,String date, String liveName){
        Intent intent = new Intent(context,ActivityLiveDetails.class);
        intent.putExtra("DateFrom",dateFrom);
        intent.putExtra("DateTo",dateTo);
        intent.putExtra("Date",date);
        intent.putExtra("Id",anchorId);
        intent.putExtra("Name",liveName);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_detail_live);
        StatusBarUtil.from(ActivityLiveDetails.this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true).process();

        LinearLayout viewTop = findViewById(R.id.viewTop);
        ImageView viewBack = findViewById(R.id.viewBack);
        refreshLayout = findViewById(R.id.refreshView);
        recyclerView = findViewById(R.id.rvData);
        dateText = findViewById(R.id.tvDateline);
        nameText = findViewById(R.id.tvName);
        idText = findViewById(R.id.tvId);

        // The status bar is made transparent just above, so the top bar gets a top margin equal to
        // the status bar height to keep it from being drawn under the status bar.
        LinearLayout.LayoutParams topMarginLayoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        topMarginLayoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        viewBack.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(ClubsLiveViewModel.class);

        // initViews must run before observeViewModel and the first loads, because the observers
        // write into the header views and the adapter that initViews creates.
        initViews();
        observeViewModel();

        dateFrom = getIntent().getStringExtra("DateFrom");
        dateTo = getIntent().getStringExtra("DateTo");
        date = getIntent().getStringExtra("Date");
        anchorId = getIntent().getIntExtra("Id",0);
        liveName = getIntent().getStringExtra("Name");
        // The name, and the id in parentheses, are shown only when a name extra was passed;
        // otherwise the layout's own text stays.
        if (liveName!=null){
            nameText.setText(liveName);
            idText.setText("("+anchorId+")");
        }

        //枚举LoadType.TYPE_LOAD 上拉加载 LoadType.TYPE_REFRESH刷新
        loadType = LoadType.TYPE_NONE;
        // A non-empty single date takes precedence over the range for the first load. For example,
        // if both Date and DateFrom/DateTo were passed, records and earnings are loaded for Date
        // only.
        if (date!=null&&!TextUtils.isEmpty(date)){
            dateText.setText(date);
            viewModel.loadRecordsByDate(loadType,anchorId,date);
            viewModel.loadAnchorEarningsByDate(anchorId,date);
        }else {
            dateText.setText(dateFrom+"-"+dateTo);
            viewModel.loadRecordsByRange(loadType,anchorId, dateFrom, dateTo);
            viewModel.loadAnchorEarnings(anchorId, dateFrom, dateTo);
        }

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Seeds the date picker with today. Calendar.MONTH is zero-based, which is the same
        // convention DatePickerDialog uses for its month arguments.
        selectedDate = new EditableDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dateText.setOnClickListener(this::onDateClick);

    }

    @Override
    public void onClick(View v) {
        // Only viewBack is registered with this listener; the date text uses onDateClick instead.
        if(v.getId() == R.id.viewBack){
            finishWithTransition();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    private void observeViewModel() {
        // The observers are bound to this activity's lifecycle, so replies are delivered only
        // while it is at least started.
        viewModel.anchorEarnings.observe(this,this::showEarnings);
        viewModel.earningRecords.observe(this,this::showRecords);
        viewModel.settleDate.observe(this,this::handleSettleDate);
    }

    private void initViews() {

        // Inflated without a parent and attached as the adapter's header, so the earnings summary
        // scrolls together with the records.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_details_live_head,null);
        effectiveDurationText = headerView.findViewById(R.id.tvLiveEffectiveDuration);
        totalDurationText = headerView.findViewById(R.id.tvTotalDuration);
        guardingCharmText = headerView.findViewById(R.id.tvGuardingCharm);
        allCharmText = headerView.findViewById(R.id.tvAllCharm);
        luckyGiftCharmText = headerView.findViewById(R.id.tvLuckyGiftCharm);
        luxuryGiftCharmText = headerView.findViewById(R.id.tvLuxuryGiftsCharm);
        specialGiftCharmText = headerView.findViewById(R.id.tvSpecialGiftsCharm);
        gameCharmText = headerView.findViewById(R.id.tvGameCharm);
        effectiveDayText = headerView.findViewById(R.id.tvEffectiveDay);
        supportCharmText = headerView.findViewById(R.id.tvSupportCharm);
        extraCharmText = headerView.findViewById(R.id.tvExtraCharm);
        liveStreamingText = headerView.findViewById(R.id.tvLiveStreaming);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdaptLiveDetails(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setHeaderView(headerView);
        //设置经典样式的 Header
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置经典样式的 Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh reloads only the records, not the earnings header. It queries by range
        // if both range ends are set and by date otherwise.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                loadType = LoadType.TYPE_REFRESH;
                if(!TextUtils.isEmpty(dateFrom)&&!TextUtils.isEmpty(dateTo)){
                    viewModel.loadRecordsByRange(loadType,anchorId, dateFrom, dateTo);
                }else {
                    viewModel.loadRecordsByDate(loadType,anchorId, date);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(this::loadMore);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorEarningsRecordModule.InfoBean.ListBean liveRecord = ActivityLiveDetails.this.adapter.getItem(position);
                // Only a record with both a begin and an end timestamp opens the single-session
                // screen; a click on any other record does nothing.
                if (!liveRecord.getBegin_dateline().isEmpty()&&!liveRecord.getEnd_dateline().isEmpty()){
                    startActivityWithTransition(activity -> buildDetailIntent(liveRecord, activity));
                }
            }

            private Intent buildDetailIntent(AnchorEarningsRecordModule.InfoBean.ListBean liveRecord, Activity activity) {
                // The anchor id is passed as a string, built by concatenating it with "".
                return ActivitySingleLiveDetails.createIntent(
                        activity,
                        ""+anchorId,
                        liveRecord.getId(),
                        liveRecord.getBegin_dateline(),liveRecord.getEnd_dateline());
            }
        });
    }

    /**
     * TYPE_LOAD makes showRecords append the reply and call finishLoadMore, instead of replacing
     * the list.
     */
    private void loadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        loadType = LoadType.TYPE_LOAD;
        if(!TextUtils.isEmpty(dateFrom)&&!TextUtils.isEmpty(dateTo)){
            viewModel.loadRecordsByRange(loadType,anchorId, dateFrom, dateTo);
        }else {
            viewModel.loadRecordsByDate(loadType,anchorId, date);
        }
    }

    private void showEarnings(AnchorEarningsModule anchorEarningsModule) {
        if(anchorEarningsModule == null) {
            return;
        }else {
            // A ret of 0 means the reply carries data; any other value shows the server message as
            // a long toast.
            if(anchorEarningsModule.getRet()==0){
                if (anchorEarningsModule.getInfoBean()!=null){
                    AnchorEarningsModule.InfoBean infobean = anchorEarningsModule.getInfoBean();
                    effectiveDurationText.setText(TimeConverter.formatDuration(infobean.getEfficient_live_times())); //直播有效时长
                    totalDurationText.setText(TimeConverter.formatDuration(infobean.getSum_live_times()));//直播总时长
                    guardingCharmText.setText(StringUtils.formatNumber(infobean.getGuard_credits(),2));//守护魅力值
                    allCharmText.setText(StringUtils.formatNumber(infobean.getTotal_sum_credits(),2));//全部魅力值
                    luckyGiftCharmText.setText(StringUtils.formatNumber(infobean.getLucky_credits(),2));//幸运礼物魅力值
                    luxuryGiftCharmText.setText(StringUtils.formatNumber(infobean.getLuxury_credits(),2));//豪华礼物魅力值
                    specialGiftCharmText.setText(StringUtils.formatNumber(infobean.getDeluxe_credits(),2));//特殊礼物魅力值
                    gameCharmText.setText(StringUtils.formatNumber(infobean.getRich_point(),2));//游戏魅力值
                    // The valid-day count is shown as a plain integer; the other values go through
                    // the duration or number formatters.
                    effectiveDayText.setText(infobean.getValid_day()+"");//直播有效天数
                    supportCharmText.setText(StringUtils.formatNumber(infobean.getSupport_task_credits(),2));//打赏魅力值
                    extraCharmText.setText(StringUtils.formatNumber(infobean.getAdditional_reward_credits(),2));//额外魅力值
                    liveStreamingText.setText(StringUtils.formatNumber(infobean.getSum_gift_water(),2));//直播流水

                }
            }else {
                com.daltador.alive.common.help_classes.ContextHelper.showToast(anchorEarningsModule.getMsg(), Toast.LENGTH_LONG);
            }
            // Resetting the LiveData to null means a later re-delivery of the latest value, such
            // as when the observer attaches again, carries null and returns at the null check
            // instead of repeating the toast. The posted null itself also reaches this method once
            // and stops there.
            viewModel.anchorEarnings.postValue(null);
        }
    }

    /**
     * loadType is read when the result arrives, not when the request was sent, so the most
     * recently issued request decides between replacing and appending. A failed load (null), a
     * reply without info or a null records list leaves the current items as they are.
     */
    private void showRecords(AnchorEarningsRecordModule anchorEarningsRecordModule) {
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH){
            // The refresh header is stopped before the reply is checked, so it also stops on a
            // failed load.
            refreshLayout.finishRefresh();
            if (anchorEarningsRecordModule!=null&&anchorEarningsRecordModule.getInfoBean()!=null&&anchorEarningsRecordModule.getInfoBean().getRecords()!=null){
                adapter.setNewData(anchorEarningsRecordModule.getInfoBean().getRecords());
            }

        }else {
            if (anchorEarningsRecordModule!=null&&anchorEarningsRecordModule.getInfoBean()!=null&&anchorEarningsRecordModule.getInfoBean().getRecords()!=null){
                adapter.addData(anchorEarningsRecordModule.getInfoBean().getRecords());
            }
            // The footer is stopped whether or not any records arrived.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Handles the reply to loadSettleDate. Type 1 takes the first settlement period in the list
     * and type 2 takes the second. If the list is too short, for example type 2 with a single
     * entry, neither branch runs: nothing is reloaded while dateText already shows the chosen
     * label.
     */
    private void handleSettleDate(LiveSettleDateModule liveSettleDateModule){
        if (liveSettleDateModule==null||liveSettleDateModule.getRet()!=0){
            return;
        }
        if (liveSettleDateModule.getType()==1&&liveSettleDateModule.getList()!=null&&liveSettleDateModule.getList().size()>=1){
            dateFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_from());
            dateTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(0).getDateline_to());
            // Clearing date makes later refresh and load-more calls query this range.
            date = "";
            // TYPE_NONE makes the records reply replace the current list.
            loadType = LoadType.TYPE_NONE;
            viewModel.loadRecordsByRange(loadType,anchorId,dateFrom,dateTo);
            viewModel.loadAnchorEarnings(anchorId,dateFrom,dateTo);

        }else if (liveSettleDateModule.getType()==2&&liveSettleDateModule.getList()!=null&&liveSettleDateModule.getList().size()>=2){
            dateFrom = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_from());
            dateTo = StringUtils.subTimeString(liveSettleDateModule.getList().get(1).getDateline_to());
            date = "";
            loadType = LoadType.TYPE_NONE;
            viewModel.loadRecordsByRange(loadType,anchorId,dateFrom,dateTo);
            viewModel.loadAnchorEarnings(anchorId,dateFrom,dateTo);
        }

    }

    //date click
    private void onDateClick(View v) {
        showDataChooser();
    }

    //show date chooser
    private void showDataChooser() {
        // An existing dialog is reused by tag so that repeated clicks never stack copies. The
        // listener is attached again on every call, so it always writes to this activity's fields.
        LiveDataChooseDialog liveDataChooseDialog = (LiveDataChooseDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "live_data_choose_dialog");
        if(liveDataChooseDialog == null){
            liveDataChooseDialog = LiveDataChooseDialog.newInstance(dataType);
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), liveDataChooseDialog, "live_data_choose_dialog");
        }
        liveDataChooseDialog.setOnSelectedListener(new LiveDataChooseDialog.OnSelectedListener() {
            @Override
            public void onSelected(String selected) {
                // The chosen label is mapped to its index in live_data_array, and that index
                // selects the case below. A label with no match keeps dataType at 0 and is handled
                // as today; for example, a label equal to options[3] gives dataType 3 and opens
                // the date picker.
                String[] options = ContextHelper.getStringArray(R.array.live_data_array);
                dataType = 0;
                for (int i = 0; i < options.length; i++) {
                    if (options[i].equals(selected)) {
                        dataType = i;
                        break;
                    }
                }
                switch (dataType){
                    case 0://今天
                        try {
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date());
                            // Resets the picker's starting day to today, so a later custom-date
                            // pick opens on today.
                            selectedDate = new EditableDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                            if(dateText!=null)  dateText.setText(selected);
                            dateFrom = "";
                            dateTo = "";
                            // Today is sent as an ISO UTC string, and the range is cleared so that
                            // refresh and load-more query this date.
                            date = TimeFormatter.formatIsoUtc(c.getTime());
                            loadType = LoadType.TYPE_NONE;
                            viewModel.loadRecordsByDate(loadType,anchorId, TimeFormatter.formatIsoUtc(c.getTime()));
                            viewModel.loadAnchorEarningsByDate(anchorId,date);
                        }catch (Exception ex){

                        }
                        break;
                    case 1://上期
                        // The label is shown at once, but the records and earnings load only after
                        // the settle-date reply reaches handleSettleDate.
                        dateText.setText(selected);
                        viewModel.loadSettleDate(1);
                        break;
                    case 2://上上期
                        dateText.setText(selected);
                        viewModel.loadSettleDate(2);
                        break;
                    case 3://日期
                        // The picker opens on selectedDate; onDateSet writes the picked values
                        // back into it, so the next opening starts on the last pick.
                        final DatePickerDialog datePicker = new DatePickerDialog(
                                Dialogs.wrapDialogContext(ActivityLiveDetails.this),
                                R.style.DialogPicker,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                        selectedDate.setDay(dayOfMonth);
                                        selectedDate.setMonth(month);
                                        selectedDate.setYear(year);

                                        // This local variable shadows the date field, which is why
                                        // the field is assigned through ActivityLiveDetails.this
                                        // below.
                                        Date date = selectedDate.toCalendar().getTime();

                                        TextView dataText = dateText;
                                        if (dataText != null) {
                                            // The label shows month and day in the device locale,
                                            // while the request uses the ISO UTC form of the same
                                            // Date.
                                            dataText.setText(TimeFormatter.formatMonthDay(date, Locale.getDefault()));
                                        }
                                        dateFrom = "";
                                        dateTo = "";
                                        ActivityLiveDetails.this.date = TimeFormatter.formatIsoUtc(date);
                                        loadType = LoadType.TYPE_NONE;
                                        viewModel.loadRecordsByDate(loadType,anchorId, TimeFormatter.formatIsoUtc(date));
                                        viewModel.loadAnchorEarningsByDate(anchorId,ActivityLiveDetails.this.date);
                                    }
                                },
                                selectedDate.getYear(),
                                selectedDate.getMonth(),
                                selectedDate.getDay());
                        Calendar currentDate= Calendar.getInstance();
                        currentDate.setTime(new Date());//设置当前日期
                        // Days after today cannot be picked.
                        datePicker.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
                        currentDate.add(Calendar.MONTH, -2);
                        // The earliest day that can be picked is the same day two calendar months
                        // back; Calendar.add clamps the day when that month is shorter.
                        datePicker.getDatePicker().setMinDate(currentDate.getTimeInMillis());
                        datePicker.show();
                        break;
                    case 4://选择直播日期
                        // Reuses an open live-date dialog by tag, and creates a new one only when
                        // none exists, starting it at the last picked index.
                        LiveDateChooseDialog liveDateChooseDialog = (LiveDateChooseDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(),"live_date_choose_dialog");
                        if (liveDateChooseDialog == null) {
                            liveDateChooseDialog = LiveDateChooseDialog.newInstance(dateIndex);
                            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(),liveDateChooseDialog,"live_date_choose_dialog");
                        }
                        liveDateChooseDialog.setListener(new LiveDateChooseDialog.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(String dateFrom, String dateTo,String dateStr,int index) {
                                dateText.setText(dateStr);
                                ActivityLiveDetails.this.dateFrom = StringUtils.subTimeString(dateFrom);
                                ActivityLiveDetails.this.dateTo = StringUtils.subTimeString(dateTo);
                                // Clearing date makes refresh and load-more use the new range.
                                date = "";
                                loadType = LoadType.TYPE_NONE;
                                viewModel.loadRecordsByRange(loadType,anchorId, ActivityLiveDetails.this.dateFrom, ActivityLiveDetails.this.dateTo);
                                viewModel.loadAnchorEarnings(anchorId, ActivityLiveDetails.this.dateFrom, ActivityLiveDetails.this.dateTo);
                                dateIndex = index;
                            }
                        });
                        break;
                }
            }
        });
    }
}
