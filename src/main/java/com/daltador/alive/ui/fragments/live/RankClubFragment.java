/*
 * Shows a weekly club ranking for the current or previous week, with the top three entries in a
 * header, the rest in a list, and the viewer's own rank in a bottom panel. Data flows from the
 * view model's two LiveData streams through showRankData, which fills the header via bindHeadItems
 * and hands what remains to the adapter. The field weekType picks which week is requested, which
 * response is displayed and what the week chooser shows. Follow toggles go to the view model with
 * a position token that onFollowResult later maps back to a header slot (negative values) or a
 * list row (zero or more).
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRankClub;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.RankClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

import com.daltador.alive.ui.activities.FragmentIntents;
import glidetargets.AvatarBitmapTarget;

public class RankClubFragment extends ViewFragmentBase implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private ImageView avatar1;
    private ImageView avatar2;
    private ImageView avatar3;
    private ImageView iconUp1;
    private ImageView iconUp2;
    private ImageView iconUp3;
    private ImageView action1;
    private ImageView action2;
    private ImageView action3;
    private ImageView selfAvatar;
    private ImageView chooseArrow;

    private View weekMenu1;
    private View weekMenu2;
    private View bottomPanel;
    private View selfPanel;
    private View selfValue1Panel;
    private View chooseView;
    private View popupView;
    private View countDownView;
    private View itemView1;
    private View itemView2;
    private View itemView3;

    private TextView value1;
    private TextView value2;
    private TextView value3;
    private TextView selfValue1;
    private TextView selfValue2;
    private TextView selfCount;
    private TextView selfNickname;
    private TextView selfInfo;
    private TextView selfRank;
    private TextView chooseText;
    private TextView showLimitText;
    private TextView countDownDay;
    private TextView countDownHour;
    private TextView countDownMinute;

    private SpecialNicknameView nickname1;
    private SpecialNicknameView nickname2;
    private SpecialNicknameView nickname3;

    private AdapterRankClub adapter;
    private RankClubViewModel viewModel;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rankList;
    /**
     * Header view that holds the three top slots, inflated in initHeadView and attached to the
     * adapter in initControls, so list rows sit one position below their data index.
     */
    private View headView;

    /**
     * Beans shown in the three header slots, null while a slot is vacant; followRankItem and
     * onFollowResult read them to find which entry a header follow button refers to.
     */
    private RankClubModule.ListBean rankBean1;
    private RankClubModule.ListBean rankBean2;
    private RankClubModule.ListBean rankBean3;

    // 1 本周 2 上周
    private int weekType = 1;

    /**
     * Consumes up to three entries from the front of data, removing each one it binds, so the
     * caller's list afterwards holds only the rows for the adapter. For a list of 2 entries, slots
     * one and two are filled and slot three shows the vacant text with its value, arrow and follow
     * button hidden.
     */
    private void bindHeadItems(List<RankClubModule.ListBean> data) {
        if (!data.isEmpty()) {
            RankClubModule.ListBean bean = data.get(0);
            nickname1.setText(bean.getNickname());
            Glide.with(this).load(bean.getAvatar()).circleCrop().placeholder(R.drawable.ic_head_portrait_placeholder_circle).error(R.drawable.ic_head_portrait_placeholder_circle).into(avatar1);
            value1.setVisibility(View.VISIBLE);
            // The follow button is hidden on the viewer's own entry; otherwise its icon reflects
            // isFollow, where 0 means not followed.
            if (!bean.isSelf()) {
                action1.setVisibility(View.VISIBLE);
                action1.setImageResource(bean.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
            } else {
                action1.setVisibility(View.GONE);
            }
            rankBean1 = bean;
            // Removing here lets the next slot read index 0 again instead of tracking an offset.
            data.remove(0);
        } else {
            rankBean1 = null;
            nickname1.setText(getResources().getString(R.string.vacant));
            // Resource id 0 clears the image so a vacant slot does not keep the previous avatar.
            avatar1.setImageResource(0);
            value1.setVisibility(View.GONE);
            action1.setVisibility(View.GONE);
        }
        
        if (!data.isEmpty()) {
            RankClubModule.ListBean bean = data.get(0);
            nickname2.setText(bean.getNickname());
            Glide.with(this).load(bean.getAvatar()).circleCrop().placeholder(R.drawable.ic_head_portrait_placeholder_circle).error(R.drawable.ic_head_portrait_placeholder_circle).into(avatar2);
            value2.setVisibility(View.VISIBLE);
            value2.setText(StringUtils.formatNumber(bean.getNextNeedNum()));
            iconUp2.setVisibility(View.VISIBLE);
            if (!bean.isSelf()) {
                action2.setVisibility(View.VISIBLE);
                action2.setImageResource(bean.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
            } else {
                action2.setVisibility(View.GONE);
            }
            rankBean2 = bean;
            data.remove(0);
        } else {
            rankBean2 = null;
            nickname2.setText(getResources().getString(R.string.vacant));
            avatar2.setImageResource(0);
            value2.setVisibility(View.GONE);
            iconUp2.setVisibility(View.GONE);
            action2.setVisibility(View.GONE);
        }
        
        if (!data.isEmpty()) {
            RankClubModule.ListBean bean = data.get(0);
            nickname3.setText(bean.getNickname());
            Glide.with(this).load(bean.getAvatar()).circleCrop().placeholder(R.drawable.ic_head_portrait_placeholder_circle).error(R.drawable.ic_head_portrait_placeholder_circle).into(avatar3);
            value3.setVisibility(View.VISIBLE);
            value3.setText(StringUtils.formatNumber(bean.getNextNeedNum()));
            iconUp3.setVisibility(View.VISIBLE);
            if (!bean.isSelf()) {
                action3.setVisibility(View.VISIBLE);
                action3.setImageResource(bean.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
            } else {
                action3.setVisibility(View.GONE);
            }
            rankBean3 = bean;
            data.remove(0);
        } else {
            rankBean3 = null;
            nickname3.setText(getResources().getString(R.string.vacant));
            avatar3.setImageResource(0);
            value3.setVisibility(View.GONE);
            iconUp3.setVisibility(View.GONE);
            action3.setVisibility(View.GONE);
        }

    }

    // -3, -2 and -1 address the three head items instead of adapter positions
    private void followRankItem(int position) {
        RankClubModule.ListBean bean = null;
        if (position == -3) {
            bean = rankBean1;
        } else if (position == -2) {
            bean = rankBean2;
        } else if (position == -1) {
            bean = rankBean3;
        }
        if (bean != null) {
            // The current follow state is sent so the view model can choose between following and
            // unfollowing, and the position comes back to onFollowResult to find which slot to
            // update.
            viewModel.setClubFollow(bean.getIsFollow() != 0, bean.getFamilyId(), position, this::onFollowResult);
        }
    }

    /**
     * weekType 1 loads the running week; any other value loads the previous week.
     */
    private void refreshData() {
        if(weekType == 1){
            viewModel.loadRankClub();
        }else{
            viewModel.loadLastWeekRankClub();
        }
    }

    private void initHeadView() {
        // Inflated with no parent, so the layout is not attached until the adapter adds it as its
        // header.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_club_item_head, null);
        nickname1 = headView.findViewById(R.id.tvNickname1);
        nickname2 = headView.findViewById(R.id.tvNickname2);
        nickname3 = headView.findViewById(R.id.tvNickname3);
        avatar1 = headView.findViewById(R.id.ivAvatar1);
        avatar2 = headView.findViewById(R.id.ivAvatar2);
        avatar3 = headView.findViewById(R.id.ivAvatar3);
        iconUp1 = headView.findViewById(R.id.ivIconUp1);
        iconUp2 = headView.findViewById(R.id.ivIconUp2);
        iconUp3 = headView.findViewById(R.id.ivIconUp3);
        value1 = headView.findViewById(R.id.tvValue1);
        value2 = headView.findViewById(R.id.tvValue2);
        value3 = headView.findViewById(R.id.tvValue3);
        action1 = headView.findViewById(R.id.ivAction1);
        action2 = headView.findViewById(R.id.ivAction2);
        action3 = headView.findViewById(R.id.ivAction3);
        itemView1 = headView.findViewById(R.id.viewItem1);
        itemView2 = headView.findViewById(R.id.viewItem2);
        itemView3 = headView.findViewById(R.id.viewItem3);
        // Both the follow buttons and the whole slot views route to onClick, which only handles
        // the action ids among these.
        action1.setOnClickListener(this);
        action2.setOnClickListener(this);
        action3.setOnClickListener(this);
        itemView1.setOnClickListener(this);
        itemView2.setOnClickListener(this);
        itemView3.setOnClickListener(this);
    }

    /**
     * Both streams stay observed; the handlers below filter by weekType so a late response for the
     * week no longer selected is ignored.
     */
    private void observeData() {
        viewModel.rankClub.observe(this, dataBean -> this.onThisWeekData(dataBean));
        viewModel.lastWeekRankClub.observe(this, dataBean -> this.onLastWeekData(dataBean));
    }

    private void onThisWeekData(RankClubModule.DataBean dataBean) {
        if (dataBean != null && weekType == 1) {
            showRankData(dataBean);
        }
    }

    private void onLastWeekData(RankClubModule.DataBean dataBean) {
        if (dataBean != null && weekType == 2) {
            showRankData(dataBean);
        }
    }

    /**
     * The rule page address is built by the shared context helper from the given url and opened in
     * the in-app browser titled with the introduce string.
     */
    private Intent createRuleIntent(String url, Activity activity) {
        Intent intent = ActivitySimpleBrowser.createIntent(getContext(), HPChatContextHelper.getInstance().buildRechargeUrl(url), ContextHelper.getString(R.string.introduce));
        return intent;
    }

    private void hidePopup(){
        // The auto-hide can fire after the fragment's view is gone, when there is nothing to hide.
        if(getView() != null){
            togglePopup(false);
        }
    }

    public static RankClubFragment newInstance() {
        Bundle args = new Bundle();
        RankClubFragment fragment = new RankClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any pending auto-hide is cancelled first, so reopening the popup restarts the 6000 ms timer
     * instead of being closed early by an older one.
     */
    private void togglePopup(boolean show){
        popupView.getHandler().removeCallbacksAndMessages(null);
        if(show){
            popupView.setVisibility(View.VISIBLE);
            // A vertical scale of -1 flips the chooser arrow while the popup is open; the hide
            // path restores it to 1.
            chooseArrow.setScaleY(-1F);
            popupView.postDelayed(() -> hidePopup(),6000);
        }else{
            // Hiding an already hidden popup returns early, leaving the arrow and label untouched.
            if(popupView.getVisibility() == View.GONE){
                return;
            }
            popupView.setVisibility(View.GONE);
            chooseArrow.setScaleY(1);
            // The label is reset from weekType on every close, so choosing a week menu item and
            // then closing shows the newly chosen week.
            if(weekType == 1){
                chooseText.setText(getResources().getString(R.string.this_week));
            }else{
                chooseText.setText(getResources().getString(R.string.live_data_array_last_week));
            }
        }
    }

    /**
     * Splits a number of seconds into whole days, hours and minutes. For 200000 s: day = 200000 /
     * 86400 = 2, hour = (200000 - 172800) / 3600 = 7, minute = (27200 - 25200) / 60 = 33, shown as
     * "2", "07" and "33".
     */
    private void updateCountdown(int time){
        if(weekType == 1){
            countDownView.setVisibility(View.VISIBLE);
            int day = (int) (time / (60 * 60 * 24));
            int hour = (int) ((time - day * 86400) / (60 * 60));
            int minute = (int) ((time - day * 86400 - hour * 3600) / 60);
            countDownDay.setText(String.valueOf(day));
            countDownHour.setText(String.format("%02d", hour));
            countDownMinute.setText(String.format("%02d", minute));
        }else{
            // holder布局
            countDownView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on the view model's follow callback; nothing changes unless the request succeeded. The
     * toast is chosen from the state before the toggle, then isFollow flips between 0 and 1.
     */
    public void onFollowResult(BaseModule module, int position) {
        if (HttpStatusHelp.isSuccess(module)) {
            int followStatus;
            // Negative positions come from followRankItem and map to header slots: -3 to the
            // first, -2 to the second, -1 to the third.
            if (position < 0) {
                RankClubModule.ListBean bean = null;
                ImageView followView = null;
                if (position == -3) {
                    bean = rankBean1;
                    followView = action1;
                } else if (position == -2) {
                    bean = rankBean2;
                    followView = action2;
                } else if (position == -1) {
                    bean = rankBean3;
                    followView = action3;
                }
                // A slot may have become vacant after a refresh while the request was in flight,
                // in which case nothing is updated.
                if (bean != null) {
                    followStatus = bean.getIsFollow();
                    ContextHelper.showToastFromResource(followStatus != 0 ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
                    bean.setIsFollow(followStatus == 0 ? 1 : 0);
                    followView.setImageResource(bean.getIsFollow() == 0 ? R.drawable.ic_rank_club_follow : R.drawable.ic_rank_club_followed);
                }
            } else {
                if (adapter.getItem(position) == null) {
                    return;
                }
                followStatus = adapter.getItem(position).getIsFollow();
                ContextHelper.showToastFromResource(followStatus != 0 ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
                adapter.getItem(position).setIsFollow(followStatus == 0 ? 1 : 0);
                // The adapter header occupies row 0, so data index n is drawn at row n + 1.
                adapter.notifyItemChanged(position + 1);
            }

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_club;
    }

    /**
     * Both calls use viewModel, which initControls assigns, so this depends on initControls having
     * run first.
     */
    @Override
    protected void onViewReady() {
        observeData();
        refreshData();
    }

    @Override
    protected void initControls(View view) {
        getArguments();
        initHeadView();
        refreshLayout = view.findViewById(R.id.refreshView);
        // Pull to refresh reloads whichever week weekType currently selects; showRankData stops
        // the spinner when data arrives.
        refreshLayout.setOnRefreshListener(() -> refreshData());
        rankList = view.findViewById(R.id.rvRank);
        rankList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterRankClub(new ArrayList<>());
        // Header and footer are set before binding so the header's row offset is already in place
        // when rows are first laid out.
        adapter.setHeaderView(headView);
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_club_item_footer, null);
        showLimitText = footView.findViewById(R.id.tvShowLimit);
        // The limit note stays hidden until showRankData sees a non-empty list.
        showLimitText.setVisibility(View.GONE);
        adapter.setFooterView(footView);
        adapter.bindToRecyclerView(rankList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        bottomPanel = view.findViewById(R.id.viewBottom);
        selfPanel = view.findViewById(R.id.viewSelf);
        selfValue1Panel = view.findViewById(R.id.viewSelfValue1);
        selfValue1 = view.findViewById(R.id.tvSelfValue1);
        selfValue2 = view.findViewById(R.id.tvSelfValue2);
        selfCount = view.findViewById(R.id.tvSelfCount);
        selfNickname = view.findViewById(R.id.tvSelfNickname);
        selfInfo = view.findViewById(R.id.tvSelfInfo);
        selfRank = view.findViewById(R.id.tvSelfRank);
        selfAvatar = view.findViewById(R.id.ivSelfAvatar);
        chooseView = view.findViewById(R.id.viewChoose);
        chooseText = view.findViewById(R.id.tvChooseNow);
        chooseArrow = view.findViewById(R.id.ivChooseArrow);
        popupView = view.findViewById(R.id.viewPopup);
        weekMenu1 = view.findViewById(R.id.llMenuWeek1);
        weekMenu2 = view.findViewById(R.id.llMenuWeek2);
        popupView.setVisibility(View.GONE);
        countDownView = view.findViewById(R.id.viewCountDown);
        countDownDay = view.findViewById(R.id.tvCountDownDay);
        countDownHour = view.findViewById(R.id.tvCountDownHour);
        countDownMinute = view.findViewById(R.id.tvCountDownMinute);
        countDownView.setVisibility(View.INVISIBLE);
        chooseView.setOnClickListener(this);
        weekMenu1.setOnClickListener(this);
        weekMenu2.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        view.findViewById(R.id.viewTip).setOnClickListener(this);
        // A tap on the root area closes the week popup, acting as a tap-outside dismiss.
        view.findViewById(R.id.viewRoot).setOnClickListener(this);
        viewModel = ViewModelHelper.getInstance().get(RankClubViewModel.class, this);
    }

    /**
     * Resets the head slots, then rebinds everything from dataBean; the three head fields are
     * cleared first so a shorter list cannot leave stale entries for the follow handlers.
     */
    public void showRankData(RankClubModule.DataBean dataBean) {
        rankBean1 = null;
        rankBean2 = null;
        rankBean3 = null;
        refreshLayout.setRefreshing(false);
        updateCountdown(dataBean.getCountdownSecond());
        // A positive countdown means the week is still running and the note number is at least 20,
        // otherwise at least 10. With 15 entries the number is 20 while running; with 5 entries
        // after the end it is 10.
        if(dataBean.getCountdownSecond() > 0){
            showLimitText.setText(String.format(getString(R.string.list_show_limit),Math.max(20, dataBean.getList().size())));
        }else{
            showLimitText.setText(String.format(getString(R.string.list_show_limit),Math.max(10, dataBean.getList().size())));
        }
        showLimitText.setVisibility(dataBean.getList().isEmpty() ? View.GONE : View.VISIBLE);
        // A copy is taken because bindHeadItems removes entries, which would otherwise alter the
        // list held in dataBean.
        List<RankClubModule.ListBean> copy = new ArrayList<>(dataBean.getList());
        bindHeadItems(copy);
        // The adapter receives only entries after the first three, so its data index 0 is rank
        // four.
        adapter.setNewData(copy);
        RankClubModule.ListBean self = dataBean.getSelfRank();
        if (self != null) {
            bottomPanel.setVisibility(View.VISIBLE);
            selfPanel.setVisibility(View.VISIBLE);
            // The context can be null once the fragment is detached; the avatar load is skipped
            // then while the text fields are still set.
            if (getContext() != null) {
                Glide.with(getContext()).asBitmap().load(self.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new AvatarBitmapTarget(selfAvatar));
            }
            // Ranks above 20 display as "20+"; for example rank 25 shows "20+" and rank 7 shows
            // "7".
            selfRank.setText(self.getRankId() > 20 ? "20+" : String.valueOf(self.getRankId()));
            selfNickname.setText(self.getNickname());
            selfValue1.setText(StringUtils.formatNumber(self.getNextNeedNum()));
            selfValue2.setText(StringUtils.formatNumber(self.getValue(),1));
            selfValue1Panel.setVisibility(View.VISIBLE);
            // Rank 1 hides the gap-to-next panel and shows the top message; ranks 2 to 20 use one
            // template and lower ranks another, both filled with the formatted nextNeedNum.
            if (self.getRankId() == 1) {
                selfValue1Panel.setVisibility(View.GONE);
                selfInfo.setText(ContextHelper.getString(R.string.rank_club_info_top));
            } else if(self.getRankId() <= 20){
                String num = StringUtils.formatNumber(self.getNextNeedNum());
                selfInfo.setText(String.format(ContextHelper.getString(R.string.rank_club_info_2), num));
            } else {
                String num = StringUtils.formatNumber(self.getNextNeedNum());
                selfInfo.setText(String.format(ContextHelper.getString(R.string.rank_club_info_1), num));
            }
            selfCount.setText(String.valueOf(self.getAnchorValidCount()));
        } else {
            bottomPanel.setVisibility(View.GONE);
            selfPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            if (getHostActivity() != null) {
                FragmentIntents.back(getHostActivity());
            }

        } else if (id == R.id.viewTip) {
            // The rule page address is picked by whether the network layer is in debug mode.
            String url = RetrofitNetwork.isDebug() ? "https://h5-test.example/rank/clubRankRule" : "https://h5.example/rank/clubRankRule";
            // Repeated taps within 1000 ms on the tip view are ignored, so only one browser screen
            // opens.
            if (!CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.viewTip,1000)) {
                startActivityFromFunction(activity -> createRuleIntent(url, activity));
            }

        } else if (id == R.id.ivAction1) {
            followRankItem(-3);

        } else if (id == R.id.ivAction2) {
            followRankItem(-2);

        } else if (id == R.id.ivAction3) {
            followRankItem(-1);

        } else if (id == R.id.viewChoose) {
            // Toggles the popup: it opens when currently gone and closes otherwise.
            togglePopup(popupView.getVisibility() == View.GONE);
        } else if (id == R.id.llMenuWeek1) {
            // weekType is set before refreshData so the right week is loaded and the observers
            // accept its response.
            weekType = 1;
            refreshData();
            togglePopup(false);
        } else if (id == R.id.llMenuWeek2) {
            weekType = 2;
            refreshData();
            togglePopup(false);
        } else if (id == R.id.viewRoot) {
           togglePopup(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Only the row follow button is handled; the position passed on becomes the token
     * onFollowResult uses with adapter.getItem and then shifts by one for the header.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.ivAction) {
            viewModel.setClubFollow(this.adapter.getItem(position).getIsFollow() != 0, this.adapter.getItem(position).getFamilyId(), position, this::onFollowResult);
        }
    }
}
