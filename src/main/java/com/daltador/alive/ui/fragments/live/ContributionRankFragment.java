/*
 * Shows a contribution ranking in three places: first place in a list header, the remaining
 * entries in a RecyclerView, and the signed-in user's own rank in a separate bar. The presenter
 * loads the ranking when the view is ready and again on pull-to-refresh, and delivers it to
 * onRankLoaded. That callback renames the user's own mysterious entry, moves the first entry into
 * the header, hands the rest to the adapter and fills the self bar from the module's info. Taps on
 * the header or a row open a profile only when the "Type" argument is 2. The user's own uid opens
 * their own profile, and any other uid opens that user's profile.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomUserContribution;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

import app.contract.UserRoomContributionItemView;
import app.contract.ContributionRankPresenterContract;

/**
 * 贡献榜
 */
public class ContributionRankFragment extends ViewFragmentBase implements View.OnClickListener,
        UserRoomContributionItemView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Header view for first place. The unprefixed widgets below live inside it; the self-prefixed
     * ones belong to the fragment layout.
     */
    private View headView;
    private TextView selfRankText;
    private ImageView avatarImage, selfAvatarImage;
    private ImageView genderImage, selfGenderImage;
    private SpecialNicknameView nicknameView, selfNicknameView;
    private ImageWithTextView valueView, selfValueView;
    private LiveLevelLayout levelLayout, selfLevelLayout;
    private ImageView nobleImage, selfNobleImage;
    /**
     * Read from the "Type" argument; it stays 0 without arguments, in which case taps never
     * navigate.
     */
    private int type;
    private AdapterRoomUserContribution adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * itemView is the header's clickable area and carries the first-place uid as its tag;
     * gradeView sits behind the first-place level.
     */
    private View itemView, gradeView;

    private ContributionRankPresenterContract presenter;

    /**
     * 初始化header
     */
    private void initHeadView() {
        // Inflated without a parent so it can be handed to the adapter as its header; taps on
        // itemView reach onClick.
        headView = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_room_user_contribution_item_head, null);
        nicknameView = headView.findViewById(R.id.tvNickname1);
        avatarImage = headView.findViewById(R.id.ivAvatar1);
        genderImage = headView.findViewById(R.id.ivGender1);
        valueView = headView.findViewById(R.id.imgTxt1);
        levelLayout = headView.findViewById(R.id.viewLevel1);
        levelLayout = headView.findViewById(R.id.viewLevel1);
        gradeView = headView.findViewById(R.id.llGrade1);
        itemView = headView.findViewById(R.id.viewItem1);
        nobleImage = headView.findViewById(R.id.ivNoble1);
        itemView.setOnClickListener(this);
    }

    private void refreshData() {
        // Reloads the whole ranking; there is no paging here.
        presenter.loadRankList();
    }

    public ContributionRankFragment() {
    }

    /**
     * 跳转用户主页
     *
     * @param v        点击的View
     * @param activity 发源 Activity
     * @return Intent
     */
    private static Intent createProfileIntent(View v, Activity activity) {
        // The view's tag holds the uid set by fillHeadView, turned into a string for the profile
        // intent.
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(v.getTag()));
    }

    /**
     * 跳转用户主页
     *
     * @param position 列表点击的Item位置
     * @param activity 发源 Activity
     * @return Intent
     */
    private Intent createItemProfileIntent(int position, Activity activity) {
        // Takes the uid of the adapter row at the tapped position; those rows no longer include
        // first place.
        return ActivityProfile.createIntentWithUserId(activity,
                String.valueOf(adapter.getItem(position).getUid()));
    }

    /**
     * 新建实例
     *
     * @param type 类型
     * @return 实例
     */
    public static ContributionRankFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        ContributionRankFragment fragment = new ContributionRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定View
     *
     * @param module Module
     */
    @Override
    public void onRankLoaded(BaseModule module) {
        // Only a successful response updates the header, list and self bar.
        if (HttpStatusHelp.isSuccess(module)) {
            refreshLayout.setRefreshing(false);
            LiveRankListModule rankModule = (LiveRankListModule) module;
            // Marking runs on the full list before fillHeadView removes the first entry, so the
            // user's entry is renamed even when it holds first place.
            markMysteriousUser(rankModule.getList());
            fillHeadView(rankModule.getList());
            // The adapter gets whatever fillHeadView left: for a list of five, the header shows
            // entry one and the adapter shows rows two to five.
            adapter.setNewData(rankModule.getList());
            LiveRankListModule.ListBean info = rankModule.getInfo();
            if (info != null) {
                // A positive ranking is shown as its number and 0 or below shows the
                // not-ranking-yet text. For example, ranking 7 shows "7" and ranking 0 shows the
                // placeholder string.
                selfRankText.setText(info.getRanking() > 0 ?
                        String.valueOf(info.getRanking())
                        : ContextHelper.getString(R.string.not_ranking_yet));
                selfNicknameView.setText(info.getNickname());
                selfNicknameView.setSpecialName(info.isIs_exclusive_nickname());
                selfValueView.setText(StringHelper.formatNumber(info.getValue()));
                selfLevelLayout.setGrade(info.getGrade());
                // Gender 1 shows the male icon; every other value shows the female icon.
                selfGenderImage.setImageResource(
                        info.getGender() == 1 ? R.drawable.ic_live_male : R.drawable.ic_live_female);
                // The noble icon is shown only for a non-empty URL and hidden otherwise, so an
                // icon from an earlier load does not linger.
                if (!TextUtils.isEmpty(info.getNoble_ico())) {
                    selfNobleImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(info.getNoble_ico()).into(selfNobleImage);
                }else {
                    selfNobleImage.setVisibility(View.GONE);
                }
                // The avatar load is skipped when the fragment has no context; the placeholder is
                // used both while loading and on error.
                if (getContext() != null) {
                    Glide.with(getContext()).asBitmap().load(info.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(selfAvatarImage));
                }
            }
        }
    }

    /**
     * 填充HeadView
     *
     * @param mList List
     */
    private void fillHeadView(List<LiveRankListModule.ListBean> mList) {
        // With at least one entry, the header shows it and the entry is taken out of the caller's
        // list. With none, the header shows a vacant placeholder that cannot be tapped.
        if (mList.size() >= 1) {
            LiveRankListModule.ListBean big = mList.get(0);
            nicknameView.setText(big.getNickname());
            nicknameView.setSpecialName(big.isIs_exclusive_nickname());
            valueView.setText(StringHelper.formatNumber(big.getValue()));
            levelLayout.setVisibility(View.VISIBLE);
            genderImage.setVisibility(View.VISIBLE);
            gradeView.setBackgroundColor(Color.TRANSPARENT);
            levelLayout.setGrade(big.getGrade());
            // onClick reads this uid tag to pick the profile to open.
            itemView.setTag(big.getUid());
            itemView.setClickable(true);
            if (!TextUtils.isEmpty(big.getNoble_ico())) {
                nobleImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(big.getNoble_ico()).into(nobleImage);
            } else {
                nobleImage.setVisibility(View.GONE);
            }
            genderImage.setImageResource(big.getGender() == 1 ? R.drawable.ic_live_male : R.drawable.ic_live_female);
            if (getContext() != null) {
                Glide.with(getContext()).load(big.getAvatar()).circleCrop()
                        .into(avatarImage);
            }
            // Removing it keeps first place from appearing a second time among the adapter rows.
            mList.remove(0);
        } else {
            levelLayout.setVisibility(View.GONE);
            genderImage.setVisibility(View.GONE);
            itemView.setClickable(false);
            nicknameView.setText(getResources().getString(R.string.vacant));
            nicknameView.setSpecialName(false);
            // Resource 0 clears the avatar image.
            avatarImage.setImageResource(0);
            valueView.setText(String.valueOf(0));
            nobleImage.setVisibility(View.GONE);
        }
    }

    /**
     * View布局资源 ID
     *
     * @return ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_user_contribution_item;
    }

    /**
     * 确认View可见
     */
    @Override
    protected void onViewReady() {
        presenter.loadRankList();
    }

    /**
     * 初始化View
     *
     * @param view View
     */
    @Override
    protected void initControls(View view) {
        // headView must exist before setHeaderView below, so this call comes first.
        initHeadView();
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        selfRankText = view.findViewById(R.id.tvSelfRank);
        selfAvatarImage = view.findViewById(R.id.ivSelfAvatar);
        selfGenderImage = view.findViewById(R.id.ivSelfGender);
        selfNicknameView = view.findViewById(R.id.tvSelfNickname);
        selfLevelLayout = view.findViewById(R.id.viewSelfLevel);
        selfValueView = view.findViewById(R.id.imgSelfTxt);
        selfNobleImage = view.findViewById(R.id.ivSelfNoble);
        refreshLayout = view.findViewById(R.id.refreshView);
        refreshLayout.setOnRefreshListener(this::refreshData);
        recyclerView = view.findViewById(R.id.rvRank);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and rows arrive through setNewData in onRankLoaded; row taps go
        // to onItemClick.
        adapter = new AdapterRoomUserContribution(new ArrayList<>());
        adapter.setHeaderView(headView);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Renames only the first mysterious entry whose uid, compared as a string, matches the
     * signed-in profile's uid, then stops. Mysterious entries of other users keep their nickname.
     * Needs an account with a profile.
     */
    public void markMysteriousUser(List<LiveRankListModule.ListBean> list) {
        for (LiveRankListModule.ListBean listBean : list) {
            if (listBean.isIs_mysterious()) {
                if (getAccount().getProfile().getUid().equals(String.valueOf(listBean.getUid()))) {
                    listBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    break;
                }
            }
        }
    }

    /**
     * 点击跳转用户主页
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Only type 2 opens profiles, and other types ignore the tap. Tapping one's own entry
        // opens one's own profile rather than the by-uid one.
        if (type == 2) {
            if (getAccount().getProfile().getUid().equals(String.valueOf(v.getTag()))) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                startActivityFromFunction(activity -> createProfileIntent(v, activity));
            }
        }
    }

    /**
     * 点击跳转用户主页
     * @param adapter Adapter
     * @param view View
     * @param position 位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same rule as onClick, with the uid taken from the adapter row at the given position.
        if (type == 2) {
            if (getAccount().getProfile().getUid()
                    .equals(String.valueOf(this.adapter.getItem(position).getUid()))) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                startActivityFromFunction(activity -> createItemProfileIntent(position, activity));
            }
        }
    }

    /**
     * The presenter becomes a lifecycle observer of this fragment, so the contract type must be a
     * LifecycleObserver.
     */
    public void bindPresenter(ContributionRankPresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException unless the presenter implements ContributionRankPresenterContract.
        bindPresenter((ContributionRankPresenterContract) presenter);
    }
}
