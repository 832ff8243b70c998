/*
 * Binds beauty options into a row of circular images with names, drawing the item at
 * selectedPosition with a colored name and border and the rest with white text and a transparent
 * border. The selection starts at 0 and changes only through setSelectedPosition, which does not
 * redraw rows by itself, so the caller has to refresh the list afterwards.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.beauty2.BeautyItem;
import com.daltador.alive.adapters.FlagTarget;

public class AdapterLiveBeauty extends BaseQuickAdapter<BeautyItem, BaseViewHolder> {

    /**
     * Adapter position of the highlighted item; convert compares it with getAdapterPosition, so it
     * must be a list index.
     */
    private int selectedPosition = 0;

    public AdapterLiveBeauty(List<BeautyItem> data) {
        super(R.layout.layout_live_beauty_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautyItem item) {
        CircleImageView circleImageView = helper.getView(R.id.ivImage);

        helper.setText(R.id.tvName, item.getName());
        com.bumptech.glide.Glide.with(mContext)
                .load(item.getImageRes())
                .into(new FlagTarget(circleImageView));

        // Both branches set the text and border color, so a recycled row never keeps the highlight
        // of the item it showed before.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tvName, ContextHelper.getColor(R.color.color_d266d9));
            circleImageView.setBorderColor(mContext.getResources().getColor(R.color.color_d266d9));

        } else {
            helper.setTextColor(R.id.tvName, ContextHelper.getColor(R.color.white));
            circleImageView.setBorderColor(mContext.getResources().getColor(R.color.transparent));

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
