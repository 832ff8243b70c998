/*
 * Shows one ranking: a header with the first three entries as podium slots, a vertical list with
 * the remaining entries, a horizontal selector of sub-lists, and a panel with the signed-in user's
 * own standing and reward. Loads go through the presenter with the selected sub-list position, on
 * first view, on pull-to-refresh and on a selector tap. Results come back to showRankList, which
 * renames the user's own mysterious entry, moves the first three entries into the header and hands
 * the rest to the list adapter. The presenter field must be set through setPresenter or
 * attachPresenter before initControls reads its sub-list, and most binding reads its unit label
 * and reward format strings.
 */
package com.daltador.alive.ui.fragments.live;

import com.daltador.alive.common.retrofit.module.LiveRankListModule;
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
import com.daltador.alive.adapters.AdapterRank;
import com.daltador.alive.adapters.AdapterRankSubItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.RankItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import app.contract.ErrorModuleCallback;
import app.contract.UrlPageCallback;
import app.intents.BrowserIntent;


import java.util.ArrayList;
import java.util.List;

public class RankItemFragment2 extends ViewFragmentBase implements View.OnClickListener, ErrorModuleCallback, BaseQuickAdapter.OnItemClickListener {

    /**
     * Header inflated by initHeaderView and attached above the list rows; it holds the three
     * podium slots.
     */
    private View headerView;

    /**
     * Podium slot views: suffixes 1, 2 and 3 match the first, second and third entries that
     * bindTopThree takes from the head of the list. In each slot, valueView shows the score and
     * prizeView the reward.
     */
    private SpecialNicknameView nicknameView1;
    private SpecialNicknameView nicknameView2;
    private SpecialNicknameView nicknameView3;
    private ImageView avatarView1;
    private ImageView avatarView2;
    private ImageView avatarView3;
    private TextView valueView1;
    private TextView prizeView1;
    private TextView valueView2;
    private TextView prizeView2;
    private TextView valueView3;
    private TextView prizeView3;
    private LiveLevelLayout levelView1;
    private LiveLevelLayout levelView2;
    private LiveLevelLayout levelView3;
    private View itemView1;
    private View itemView2;
    private View itemView3;
    private ImageView nobleView1;
    private ImageView nobleView2;
    private ImageView nobleView3;
    private LiveIcoLayout icoLayout1;
    private LiveIcoLayout icoLayout2;
    private LiveIcoLayout icoLayout3;

    /**
     * Self panel with the signed-in user's score, rank, avatar and reward claim button, filled
     * from the info part of the response and hidden when that part is null.
     */
    private View selfView;
    private TextView selfValue;
    private SpecialNicknameView selfNickname;
    private TextView selfRank;
    private ImageView selfAvatar;
    private LiveIcoLayout selfIcoLayout;
    private LiveLevelLayout selfLevel;
    private ImageView selfNoble;
    private TextView claimView;
    private ImageView tipView;

    /**
     * Set only by attachPresenter; every load, claim and format lookup goes through it.
     */
    private UrlPageCallback presenter;
    private RecyclerView rankRecycler;
    private RecyclerView subRecycler;
    private AdapterRank rankAdapter;
    private AdapterRankSubItem subAdapter;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Copied from the bean in initControls. When true and the chat helper is not enabled, icon
     * rows replace the value text in the podium and the self panel.
     */
    private boolean isLiveIco;

    /**
     * Inflated without a parent because the adapter attaches it as a header. The three slot
     * containers get this fragment as click listener, and onClick opens a profile from the entry
     * kept as each slot's tag.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_item_head, null);

        nicknameView1 = headerView.findViewById(R.id.tvNickname1);
        nicknameView2 = headerView.findViewById(R.id.tvNickname2);
        nicknameView3 = headerView.findViewById(R.id.tvNickname3);
        avatarView1 = headerView.findViewById(R.id.ivAvatar1);
        avatarView2 = headerView.findViewById(R.id.ivAvatar2);
        avatarView3 = headerView.findViewById(R.id.ivAvatar3);
        valueView1 = headerView.findViewById(R.id.tvValue11);
        prizeView1 = headerView.findViewById(R.id.tvValue12);
        valueView2 = headerView.findViewById(R.id.tvValue21);
        prizeView2 = headerView.findViewById(R.id.tvValue22);
        valueView3 = headerView.findViewById(R.id.tvValue31);
        prizeView3 = headerView.findViewById(R.id.tvValue32);
        levelView1 = headerView.findViewById(R.id.viewLevel1);
        levelView2 = headerView.findViewById(R.id.viewLevel2);
        levelView3 = headerView.findViewById(R.id.viewLevel3);
        levelView1 = headerView.findViewById(R.id.viewLevel1);
        levelView2 = headerView.findViewById(R.id.viewLevel2);
        levelView3 = headerView.findViewById(R.id.viewLevel3);
        itemView1 = headerView.findViewById(R.id.viewItem1);
        itemView2 = headerView.findViewById(R.id.viewItem2);
        itemView3 = headerView.findViewById(R.id.viewItem3);
        nobleView1 = headerView.findViewById(R.id.ivNoble1);
        nobleView2 = headerView.findViewById(R.id.ivNoble2);
        nobleView3 = headerView.findViewById(R.id.ivNoble3);
        icoLayout1 = headerView.findViewById(R.id.viewIco1);
        icoLayout2 = headerView.findViewById(R.id.viewIco2);
        icoLayout3 = headerView.findViewById(R.id.viewIco3);

        itemView1.setOnClickListener(this);
        itemView2.setOnClickListener(this);
        itemView3.setOnClickListener(this);
    }

    /**
     * Reloads the sub-list at the current selector position; used by pull-to-refresh.
     */
    private void requestRank() {
        presenter.loadRankList(subAdapter.getSelectedPosition());
    }

    /**
     * Stores the bean under the key "Extra", which initControls reads back; without it the
     * fragment finishes its host activity.
     */
    public static RankItemFragment2 newInstance(RankModule.ListBean bean) {
        Bundle args = new Bundle();
        RankItemFragment2 fragment = new RankItemFragment2();
        args.putSerializable("Extra", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_item;
    }

    @Override
    protected void initControls(View root_view) {
        RankModule.ListBean listBean = null;
        if (getArguments() != null) {
            listBean = (RankModule.ListBean) getArguments().getSerializable("Extra");
        }
        // Without a bean the host activity is finished and setup stops here, so none of the views
        // below are looked up.
        if (listBean == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // The presenter is not kept from this expression. The field is assigned only in
        // attachPresenter, and presenter.getSubList() further down needs it set by then.
        new RankItemPresenter(this, listBean, getAccount());
        isLiveIco = listBean.isIs_live_ico();

        initHeaderView();
        refreshLayout = root_view.findViewById(R.id.refreshView);
        // The spinner started by this gesture is stopped by showRankList on a successful response
        // or by onError.
        refreshLayout.setOnRefreshListener(() -> {
            requestRank();
        });
        rankRecycler = root_view.findViewById(R.id.rvRank);
        rankRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                
        subRecycler = root_view.findViewById(R.id.rvSubItem);
        subRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Starts empty. Rows arrive only through showRankList.
        rankAdapter = new AdapterRank(new ArrayList<>());
        rankAdapter.setHeaderView(headerView);
        rankAdapter.bindToRecyclerView(rankRecycler);
        rankAdapter.setShowIco(listBean.isIs_live_ico());
        rankAdapter.setOnItemClickListener(this);

        subAdapter = new AdapterRankSubItem(presenter.getSubList());
        subAdapter.bindToRecyclerView(subRecycler);
        // Each tap on this selector reaches onItemClick, which selects that position and reloads.
        subAdapter.setOnItemClickListener(this);

        selfView = root_view.findViewById(R.id.viewSelf);
        selfValue = root_view.findViewById(R.id.tvSelfValue);
        selfNickname = root_view.findViewById(R.id.tvSelfNickname);
        selfRank = root_view.findViewById(R.id.tvSelfRank);
        selfAvatar = root_view.findViewById(R.id.ivSelfAvatar);
        selfIcoLayout = root_view.findViewById(R.id.viewSelfIco);
        selfLevel = root_view.findViewById(R.id.viewSelfLevel);
        selfNoble = root_view.findViewById(R.id.ivSelfNoble);
        claimView = root_view.findViewById(R.id.tvClaim);
        tipView = root_view.findViewById(R.id.ivTip);

        claimView.setOnClickListener(this);
        tipView.setOnClickListener(this);
    }

    @Override
    protected void onViewReady() {
        // First load for the selected sub-list; it relies on initControls having built subAdapter
        // and on the presenter being set.
        presenter.loadRankList(subAdapter.getSelectedPosition());
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts whatever is passed in, so an object that is not a UrlPageCallback fails here with
        // a ClassCastException.
        attachPresenter((UrlPageCallback) presenter);
    }

    public void attachPresenter(UrlPageCallback presenter) {
        this.presenter = presenter;
        // Registered as a lifecycle observer so the presenter receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        // Claim taps go to the presenter; the button label changes here only when onPrizeReceived
        // is called.
        if (v.getId() == R.id.tvClaim) {
            presenter.claimReward();
        } else if (v.getId() == R.id.ivTip) {
            // The tip icon is visible only when the presenter's url is non-empty, as showRankList
            // sets it.
            showTipDialog(presenter.getUrl(), ContextHelper.getString(R.string.introduce));
        } else if (v.getTag() instanceof RankListModule.ListBean) {
            // A filled podium slot opens its user's profile, the own one for the signed-in user. A
            // mysterious user's profile is not opened from the ranking.
            RankListModule.ListBean user = (RankListModule.ListBean) v.getTag();
            if (user.isIs_mysterious()) {
                return;
            }
            if (getAccount().getProfile().getUserId().equals(user.getUid())) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                startActivityFromFunction(activity -> ActivityProfile.createIntentWithUserId(activity, user.getUid()));
            }
        }
    }

    @Override
    public void onError() {
        // A failed load only stops the refresh spinner; the podium, list and self panel keep their
        // last content.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on ranking rows do nothing; only selector taps change the sub-list and start a
        // load.
        if (adapter != rankAdapter) {
            subAdapter.setSelectedPosition(position);
            presenter.loadRankList(subAdapter.getSelectedPosition());
        }
    }

    @Override
    public void showRankList(BaseModule module) {
        // When the response is not a success nothing is changed, not even the refresh spinner.
        if (HttpStatusHelp.isSuccess(module)) {
            refreshLayout.setRefreshing(false);
            RankListModule rankListModule = (RankListModule) module;
            // Order matters. The nickname is renamed first so both podium and rows show it, then
            // bindTopThree removes up to three entries from this same list, so setNewData receives
            // only the rest. Example: with five entries, three fill the podium and the adapter
            // gets two rows; with two entries, slot three shows as vacant and the adapter gets
            // none.
            markMysteriousNickname(rankListModule.getList());
            bindTopThree(rankListModule.getList());
            tipView.setVisibility(TextUtils.isEmpty(presenter.getUrl()) ? View.GONE : View.VISIBLE);
            rankAdapter.setValueFormat(presenter.getUnitLabel());
            rankAdapter.setPrizeFormat(presenter.getRewardFormat());
            rankAdapter.setNewData(rankListModule.getList());
            RankListModule.InfoBean infoBean = rankListModule.getInfo();
            if (infoBean != null) {
                selfView.setVisibility(View.VISIBLE);
                if (infoBean.getPrize() != null) {
                    claimView.setVisibility(View.VISIBLE);
                    // For a reward already received the label reads as claimed and the button
                    // takes no taps; otherwise a tap reaches presenter.claimReward.
                    claimView.setClickable(!infoBean.getPrize().isIs_receive());
                    claimView.setText(ContextHelper.getString(infoBean.getPrize().isIs_receive() ? R.string.task_claimed : R.string.claim_reward));
                } else {
                    claimView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(infoBean.getNoble_ico())) {
                    selfNoble.setVisibility(View.VISIBLE);
                    Glide.with(this).load(infoBean.getNoble_ico()).into(selfNoble);
                } else {
                    selfNoble.setVisibility(View.GONE);
                }
                selfLevel.setGrade(infoBean.getGrade());
                // In icon mode the value text is hidden and the icon row shown; otherwise only the
                // value text is switched to visible here.
                if (isLiveIco && !HPChatContextHelper.getInstance().isEnabled()) {
                    selfIcoLayout.setVisibility(View.VISIBLE);
                    selfValue.setVisibility(View.GONE);
                    selfIcoLayout.setIcons(infoBean.getIco_list());
                } else {
                    selfValue.setVisibility(View.VISIBLE);
                }
                // The avatar load is skipped when the fragment has no context.
                if (getContext() != null) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(infoBean.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new glidetargets.AvatarBitmapTarget(selfAvatar));
                }
                selfNickname.setText(infoBean.getNickname());
                selfNickname.setSpecialName(infoBean.isIs_exclusive_nickname());
                // The unit label is a format string that takes the formatted number as its single
                // argument.
                selfValue.setText(String.format(presenter.getUnitLabel(), StringUtils.formatNumber(infoBean.getValue())));
                // A ranking of zero or less means not ranked. Example: ranking 7 is passed into
                // rank_format, while ranking 0 shows not_ranking_yet.
                selfRank.setText(infoBean.getRanking() > 0 ? String.format(ContextHelper.getString(R.string.rank_format), infoBean.getRanking()) : ContextHelper.getString(R.string.not_ranking_yet));
            } else {
                selfView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills each podium slot from the head of the list and removes that entry, so the caller's
     * list is changed. A slot with no entry left shows the vacant label and an empty avatar, with
     * no level, icons, prize or noble badge, and is made not clickable; its tag from an earlier
     * binding is not cleared.
     */
    private void bindTopThree(List<RankListModule.ListBean> listBeans) {
        if (listBeans.size() >= 1) {
            RankListModule.ListBean listBean1 = listBeans.get(0);
            nicknameView1.setText(listBean1.getNickname());
            nicknameView1.setSpecialName(listBean1.isIs_exclusive_nickname());
            valueView1.setText(String.format(presenter.getUnitLabel(), StringHelper.formatValue(listBean1.getValue())));
            // The prize line shows only when the entry carries a prize.
            if (listBean1.getPrize() != null) {
                prizeView1.setVisibility(View.VISIBLE);
                prizeView1.setText(String.format(presenter.getRewardFormat(), listBean1.getPrize().getPrize()));
            } else {
                prizeView1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(listBean1.getNoble_ico())) {
                nobleView1.setVisibility(View.VISIBLE);
                Glide.with(this).load(listBean1.getNoble_ico()).into(nobleView1);
            } else {
                nobleView1.setVisibility(View.GONE);
            }
            // Icon mode: the icon row replaces the value text.
            if (isLiveIco && !HPChatContextHelper.getInstance().isEnabled()) {
                icoLayout1.setVisibility(View.VISIBLE);
                valueView1.setVisibility(View.GONE);
                icoLayout1.setIcons(listBean1.getIco_list());
            } else {
                icoLayout1.setVisibility(View.GONE);
                valueView1.setVisibility(View.VISIBLE);
            }
            levelView1.setVisibility(View.VISIBLE);
            levelView1.setGrade(listBean1.getGrade());
            // The entry is kept as the tag on the clickable slot, and clickability is switched on
            // only for filled slots.
            itemView1.setTag(listBean1);
            itemView1.setClickable(true);
            if (getContext() != null) {
                Glide.with(getContext()).load(listBean1.getAvatar()).circleCrop().into(avatarView1);
            }
            // Removing the head moves the next entry to index zero for the second slot and keeps
            // this entry out of the list rows.
            listBeans.remove(0);
        } else {
            levelView1.setVisibility(View.GONE);
            icoLayout1.setVisibility(View.GONE);
            itemView1.setClickable(false);
            nicknameView1.setText(getResources().getString(R.string.vacant));
            nicknameView1.setSpecialName(false);
            avatarView1.setImageResource(0);
            // In icon mode an empty slot shows neither icons nor value; otherwise the value shows
            // the unit label filled with two dashes.
            if (isLiveIco && !HPChatContextHelper.getInstance().isEnabled()) {
                valueView1.setVisibility(View.GONE);
            } else {
                valueView1.setVisibility(View.VISIBLE);
                valueView1.setText(String.format(presenter.getUnitLabel(), "--"));
            }
            prizeView1.setVisibility(View.GONE);
            nobleView1.setVisibility(View.GONE);
        }
        // Second slot, same steps as the first, reading the entry that was at index one before the
        // removal.
        if (listBeans.size() >= 1) {
            RankListModule.ListBean listBean2 = listBeans.get(0);
            nicknameView2.setText(listBean2.getNickname());
            nicknameView2.setSpecialName(listBean2.isIs_exclusive_nickname());
            valueView2.setText(String.format(presenter.getUnitLabel(), StringHelper.formatValue(listBean2.getValue())));
            if (listBean2.getPrize() != null) {
                prizeView2.setVisibility(View.VISIBLE);
                prizeView2.setText(String.format(presenter.getRewardFormat(), listBean2.getPrize().getPrize()));
            } else {
                prizeView2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(listBean2.getNoble_ico())) {
                nobleView2.setVisibility(View.VISIBLE);
                Glide.with(this).load(listBean2.getNoble_ico()).into(nobleView2);
            } else {
                nobleView2.setVisibility(View.GONE);
            }
            if (isLiveIco && !HPChatContextHelper.getInstance().isEnabled()) {
                icoLayout2.setVisibility(View.VISIBLE);
                valueView2.setVisibility(View.GONE);
                icoLayout2.setIcons(listBean2.getIco_list());
            } else {
                icoLayout2.setVisibility(View.GONE);
                valueView2.setVisibility(View.VISIBLE);
            }
            levelView2.setVisibility(View.VISIBLE);
            levelView2.setGrade(listBean2.getGrade());
            itemView2.setTag(listBean2);
            itemView2.setClickable(true);

            if (getContext() != null) {
                Glide.with(getContext()).load(listBean2.getAvatar()).circleCrop().into(avatarView2);
            }
            listBeans.remove(0);
        } else {
            levelView2.setVisibility(View.GONE);
            icoLayout2.setVisibility(View.GONE);
            itemView2.setClickable(false);
            avatarView2.setImageResource(0);
            nicknameView2.setText(getResources().getString(R.string.vacant));
            nicknameView2.setSpecialName(false);
            if (isLiveIco && !HPChatContextHelper.getInstance().isEnabled()) {
                valueView2.setVisibility(View.GONE);
            } else {
                valueView2.setVisibility(View.VISIBLE);
                valueView2.setText(String.format(presenter.getUnitLabel(), "--"));
            }
            prizeView2.setVisibility(View.GONE);
            nobleView2.setVisibility(View.GONE);
        }
        // Third slot; once it has taken its entry, the list starts at the fourth entry of the
        // response.
        if (listBeans.size() >= 1) {
            RankListModule.ListBean listBean3 = listBeans.get(0);
            nicknameView3.setText(listBean3.getNickname());
            nicknameView3.setSpecialName(listBean3.isIs_exclusive_nickname());
            valueView3.setText(String.format(presenter.getUnitLabel(), StringHelper.formatValue(listBean3.getValue())));
            if (listBean3.getPrize() != null) {
                prizeView3.setVisibility(View.VISIBLE);
                prizeView3.setText(String.format(presenter.getRewardFormat(), listBean3.getPrize().getPrize()));
            } else {
                prizeView3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(listBean3.getNoble_ico())) {
                nobleView3.setVisibility(View.VISIBLE);
                Glide.with(this).load(listBean3.getNoble_ico()).into(nobleView3);
            } else {
                nobleView3.setVisibility(View.GONE);
            }
            if (isLiveIco && !HPChatContextHelper.getInstance().isEnabled()) {
                icoLayout3.setVisibility(View.VISIBLE);
                valueView3.setVisibility(View.GONE);
                icoLayout3.setIcons(listBean3.getIco_list());
            } else {
                icoLayout3.setVisibility(View.GONE);
                valueView3.setVisibility(View.VISIBLE);
            }
            levelView3.setVisibility(View.VISIBLE);
            levelView3.setGrade(listBean3.getGrade());
            itemView3.setTag(listBean3);
            itemView3.setClickable(true);
            if (getContext() != null) {
                Glide.with(getContext()).load(listBean3.getAvatar()).circleCrop().into(avatarView3);
            }
            listBeans.remove(0);
        } else {
            levelView3.setVisibility(View.GONE);
            icoLayout3.setVisibility(View.GONE);
            itemView3.setClickable(false);
            avatarView3.setImageResource(0);
            nicknameView3.setText(getResources().getString(R.string.vacant));
            nicknameView3.setSpecialName(false);
            if (isLiveIco && !HPChatContextHelper.getInstance().isEnabled()) {
                valueView3.setVisibility(View.GONE);
            } else {
                valueView3.setVisibility(View.VISIBLE);
                valueView3.setText(String.format(presenter.getUnitLabel(), "--"));
            }
            prizeView3.setVisibility(View.GONE);
            nobleView3.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the url through BrowserIntent with the given title and the user's language from the
     * account session.
     */
    private void showTipDialog(String url, String title) {
        BrowserIntent.launch(url, null, title, getActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }

    @Override
    public void onPrizeReceived() {
        // Puts the claim button into the same state that showRankList sets for a prize already
        // received.
        claimView.setClickable(false);
        claimView.setText(ContextHelper.getString(R.string.task_claimed));
    }


    /*
     * 榜单中当前用户自己的神秘人条目，昵称改为 mysterious_myself 文案。
     * */
    public void markMysteriousNickname(List<RankListModule.ListBean> list){
        for (RankListModule.ListBean ListBean : list) {
            // The uid is turned into a string before it is compared with the user id. The entry is
            // renamed in place, so the podium and the rows both get the new nickname.
            if (ListBean.isIs_mysterious() && getAccount().getProfile().getUserId().equals(String.valueOf(ListBean.getUid()))){
                ListBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                break;//只处理第一个匹配的条目
            }
        }

    }
}
