/*
 * Shows each Post as a music row, with the subtitle as the track name and the title as the singer.
 * A row is highlighted with a pause icon only when the post is flagged published and the shared
 * MusicPlayer is playing; every other row gets a play icon on a gray background. Taps on the
 * action icon are reported as child clicks.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.MusicPlayer;

import app.model.Post;

import java.util.List;

public class AdapterMusicList extends BaseQuickAdapter<Post, BaseViewHolder> {

    public AdapterMusicList(List<Post> data) {
        super(R.layout.layout_music_add_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Post post) {
        holder.setText(R.id.tvName, post.getSubtitle());
        holder.setText(R.id.tvSinger, post.getTitle());
        // Both conditions must hold. Because isPlaying reflects one global player, the adapter has
        // to be refreshed after playback starts or stops for the icons to follow.
        if (post.isPublished()&&MusicPlayer.getInstance().isPlaying()) {
            holder.setBackgroundColor(R.id.viewRoot, ContextHelper.getColor(R.color.lrp_blue23_transparency));
            holder.setImageResource(R.id.ivAction, R.drawable.ic_music_list_pause);
        } else {
            holder.setBackgroundColor(R.id.viewRoot, ContextHelper.getColor(R.color.lrp_gray62));
            holder.setImageResource(R.id.ivAction, R.drawable.ic_music_list_play);
        }
        holder.addOnClickListener(R.id.ivAction);
    }
}
