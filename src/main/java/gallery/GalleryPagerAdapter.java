/*
 * Supplies one preview fragment per media item to a ViewPager, choosing a video or image fragment
 * by the item's type and handing it a copy of the item's bundle as arguments. When the visible
 * page changes, the previous fragment gets canNavigate and the new one gets restoreState(null).
 */
package gallery;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

import java.util.List;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    private final List items;
    private MediaPreviewFragment primaryItem;
    GalleryPagerAdapter(FragmentManager mgr, List items) {
        // Pages other than the current one are held at STARTED, so their onPause runs when they
        // stop being the current page.
        super(mgr, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        BaseNestedFragment prev = primaryItem;
        // The cast holds for every fragment this adapter creates, since getItem only builds
        // MediaPreviewFragment subclasses.
        primaryItem = (MediaPreviewFragment) object;
        // Repeated calls for the same fragment skip the swap, so each page change triggers it
        // once.
        if (!primaryItem.equals(prev)) {
            if (prev != null) {
                LogUtils.verbose("videoTest", "setPrimaryItem:deactivateTab");
                prev.canNavigate();
            }
            primaryItem.restoreState(null);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The list is raw, so each element must be a MediaItem or this cast fails.
        MediaItem item = (MediaItem) items.get(position);
        Fragment result;
        if (item.isVideo())
            result = new VideoPreviewFragment();
        else
            result = new ImagePreviewFragment();
        // Each fragment receives its own bundle copy, from which MediaPreviewFragment rebuilds the
        // item.
        result.setArguments(item.toBundle());
        return result;
    }
}
