/*
 * Bottom dialog listing admins with paging, an empty state and a count line. initControls reads a
 * room id and an admin count from the arguments and constructs a LiveAdminListPresenter. The
 * presenter field is assigned only through setPresenter or attachPresenter, and initData needs it
 * before requesting the first page. Pages come back through showAdminList. A removal passes
 * through a MessageDialog confirmation, RemoveAdminCallback and the presenter, and ends in
 * onAdminRemoved.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveAdminList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveAdminListPresenter;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import app.contract.AdminCallback;
import app.contract.LiveAdminListPresenterContract;
import events.TextCarrier;
import events.TextOptions;

public class LiveAdminListDialog extends BaseDialogFragment
        implements AdminCallback, View.OnClickListener {

    private int adminCount;
    private TextView countText;
    private View emptyView;
    private RecyclerView recyclerView;
    private AdapterLiveAdminList adapter;
    private LiveAdminListPresenterContract presenter;

    /**
     * Package-level accessors that let RemoveAdminCallback reach a given dialog's adapter and
     * presenter.
     */
    static AdapterLiveAdminList getAdapter(LiveAdminListDialog dialog) {
        return dialog.adapter;
    }

    static LiveAdminListPresenterContract getPresenter(LiveAdminListDialog dialog) {
        return dialog.presenter;
    }

    /**
     * Posts a TextOptions event with the tapped admin's uid as text and false; a null item at that
     * position posts nothing.
     */
    private void onAdminItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveAdminListModule.ListBean item = this.adapter.getItem(position);
        if (item != null)
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextOptions(String.valueOf(item.getUid()), false));
    }

    /**
     * A child click inside a row opens a yes/no MessageDialog in the child fragment manager; the
     * row position is captured now and used when the user confirms.
     */
    private void onRemoveAdminClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(R.string.sure_remove_admin));
        bundle.putString("Sure", ContextHelper.getString(R.string.yes));
        MessageDialog confirmDialog = MessageDialog.newInstance(bundle);
        confirmDialog.setListener(new RemoveAdminCallback(this, confirmDialog, position));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), confirmDialog, "dialog_container");
    }

    /**
     * id is handed to the presenter, and count becomes the second number on the count line.
     */
    public static LiveAdminListDialog newInstance(int id, int count) {
        Bundle bundle = new Bundle();
        LiveAdminListDialog fragment = new LiveAdminListDialog();
        bundle.putInt("Id", id);
        bundle.putInt("Count", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_admin;
    }

    @Override
    public void showAdminList(LiveAdminListModule module, LoadType type) {
        // A failed response changes nothing, including the load-more state.
        if (HttpStatusHelp.isSuccess(module)) {
            // The first load and a refresh replace the rows; any other load type appends a page.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                adapter.setNewData(module.getList());
            } else {
                adapter.addData(module.getList());
            }
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                if (adapter.getData().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreEnd();
            }
            // Shows the loaded rows against the count from the arguments, e.g. 3 rows with Count 5
            // fills the format with 3 and 5.
            countText.setText(String.format(ContextHelper.getString(R.string.current_admin_format), adapter.getItemCount(), adminCount));
        }
    }

    @Override
    protected void initData() {
        // Needs recyclerView and the presenter already assigned; the adapter starts empty and the
        // TYPE_NONE load fills it.
        this.adapter = new AdapterLiveAdminList(new ArrayList());
        this.adapter.bindToRecyclerView(recyclerView);
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onAdminItemClick(baseQuickAdapter, view, position));
        this.adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onRemoveAdminClick(baseQuickAdapter, view, position));
        this.presenter.loadAdminList(LoadType.TYPE_NONE);
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    public void attachPresenter(LiveAdminListPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // Missing arguments leave both the id and the admin count at 0.
        int id = 0;
        if (getArguments() != null) {
            id = getArguments().getInt("Id", 0);
            adminCount = getArguments().getInt("Count", 0);
        }
        // The constructed presenter is not kept in a local or a field here; the field is filled
        // only through setPresenter or attachPresenter.
        new LiveAdminListPresenter(this, getAccount(), id);
        emptyView = view.findViewById(R.id.viewEmpty);
        countText = view.findViewById(R.id.tvAdmin);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.ivTip).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void onAdminRemoved(int position) {
        adapter.remove(position);
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        countText.setText(String.format(ContextHelper.getString(R.string.current_admin_format), adapter.getItemCount(), adminCount));
    }

    @Override
    public void onClick(View v) {
        // The tip icon posts the admin text from shared settings as a TextCarrier event; the back
        // icon only dismisses.
        if (v.getId() == R.id.ivTip) {
            String liveAdmin = ShareSettingHelper.getInstance().getLiveAdmin();
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextCarrier(liveAdmin));
        } else if (v.getId() == R.id.ivBack) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (My.Device.getScreenHeight() * 0.75f));
        }
    }

    /**
     * Casts to the contract type, so any other object throws ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((LiveAdminListPresenterContract) presenter);
    }
}
