/*
 * Shows one club's header (avatar, name, id, fan count and notice), a paged member list with live
 * members placed first, and either a group-chat button or a follow button. onViewReady wires the
 * click handlers and the adapter, obtains ClubsLiveViewModel, subscribes to its LiveData, and then
 * requests club info and the first member page for the id from the arguments. A club-info result
 * fills the header, reports a type to the listener, sets the follow state and, when the club has a
 * team, requests team info. The team-info result then picks which of the two buttons is visible.
 * loadType is shared between the load-more callback and onMembersLoaded, and it decides whether an
 * incoming page replaces the list or is appended to it.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubMembersUser;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubMember;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.github.siyamed.shapeimageview.RoundedImageView;

import glidetargets.AvatarImageTarget;

import java.util.ArrayList;
import java.util.List;

public class ClubMembersFragment extends ViewFragmentBase implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private ClubsLiveViewModel viewModel;

    private LinearLayout groupLayout;

    private LinearLayout followLayout;

    private ImageView followIcon;

    private TextView followText;


    private RecyclerView recyclerView;

    private RoundedImageView avatarImage;

    private TextView nameText;

    private TextView idText;

    private TextView noticeText;

    private TextView fansText;


    /**
     * Stays null until a team-info result arrives, and the group button checks it before opening
     * the chat.
     */
    private TeamInfoModule teamInfo;

    /**
     * Set only when a club-info result carries info, and the follow button does nothing while it
     * is null.
     */
    private ClubInfoModule.InfoBean clubInfo;

    private ActivityClubMember.OnTypeChangeListener listener;

    private AdapterClubMembersUser adapter;

    /**
     * The follow state currently shown on the button, and passed back to the view model on each
     * follow tap.
     */
    private boolean isFollowing = false;


    String value = "";

    /**
     * Filled from the "Id" argument in onViewReady and reused for every later members page and
     * follow toggle.
     */
    private int clubId = 0;

    /**
     * TYPE_NONE or TYPE_REFRESH makes the next members result replace the list, while TYPE_LOAD,
     * set by load-more, makes it append.
     */
    LoadType loadType = LoadType.TYPE_NONE;

    /**
     * Registers all observers with this fragment as lifecycle owner, so callbacks reach the views
     * found in initControls.
     */
    private void observeViewModel() {
        if (viewModel != null) {
            viewModel.followState.observe(this, isFollowed -> onFollowChanged(isFollowed));
            viewModel.clubMembers.observe(this, clubMembers -> onMembersLoaded(clubMembers));
            viewModel.clubInfo.observe(this, clubInfo -> onClubInfoLoaded(clubInfo));
        }
        viewModel.teamInfo.observe(this, new Observer() {
            @Override
            public void onChanged(Object module) {
                handleTeamInfo((TeamInfoModule) module);
            }

            // The group button is shown only when the module, its team user and a positive
            // team-user id are all present; a null module falls back to the follow button.
            public void handleTeamInfo(TeamInfoModule module) {
                teamInfo = module;
                if (module != null && module.getTeam_user() != null && module.getTeam_user().getId() > 0) {
                    groupLayout.setVisibility(View.VISIBLE);
                    followLayout.setVisibility(View.GONE);
                } else {
                    groupLayout.setVisibility(View.GONE);
                    followLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the adapter with an empty list, so rows appear only once the first members result
     * calls setNewData.
     */
    private void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterClubMembersUser(new ArrayList<>());
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
        // Load-more asks for the next page of the same club, and onMembersLoaded appends it
        // because loadType is now TYPE_LOAD.
        adapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) () -> {
            loadType = LoadType.TYPE_LOAD;
            viewModel.loadClubMembers(loadType, clubId);
        }, recyclerView);
        adapter.setListener(new AdapterClubMembersUser.OnAvatarClickListener() {
            private Intent profile(ClubMembersModule.ListBean item, Activity activity) {
                return ActivityProfile.createIntentWithUserId(activity, String.valueOf(item.getUid()));
            }

            @Override
            public void onAvatarClick(ClubMembersModule.ListBean item) {
                // Opens the profile when the account uid is null or differs from the tapped
                // member's uid, so tapping one's own avatar does nothing; a non-numeric account
                // uid would make Integer.parseInt throw.
                if (!(getAccount().getProfile().getUid() != null) || item.getUid() != Integer.parseInt(getAccount().getProfile().getUid()))
                    startActivityFromFunction(activity -> profile(item, activity));
            }
        });
    }


    private void updateFollowState(boolean isFollowed) {
        if (isFollowed) {
            followIcon.setImageResource(R.drawable.ic_followed_white);
            followText.setText(ContextHelper.getString(R.string.has_been_followed));
            followLayout.setBackgroundResource(R.drawable.background_642b89_20);
        } else {
            followIcon.setImageResource(R.drawable.ic_follow_white);
            followText.setText(ContextHelper.getString(R.string.follow));
            followLayout.setBackgroundResource(R.drawable.bg_purple_gradient_corner25);
        }
    }

    /**
     * A null emission is ignored, and a non-null value is stored negated, so an emitted true shows
     * the not-followed icon, text and background.
     */
    private void onFollowChanged(Boolean isFollowed) {
        if (isFollowed != null) {
            isFollowing = !isFollowed;
            updateFollowState(isFollowing);
        }
    }


    /**
     * Builds one page of rows from list and live_list, then replaces or appends them according to
     * loadType; a null module changes nothing.
     */
    private void onMembersLoaded(ClubMembersModule module) {
        if (module != null) {
            List<ClubMembersModule.ListBean> battleListBeans = new ArrayList<>();
            // Live members come first in list order, followed by the members that are not live
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                for (ClubMembersModule.LiveListBean liveListBean : module.getLive_list()) {
                    ClubMembersModule.ListBean listBean = new ClubMembersModule.ListBean();
                    listBean.setGender(liveListBean.getUser().getGender());
                    listBean.setUid(liveListBean.getUser().getUid());
                    listBean.setNickname(liveListBean.getUser().getNickname());
                    listBean.setFamily_credits(liveListBean.getUser().getFamily_credits());
                    listBean.setIs_open(true);
                    listBean.setPlay_flv(liveListBean.getPlay_flv());
                    listBean.setAvatar(liveListBean.getUser().getAvatar());
                    listBean.setAnchorLevel(liveListBean.getAnchorLevel());
                    for (ClubMembersModule.ListBean listModel : module.getList()) {
                        if (liveListBean.getUid() == listModel.getUid()) {
                            battleListBeans.add(listBean);
                            break;
                        }
                    }
                }
                List<ClubMembersModule.ListBean> listBeanList = new ArrayList<>();
                for (ClubMembersModule.ListBean listModel : module.getList()) {
                    for (ClubMembersModule.ListBean battleListBean : battleListBeans) {
                        if (battleListBean.getUid() == listModel.getUid()) {
                            listBeanList.add(battleListBean);
                            break;
                        }
                    }
                }
                for (ClubMembersModule.ListBean listModel : module.getList()) {
                    boolean needAdd = true;
                    for (ClubMembersModule.LiveListBean liveListBean : module.getLive_list()) {
                        if (liveListBean.getUid() == listModel.getUid()) {
                            needAdd = false;
                            break;
                        }
                    }
                    if (needAdd) {
                        listBeanList.add(listModel);
                    }
                }
                adapter.setNewData(listBeanList);
            } else {
                for (ClubMembersModule.LiveListBean liveListBean : module.getLive_list()) {
                    ClubMembersModule.ListBean listBean = new ClubMembersModule.ListBean();
                    listBean.setGender(liveListBean.getUser().getGender());
                    listBean.setUid(liveListBean.getUser().getUid());
                    listBean.setNickname(liveListBean.getUser().getNickname());
                    listBean.setFamily_credits(liveListBean.getUser().getFamily_credits());
                    listBean.setIs_open(true);
                    listBean.setPlay_flv(liveListBean.getPlay_flv());
                    listBean.setAvatar(liveListBean.getUser().getAvatar());
                    listBean.setAnchorLevel(liveListBean.getAnchorLevel());
                    for (ClubMembersModule.ListBean listModel : module.getList()) {
                        if (liveListBean.getUid() == listModel.getUid()) {
                            battleListBeans.add(listBean);
                            break;
                        }
                    }
                }
                List<ClubMembersModule.ListBean> listBeanList = new ArrayList<>();
                for (ClubMembersModule.ListBean listModel : module.getList()) {
                    for (ClubMembersModule.ListBean battleListBean : battleListBeans) {
                        if (battleListBean.getUid() == listModel.getUid()) {
                            listBeanList.add(battleListBean);
                            break;
                        }
                    }
                }
                for (ClubMembersModule.ListBean listModel : module.getList()) {
                    boolean needAdd = true;
                    for (ClubMembersModule.LiveListBean liveListBean : module.getLive_list()) {
                        if (liveListBean.getUid() == listModel.getUid()) {
                            needAdd = false;
                            break;
                        }
                    }
                    if (needAdd) {
                        listBeanList.add(listModel);
                    }
                }
                adapter.addData(listBeanList);
            }
            // Paging stops when a page's list is empty, even if live_list was not.
            if (module.getList().size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Fills the header only when info is present, though getSelf is read on every result.
     */
    private void onClubInfoLoaded(ClubInfoModule module) {
        if (module.getInfo() != null) {
            clubInfo = module.getInfo();
            com.bumptech.glide.Glide.with(ClubMembersFragment.this).asBitmap().load(clubInfo.getAvatar()).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(new AvatarImageTarget(avatarImage));
            nameText.setText(clubInfo.getName());
            idText.setText(String.format(ContextHelper.getString(R.string.club_id), clubInfo.getId()));
            fansText.setText(String.format(ContextHelper.getString(R.string.fans_format), clubInfo.getSum_fans()));
            noticeText.setText(String.format(ContextHelper.getString(R.string.announcement_format), clubInfo.getNotice()));
        }
        // Reports type 2 only when the self parent_uid is non-zero and equals the club's uid, and
        // 0 in every other case, including missing info.
        if (module.getSelf().getParent_uid() != 0) {
            if (module.getInfo() != null && module.getSelf().getParent_uid() == module.getInfo().getUid()) {
                if (listener != null) {
                    listener.onTypeChanged(2);
                }
            } else {
                if (listener != null) {
                    listener.onTypeChanged(0);
                }
            }
        } else {
            if (listener != null) {
                listener.onTypeChanged(0);
            }
        }
        // A positive team id starts a team-info request whose result sets the button visibility;
        // otherwise the follow button is shown straight away.
        if (module.getInfo() != null && module.getInfo().getTeam_id() > 0) {
            viewModel.loadTeamInfo(module.getInfo().getTeam_id());
        } else {
            groupLayout.setVisibility(View.GONE);
            followLayout.setVisibility(View.VISIBLE);
        }
        // Every club-info result overwrites the follow state with is_follow, which replaces any
        // value set earlier by onFollowChanged.
        isFollowing = module.isIs_follow();
        updateFollowState(isFollowing);
    }

    /**
     * The chat id is "group_" followed by the team tid, and onClick calls this only after checking
     * that teamInfo and its info are non-null.
     */
    private Intent createTeamChatIntent(Activity activity) {
        return ActivityChatTeam.newIntent(activity, "group_" + teamInfo.getInfo().getTid());
    }

    /**
     * Reads the play URL, uid and avatar from the adapter row at the tapped position when the
     * activity is created.
     */
    private Intent createLivePlayIntent(int position, Activity activity) {
        return ActivityLivePlay.createLivePlayIntentBasic(activity, adapter.getItem(position).getPlay_flv(), adapter.getItem(position).getUid()
                , adapter.getItem(position).getAvatar());
    }

    /**
     * Stores the club id under the key "Id", which onViewReady reads with a default of 0.
     */
    public static ClubMembersFragment newInstance(int id) {
        Bundle args = new Bundle();
        ClubMembersFragment fragment = new ClubMembersFragment();
        args.putInt("Id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_clubs_member;
    }

    @Override
    protected void onViewReady() {
        groupLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        setupAdapter();
        viewModel = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        observeViewModel();


        // Without arguments, clubId stays 0 and no club info or members are requested.
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id", 0);
            viewModel.loadClubInfo(clubId);
            // Resetting to TYPE_NONE makes the first members result replace the adapter's empty
            // list instead of appending to it.
            loadType = LoadType.TYPE_NONE;
            viewModel.loadClubMembers(loadType, clubId);
        }
    }

    /**
     * Every view used by the observers and click handlers is looked up here, so these lookups must
     * finish before onViewReady runs.
     */
    @Override
    protected void initControls(View view) {
        recyclerView = view.findViewById(R.id.rvClubMember);
        avatarImage = view.findViewById(R.id.ivImage);
        nameText = view.findViewById(R.id.tvClubName);
        fansText = view.findViewById(R.id.tvFollowers);
        idText = view.findViewById(R.id.tvCulbId);
        groupLayout = view.findViewById(R.id.llGrounp);
        noticeText = view.findViewById(R.id.tvNotice);
        followLayout = view.findViewById(R.id.llFollow);
        followIcon = view.findViewById(R.id.ivFollow);
        followText = view.findViewById(R.id.tvFollow);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.llGrounp) {
            if (teamInfo != null && teamInfo.getInfo() != null) {
                startActivityFromFunction(activity -> createTeamChatIntent(activity));
            }
        } else if (viewId == R.id.llFollow) {
            // The follow toggle is ignored until club info has loaded, and the displayed state is
            // passed so the view model receives the current direction.
            if (clubInfo != null) {
                viewModel.toggleClubFollow(clubId, isFollowing);
            }
        }
    }

    /**
     * Any child click in any row opens live playback for that row's member.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        startActivityFromFunction(activity -> createLivePlayIntent(position, activity));
    }

    /**
     * The listener may stay null, because every call to it is guarded, but it receives a type only
     * if set before the club-info result arrives.
     */
    public void setMemberListener(ActivityClubMember.OnTypeChangeListener listener) {
        this.listener = listener;
    }
}
