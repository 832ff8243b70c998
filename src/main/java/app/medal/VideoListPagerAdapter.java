/*
 * Shows a gallery page per video in the list, each page receiving a bundle with the video's image
 * string and its position.
 */
package app.medal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.ui.fragments.VideoGalleryItemFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoListPagerAdapter extends FragmentStateAdapter {

    private List<VideoListModule.ListBean> videos;

    public VideoListPagerAdapter(Fragment fragment, List<VideoListModule.ListBean> list) {
        super(fragment);
        // Null becomes an empty list, so a missing video list gives zero pages.
        videos = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        // Any reader of this bundle has to use these exact keys: "Extra" for the image string and
        // "Position" for the index.
        bundle.putString("Extra", videos.get(position).getVideo_image());
        bundle.putInt("Position", position);
        return VideoGalleryItemFragment.newInstance(bundle);
    }
}
