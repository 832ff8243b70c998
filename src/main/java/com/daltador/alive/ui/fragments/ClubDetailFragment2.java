/*
 * Shows one club's detail page: apply and exit counts, earnings, and three horizontal six-slot
 * user rows (top streamers or top members depending on the club's region, members, fans), where
 * taps open full lists, profiles or stream info. initControls reads the arguments, creates a
 * ClubInfoPresenter and looks up every view, and onViewReady then configures those views, so it
 * relies on initControls having run first. Data arrives through showClubInfo or the three list
 * callbacks at the end, each replacing an adapter's contents wholesale. showClubInfo also stores
 * clubInfo, which every full-list navigation needs. isOwnProfile, fixed in onViewReady, decides
 * whether taps on real users do anything.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubDetailUsers;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.ClubUserInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module_interface.IClubUser;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvp.presenter.ClubInfoPresenter;
import com.daltador.alive.ui.activities.ActivityClubDailyEarnings;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityClubStreamsInfo;
import com.daltador.alive.ui.activities.ActivityClubUsersList;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.contract.ActivityView;
import app.contract.ProfileModuleView;

public class ClubDetailFragment2 extends ViewFragmentBase implements ProfileModuleView, View.OnClickListener {
    /**
     * Last successful club info response. It stays null until showClubInfo succeeds, and every
     * handler that opens a full list or the daily earnings screen checks it first, because the
     * intent builders read the club id, owner uid and counts from it.
     */
    private ClubInfoModule clubInfo;
    private AdapterClubDetailUsers membersAdapter;
    private AdapterClubDetailUsers streamersAdapter;
    private AdapterClubDetailUsers fansAdapter;
    /**
     * Club id from the "Id" argument, read in both initControls (defaulting to 0) and onViewReady.
     * It is copied into the stream info payload built on item taps.
     */
    private int clubId;
    /**
     * True only when the "UserId" argument is non-empty and equals the signed-in account's uid. It
     * controls whether the followers and member activity sections are shown, and whether taps on
     * real users in any row navigate anywhere.
     */
    private boolean isOwnProfile;
    /**
     * Filled only through setPresenter or attachPresenter. onAccountChanged dereferences it
     * without a check, so a presenter must be attached before the account can change.
     */
    private ActivityView presenter;
    private View membersView;
    private View followersView;
    private View streamersView;
    private RecyclerView fansRecycler;
    private RecyclerView streamersRecycler;
    private RecyclerView membersRecycler;
    private TextView dailyCreditsText;
    private TextView weeklyCreditsText;
    private TextView totalCreditsText;
    private TextView streamersCountText;
    private TextView membersCountText;
    private TextView fansCountText;
    private TextView exitCountText;
    private TextView applyCountText;
    private TextView topTitleView;
    /**
     * Always hidden by showClubInfo.
     */
    private View clubEarningsView;
    /**
     * Receives its click listener only inside showClubInfo, and only when the viewer owns the
     * club, so onClick never sees this id otherwise.
     */
    private View dailyEarningsView;
    private View memberActiveView;

    /**
     * Packs the club id and the profile owner's user id under "Id" and "UserId", the keys that
     * initControls and onViewReady read back.
     */
    public static ClubDetailFragment2 newInstance(int id, String userId) {
        Bundle args = new Bundle();
        args.putInt("Id", id);
        args.putString("UserId", userId);
        ClubDetailFragment2 fragment = new ClubDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_detail_item;
    }

    @Override
    protected void onViewReady() {
        // getString returns null when the key is absent. TextUtils.isEmpty treats null and empty
        // alike, so a missing, null or empty UserId all make isOwnProfile false.
        String userId = "";
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id");
            userId = getArguments().getString("UserId");
        }

        // Example: UserId "42" with a signed-in uid "42" shows the followers row and member
        // activity. UserId "7", or none at all, hides both.
        if (TextUtils.isEmpty(userId) || !Objects.equals(userId, getAccount().getProfile().getUid())) {
            isOwnProfile = false;
            followersView.setVisibility(View.GONE);
            memberActiveView.setVisibility(View.GONE);
        } else {
            isOwnProfile = true;
            followersView.setVisibility(View.VISIBLE);
            memberActiveView.setVisibility(View.VISIBLE);
        }

        // Each row scrolls horizontally and shows the shared empty layout while its list is empty.
        // That only happens when showClubInfo hands over an empty list, because the list callbacks
        // always pad to six entries.
        fansAdapter = new AdapterClubDetailUsers(new ArrayList<>());
        membersAdapter = new AdapterClubDetailUsers(new ArrayList<>());
        streamersAdapter = new AdapterClubDetailUsers(new ArrayList<>());
        membersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        streamersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fansRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fansAdapter.bindToRecyclerView(fansRecycler);
        streamersAdapter.bindToRecyclerView(streamersRecycler);
        membersAdapter.bindToRecyclerView(membersRecycler);

        fansAdapter.setEmptyView(R.layout.layout_club_detail_users_empty, fansRecycler);
        membersAdapter.setEmptyView(R.layout.layout_club_detail_users_empty, membersRecycler);
        streamersAdapter.setEmptyView(R.layout.layout_club_detail_users_empty, streamersRecycler);

        // A slot with a null avatar opens the full member list once clubInfo is loaded. A real
        // user opens that user's stream info, but only on one's own profile, and tapping one's own
        // entry does nothing.
        membersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IClubUser user = membersAdapter.getItem(position);
                // A placeholder slot (no avatar) opens the full list
                if (user != null && user.getAvatar() == null && clubInfo != null) {
                    startActivityFromFunction(activity -> createMembersIntent(activity));
                    return;
                }

                // The account uid string is parsed to an int so it can be compared with the item's
                // numeric uid.
                if (isOwnProfile) {
                    if (getAccount().getProfile().getUid() != null && user.getUid() == Integer.parseInt(getAccount().getProfile().getUid())) {
                        return;
                    }

                    // Copies the item's fields into a stream info bean tagged with this club's id.
                    // Gson turns the bean into the JSON string the stream info screen receives
                    // along with the uid. Items with a uid of 0 or below open nothing.
                    ClubStreamersModule.ListBean bean = new ClubStreamersModule.ListBean();
                    ClubStreamersModule.ListBean.UserBean innerUserBean = new ClubStreamersModule.ListBean.UserBean();
                    if (user != null && user.getUid() > 0) {
                        bean.setClubId(clubId);
                        innerUserBean.setUid(user.getUid());
                        innerUserBean.setAvatar(user.getAvatar());
                        innerUserBean.setNickname(user.getNickname());
                        innerUserBean.setFamily_dateline(user.getFamily_dateline());
                        innerUserBean.setFamily_gender(user.getGender());
                        innerUserBean.setAge(user.getAge());
                        innerUserBean.setFlag_circle(user.getFlag_circle());
                        bean.setUser(innerUserBean);
                        startActivityFromFunction(activity -> createStreamInfoIntent(user, bean, activity));
                    }
                }
            }

            // Full-list type 1, sized by the club's member count.
            private Intent createMembersIntent(Activity activity) {
                return ActivityClubUsersList.createIntent(activity, 1, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_user());
            }

            private static Intent createStreamInfoIntent(IClubUser user, ClubStreamersModule.ListBean bean, Activity activity) {
                return ActivityClubStreamsInfo.createIntent(activity, user.getUid(), new Gson().toJson(bean));
            }
        });

        // How a null-avatar slot is handled depends on the club's region: region 1 opens the top
        // streamers list and region 2 the top users list. For any other region the tap falls
        // through to the real-user path below.
        streamersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IClubUser user = streamersAdapter.getItem(position);
                // A placeholder slot (no avatar) opens the full list for the club's region
                if (user != null && user.getAvatar() == null && clubInfo != null) {
                    if (clubInfo.getInfo().getRegion() == 1) {
                        startActivityFromFunction(activity -> createStreamersIntent(activity));
                        return;
                    }

                    if (clubInfo.getInfo().getRegion() == 2) {
                        startActivityFromFunction(activity -> createBestUsersIntent(activity));
                        return;
                    }
                }

                // From here the logic is the same as in the member row.
                if (isOwnProfile) {
                    if (getAccount().getProfile().getUid() != null && user.getUid() == Integer.parseInt(getAccount().getProfile().getUid())) {
                        return;
                    }

                    ClubStreamersModule.ListBean bean = new ClubStreamersModule.ListBean();
                    ClubStreamersModule.ListBean.UserBean innerUserBean = new ClubStreamersModule.ListBean.UserBean();
                    if (user != null && user.getUid() > 0) {
                        bean.setClubId(clubId);
                        innerUserBean.setUid(user.getUid());
                        innerUserBean.setAvatar(user.getAvatar());
                        innerUserBean.setNickname(user.getNickname());
                        innerUserBean.setFamily_dateline(user.getFamily_dateline());
                        innerUserBean.setFamily_gender(user.getGender());
                        innerUserBean.setAge(user.getAge());
                        innerUserBean.setFlag_circle(user.getFlag_circle());
                        bean.setUser(innerUserBean);
                        startActivityFromFunction(activity -> createStreamInfoIntent(user, bean, activity));
                    }
                }
            }

            // List type 2, sized by sum_best_live, which matches the region 1 contents of this
            // row.
            private Intent createStreamersIntent(Activity activity) {
                return ActivityClubUsersList.createIntent(activity, 2, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_best_live());
            }

            // List type 4, sized by sum_best_user, for region 2.
            private Intent createBestUsersIntent(Activity activity) {
                return ActivityClubUsersList.createIntent(activity, 4, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_best_user());
            }

            private static Intent createStreamInfoIntent(IClubUser user, ClubStreamersModule.ListBean bean, Activity activity) {
                return ActivityClubStreamsInfo.createIntent(activity, user.getUid(), new Gson().toJson(bean));
            }
        });

        fansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IClubUser user = fansAdapter.getItem(position);
                // A placeholder slot (no avatar) opens the full list
                if (user != null && user.getAvatar() == null && clubInfo != null) {
                    startActivityFromFunction(activity -> createFansIntent(activity));
                    return;
                }

                // Unlike the other rows, tapping oneself here is not ignored: it opens one's own
                // profile screen, while any other uid opens that user's profile. The own uid comes
                // from CurrentSession rather than getAccount.
                if (isOwnProfile && user != null && user.getUid() > 0) {
                    // myUid is null when there is no profile, so isMyself is false and the tapped
                    // user's profile opens instead.
                    String myUid = CurrentSession.getCurrent().getProfile() != null ? CurrentSession.getCurrent().getProfile().getUid() : null;
                    boolean isMyself = String.valueOf(user.getUid()).equals(myUid);
                    if (isMyself) {
                        startActivityFromFunction(ActivityProfile::createIntent);
                    } else {
                        startActivityFromFunction(activity -> createProfileIntent(user, activity));
                    }
                }
            }

            // List type 3, sized by the fan count.
            private Intent createFansIntent(Activity activity) {
                return ActivityClubUsersList.createIntent(activity, 3, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_fans());
            }

            private static Intent createProfileIntent(IClubUser user, Activity activity) {
                return ActivityProfile.createIntentWithUserId(activity, String.valueOf(user.getUid()));
            }
        });
    }

    /**
     * Reads the arguments and creates the presenter before any view lookup. The presenter gets the
     * account, the club id and the UserId, which may be null.
     */
    @Override
    protected void initControls(View view) {
        String userId = "";
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id", 0);
            userId = getArguments().getString("UserId");
        }
        // The new presenter is not assigned here; the presenter field is set only when
        // setPresenter or attachPresenter is called.
        new ClubInfoPresenter(this, getAccount(), clubId, userId);

        applyCountText = view.findViewById(R.id.tvApplyUsers);
        exitCountText = view.findViewById(R.id.tvExitUsers);
        fansCountText = view.findViewById(R.id.tvClubFans);
        membersCountText = view.findViewById(R.id.tvClubMembers);
        streamersCountText = view.findViewById(R.id.tvClubStreamers);
        memberActiveView = view.findViewById(R.id.viewMemberActive);
        membersView = view.findViewById(R.id.viewClubMembers);
        streamersView = view.findViewById(R.id.viewClubStreamers);
        followersView = view.findViewById(R.id.viewClubFollowers);
        weeklyCreditsText = view.findViewById(R.id.tvWeeklyCredits);
        totalCreditsText = view.findViewById(R.id.tvTotalCredits);
        fansRecycler = view.findViewById(R.id.recyclerViewFans);
        streamersRecycler = view.findViewById(R.id.recyclerViewStreamers);
        membersRecycler = view.findViewById(R.id.recyclerViewMembers);
        clubEarningsView = view.findViewById(R.id.viewClubEarnings);
        dailyCreditsText = view.findViewById(R.id.tvDailyCredits);
        topTitleView = view.findViewById(R.id.tvTopTitle);
        // The members, followers and streamers headers and the apply and exit rows all route to
        // onClick. The daily earnings row is wired later, by showClubInfo.
        membersView.setOnClickListener(this);
        followersView.setOnClickListener(this);
        streamersView.setOnClickListener(this);
        dailyEarningsView = view.findViewById(R.id.viewDailyEarnings);
        view.findViewById(R.id.viewApply).setOnClickListener(this);
        view.findViewById(R.id.viewExit).setOnClickListener(this);
    }

    /**
     * Asks the attached presenter to reload club info for the new account.
     */
    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        presenter.loadClubInfo();
    }

    /**
     * Apply and exit open the review screen straight away. The other rows do nothing until
     * clubInfo is loaded. The streamers header follows the same region rule as its row: region 1
     * opens top streamers, region 2 top users, and any other region does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewApply) {
            startActivityFromFunction(activity -> createApplyIntent(activity));
        } else if (id == R.id.viewExit) {
            startActivityFromFunction(activity -> createExitIntent(activity));
        } else if (id == R.id.viewClubMembers) {
            if (clubInfo != null) {
                startActivityFromFunction(activity -> createMembersIntent(activity));
            }
        } else if (id == R.id.viewClubStreamers) {
            if (clubInfo != null) {
                if (clubInfo.getInfo().getRegion() == 1) {
                    startActivityFromFunction(activity -> createStreamersIntent(activity));
                } else if (clubInfo.getInfo().getRegion() == 2) {
                    startActivityFromFunction(activity -> createBestUsersIntent(activity));
                }
            }
        } else if (id == R.id.viewClubFollowers) {
            if (clubInfo != null) {
                startActivityFromFunction(activity -> createFansIntent(activity));
            }
        } else if (id == R.id.viewDailyEarnings) {
            if (clubInfo != null) {
                startActivityFromFunction(activity -> createDailyEarningsIntent(activity));
            }
        }
    }

    /**
     * Review screen in mode 1, opened from the apply row. The exit row opens mode 2 below.
     */
    private static Intent createApplyIntent(Activity activity) {
        return ActivityClubReview.createIntent(activity, 1);
    }

    private static Intent createExitIntent(Activity activity) {
        return ActivityClubReview.createIntent(activity, 2);
    }

    /**
     * These builders dereference clubInfo, so their callers check it for null first. Each one
     * passes a list type, the club id, the owner uid as a string and the count for that list: 1
     * for members, 2 for top streamers, 3 for fans, 4 for top users.
     */
    private Intent createMembersIntent(Activity activity) {
        return ActivityClubUsersList.createIntent(activity, 1, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_user());
    }

    private Intent createStreamersIntent(Activity activity) {
        return ActivityClubUsersList.createIntent(activity, 2, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_best_live());
    }

    private Intent createBestUsersIntent(Activity activity) {
        return ActivityClubUsersList.createIntent(activity, 4, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_best_user());
    }

    private Intent createFansIntent(Activity activity) {
        return ActivityClubUsersList.createIntent(activity, 3, clubInfo.getInfo().getId(), String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getSum_fans());
    }

    /**
     * Passes the owner uid as a string plus the club id. It is reachable only for the club owner,
     * since the row is otherwise hidden and has no listener.
     */
    private Intent createDailyEarningsIntent(Activity activity) {
        return ActivityClubDailyEarnings.createIntent(activity, String.valueOf(clubInfo.getInfo().getUid()), clubInfo.getInfo().getId());
    }

    /**
     * Casts any presenter object to ActivityView; an object of any other type throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ActivityView) presenter);
    }

    /**
     * Registers the presenter as an observer of this fragment's lifecycle, so it receives the
     * fragment's lifecycle events.
     */
    public void attachPresenter(ActivityView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showAvatarPreview(String error) {

    }

    @Override
    public void onAvatarUploaded(String result) {

    }

    @Override
    public void showUploadProgress(String data) {

    }

    @Override
    public void showTeamInfo(TeamInfoModule module) {

    }

    @Override
    public void onFollowChanged(EmptyModule module) {

    }

    @Override
    public void onTeamAdded(TeamInfoModule module) {

    }

    @Override
    public void onClubEdited(EmptyModule module) {

    }

    /**
     * An unsuccessful response is ignored entirely, leaving the earlier data and clubInfo as they
     * were. A successful one is stored, which enables the navigation that needs it.
     */
    @Override
    public void showClubInfo(ClubInfoModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            ClubInfoModule clubInfoModule = module;
            clubInfo = clubInfoModule;
            // When apply_sum is missing, both counts show 0.
            if (clubInfoModule.getInfo().getApply_sum() != null) {
                applyCountText.setText(String.valueOf(clubInfoModule.getInfo().getApply_sum().getSum_into()));
                exitCountText.setText(String.valueOf(clubInfoModule.getInfo().getApply_sum().getSum_exit()));
            } else {
                applyCountText.setText(String.valueOf(0));
                exitCountText.setText(String.valueOf(0));
            }

            // Non-empty lists are padded with placeholders up to six slots
            if (clubInfoModule.getInfo().getRegion() == 1) {
                // The region picks both the title and the source list for the streamers row:
                // live_list for region 1, user_list for region 2. Any other region leaves the
                // title and the row unchanged.
                topTitleView.setText(ContextHelper.getString(R.string.top_streamers));
                // A null list leaves the row's current data in place.
                if (clubInfoModule.getLive_list() != null) {
                    List<IClubUser> streamers = new ArrayList<>(clubInfoModule.getLive_list());
                    if (!streamers.isEmpty()) {
                        // Example: 4 streamers get 2 fillers, making 6 slots. A list of 8 stays at
                        // 8, because nothing here trims. An empty list stays empty, so the row's
                        // empty view appears.
                        for (int i = streamers.size(); i < 6; i++) {
                            streamers.add(new ClubUserInfo());
                        }
                    }
                    streamersAdapter.setNewData(streamers);
                }
            } else if (clubInfoModule.getInfo().getRegion() == 2) {
                topTitleView.setText(ContextHelper.getString(R.string.top_members));
                if (clubInfoModule.getUser_list() != null) {
                    List<IClubUser> streamers = new ArrayList<>(clubInfoModule.getUser_list());
                    if (!streamers.isEmpty()) {
                        for (int i = streamers.size(); i < 6; i++) {
                            streamers.add(new ClubUserInfo());
                        }
                    }
                    streamersAdapter.setNewData(streamers);
                }
            }

            // The member and fan rows follow the same null and padding rules.
            if (clubInfoModule.getMember_list() != null) {
                List<IClubUser> members = new ArrayList<>(clubInfoModule.getMember_list());
                if (!members.isEmpty()) {
                    for (int i = members.size(); i < 6; i++) {
                        members.add(new ClubUserInfo());
                    }
                }
                membersAdapter.setNewData(members);
            }

            if (clubInfoModule.getFans_list() != null) {
                List<IClubUser> fans = new ArrayList<>(clubInfoModule.getFans_list());
                if (!fans.isEmpty()) {
                    for (int i = fans.size(); i < 6; i++) {
                        fans.add(new ClubUserInfo());
                    }
                }
                fansAdapter.setNewData(fans);
            }

            // The daily earnings row is shown, and given its click listener, only when the club
            // owner's uid, as a string, equals the current session's uid.
            clubEarningsView.setVisibility(View.GONE);
            if (String.valueOf(clubInfoModule.getInfo().getUid()).equals(CurrentSession.getCurrent().getProfile().getUid())) {
                dailyEarningsView.setOnClickListener(this);
                dailyEarningsView.setVisibility(View.VISIBLE);
            } else {
                dailyEarningsView.setVisibility(View.GONE);
            }

            // Weekly, total and daily earnings are formatted with the same charm_format2 pattern.
            weeklyCreditsText.setText(String.format(ContextHelper.getString(R.string.charm_format2), clubInfoModule.getInfo().getPeriod_earning()));
            totalCreditsText.setText(String.format(ContextHelper.getString(R.string.charm_format2), clubInfoModule.getInfo().getTotal_earning()));
            dailyCreditsText.setText(String.format(ContextHelper.getString(R.string.charm_format2), clubInfoModule.getInfo().getDay_earning()));
            // The streamers count uses sum_best_live for region 1 and sum_best_user for every
            // other region.
            streamersCountText.setText(String.valueOf(clubInfoModule.getInfo().getRegion() == 1 ? clubInfoModule.getInfo().getSum_best_live() : clubInfoModule.getInfo().getSum_best_user()));
            // The displayed member count is sum_user plus one; for example, sum_user 9 displays
            // 10.
            membersCountText.setText(String.valueOf(clubInfoModule.getInfo().getSum_user() + 1));
            fansCountText.setText(String.valueOf(clubInfoModule.getInfo().getSum_fans()));
        }
    }

    /**
     * Unlike showClubInfo, this always gives the fan row exactly six entries: the first six items,
     * padded with blank ClubFansModule.ListBean entries. For example, 9 fans show the first 6, 2
     * fans get 4 fillers, and none gives 6 fillers, so the empty view never appears. The module
     * must be a ClubFansModule, or the cast throws.
     */
    public void onFansListLoaded(BaseModule module) {
        ClubFansModule clubFansModule = (ClubFansModule) module;
        List<IClubUser> fansList = new ArrayList<>(clubFansModule.getList().subList(0, Math.min(6, clubFansModule.getList().size())));
        for (int i = fansList.size(); i < 6; i++) {
            fansList.add(new ClubFansModule.ListBean());
        }

        fansAdapter.setNewData(fansList);
    }

    /**
     * The same six-slot trim and padding, but the ClubFansModule list goes to the member row, not
     * the fan row.
     */
    public void onFansLoaded(BaseModule module) {
        ClubFansModule clubFansModule = (ClubFansModule) module;
        List<IClubUser> membersList = new ArrayList<>(clubFansModule.getList().subList(0, Math.min(6, clubFansModule.getList().size())));
        for (int i = membersList.size(); i < 6; i++) {
            membersList.add(new ClubFansModule.ListBean());
        }

        membersAdapter.setNewData(membersList);
    }

    /**
     * The same six-slot trim and padding for the streamers row, fed from a ClubStreamersModule and
     * padded with ClubStreamersModule.ListBean fillers.
     */
    public void onStreamersLoaded(BaseModule module) {

        ClubStreamersModule clubStreamersModule = (ClubStreamersModule) module;
        List<IClubUser> streamersList = new ArrayList<>(clubStreamersModule.getList().subList(0, Math.min(6, clubStreamersModule.getList().size())));
        for (int i = streamersList.size(); i < 6; i++) {
            streamersList.add(new ClubStreamersModule.ListBean());
        }

        streamersAdapter.setNewData(streamersList);
    }
}
