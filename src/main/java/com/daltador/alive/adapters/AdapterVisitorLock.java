/*
 * Builds the locked visitor list. Real visitors, with a positive uid, show only a blurred avatar.
 * Any other entry is a counter cell showing a plus sign and a count capped at 99.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import app.ui.effects.BlurTransformation;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;

import java.util.List;

public class AdapterVisitorLock extends BaseQuickAdapter<UserVisitorModule.ListBean, BaseViewHolder> {

    public AdapterVisitorLock(List<UserVisitorModule.ListBean> list) {

        super(R.layout.layout_visitor_lock, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserVisitorModule.ListBean item) {

        // A uid of zero or less marks the counter entry rather than a visitor.
        if (item.getUid() > 0) {

            helper.setVisible(R.id.tvNum, false);

            // The image is loaded as a bitmap so the blur transformation can run on it before
            // display, keeping the face hidden.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new BlurTransformation(mContext)))
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        } else {

            helper.setVisible(R.id.tvNum, true);

            // The count comes from the age field. For example, 5 gives "+5", 99 gives "+99", and
            // 120 gives "99+".
            helper.setText(R.id.tvNum, item.getAge() > 99 ? "99+" : "+" + String.valueOf(item.getAge()));

        }

    }

}
