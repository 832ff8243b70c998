/*
 * Shows a family club's header (avatar, name, id, fans, notice) and its earnings list, filled from
 * a ClubsLiveViewModel. onViewReady wires the click listeners, the list and the view model and
 * starts observing it, and onStart asks for the current day's earnings each time the fragment
 * starts. A response with ret 0 fills the header and list. Any other ret posts a LevelHolder(1)
 * event, shows a toast and calls the OnLeaveListener. Members and group-chat taps are ignored
 * until family info has arrived, while the policy link opens a browser screen at any time.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteClubsAnchor;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubUsersList;
import com.daltador.alive.ui.activities.ActivityLiveDetails;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import events.LevelHolder;

public class FamilyClubFragment extends ViewFragmentBase implements View.OnClickListener {

    private RecyclerView recyclerView;
    private RoundedImageView ivImage;
    private TextView tvClubName;
    private TextView tvFollowers;
    private TextView tvClubId;
    private TextView tvGroup;
    private TextView tvClubMembers;
    private TextView tvNotice;
    private TextView tvPolicy;

    private AdapteClubsAnchor mAdapter;
    private ClubsLiveViewModel mViewModel;
    /**
     * Family info from the last successful response; it stays null until then, and onClick checks
     * it before opening the members or group screens.
     */
    private EarningsByFamilyModule.ClubFamilyLiveInfoBean mFamilyLiveInfoBean;
    /**
     * Nickname taken from the latest family info and passed on to live details; it is an empty
     * string until data arrives.
     */
    String HostNickname = "";
    /**
     * Called only when a response comes back with a nonzero ret; it may be null, so every call is
     * guarded.
     */
    private OnLeaveListener onLeaveListener;

    public void setOnLeaveListener(OnLeaveListener listener) {
        this.onLeaveListener = listener;
    }

    public interface OnLeaveListener {
        void onLeave();
    }

    public static FamilyClubFragment newInstance() {
        // The arguments bundle is left empty; the fragment reads no arguments.
        Bundle arguments = new Bundle();
        FamilyClubFragment fragment = new FamilyClubFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_clubs_anchor;
    }

    @Override
    protected void onViewReady() {
        showLink();
        tvClubMembers.setOnClickListener(this);
        tvGroup.setOnClickListener(this);
        setupRecyclerView();

        // The view model is scoped to this fragment, so onStart skips loading while it is still
        // null.
        mViewModel = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        observeViewModel();

    }

    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.rvClubsLive);
        ivImage = view.findViewById(R.id.ivImage);
        tvClubName = view.findViewById(R.id.tvClubName);
        tvFollowers = view.findViewById(R.id.tvFollowers);
        tvClubId = view.findViewById(R.id.tvCulbId);
        tvGroup = view.findViewById(R.id.tvGrounp);
        tvClubMembers = view.findViewById(R.id.tvClubMembers);
        tvNotice = view.findViewById(R.id.tvNotice);
        tvPolicy = view.findViewById(R.id.tvPolicy);

        tvPolicy.setOnClickListener(this);
    }


    private void observeViewModel() {
        if (mViewModel != null) {
            // The fragment is the lifecycle owner, so updates reach applyFamilyInfo only while the
            // fragment is active.
            mViewModel.familyEarnings.observe(this, (EarningsByFamilyModule e) -> applyFamilyInfo(e));
        }
    }

    /**
     * Underlines and colours the policy text from its first space to the end. For "Read host
     * policy", indexOf gives 4 and length gives 16, so the spans cover [4,16), which is " host
     * policy" including the space. With no space the text is never set and tvPolicy keeps its
     * layout text.
     */
    private void showLink() {
        String policy = ContextHelper.getString(R.string.club_read_host_policy);
        Spannable span = new SpannableString(policy);
        int position = policy.indexOf(" ");
        int length = policy.length();
        if (position != -1) {
            span.setSpan(new UnderlineSpan(), position, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#6E1CBF")), position, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPolicy.setText(span);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapteClubsAnchor(new ArrayList<>());
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarningsByFamilyModule.ClubLiveInfoListBean item = mAdapter.getItem(position);
                // Rows with an empty start or end dateline do nothing on tap.
                if (!item.getDatelineFrom().isEmpty() && !item.getDatelineTo().isEmpty()) {

                    startActivityFromFunction((activity) -> buildDetailsIntent(item, activity));
                }
            }

            private Intent buildDetailsIntent(EarningsByFamilyModule.ClubLiveInfoListBean item, Activity activity) {
                // The profile's id2 must parse as an int, or parseInt throws. HostNickname is
                // still empty if no family info has arrived.
                return ActivityLiveDetails.createIntent(activity, Integer.parseInt(CurrentSession.getCurrentSessionHolder().getProfile().getId2()), item.getDatelineFrom(), item.getDatelineTo(), "", HostNickname);
            }
        });
    }

    private void applyFamilyInfo(EarningsByFamilyModule e) {
        // Only ret 0 counts as success; any other value is handled as the user having left the
        // family.
        if (e.getRet() == 0) {
            // Header fields update only when both data and family info are present; otherwise the
            // previous values stay on screen.
            if (e.getData() != null && e.getData().getFamilyInfo() != null) {
                mFamilyLiveInfoBean = e.getData().getFamilyInfo();
                Glide.with(this)
                        .asBitmap()
                        .load(e.getData().getFamilyInfo().getAvatar())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(ivImage));

                HostNickname = e.getData().getFamilyInfo().getNickName();

                // Family name and nickname are joined with three spaces.
                tvClubName.setText(e.getData().getFamilyInfo().getFamilyName() + "   " + e.getData().getFamilyInfo().getNickName());
                tvClubId.setText(String.format(ContextHelper.getString(R.string.club_id), e.getData().getFamilyInfo().getFamilyId()));
                tvFollowers.setText(String.format(ContextHelper.getString(R.string.fans_format), e.getData().getFamilyInfo().getSumFans()));
                tvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format), e.getData().getFamilyInfo().getNotice()));
            }
            // A null earnings list leaves the rows already shown; a non-null list replaces them
            // all.
            if (e.getData() != null && e.getData().getEarningList() != null) {
                mAdapter.setNewData(e.getData().getEarningList());
            }
        } else {
            // The event is posted and the toast shown before the listener runs, so they happen
            // even when no listener is set.
            EventBus.getDefault().post(new LevelHolder(1));
            ContextHelper.showToastFromResource(R.string.club_out_family, Toast.LENGTH_LONG);

            if (onLeaveListener != null) onLeaveListener.onLeave();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvClubMembers) {
            if (mFamilyLiveInfoBean != null) {
                startActivityFromFunction((activity) -> buildMembersIntent(activity));
            }
        } else if (id == R.id.tvGrounp) {
            if (mFamilyLiveInfoBean != null) {
                startActivityFromFunction((activity) -> buildGroupChatIntent(activity));
            }
        } else if (id == R.id.tvPolicy) {
            // The URL is built when tapped, from the current page setting.
            String rechargeUrl = HPChatContextHelper.getInstance().buildRechargeUrl(ShareSettingHelper.getInstance().getPageUrl10_1());
            startActivityFromFunction((activity) -> buildPolicyIntent(rechargeUrl, activity));
        }
    }

    private Intent buildMembersIntent(Activity activity) {
        // Passes the member count minus one, so a family of 10 members passes 9.
        return ActivityClubUsersList.createIntent(activity, 1, mFamilyLiveInfoBean.getFamilyId(), String.valueOf(mFamilyLiveInfoBean.getFamilyUid()), mFamilyLiveInfoBean.getMembersCount() - 1);
    }

    private Intent buildGroupChatIntent(Activity activity) {
        // The chat id is "group_" plus the team id, so team 42 gives "group_42".
        return ActivityChatTeam.newIntent(activity, "group_" + mFamilyLiveInfoBean.getTeamId());
    }

    private Intent buildPolicyIntent(String url, Activity activity) {
        // The browser title comes from the club_policy string.
        return ActivitySimpleBrowser.createIntent(getContext(), url, ContextHelper.getString(R.string.club_policy));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mViewModel == null) return;
        // Requests earnings for today's date formatted by TimeFormatter.formatDay, with 2 as the
        // second argument. Any exception is swallowed, so a failed request leaves the screen as it
        // was.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            mViewModel.loadEarningsByFamily(TimeFormatter.formatDay(calendar.getTime()), 2);
        } catch (Exception ignored) {

        }
    }
}
