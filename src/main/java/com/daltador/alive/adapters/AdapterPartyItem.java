/*
 * Shows live party rooms with the host's nickname, online count, title, party type, an optional
 * stand image and an avatar frame. removeLiveFromList drops the room matching a given chat room's
 * live uid, then shows or hides an external empty view according to whether any rooms remain.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import java.util.List;

public class AdapterPartyItem extends BaseQuickAdapter<LiveListData , BaseViewHolder> {
    private View emptyView;
    private int count;
    private int position;
    private String defaultPartyName;

    public AdapterPartyItem(List<LiveListData> data , String defaultPartyName) {
        super(R.layout.layout_party_single_item , data);
        this.defaultPartyName = defaultPartyName;
    }

    @Override
    protected void convert(BaseViewHolder helper , LiveListData item) {
        // The nickname is passed to StringHelper with a 14dp value rather than being set directly
        // on the TextView.
        StringHelper.setText((TextView) helper.getView(R.id.tvName) ,
                item.getUser().getNickname() ,
                (int) My.Device.dpToPixels(14));
        helper.setText(R.id.tvOnline , String.valueOf(item.getOnline()));
        // A null title becomes an empty string, so a recycled row never keeps the previous room's
        // title.
        helper.setText(R.id.tvTitle , item.getLive_title() != null ? item.getLive_title() : "");
        // Falls back to the name given to the constructor when the room has no party name.
        helper.setText(R.id.tvTypeTitle , item.getParty_name() != null ? item.getParty_name() : defaultPartyName);
        String partyUrl = item.getParty_url();
        ImageView ivStand = helper.getView(R.id.ivStand);
        // Both null and empty URLs hide the stand image; the null check is also covered by
        // TextUtils.isEmpty.
        if (partyUrl != null && !TextUtils.isEmpty(partyUrl)) {
            ivStand.setVisibility(View.VISIBLE);
            Glide.with(ivStand.getContext()).load(item.getParty_url()).into(ivStand);
        } else {
            ivStand.setVisibility(View.GONE);
        }
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        avatarFrameView.setAvatarScale(1);
        // The room cover takes priority; the host's avatar is used only when the cover is null or
        // empty.
        if (!TextUtils.isEmpty(item.getCover())){
            avatarFrameView.showAvatar(item.getCover());
        }else {
            avatarFrameView.showAvatar(item.getUser().getAvatar());
        }
    }

    public void removeLiveFromList(ChatRoomData chatRoomData) {
        List<LiveListData> lives = getData();
        if(chatRoomData != null && chatRoomData.getLive() != null) {
            // Matches on uid and removes only the first match.
            for (LiveListData liveData : lives) {
                if (liveData.getUid() == chatRoomData.getLive().getUid()) {
                    int index = lives.indexOf(liveData);
                    if (index > -1 && index < lives.size()) {
                        remove(index);
                    }
                    // Breaking right after remove stops the for-each loop, which would otherwise
                    // throw ConcurrentModificationException once the list has changed.
                    break;
                }
            }
        }
        // This runs even when nothing was removed or chatRoomData is null, so it also syncs the
        // empty view with the current data.
        if (emptyView != null) {
            if (!getData().isEmpty()) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stores the view; removeLiveFromList is what toggles its visibility.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
