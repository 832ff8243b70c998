/*
 * Binds a background entry from RoomBgListModule: fee, name, cover image and an action button. The
 * cover is the webp URL if set, else the path, else a placeholder image. Both URL branches use the
 * same placeholder for loading and error. editMode decides whether the button shows use or in-use
 * states, or buy or purchased states. The button is registered for child clicks so the owning
 * screen receives taps.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterRoomBgListItem extends BaseQuickAdapter<RoomBgListModule.BgBean, BaseViewHolder> {

    /**
     * Read during every bind, so callers set it before data is attached or refreshed; changing it
     * later needs a notify to redraw rows.
     */
    private boolean editMode;

    public AdapterRoomBgListItem(List<RoomBgListModule.BgBean> datas) {
        super(R.layout.layout_room_bg_list_list_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBgListModule.BgBean item) {
        helper.setText(R.id.tvFee, String.valueOf(item.getGold()));
        helper.setText(R.id.tvName, item.getName());
        // A non-empty webp URL takes priority over path. FitCenter is applied to both static
        // images and animated WebpDrawable results, so they scale the same way.
        if (!TextUtils.isEmpty(item.getWebp())) {
            FitCenter transformation = new FitCenter();
            Glide.with(mContext)
                    .load(item.getWebp())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .optionalTransform(transformation)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                    .into((ImageView) helper.getView(R.id.ivCover));
        } else if (!TextUtils.isEmpty(item.getPath())) {
            Glide.with(mContext)
                    .load(item.getPath())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into((ImageView) helper.getView(R.id.ivCover));
        } else {
            ((ImageView) helper.getView(R.id.ivCover)).setImageResource(R.drawable.ic_live_placeholder);
        }

        TextView tvBuy = helper.getView(R.id.tvBuy);
        // Edit mode hides the bottom view (setGone's flag means "visible") and labels the button
        // by is_use. Otherwise the bottom view is shown and the label follows is_have.
        if (editMode) {
            helper.setGone(R.id.viewBottom, false);
            if (item.isIs_use()) {
                tvBuy.setText(ContextHelper.getString(R.string.in_use));
                tvBuy.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);
            } else {
                tvBuy.setText(ContextHelper.getString(R.string.use_now));
                tvBuy.setBackgroundResource(R.drawable.skin_room_gradient_bg);
            }
        } else {
            helper.setGone(R.id.viewBottom, true);
            if (item.isIs_have()) {
                tvBuy.setText(ContextHelper.getString(R.string.purchased));
                tvBuy.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);
            } else {
                tvBuy.setText(ContextHelper.getString(R.string.buy_now));
                tvBuy.setBackgroundResource(R.drawable.skin_room_setting_bg);
            }
        }

        // Registering tvBuy lets the adapter's OnItemChildClickListener receive the tap together
        // with this row's position.
        helper.addOnClickListener(R.id.tvBuy);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
