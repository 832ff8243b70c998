/*
 * Shows teams as rows with a composite avatar built from the avatar URLs of all members, plus the
 * team name. The composite is produced asynchronously by AvatarHelper, and each subscription is
 * kept in one shared CompositeDisposable. A view tag guards against a late result landing on a
 * recycled row. The owner should call clearDisposables when the list goes away so pending loads
 * stop.
 */
package com.daltador.alive.adapters;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.help_classes.AvatarHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AdapterTeams extends BaseQuickAdapter<TeamInfoModule.InfoBean, BaseViewHolder> {

    /**
     * Collects every avatar-load subscription started by convert, so clearDisposables can cancel
     * them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private int selectedPosition;

    public AdapterTeams(List data) {
        super(R.layout.layout_teams_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamInfoModule.InfoBean item) {
        List<String> avatarUrls = new ArrayList<>();
        for (TeamInfoModule.InfoBean.TeamUserListBean teamUserListBean : item.getTeam_user_list()) {
            avatarUrls.add(teamUserListBean.getUser().getAvatar());
        }
        // Blanks the image first so a recycled row never shows the previous team's composite while
        // the new one loads, or at all when the team has no members.
        holder.setImageDrawable(R.id.ivAvatar, null);
        // Tags the row with this exact list instance, which is the identity the callback checks
        // against.
        holder.itemView.setTag(R.id.ivAvatar, avatarUrls);
        // A team with an empty member list starts no load, and its avatar stays blank.
        if (!avatarUrls.isEmpty()) {
            disposables.add(AvatarHelper.loadTeamAvatar(avatarUrls, new AvatarHelper.BitmapCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // Reference comparison: if the row was rebound to another team before this
                    // result arrived, the tag holds a different list and the bitmap is dropped.
                    if (holder.itemView.getTag(R.id.ivAvatar) == avatarUrls) {
                        holder.setImageBitmap(R.id.ivAvatar, bitmap);
                    }
                }
            }));
        }
        holder.setText(R.id.tvName, item.getName());
        holder.addOnClickListener(R.id.tvChat);
        holder.addOnClickListener(R.id.tvName);
        holder.addOnClickListener(R.id.ivAvatar);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * clear() disposes the pending loads but leaves the composite usable, so later binds can still
     * add to it.
     */
    public void clearDisposables() {
        disposables.clear();
    }
}
