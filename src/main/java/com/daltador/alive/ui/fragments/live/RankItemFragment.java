/*
 * Shows one ranking board: a podium header for the first three entries, a scrolling list for the
 * rest, and a horizontal row of sub-items that chooses which ranking is loaded. Loading goes
 * through the presenter: a load request carries the selected sub-item position, and the answer
 * comes back in showRankList, which renames the viewer's own mysterious entry and moves up to
 * three entries onto the podium. The entries left over go to the list adapter. Taps on podium
 * items and list rows open a profile, the claim button asks the presenter for the reward, and
 * pull-to-refresh reloads the current selection. The presenter field must be set through
 * setPresenter before initControls builds the sub-item adapter.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRankNew;
import com.daltador.alive.adapters.AdapterRankSubItemNew;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.RankItemNewPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import app.contract.ErrorModuleCallback;
import app.contract.UrlPageCallback;
import app.intents.BrowserIntent;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

/**
 * One object takes clicks from the podium items, the claim button and both adapters; onClick tells
 * them apart by view id, and the adapter callbacks by comparing the adapter instance.
 */
public class RankItemFragment extends ViewFragmentBase implements
        View.OnClickListener,
        ErrorModuleCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{
    /**
     * Assigned only in attachPresenter; every load, label, URL and claim call goes through it, so
     * it must be set before initControls reaches the sub-item adapter.
     */
    private UrlPageCallback presenter;

    /**
     * headerView is inflated in initHeaderViews and given to rankAdapter as its header, so the
     * podium scrolls together with the rows; selfView is the separate own-rank row.
     */
    private View headerView, selfView;
    private RecyclerView subRecyclerView;
    private RecyclerView rankRecyclerView;
    private ImageView ivAvatar1, ivAvatar2, ivAvatar3;
    private ImageView ivVipTag1,ivVipTag2,ivVipTag3;
    private ImageView ivVipState1, ivVipState2, ivVipState3;
    private TextView tvValue1, tvValue2, tvValue3;
    private SpecialNicknameView tvNickname1, tvNickname2, tvNickname3;
    private GenderView ivGender1, ivGender2, ivGender3;
    private LiveLevelLayout viewLevel1, viewLevel2, viewLevel3;
    private View llGrade1, llGrade2, llGrade3;
    private TextView tvSelfValue, tvSelfRank;
    private SpecialNicknameView tvSelfNickname;
    private ImageView ivFrame1, ivFrame2, ivFrame3;
    private ImageView ivValueIcon1, ivValueIcon2, ivValueIcon3;
    private LiveIcoLayout viewIco1, viewIco2, viewIco3, viewSelfIco;
    private ImageView ivNoble1, ivNoble2, ivNoble3;
    private ImageView ivSelfAvatar;
    private ImageView ivSelfNoble;
    private LiveLevelLayout viewSelfLevel;
    private AdapterRankSubItemNew subItemAdapter;
    private AdapterRankNew rankAdapter;
    private MedalIcoLayout viewMedalIco1, viewMedalIco2, viewMedalIco3;

    /**
     * Read from the "Type" argument, and 0 when there are no arguments. It picks the refresh
     * spinner colour and is passed to the list adapter's setValueType.
     */
    private int rankType;
    private SwipeRefreshLayout refreshView;
    private TextView tvClaim;
    private boolean initialized;
    private View viewItem1, viewItem2, viewItem3;
    /**
     * True only when rankType is 2; it hides the value icons on the podium slots.
     */
    private boolean isSpecialType = false;

    /**
     * The "Type" and "List" keys written here are the ones initControls reads back; the int array
     * goes to the presenter unchanged, and may be null.
     */
    public static RankItemFragment newInstance(int type, int[] list) {
        RankItemFragment fragment = new RankItemFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("Type", type);
        arguments.putIntArray("List", list);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_item;
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object passed in is not a UrlPageCallback.
        attachPresenter(((UrlPageCallback) presenter));
    }
    /**
     * addObserver compiles only because UrlPageCallback is a LifecycleObserver type. A second call
     * adds another observer, and the earlier presenter is not removed.
     */
    public void attachPresenter(UrlPageCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }


    @Override
    protected void onViewReady() {
        // The first load uses the sub-item adapter's current selection, so it depends on
        // initControls having already created subItemAdapter.
        presenter.loadRankList(subItemAdapter.getSelectedPosition());
    }

    @Override
    protected void initControls(View rootView) {
    	// Without arguments no presenter is built here, rankType stays 0 and isSpecialType stays
    	// false.
    	if (getArguments()!= null) {
            int[] list = getArguments().getIntArray("List");
            // The presenter object built here is not stored by this code; the presenter field is
            // filled only through setPresenter.
            new RankItemNewPresenter(this, list, getAccount());
            rankType = getArguments().getInt("Type",0);
            isSpecialType = rankType == 2;
        }
        initialized = false;
        // Must run before rankAdapter.setHeaderView below, or that call would receive a null
        // header.
        initHeaderViews();
        refreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);
        // Types 0 and 2 use the app's primary colour for the refresh spinner; any other type uses
        // a fixed orange-brown value.
        if(rankType == 0 ||
                rankType == 2 ){
            refreshView.setColorSchemeColors(
                    ContextHelper.getColor(R.color.sp_primary));
        }else {
            refreshView.setColorSchemeColors(Color.parseColor("#C15930"));
        }
        // Pull-to-refresh reloads the same sub-item as onViewReady does. The spinner is stopped in
        // showRankList on a successful response, or in onError.
        refreshView.setOnRefreshListener(
                this::requestRank);

        rankRecyclerView = (RecyclerView) rootView.findViewById(R.id.rvRank);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        subRecyclerView = (RecyclerView) rootView.findViewById(R.id.rvSubItem);
        subRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        // Starts empty; showRankList replaces the data with the entries left after the podium
        // takes its three.
        rankAdapter = new AdapterRankNew(new ArrayList<>());
        rankAdapter.setHeaderView(headerView);
        // The header is set before binding, so the adapter draws the podium above its first data
        // row.
        rankAdapter.bindToRecyclerView(rankRecyclerView);
        rankAdapter.setValueType(rankType);
        rankAdapter.setOnItemClickListener(this);
        rankAdapter.setOnItemChildClickListener(this);


        // Reads presenter.getSubList(), so this throws a NullPointerException if no presenter has
        // been attached by now.
        subItemAdapter = new AdapterRankSubItemNew(presenter.getSubList());
        subItemAdapter.bindToRecyclerView(subRecyclerView);
        subItemAdapter.setOnItemClickListener(this);

        // Views for the viewer's own rank row. In the code here, showRankList and onError both
        // hide this row, and nothing shows it.
        selfView = rootView.findViewById(R.id.viewSelf);
        tvSelfValue = (TextView) rootView.findViewById(R.id.tvSelfValue);
        tvSelfNickname = rootView.findViewById(R.id.tvSelfNickname);
        tvSelfRank = (TextView) rootView.findViewById(R.id.tvSelfRank);
        ivSelfAvatar = (ImageView) rootView.findViewById(R.id.ivSelfAvatar);
        viewSelfIco = rootView.findViewById(R.id.viewSelfIco);
        viewSelfLevel = rootView.findViewById(R.id.viewSelfLevel);
        ivSelfNoble = rootView.findViewById(R.id.ivSelfNoble);

        // A tap here calls presenter.claimReward; onPrizeReceived later makes the button
        // unclickable.
        tvClaim = (TextView) rootView.findViewById(R.id.tvClaim);
        tvClaim.setOnClickListener(this);
    }
    private void initHeaderViews() {
        // Inflated with no parent, because rankAdapter attaches it as its header view.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_item_head, null);
        tvNickname1 = headerView.findViewById(R.id.tvNickname1);
        tvNickname2 = headerView.findViewById(R.id.tvNickname2);
        tvNickname3 = headerView.findViewById(R.id.tvNickname3);

        ivAvatar1 = headerView.findViewById(R.id.ivAvatar1);
        ivAvatar2 = headerView.findViewById(R.id.ivAvatar2);
        ivAvatar3 = headerView.findViewById(R.id.ivAvatar3);
        ivFrame1 = headerView.findViewById(R.id.ivFrameAvatar1);
        ivFrame2 = headerView.findViewById(R.id.ivFrameAvatar2);
        ivFrame3 = headerView.findViewById(R.id.ivFrameAvatar3);

        tvValue1 = headerView.findViewById(R.id.tvValue1);
        tvValue2 = headerView.findViewById(R.id.tvValue2);
        tvValue3 = headerView.findViewById(R.id.tvValue3);

        ivValueIcon1 = headerView.findViewById(R.id.ivValueIcon1);
        ivValueIcon2 = headerView.findViewById(R.id.ivValueIcon2);
        ivValueIcon3 = headerView.findViewById(R.id.ivValueIcon3);

        llGrade1 = headerView.findViewById(R.id.llGrade1);
        llGrade2 = headerView.findViewById(R.id.llGrade2);
        llGrade3 = headerView.findViewById(R.id.llGrade3);

        ivGender1 = headerView.findViewById(R.id.ivGender1);
        ivGender2 = headerView.findViewById(R.id.ivGender2);
        ivGender3 = headerView.findViewById(R.id.ivGender3);

        viewLevel1 = headerView.findViewById(R.id.viewLevel1);
        viewLevel2 = headerView.findViewById(R.id.viewLevel2);
        viewLevel3 = headerView.findViewById(R.id.viewLevel3);

        viewItem1 = headerView.findViewById(R.id.viewItem1);
        viewItem2 = headerView.findViewById(R.id.viewItem2);
        viewItem3 = headerView.findViewById(R.id.viewItem3);

        ivNoble1 = headerView.findViewById(R.id.ivNoble1);
        ivNoble2 = headerView.findViewById(R.id.ivNoble2);
        ivNoble3 = headerView.findViewById(R.id.ivNoble3);

        viewIco1 = headerView.findViewById(R.id.viewIco1);
        viewIco2 = headerView.findViewById(R.id.viewIco2);
        viewIco3 = headerView.findViewById(R.id.viewIco3);

        ivVipTag1 = headerView.findViewById(R.id.ivTag_1);
        ivVipState1 = headerView.findViewById(R.id.ivVipLevel_1);

        ivVipTag2 = headerView.findViewById(R.id.ivTag_2);
        ivVipState2 = headerView.findViewById(R.id.ivVipLevel_2);

        ivVipTag3 = headerView.findViewById(R.id.ivTag_3);
        ivVipState3 = headerView.findViewById(R.id.ivVipLevel_3);

        viewMedalIco1 = headerView.findViewById(R.id.viewMedalIco1);
        viewMedalIco2 = headerView.findViewById(R.id.viewMedalIco2);
        viewMedalIco3 = headerView.findViewById(R.id.viewMedalIco3);

        // Only the three podium items listen for clicks here; bindTopThree stores each item's
        // ListBean in its tag, and onClick reads that tag back.
        viewItem1.setOnClickListener(this);
        viewItem2.setOnClickListener(this);
        viewItem3.setOnClickListener(this);
    }
    /**
     * Used by pull-to-refresh; it reloads whichever sub-item is selected at that moment.
     */
    private void requestRank() {
        presenter.loadRankList(subItemAdapter.getSelectedPosition());
    }

    /**
     * Looks the entry up in rankAdapter by position and turns its numeric uid into the string id
     * that ActivityProfile takes.
     */
    private Intent profileIntentAt(int position, Activity activity)
    {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(rankAdapter.getItem(position).getUid()));
    }

    /**
     * Same intent as profileIntentAt, but built from an entry already in hand, such as a podium
     * item's tag.
     */
    private static Intent profileIntent(LiveRankListModule.ListBean user, Activity activity)
    {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(user.getUid()));
    }

    /**
     * Only a successful response changes the screen; for any other response the podium, rows and
     * spinner stay as they are.
     */
    @Override
    public void showRankList(BaseModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            refreshView.setRefreshing(false);
            // The cast assumes that a successful response for this screen is always a
            // LiveRankListModule.
            LiveRankListModule rankList = ((LiveRankListModule)module);
            // A successful response with no list returns before any view is touched, so the
            // previous board stays on screen.
            if (rankList.getList() == null) {
                return;
            }
            // Runs before bindTopThree so that a renamed entry on the podium already shows the new
            // nickname.
            markMysteriousSelf(rankList.getList());

            // Removes up to three entries from the same list object. With 5 entries, ranks 1 to 3
            // fill the podium and the adapter gets the remaining 2; with 2 entries, slot 3 shows
            // as vacant and the adapter gets none.
            bindTopThree(rankList.getList());

            // The unit label and reward format are given to the adapter before setNewData, so the
            // rows are drawn with the current values.
            rankAdapter.setCurrentKey(presenter.getUnitLabel());
            rankAdapter.setSelectedValue(presenter.getRewardFormat());
            rankAdapter.setNewData(rankList.getList());
            selfView.setVisibility(View.GONE);
        }
    }

    // Fills the header podium from the first three entries and removes them from the list.
    private void bindTopThree(List<LiveRankListModule.ListBean> list) {
        //1
        if (!list.isEmpty()) {
            // Always index 0: each filled slot removes its entry at the end, so slot 2 and slot 3
            // each find the next rank at the front.
            LiveRankListModule.ListBean entity = list.get(0);
            tvNickname1.setText(entity.getNickname());
            // The presenter's unit label is used as the format pattern, so it needs a placeholder
            // for the formatted value; a pattern with more specifiers than the one argument throws
            // MissingFormatArgumentException.
            tvValue1.setText(String.format(presenter.getUnitLabel(),
                    StringUtils.formatNumber(entity.getValue(),2)));
            tvValue1.setVisibility(View.VISIBLE);
            // Type 2 boards show the value without its icon.
            ivValueIcon1.setVisibility(isSpecialType?View.GONE:View.VISIBLE);
            ivGender1.setGenderAndAge(entity.getGender(), entity.getAge());
            // The noble icon is hidden when the URL is empty, so a badge from an earlier binding
            // of this slot does not stay visible.
            if (!TextUtils.isEmpty(entity.getNoble_ico())) {
                ivNoble1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(entity.getNoble_ico())
                        .into(ivNoble1);
            } else {
                ivNoble1.setVisibility(View.GONE);
            }
            viewLevel1.setGrade(entity.getGrade());
            // onClick reads this tag back and passes it to onRankItemClick; the slot becomes
            // clickable again after being vacant.
            viewItem1.setTag(entity);
            viewItem1.setClickable(true);

            // getContext() is null while the fragment is detached; the avatar load is then skipped
            // and the old image stays.
            if (getContext() != null) {
                ((RequestBuilder)((RequestBuilder) Glide
                        .with(getContext())
                        .load(entity.getAvatar())
                        .circleCrop())
                        .error(R.drawable.ic_head_portrait_placeholder_circle))
                        .into(ivAvatar1);
            }

            // Frame choice goes in this order: animated WebP (with FitCenter applied to both
            // static and animated WebP frames), then a static frame image, then the built-in
            // rank-1 frame.
            if (!TextUtils.isEmpty(entity.getFrame_webp())) {
                FitCenter frame = new FitCenter();
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivFrame1)
                        .load(entity.getFrame_webp())
                        .optionalTransform(frame))
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(frame)))
                        .into(ivFrame1);
            } else if (!TextUtils.isEmpty(entity.getFrame_image())) {
                Glide
                    .with(ivFrame1)
                    .load(entity.getFrame_image())
                    .into(ivFrame1);
            } else {
                ivFrame1.setImageResource(R.drawable.ic_hellopal_rank1);
            }
            // One of three badge modes is picked: role_id above 0 gives the VIP tag and title;
            // otherwise a non-empty medal list gives the medal row; otherwise gender and level are
            // shown. Each branch sets all five related views, so nothing stays visible from a
            // previous binding.
            if (entity.getRole_id() > 0){
                // The name colour is looked up for the role id and the shine effect is started;
                // the other two branches stop it and clear the effect.
                tvNickname1.setTextColor(PowerConfig.getInstance().getColorful_name_color(entity.getRole_id()));
                tvNickname1.startShine();
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivVipTag1)
                        .load(PowerConfig.getInstance().getVipTag(entity.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder))
                        .error(R.drawable.ic_live_placeholder))
                        .into(ivVipTag1);
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivVipState1)
                        .load(PowerConfig.getInstance().getVipTitle(entity.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder))
                        .error(R.drawable.ic_live_placeholder))
                        .into(ivVipState1);
                ivVipState1.setVisibility(View.VISIBLE);
                ivVipTag1.setVisibility(View.VISIBLE);
                ivGender1.setVisibility(View.GONE);
                viewLevel1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.GONE);
            }else if (entity.getUser_medal_list_new() != null && !entity.getUser_medal_list_new().isEmpty()){
                tvNickname1.stopShine();
                tvNickname1.clearTextEffect();
                ivVipState1.setVisibility(View.GONE);
                ivVipTag1.setVisibility(View.GONE);
                ivGender1.setVisibility(View.GONE);
                viewLevel1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.VISIBLE);
                viewMedalIco1.setMedals(entity.getUser_medal_list_new());
            }else {
                tvNickname1.stopShine();
                tvNickname1.clearTextEffect();
                ivVipState1.setVisibility(View.GONE);
                viewMedalIco1.setVisibility(View.GONE);
                ivVipTag1.setVisibility(View.GONE);
                ivGender1.setVisibility(View.VISIBLE);
                viewLevel1.setVisibility(View.VISIBLE);
            }
            // Removing the entry here both moves rank 2 to index 0 for the next slot and keeps it
            // out of the list that rankAdapter receives.
            list.remove(0);
        } else {
            // No entry for rank 1: the slot shows the "vacant" text, clears all decorations, and
            // is made unclickable. Its old tag is left in place, but taps no longer reach onClick.
            viewLevel1.setVisibility(View.GONE);
            viewIco1.setVisibility(View.GONE);
            viewItem1.setClickable(false);
            tvNickname1.setText(getResources().getString(R.string.vacant));
            tvNickname1.setSpecialName(false);
            tvNickname1.stopShine();
            tvNickname1.clearTextEffect();
            // Resource id 0 clears the avatar image instead of loading a placeholder.
            ivAvatar1.setImageResource(0);
            ivVipState1.setVisibility(View.GONE);
            ivVipTag1.setVisibility(View.GONE);
            viewMedalIco1.setVisibility(View.GONE);
            tvValue1.setVisibility(View.GONE);
            ivValueIcon1.setVisibility(View.GONE);
            ivNoble1.setVisibility(View.GONE);
            ivGender1.setVisibility(View.GONE);
        }
        //2
        if (!list.isEmpty()) {
            // After slot 1 removed its entry, index 0 holds rank 2.
            LiveRankListModule.ListBean entity = list.get(0);
            tvNickname2.setText(entity.getNickname());
            // Only slot 2 sets its nickname colour to white with setTextMsgColor; slots 1 and 3
            // leave that colour unchanged.
            tvNickname2.setTextMsgColor(Color.parseColor("#FFFFFF"));
            tvValue2.setText(String.format(presenter.getUnitLabel(),
                    StringUtils.formatNumber(entity.getValue(), 2)));
            tvValue2.setVisibility(View.VISIBLE);
            ivValueIcon2.setVisibility(isSpecialType?View.GONE:View.VISIBLE);
            ivGender2.setGenderAndAge(entity.getGender(), entity.getAge());
            if (!TextUtils.isEmpty(entity.getNoble_ico())) {
                ivNoble2.setVisibility(View.VISIBLE);
                Glide
                    .with(this)
                    .load(entity.getNoble_ico())
                    .into(ivNoble2);
            } else {
                ivNoble2.setVisibility(View.GONE);
            }
            viewLevel2.setGrade(entity.getGrade());
            viewItem2.setTag(entity);
            viewItem2.setClickable(true);

            if (getContext() != null) {
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(getContext())
                        .load(entity.getAvatar())
                        .circleCrop())
                        .error(R.drawable.ic_head_portrait_placeholder_circle))
                        .into(ivAvatar2);
            }

            if (!TextUtils.isEmpty(entity.getFrame_webp())) {
                FitCenter frame = new FitCenter();
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivFrame2)
                        .load(entity.getFrame_webp())
                        .optionalTransform(frame))
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(frame)))
                        .into(ivFrame2);
            } else if (!TextUtils.isEmpty(entity.getFrame_image())) {
                Glide
                        .with(ivFrame2)
                        .load(entity.getFrame_image())
                        .into(ivFrame2);
            } else {
                // Fallback frame for rank 2 when the entry has neither a WebP frame nor a static
                // frame image.
                ivFrame2.setImageResource(R.drawable.ic_hellopal_rank2);
            }
            // Same three-way badge choice as slot 1, applied to the slot-2 views.
            if (entity.getRole_id() > 0){
                tvNickname2.setTextColor(PowerConfig.getInstance().getColorful_name_color(entity.getRole_id()));
                tvNickname2.startShine();
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivVipTag2)
                        .load(PowerConfig.getInstance().getVipTag(entity.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder))
                        .error(R.drawable.ic_live_placeholder))
                        .into(ivVipTag2);
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivVipState2)
                        .load(PowerConfig.getInstance().getVipTitle(entity.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder))
                        .error(R.drawable.ic_live_placeholder))
                        .into(ivVipState2);
                ivVipState2.setVisibility(View.VISIBLE);
                ivVipTag2.setVisibility(View.VISIBLE);
                ivGender2.setVisibility(View.GONE);
                viewLevel2.setVisibility(View.GONE);
                viewMedalIco2.setVisibility(View.GONE);
            }else if (entity.getUser_medal_list_new() != null && !entity.getUser_medal_list_new().isEmpty()){
                tvNickname2.stopShine();
                tvNickname2.clearTextEffect();
                ivVipState2.setVisibility(View.GONE);
                ivVipTag2.setVisibility(View.GONE);
                ivGender2.setVisibility(View.GONE);
                viewLevel2.setVisibility(View.GONE);
                viewMedalIco2.setVisibility(View.VISIBLE);
                viewMedalIco2.setMedals(entity.getUser_medal_list_new());
            }else {
                tvNickname2.stopShine();
                tvNickname2.clearTextEffect();
                ivVipState2.setVisibility(View.GONE);
                viewMedalIco2.setVisibility(View.GONE);
                ivVipTag2.setVisibility(View.GONE);
                ivGender2.setVisibility(View.VISIBLE);
                viewLevel2.setVisibility(View.VISIBLE);
            }
            // Drops rank 2 from the list, so slot 3 then finds rank 3 at index 0.
            list.remove(0);
        } else {
            // Vacant slot 2 is cleared the same way as slot 1, though the statements come in a
            // different order; the order does not change the result.
            viewLevel2.setVisibility(View.GONE);
            viewIco2.setVisibility(View.GONE);
            viewItem2.setClickable(false);
            ivAvatar2.setImageResource(0);
            tvNickname2.setText(getResources().getString(R.string.vacant));
            tvNickname2.setSpecialName(false);
            tvValue2.setVisibility(View.GONE);
            ivValueIcon2.setVisibility(View.GONE);
            ivNoble2.setVisibility(View.GONE);
            ivGender2.setVisibility(View.GONE);
            ivVipState2.setVisibility(View.GONE);
            viewMedalIco2.setVisibility(View.GONE);
            ivVipTag2.setVisibility(View.GONE);
            tvNickname2.stopShine();
            tvNickname2.clearTextEffect();
        }
        //3
        if (!list.isEmpty()) {
            // Index 0 now holds rank 3, once slots 1 and 2 have each removed one entry.
            LiveRankListModule.ListBean entity = list.get(0);
            tvNickname3.setText(entity.getNickname());
            tvValue3.setText(String.format(presenter.getUnitLabel(),
                    StringUtils.formatNumber(entity.getValue(),2)));
            tvValue3.setVisibility(View.VISIBLE);
            ivValueIcon3.setVisibility(isSpecialType?View.GONE:View.VISIBLE);
            ivGender3.setGenderAndAge(entity.getGender(), entity.getAge());
            if (!TextUtils.isEmpty(entity.getNoble_ico())) {
                ivNoble3.setVisibility(View.VISIBLE);
                Glide
                        .with(this)
                        .load(entity.getNoble_ico())
                        .into(ivNoble3);
            } else {
                ivNoble3.setVisibility(View.GONE);
            }
            viewLevel3.setGrade(entity.getGrade());
            viewItem3.setTag(entity);
            viewItem3.setClickable(true);

            if (getContext() != null) {
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(getContext())
                        .load(entity.getAvatar())
                        .circleCrop())
                        .error(R.drawable.ic_head_portrait_placeholder_circle))
                        .into(ivAvatar3);
            }

            if (!TextUtils.isEmpty(entity.getFrame_webp())) {
                FitCenter frame = new FitCenter();
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivFrame3)
                        .load(entity.getFrame_webp())
                        .optionalTransform(frame))
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(frame)))
                        .into(ivFrame3);
            } else if (!TextUtils.isEmpty(entity.getFrame_image())) {
                Glide
                        .with(ivFrame3)
                        .load(entity.getFrame_image())
                        .into(ivFrame3);
            } else {
                // Fallback frame for rank 3.
                ivFrame3.setImageResource(R.drawable.ic_hellopal_rank3);
            }

            // Same badge rules as slots 1 and 2, applied to the slot-3 views.
            if (entity.getRole_id() > 0){
                tvNickname3.setTextColor(PowerConfig.getInstance().getColorful_name_color(entity.getRole_id()));
                tvNickname3.startShine();
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivVipTag3)
                        .load(PowerConfig.getInstance().getVipTag(entity.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder))
                        .error(R.drawable.ic_live_placeholder))
                        .into(ivVipTag3);
                ((RequestBuilder)((RequestBuilder)Glide
                        .with(ivVipState3)
                        .load(PowerConfig.getInstance().getVipTitle(entity.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder))
                        .error(R.drawable.ic_live_placeholder))
                        .into(ivVipState3);
                ivVipState3.setVisibility(View.VISIBLE);
                ivVipTag3.setVisibility(View.VISIBLE);
                ivGender3.setVisibility(View.GONE);
                viewLevel3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.GONE);
            }else if (entity.getUser_medal_list_new() != null && !entity.getUser_medal_list_new().isEmpty()){
                tvNickname3.stopShine();
                tvNickname3.clearTextEffect();
                ivVipState3.setVisibility(View.GONE);
                ivVipTag3.setVisibility(View.GONE);
                ivGender3.setVisibility(View.GONE);
                viewLevel3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.VISIBLE);
                viewMedalIco3.setMedals(entity.getUser_medal_list_new());
            }else {
                tvNickname3.stopShine();
                tvNickname3.clearTextEffect();
                ivVipState3.setVisibility(View.GONE);
                ivVipTag3.setVisibility(View.GONE);
                viewMedalIco3.setVisibility(View.GONE);
                ivGender3.setVisibility(View.VISIBLE);
                viewLevel3.setVisibility(View.VISIBLE);
            }
            // After this removal the list holds only rank 4 and below, which showRankList passes
            // to rankAdapter.
            list.remove(0);
        } else {
            // Vacant slot 3 is cleared like the other vacant slots.
            viewLevel3.setVisibility(View.GONE);
            viewIco3.setVisibility(View.GONE);
            viewItem3.setClickable(false);

            ivAvatar3.setImageResource(0);
            tvNickname3.setText(getResources().getString(R.string.vacant));
            tvNickname3.setSpecialName(false);
            viewMedalIco3.setVisibility(View.GONE);
            tvValue3.setVisibility(View.GONE);
            ivValueIcon3.setVisibility(View.GONE);
            ivNoble3.setVisibility(View.GONE);
            ivGender3.setVisibility(View.GONE);
            ivVipState3.setVisibility(View.GONE);
            ivVipTag3.setVisibility(View.GONE);
            tvNickname3.stopShine();
            tvNickname3.clearTextEffect();
        }
    }

    /**
     * Only an entry flagged mysterious whose uid, as a string, equals the signed-in user's id gets
     * the "mysterious myself" nickname; for example uid 1024 matches profile id "1024". The loop
     * stops at the first match, and the entries are changed in place.
     */
    public void markMysteriousSelf(List<LiveRankListModule.ListBean> items) {
        for (LiveRankListModule.ListBean item : items) {
            if (item.isIs_mysterious()) {
                if (getAccount().getProfile().getUserId().equals(String.valueOf(item.getUid()))) {
                    item.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    break;
                }
            }
        }
    }

    /**
     * Podium taps go to onRankItemClick with the entry stored in that item's tag.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClaim) {
            presenter.claimReward();
        } else if (v.getId() == R.id.ivTip) {
            openWebPage(presenter.getUrl(), ContextHelper.getString(R.string.introduce));
        } else if (v.getId() == R.id.viewItem1) {
            onRankItemClick(viewItem1.getTag());
        } else if (v.getId() == R.id.viewItem2) {
            onRankItemClick(viewItem2.getTag());
        } else if (v.getId() == R.id.viewItem3) {
            onRankItemClick(viewItem3.getTag());
        }
    }

    /**
     * Opens the page in the in-app browser with the user's language; the second argument is passed
     * as null.
     */
    private void openWebPage(String url, String title) {
        BrowserIntent.launch(url, null, title,
                getHostActivity(), LanguageUtils.getUserLanguage(getAccountSession()));
    }

    /**
     * A null tag also fails the instanceof test, so an item that was never bound does nothing.
     */
    private void onRankItemClick(Object tag) {
        if (!(tag instanceof LiveRankListModule.ListBean)) {
            return;
        }

        LiveRankListModule.ListBean user = ((LiveRankListModule.ListBean) tag);
        // Entries flagged mysterious never open a profile, even the viewer's own.
        if (user.isIs_mysterious() == true) {
            return;
        }

        // The viewer's own entry opens their own profile screen; any other entry opens that user's
        // profile by uid.
        if (getAccount().getProfile().getUserId().equals(String.valueOf(user.getUid()))) {
            startActivityFromFunction(ActivityProfile::createIntent);
        } else {
            startActivityFromFunction(activity -> profileIntent(user, activity));
        }
    }

    /**
     * The button becomes unclickable and shows the claimed text; nothing shown here makes it
     * clickable again.
     */
    @Override
    public void onPrizeReceived() {
        tvClaim.setClickable(false);
        tvClaim.setText(ContextHelper.getString(R.string.task_claimed));
    }

    /**
     * Stops the spinner and hides the own-rank row; the podium and rows keep their last data.
     */
    @Override
    public void onError() {
        refreshView.setRefreshing(false);
        selfView.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks are handled only for the rank list; the sub-item adapter registers no
        // child-click listener.
        if (adapter == rankAdapter) {
            // A null item or a mysterious one is ignored, as on the podium.
            if (rankAdapter.getItem(position) == null || rankAdapter.getItem(position).isIs_mysterious()) {
                return;
            }
            if (getAccount().getProfile().getUserId().equals(String.valueOf(rankAdapter.getItem(position).getUid()))) {
                startActivityFromFunction(ActivityProfile::createIntent);
            } else {
                // profileIntentAt finds the entry again by position when the intent is built.
                startActivityFromFunction(activity -> profileIntentAt(position, activity));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any adapter other than rankAdapter is taken to be the sub-item selector, so whole-row
        // taps on the rank list do nothing here.
        if (adapter != rankAdapter) {
            // The selection is stored before loading, so later pull-to-refresh calls reload this
            // same sub-item.
            subItemAdapter.setSelectedPosition(position);
            presenter.loadRankList(subItemAdapter.getSelectedPosition());
        }
    }
}
