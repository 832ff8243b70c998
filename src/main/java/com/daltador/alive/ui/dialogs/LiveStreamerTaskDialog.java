/*
 * Lets a streamer choose a mission for a live room and then commit it. The dialog also opens
 * mission pages in a web view. The presenter is created in initControls and attached through
 * setPresenter. initData asks it to load the missions, and the results come back in showMissions.
 * When the current mission has an id above zero, one is already running: row toggles are ignored
 * and the action button only closes the dialog. Otherwise one row at a time can be checked through
 * the presenter. The action button then asks for confirmation and calls addMission. onMissionAdded
 * hands the new mission to the optional listener and closes the dialog.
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
import com.daltador.alive.adapters.AdapterMissionList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.MissionListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveStreamerTaskPresenter;

import java.util.ArrayList;

import contract.MissionListView;
import app.contract.MissionView;

public class LiveStreamerTaskDialog extends BaseDialogFragment implements MissionListView, View.OnClickListener {
    private String liveUid;
    /**
     * The mission currently set for the room, taken first from the arguments and then replaced by
     * showMissions; an id above zero means a mission is in progress.
     */
    private LiveMission mission;
    private AdapterMissionList adapter;
    private TextView actionView;
    private MissionView presenter;
    private RecyclerView recyclerView;
    /**
     * Optional; when null, an added mission only closes the dialog.
     */
    private MissionPickListener missionPickListener;

    public static LiveStreamerTaskDialog newInstance(LiveMission mission, String liveUid) {
        Bundle args = new Bundle();
        LiveStreamerTaskDialog fragment = new LiveStreamerTaskDialog();
        args.putParcelable("Extra", mission);
        args.putString("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_streamer_task;
    }

    @Override
    protected void initData() {
        // Relies on the presenter that was attached while initControls ran; the list arrives later
        // in showMissions.
        presenter.loadMissions();
    }

    @Override
    public void showMissionMessage(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("Message", msg);
        TipDialog dd = TipDialog.newInstance(bundle);
        // The tip's confirm button only dismisses the tip.
        dd.setSureListener(dd::dismiss);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dd, "dialog_tip_sure");
    }

    @Override
    public void onMissionAdded(LiveMission.Mission mission) {
        // The single mission is wrapped in a new LiveMission so the listener gets the same type
        // that newInstance takes.
        LiveMission mission1 = new LiveMission();
        mission1.setMission(mission);
        if (missionPickListener != null) {
            missionPickListener.onMissionPicked(mission1);
        }
        dismissAllowingStateLoss();
    }

    public void setListener(MissionPickListener listener) {
        this.missionPickListener = listener;
    }

    public void attachPresenter(MissionView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * The tag lookup keeps repeated taps from stacking web views; if one is already showing, the
     * new URL is dropped.
     */
    public void showWebViewDialog(String url) {
        WebViewDialog webViewDialog = (WebViewDialog) FragmentAddUtils.
                findFragmentByTag(getChildFragmentManager(), "webview_dialog");
        if (webViewDialog == null) {
            webViewDialog = WebViewDialog.newInstance(url);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webViewDialog, "webview_dialog");
        }
    }

    @Override
    protected void initControls(View view) {
        // Created before the arguments and views are read, so the presenter is available to every
        // handler set up below.
        new LiveStreamerTaskPresenter(this);
        if (getArguments() != null) {
            mission = getArguments().getParcelable("Extra");
            liveUid = getArguments().getString("LiveUid");
        }
        actionView = view.findViewById(R.id.tvAction);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterMissionList(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_streamer_task_empty, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the page URL from the item's URL by adding token, live_uid and culture.
                // Once the token is added the URL always contains "?", so live_uid always joins
                // with "&". For example, "m.html" becomes "m.html?token=T&live_uid=U&culture=L".
                LiveMission.Mission mission6 = LiveStreamerTaskDialog.this.adapter.getItem(position);
                if (mission6 != null) {
                    String urlNew = mission6.getUrl();
                    if (urlNew.contains("?")) {
                        urlNew += ("&token=" + HPChatContextHelper.getInstance().getToken());
                    } else {
                        urlNew += ("?token=" + HPChatContextHelper.getInstance().getToken());
                    }
                    if (urlNew.contains("?")) {
                        urlNew += ("&live_uid=" + liveUid);
                    } else {
                        urlNew += ("?live_uid=" + liveUid);
                    }
                    urlNew += ("&culture=" + HPChatContextHelper.getInstance().getContextApplication().getLanguage());
                    showWebViewDialog(urlNew);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // While a mission is running, the list is read-only.
                if (mission != null && mission.getId() > 0) return;
                LiveMission.Mission mission6 = LiveStreamerTaskDialog.this.adapter.getItem(position);
                if (mission6 != null) {
                    // Unchecking is only a local change. Checking goes through the presenter with
                    // the row position and mission id, and the answer comes back in
                    // onMissionChecked.
                    if (mission6.isCheck()) {
                        mission6.setCheck(false);
                        LiveStreamerTaskDialog.this.adapter.notifyItemChanged(position);
                    } else {
                        presenter.checkMission(position, mission6.getId());
                    }
                }
            }
        });
        // Keep in step with the same block in showMissions.
        if (mission != null && mission.getId() > 0) {
            actionView.setText(ContextHelper.getString(R.string.in_progress));
            actionView.setBackgroundResource(R.drawable.skin_gray8_corner_25);
        } else {
            actionView.setText(ContextHelper.getString(R.string.yes));
            actionView.setBackgroundResource(R.drawable.skin_live_streamer_task_action_bg);
        }
        // Both the action button and the tip icon go to onClick, which tells them apart by view
        // id.
        actionView.setOnClickListener(this);
        view.findViewById(R.id.ivTip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvAction) {
            // A running mission turns the button into a close button.
            if (mission != null && mission.getId() > 0) {
                dismiss();
            } else if (adapter.getCheckedMission() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("Message", adapter.getCheckedMission().getMsg());
                MessageDialog confirmDialog = MessageDialog.newInstance(bundle);
                confirmDialog.setListener(new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onSure() {
                        confirmDialog.dismiss();
                        // The checked mission is read again when the user confirms, so it is the
                        // row selected at that moment.
                        presenter.addMission(adapter.getCheckedMission());
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), confirmDialog, "dialog_container");
            } else {
                // With no row checked, the button also just closes the dialog.
                dismiss();
            }
        } else if (id == R.id.ivTip) {
            // The help URL from shared settings gets live_uid and culture but no token. For
            // example, "h?a=1" becomes "h?a=1&live_uid=U&culture=L".
            String url = ShareSettingHelper.getInstance().getMission();
            if (url.contains("?")) {
                url += ("&live_uid=" + liveUid);
            } else {
                url += ("?live_uid=" + liveUid);
            }
            url += ("&culture=" + HPChatContextHelper.getInstance().getContextApplication().getLanguage());
            showWebViewDialog(url);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) return;

        Window window = getDialog().getWindow();
        // Shown as a full-width bottom sheet with a slide animation and no dimming.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showMissions(LiveMission liveMission, MissionListModule listModule) {
        // The server's current mission replaces the one from the arguments. When it is running,
        // the first row whose id equals its mission_id is marked checked before the list is shown.
        mission = liveMission;
        if (mission != null && mission.getId() > 0) {
            for (LiveMission.Mission mission6 : listModule.getList()) {
                if (mission6.getId() == mission.getMission_id()) {
                    mission6.setCheck(true);
                    break;
                }
            }
        }
        if (mission != null && mission.getId() > 0) {
            actionView.setText(ContextHelper.getString(R.string.in_progress));
            actionView.setBackgroundResource(R.drawable.skin_gray8_corner_25);
        } else {
            actionView.setText(ContextHelper.getString(R.string.yes));
            actionView.setBackgroundResource(R.drawable.skin_live_streamer_task_action_bg);
        }
        // Replaces the adapter's whole data set, so any earlier selection state is discarded.
        adapter.setNewData(listModule.getList());
    }

    @Override
    public void onMissionChecked(int index, String msg) {
        // Keeps exactly one row checked and stores the presenter's message on it, and only rows
        // that change are redrawn. For example, with row 1 checked and index 3, row 1 is unchecked
        // and row 3 is checked, which gives two item notifications.
        for (int i = 0; i < adapter.getData().size(); i++) {
            LiveMission.Mission mission6 = adapter.getItem(i);
            if (mission6 != null) {
                if (i == index) {
                    mission6.setCheck(true);
                    mission6.setMsg(msg);
                    adapter.notifyItemChanged(index);
                } else {
                    if (mission6.isCheck()) {
                        mission6.setCheck(false);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((MissionView) presenter);
    }

    /**
     * Receives the mission after the presenter confirms it was added.
     */
    public interface MissionPickListener {
        void onMissionPicked(LiveMission mission);
    }
}
