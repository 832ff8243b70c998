/*
 * Drives a club home screen: a two-column grid of recommended clubs, a card for the user's own
 * club, a strip of the top three ranked club avatars, and a create/join popup menu. A bound
 * LiveStateView presenter loads the user's self data first. showUserSelf then stores it, tags the
 * menu and club views with it, fills the club card, and only then requests recommendations, which
 * showRecommended puts into the adapter. Rank data comes from a RankClubViewModel obtained with
 * the host activity and is observed as LiveData. A presenter must be bound before onViewReady,
 * which calls it straight away.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubHeat;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.GridSpaingItemDecoration;
import com.daltador.alive.databinding.LayoutListEmptyBinding;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvvm.RankClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityClubRank;
import com.daltador.alive.ui.activities.ActivityClubSearch;
import com.daltador.alive.ui.activities.ActivityNewClubCreate;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.utils.ClubRouter;
import com.github.siyamed.shapeimageview.RoundedImageView;

import glidetargets.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import errors.ActivityUtils;

import app.contract.LiveStateView;
import app.contract.ModuleListView;

public class ClubHomeFragment extends ViewFragmentBase implements
        ModuleListView, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Set through bindPresenter or setPresenter; every load, refresh and join request goes through
     * it.
     */
    private LiveStateView presenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView wordText;
    private View emptyView;
    private FrameLayout frameContainer;

    private AdapterClubHeat clubAdapter;

    private RoundedImageView clubAvatar;
    private LinearLayout clubLayout;
    private ControlTextView nameText;
    private ControlTextView idText;
    private ControlTextView fansText;
    private ControlTextView noticeText;
    private ImageView tipImage;

    private View popupView;
    private View createMenu;
    private View joinMenu;

    private View rankView;
    /**
     * The three rank avatar views, in rank order; showRankAvatars fills at most this many.
     */
    private List<ImageView> rankAvatars;

    private RankClubViewModel rankViewModel;


    /**
     * The last successful self data from showUserSelf; it is null until then, and onItemChildClick
     * ignores taps while it is null.
     */
    private UserSelfModule.SelfBean self;

    /**
     * Loads the rank only when rankClub.getValue() returns null, so data already held by the ViewModel is
     * reused when the view is rebuilt.
     */
    private void requestRankIfEmpty() {
        if (rankViewModel == null) {
            return;
        }

        if (rankViewModel.rankClub.getValue() == null) {
            rankViewModel.loadRankClub();
        }
    }

    /**
     * Skipped if the ViewModel has not been obtained yet. Each rank value is a
     * RankClubModule.DataBean and is shown as it arrives.
     */
    private void observeRankData() {
        if (rankViewModel != null) {
            rankViewModel.rankClub.observe(this,
                    rankClubData -> showRankAvatars(rankClubData));
        }
    }

    /**
     * The argument bundle is empty; nothing in this class reads it.
     */
    public static ClubHomeFragment newInstance() {
        Bundle args = new Bundle();
        ClubHomeFragment fragment = new ClubHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registering the presenter on this fragment's lifecycle lets it receive the fragment's
     * lifecycle events; setPresenter also ends here.
     */
    public void bindPresenter(LiveStateView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_empty;
    }

    @Override
    protected void onViewReady() {
        // A swipe reloads both recommendations and self data; the spinner is stopped in
        // showRecommended.
        refreshLayout.setOnRefreshListener(this::refreshData);
        // The adapter starts empty and is filled by showRecommended; the empty view shows until
        // then.
        clubAdapter = new AdapterClubHeat(new ArrayList<>());
        clubAdapter.bindToRecyclerView(recyclerView);
        clubAdapter.setOnItemChildClickListener(this);
        clubAdapter.setOnItemClickListener(this);
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        clubAdapter.setEmptyView(emptyBinding.getRoot());
        // The footer holds the recommendation-limit text and stays below the grid whatever the
        // data.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_club_item_footer, null);
        TextView tvShowLimit = footerView.findViewById(R.id.tvShowLimit);
        tvShowLimit.setText(getString(R.string.club_recommend_limit));
        clubAdapter.setFooterView(footerView);

        // Starts the load chain: a successful self result makes showUserSelf request
        // recommendations.
        presenter.loadUserSelf();

        // 获取 ViewModel 并加载榜单数据
        rankViewModel = ViewModelHelper.getInstance().get(RankClubViewModel.class, requireActivity());
        observeRankData();   // 监听 LiveData
        requestRankIfEmpty();
    }

    @Override
    protected void initControls(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // A two-column grid with indent_8 spacing between items.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpaingItemDecoration(getResources().getDimensionPixelSize(R.dimen.indent_8), false));

        wordText = (TextView) view.findViewById(R.id.tvWord);

        emptyView = view.findViewById(R.id.viewEmpty);
        frameContainer = (FrameLayout) view.findViewById(R.id.frameContainer);

        clubAvatar = (RoundedImageView) view.findViewById(R.id.ivImage);
        nameText = (ControlTextView) view.findViewById(R.id.tvName);
        idText = (ControlTextView) view.findViewById(R.id.tvId);
        fansText = (ControlTextView) view.findViewById(R.id.tvFans);
        noticeText = (ControlTextView) view.findViewById(R.id.tvNotice);
        clubLayout = (LinearLayout) view.findViewById(R.id.llClub);
        tipImage = (ImageView) view.findViewById(R.id.ivTip);

        rankView = view.findViewById(R.id.viewClubRank);
        rankAvatars = new ArrayList<>();
        rankAvatars.add((ImageView) view.findViewById(R.id.ivClubAvatar1));
        rankAvatars.add((ImageView) view.findViewById(R.id.ivClubAvatar2));
        rankAvatars.add((ImageView) view.findViewById(R.id.ivClubAvatar3));

        popupView = view.findViewById(R.id.viewPopup);
        createMenu = view.findViewById(R.id.llMenuCreate);
        joinMenu = view.findViewById(R.id.llMenuJoin);

        // Every listener below goes to onClick; the root view has no case of its own, so tapping
        // it falls to the last branch and closes the popup.
        rankView.setOnClickListener(this);
        clubLayout.setOnClickListener(this);
        wordText.setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        tipImage.setOnClickListener(this);
        createMenu.setOnClickListener(this);
        joinMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnSearch || id == R.id.tvWord) {
            startActivityFromFunction(ActivityClubSearch::createIntent);
        } else if (id == R.id.llClub) {
            // 进入公会详情
            if (view.getTag() != null) {
                // The tag is the SelfBean set in showUserSelf, and the card is shown only when the
                // parent family's status is 100.
                UserSelfModule.SelfBean self = (UserSelfModule.SelfBean) view.getTag();
                // Arguments: parent family uid, the signed-in user's uid, parent family id, and
                // the family id last stored in PowerConfig.
                ClubRouter.openClubPage(getContext(), self.getParent_family().getUid(), getAccount().getProfile().getUid(), self.getParent_family().getId(), PowerConfig.getInstance().getFamilyId());
            }
        } else if (id == R.id.viewClubRank) {
            // 进入公会榜单
            startActivityFromFunction(ActivityClubRank::createIntent);
        } else if (id == R.id.llMenuCreate) {
            // The tag is null until showUserSelf succeeds, so taps before then do nothing.
            if (view.getTag() != null) {
                popupView.setVisibility(View.GONE);
                UserSelfModule.SelfBean self = (UserSelfModule.SelfBean) view.getTag();
                // Statuses 1 and 2 and the fallback branch all pass the family status to
                // ActivityNewClubCreate; status 100 opens the parent club's page instead.
                if (self.getFamily().getStatus() == 1 || self.getFamily().getStatus() == 2) {
                    startActivityFromFunction(activity -> createClubIntent(self, activity));
                } else if (self.getFamily().getStatus() == 100) {
                    ClubRouter.openClubPage(getContext(), self.getParent_family().getUid(), getAccount().getProfile().getUid(), self.getParent_family().getId(), PowerConfig.getInstance().getFamilyId());
                } else {
                    startActivityFromFunction(activity -> createClubIntentFromSelf(self, activity));
                }
            }
        } else if (id == R.id.llMenuJoin) {
            // Joining is handled entirely by the presenter.
            presenter.requestJoinClub();
        } else if (id == R.id.ivBack) {
            if (getActivity() != null)
                ActivityUtils.finishActivity(getActivity());
        } else if (id == R.id.ivTip) {
            // The tip icon toggles the popup menu.
            popupView.setVisibility(popupView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            // Any other registered view only hides the popup.
            popupView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加公会
     */
    @Override
    public void showFamilyCheck(int operType, String familyName, int familyId, int applyId) {
        // Forwards the presenter's operation type and family details unchanged to ActivityAddClub.
        startActivityFromFunction(activity -> createAddClubIntent(operType, familyName, familyId, applyId, activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showUserSelf(UserSelfModule result) {
        // On failure nothing on screen changes and no recommendations are requested from here.
        if (HttpStatusHelp.isSuccess(result)) {
            UserSelfModule userSelfModule = result;
            self = userSelfModule.getSelf();
            // Stores the returned settings in the shared ShareSettingHelper instance before the
            // view is updated.
            ShareSettingHelper.getInstance().setSetting(userSelfModule.getSetting());
            // The tags carry the SelfBean to onClick, which reads it back instead of using the
            // field.
            createMenu.setTag(userSelfModule.getSelf());
            joinMenu.setTag(userSelfModule.getSelf());

            clubLayout.setTag(userSelfModule.getSelf());
            // The club card shows only for an existing parent family with status 100; otherwise
            // the tip icon is shown so the create/join popup can be opened.
            if (userSelfModule.getSelf().getParent_family() != null && userSelfModule.getSelf().getParent_family().getStatus() == 100) {
                clubLayout.setVisibility(View.VISIBLE);
                tipImage.setVisibility(View.GONE);
                // The avatar loads as a bitmap resized to 52 dp square, and the placeholder is
                // also shown on error.
                UserSelfModule.SelfBean.FamilyBean family = userSelfModule.getSelf().getParent_family();
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .asBitmap().load(family.getAvatar()).placeholder(R.drawable.ic_live_placeholder))
                        .error(R.drawable.ic_live_placeholder)).override((int) My.Device.dpToPixels(52), (int) My.Device.dpToPixels(52)))
                        .into(new ImageViewTarget(clubAvatar));
                nameText.setText(family.getName());
                idText.setText(String.format(ContextHelper.getString(R.string.club_id), family.getId()));
                // The padded bar is placed before the formatted fan count.
                fansText.setText("      |      " + String.format(ContextHelper.getString(R.string.fans_format), family.getSum_fans()));
                noticeText.setText(String.format(ContextHelper.getString(R.string.announcement_format), family.getNotice()));

                // Ids of 0 or below are stored as 0; onClick and onItemClick pass this stored id
                // on. The else branch below leaves the stored id unchanged.
                if (family.getId() > 0) {
                    PowerConfig.getInstance().putFamilyId(family.getId());
                } else {
                    PowerConfig.getInstance().putFamilyId(0);
                }

            } else {
                clubLayout.setVisibility(View.GONE);
                tipImage.setVisibility(View.VISIBLE);
            }
            // The adapter gets both the parent and the applied family; either may be null at this
            // point.
            clubAdapter.setFamilies(userSelfModule.getSelf().getParent_family(), userSelfModule.getSelf().getApply_family());

            // Recommendations are requested only after the self data has been applied.
            presenter.loadClubRecommend();
        }
    }


    @Override
    public void showRecommended(ClubRecommendModule result) {

        // The spinner stops in both cases, but the list is replaced only on success.
        if (HttpStatusHelp.isSuccess(result)) {
            refreshLayout.setRefreshing(false);
            ClubRecommendModule clubRecommendModule = result;
            clubAdapter.setNewData(clubRecommendModule.getList());
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFollowResult(BaseModule result, int position) {
        if (HttpStatusHelp.isSuccess(result)) {
            // The message is chosen from the follow flag before it is flipped: a true flag means
            // the follow was just cancelled.
            ContextHelper.showToastFromResource(clubAdapter.getItem(position).isIs_follow() ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
            clubAdapter.getItem(position).setIs_follow(!clubAdapter.getItem(position).isIs_follow());
            // A full refresh is done after the single item's flag changes.
            clubAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Both loads run. A successful self result makes showUserSelf call loadClubRecommend again, so
     * recommendations are requested twice.
     */
    private void refreshData() {
        presenter.loadClubRecommend();
        presenter.loadUserSelf();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ClubRecommendModule.ListBean datum = clubAdapter.getItem(position);
        if (datum != null && self != null) {
            // Already in a club (parent id above 0): tapping that same club shows already joined,
            // and any other club shows join declined.
            if (self.getParent_family() != null && self.getParent_family().getId() > 0) {
                if (self.getParent_family().getId() == datum.getId()) {
                    ContextHelper.showToastFromResource(R.string.club_already_join, Toast.LENGTH_LONG);
                } else {
                    ContextHelper.showToastFromResource(R.string.club_join_decline, Toast.LENGTH_LONG);
                }
            } else if (self.getApply_family() != null && self.getApply_family().getId() > 0) {
                // With a pending application, the apply page opens when the application is to this
                // club with status 1, or when the status is 2 or 3 for any club. For example,
                // apply status 2 for club 7 while tapping club 9 still opens it; status 1 for club
                // 7 while tapping club 9 is declined.
                if ((self.getApply_family().getId() == datum.getId() && self.getApply_family().getApply().getStatus() == 1)
                        || self.getApply_family().getApply().getStatus() == 2
                        || self.getApply_family().getApply().getStatus() == 3) {

                    startActivityFromFunction(activity -> createApplyJoinIntent(activity));
                } else {
                    ContextHelper.showToastFromResource(R.string.club_join_decline, Toast.LENGTH_LONG);
                }
            } else {

                // This only logs the apply status; the flow continues below either way.
                if (self.getApply_family() != null) {
                    Log.e("状态", "=1111==" + self.getApply_family().getApply().getStatus());
                }
                // With no club and no application, this opens ActivityAddClub for a fresh
                // application.
                startActivityFromFunction(activity -> createNewClubIntent(activity));
            }
        }
    }

    /**
     * The item's uid is a string that is parsed here, so a non-numeric uid throws
     * NumberFormatException.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the family id last stored by showUserSelf, which is 0 when there is no
        // family.
        ClubRouter.openClubPage(getContext(), Integer.parseInt(clubAdapter.getItem(position).getUid()), getAccount().getProfile().getUid(), clubAdapter.getItem(position).getId(), PowerConfig.getInstance().getFamilyId());
    }

    /**
     * Mode 1 with an empty name and zero ids, used when the user has no club and no application.
     */
    private static Intent createNewClubIntent(Activity activity) {
        return ActivityAddClub.createIntent(activity, 1, "", 0, 0);
    }

    /**
     * Mode 2 with the applied family's name, id and application id; it is only reached when self
     * and its apply family are set.
     */
    private Intent createApplyJoinIntent(Activity activity) {
        return ActivityAddClub.createIntent(activity, 2, self.getApply_family().getName(), self.getApply_family().getId(), self.getApply_family().getApply().getId());
    }

    /**
     * Builds the same intent as createClubIntent: ActivityNewClubCreate with the family status.
     */
    private static Intent createClubIntentFromSelf(UserSelfModule.SelfBean self, Activity activity) {
        return ActivityNewClubCreate.newIntent(activity, self.getFamily().getStatus());
    }

    private static Intent createClubIntent(UserSelfModule.SelfBean self, Activity activity) {
        return ActivityNewClubCreate.newIntent(activity, self.getFamily().getStatus());
    }


    /**
     * Passes the values through in ActivityAddClub's argument order, with the activity first.
     */
    private static Intent createAddClubIntent(int operType, String familyName, int familyId, int applyId, Activity activity) {
        return ActivityAddClub.createIntent(activity, operType, familyName, familyId, applyId);
    }

    /**
     * The cast throws ClassCastException for any presenter that is not a LiveStateView.
     */
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveStateView) presenter);
    }

    /**
     * 显示榜单前三名头像
     */
    private void showRankAvatars(RankClubModule.DataBean data) {
        if (data == null || data.getList() == null) return;

        List<RankClubModule.ListBean> list = data.getList();
        // Stops at the shorter of the list and the three views; with two entries, the third view
        // keeps whatever it showed before.
        for (int i = 0; i < list.size() && i < rankAvatars.size(); i++) {
            ImageView iv = rankAvatars.get(i);
            RankClubModule.ListBean item = list.get(i);

            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(requireContext())
                    .asBitmap()
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure))
                    .error(R.drawable.ic_head_portrait_placeholder_figure))
                    .into(new ImageViewTarget(iv));
        }
    }
}
