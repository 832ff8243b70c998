/*
 * Shows a bottom-sheet list of lucky number records for one record id. initViews builds the list
 * adapter and its empty view. initData reads the id, takes LuckyNumViewModel from ViewModelHelper
 * for the host activity, subscribes to its record result and asks it to load. Each result replaces
 * the whole list, or empties it when the response is not usable, so the adapter must exist before
 * a result arrives.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveLuckyNumRecord;
import com.daltador.alive.common.retrofit.module.LuckyNumRecordModule;
import com.daltador.alive.databinding.DialogLiveLuckyNumRecordBinding;
import com.daltador.alive.mvvm.LuckyNumViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import java.util.ArrayList;

public class LuckyNumRecordDialog extends BaseBindingDialog<DialogLiveLuckyNumRecordBinding> implements View.OnClickListener {
    private AdapterLiveLuckyNumRecord adapter;
    /**
     * Read from the "Data" argument; stays 0 when there are no arguments.
     */
    private long recordId = 0;
    private LuckyNumViewModel viewModel;

    private void observeRecords() {
        if (viewModel == null) {
            return;
        }
        // The dialog is the lifecycle owner of this subscription; the load is requested only after
        // the observer is in place.
        viewModel.luckyNumRecord.observe(this, module -> onRecordsLoaded(module));

        viewModel.loadLuckyNumRecord(recordId);
    }

    /**
     * Null results are dropped, and the list keeps what it already shows.
     */
    private void onRecordsLoaded(LuckyNumRecordModule module) {
        if (module != null) {
            showRecords(module);
        }
    }

    public static LuckyNumRecordDialog newInstance(long recordId) {
        Bundle args = new Bundle();
        LuckyNumRecordDialog fragment = new LuckyNumRecordDialog();
        args.putLong("Data", recordId);
        fragment.setArguments(args);
        return fragment;
    }

    private void showRecords(LuckyNumRecordModule module) {
        // ret 0 with data present fills the list. Any other ret, or null data, clears the list so
        // the empty view shows; for example, ret 1 with data still clears it.
        if (module.getRet() == 0 && module.getData() != null) {
            adapter.setNewData(module.getData());
        }
        else {
            adapter.setNewData(null);
        }
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            recordId = getArguments().getLong("Data");
        }
        viewModel = ViewModelHelper.getInstance().get(LuckyNumViewModel.class, requireActivity());
        observeRecords();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterLiveLuckyNumRecord(new ArrayList<>());
        adapter.bindToRecyclerView(binding.recyclerView);
        // This empty layout shows whenever the adapter holds no rows.
        adapter.setEmptyView(R.layout.layout_list_empty, binding.recyclerView);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Half dim behind this sheet; the window is otherwise set up as a full-width bottom
            // sheet.
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
