/*
 * Fills one cell of the room gift grid from an ILiveGift. It sets the gift's name, lock overlay,
 * selection animation and background, price text and coin icon, gift image and mark badge. Every
 * branch sets each view both ways, so a recycled cell keeps nothing from the gift it showed
 * before.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class AdapterRoomGift extends BaseQuickAdapter<ILiveGift, BaseViewHolder> {

    public AdapterRoomGift(List<ILiveGift> list) {
        super(R.layout.layout_room_gift_item, list);
    }

    @Override
    protected void convert(BaseViewHolder item, ILiveGift data) {
        item.setText(R.id.txtName, data.getName());
        ImageView imgGift = item.getView(R.id.ivImage);
        // A selected gift plays the scale animation; an unselected one cancels whatever animation
        // the recycled view still carries.
        if (data.isSelect()) {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_gift);
            imgGift.startAnimation(anim);
        } else {
            if (imgGift.getAnimation() != null) {
                imgGift.getAnimation().cancel();
            }
        }
        // With this library's setGone, true shows the view and false hides it. So the lock overlay
        // and icon appear only when the gift is not usable.
        if (!data.isIs_usable()) {
            item.setGone(R.id.viewLock, true);

            item.setGone(R.id.ivLock, true);
        } else {
            item.setGone(R.id.viewLock, false);

            item.setGone(R.id.ivLock, false);
        }
        item.itemView.setBackgroundResource(data.isSelect() ? R.drawable.bg_chat_gift_select : 0);

        // A pack gift hides the coin and shows how many free items remain. Otherwise the coin icon
        // is reset and the mode picks the price: 6 and 5 hide the coin with empty text, and any
        // other mode shows the coin with from_gold.
        if (data.isPack()) {
            item.setGone(R.id.ivCoin, false);
            item.setText(R.id.txtPrice, data.getFree_number() + "");
        } else {
            ((ImageView) item.getView(R.id.ivCoin)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));
            if (6 == data.getMode()) {
                item.setGone(R.id.ivCoin, false);
                item.setText(R.id.txtPrice, "");
            } else if ((data.getMode() != 5)) {
                item.setGone(R.id.ivCoin, true);
                item.setText(R.id.txtPrice, data.getFrom_gold() + "");
            } else {
                item.setGone(R.id.ivCoin, false);
                item.setText(R.id.txtPrice, "");
            }

        }
        // Mode -1 runs after the price branch and overwrites it. It shows the mysterious label as
        // the image and the gift name as the price text, pink for a noble gift and white
        // otherwise. All other modes load the real image and reset the text to white.
        if (data.getMode() == -1) {
            Glide.with(mContext).load(R.drawable.ic_mysterious_label).into(imgGift);
            item.setText(R.id.txtPrice, data.getName() + "");
            if (data.isIs_noble())
                item.setTextColor(R.id.txtPrice, ContextHelper.getColor(R.color.lrp_pink19));
            else
                item.setTextColor(R.id.txtPrice, ContextHelper.getColor(R.color.lrp_white));
        } else {

            Glide.with(mContext).load(data.getImage()).into(imgGift);

            item.setTextColor(R.id.txtPrice, ContextHelper.getColor(R.color.lrp_white));
        }
        // The type badge is shown with the mark text only when a mark is present, and is hidden
        // otherwise.
        if (!TextUtils.isEmpty(data.getMark())) {
            item.setGone(R.id.tvType, true);
            item.setText(R.id.tvType, data.getMark());
        } else {
            item.setGone(R.id.tvType, false);
        }
    }
}
