/*
 * Binds home-screen live-room entries of view types 1 and 2, each with its own layout, and leaves
 * any other type unbound. For each entry, convert fills in the nickname, the online count, an
 * optional label icon, either the mic container or the stand icon, an anchor-info line and the
 * cover image. Each optional view is set to VISIBLE or GONE on both branches, because holders are
 * recycled and would otherwise keep the previous entry's state. Whether the anchor-info line shows
 * depends on HPChatContextHelper's shared dialog state, not only on the entry.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;

import com.daltador.alive.adapters.AvatarTarget;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveMultiItem extends BaseMultiItemQuickAdapter<HomeMultiModule.LiveMultiList, BaseViewHolder> {

    private String languageCode;
    private LanguageService languageService;

    /**
     * Registers the layouts for view types 1 and 2 before any binding happens. The profile must
     * already be loaded, because its language code is read here.
     */
    public AdapterLiveMultiItem(List data, ProfileSource profileSource) {
        super(data);

        addItemType(1, R.layout.layout_live_single_item);
        addItemType(2, R.layout.layout_live_grid_item);

        languageService = CatalogsService.getService(LanguageService.class)
            .setFilter(new ArrayList<>());
        languageCode = profileSource.getProfile().getLanguageCode();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiModule.LiveMultiList item) {
        int itemType = helper.getItemViewType();
        if (itemType == 1 || itemType == 2) {

            // The nickname goes through StringHelper.setText with 14dp converted to pixels, rather
            // than through a plain setText.
            StringHelper.setText((TextView) helper.getView(R.id.tvName), item.getData().getUser().getNickname(),
                (int) My.Device.dpToPixels(14));

            helper.setText(R.id.tvOnline, String.valueOf(item.getData().getOnline()));

            CardView cardView = (CardView) helper.getView(R.id.cardRoot);
            // These ConstraintLayout params are changed here but only re-applied at the
            // setLayoutParams call after the anchor-info block. That later call is what makes the
            // 1:1 square ratio take effect.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.dimensionRatio = "1:1";

            View containerLabel = helper.getView(R.id.containerLabel);
            ImageView ivLabel = (ImageView) helper.getView(R.id.ivLabel);
            // The label container is shown only when the entry has a non-empty lb_ico URL, which
            // Glide then loads into ivLabel.
            if (!TextUtils.isEmpty(item.getData().getLb_ico())) {
                containerLabel.setVisibility(View.VISIBLE);

                Glide.with(ivLabel.getContext())
                    .load(item.getData().getLb_ico())
                    .into(ivLabel);
            } else {
                containerLabel.setVisibility(View.GONE);
            }

            // 麦克风类型
            ImageView ivStand = (ImageView) helper.getView(R.id.ivStand);
            View llMic = helper.getView(R.id.llMic);
            // Type 9 shows the mic container and always hides ivStand. Any other type hides the
            // mic container and shows ivStand only when lt_ico is non-empty.
            if (item.getData().getType() == 9) {
                // 麦克风
                llMic.setVisibility(View.VISIBLE);
                ivStand.setVisibility(View.GONE);
            } else {
                llMic.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getData().getLt_ico())) {
                    ivStand.setVisibility(View.VISIBLE);
                    Glide.with(ivStand.getContext())
                        .load(item.getData().getLt_ico())
                        .into(ivStand);
                } else {
                    ivStand.setVisibility(View.GONE);
                }
            }

            // 主播信息
            View llAnchorInfo = helper.getView(R.id.llAnchorInfo);
            // getView returns null when the bound layout has no llAnchorInfo, so this block runs
            // only for layouts that contain it.
            if (llAnchorInfo != null) {
                if (HPChatContextHelper.getInstance().isDialogShown()) {
                    TextView tvAnchorInfo = (TextView) helper.getView(R.id.tvAnchorInfo);
                    TextView tvNR = (TextView) helper.getView(R.id.tvNR);

                    llAnchorInfo.setVisibility(View.VISIBLE);

                    // 拼接主播等级和榜单类型
                    String text = "";
                    if (GlobalDef.letterByCode.containsKey(item.getData().getAnchorLevel())) {
                        text = (String) GlobalDef.letterByCode.get(item.getData().getAnchorLevel());
                    }

                    if (item.getData().getCycleType() == 1) {
                        // 周榜
                        text = text + "," + ContextHelper.getString( R.string.live_rank_title_week);

                        // tvNR appears only for cycleType 1 when isResponsibility() is false;
                        // every other path hides it.
                        if (item.getData().isResponsibility()) {
                            tvNR.setVisibility( View.GONE);
                        } else {
                            tvNR.setVisibility( View.VISIBLE);
                        }
                    } else if (item.getData().getCycleType() == 2) {
                        // 日榜
                        text = text + "," + ContextHelper.getString( R.string.live_rank_title_day);
                        tvNR.setVisibility( View.GONE);
                    } else {
                        tvNR.setVisibility( View.GONE);
                    }

                    tvAnchorInfo.setText(text);
                } else {
                    llAnchorInfo.setVisibility(View.GONE);
                }
            }

            cardView.setLayoutParams(layoutParams);

            // 加载封面
            ImageView ivCover = (ImageView) helper.getView(R.id.ivCover);
            // The cover loads as a bitmap into an AvatarTarget wrapping ivCover, with the same
            // placeholder drawable shown while loading and on failure.
            RequestBuilder glideRequest = Glide.with(ivCover.getContext())
                .asBitmap()
                .load(item.getData().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder);
            glideRequest.into(new AvatarTarget(ivCover));
        }
    }
}
