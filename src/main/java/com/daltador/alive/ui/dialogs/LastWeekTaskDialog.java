/*
 * Shows last week's tasks in a bottom sheet list backed by AnchorTaskViewModel. Setup creates the
 * list with an empty adapter, asks the view model to load tasks and observes its taskList
 * LiveData. Each non-null value either fills the adapter or shows the empty view, after which the
 * LiveData is reset to null. A confirm tap is forwarded to an optional OnSureClickListener.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptDialogTask;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.mvvm.AnchorTaskViewModel;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

/**
 * 上周任务
 */

public class LastWeekTaskDialog extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageWithTextView emptyView;
    private AnchorTaskViewModel viewModel;
    /**
     * Optional; a confirm tap does nothing while it is unset.
     */
    private OnSureClickListener listener;
    private AdaptDialogTask adapter;

    public static LastWeekTaskDialog newInstance(Bundle data) {
        LastWeekTaskDialog fragment = new LastWeekTaskDialog();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_last_week_task;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            getArguments().getString("Title");
        }
    }

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.rvRask);
        emptyView = view.findViewById(R.id.imgTxt5);
        // Scoped to this fragment, so the view model survives configuration changes and is cleared
        // with the dialog.
        viewModel = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        setupRecyclerView();
        // The load starts before observing; LiveData still delivers its latest value once the
        // observer is active.
        viewModel.loadTaskList(-1);
        loadTasks();
    }

    /**
     * ================================== LiveData =================================
     */
    /**
     * 加载任务
     */
    private void loadTasks() {
        // Bound to the fragment's lifecycle, so updates stop after it is destroyed.
        viewModel.taskList.observe(this, this::showTasks);
    }


    /**
     * ================================== UI Setup =================================
     */

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows arrive only through showTasks.
        adapter = new AdaptDialogTask(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
    }

    private void showTasks(TaskListNewModule.DataBean dataBean) {
        if (dataBean != null) {
            // A null list and an empty list both show the empty view.
            if (dataBean.getTaskFatherList() != null && !dataBean.getTaskFatherList().isEmpty()) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setNewData(dataBean.getTaskFatherList());
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Resets the LiveData after each value is used; the null that comes back is skipped by
            // the null check above, so the shown list is not cleared.
            viewModel.taskList.postValue(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            if (this.listener != null) {
                listener.onSureClick();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            Window wm = this.getDialog().getWindow();
            if (wm != null) {
                //分别是设置背景 弹出位置 宽
                wm.setGravity(Gravity.BOTTOM);
                wm.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams lp = wm.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                wm.setAttributes(lp);
                // Full width, with height fitting the content.
                wm.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public interface OnSureClickListener {
        void onSureClick();
    }
}
