/*
 * Draws a room ranking list that has two item types. Type 2 is a full ranking row, and type 1 uses
 * the empty layout and gets no binding. The caller must call setValueFormat and setPrizeFormat
 * before any type-2 row binds, because convert passes both fields to String.format.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

import com.daltador.alive.adapters.AvatarTarget;

public class AdapterRoomRank extends BaseMultiItemQuickAdapter<RankListModule.ListBean, BaseViewHolder> {
    private String prizeFormat;
    private String valueFormat;

    public AdapterRoomRank(List<RankListModule.ListBean> list) {
        super(list);
        // The view type comes from each ListBean's item type; 2 and 1 are the only types
        // registered here.
        addItemType(2, R.layout.layout_room_rank_item);
        addItemType(1, R.layout.layout_empty);
    }

    @Override
    protected void convert(BaseViewHolder item, RankListModule.ListBean data) {
        // Rows of type 1 use the empty layout and need no data bound.
        if (item.getItemViewType() == 2) {
            ImageView ivAvatar = item.getView(R.id.ivAvatar);
            Glide.with(mContext).asBitmap().load(data.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new AvatarTarget(ivAvatar));
            SpecialNicknameView tvNickname = item.getView(R.id.tvNickname);
            tvNickname.setText(data.getNickname());
            tvNickname.setSpecialName(data.isIs_exclusive_nickname());
            item.setText(R.id.tvRank, String.valueOf(data.getRanking()));
            ImageView ivNoble = item.getView(R.id.ivNoble);
            LiveLevelLayout viewLevel = item.getView(R.id.viewLevel);
            viewLevel.setGrade(data.getGrade());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvNickname.getLayoutParams();
            // When a noble icon exists, it sits directly before the nickname with no start margin.
            // Without one, the icon is hidden and the nickname gets an 8dp start margin.
            if (!TextUtils.isEmpty(data.getNoble_ico())) {
                ivNoble.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getNoble_ico()).into(ivNoble);
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginStart((int) My.Device.dpToPixels(8));
                ivNoble.setVisibility(View.GONE);
            }
            // valueFormat receives the value already formatted to a string by
            // StringHelper.formatNumber.
            item.setText(R.id.tvValue1, String.format(valueFormat, StringHelper.formatNumber(data.getValue())));
            // The prize line is shown with its text only when the bean has a prize; setGone(true)
            // shows the view in this library.
            if (data.getPrize() != null) {
                item.setText(R.id.tvValue2, String.format(prizeFormat, data.getPrize().getPrize()));
                item.setGone(R.id.tvValue2, true);
            } else {
                item.setGone(R.id.tvValue2, false);
            }
        }
    }

    /**
     * Format string with one placeholder for the formatted rank value; it must be set before rows
     * bind.
     */
    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }

    /**
     * Format string with one placeholder for the prize; it is used only for rows whose prize is
     * present.
     */
    public void setPrizeFormat(String prizeFormat) {
        this.prizeFormat = prizeFormat;
    }
}
