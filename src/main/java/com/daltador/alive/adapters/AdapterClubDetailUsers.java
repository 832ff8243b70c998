/*
 * Binds club member avatars with three outcomes. A non-empty address is loaded with circle
 * cropping, an empty one shows the circular placeholder, and a null one clears the image.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IClubUser;

import java.util.List;

public class AdapterClubDetailUsers extends BaseQuickAdapter<IClubUser, BaseViewHolder> {

    public AdapterClubDetailUsers(List data) {
        super(R.layout.layout_club_detail_users_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IClubUser item) {
        // Null and empty are treated differently: null sets resource 0, leaving the view without
        // an image, while an empty string shows the placeholder.
        if (item.getAvatar() != null) {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                ImageView avatar = helper.getView(R.id.ivAvatar);
                // circleCrop crops the loaded image to a circle, and the circular placeholder
                // covers both loading and errors.
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .circleCrop()
                        .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                        .error(R.drawable.ic_head_portrait_placeholder_circle)
                        .into(avatar);
            } else {
                helper.setImageResource(R.id.ivAvatar, R.drawable.ic_head_portrait_placeholder_circle);
            }
        } else {
            helper.setImageResource(R.id.ivAvatar, 0);
        }
    }
}
