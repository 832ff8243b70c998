/*
 * Draws one cell of the nested member-avatar strip: it loads a circular avatar for a URL and
 * leaves the cell blank for a null entry.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterClubHeatMemberItem extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdapterClubHeatMemberItem(List<String> data) {
        super(R.layout.layout_club_heat_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setGone with true makes viewItem visible and false makes it gone, so the first cell
        // hides viewItem and every later cell shows it.
        boolean visible = helper.getAdapterPosition()!=0;
        helper.setGone(R.id.viewItem,visible);
        CircleImageView avatarView = helper.getView(R.id.avatarView);
        if(null!=item){
            Glide.with(mContext).load(item).placeholder(R.drawable.ic_head_portrait_placeholder_circle).error(R.drawable.ic_head_portrait_placeholder_circle)
                    .into(avatarView);
        }else{
            // Clears the image, so a recycled cell that held an avatar does not keep it in the
            // empty slot.
            avatarView.setImageResource(0);
        }
    }
}
