/*
 * Binds seat entries to a list whose first row differs from the rest. That row shows only the
 * occupant's avatar frame, loaded from item.getImg() as a bitmap, plus an animated audio
 * indicator. Every other row shows the seat layout and hides the avatar frame. Visibility is set
 * in both branches because holders are reused across positions.
 */
package com.daltador.alive.adapters.pageradapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.SeatModule;
import com.tencent.qcloud.tuicore.TUIRouter;

import de.hdodenhof.circleimageview.CircleImageView;

import glidetargets.ImageViewTarget;

import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapteSeat extends BaseQuickAdapter<SeatModule, BaseViewHolder> {

    public AdapteSeat(List<SeatModule> data) {
        super(R.layout.layout_seat_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SeatModule item) {
        LinearLayout llSeat = helper.getView(R.id.llSeat);
        CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
        FrameLayout flAvatar = helper.getView(R.id.flAvatar);
        ImageView ivAudioAnim = helper.getView(R.id.ivAudioAnim);
        if (helper.getPosition() == 0) {//这里规定座位中的0的位置是只要显示头像就可以了
            llSeat.setVisibility(View.GONE);
            flAvatar.setVisibility(View.VISIBLE);
            Glide.with(TUIRouter.getContext())
                    .asBitmap()
                    .load(item.getImg())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new ImageViewTarget(ivAvatar));
            // One FitCenter instance is applied to ordinary images and, through
            // WebpDrawableTransformation, to animated WebP frames, so the audio animation scales
            // the same way whichever decoder produces the drawable. optionalTransform skips a
            // resource type it cannot transform instead of failing.
            FitCenter options = new FitCenter();
            Glide.with(ivAudioAnim.getContext())
                    .load(R.drawable.ic_video_chat_audio_anim)
                    .optionalTransform(options)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(options))
                    .into(ivAudioAnim);
        } else {
            llSeat.setVisibility(View.VISIBLE);
            flAvatar.setVisibility(View.GONE);
        }
    }
}
