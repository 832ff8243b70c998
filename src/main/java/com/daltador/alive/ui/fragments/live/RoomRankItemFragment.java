/*
 * Shows one room ranking: a tab strip of sub-items, a three-slot podium header, the rows from
 * fourth place down, and a panel for the signed-in user's own entry. initControls reads the
 * RankModule entry from the "Extra" argument and builds the presenter, header and both adapters;
 * onViewReady, pull-to-refresh and tab taps all ask the presenter to load the list for the
 * selected tab index. showRankList renames the user's own mysterious entry, moves the first three
 * entries into the podium, gives the rest to the rank adapter and fills the self panel. Podium
 * taps open profiles and the claim button asks the presenter for the reward.
 */
package com.daltador.alive.ui.fragments.live;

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
import com.daltador.alive.adapters.AdapterRoomRank;
import com.daltador.alive.adapters.AdapterRoomRankSubItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.RoomRankItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import app.contract.ModuleErrorCallback;
import app.contract.UrlCallback;
import app.intents.BrowserIntent;
import errors.ActivityUtils;
import com.daltador.alive.adapters.AvatarTarget;

import java.util.ArrayList;
import java.util.List;

public class RoomRankItemFragment extends ViewFragmentBase implements View.OnClickListener, ModuleErrorCallback, BaseQuickAdapter.OnItemClickListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rankRecyclerView;
    private RecyclerView subItemRecyclerView;
    private AdapterRoomRank rankAdapter;
    private AdapterRoomRankSubItem subItemAdapter;
    /**
     * Filled only by setPresenter or setRoomRankPresenter; supplies the tab list, the value and
     * prize formats, loading, claiming and the tip URL.
     */
    private UrlCallback presenter;
    /**
     * Inflated once by initHeadView and attached as the rank adapter's header, so the podium
     * scrolls with the list and keeps its views across loads.
     */
    private View headerView;
    //items
    private ImageView avatarView1;
    private ImageView avatarView2;
    private ImageView avatarView3;
    private SpecialNicknameView nicknameView1;
    private SpecialNicknameView nicknameView2;
    private SpecialNicknameView nicknameView3;
    private View itemView1;
    private View itemView2;
    private View itemView3;
    private ImageView nobleIcon1;
    private ImageView nobleIcon2;
    private ImageView nobleIcon3;
    private LiveLevelLayout level1Layout;
    private LiveLevelLayout level2Layout;
    private LiveLevelLayout level3Layout;
    private TextView valueText11;
    private TextView prizeText1;
    private TextView valueText21;
    private TextView prizeText2;
    private TextView valueText31;
    private TextView prizeText3;
    //self
    private View selfView;
    private TextView selfValueText;
    private SpecialNicknameView selfNickname;
    private TextView selfRankText;
    private ImageView selfAvatar;
    private TextView claimButton;
    private LiveLevelLayout selfLevelLayout;

    /**
     * Consumes the list it is given. Each filled slot takes index 0 and then removes it, so
     * afterwards only entries from rank four down remain. With two entries, slots one and two are
     * filled and slot three shows as vacant. showRankList relies on this to pass only the
     * remainder to the list adapter.
     */
    private void fillTopThree(List<RankListModule.ListBean> rankList) {
        if (rankList.size() >= 1) {
            RankListModule.ListBean top1 = rankList.get(0);
            nicknameView1.setText(top1.getNickname());
            nicknameView1.setSpecialName(top1.isIs_exclusive_nickname());
            // Each value format gets the value with a leading line break, so the number sits on a
            // line below the format's own text; a vacant slot gets "--" the same way.
            valueText11.setText(String.format(presenter.getValueFormat(), "\n" + StringHelper.formatValue(top1.getValue())));
            level1Layout.setVisibility(View.VISIBLE);
            level1Layout.setGrade(top1.getGrade());
            // The prize line is shown only when the entry has a prize object; otherwise it is
            // hidden, so the long-lived header shows no prize from an earlier load.
            if (top1.getPrize() != null) {
                prizeText1.setVisibility(View.VISIBLE);
                prizeText1.setText(String.format(presenter.getPrizeFormat(), top1.getPrize().getPrize()));
            } else {
                prizeText1.setVisibility(View.GONE);
            }
            // The entry is kept as the view tag. The vacant branch does not clear the tag; it only
            // makes the view unclickable.
            itemView1.setTag(top1);
            itemView1.setClickable(true);
            // The noble badge loads only for a non-empty icon URL and is hidden otherwise, again
            // clearing any badge from an earlier load.
            if (!TextUtils.isEmpty(top1.getNoble_ico())) {
                nobleIcon1.setVisibility(View.VISIBLE);
                Glide.with(this).load(top1.getNoble_ico()).into(nobleIcon1);
            } else {
                nobleIcon1.setVisibility(View.GONE);
            }
            // The avatar load is skipped while the fragment has no context; the placeholder figure
            // shows both while loading and on failure.
            if (getContext() != null) {
                Glide.with(getContext()).asBitmap().load(top1.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(avatarView1));
            }
            rankList.remove(0);
        } else {
            itemView1.setClickable(false);
            nicknameView1.setText(getResources().getString(R.string.vacant));
            nicknameView1.setSpecialName(false);
            avatarView1.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
            valueText11.setText(String.format(presenter.getValueFormat(), "\n--"));
            prizeText1.setVisibility(View.GONE);
            nobleIcon1.setVisibility(View.GONE);
            level1Layout.setVisibility(View.GONE);
        }
        if (rankList.size() >= 1) {
            RankListModule.ListBean top2 = rankList.get(0);
            nicknameView2.setText(top2.getNickname());
            nicknameView2.setSpecialName(top2.isIs_exclusive_nickname());
            valueText21.setText(String.format(presenter.getValueFormat(), "\n" + StringHelper.formatValue(top2.getValue())));
            level2Layout.setVisibility(View.VISIBLE);
            level2Layout.setGrade(top2.getGrade());
            if (top2.getPrize() != null) {
                prizeText2.setVisibility(View.VISIBLE);
                prizeText2.setText(String.format(presenter.getPrizeFormat(), top2.getPrize().getPrize()));
            } else {
                prizeText2.setVisibility(View.GONE);
            }
            itemView2.setTag(top2);
            itemView2.setClickable(true);
            if (!TextUtils.isEmpty(top2.getNoble_ico())) {
                nobleIcon2.setVisibility(View.VISIBLE);
                Glide.with(this).load(top2.getNoble_ico()).into(nobleIcon2);
            } else {
                nobleIcon2.setVisibility(View.GONE);
            }
            if (getContext() != null) {
                Glide.with(getContext()).asBitmap().load(top2.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(avatarView2));
            }
            rankList.remove(0);
        } else {
            itemView2.setClickable(false);
            nicknameView2.setText(getResources().getString(R.string.vacant));
            nicknameView2.setSpecialName(false);
            avatarView2.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
            valueText21.setText(String.format(presenter.getValueFormat(), "\n--"));
            prizeText2.setVisibility(View.GONE);
            nobleIcon2.setVisibility(View.GONE);
            level2Layout.setVisibility(View.GONE);
        }

        if (rankList.size() >= 1) {
            RankListModule.ListBean top3 = rankList.get(0);
            nicknameView3.setText(top3.getNickname());
            nicknameView3.setSpecialName(top3.isIs_exclusive_nickname());
            valueText31.setText(String.format(presenter.getValueFormat(), "\n" + StringHelper.formatValue(top3.getValue())));
            level3Layout.setGrade(top3.getGrade());
            level3Layout.setVisibility(View.VISIBLE);
            if (top3.getPrize() != null) {
                prizeText3.setVisibility(View.VISIBLE);
                prizeText3.setText(String.format(presenter.getPrizeFormat(), top3.getPrize().getPrize()));
            } else {
                prizeText3.setVisibility(View.GONE);
            }
            itemView3.setTag(top3);
            itemView3.setClickable(true);
            if (!TextUtils.isEmpty(top3.getNoble_ico())) {
                nobleIcon3.setVisibility(View.VISIBLE);
                Glide.with(this).load(top3.getNoble_ico()).into(nobleIcon3);
            } else {
                nobleIcon3.setVisibility(View.GONE);
            }
            if (getContext() != null) {
                Glide.with(getContext()).asBitmap().load(top3.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarTarget(avatarView3));
            }
            rankList.remove(0);
        } else {
            itemView3.setClickable(false);
            avatarView3.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
            nicknameView3.setText(getResources().getString(R.string.vacant));
            nicknameView3.setSpecialName(false);
            valueText31.setText(String.format(presenter.getValueFormat(), "\n--"));
            prizeText3.setVisibility(View.GONE);
            nobleIcon3.setVisibility(View.GONE);
            level3Layout.setVisibility(View.GONE);
        }
    }

    private void initHeadView() {
        // Inflated without a parent; the rank adapter attaches it in initControls. Only the three
        // item views here get click listeners, and onClick recognises them by their ListBean tag.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_rank_item_head, null);
        nicknameView1 = headerView.findViewById(R.id.tvNickname1);
        nicknameView2 = headerView.findViewById(R.id.tvNickname2);
        nicknameView3 = headerView.findViewById(R.id.tvNickname3);
        avatarView1 = headerView.findViewById(R.id.ivAvatar1);
        avatarView2 = headerView.findViewById(R.id.ivAvatar2);
        avatarView3 = headerView.findViewById(R.id.ivAvatar3);
        nobleIcon1 = headerView.findViewById(R.id.ivNoble1);
        nobleIcon2 = headerView.findViewById(R.id.ivNoble2);
        nobleIcon3 = headerView.findViewById(R.id.ivNoble3);
        valueText11 = headerView.findViewById(R.id.tvValue11);
        prizeText1 = headerView.findViewById(R.id.tvValue12);
        valueText21 = headerView.findViewById(R.id.tvValue21);
        prizeText2 = headerView.findViewById(R.id.tvValue22);
        valueText31 = headerView.findViewById(R.id.tvValue31);
        prizeText3 = headerView.findViewById(R.id.tvValue32);
        itemView1 = headerView.findViewById(R.id.viewItem1);
        itemView2 = headerView.findViewById(R.id.viewItem2);
        itemView3 = headerView.findViewById(R.id.viewItem3);
        level1Layout = headerView.findViewById(R.id.viewLevel1);
        level2Layout = headerView.findViewById(R.id.viewLevel2);
        level3Layout = headerView.findViewById(R.id.viewLevel3);
        itemView1.setOnClickListener(this);
        itemView2.setOnClickListener(this);
        itemView3.setOnClickListener(this);
    }

    private void refreshData() {
        // Pull-to-refresh reloads whichever tab is selected, the same call onViewReady makes.
        presenter.loadRankList(subItemAdapter.getSelectedIndex());
    }

    /**
     * initControls closes the host activity when the "Extra" argument is absent.
     */
    public static RoomRankItemFragment newInstance(RankModule.ListBean data) {
        Bundle args = new Bundle();
        RoomRankItemFragment fragment = new RoomRankItemFragment();
        // putSerializable requires RankModule.ListBean to be Serializable; initControls reads it
        // back under the same key.
        args.putSerializable("Extra", data);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected void onViewReady() {
        // Initial load for the tab index the sub-item adapter starts with; initControls has
        // already built that adapter.
        presenter.loadRankList(subItemAdapter.getSelectedIndex());
    }

    @Override
    public void showRankList(RankListModule baseModule) {
        // Only a success response changes the screen; otherwise nothing here runs, and the refresh
        // indicator is cleared only on success or in onError.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            refreshLayout.setRefreshing(false);
            RankListModule rankListModule = baseModule;
            // Must run before fillTopThree, which removes the first three entries; renaming
            // afterwards would miss an entry shown on the podium.
            replaceMysteriousNickname(rankListModule.getList());
            fillTopThree(rankListModule.getList());
            // After fillTopThree this list holds only ranks four and below. When it is empty, a
            // single blank entry of the empty type (1) is added so the adapter still receives one
            // row. The value and prize formats are only pushed when real rows remain.
            if (rankListModule.getList().isEmpty()) {
                RankListModule.ListBean listBean = new RankListModule.ListBean();
                listBean.setItemType(1);
                rankListModule.getList().add(listBean);
            } else {
                rankAdapter.setValueFormat(presenter.getValueFormat());
                rankAdapter.setPrizeFormat(presenter.getPrizeFormat());
            }
            // setNewData receives the same list fillTopThree shortened. For example, five entries
            // fill the podium and leave two adapter rows; three entries leave none, so the single
            // blank row of type 1 is shown instead.
            rankAdapter.setNewData(rankListModule.getList());
            RankListModule.InfoBean infoBean = rankListModule.getInfo();
            if (infoBean != null) {
                // A null info block hides the whole self panel.
                selfView.setVisibility(View.VISIBLE);
                if (infoBean.getPrize() != null) {
                    claimButton.setVisibility(View.VISIBLE);
                    // When the prize was already received the button stays visible but is
                    // unclickable and reads as claimed; otherwise it is clickable and offers the
                    // claim.
                    claimButton.setClickable(!infoBean.getPrize().isIs_receive());
                    claimButton.setText(ContextHelper.getString(infoBean.getPrize().isIs_receive() ? R.string.task_claimed : R.string.claim_reward));
                } else {
                    claimButton.setVisibility(View.GONE);
                }
                if (getContext() != null) {
                    Glide.with(getContext()).asBitmap().load(infoBean.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into((new AvatarTarget(selfAvatar)));
                }
                selfNickname.setText(infoBean.getNickname());
                selfNickname.setSpecialName(infoBean.isIs_exclusive_nickname());
                // Unlike the podium, the own value uses StringUtils.formatNumber and no line
                // break.
                selfValueText.setText(String.format(presenter.getValueFormat(), StringUtils.formatNumber(infoBean.getValue())));
                // A ranking above 0 is shown through the rank format, e.g. 4 fills it with 4; 0 or
                // below shows the not-ranked text instead.
                selfRankText.setText(infoBean.getRanking() > 0 ? String.format(ContextHelper.getString(R.string.rank_format), infoBean.getRanking()) : ContextHelper.getString(R.string.not_ranking_yet));
                selfLevelLayout.setGrade(infoBean.getGrade());
            } else {
                selfView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_rank_item;
    }

    /**
     * Puts the claim button into the state showRankList gives an already received prize, without
     * reloading the list.
     */
    @Override
    public void onPrizeReceived() {
        claimButton.setClickable(false);
        claimButton.setText(ContextHelper.getString(R.string.task_claimed));
    }

    @Override
    public void setPresenter(Object presenter) {
        setRoomRankPresenter((UrlCallback) presenter);
    }

    /**
     * Rewrites the nickname of the first mysterious entry whose uid, turned into a string, equals
     * the signed-in profile's uid, so the user sees their own hidden entry marked; the loop stops
     * after that one match and leaves other mysterious entries as they are.
     */
    public void replaceMysteriousNickname(List<RankListModule.ListBean> rankList) {
        for (RankListModule.ListBean listBean : rankList) {
            if (listBean.isIs_mysterious() && getAccount().getProfile().getUid().equals(String.valueOf(listBean.getUid()))) {
                listBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                break;
            }
        }
    }

    /**
     * Only stops the pull-to-refresh spinner; the podium and list keep their current content.
     */
    @Override
    public void onError() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows of the rank list do nothing here; a tap in the tab strip selects that index and
        // loads its ranking.
        if (adapter != rankAdapter) {
            subItemAdapter.setSelectedIndex(position);
            presenter.loadRankList(subItemAdapter.getSelectedIndex());
        }
    }

    @Override
    protected void initControls(View view) {
        RankModule.ListBean data = null;
        if (getArguments() != null) {
            data = (RankModule.ListBean) getArguments().getSerializable("Extra");
        }
        // Without the entry there is nothing to rank: the host activity is closed and setup stops
        // here, so the adapters and the refresh layout stay null.
        if (data == null) {
            if (getHostActivity() != null) {
                ActivityUtils.close(getHostActivity());
            }
            return;
        }
        // The code below calls presenter.getSubItems(), so the presenter field must already be set
        // through setPresenter by this point.
        new RoomRankItemPresenter(this, data, getAccount());
        initHeadView();
        refreshLayout = view.findViewById(R.id.refreshView);
        refreshLayout.setOnRefreshListener(this::refreshData);
        rankRecyclerView = view.findViewById(R.id.rvRank);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subItemRecyclerView = view.findViewById(R.id.rvSubItem);
        subItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rankAdapter = new AdapterRoomRank(new ArrayList<>());
        // initHeadView has to run before this, since it creates headerView and the podium views
        // fillTopThree writes to.
        rankAdapter.setHeaderView(headerView);
        rankAdapter.bindToRecyclerView(rankRecyclerView);
        rankAdapter.setOnItemClickListener(this);

        subItemAdapter = new AdapterRoomRankSubItem(presenter.getSubItems());
        subItemAdapter.bindToRecyclerView(subItemRecyclerView);
        subItemAdapter.setOnItemClickListener(this);
        selfView = view.findViewById(R.id.viewSelf);
        selfValueText = view.findViewById(R.id.tvSelfValue);
        selfNickname = view.findViewById(R.id.tvSelfNickname);
        selfRankText = view.findViewById(R.id.tvSelfRank);
        selfAvatar = view.findViewById(R.id.ivSelfAvatar);
        selfLevelLayout = view.findViewById(R.id.viewSelfLevel);
        claimButton = view.findViewById(R.id.tvClaim);
        // The claim button shares onClick with the podium slots.
        claimButton.setOnClickListener(this);
    }

    public void setRoomRankPresenter(UrlCallback presenter) {
        this.presenter = presenter;
        // The presenter must be a lifecycle observer; it follows this fragment's lifecycle from
        // here on.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClaim) {
            presenter.claimReward();
        } else if (v.getId() == R.id.ivTip) {
            // Opens the presenter's URL through shareUrl, titled with the introduce string.
            shareUrl(presenter.getUrl(), ContextHelper.getString(R.string.introduce));
        } else if (v.getTag() instanceof RankListModule.ListBean) {
            // A filled podium slot opens its user's profile, the own one for the signed-in user. A
            // mysterious user's profile is not opened from the ranking.
            RankListModule.ListBean user = (RankListModule.ListBean) v.getTag();
            if (user.isIs_mysterious()) {
                return;
            }
            // The signed-in user gets the own-profile intent; everyone else gets the profile
            // intent for their uid.
            if (getAccount().getProfile().getUid().equals(user.getUid())) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                startActivityFromFunction(activity -> ActivityProfile.createIntentWithUserId(activity, user.getUid()));
            }
        }
    }

    private void shareUrl(String url, String title) {
        // The user's language from the account session is passed along with the URL and title.
        BrowserIntent.launch(url, null, title, getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }
}
