/*
 * Renders guardian top-up options as selectable cards showing name, validity in days and formatted
 * gold price. One card, selectedPosition, gets the highlighted background and price colour. The
 * rest get the unselected look. setSelectedPosition redraws all rows so only one card stays
 * highlighted, and getSelectedItem returns the chosen option for purchase.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterTopUpGuardian extends BaseQuickAdapter<GuardianInfo, BaseViewHolder> {

    /**
     * Defaults to 0, so the first option starts out highlighted before anyone calls
     * setSelectedPosition.
     */
    private int selectedPosition;
    private int backgroundMode;

    public AdapterTopUpGuardian(List<GuardianInfo> data) {
        super(R.layout.layout_guardian_top_up_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GuardianInfo item) {
        holder.setText(R.id.tvName, item.getName());
        // The validity is inserted into the localized day_format string, so the unit text comes
        // from resources.
        holder.setText(R.id.tvDate, String.format(ContextHelper.getString(R.string.day_format), item.getIndate()));
        holder.setText(R.id.tvPrice, StringUtils.formatNumber(item.getGold(), 2));

        // The highlight is decided by the holder's adapter position, compared with the stored
        // index.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.setBackgroundRes(R.id.viewRoot, R.drawable.img_bg_guardian_topup_select);
            holder.setTextColor(R.id.tvPrice, Color.parseColor("#CE1FD4"));
        } else {
            if (backgroundMode == 0) {
                holder.setBackgroundRes(R.id.viewRoot, R.drawable.img_bg_guardian_topup_unselect);
            } else {
                holder.setBackgroundRes(R.id.viewRoot, R.drawable.img_bg_guardian_topup_unselect);
            }
            holder.setTextColor(R.id.tvPrice, Color.parseColor("#646464"));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Reads straight from the data list, so the caller must make sure selectedPosition is within
     * range. List.get throws for an index past the end, including when the list is empty.
     */
    public GuardianInfo getSelectedItem() {
        return getData().get(selectedPosition);
    }

    /**
     * A full notifyDataSetChanged rebinds every card, which clears the old highlight and draws the
     * new one in a single pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Stores the mode without notifying, so visible rows only pick it up the next time they are
     * bound.
     */
    public void setBackgroundMode(int backgroundMode) {
        this.backgroundMode = backgroundMode;
    }
}
