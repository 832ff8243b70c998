/*
 * Shows a bottom sheet with a paged list of fan club records for one live user, grouped by day.
 * initData gets a FansClubViewModel, observes its record list and starts the first load.
 * Pull-to-refresh and the adapter's load-more each start another load with their own LoadType. The
 * shared loadType field records which kind of load was last asked for, and bindRecords uses it to
 * decide whether a result replaces or extends the list. Each page becomes rows of item type 1,
 * with a type 2 date header inserted whenever the day changes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubRecord;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.FansClubRecordListModule;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 粉丝团记录
 */
public class FansClubRecordDialog extends BaseDialogFragment implements View.OnClickListener {
    private FansClubViewModel viewModel;
    private ImageView backView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AdapterFansClubRecord adapter;

    /**
     * User id read from the arguments; 0 if none were set.
     */
    private int liveUid;
    /**
     * Kind of the last requested load. Results are bound by this value, so a new request changes
     * how the next result is treated.
     */
    LoadType loadType = LoadType.TYPE_NONE;

    public static FansClubRecordDialog newInstance(int uid) {
        Bundle args = new Bundle();
        FansClubRecordDialog fragment = new FansClubRecordDialog();
        args.putInt("LiveUid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_record;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }
        backView = view.findViewById(R.id.ivBack);
        backView.setOnClickListener(this);
        refreshLayout = view.findViewById(R.id.refreshView);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Puts 13 dp of space under every row; the pixel value is computed once.
        int space = My.Device.dpToPixelsInt(13.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = space;
            }
        });
    }

    @Override
    protected void initData() {
        // Scoped to this dialog, so the ViewModel lives as long as the dialog does.
        viewModel = new ViewModelProvider(this).get(FansClubViewModel.class);
        viewModel.recordList.observe(this, listBeans -> {
            // Each emitted value is cast to FansClubRecordListModule before binding.
            bindRecords((FansClubRecordListModule) listBeans);
        });
        refreshLayout.setOnRefreshListener(this::refresh);

        adapter = new AdapterFansClubRecord(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = LoadType.TYPE_LOAD;
                viewModel.loadRecordList(loadType, liveUid);
            }
        }, recyclerView);

        // The first load uses TYPE_NONE, which bindRecords treats like a refresh, so it replaces
        // the adapter data.
        loadType = LoadType.TYPE_NONE;
        viewModel.loadRecordList(loadType, liveUid);
    }

    /**
     * Builds display rows from one page. For records A and B on one day and C on the next, the
     * rows are header, A, B, header, C. A null module is ignored, and the refresh spinner keeps
     * its state.
     */
    private void bindRecords(FansClubRecordListModule listModule) {
        if (listModule != null) {
            List<FansClubRecordListModule.listBean> list = new ArrayList<>();
            String date = "";
            // When appending, the day of the last shown row is the starting point, so a page whose
            // first record falls on that same day adds no duplicate header.
            if (loadType == LoadType.TYPE_LOAD && !adapter.getData().isEmpty()) {
                date = formatDate(adapter.getData().get(adapter.getData().size() - 1).getTimestamp());
            }
            for (int i = 0; i < listModule.getData().getList().size(); i++) {
                FansClubRecordListModule.listBean listBean = listModule.getData().getList().get(i);
                String dataValue = formatDate(listBean.getTimestamp());
                if (!dataValue.equals(date)) {
                    // 日期变化时插入日期标题项
                    FansClubRecordListModule.listBean temp = new FansClubRecordListModule.listBean();
                    temp.setItemType(2);
                    temp.setTimestamp(listBean.getTimestamp());
                    temp.setDate(dataValue);
                    // The header copies the record's timestamp and carries the formatted day as
                    // its date.
                    list.add(temp);
                    date = dataValue;
                }
                listBean.setItemType(1);
                list.add(listBean);
            }
            // Refresh and first load replace the data; load-more appends to it.
            if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE)
                adapter.setNewData(list);
            else
                adapter.addData(list);
            // Headers are added only next to records, so the list is empty only when the page had
            // no records; that ends load-more, and otherwise more pages may still be requested.
            if (list.isEmpty())
                adapter.loadMoreEnd();
            else
                adapter.loadMoreComplete();
            refreshLayout.setRefreshing(false);
        }
    }

    private String formatDate(long time) {
        // A new formatter is made for each call; the day is taken in the default time zone and
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // The timestamp is in seconds and is multiplied by 1000 for Date's milliseconds, e.g.
        // 86400 becomes 86400000; the multiply is done in long, so it does not overflow an int.
        return dateFormat.format(new Date(time * 1000));
    }

    private void refresh() {
        loadType = LoadType.TYPE_REFRESH;
        viewModel.loadRecordList(loadType, liveUid);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivBack) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow() == null ? null : getDialog().getWindow();
            if (window != null) {
                // Bottom sheet at full width with content height and no dim behind it.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.0F;
                window.setAttributes(layoutParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
