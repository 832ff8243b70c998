/*
 * Binds a profile's video grid. An item with id -1 stands for the upload cell and only shows the
 * upload view. Real videos show a cover image and a label that depends on whether the video is
 * published or still waiting for review.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.VideoListModule;

public class AdapterUserVideoList extends BaseQuickAdapter<VideoListModule.ListBean, BaseViewHolder> {

    protected AdapterUserVideoList() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListModule.ListBean item) {
        // id -1 marks the upload slot. For that cell the cover and label are not touched, and only
        // viewUpload is made visible.
        if (item.getId() == -1) {
            helper.setGone(R.id.viewUpload, true);
        } else {
            helper.setGone(R.id.viewUpload, false);

            // Status 100 shows the view icon with the view count. Status 1 shows the in-review
            // icon with a waiting text. Other status values set neither the label nor the text.
            if (item.getStatus() == 100) {
                helper.setImageResource(R.id.ivLabel, R.drawable.ic_profile_video_view);
                helper.setText(R.id.tvText, String.valueOf(item.getSum_view()));
            } else if (item.getStatus() == 1) {
                helper.setImageResource(R.id.ivLabel, R.drawable.ic_profile_video_inreview);
                helper.setText(R.id.tvText, ContextHelper.getString(R.string.waiting_for_review));
            }

            Glide.with(mContext).load(item.getVideo_image()).into((ImageView) helper.getView(R.id.ivCover));
        }
    }
}
