/*
 * Shows a bottom sheet list of live ads, keeping only the entries filterAds accepts and reporting
 * a tapped entry to an ItemSelectListener. The caller builds it with newInstance, passes the full
 * ad list to filterAds and sets a listener. initControls finds the RecyclerView, and initData then
 * binds an adapter over the filtered list. onStart turns the dialog window into an undimmed,
 * full-width panel pinned to the bottom.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveActive;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部直播活动列表
 */

public class LiveActiveDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private AdapterLiveActive adapter;
    private RecyclerView recyclerView;
    /**
     * Filtered ads handed to the adapter in initData; it stays null until filterAds runs, so
     * filterAds must be called before the view is built for the adapter to receive them.
     */
    private List liveAdList;
    /**
     * 类型，默认为1
     */
    private int type;
    /**
     * item被单击回调
     */
    private ItemSelectListener itemSelectListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_active;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Falls back to 1 when the Type key is absent; with no arguments at all the field
            // keeps 0.
            type = getArguments().getInt("Type", 1);
        }
        adapter = new AdapterLiveActive(liveAdList);
        // Needs recyclerView from initControls, so initControls has to run first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
    }


    /**
     * 初始化控件
     *
     * @param view view 父布局
     */
    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose)
            dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the field adapter, and position is its index in the filtered list.
        if (itemSelectListener != null)
            itemSelectListener.onItemSelected(this.adapter.getItem(position), position);
    }

    public static LiveActiveDialog newInstance(int type) {
        Bundle args = new Bundle();
        LiveActiveDialog fragment = new LiveActiveDialog();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param list 所有的广告列表
     */
    public void filterAds(List list) {
        // Keeps only ads whose getType() is 2, in input order; e.g. types 1, 2, 2 give a two-item
        // list whose positions 0 and 1 are the later two ads. Every element must implement
        // ILiveAdBind or the cast throws.
        List filterList = new ArrayList();
        for (Object object : list) {
            if (((ILiveAdBind) object).getType() == 2) {
                filterList.add(object);
            }
        }
        // Replaces the field only; an adapter already built keeps the list it was given.
        this.liveAdList = filterList;
    }

    /**
     * 设置列表项选中监听
     */
    public void setListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Leaves the window unstyled when there is no dialog or no window.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //消除背景暗色调，去除后就无黑色背景了
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        // Full screen width, with height sized to the list content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface ItemSelectListener {
        void onItemSelected(ILiveAdBind adBind, int position);
    }
}
