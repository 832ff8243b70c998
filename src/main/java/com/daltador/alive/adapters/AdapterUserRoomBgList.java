/*
 * Binds each party-background entry into a grid item. It shows how long the background stays valid
 * and loads either its animated WebP or its static image. It also marks the entry that is
 * currently in use.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterUserRoomBgList extends BaseQuickAdapter<UserRoomBgListModule.ListBean, BaseViewHolder> {

    public AdapterUserRoomBgList(List<UserRoomBgListModule.ListBean> data) {
        super(R.layout.layout_user_room_bg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRoomBgListModule.ListBean item) {
        // An empty or null expire value means the background never expires, so the permanent label
        // is shown. Otherwise the raw expire text is inserted into the valid_period format.
        if (TextUtils.isEmpty(item.getExpire())) {
            helper.setText(R.id.tvExpire, ContextHelper.getString(R.string.permanent));
        } else {
            helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), item.getExpire()));
        }

        ImageView ivImage = helper.getView(R.id.ivImage);

        // The animated WebP URL takes priority whenever it is non-empty. The static path is only
        // loaded when no WebP is present. Both branches call getParty_bg(), so it must be
        // non-null.
        if (!TextUtils.isEmpty(item.getParty_bg().getWebp())) {
            // One FitCenter instance is shared by both optionalTransform calls. Static frames and
            // animated frames are therefore scaled by the same rule and look the same size in the
            // cell.
            FitCenter mDecoder = new FitCenter();
            // the same bitmap transformation is applied to the animated drawable as well
            Glide.with(ivImage.getContext()).load(item.getParty_bg().getWebp())
                    .optionalTransform(mDecoder)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(mDecoder))
                    .into(ivImage);
        } else {
            // Without a WebP the plain path is loaded with Glide's default handling and no
            // FitCenter, so sizing falls to the ImageView's own scale type.
            Glide.with(ivImage.getContext())
                    .load(item.getParty_bg().getPath())
                    .into(ivImage);

        }

        // In BaseQuickAdapter, setGone(id, true) makes the view visible and setGone(id, false)
        // sets it to GONE. The in-use badge therefore only takes up space on the active
        // background. Rebinding a recycled row hides the badge again for inactive entries.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse, true);
            helper.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else {
            helper.setGone(R.id.tvUse, false);

        }

    }
}
