/*
 * Fills each recommended-club row with the club's avatar, name, a displayed member count and its
 * formatted id, and nests a horizontal strip of member avatars inside the row. Each bind builds a
 * fresh inner AdapterClubHeatMemberItem. It is fed a copy of the club's avatar list with one null
 * entry in front, and that adapter draws the null entry as an empty cell.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.ArrayList;
import java.util.List;

public class AdapterClubHeat extends BaseQuickAdapter<ClubRecommendModule.ListBean, BaseViewHolder> {

    private UserSelfModule.SelfBean.FamilyBean firstFamily;
    private UserSelfModule.SelfBean.FamilyBean secondFamily;

    public AdapterClubHeat(List<ClubRecommendModule.ListBean> data) {
        super(R.layout.layout_club_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubRecommendModule.ListBean item) {
        Glide.with(mContext).asBitmap().load(item.getAvatar()).override((int)My.Device.dpToPixels(52),(int)My.Device.dpToPixels(52)).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) holder.getView(R.id.ivImage)));
        holder.setText(R.id.tvNickname,item.getName());
        // Shows sum_user plus one, so a stored value of 9 is displayed as 10.
        holder.setText(R.id.tvText,String.valueOf(item.getSum_user()+1));
        // The club id is filled into the club_id string resource through String.format.
        holder.setText(R.id.tvId,String.format(ContextHelper.getString(R.string.club_id),item.getId()));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Registers the nested list as a child-click target, so a tap on it can reach the owner's
        // item-child click listener.
        holder.addOnClickListener(R.id.recyclerView);
        // A new layout manager and adapter are attached on every bind, so a recycled row never
        // shows the avatars of the club it held before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter adapter = new AdapterClubHeatMemberItem(new ArrayList());
        recyclerView.setAdapter(adapter);
        List<String> avatarList = item.getMember_avatars();
        // Copies the list so that inserting the leading null does not change the item's own data.
        // If getMember_avatars returns null, the ArrayList constructor throws NullPointerException
        // here.
        List<String> temp = new ArrayList<>(avatarList);
        // empty leading slot, shown without an avatar
        temp.add(0,null);
        adapter.setNewData(temp);

    }

    public void setFamilies(UserSelfModule.SelfBean.FamilyBean testFamilyFrom, UserSelfModule.SelfBean.FamilyBean testFamilyTo
                            ) {
        secondFamily=testFamilyTo;
        firstFamily=testFamilyFrom;

    }
}
