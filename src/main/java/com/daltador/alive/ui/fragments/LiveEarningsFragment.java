/*
 * Shows a scrollable list of earnings records under a summary header with total valid minutes and
 * cumulative credits, and supports pull-to-refresh and load-more paging. The user picks a scope
 * through a selector: today, a settlement period fetched from the server, a single day from a date
 * picker, or a range from a dialog. Each choice sets the shared query state: startDate and endDate
 * for a range, or dateText for a single day. It also sets loadType, which tells the result
 * callback whether to replace or append rows and which animation to stop. initControls binds the
 * views, then onViewReady creates the view model, wires the views, issues the first request and
 * starts observing results.
 */
package com.daltador.alive.ui.fragments;

import android.app.DatePickerDialog;
import com.daltador.alive.help_classes.TimeFormatter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteRincianLive;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.EditableDate;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.ui.activities.ActivitySingleLiveDetails;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.LiveDataChooseDialog;
import com.daltador.alive.ui.dialogs.LiveDateChooseDialog;
import com.daltador.alive.ui.view.live.LoadType;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LiveEarningsFragment extends ViewFragmentBase {
    private RecyclerView recordsList;
    LinearLayout dateSelector;
    private TextView dateView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set before every request and read by onRecordsLoaded. TYPE_NONE and TYPE_REFRESH replace the
     * list and the summary, while any other value appends a page.
     */
    LoadType loadType;
    /**
     * When both startDate and endDate are non-empty, refresh and load-more query by range;
     * otherwise they query the single day in dateText. Every selection path clears whichever form
     * it does not use.
     */
    private String startDate;
    private String endDate;
    private String dateText;
    private AdapteRincianLive adapter;

    private View headerView;
    private TextView validDurationView;
    private TextView cumulativeCharmView;
    private AnchorEarningsViewModel viewModel;

    /**
     * Position of the chosen label in live_data_array. It is passed to the dialog so the dialog
     * can preselect the current option.
     */
    private int selectedDataIndex = 0;
    /**
     * Position last chosen in the range dialog, passed back to it when it is reopened.
     */
    private int selectedDateIndex = 0;
    /**
     * Seeds the date picker with the last chosen day and receives the picked day. It is created in
     * onViewReady and reset by the "today" option.
     */
    private EditableDate selectedDate;

    private void setupViews() {
        // The header is inflated without a parent and added to the adapter, so the summary scrolls
        // as the first row of the list.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rincian_item_head, null);
        validDurationView = headerView.findViewById(R.id.tvValidDurasi);
        cumulativeCharmView = headerView.findViewById(R.id.tvCumulativeCharm);

        recordsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapteRincianLive(new ArrayList<>());
        adapter.bindToRecyclerView(recordsList);
        adapter.addHeaderView(headerView);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        dateSelector.setOnClickListener((l) -> onSelectorClick());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marked as a refresh before the request, so the result replaces the list and
                // stops the refresh animation instead of the load-more one.
                loadType = LoadType.TYPE_REFRESH;
                if (viewModel != null) {
                    // A range takes priority over the single-day text, matching loadMore.
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                        viewModel.loadEarningRecordsByRange(LoadType.TYPE_REFRESH, startDate, endDate);
                    } else {
                        viewModel.loadEarningRecords(LoadType.TYPE_REFRESH, dateText);
                    }
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AnchorEarningsRecordModule.InfoBean.ListBean item = LiveEarningsFragment.this.adapter.getItem(position);
            // Rows with an empty begin or end timestamp cannot open the detail screen, so clicks
            // on them do nothing.
            if (!item.getBegin_dateline().isEmpty() && !item.getEnd_dateline().isEmpty()) {
                startActivityFromFunction((activity -> ActivitySingleLiveDetails.createIntent(activity,
                        CurrentSession.getInstance().getProfile().getUserId(),
                        item.getId(), item.getBegin_dateline(), item.getEnd_dateline())));
            }
        });
    }

    private void onRecordsLoaded(AnchorEarningsRecordModule d) {
        // With no usable result, only the animation matching the pending request is stopped. The
        // list and summary keep their old contents.
        if (d == null || d.getInfoBean() == null) {
            if(loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH)
                refreshLayout.finishLoadMore();
            else refreshLayout.finishRefresh();
            return;
        }
        // A first load or refresh rewrites the summary. A null record list leaves the previous
        // rows in place rather than clearing them.
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            validDurationView.setText(TimeConverter.formatMinutes(d.getInfoBean().getSum_valid_minute()));
            cumulativeCharmView.setText(StringUtils.formatNumber(d.getInfoBean().getSum_credits(), 2));
            refreshLayout.finishRefresh();
            if(d.getInfoBean().getRecords() != null)
                adapter.setNewData(d.getInfoBean().getRecords());
        } else {
            // An empty or missing page means paging has reached its end, so the footer switches to
            // its no-more-data state.
            if(d.getInfoBean().getRecords() != null && !d.getInfoBean().getRecords().isEmpty()) {
                adapter.addData(d.getInfoBean().getRecords());
                refreshLayout.finishLoadMore();
            } else refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Settlement periods arrive here after option 1 or 2 is chosen. Only a successful response,
     * with ret equal to 0, triggers a records request.
     */
    private void onSettleDatesLoaded(LiveSettleDateModule d) {

        if(d == null || d.getRet() != 0) return;

        // Type 1 uses the first period in the list. Type 2 uses the second and so needs at least
        // two entries. Clearing dateText makes later refresh and load-more keep using this range.
        if(d.getType() == 1 && d.getList() != null && d.getList().size() >= 1) {
            startDate = StringUtils.subTimeString(d.getList().get(0).getDateline_from());
            endDate = StringUtils.subTimeString(d.getList().get(0).getDateline_to());
            dateText = "";
            loadType = LoadType.TYPE_NONE;
            viewModel.loadEarningRecordsByRange(LoadType.TYPE_NONE, startDate, endDate);
        }
        else if(d.getType() == 2 && d.getList() != null && d.getList().size() >= 2) {
            startDate = StringUtils.subTimeString(d.getList().get(1).getDateline_from());
            endDate = StringUtils.subTimeString(d.getList().get(1).getDateline_to());
            dateText = "";
            loadType = LoadType.TYPE_NONE;
            viewModel.loadEarningRecordsByRange(LoadType.TYPE_NONE, startDate, endDate);
        }
    }

    /**
     * Marks the request as a page load, so onRecordsLoaded appends rows, then queries with the
     * same scope as the refresh listener.
     */
    private void loadMore(RefreshLayout layout) {
        loadType = LoadType.TYPE_LOAD;
        if(viewModel != null) {
            if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate))
                viewModel.loadEarningRecordsByRange(LoadType.TYPE_LOAD, startDate, endDate);
            else viewModel.loadEarningRecords(LoadType.TYPE_LOAD, dateText);
        }
    }

    public static LiveEarningsFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveEarningsFragment fragment = new LiveEarningsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An existing dialog with the same tag is reused instead of adding a second one. The listener
     * is attached in both cases, so a reused dialog reports to this fragment.
     */
    private void onSelectorClick() {
        LiveDataChooseDialog ldcd = (LiveDataChooseDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "live_data_choose_dialog");
        if(ldcd == null) {
            ldcd = LiveDataChooseDialog.newInstance(selectedDataIndex);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), ldcd, "live_data_choose_dialog");
        }
        ldcd.setOnSelectedListener(new LiveDataChooseDialog.OnSelectedListener() {
            @Override
            public void onSelected(String data) {
                // Maps the chosen label back to its position. A label that matches nothing falls
                // back to 0, the "today" branch.
                String[] dataArray = ContextHelper.getStringArray(R.array.live_data_array);
                selectedDataIndex = 0;
                for (int i=0; i<dataArray.length; i++) {
                    if(dataArray[i].equals(data)) {
                        selectedDataIndex = i;
                        break;
                    }
                }
                switch (selectedDataIndex) {
                    case 0:
                        try {
                            // Resets the picker seed to today, clears the range and queries
                            // today's records using an ISO UTC timestamp.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            selectedDate = new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DATE));
                            if(dateView != null)
                                dateView.setText(data);
                            startDate = "";
                            endDate = "";
                            dateText = TimeFormatter.formatIsoUtc(calendar.getTime());
                            loadType = LoadType.TYPE_NONE;
                            if(viewModel != null) {
                                viewModel.loadEarningRecords(LoadType.TYPE_NONE,
                                        TimeFormatter.formatIsoUtc(calendar.getTime()));
                            }
                        } catch (Exception ignored) {}
                        break;
                    // Only the label changes here. The records request is sent from
                    // onSettleDatesLoaded once the settlement period for type 1 arrives.
                    case 1:
                        dateView.setText(data);
                        if(viewModel != null)
                            viewModel.loadSettleDate(1);
                        break;
                    // The same as option 1, but it asks for type 2 periods, and
                    // onSettleDatesLoaded then uses the second entry.
                    case 2:
                        dateView.setText(data);
                        if(viewModel != null)
                            viewModel.loadSettleDate(2);
                        break;
                    case 3:
                        // The picker opens on selectedDate, so it shows the last picked day or
                        // today.
                        DatePickerDialog dpd = new DatePickerDialog(
                                Dialogs.wrapDialogContext(getContext()),
                                R.style.DialogPicker,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                                        // Months are zero-based in both DatePicker and Calendar,
                                        // so picking the fifth of March passes month 2, and the
                                        // value is stored unchanged.
                                        selectedDate.setDay(dayOfMonth);
                                        selectedDate.setMonth(month);
                                        selectedDate.setYear(year);
                                        Date date = selectedDate.toCalendar().getTime();
                                        if(dateView != null)
                                            dateView.setText(TimeFormatter.formatMonthDay(date, Locale.getDefault()));
                                        // Clearing the range makes refresh and load-more query by
                                        // this single day.
                                        startDate = "";
                                        endDate = "";
                                        dateText = TimeFormatter.formatIsoUtc(date);
                                        loadType = LoadType.TYPE_NONE;
                                        if(viewModel != null) {
                                            viewModel.loadEarningRecords(LoadType.TYPE_NONE, TimeFormatter.formatIsoUtc(date));
                                        }
                                    }
                                },
                                selectedDate.getYear(), selectedDate.getMonth(), selectedDate.getDay()
                        );

                        // Set max and min date constraints of choose picker
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        // The latest selectable day is today.
                        dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                        // The earliest selectable day is two months back. For example, from the
                        // 20th of a month the earliest choice is the 20th two months earlier.
                        // Calendar.add moves the day to the month's last day when that month is
                        // shorter.
                        calendar.add(Calendar.MONTH, -2);
                        dpd.getDatePicker().setMinDate(calendar.getTimeInMillis());

                        dpd.show();
                        break;
                    case 4:
                        // The range dialog is reused by tag in the same way as the option dialog.
                        LiveDateChooseDialog ldcd = (LiveDateChooseDialog) FragmentAddUtils.findFragmentByTag(
                                getChildFragmentManager(), "live_date_choose_dialog");
                        if(ldcd == null) {
                            ldcd = LiveDateChooseDialog.newInstance(selectedDateIndex);
                            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), ldcd,
                                    "live_date_choose_dialog");
                        }
                        ldcd.setListener(new LiveDateChooseDialog.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(String start, String end, String desc, int pos) {
                                dateView.setText(desc);
                                // Range bounds pass through StringUtils.subTimeString, just as the
                                // settlement period bounds do.
                                startDate = StringUtils.subTimeString(start);
                                endDate = StringUtils.subTimeString(end);
                                dateText = "";
                                loadType = LoadType.TYPE_NONE;
                                if(viewModel != null) {
                                    viewModel.loadEarningRecordsByRange(LoadType.TYPE_NONE,
                                            startDate, endDate);
                                }
                                // Stored after the request so that reopening the dialog preselects
                                // this range.
                                selectedDateIndex = pos;
                            }
                        });
                        break;
                }
            }
        });
    }

    private void observeViewModel() {
        if(viewModel != null) {
            // Existing observers are removed first so that a repeated call does not deliver each
            // result twice.
            viewModel.earningRecords.removeObservers(this);
            viewModel.settleDate.removeObservers(this);
            viewModel.earningRecords.observe(this, d -> onRecordsLoaded(d));
            viewModel.settleDate.observe(this, d -> onSettleDatesLoaded(d));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rincian_live;
    }

    @Override
    protected void initControls(View view) {
        recordsList = view.findViewById(R.id.rvData);
        refreshLayout = view.findViewById(R.id.refreshView);
        dateSelector = view.findViewById(R.id.viewDateline);
        dateView = (TextView) findChildView(R.id.tvDateline);
    }

    @Override
    protected void onViewReady() {
        // Scoped to this fragment, so the view model and its data survive configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);
        setupViews();
        // The first load repeats the "today" option. Any exception is swallowed, and observation
        // still starts afterwards.
        try {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            selectedDate = new EditableDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE));
            String[] dataArray = ContextHelper.getStringArray(R.array.live_data_array);
            selectedDataIndex = 0;
            if(dateView != null)
                dateView.setText(dataArray[0]);
            startDate = "";
            endDate = "";
            dateText = TimeFormatter.formatIsoUtc(calendar.getTime());
            loadType = LoadType.TYPE_NONE;
            if(viewModel != null) {
                viewModel.loadEarningRecords(LoadType.TYPE_NONE, TimeFormatter.formatIsoUtc(calendar.getTime()));
            }
        } catch (Exception ignored) {}
        // Observation starts after the first request, and results from then on are routed to
        // onRecordsLoaded and onSettleDatesLoaded.
        observeViewModel();
    }
}
