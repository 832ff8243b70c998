/*
 * Binds live list entries into single or grid cards showing nickname, online count, label and type
 * icons, a square cover and an optional anchor info line. convert reads the card root's
 * ConstraintLayout params, sets a 1:1 ratio, and writes them back after the icon blocks so the
 * ratio takes effect. The anchor info line is handled only in layouts that contain llAnchorInfo,
 * and shows only while HPChatContextHelper reports a dialog as shown.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.ProfileSource;

import java.util.List;

import glidetargets.CoverTarget;

public class AdapterLiveItem extends BaseQuickAdapter<LiveListData, BaseViewHolder> {

    private int selectedUid;
    private int selectedPosition;
    private int layoutType;

    public AdapterLiveItem(List<LiveListData> data, int layout, ProfileSource profileSource) {
        // Layout 1 selects the single-item layout; any other value, 0 included, selects the grid
        // layout.
        super(layout == 1 ? R.layout.layout_live_single_item : R.layout.layout_live_grid_item, data);
        layoutType = layout;
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveListData item) {
        ConstraintLayout.LayoutParams cardRootLayoutParams;
        TextView textView = helper.getView(R.id.tvName);
        // The nickname goes through StringHelper with 14dp converted to pixels for this device,
        // rather than through helper.setText.
        StringHelper.setText(textView, item.getUser().getNickname(), (int) My.Device.dpToPixels(14));

        // Concatenating "" selects the String overload; a bare int would be read as a string
        // resource id.
        helper.setText(R.id.tvOnline, item.getOnline() + "");

        // adjust ratio of cardRoot
        {
            View cardRoot = helper.getView(R.id.cardRoot);
            // The params object is edited in place here and set back on the view after the icon
            // blocks.
            cardRootLayoutParams = (ConstraintLayout.LayoutParams) cardRoot.getLayoutParams();
            // set ratio to 1:1
            cardRootLayoutParams.dimensionRatio = "1:1";
        }
        // show LabelIcon
        {
            View containerLabel = helper.getView(R.id.containerLabel);
            ImageView ivLabel = helper.getView(R.id.ivLabel);
            if (!TextUtils.isEmpty(item.getLb_ico())) {
                containerLabel.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(ivLabel.getContext())
                        .load(item.getLb_ico())
                        .into(ivLabel);
            } else {
                containerLabel.setVisibility(View.GONE);
            }
        }

        // show Mic
        {
            ImageView ivStand = helper.getView(R.id.ivStand);
            View llMic = helper.getView(R.id.llMic);
            // Type 9 shows the mic block and hides the type icon; other types hide the mic block
            // and show the type icon only when its URL is non-empty.
            if (item.getType() == 9) {
                llMic.setVisibility(View.VISIBLE);
                ivStand.setVisibility(View.GONE);
            } else {
                llMic.setVisibility(View.GONE);
                // LiveTypeIcon
                if (!TextUtils.isEmpty(item.getLt_ico())) {
                    ivStand.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(ivStand.getContext())
                            .load(item.getLt_ico())
                            .into(ivStand);
                } else {
                    ivStand.setVisibility(View.GONE);
                }
            }
        }

        // Setting the params back requests a new layout, so the 1:1 ratio applies on reused cards
        // too.
        helper.getView(R.id.cardRoot).setLayoutParams(cardRootLayoutParams);

        ImageView ivCover = helper.getView(R.id.ivCover);
        // Loaded as a bitmap because CoverTarget receives the decoded bitmap; placeholder and
        // error use the same drawable.
        com.bumptech.glide.Glide.with(ivCover.getContext())
                .asBitmap()
                .load(item.getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new CoverTarget(ivCover));

        View llAnchorInfo = helper.getView(R.id.llAnchorInfo);
        // getView returns null when the inflated layout lacks this view, so the whole block is
        // skipped there.
        if (llAnchorInfo != null) {
            if (HPChatContextHelper.getInstance().isDialogShown()) {
                TextView textViewAnchorLevel = helper.getView(R.id.tvAnchorInfo);
                View llAnchorRank = helper.getView(R.id.tvNR);
                llAnchorInfo.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // The level letter is added only when its code is in the map; a known level with
                // cycle 1 gives "<letter>,<weekly title>", an unknown one gives ",<weekly title>".
                if (GlobalDef.letterByCode.containsKey(item.getAnchorLevel())) {
                    sb.append(GlobalDef.letterByCode.get(item.getAnchorLevel()));
                }

                // The tvNR view shows only for the weekly cycle when isResponsibility is false;
                // daily and other cycles always hide it.
                if (item.getCycleType() == 1) {
                    // weekly rank
                    sb.append(",")
                            .append(ContextHelper.getString(R.string.live_rank_title_week));
                    if (item.isResponsibility()) {
                        llAnchorRank.setVisibility(View.GONE);
                    } else {
                        llAnchorRank.setVisibility(View.VISIBLE);
                    }
                } else if (item.getCycleType() == 2) {
                    // daily rank
                    sb.append(",")
                            .append(ContextHelper.getString(R.string.live_rank_title_day));
                    llAnchorRank.setVisibility(View.GONE);
                } else {
                    // no rank
                    llAnchorRank.setVisibility(View.GONE);
                }

                textViewAnchorLevel.setText(sb.toString());
            } else {
                llAnchorInfo.setVisibility(View.GONE);
            }

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedUid(int selectedUid) {
        this.selectedUid = selectedUid;
    }
}
