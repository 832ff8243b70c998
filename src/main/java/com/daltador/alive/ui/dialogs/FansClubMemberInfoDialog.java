/*
 * Shows a bottom-sheet dialog with a live user's fans club: the anchor's avatar and name, the
 * member count, the fans card, the level progress and a task list. newInstance packs the user id
 * into the arguments, and initControls reads them back and binds the views. initData then creates
 * a FansClubViewModel, observes its infoForUser and taskList data and starts both loads. The
 * results fill the screen through showClubInfo and showTaskInfo. Taps open web help pages or the
 * member list as child dialogs. An EventBus subscription, held from onCreate to onDestroy, reloads
 * the club info when a name-change event arrives.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubMemberTaskItem;
import com.daltador.alive.apollo.entities.ClientConfig;
import com.daltador.alive.common.entities.event.FansClubModifyName;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import glidetargets.CircleImageTarget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.apollo.ApolloConfig;

public class FansClubMemberInfoDialog extends BaseDialogFragment implements View.OnClickListener {


    private CircleImageView avatarView;
    private TextView nameText;
    private TextView memberCountText;
    private LiveFansCardLayout fansCard;
    private ImageView helpIcon;
    private View growthLayout;
    private RecyclerView recyclerView;
    private TextView levelText;
    private TextView nextTipText;
    private ProgressBar progressBar;
    private int fansType;
    /**
     * Id of the live user whose club is shown. It is used for both loads and for the member list
     * dialog, and stays 0 when the dialog has no arguments.
     */
    private int liveUid;
    private AdapterFansClubMemberTaskItem adapter;

    /**
     * The "Type" and "LiveUid" keys written here must match the keys read in initControls, or both
     * fields stay 0.
     */
    public static FansClubMemberInfoDialog newInstance(int fansType, int liveUid) {

        Bundle args = new Bundle();

        FansClubMemberInfoDialog fragment = new FansClubMemberInfoDialog();
        args.putInt("Type", fansType);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_member_info;
    }

    private FansClubViewModel viewModel;

    @Override
    protected void initData() {
        // Scoped to this fragment, so the view model and its loaded data outlive a configuration
        // change of the dialog.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(FansClubViewModel.class);

        // The two observers are tied to this fragment's lifecycle. The two loads are independent
        // and may finish in either order: showClubInfo sets only the card's lamp name and
        // showTaskInfo sets only its level fields, so neither overwrites the other.
        viewModel.infoForUser.observe(this, this::showClubInfo);

        viewModel.taskList.observe(this, this::showTaskInfo);

        // liveUid is only filled in initControls, so initControls must have run before this point
        // or both requests go out for user 0.
        viewModel.loadInfoForUser(liveUid);
        viewModel.loadTaskList(liveUid);
    }

    private void showClubInfo(FansClubInfoModule info) {
        // A null value is skipped, but a non-null value is expected to have non-null getData().
        if (info == null) return;
        // 头像
        com.bumptech.glide.Glide.with(avatarView.getContext())
                .load(info.getData().getAnchorAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new CircleImageTarget(avatarView));
        // 名称
        nameText.setText(String.format(ContextHelper.getString(R.string.fans_club_name), info.getData().getAnchorName()));
        // 粉丝数量
        memberCountText.setText(ContextHelper.getString(R.string.fans_club_member) + ":" + info.getData().getTotalFansCount() + " >");
        // 粉丝灯牌状态
        fansCard.setInfo(info.getData().getLampName());
    }

    private void showTaskInfo(FansClubTaskModule fansClubTaskModule) {
        if (fansClubTaskModule == null) return;
        // The adapter is created lazily on the first task result. Later results only replace its
        // data, so the RecyclerView keeps the same adapter.
        if (adapter == null) {
            adapter = new AdapterFansClubMemberTaskItem(null);
            recyclerView.setAdapter(adapter);
        }
        adapter.setNewData(fansClubTaskModule.getData().getList());

        fansCard.setLevelType(fansClubTaskModule.getData().getLevelType());
        fansCard.setLevel(fansClubTaskModule.getData().getLevel());
        levelText.setText("" + fansClubTaskModule.getData().getLevel());
        // At or past the goal the bar is full and the "points to next level" tip is hidden.
        if (fansClubTaskModule.getData().getProgress() >= fansClubTaskModule.getData().getTotalNum()) {
            progressBar.setProgress(100);
            nextTipText.setVisibility(View.GONE);
        } else {
            float progress = fansClubTaskModule.getData().getProgress() * 100f / fansClubTaskModule.getData().getTotalNum();
            // The value rounds up below 99 and truncates from 99 on, so a small start still shows
            // and the bar reads 100 only when complete. For example, 1 of 300 gives 0.33, shown as
            // 1. 299 of 300 gives 99.67, shown as 99.
            int value = progress < 99 ? (int) Math.ceil(progress) : (int) progress;
            progressBar.setProgress(value);
            nextTipText.setVisibility(View.VISIBLE);
            // The remaining amount is totalNum minus progress, turned into a string for the
            // format. For example, 300 - 120 gives "180".
            nextTipText.setText(String.format(ContextHelper.getString(R.string.fans_club_upgrade_tip),
                    fansClubTaskModule.getData().getTotalNum() - fansClubTaskModule.getData().getProgress() + ""));
        }
    }

    /**
     * Opens a URL in a child web dialog, and does nothing on a null or empty URL. An instance
     * already present under the tag is re-added as it is, so the URL only takes effect when a new
     * instance is created.
     */
    public void showWebDialog(String url) {
        if (TextUtils.isEmpty(url)) return;
        WebViewDialog2 mDialog = (WebViewDialog2) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "webview_dialog_new");
        if (mDialog == null) {
            mDialog = WebViewDialog2.newInstance(url);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                mDialog, "webview_dialog_new");
    }

    @Override
    protected void initControls(View view) {
        // Without arguments, fansType and liveUid keep their default of 0.
        if (getArguments() != null) {
            fansType = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
        }
        avatarView = view.findViewById(R.id.ivAvatar);
        nameText = view.findViewById(R.id.tvName);
        helpIcon = view.findViewById(R.id.ivHelp);
        memberCountText = view.findViewById(R.id.tvMemberCount);
        fansCard = view.findViewById(R.id.userFansCard);
        growthLayout = view.findViewById(R.id.llGrowthProcess);
        recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        progressBar = view.findViewById(R.id.pbUserExp);
        nextTipText = view.findViewById(R.id.tvNextTip);
        levelText = view.findViewById(R.id.tvUserLevel);
        // All three clickable views are routed through onClick and told apart by view id.
        helpIcon.setOnClickListener(this);
        growthLayout.setOnClickListener(this);
        memberCountText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHelp) {
            // The help and growth URLs come from the remote ClientConfig. An empty value makes
            // showWebDialog do nothing.
            showWebDialog(((ClientConfig)ApolloConfig.getInstance().getConfig(ClientConfig.class)).getFans_club_help_url());
        } else if (v.getId() == R.id.llGrowthProcess) {
            showWebDialog(((ClientConfig)ApolloConfig.getInstance().getConfig(ClientConfig.class)).getFans_club_process_url());
        } else if (v.getId() == R.id.tvMemberCount) {
            FansClubMemberDialog mDialog = (FansClubMemberDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                    "dialog_fans_club_member_list");
            if (mDialog == null) {
                // Falls back to an empty lamp name if the club info has not loaded yet.
                String name = viewModel.infoForUser != null && viewModel.infoForUser.getValue() != null ? viewModel.infoForUser.getValue().getData().getLampName() : "";
                mDialog = FansClubMemberDialog.newInstance(liveUid, name);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                    mDialog, "dialog_fans_club_member_list");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so events are delivered only
        // while this fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveModifyName(FansClubModifyName event) {
        if (viewModel != null) {
            viewModel.loadInfo();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The window exists only once the dialog is created, so the styling is skipped before
        // that.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);//底部弹出动画
        // A transparent window background lets the layout's own background show. A dimAmount of 0
        // leaves the content behind the sheet undimmed.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;//设置背景透明度
        window.setAttributes(params);
        // Spans the full screen width with height sized to the content. It is applied after the
        // attributes so the layout size is final.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
