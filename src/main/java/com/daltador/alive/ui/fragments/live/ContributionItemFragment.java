/*
 * Shows a contribution ranking as a header holding the first three places plus header totals, with
 * a scrolling list for everyone after them. initControls inflates the header, reads the arguments
 * packed by newInstance, builds the presenter and wires up pull-to-refresh and the adapter. The
 * first load in onViewReady and each pull-to-refresh ask the presenter for the ranking, and the
 * answer arrives in showRankList. There, the viewer's own mysterious entry is renamed,
 * bindTopRanks takes the first three entries off the list into the header, and the rest goes to
 * the adapter. Taps on header slots and on list rows open a profile only when the list type is 2.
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterContribution;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.ContributionItemPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import app.contract.LiveRankView;
import app.contract.ModuleSingleView;

/**
 * 单项榜单
 */
public class ContributionItemFragment extends ViewFragmentBase
        implements View.OnClickListener, ModuleSingleView<LiveRankView>, BaseQuickAdapter.OnItemClickListener {
    List pendingItems = new ArrayList<>();

    // 榜单类型
    private int listType;

    // 前 3 数据放在 HeaderView 中
    private ImageView avatar1;
    private ImageView avatar2;
    private ImageView avatar3;

    private ImageView noble1Icon;
    private ImageView noble2Icon;
    private ImageView noble3Icon;

    private ImageView frameAvatar1;
    private ImageView frameAvatar2;
    private ImageView frameAvatar3;

    private SpecialNicknameView nickname1;
    private SpecialNicknameView nickname2;
    private SpecialNicknameView rank3Nickname;

    private GenderView rank1Gender;
    private GenderView rank2Gender;
    private GenderView rank3Gender;

    private TextView rank1Value;
    private TextView rank2Value;
    private TextView rank3Value;
    private ImageView rank1ValueIcon;
    private ImageView rank2ValueIcon;
    private ImageView rank3ValueIcon;

    private LiveLevelLayout rank1Level;
    private LiveLevelLayout rank2Level;
    private LiveLevelLayout rank3Level;

    // 统计部分
    private TextView totalValueText;
    private TextView luckyValueText;
    private TextView otherValueText;

    // 前 3 名的条目 View, 用于设置点击事件
    private View rank1Item;
    private View rank2Item;
    private View rank3Item;

    private View grade1Layout;
    private View grade2Layout;
    private View grade3Layout;

    // 铭牌
    private ImageView rank1Tag,rank2Tag,rank3Tag;
    /**
     * The tag and VIP-level images are shown only for entries whose role id is above zero. Every
     * other path through bindTopRanks hides them.
     */
    private ImageView rank1VipLevel,rank2VipLevel,rank3VipLevel;

    // 勋章
    private MedalIcoLayout rank1Medal;
    private MedalIcoLayout rank2Medal;
    private MedalIcoLayout rank3Medal;

    // 下拉刷新控件
    private SwipeRefreshLayout refreshLayout;

    // 列表的 Adapter 及 RecyclerView
    private AdapterContribution adapter;
    private RecyclerView recyclerView;

    // 传入的额外数据
    private LiveUserRankModule.ListBean extraBean;

    /**
     * Inflated once by initHeaderView and handed to the adapter as its header, so the three top
     * slots scroll with the list. All the per-rank view fields point into this view.
     */
    private View headerView;

    // 接口控制器
    private LiveRankView presenter;

    // 初始化头部视图
    private void initHeaderView() {
        // Inflated without a parent because the adapter attaches it later as a header view.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_contribution_item_head,null);
        totalValueText = headerView.findViewById(R.id.tvTotalValue);
        luckyValueText = headerView.findViewById(R.id.tvValueLucky);
        otherValueText = headerView.findViewById(R.id.tvValueOther);

        nickname1 = headerView.findViewById(R.id.tvNickname1);
        nickname2 = headerView.findViewById(R.id.tvNickname2);
        rank3Nickname = headerView.findViewById(R.id.tvNickname3);

        avatar1 = headerView.findViewById(R.id.ivAvatar1);
        avatar2 = headerView.findViewById(R.id.ivAvatar2);
        avatar3 = headerView.findViewById(R.id.ivAvatar3);

        frameAvatar1 = headerView.findViewById(R.id.ivFrameAvatar1);
        frameAvatar2 = headerView.findViewById(R.id.ivFrameAvatar2);
        frameAvatar3 = headerView.findViewById(R.id.ivFrameAvatar3);

        rank1Gender = headerView.findViewById(R.id.ivGender1);
        rank2Gender = headerView.findViewById(R.id.ivGender2);
        rank3Gender = headerView.findViewById(R.id.ivGender3);

        rank1Value = headerView.findViewById(R.id.tvValue1);
        rank2Value = headerView.findViewById(R.id.tvValue2);
        rank3Value = headerView.findViewById(R.id.tvValue3);
        rank1ValueIcon = headerView.findViewById(R.id.ivValueIcon1);
        rank2ValueIcon = headerView.findViewById(R.id.ivValueIcon2);
        rank3ValueIcon = headerView.findViewById(R.id.ivValueIcon3);

        rank1Level = headerView.findViewById(R.id.viewLevel1);
        rank2Level = headerView.findViewById(R.id.viewLevel2);
        rank3Level = headerView.findViewById(R.id.viewLevel3);

        grade1Layout = headerView.findViewById(R.id.llGrade1);
        grade2Layout = headerView.findViewById(R.id.llGrade2);
        grade3Layout = headerView.findViewById(R.id.llGrade3);

        rank1Item = headerView.findViewById(R.id.viewItem1);
        rank2Item = headerView.findViewById(R.id.viewItem2);
        rank3Item = headerView.findViewById(R.id.viewItem3);
        noble1Icon = headerView.findViewById(R.id.ivNoble1);
        noble2Icon = headerView.findViewById(R.id.ivNoble2);
        noble3Icon = headerView.findViewById(R.id.ivNoble3);

        /**铭牌**/
        rank1Tag = headerView.findViewById(R.id.ivTag_1);
        rank1VipLevel = headerView.findViewById(R.id.ivVipLevel_1);
        rank2Tag = headerView.findViewById(R.id.ivTag_2);
        rank2VipLevel = headerView.findViewById(R.id.ivVipLevel_2);
        rank3Tag = headerView.findViewById(R.id.ivTag_3);
        rank3VipLevel = headerView.findViewById(R.id.ivVipLevel_3);

        rank1Medal = headerView.findViewById(R.id.viewMedalIco1);
        rank2Medal = headerView.findViewById(R.id.viewMedalIco2);
        rank3Medal = headerView.findViewById(R.id.viewMedalIco3);

        // Each header slot routes its clicks to onClick, which reads the ListBean that
        // bindTopRanks stored on the slot with setTag.
        rank1Item.setOnClickListener(this);
        rank2Item.setOnClickListener(this);
        rank3Item.setOnClickListener(this);

    }

    /**
     * This is the pull-to-refresh callback. It asks the presenter for the whole ranking again, and
     * the answer comes back through showRankList just like the first load.
     */
    private void refreshData() {
        presenter.loadRankList();
    }

    // 绑定前 3 名列表
    private void bindTopRanks(List<LiveRankListModule.ListBean> list) {
        // Fills the three header slots in order, and each filled slot removes the head of the list
        // with list.remove(0). The caller's list therefore shrinks by up to three and afterwards
        // holds only ranks four onward. With five entries, slots 1 to 3 take entries 0 to 2 and
        // two entries remain. With two entries, slots 1 and 2 are filled, slot 3 shows the vacant
        // text and the list ends empty.
        LiveRankListModule.ListBean bean;

        // Slot 1 is filled only if an entry remains; otherwise the else branch shows the slot as
        // vacant.
        if (list.size() >= 1) {
            bean = list.get(0);

            nickname1.setText(bean.getNickname());
            nickname1.setTextMsgColor(Color.parseColor("#FFFFFF"));
            // The value text comes from StringUtils.formatNumber with 2 as its second argument.
            // The value and its icon are made visible again here because a vacant pass on an
            // earlier refresh hides them.
            rank1Value.setText(StringUtils.formatNumber(bean.getValue(), 2));
            rank1Value.setVisibility(View.VISIBLE);
            rank1ValueIcon.setVisibility(View.VISIBLE);
            rank1Level.setGrade(bean.getGrade());
            // The bean stored as the tag is what onClick later casts back. The setClickable(true)
            // below re-enables a slot that an earlier vacant pass disabled.
            rank1Item.setTag(bean);

            // The noble icon shows only when the entry has a non-empty icon address, and it is
            // hidden otherwise so a previous holder's icon does not linger.
            if (!TextUtils.isEmpty(bean.getNoble_ico())) {
                noble1Icon.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getNoble_ico()).into(noble1Icon);
            } else {
                noble1Icon.setVisibility(View.GONE);
            }

            rank1Item.setClickable(true);

            rank1Gender.setGenderAndAge(bean.getGender(), bean.getAge());
            // The avatar is loaded only while the fragment has a context, and a failed load shows
            // the round placeholder.
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(bean.getAvatar())
                        .circleCrop()
                        .error(R.drawable.ic_head_portrait_placeholder_circle)
                        .into(avatar1);
            }
            // The frame is chosen in order: an animated WebP frame first, then a static frame
            // image, then the built-in rank-1 frame. The same FitCenter is applied to plain
            // bitmaps and, wrapped in WebpDrawableTransformation, to WebP frames, so both kinds
            // are scaled alike.
            if (!TextUtils.isEmpty(bean.getFrame_webp())) {
                FitCenter bitmapTransformation = new FitCenter();
                Glide.with(frameAvatar1)
                        .load(bean.getFrame_webp())
                        .optionalTransform(bitmapTransformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation))
                        .into(frameAvatar1);
            } else {
                if (!TextUtils.isEmpty(bean.getFrame_image())) {
                    Glide.with(frameAvatar1).load(bean.getFrame_image()).into(frameAvatar1);
                } else {
                    frameAvatar1.setImageResource(R.drawable.ic_hellopal_rank1);
                }
            }

            // The decorations are exclusive and checked in order. A role id above zero gets a
            // coloured, shining nickname with VIP tag and title images. Otherwise a non-empty new
            // medal list shows medals, and otherwise the level and gender views show. Each branch
            // sets the visibility of all these views because the header views are reused across
            // refreshes.
            if (bean.getRole_id() > 0) {
                // The name colour and both VIP image sources are looked up in PowerConfig by the
                // role id.
                nickname1.setTextColor(PowerConfig.getInstance()
                        .getColorful_name_color(bean.getRole_id()));

                nickname1.startShine();

                // Both VIP images show the live placeholder while loading and again if the load
                // fails.
                Glide.with(rank1Tag)
                        .load(PowerConfig.getInstance().getVipTag(bean.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(rank1Tag);

                Glide.with(rank1VipLevel)
                        .load(PowerConfig.getInstance().getVipTitle(bean.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(rank1VipLevel);

                rank1VipLevel.setVisibility(View.VISIBLE);
                rank1Tag.setVisibility(View.VISIBLE);

                rank1Level.setVisibility(View.GONE);
                rank1Gender.setVisibility(View.GONE);

                rank1Medal.setVisibility(View.GONE);
            }
            else if (bean.getUser_medal_list_new() != null && !bean.getUser_medal_list_new().isEmpty()) {
                // Clears the text effect and shine that a role holder in this slot may have
                // started on an earlier refresh.
                nickname1.clearTextEffect();
                nickname1.stopShine();

                rank1VipLevel.setVisibility(View.GONE);
                rank1Tag.setVisibility(View.GONE);

                rank1Level.setVisibility(View.GONE);
                rank1Gender.setVisibility(View.GONE);

                rank1Medal.setVisibility(View.VISIBLE);
                rank1Medal.setMedals(bean.getUser_medal_list_new());
            } else {
                nickname1.clearTextEffect();
                nickname1.stopShine();

                rank1VipLevel.setVisibility(View.GONE);
                rank1Tag.setVisibility(View.GONE);

                rank1Medal.setVisibility(View.GONE);

                rank1Level.setVisibility(View.VISIBLE);
                rank1Gender.setVisibility(View.VISIBLE);
            }

            // Removing the consumed entry makes list.get(0) in the next slot the second-ranked
            // entry.
            list.remove(0);
        } else {
            // A vacant slot shows the vacant string, clears the avatar with resource 0, and hides
            // the value, noble, VIP, medal, level and gender views. The tag is left as it was, but
            // setClickable(false) stops taps on the slot from reaching onClick.
            rank1Level.setVisibility(View.GONE);
            rank1Gender.setVisibility(View.GONE);

            rank1Item.setClickable(false);

            nickname1.setText(getResources().getString(R.string.vacant));
            nickname1.setSpecialName(false);
            avatar1.setImageResource(0);
            rank1Value.setVisibility(View.GONE);
            rank1ValueIcon.setVisibility(View.GONE);
            noble1Icon.setVisibility(View.GONE);
            rank1VipLevel.setVisibility(View.GONE);
            rank1Tag.setVisibility(View.GONE);
            nickname1.clearTextEffect();
            nickname1.stopShine();

            rank1Medal.setVisibility(View.GONE);
        }

        // Slot 2 repeats slot 1's steps on whatever entry is now at the head of the list, and
        // falls back to the rank-2 frame drawable.
        if (list.size() >= 1) {
            bean = list.get(0);

            nickname2.setText(bean.getNickname());
            nickname2.setTextMsgColor(Color.parseColor("#FFFFFF"));
            rank2Value.setText(StringUtils.formatNumber(bean.getValue(), 2));
            rank2Value.setVisibility(View.VISIBLE);
            rank2ValueIcon.setVisibility(View.VISIBLE);
            rank2Level.setGrade(bean.getGrade());
            rank2Item.setTag(bean);
            rank2Item.setClickable(true);

            if (!TextUtils.isEmpty(bean.getNoble_ico())) {
                noble2Icon.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getNoble_ico()).into(noble2Icon);
            } else {
                noble2Icon.setVisibility(View.GONE);
            }

            rank2Gender.setGenderAndAge(bean.getGender(), bean.getAge());
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(bean.getAvatar())
                        .circleCrop()
                        .error(R.drawable.ic_head_portrait_placeholder_circle)
                        .into(avatar2);
            }
            if (!TextUtils.isEmpty(bean.getFrame_webp())) {
                FitCenter bitmapTransformation = new FitCenter();
                Glide.with(frameAvatar2)
                        .load(bean.getFrame_webp())
                        .optionalTransform(bitmapTransformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation))
                        .into(frameAvatar2);
            } else {
                if (!TextUtils.isEmpty(bean.getFrame_image())) {
                    Glide.with(frameAvatar2).load(bean.getFrame_image()).into(frameAvatar2);
                } else {
                    frameAvatar2.setImageResource(R.drawable.ic_hellopal_rank2);
                }
            }

            if (bean.getRole_id() > 0) {
                nickname2.setTextColor(PowerConfig.getInstance()
                        .getColorful_name_color(bean.getRole_id()));

                nickname2.startShine();

                Glide.with(rank2Tag)
                        .load(PowerConfig.getInstance().getVipTag(bean.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(rank2Tag);

                Glide.with(rank2VipLevel)
                        .load(PowerConfig.getInstance().getVipTitle(bean.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(rank2VipLevel);

                rank2VipLevel.setVisibility(View.VISIBLE);
                rank2Tag.setVisibility(View.VISIBLE);

                rank2Level.setVisibility(View.GONE);
                rank2Gender.setVisibility(View.GONE);

                rank2Medal.setVisibility(View.GONE);
            } else if (bean.getUser_medal_list_new() != null && !bean.getUser_medal_list_new().isEmpty()) {
                nickname2.clearTextEffect();
                nickname2.stopShine();

                rank2VipLevel.setVisibility(View.GONE);
                rank2Tag.setVisibility(View.GONE);

                rank2Level.setVisibility(View.GONE);
                rank2Gender.setVisibility(View.GONE);

                rank2Medal.setVisibility(View.VISIBLE);
                rank2Medal.setMedals(bean.getUser_medal_list_new());
            } else {
                nickname2.clearTextEffect();
                nickname2.stopShine();

                rank2VipLevel.setVisibility(View.GONE);
                rank2Tag.setVisibility(View.GONE);

                rank2Level.setVisibility(View.VISIBLE);
                rank2Gender.setVisibility(View.VISIBLE);

                rank2Medal.setVisibility(View.GONE);
            }

            list.remove(0);
        } else {
            rank2Level.setVisibility(View.GONE);
            rank2Gender.setVisibility(View.GONE);

            rank2Item.setClickable(false);

            nickname2.setText(getResources().getString(R.string.vacant));
            nickname2.setSpecialName(false);
            avatar2.setImageResource(0);
            rank2Value.setVisibility(View.GONE);
            rank2ValueIcon.setVisibility(View.GONE);
            noble2Icon.setVisibility(View.GONE);
            rank2VipLevel.setVisibility(View.GONE);
            rank2Tag.setVisibility(View.GONE);
            nickname2.clearTextEffect();
            nickname2.stopShine();

            rank2Medal.setVisibility(View.GONE);
        }

        // Slot 3 follows the same steps with the rank-3 default frame. Unlike slots 1 and 2, it
        // makes no setTextMsgColor call on its nickname.
        if (list.size() >= 1) {
            bean = list.get(0);

            rank3Nickname.setText(bean.getNickname());
            rank3Value.setText(StringUtils.formatNumber(bean.getValue(), 2));
            rank3Value.setVisibility(View.VISIBLE);
            rank3ValueIcon.setVisibility(View.VISIBLE);
            rank3Level.setGrade(bean.getGrade());
            rank3Item.setTag(bean);
            rank3Item.setClickable(true);

            if (!TextUtils.isEmpty(bean.getNoble_ico())) {
                noble3Icon.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getNoble_ico()).into(noble3Icon);
            } else {
                noble3Icon.setVisibility(View.GONE);
            }

            rank3Gender.setGenderAndAge(bean.getGender(), bean.getAge());
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(bean.getAvatar())
                        .circleCrop()
                        .error(R.drawable.ic_head_portrait_placeholder_circle)
                        .into(avatar3);
            }
            if (!TextUtils.isEmpty(bean.getFrame_webp())) {
                FitCenter bitmapTransformation = new FitCenter();
                Glide.with(frameAvatar3)
                        .load(bean.getFrame_webp())
                        .optionalTransform(bitmapTransformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation))
                        .into(frameAvatar3);
            } else {
                if (!TextUtils.isEmpty(bean.getFrame_image())) {
                    Glide.with(frameAvatar3).load(bean.getFrame_image()).into(frameAvatar3);
                } else {
                    frameAvatar3.setImageResource(R.drawable.ic_hellopal_rank3);
                }
            }

            if (bean.getRole_id() > 0) {
                rank3Nickname.setTextColor(PowerConfig.getInstance()
                        .getColorful_name_color(bean.getRole_id()));

                rank3Nickname.startShine();

                Glide.with(rank3Tag)
                        .load(PowerConfig.getInstance().getVipTag(bean.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(rank3Tag);

                Glide.with(rank3VipLevel)
                        .load(PowerConfig.getInstance().getVipTitle(bean.getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(rank3VipLevel);

                rank3VipLevel.setVisibility(View.VISIBLE);
                rank3Tag.setVisibility(View.VISIBLE);

                rank3Level.setVisibility(View.GONE);
                rank3Gender.setVisibility(View.GONE);

                rank3Medal.setVisibility(View.GONE);
            } else if (bean.getUser_medal_list_new() != null && !bean.getUser_medal_list_new().isEmpty()) {
                rank3Nickname.clearTextEffect();
                rank3Nickname.stopShine();

                rank3VipLevel.setVisibility(View.GONE);
                rank3Tag.setVisibility(View.GONE);

                rank3Level.setVisibility(View.GONE);
                rank3Gender.setVisibility(View.GONE);

                rank3Medal.setVisibility(View.VISIBLE);
                rank3Medal.setMedals(bean.getUser_medal_list_new());
            } else {
                rank3Nickname.clearTextEffect();
                rank3Nickname.stopShine();

                rank3VipLevel.setVisibility(View.GONE);
                rank3Tag.setVisibility(View.GONE);

                rank3Level.setVisibility(View.VISIBLE);
                rank3Gender.setVisibility(View.VISIBLE);

                rank3Medal.setVisibility(View.GONE);
            }

            // After this removal the list holds only entries from rank four onward, which
            // showRankList then hands to the adapter.
            list.remove(0);
        } else {
            rank3Level.setVisibility(View.GONE);
            rank3Gender.setVisibility(View.GONE);

            rank3Item.setClickable(false);

            avatar3.setImageResource(0);
            rank3Nickname.setText(getResources().getString(R.string.vacant));
            rank3Nickname.setSpecialName(false);
            rank3Value.setVisibility(View.GONE);
            rank3ValueIcon.setVisibility(View.GONE);
            noble3Icon.setVisibility(View.GONE);
            rank3VipLevel.setVisibility(View.GONE);
            rank3Tag.setVisibility(View.GONE);
            rank3Nickname.clearTextEffect();
            rank3Nickname.stopShine();

            rank3Medal.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the profile intent for another user from a header entry, passing the uid as a string.
     */
    private static Intent createProfileIntent(LiveRankListModule.ListBean bean, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity, String.valueOf(bean.getUid()));
    }

    /**
     * Looks the row up in the adapter's data each time it is called, instead of capturing the
     * bean, and uses that row's uid as the profile id.
     */
    private Intent createProfileIntentAt(int index, Activity activity) {
        return ActivityProfile.createIntentWithUserId(activity,
                String.valueOf(adapter.getItem(index).getUid())
        );
    }

    /**
     * Packs the arguments that initControls reads back under the same keys. Type becomes listType,
     * LiveUid and Tag go to the presenter, and Extra is the serializable user-rank bean that
     * supplies the mode. An int key that is missing reads back as 0.
     */
    public static ContributionItemFragment newInstance(int type, LiveUserRankModule.ListBean extraBean, int liveUUID, int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putInt("LiveUid", liveUUID);
        bundle.putInt("Tag", tag);
        bundle.putSerializable("Extra", extraBean);
        ContributionItemFragment fragment = new ContributionItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 显示榜单结果
    @Override
    public void showRankList(LiveRankListModule module) {

        // Responses that are not successful are ignored entirely, and nothing in this method stops
        // the refresh spinner in that case.
        if (HttpStatusHelp.isSuccess(module)) {

            refreshLayout.setRefreshing(false);

            LiveRankListModule listModule = module;

            // Order matters here. The viewer's mysterious entry is renamed before the header is
            // bound, and bindTopRanks strips the first three entries before the remainder reaches
            // the adapter, so the list rows start at rank four.
            markMysteriousUser(listModule.getList());

            bindTopRanks(listModule.getList());

            // The three header totals come from the module's sum-coin-water, lucky-gift-gold and
            // other-gift-gold values, each formatted by StringUtils.formatNumber with 2.
            totalValueText.setText(
                    StringUtils.formatNumber(listModule.getSumCoinWater(), 2));
            luckyValueText.setText(
                    StringUtils.formatNumber(listModule.getLuckyGiftGold(), 2));
            otherValueText.setText(
                    StringUtils.formatNumber(listModule.getOtherGiftGold(), 2));

            // Replaces the rows with the same list object that bindTopRanks has already shortened.
            adapter.setNewData(listModule.getList());
        }

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contribution_item;
    }

    // 加载数据
    @Override
    protected void onViewReady() {
        // The first load relies on the presenter field having been set through setPresenter,
        // because initControls does not keep the presenter it constructs.
        presenter.loadRankList();

    }

    /**
     * 初始化控件, 前 3 名作为 HeaderView 加入列表
     */
    @Override
    protected void initControls(View view) {
        // The header must be inflated before it is handed to the adapter below and before any
        // result arrives, because showRankList writes into its views.
        initHeaderView();
        // These defaults are used when there are no arguments: live uid 0, tag 0 and mode 2. The
        // mode also stays 2 when the Extra bean is absent.
        int liveUUID = 0;
        int tag = 0;
        int mode = 2;

        if (getArguments() != null) {
            listType = getArguments().getInt("Type");
            liveUUID = getArguments().getInt("LiveUid");
            tag = getArguments().getInt("Tag");

            extraBean = (LiveUserRankModule.ListBean) getArguments().getSerializable("Extra");
            if (extraBean != null) {
                mode = extraBean.getMode();
            }
        }

        // The constructed presenter is not stored here. The presenter field is assigned only in
        // bindPresenter, so the load calls depend on that binding happening before onViewReady or
        // a refresh.
        new ContributionItemPresenter(this, liveUUID,
                getAccount().getProfile().getUserId(), tag, mode);

        refreshLayout = view.findViewById(R.id.refreshView);
        // Pull to refresh reloads the whole ranking. The spinner is stopped in showRankList, and
        // only on success.
        refreshLayout.setOnRefreshListener(() -> refreshData());

        recyclerView = view.findViewById(R.id.rvRank);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is given the header before it is bound to the RecyclerView.
        // It also receives extraBean through setUserRank, and that bean is null when no Extra
        // argument was passed.
        adapter = new AdapterContribution(new ArrayList<>());
        adapter.setHeaderView(headerView);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setUserRank(extraBean);

    }

    /**
     * Walks the list and finds the first entry that is mysterious and whose uid, as a string,
     * equals the signed-in user's id. It replaces that entry's nickname with the mysterious-myself
     * string and then stops. Beans are changed in place, so both the header and the rows show the
     * new name. Other mysterious entries keep their names, and an empty list does nothing.
     */
    public void markMysteriousUser(List<LiveRankListModule.ListBean> list) {
        for (LiveRankListModule.ListBean listBean : list) {
            if (listBean.isIs_mysterious()
                    && getAccount().getProfile().getUserId().equals(String.valueOf(listBean.getUid()))) {

                listBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only list type 2 opens profiles from the header, and every other type ignores the tap.
        if (listType == 2) {
            if (v.getTag() != null) {

                // The tag is the ListBean that bindTopRanks stored, and a mysterious entry opens
                // nothing.
                LiveRankListModule.ListBean bean = (LiveRankListModule.ListBean) v.getTag();
                if (bean == null || bean.isIs_mysterious()) {
                    return;
                }

                // The viewer's own entry opens ActivityProfile::createIntent, and anyone else's
                // entry opens the profile for that uid.
                if (getAccount().getProfile().getUserId().equals(String.valueOf(bean.getUid())))
                    startActivityFromFunction(ActivityProfile::createIntent);
                else
                    startActivityFromFunction(activity -> createProfileIntent(bean, activity));

            }


        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // List rows follow the same rules as onClick: type 2 only, null or mysterious rows
        // ignored, and the viewer's own row opens their own profile. The adapter parameter shadows
        // the field, hence this.adapter.
        if (listType == 2) {
            if (this.adapter.getItem(position) != null && !this.adapter.getItem(position).isIs_mysterious()) {

                if (getAccount().getProfile().getUserId().equals(String.valueOf(this.adapter.getItem(position).getUid())))
                    startActivityFromFunction(ActivityProfile::createIntent);
                else
                    startActivityFromFunction(activity -> createProfileIntentAt(position, activity));


            }

        }
    }

    // 绑定控制器
    public void bindPresenter(LiveRankView presenter) {
        // Stores the presenter and registers it on the fragment's lifecycle so it receives
        // lifecycle events from now on. This is the only place the presenter field is assigned.
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setPresenter(LiveRankView presenter) {
        // This ModuleSingleView callback just delegates to bindPresenter.
        bindPresenter(presenter);
    }

}
