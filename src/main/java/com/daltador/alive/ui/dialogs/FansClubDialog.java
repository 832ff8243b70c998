/*
 * Shows a bottom-sheet panel for a fans club: the anchor's avatar and name, today's member and
 * intimacy counts, a fan card and a list of tasks. initData creates the view model, observes its
 * info and taskConfig data and requests both; the observers push each result into the views
 * through updateInfo and updateTasks. Taps open child dialogs: either web pages whose URLs come
 * from the Apollo client config, or record, card and member dialogs, each reused by fragment tag.
 * An EventBus subscription, active from onCreate to onDestroy, reloads the info when a name-change
 * event arrives.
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
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apollo.ApolloConfig;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubTaskItem;
import com.daltador.alive.apollo.entities.ClientConfig;
import com.daltador.alive.common.entities.event.FansClubModifyName;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.common.retrofit.module.FansClubTaskModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import glidetargets.CircleImageTarget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FansClubDialog extends BaseDialogFragment implements View.OnClickListener {
    private int type;
    private int liveUid;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView memberCountView;
    private TextView memberView;                //当前成员
    private TextView intimacyView;              //今日亲密度
    private ImageView helpButton;
    private ImageView recordButton;
    private LiveFansCardLayout fansCardLayout;
    private View modifyLayout;
    private View growthLayout;     //升级进度
    private RecyclerView recyclerView;
    private AdapterFansClubTaskItem taskAdapter;
    private FansClubViewModel viewModel;

    /**
     * Expects module.getData() to be non-null whenever module is; a null module leaves the views
     * unchanged.
     */
    private void updateInfo(FansClubInfoModule module) {
        if (module != null) {
            Glide.with(avatarView.getContext())
                 .load(module.getData().getAnchorAvatar())
                 .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                 .into(new CircleImageTarget(avatarView));
            nameView.setText(String.format(ContextHelper.getString(R.string.fans_club_name), module.getData().getAnchorName()));
            // Builds text of the form "<member label>:<count> >"; for example, a total of 15 gives
            // "<label>:15 >".
            memberCountView.setText(ContextHelper.getString(R.string.fans_club_member) + ":" + module.getData().getTotalFansCount() + " >");
            memberView.setText(module.getData().getTotalFansCountToday() + "");
            // Today's intimacy is prefixed with "+" and formatted by StringUtils.formatNumber,
            // with 2 as its second argument.
            intimacyView.setText("+" + StringUtils.formatNumber(module.getData().getIntimacyTotalToday(), 2));
            fansCardLayout.setCardData(1, 1, module.getData().getLampName());
        }
    }

    private void updateTasks(FansClubTaskModule module) {
        if (module != null) {
            // The adapter is created with no data on the first task result and attached once;
            // later results only replace its list through setNewData.
            if (taskAdapter == null) {
                taskAdapter = new AdapterFansClubTaskItem(null);
                recyclerView.setAdapter(taskAdapter);
            }
            taskAdapter.setNewData(module.getData().getList());
        }
    }

    public static FansClubDialog newInstance(int type, int liveUid) {
        Bundle bundle = new Bundle();
        FansClubDialog dialog = new FansClubDialog();
        bundle.putInt("Type", type);
        bundle.putInt("LiveUid", liveUid);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club;
    }

    @Override
    protected void initData() {
        // Scoped to this dialog fragment, so the view model and its loaded data go away with it.
        viewModel = new ViewModelProvider(this).get(FansClubViewModel.class);
        viewModel.info.observe(this, this::updateInfo);
        viewModel.taskConfig.observe(this, this::updateTasks);
        viewModel.loadInfo();
        // liveUid is assigned from the arguments in initControls; until then it holds 0.
        viewModel.loadTaskConfig(liveUid);
    }

    public void showWebDialog(String url) {
        // A null or empty URL is ignored, so a missing config entry opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebViewDialog2 dialog = (WebViewDialog2) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog_new");

        // A dialog already added under this tag is reused as it is, so the url argument only takes
        // effect when no such dialog exists.
        if (dialog == null) {
            dialog = WebViewDialog2.newInstance(url);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "webview_dialog_new");
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            // Missing keys read as 0 through Bundle.getInt.
            type = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
        }
        avatarView = view.findViewById(R.id.ivAvatar);
        nameView = view.findViewById(R.id.tvName);
        helpButton = view.findViewById(R.id.ivHelp);
        memberCountView = view.findViewById(R.id.tvMemberCount);
        recordButton = view.findViewById(R.id.ivRecord);
        fansCardLayout = view.findViewById(R.id.liveFansCardLayout);
        modifyLayout = view.findViewById(R.id.llModify);
        memberView = view.findViewById(R.id.tvMember);
        intimacyView = view.findViewById(R.id.tvIntimacy);
        growthLayout = view.findViewById(R.id.llGrowthProcess);
        recyclerView = view.findViewById(R.id.recycleView);

        // Tasks are laid out as a vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        helpButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        modifyLayout.setOnClickListener(this);
        growthLayout.setOnClickListener(this);
        memberCountView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHelp) {
            // The help and growth URLs are read from ClientConfig each time a button is tapped.
            showWebDialog(((ClientConfig) ApolloConfig.getInstance().getConfig(ClientConfig.class)).getFans_club_help_url());
        } else if (v.getId() == R.id.ivRecord) {
            // Each child dialog follows the same pattern: look up a fragment by tag in the child
            // fragment manager, create one only if none exists, then add it under that tag.
            FansClubRecordDialog dialog = (FansClubRecordDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_record");
            if (dialog == null) {
                dialog = FansClubRecordDialog.newInstance(liveUid);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_fans_club_record");
        } else if (v.getId() == R.id.llModify) {
            FansClubModifyCardDialog dialog = (FansClubModifyCardDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_modify_card");
            if (dialog == null) {
                dialog = FansClubModifyCardDialog.newInstance();
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_fans_club_modify_card");
        } else if (v.getId() == R.id.llGrowthProcess) {
            showWebDialog(((ClientConfig) ApolloConfig.getInstance().getConfig(ClientConfig.class)).getFans_club_process_url());
        } else if (v.getId() == R.id.tvMemberCount) {
            FansClubMemberDialog dialog = (FansClubMemberDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_member_list");
            if (dialog == null) {
                String clubName = "";
                // The club name passed to the member list is the lamp name from the last loaded
                // info, or an empty string if no info has arrived yet.
                if (viewModel.info != null && viewModel.info.getValue() != null) {
                    clubName = viewModel.info.getValue().getData().getLampName();
                }
                dialog = FansClubMemberDialog.newInstance(liveUid, clubName);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_fans_club_member_list");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the fragment, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each FansClubModifyName event and reloads the info, so the new
     * name reaches the views through the info observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveModifyName(FansClubModifyName msg) {
        // Guards against an event that arrives before initData has created the view model.
        if (viewModel != null) {
            viewModel.loadInfo();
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
            // A dim amount of 0 keeps the content behind the sheet undimmed. The window sits at
            // the bottom, full width, with its height fitted to the content and the sheet
            // animation style applied.
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
